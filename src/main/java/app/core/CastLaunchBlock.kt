package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The cast screen's button actions, launched on its scope: kind 0 stops casting on the selected
 * renderer ("Stop Casting"), any other kind searches for renderers again ("Rescan").
 */
class CastLaunchBlock(
    private val client: UpnpCastClient,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            0 -> client.stop()
            else -> client.discover()
        }
    }
}
