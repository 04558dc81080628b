/*
 * Implements one coroutine body type whose behaviour is chosen by a kind code that the public
 * constructors fix, with the constructor arguments packed into shared generic slots. The invoke
 * method casts those slots back to their real types for the branch it runs, so each constructor's
 * argument order must match the casts in its branch. Kinds 1 to 3 read and update an
 * IptvViewModel's uiState and repository, and kind 2 also drives its player. Kind 0 drives a
 * ScrollIntoViewNode's scroller and settles its pending requests.
 */
package app.core

import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job

/**
 * Coroutine bodies selected by [kind]:
 *  • 0 — runs the scroll-into-view animation and settles or cancels the pending requests
 *  • 1 — resumes an episode from its watch entry
 *  • 2 — resolves and starts a live channel, refreshing its EPG when few programmes remain
 *  • 3 — loads the visible live categories and channels for the channel picker
 */
class CodeGuid private constructor(
    private val kind: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val number: Long
) : suspend (CoroutineScope) -> Unit {

    /**
     * Kind 3 keeps the playlist id in the numeric slot, and the category id and query in the first
     * and second slots.
     */
    constructor(playlistId: Long, categoryId: String?, query: String?, viewModel: IptvViewModel) :
        this(3, viewModel, categoryId, query, null, playlistId)

    /**
     * Kind 0 keeps the node as owner, the animation state and spec in the first two slots, and the
     * container size as the number.
     */
    constructor(
        node: ScrollIntoViewNode,
        animationState: ScrollAnimationState,
        spec: ScrollIntoViewSpec,
        containerSize: Long
    ) : this(0, node, animationState, spec, null, containerSize)

    /**
     * Kind 1 needs only the view model and the watch entry, so the number is left at zero.
     */
    constructor(viewModel: IptvViewModel, watch: EpisodeWatchEntity) :
        this(1, viewModel, watch, null, null, 0L)

    /**
     * Kind 2 keeps the current epoch seconds in the number, which later serves as the cutoff for
     * counting upcoming programmes.
     */
    constructor(
        viewModel: IptvViewModel,
        channel: LiveChannelEntity,
        playlist: PlaylistEntity?,
        request: PlaybackRequest,
        nowEpochSec: Long
    ) : this(2, viewModel, channel, playlist, request, nowEpochSec)

    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {

            // ── kind 0: animate the scroll and settle the pending requests afterwards
            0 -> {
                val node = owner as ScrollIntoViewNode
                val requests = node.pendingRequests
                var cancellation: CancellationException? = null
                // The job is handed to the scroll step so the step can work with the coroutine
                // that runs this animation.
                val job = p1.coroutineContext.job
                try {
                    node.isAnimationRunning = true
                    node.scroller.scroll(
                        ScrollPriority.Default,
                        ScrollIntoViewStep(
                            first as ScrollAnimationState,
                            node,
                            second as ScrollIntoViewSpec,
                            number,
                            job
                        )
                    )
                    // Requests are resumed only when the scroll returns normally.
                    requests.resumeAll()
                } catch (e: CancellationException) {
                    // Keeping the cancellation lets the finally block pass it to the requests
                    // still pending, and rethrowing it keeps the coroutine cancelled.
                    cancellation = e
                    throw e
                } finally {
                    // The finally block runs on success, cancellation and any other failure, so
                    // the flags are always reset. The cause passed to cancelAll is null unless the
                    // scroll was cancelled.
                    node.isAnimationRunning = false
                    requests.cancelAll(cancellation)
                    node.isTrackingFocusedChild = false
                }
            }

            // ── kind 1: resume an episode from a watch entry
            1 -> {
                val viewModel = owner as IptvViewModel
                val watch = first as EpisodeWatchEntity
                // The active playlist's id is preferred over the one stored in the watch entry.
                val playlistId = viewModel.uiState.value.activePlaylist?.id ?: watch.playlistId
                val series = viewModel.repository.getSeriesBySeriesId(playlistId, watch.seriesId)
                if (series == null) {
                    // Series no longer in the playlist: play the stored stream directly
                    if (!watch.streamUrl.isBlank()) {
                        // Progress at or below 10 seconds restarts the episode, so 8000 gives 0
                        // and 45000 resumes at 45000.
                        val resumeMs = watch.progressMs.takeIf { it > 10000L } ?: 0L
                        viewModel.playRequest(
                            PlaybackRequest(
                                id = watch.episodeKey,
                                title = String.format(
                                    "S%02dE%02d \u2022 %s",
                                    watch.seasonNum,
                                    watch.episodeNum,
                                    watch.title
                                ),
                                subtitle = watch.seriesName,
                                streamUrl = watch.streamUrl,
                                posterUrl = watch.stillUrl,
                                logoUrl = watch.clearLogoUrl,
                                backdropUrl = watch.stillUrl,
                                isLive = false,
                                startPositionMs = resumeMs,
                                playlistId = playlistId,
                                mediaKind = MediaKind.SERIES,
                                seriesId = watch.seriesId,
                                seasonNumber = watch.seasonNum,
                                episodeNumber = watch.episodeNum
                            )
                        )
                    }
                    return
                }
                // If no playlist is active, nothing is played even though the series was found.
                val playlist = viewModel.uiState.value.activePlaylist ?: return
                // Load failures become null, which leads to the series details screen.
                // Cancellation is rethrown so the coroutine still stops.
                val details = runCatching {
                    viewModel.repository.loadSeriesDetails(playlist, series)
                }.onFailure { if (it is CancellationException) throw it }.getOrNull()
                val episode = details?.episodesBySeason
                    ?.get(watch.seasonNum)
                    ?.firstOrNull { it.episodeNumber == watch.episodeNum }
                if (episode != null) {
                    // The loaded details are stored on the view model before the episode is
                    // played.
                    viewModel.seriesDetails = details
                    viewModel.playEpisode(series, episode, true)
                    return
                }
                viewModel.openSeriesDetails(series)
            }

            // ── kind 2: start a live channel once its URL is resolved
            2 -> {
                val viewModel = owner as IptvViewModel
                val channel = first as LiveChannelEntity
                val playlist = second as PlaylistEntity?
                val request = third as PlaybackRequest
                val uiState = viewModel.uiState
                val repository = viewModel.repository

                repository.markChannelWatched(channel.uid)
                // Resolving the URL suspends, so the UI state is read only after it returns.
                val url = repository.resolvePlaybackUrl(playlist, request)

                // Only start if the user is still on this live channel
                val state = uiState.value
                // Because && binds tighter than ||, this returns if the player is closed, or if
                // the section is not LIVE_TV and no live preview is showing.
                if (state.isPlayerClosed || state.section != AppSection.LIVE_TV && !state.isLivePreview) {
                    return
                }
                // If the user switched channels while the URL was resolving, the older request is
                // dropped here.
                if (state.playingChannel?.uid != channel.uid) {
                    return
                }
                viewModel.player.startPlayback(request, state.playbackOptions, url)
                if (playlist == null) {
                    return
                }

                // Refresh the guide when fewer than two programmes are still to end
                val upcoming = uiState.value.programsFor(channel).count { it.endEpochSec > number }
                if (upcoming >= 2) {
                    return
                }
                viewModel.refreshChannelEpg(playlist, channel, number)
            }

            // ── kind 3: fill the channel picker
            else -> {
                val viewModel = owner as IptvViewModel
                // Here the number is the playlist id, and hidden categories are removed from the
                // picker.
                val categories = viewModel.repository
                    .getLiveCategoriesForPlaylist(number)
                    .filter { !it.isHidden }
                // The picker asks for at most 300 channels, filtered by the category id and the
                // query.
                val channels = viewModel.repository.getLiveChannelsForPicker(
                    number,
                    first as String?,
                    second as String?,
                    300
                )
                // The lists and the cleared loading flag are written in one state update.
                viewModel.uiState.update {
                    it.copy(
                        pickerCategories = categories,
                        pickerChannels = channels,
                        isPickerLoading = false
                    )
                }
            }
        }
    }
}
