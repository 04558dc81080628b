/*
 * Merges a freshly loaded category list into the shared UI state and then warms a per-category
 * channel cache. The state in owner.uiState is rebuilt from a snapshot and written back with a
 * compare-and-set retry loop. If the selected live category is no longer in the list, the
 * selection falls back to "ALL" and a reload for "ALL" follows. Up to the first ten categories
 * then have their channels fetched into owner.cacheMap, but only while the same playlist is still
 * active.
 */
package app.core

import com.selsara.app.data.model.MediaCategoryEntity

internal class CategoryPrefetcher(
    private val owner: MainViewModel,
    private val playlistId: Long
) {
    suspend fun prefetch(categories: List<MediaCategoryEntity>) {
        val activeState = owner.uiState
        var snapshot: MainUiState = activeState.value

        val categoryId = snapshot.selectedLiveCategoryId
        var localWasNotify = false
        // The selection resets to "ALL" only when it is not one of the three fixed ids, the new
        // list is non-empty and no category in it matches; an empty list keeps the old selection.
        val newSelectedLiveCategoryId = if (
            categoryId !in listOf("ALL", "FAVORITES", "RECENT") &&
            categories.isNotEmpty() &&
            categories.none { it.categoryId == categoryId }
        ) {
            localWasNotify = true
            "ALL"
        } else {
            categoryId
        }

        // New counts replace the old ones only if at least one category has a positive itemCount;
        // if every count is zero, snapshot.liveCategoryCounts is kept.
        val countsMap = categories.takeIf { it.isNotEmpty() && it.any { it.itemCount > 0 } }
            ?.associate { it.categoryId to it.itemCount }
            ?: snapshot.liveCategoryCounts

        var nextState = snapshot.copy(
            liveCategories = categories,
            liveCategoryCounts = countsMap,
            selectedLiveCategoryId = newSelectedLiveCategoryId
        )

        // When another writer changed uiState after the read, the compare-and-set fails and the
        // derivation is redone on the fresh snapshot, so that writer's changes are not
        // overwritten.
        while (!activeState.compareAndSet(snapshot, nextState)) {
            snapshot = activeState.value

            val categoryId = snapshot.selectedLiveCategoryId
            val selectedLiveCategoryId = if (
                categoryId !in listOf("ALL", "FAVORITES", "RECENT") &&
                categories.isNotEmpty() &&
                categories.none { it.categoryId == categoryId }
            ) {
                localWasNotify = true
                "ALL"
            } else {
                categoryId
            }

            val countsMap = categories.takeIf { it.isNotEmpty() && it.any { it.itemCount > 0 } }
                ?.associate { it.categoryId to it.itemCount }
                ?: snapshot.liveCategoryCounts

            nextState = snapshot.copy(
                liveCategories = categories,
                liveCategoryCounts = countsMap,
                selectedLiveCategoryId = selectedLiveCategoryId
            )
        }

        if (localWasNotify) {
            owner.resolveStreamUrl(playlistId, "ALL", activeState.value.liveFilterQuery)
        }

        // Only the first ten categories are prefetched.
        for (category in categories.take(10)) {
            if (category.categoryId !in owner.cacheMap) {
                val channels = owner.repository.getLiveChannelsByCategoryFast(playlistId, category.categoryId, 300)
                if (channels.isNotEmpty()) {
                    val active = owner.uiState.value.activePlaylist
                    // The active playlist is checked again after the suspending fetch, so a
                    // playlist switch during loading keeps this playlist's channels out of the
                    // cache; empty results are never cached and are fetched again next time.
                    if (active != null && active.id == playlistId) {
                        owner.cacheMap[category.categoryId] = channels
                    }
                }
            }
        }
    }
}
