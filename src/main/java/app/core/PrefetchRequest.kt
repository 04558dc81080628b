// The scroll of the programme guide to a programme that is not fully in view: animates the guide's
// scroll state to the target offset in pixels.
package app.core

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class PrefetchRequest(private val targetPx: Int, continuation: Any?, private val scrollState: ScrollState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.animateScrollTo(targetPx)
    }
}
