// The TV guide's selection effect: LaunchedEffect keyed on the layout mode and the shell's content
// focus request. It brings the selected category into the category row, so the pill that carries
// the content focus requester (GuideParts.categoryRow) is composed when the shell moves focus to
// it. The shell's own effect makes the focus move; this one does not take focus from the rail.
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.MediaCategoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Suppress("UNUSED_PARAMETER")
class SelectionFocusEffect(
    wide: Boolean,
    contentFocus: FocusRequester,
    private val uiState: SelsaRaUiState,
    private val categories: List<*>,
    selectedFocus: FocusRequester,
    private val rowState: LazyListState,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val index = categories.indexOfFirst { (it as? MediaCategoryEntity)?.categoryId == uiState.selectedLiveCategoryId }
        if (index >= 0) rowState.scrollToItem(index)
    }
}
