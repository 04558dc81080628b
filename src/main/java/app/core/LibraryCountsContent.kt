// ComposeBlock case 3's list body: written from that caller (the app language table, the view model
// and the live, movie and series counts it hands on).
package app.core

import androidx.compose.foundation.lazy.LazyListScope

/**
 * One row a library section with its count: Live TV, Movies and Series; OK on a row opens that
 * section's screen.
 */
class LibraryCountsContent(
    private val strings: AppContext,
    private val liveCount: Int,
    private val actions: MainViewModel,
    private val movieCount: Int,
    private val seriesCount: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(key = "library_live") {
            ButtonDefaults.Pill(strings.liveTv, false, { actions.navigateTo(HomeScreenTab.LIVE_TV) }, count = liveCount)
        }
        scope.item(key = "library_movies") {
            ButtonDefaults.Pill(strings.movies, false, { actions.navigateTo(HomeScreenTab.MOVIES) }, count = movieCount)
        }
        scope.item(key = "library_series") {
            ButtonDefaults.Pill(strings.series, false, { actions.navigateTo(HomeScreenTab.SERIES) }, count = seriesCount)
        }
    }
}
