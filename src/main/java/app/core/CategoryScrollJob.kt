package app.core

import com.selsara.app.data.model.MediaCategoryEntity

/**
 * Triggers [stopCondition]; if that is not handled, scrolls [listState] to the selected
 * category and tries again, finally triggering [fallbackAction].
 */
class CategoryScrollJob(
    private val enabled: Boolean,
    private val stopCondition: ActionTarget,
    private val category: CategorySelection,
    private val categories: List<MediaCategoryEntity>,
    private val fallbackAction: ActionTarget,
    private val listState: CategoryRepository
) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        if (!enabled) return

        CoroutineLauncher.delay(35L)

        var handled = ActionTargets.trigger(stopCondition)
        if (!handled) {
            // ALL and FAVORITES occupy the first two grid positions.
            val targetIndex = when (category.categoryId) {
                "ALL" -> 0
                "FAVORITES" -> 1
                else -> {
                    // A server category at list position 3 maps to grid index 5, and an unknown id
                    // falls back to 0.
                    val serverIndex = categories.indexOfFirst { it.categoryId == category.categoryId }
                    if (serverIndex >= 0) serverIndex + 2 else 0
                }
            }

            // A failed scroll is ignored so the second trigger still runs.
            runCatching { listState.scrollToIndex(targetIndex) }
            CoroutineLauncher.delay(40L)

            handled = ActionTargets.trigger(stopCondition)
        }

        // Reached only when neither trigger was handled.
        if (!handled) {
            ActionTargets.trigger(fallbackAction)
        }
    }
}
