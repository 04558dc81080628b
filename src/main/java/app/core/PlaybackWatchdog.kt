package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

// Retries the notifier a few times with growing delays, then falls back to the source or target.
class PlaybackWatchdog(
    private val isPremium: Boolean,
    private val notifier: FocusRequester,
    private val state: MainUiState,
    private val source: FocusRequester,
    private val target: FocusRequester,
    private val job: LazyListState
) {
    /**
     * If any attempt succeeds, the remaining retries and both fallbacks are skipped.
     */
    suspend fun run() {
        if (isPremium) {
            // Premium first resets the list to index 0; runCatching keeps a failed reset from
            // stopping the retries.
            runCatching { job.scrollToItem(0) }
        }
        // Notifier attempts start at 60, 115 and 190 ms for premium, or 30, 85 and 160 ms
        // otherwise.
        val initialDelayMs = if (isPremium) 60L else 30L
        CoroutineLauncher.delay(initialDelayMs)
        if (!attempt(notifier)) {
            CoroutineLauncher.delay(55L)
            if (!attempt(notifier)) {
                CoroutineLauncher.delay(75L)
                if (!attempt(notifier)) {
                    // The source is only tried once state is initialized; otherwise the target is
                    // the only fallback.
                    if (state.isInitialized) {
                        if (!attempt(source)) attempt(target)
                    } else {
                        attempt(target)
                    }
                }
            }
        }
    }
}

// Tries the stored target twice, then the fallback, and finally asks the controller to move on.
class TargetRetryJob(
    private val target: MutableState<FocusRequester?>,
    private val fallback: FocusRequester,
    private val counter: MutableIntState,
    private val active: MutableState<Boolean>,
    private val controller: FocusManager,
    private val useFirstDirection: Boolean
) {
    suspend fun run() {
        // A zero or negative count returns before the active flag changes.
        if (counter.intValue <= 0) return
        active.value = false
        CoroutineLauncher.delay(38L)
        val first = target.value
        if (first != null && attempt(first)) return
        CoroutineLauncher.delay(55L)
        // Read again after the delay because the stored target may have changed.
        val second = target.value
        if ((second == null || !attempt(second)) && !attempt(fallback)) {
            // Runs only when both target attempts and the fallback fail; runCatching absorbs a
            // failed cast or move.
            runCatching {
                controller.moveFocus(if (useFirstDirection) FocusDirection.Left else FocusDirection.Right)
            }
        }
    }
}

/** Requests focus on requester; false when the request throws (the node is not attached yet). */
private fun attempt(requester: FocusRequester): Boolean = runCatching { requester.requestFocus() }.isSuccess
