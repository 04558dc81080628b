package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The blocks that MultiViewController's users launch on its scope (the main thread) when they are
 * called from another thread: kind 1 pauses every slot's player, kind 2 releases all slots.
 */
class PlayerPauser(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val pool: MultiViewController,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            1 -> pool.players.forEach { it?.pause() }
            else -> pool.releaseAll()
        }
    }
}
