// Names SectionItemContent (the browse filter pills) calls that no other file declares, written from its
// callers: the pills' view of the UI state and their click action. Nothing in the build creates the pills
// yet (their row, LazyRowBuilder, is left out).
package app.core

/**
 * The state the filter pills read, under their names: primary is the live list (favorites, recent),
 * secondary the series (all, recently added, favorites), tertiary the movies (those and continue).
 */
class BrowseUiState(state: SelsaRaUiState) {
    @JvmField val primaryFilter: String = state.selectedLiveCategoryId
    @JvmField val primaryFavorites: List<*> = state.favoriteChannels
    @JvmField val primaryRecents: List<*> = state.recentChannels
    @JvmField val secondaryFilter: String = state.selectedSeriesCategoryId
    @JvmField val secondaryTotal: Int = state.totalSeriesCount
    @JvmField val secondaryFavorites: List<*> = state.favoriteSeries
    @JvmField val tertiaryFilter: String = state.selectedVodCategoryId
    @JvmField val tertiaryTotal: Int = state.totalVodCount
    @JvmField val tertiaryFavorites: List<*> = state.favoriteMovies
    @JvmField val tertiaryContinueItems: List<*> = state.continueWatchingMovies
}

/**
 * A filter pill's click: selects the pill's fixed category through onClick(categoryId, restricted, name),
 * as CategoryClickHandler does for the category chips. The kind is the code the pill passes.
 */
class SectionClickAction(
    private val onClick: Function3<Any?, Any?, Any?, Any?>,
    private val item: AppContext,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val (id, name) = when (kind) {
            0, 15, 20 -> "FAVORITES" to item.favoritesLabel
            1 -> "RECENT" to item.recentLabel
            11 -> "ALL" to item.allLabel
            12, 19 -> "RECENTLY_ADDED" to item.recentlyAddedLabel
            18 -> "CONTINUE" to item.continueLabel
            else -> "ALL" to item.allItemsLabel
        }
        onClick(id, false, name)
    }
}
