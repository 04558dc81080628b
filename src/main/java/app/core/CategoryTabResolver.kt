package app.core

import com.selsara.app.data.model.MediaCategoryEntity

// Selects the tab that matches the chosen category and retries the filter afterwards.
class CategoryTabResolver(
    private val filter: Callback,
    private val categories: List<MediaCategoryEntity>,
    private val loader: CategoryRepository
) {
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
