// Names CodeGuid (PlaybackCoroutine2.kt) and PlaylistRefreshContinuation use for members the view
// model, the UI state, the repository and Compose hold under other names: each points at the member.
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.data.repository.getLiveChannelsForPicker
import com.selsara.app.data.repository.resolvePlaybackUrl
import kotlinx.coroutines.flow.first

typealias IptvViewModel = MainViewModel

typealias AppSection = HomeScreenTab

typealias ScrollPriority = androidx.compose.foundation.MutatePriority

/** Plays the request in the standalone player. */
fun MainViewModel.playRequest(request: PlaybackRequest) = play(request)

/** Opens the series page and loads its seasons. */
fun MainViewModel.openSeriesDetails(series: SeriesEntity) = loadSeriesDetail(series)

/** The loaded details of the series being played (next/previous episode read them). */
var MainViewModel.seriesDetails: SeriesDetailData?
    get() = currentSeries
    set(value) { currentSeries = value }

/** Fetches the channel's guide window around [nowSec]. */
suspend fun MainViewModel.refreshChannelEpg(playlist: PlaylistEntity, channel: LiveChannelEntity, nowSec: Long) =
    loadChannelEpg(playlist, channel, nowSec)

/**
 * A playback request by the names the episode resume uses: the poster is the request's logo, the
 * clear logo its clear logo and the media kind its content type.
 */
fun PlaybackRequest(
    id: String, title: String, subtitle: String, streamUrl: String, posterUrl: String, logoUrl: String,
    backdropUrl: String, isLive: Boolean, startPositionMs: Long, playlistId: Long, mediaKind: MediaKind,
    seriesId: String, seasonNumber: Int, episodeNumber: Int,
) = PlaybackRequest(
    id = id, title = title, subtitle = subtitle, streamUrl = streamUrl, logoUrl = posterUrl, clearLogoUrl = logoUrl,
    backdropUrl = backdropUrl, isLive = isLive, startPositionMs = startPositionMs, playlistId = playlistId,
    contentType = mediaKind, seriesId = seriesId, seasonNumber = seasonNumber, episodeNumber = episodeNumber,
)

/** Nothing plays: the player was stopped or never started. */
val SelsaRaUiState.isPlayerClosed: Boolean get() = activePlayback == null

val SelsaRaUiState.section: HomeScreenTab get() = currentDestination

/** A live channel plays in the small preview (not fullscreen), as a preview away from Live TV does. */
val SelsaRaUiState.isLivePreview: Boolean get() = activePlayback?.isLive == true && !isLiveFullscreen

val SelsaRaUiState.playingChannel: LiveChannelEntity? get() = selectedLiveChannel

val SelsaRaUiState.playbackOptions: PlayerSettings get() = settings

fun SelsaRaUiState.programsFor(channel: LiveChannelEntity): List<EpgProgramEntity> = getEpgPrograms(channel)

val SelsaRaUiState.isTvLayout: Boolean get() = isTvDevice

/** No setting keeps a list's scroll position over a category change. */
val SelsaRaUiState.keepScrollPosition: Boolean get() = false

/** The playlist manager opened while the subscription is expired (kept only on Settings and Onboarding). */
val SelsaRaUiState.showExpiredPopup: Boolean get() = isManagingPlaylistsWhileExpired

/**
 * The expiry watch's copy(...): expired is the subscription lock, showExpiredPopup the playlist
 * manager opened while expired, the active selection the selected live channel and its index the
 * active multi-view slot. Only calls naming showExpiredPopup take this one.
 */
fun SelsaRaUiState.copy(
    showExpiredPopup: Boolean,
    activeSelection: LiveChannelEntity? = selectedLiveChannel,
    activeSelectionIndex: Int = activeMultiViewSlotIndex,
    expired: Boolean = isSubscriptionExpiredLocked,
    expiredDateText: String = subscriptionExpiredDateText,
    showExpiryWarning: Boolean = showExpiryReminderOverlay,
): SelsaRaUiState = copy(
    isManagingPlaylistsWhileExpired = showExpiredPopup, selectedLiveChannel = activeSelection,
    activeMultiViewSlotIndex = activeSelectionIndex, isSubscriptionExpiredLocked = expired,
    subscriptionExpiredDateText = expiredDateText, showExpiryReminderOverlay = showExpiryWarning,
)

suspend fun IptvRepository.getLiveCategoriesForPlaylist(playlistId: Long): List<MediaCategoryEntity> =
    observeCategories(playlistId, MediaKind.LIVE).first()

/** The picker's channels; no category means all, no query no filter. */
suspend fun IptvRepository.getLiveChannelsForPicker(playlistId: Long, categoryId: String?, query: String?, limit: Int) =
    getLiveChannelsForPicker(playlistId, categoryId ?: "ALL", query ?: "", limit)

suspend fun IptvRepository.resolvePlaybackUrl(playlist: PlaylistEntity?, request: PlaybackRequest): String =
    resolvePlaybackUrl(request, playlist)

// Compose focus and lazy-list names under their minified names.
typealias bc1 = FocusManager

typealias ec1 = FocusManager

typealias fc2 = LazyListState

/** Moves focus in the FocusDirection numbered [direction] (1 Next ... 4 Right ... 8 Exit). */
@Suppress("UNUSED_PARAMETER")
fun FocusManager.g(direction: Int, force: Boolean): Boolean = moveFocus(
    listOf(FocusDirection.Next, FocusDirection.Previous, FocusDirection.Left, FocusDirection.Right,
        FocusDirection.Up, FocusDirection.Down, FocusDirection.Enter, FocusDirection.Exit)[direction - 1],
)

/** Requests focus; false when the requester is missing or not attached yet. */
fun uq2.a(requester: FocusRequester?): Boolean = runCatching { requester!!.requestFocus() }.getOrDefault(false)

suspend fun LazyListState.i(index: Int) = scrollToItem(index)
