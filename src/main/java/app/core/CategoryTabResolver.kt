package app.core

import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.MediaCategoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Selects the tab that matches the chosen category and retries the filter afterwards.
class CategoryTabResolver(
    private val filter: FocusRequester,
    private val categories: List<MediaCategoryEntity>,
    private val loader: CategoryRepository
) : suspend (CoroutineScope) -> Unit {
    private var launchState: MainUiState? = null

    /**
     * The form the category click action starts: focus handle, UI state, category list, list
     * state and the lambda's continuation slot (unused).
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        filter: FocusRequester,
        state: MainUiState,
        categories: List<MediaCategoryEntity>,
        loader: CategoryRepository,
        completion: Continuation<*>?,
    ) : this(filter, categories, loader) {
        launchState = state
    }

    override suspend fun invoke(scope: CoroutineScope) = run(launchState!!)

    /** Focus moves to the filter; false when it could not take focus. */
    private fun attempt(focus: FocusRequester): Boolean = ClickableModifiers.tryRequestFocus(focus)

    suspend fun run(state: MainUiState) {
        CoroutineLauncher.delay(45L)
        // When the filter already succeeds, no tab is selected.
        if (attempt(filter)) return
        val selectedId = state.selectedVodCategoryId
        // A continue-watching row shifts category tabs by one. The third category (index 2) maps
        // to tab 6 with that row, or 5 without it.
        val offset = if (state.continueWatchingMovies.isNotEmpty()) 1 else 0
        // Fixed tabs come first; category tabs follow them.
        val lim = when (selectedId) {
            "RECENTLY_ADDED" -> 1
            "ALL" -> 0
            "CONTINUE" -> 3
            "FAVORITES" -> 2
            else -> categories.indexOfFirst { it.categoryId == selectedId }
                .takeIf { it >= 0 }?.plus(3 + offset) ?: 0
        }
        // An unknown category id selects tab 0. A failed selection is ignored, and the filter is
        // still retried.
        runCatching { loader.selectIndex(lim) }
        CoroutineLauncher.delay(45L)
        if (!attempt(filter)) {
            CoroutineLauncher.delay(65L)
            attempt(filter)
        }
    }
}
