package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Launched by a live sports match card (KeyEventHandler2) when D-pad focus cannot move to the previous
 * card because it is scrolled out of the row: scrolls the row to that card, waits a frame for it to be
 * composed, then gives focus to the requester remembered under its key. The continuation and kind
 * arguments of the lowered form are not used.
 */
class KeyCategoryJob(
    private val listState: LazyListState,
    private val index: Int,
    private val previousKey: String?,
    private val requesters: HashMap<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        listState.animateScrollToItem(index - 1)
        withFrameNanos { }
        (requesters[previousKey] as? FocusRequester)?.let { ClickableModifiers.tryInvoke(it) }
    }
}
