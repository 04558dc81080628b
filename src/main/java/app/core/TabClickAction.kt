package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The click of a settings sidebar tab (SidebarContent): the tab becomes the selected one (its name
 * is what the screen saves), then the content list goes back to its top and, once the new tab's
 * content is placed (75 ms, as a settings jump waits), takes focus.
 */
class TabClickAction(
    private val tab: SettingsTab,
    private val scope: CoroutineScope,
    private val selectedName: MutableState<Any?>,
    private val listState: LazyListState,
    private val contentFocus: FocusRequester,
) : () -> Unit {
    override fun invoke() {
        selectedName.value = tab.name
        scope.launch {
            listState.scrollToItem(0)
            delay(75L)
            ClickableModifiers.requestFocus(contentFocus)
        }
    }
}
