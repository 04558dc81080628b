package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The scroll of the EPG guide's "Now" button (JumpToNowFunction), launched after the window start is
 * moved to [windowStart]: scrolls the timeline so the current time ([currentTime], epoch seconds) is
 * at its start edge. Each half-hour slot is [slotWidth] dp wide. The continuation argument of the
 * lowered form is not used.
 */
class JumpToNowScrollAction(
    private val windowStart: Long,
    private val slotWidth: Float,
    private val scrollState: ScrollState,
    private val density: Density,
    private val currentTime: State<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val now = (currentTime.value as Number).toLong()
        val offsetDp = (now - windowStart) / 1800f * slotWidth
        scrollState.animateScrollTo(with(density) { offsetDp.dp.roundToPx() })
    }
}
