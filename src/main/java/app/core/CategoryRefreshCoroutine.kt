/*
 * Restores keyboard focus to a category list, choosing the path by kind. Kind 0 works from the
 * selected live category, kind 1 from the selected series category, and any other kind resets two
 * states and reloads from position 0. Kinds 0 and 1 wait and try to focus first. Only when that
 * fails do they turn the selected id into a list position, ask the repository to load it, and
 * retry focus twice with longer delays. The secondary constructor sets step to 0, so the
 * other-kind branch returns at once unless the primary constructor supplies a positive step.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.MediaCategoryEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Implements a suspend function type, so an instance can be passed where a suspend lambda taking a
 * scope is expected. Section and categories are typed Any and are cast to a different type in each
 * branch.
 */
class CategoryRefreshCoroutine(
    private val kind: Int,
    private var step: Int,
    private var cursor: Any?,
    private val repository: CategoryRepository,
    private val job: FocusRequester?,
    private val section: Any,
    private val categories: Any,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The form the category click actions start: focus handle, UI state, category list, list
     * state, the lambda's continuation slot (unused) and the kind.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        job: FocusRequester?,
        section: Any,
        categories: Any,
        repository: CategoryRepository,
        completion: Continuation<*>?,
        kind: Int,
    ) : this(kind, 0, null, repository, job, section, categories)

    /**
     * The scope is ignored; all work happens in run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Live lists put ALL, FAVORITES and RECENT at 0–2. For example, an id found at index 1 of
     * output maps to 4, and an id that is not found maps to 0.
     */
    private fun indexFor(categoryId: String, output: List<MediaCategoryEntity>): Int = when (categoryId) {
        "ALL" -> 0
        "FAVORITES" -> 1
        "RECENT" -> 2
        else -> categoryPosition(categoryId, output)
    }

    /**
     * Series lists order their fixed entries differently: RECENTLY_ADDED is 1 and FAVORITES is 2.
     */
    private fun seriesIndexFor(categoryId: String, output: List<MediaCategoryEntity>): Int = when (categoryId) {
        "ALL" -> 0
        "RECENTLY_ADDED" -> 1
        "FAVORITES" -> 2
        else -> categoryPosition(categoryId, output)
    }

    // Fixed entries come first, so real categories start at position 3; unknown ids fall back to 0.
    private fun categoryPosition(categoryId: String, output: List<MediaCategoryEntity>): Int =
        output.indexOfFirst { it.categoryId == categoryId }.takeIf { it >= 0 }?.plus(3) ?: 0

    suspend fun run() {
        when (kind) {
            0 -> {
                val state = section as MainUiState
                val selectedId = state.selectedLiveCategoryId
                CoroutineLauncher.delay(45L)
                // A true result means focus succeeded, so no reload is done.
                if (ClickableModifiers.tryRequestFocus(this.job)) return
                // Focus failed: move to the selected category (errors ignored) and try again.
                val selectedIndex = indexFor(selectedId, categories as List<MediaCategoryEntity>)
                // runCatching discards any exception, so the focus retries below still run.
                runCatching { repository.loadCategories(selectedIndex) }
                CoroutineLauncher.delay(45L)
                if (ClickableModifiers.tryRequestFocus(job)) return
                CoroutineLauncher.delay(65L)
                // The result of this last attempt is ignored, so focus may stay unset.
                ClickableModifiers.tryRequestFocus(job)
            }
            1 -> {
                val state = section as MainUiState
                val selectedId = state.selectedSeriesCategoryId
                CoroutineLauncher.delay(45L)
                if (ClickableModifiers.tryRequestFocus(this.job)) return
                // Focus failed: move to the selected category (errors ignored) and try again.
                val selectedIndex = seriesIndexFor(selectedId, categories as List<MediaCategoryEntity>)
                runCatching { repository.loadCategories(selectedIndex) }
                CoroutineLauncher.delay(45L)
                if (ClickableModifiers.tryRequestFocus(job)) return
                CoroutineLauncher.delay(65L)
                ClickableModifiers.tryRequestFocus(job)
            }
            else -> {
                // This branch is skipped whenever step is not positive, including the 0 set by the
                // secondary constructor.
                if (step <= 0) return
                val countCursor = (cursor as MutableState<Any?>?)
                // If cursor is null, the safe call skips the reset.
                countCursor?.value = null
                // Here categories must be a MutableState, not the list used by kinds 0 and 1.
                val categoriesCursor = (categories as MutableState<Any?>)
                categoriesCursor.value = true
                repository.loadCategories(0)
                CoroutineLauncher.delay(35L)
                if (!ClickableModifiers.tryRequestFocus(job)) {
                    CoroutineLauncher.delay(45L)
                    // As a fallback, section is focused as a FocusRequester.
                    ClickableModifiers.tryRequestFocus(section as FocusRequester)
                }
                // Position 0 is loaded a second time, after the focus attempts.
                repository.loadCategories(0)
            }
        }
    }
}
