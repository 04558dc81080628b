package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The click of a settings sidebar tab (SidebarContent): the tab becomes the selected one (its name
 * is what the screen saves), then ExitNavigationTask brings the content list to its top and focus.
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
        scope.launch(block = ExitNavigationTask(listState, contentFocus, null, 0))
    }
}
