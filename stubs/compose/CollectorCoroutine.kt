// Stand-in for one of Compose foundation's text-field gesture lambdas (library internals that the
// real library keeps to itself). PlaybackCoroutine's library case 0 launches it; the app never runs
// that case, since the real Compose foundation handles its own text fields.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CollectorCoroutine(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    @Suppress("UNUSED_PARAMETER") observer: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}
