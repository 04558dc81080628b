package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The vertical D-pad keys (packed Compose Key values) KeyNavigationHandler steps the settings tabs with. */
object KeyFilters {
    @JvmField
    val upKey: Long = Key.DirectionUp.keyCode

    @JvmField
    val downKey: Long = Key.DirectionDown.keyCode

    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}

/**
 * The block KeyNavigationHandler launches when a settings tab is left toward the content: the next
 * frame composes the new tab's page, the content list goes back to its top (which measures it, so its
 * first item holds the focus requester, not the old page's) and, 75 ms later as a settings jump
 * waits, takes focus. The continuation and kind of the lowered form are not used.
 */
class ExitNavigationTask(
    private val listState: LazyListState,
    private val contentFocus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        androidx.compose.runtime.withFrameNanos { }
        listState.scrollToItem(0)
        kotlinx.coroutines.delay(75L)
        ClickableModifiers.requestFocus(contentFocus)
    }
}
