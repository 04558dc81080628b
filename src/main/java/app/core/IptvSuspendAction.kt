/*
 * Runs one playlist-scoped job against the view model's IptvRepository, picked by caseIndex. Cases
 * 0–16 collect a repository flow with collectLatest and pass each emission to a helper that writes
 * into the view model, so each of these lasts as long as its flow does. A newer emission cancels
 * the handler still running for the previous one. The remaining cases are one-shot jobs: deleting
 * the playlist, an EPG sync, a numbered channel jump, switching playlists, and unhiding items. The
 * class also acts as a suspend (CoroutineScope) -> Unit block and ignores the scope it is given.
 */
package app.core

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.data.repository.syncEpgOnDemand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

/**
 * caseIndex selects the branch. playlistId identifies the playlist in every case except 19, where
 * it is only used as a delay in milliseconds.
 */
class IptvSuspendAction(private val caseIndex: Int, private val playlistId: Long, private val viewModel: PairingViewModel) : suspend (CoroutineScope) -> Unit {
    /** Launched as a coroutine block: runs the action once. */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    /**
     * The repository is read once from the view model, and every branch uses that reference.
     */
    suspend operator fun invoke() {
        val repository: IptvRepository = viewModel.repository
        when (caseIndex) {
            0 -> repository.observeRecentLiveChannels(playlistId, 30).collectLatest { HomeStateUpdater(3, viewModel, it).invokeSuspend(Unit) }
            1 -> {
                // The time is in epoch seconds, so both window bounds are in seconds too. For a
                // now of 1,000,000 the window runs from 999,100 (15 minutes back) to 1,043,200 (12
                // hours ahead).
                val currentTimeMillis: Long = (System.currentTimeMillis() / 1_000L)
                repository.observeEpgWindow(playlistId, currentTimeMillis - 15L * 60L, currentTimeMillis + 12L * 60L * 60L, 12_000)
                    .collectLatest { HomeStateUpdater(4, viewModel, it).invokeSuspend(Unit) }
            }
            // The playlist's first 32 movies and series fill Home's featured rows (HomeStateUpdater cases 1 and 0); the
            // movie and series lists (cases 5 and 6) are the catalog's page, which ChannelListLoader writes.
            2 -> repository.observeAllMovies(playlistId, 32).collectLatest { HomeStateUpdater(1, viewModel, it).invokeSuspend(Unit) }
            3 -> repository.observeAllSeries(playlistId, 32).collectLatest { HomeStateUpdater(0, viewModel, it).invokeSuspend(Unit) }
            4 -> repository.observeFavoriteMovies(playlistId).collectLatest { HomeStateUpdater(7, viewModel, it).invokeSuspend(Unit) }
            5 -> repository.observeContinueWatchingMovies(playlistId, 20).collectLatest { HomeStateUpdater(8, viewModel, it).invokeSuspend(Unit) }
            6 -> repository.observeFavoriteSeries(playlistId).collectLatest { HomeStateUpdater(9, viewModel, it).invokeSuspend(Unit) }
            // Continue-watching episodes pass through EpisodeSeriesFilter for this playlist rather
            // than going straight to HomeStateUpdater.
            7 -> repository.observeContinueWatchingEpisodes(playlistId, 20).collectLatest { EpisodeSeriesFilter(viewModel, playlistId).filter(it) }
            8 -> repository.observeUserMediaControls(playlistId).collectLatest { HomeStateUpdater(2, viewModel, it).invokeSuspend(Unit) }
            9 -> repository.observeCategories(playlistId, MediaKind.LIVE).collectLatest { CategoryPrefetcher(viewModel, playlistId).prefetch(it) }
            // apply assigns list before invokeSuspend runs. The last argument tells the category
            // kinds apart: 0 for VOD here, 1 for series, and 2 for the live-channel list in case
            // 15.
            10 -> repository.observeCategories(playlistId, MediaKind.VOD).collectLatest { CategoryFilterCoroutine(viewModel, playlistId, null, 0).apply { list = it }.invokeSuspend(Unit) }
            11 -> repository.observeCategories(playlistId, MediaKind.SERIES).collectLatest { CategoryFilterCoroutine(viewModel, playlistId, null, 1).apply { list = it }.invokeSuspend(Unit) }
            // distinctUntilChanged means the TotalCountCollector runs only when the count actually
            // changes. kindIndex is 0 for live, 1 for VOD and 2 for series.
            12 -> repository.observeTotalLiveCount(playlistId).distinctUntilChanged().collectLatest(TotalCountCollector(viewModel = viewModel, playlistId = playlistId, state = null, kindIndex = 0))
            13 -> repository.observeTotalVodCount(playlistId).distinctUntilChanged().collectLatest(TotalCountCollector(viewModel = viewModel, playlistId = playlistId, state = null, kindIndex = 1))
            14 -> repository.observeTotalSeriesCount(playlistId).distinctUntilChanged().collectLatest(TotalCountCollector(viewModel = viewModel, playlistId = playlistId, state = null, kindIndex = 2))
            15 -> repository.observeAllLiveChannels(playlistId, 120).collectLatest { CategoryFilterCoroutine(viewModel, playlistId, null, 2).apply { list = it }.invokeSuspend(Unit) }
            16 -> repository.observeFavoriteLiveChannels(playlistId).collectLatest { HomeStateUpdater(10, viewModel, it).invokeSuspend(Unit) }

            17 -> {
                // The player error is cleared before the playlist rows are deleted.
                viewModel.player.clearError()
                repository.deletePlaylist(playlistId)
            }
            18 -> repository.syncEpgOnDemand(playlistId)
            19 -> {
                val uiState: MutableStateFlow<MainUiState> = viewModel.uiState
                // Waits playlistId milliseconds, then reads the digits gathered in currentAction.
                // currentAction is cleared whether or not parsing succeeds, so the next entry
                // starts empty.
                delay(playlistId)
                val parsedChannel: Int? = IntParser.parse(viewModel.currentAction)
                viewModel.currentAction = ""
                if (parsedChannel != null && parsedChannel > 0) {
                    val mainUiState: MainUiState = uiState.value
                    // If the filtered live list is empty, the full channel list is used instead.
                    val listValues: List<LiveChannelEntity> = mainUiState.liveChannels.ifEmpty { mainUiState.allLiveChannels }
                    val allowedChannels: List<LiveChannelEntity> = listValues.filter { channel: LiveChannelEntity -> !mainUiState.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, channel.streamId)
                        && !mainUiState.isChannelRestricted(channel) }
                    // When every channel is hidden or restricted, nothing is played and no message
                    // is shown.
                    if (allowedChannels.isNotEmpty()) {
                        // Resolve by list position first, then by the channel's own number.
                        val targetChannel: LiveChannelEntity? = allowedChannels.getOrNull((parsedChannel - 1)) ?: allowedChannels.firstOrNull { channel: LiveChannelEntity -> channel.num == parsedChannel }
                        // For example, entering 5 with 3 allowed channels makes getOrNull(4)
                        // return null, so the channel whose num is 5 is used. With 10 allowed
                        // channels, the fifth one is picked whatever its num is.
                        if (targetChannel != null) {
                            val channelName: String = targetChannel.name
                            viewModel.search("CH $parsedChannel • $channelName")
                            // uiState.value is read fresh here, after search has run. The
                            // standalone player plays at once, while otherwise the current
                            // fullscreen flag is passed along.
                            if (uiState.value.showStandalonePlayer) {
                                viewModel.playLiveChannelNow(targetChannel)
                            } else {
                                viewModel.playLiveChannel(targetChannel, uiState.value.isLiveFullscreen)
                            }
                        } else {
                            val channelCount: Int = allowedChannels.size
                            // The message shows the valid position range. With 40 allowed channels
                            // it reads "Channel 99 not found (1–40)".
                            viewModel.search("Channel $parsedChannel not found (1–$channelCount)")
                        }
                    }
                }
            }
            20 -> {

                // Playlist state is reset and the player error cleared before the intro audio and
                // the repository switch. The UI update below runs only after switchPlaylist
                // returns.
                viewModel.resetPlaylistState()

                viewModel.player.clearError()

                IntroAudioPlayer.playIntroAudio(viewModel.app)
                repository.switchPlaylist(playlistId)
                // Back to home with filters cleared; everything else in the state is kept.
                viewModel.uiState.update { state: MainUiState ->
                    state.copy(
                        screen = AppScreen.HOME,
                        liveCategoryId = "ALL",
                        liveSearchQuery = "",
                        vodCategoryId = "ALL",
                        vodSearchQuery = "",
                        seriesCategoryId = "ALL",
                        seriesSearchQuery = "",
                        homeShineTicket = (state.homeShineTicket + 1),
                        homeScrollTopTicket = (state.homeScrollTopTicket + 1)
                    )
                }
            }
            else -> {
                // Any caseIndex not matched above, including negative values, ends up here.
                repository.unhideAllItemsForPlaylist(playlistId)
                viewModel.scheduleProfilePush(1_600L)
            }
        }
    }
}
