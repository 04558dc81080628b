// What PlaylistSyncTask's app kinds (20 to 26) name that stands nowhere else: the focus helper, the
// sport match detail (the match finder's state under the name those kinds use), the series-detail
// progress callback, the home prefetch hook and the view model's active playlist id.
package app.core

import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.SearchHit
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LiveSportMatchItem
import kotlinx.coroutines.flow.update

/** Moves focus to [requester]; false when it could not take focus (also when it is not attached yet). */
fun requestFocusSafely(requester: FocusRequester): Boolean = ClickableModifiers.tryInvoke(requester)

/** The match finder's state: the match, whether its channels are still loading, the channels found. */
typealias SportMatchDetail = SportMatchFilter

val SportMatchFilter.item: LiveSportMatchItem get() = featured

val SportMatchFilter.channelsLoading: Boolean get() = !notified

fun SportMatchDetail(item: LiveSportMatchItem, channelsLoading: Boolean, channels: List<SearchHit>): SportMatchFilter =
    SportMatchFilter(item, channels, !channelsLoading)

/**
 * The progress callback of a series-detail load (kind 19, the only kind the app builds): ActionHandler
 * kind 19 puts each partial result and its first season above 0 into the open detail while that series
 * is still the one shown.
 */
class ViewModelCallback(
    private val viewModel: MainViewModel,
    private val series: SeriesEntity,
    private val kind: Int,
) : (SeriesDetailData) -> Unit {
    override fun invoke(data: SeriesDetailData) {
        ActionHandler(viewModel, series, kind).invoke(data)
    }
}

/**
 * Runs after a playlist has loaded. The home rows load from the database once the view model's
 * onPlaylistLoaded hook refreshes them, so there is nothing to fetch ahead here.
 */
@Suppress("UNUSED_PARAMETER")
fun startHomePrefetch(context: Context) {
}

/** The id of the active playlist, as the view model keeps it. */
val MainViewModel.activePlaylistId: Long get() = currentPlaylistId
