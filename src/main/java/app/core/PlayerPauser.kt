package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The blocks that MultiViewController's users launch on its scope (the main thread) when they are
 * called from another thread: kind 1 pauses every slot's player, kind 2 releases all slots, kind 3
 * makes slot index the audible one.
 */
class PlayerPauser @JvmOverloads constructor(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val pool: MultiViewController,
    private val kind: Int,
    private val index: Int = 0,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            1 -> pool.players.forEach { it?.pause() }
            3 -> pool.setActivePlayer(index)
            else -> pool.releaseAll()
        }
    }
}
