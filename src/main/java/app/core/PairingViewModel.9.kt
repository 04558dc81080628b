package app.core

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.repository.IptvRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class PairingViewModel(
    app: Application,
    private val repository: IptvRepository,
) : BaseViewModel(app), PlaybackListener {
    private val _uiState = MutableStateFlow(MainUiState())
    val player: PlayerController = PlayerController(app)

    @Volatile
    var isPlaybackActive: Boolean = false

    private var catchupJob: Job? = null
    private var categoryJob: Job? = null
    private var syncJob: Job? = null

    // Ids whose details were already requested, so each is fetched only once.
    val activeRequestIds: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()

    // Last EPG fetch time per channel uid.
    val lastEpgFetchMs = ConcurrentHashMap<String, Long>()

    @Volatile
    var liveChannels: List<LiveChannelEntity> = emptyList()

    var pendingSessionKey: String? = null

    fun playPrevious() {
        val content = _uiState.value.currentDestination
        if (content == null) {
            if (_uiState.value.screen == AppScreen.LIVE_TV) switchChannelBy(-1)
            return
        }
        if (content.isLive && !content.isCatchup) switchChannelBy(-1)
        else if (content.isCatchup) {
            // Catch-up ids have the form "<channel uid>_catchup_<start seconds>". Without that
            // delimiter both parts are the whole id, and the start usually fails to parse, which
            // means a restart from 0.
            val originUid = content.id.substringBefore("_catchup_")
            val startSec = content.id.substringAfter("_catchup_").toLongOrNull()
            val originCh = _uiState.value.channels.firstOrNull { it.uid == originUid }
                ?: liveChannels.firstOrNull { it.uid == originUid }
                ?: _uiState.value.favoriteChannels.firstOrNull { it.uid == originUid }
            if (originCh != null && startSec != null) {
                var epgId = originCh.epgChannelId
                if (epgId.isBlank()) epgId = "xtream_${originCh.streamId}"
                val epgMap = _uiState.value.epgByChannel
                // The raw epgChannelId is tried first, then the "xtream_<streamId>" fallback used
                // when it is blank.
                val list = (epgMap[originCh.epgChannelId]
                    ?: epgMap[epgId])?.sortedBy { it.startEpochSec } ?: emptyList()
                val now = System.currentTimeMillis() / 1000
                // This picks the latest program that began before the current catch-up start and
                // before now, which is the preceding program.
                val program = list.lastOrNull { it.startEpochSec < startSec && it.startEpochSec < now }
                if (program != null) playCatchupProgram(originCh, program)
                else player.seekTo(0L)
            } else player.seekTo(0L)
        } else if (content.contentType == MediaKind.SERIES) {
            viewModelScope.launch {
                playPreviousEpisode(content)
            }
        } else if (content.contentType == MediaKind.VOD) {
            // Previous movie in the visible VOD list, wrapping around to the end.
            val allVod = _uiState.value.vodMovies.ifEmpty { _uiState.value.allVodMovies }
            val filteredVod = allVod.filter {
                !_uiState.value.isHidden(MediaControlTargetType.MOVIE, it.streamId)
            }
            val currentIndex = filteredVod.indexOfFirst { it.uid == content.id }
            // With a single movie, or when the current one is not in the list, playback restarts
            // instead.
            if (filteredVod.size > 1 && currentIndex >= 0) {
                // mod keeps the result non-negative, so index 0 wraps to size - 1.
                val prevIndex = (currentIndex - 1).mod(filteredVod.size)
                val prev = filteredVod[prevIndex]
                val isFavorite = _uiState.value.isMovieFavorite(prev)
                val prevTitle = prev.cleanTitle.ifBlank { prev.name }
                showCallbackDialog(isFavorite, prevTitle) { playMovie(prev) }
            } else {
                player.seekTo(0L)
            }
        }
    }

    fun loadStream(channelId: Long, requestId: String?, streamUrl: String?) {
        // A new stream request cancels any resolution still running.
        catchupJob?.cancel()
        catchupJob = viewModelScope.launch {
            resolveStream(streamUrl, requestId, channelId)
        }
    }

    fun playEpisode(series: SeriesEntity, episode: EpisodeItem, resume: Boolean) {
        // Progress of 10 seconds or less starts the episode from the beginning.
        val startMs = if (resume && episode.watchProgressMs > 10_000) episode.watchProgressMs else 0L
        val ep = String.format("S%02dE%02d • %s", episode.seasonNumber, episode.episodeNumber, episode.title)
        val request = PlaybackRequest(
            id = episode.id,
            title = ep,
            subtitle = series.cleanTitle.ifBlank { series.name },
            streamUrl = episode.streamUrl,
            posterUrl = series.posterUrl,
            logoUrl = series.clearLogoUrl,
            backdropUrl = episode.stillUrl.ifBlank { series.backdropUrl },
            resumePositionMs = startMs,
            playlistId = series.playlistId,
            contentType = MediaKind.SERIES,
            seriesId = series.seriesId,
            seasonNumber = episode.seasonNumber, episodeNumber = episode.episodeNumber,
        )
        _uiState.update { it.copy(playbackError = null) }
        play(request)
        viewModelScope.launch {
            resolveEpisodeTvdbMetadata(episode.seasonNumber, episode.episodeNumber, series)
        }
    }

    fun moveChannel(slotIdx: Int, channel: LiveChannelEntity?) {
        // Only slots 0 to 3 exist. Other indexes are ignored.
        if (slotIdx !in 0 until 4) return
        isPlaybackActive = true
        if (channel != null) {
            val isFavorite = _uiState.value.isChannelFavorite(channel)
            showCallbackDialog(isFavorite, channel.name) { assignMultiViewSlot(slotIdx, channel) }
        } else {
            // Clear the slot, then persist the remaining selection.
            lateinit var newChannels: MutableList<LiveChannelEntity?>
            // update may run this lambda more than once, so newChannels ends up holding the list
            // from the run that was committed. It is persisted only after update returns.
            _uiState.update {
                newChannels = it.multiViewChannels.toMutableList()
                newChannels[slotIdx] = null
                it.copy(multiViewChannels = newChannels)
            }
            saveChannelPreviewKeys(newChannels)
            openMultiView()
        }
    }

    fun filterCategory(playlistId: Long, id: String, data: String) {
        // Fallback order is the argument, then the selected playlist, then the active one, then
        // the first. Ids of 0 or below count as unset, and with none available nothing changes.
        val resolvedId = playlistId.takeIf { it > 0 } ?: _uiState.value.selectedPlaylistId.takeIf { it > 0 }
            ?: _uiState.value.activePlaylist?.id
            ?: _uiState.value.playlists.firstOrNull()?.id
            ?: return
        _uiState.update {
            it.copy(
                isLoading = true,
                selectedPlaylistId = resolvedId,
                categoryFilter = id,
                searchQuery = data,
            )
        }
        // Cancelling the previous load keeps an older category's results from landing after the
        // newer request.
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch {
            loadCategory(resolvedId, id, data)
        }
    }

    fun syncIfStale() {
        val playlist = _uiState.value.activePlaylist ?: return
        if (playlist.type == PlaylistType.DEMO) return
        if (_uiState.value.isSyncing) return
        val nowMs = System.currentTimeMillis()
        val thresholdMs = 12 * 3_600_000L
        // Per-playlist offset of up to two hours on top of the 12-hour threshold.
        val rand = ((playlist.id * 2654435761L) and 0x7FFFFFFFL) % (2 * 3_600_000L)
        // With the 2654435761 multiplier, playlist id 1 gives 506952113 after masking, and that
        // mod 7,200,000 is 2,952,113 ms. Its threshold is therefore about 12 h 49 min. The same id
        // always gets the same offset.
        val threshold = thresholdMs + rand
        // A lastSyncedAt of 0 counts as never synced, and that is not treated as stale here.
        val isStale = playlist.lastSyncedAt > 0L && nowMs - playlist.lastSyncedAt >= threshold
        if (!isStale) return
        // Outside Live TV the player is stopped before syncing, unless PiP is active.
        if (_uiState.value.screen != AppScreen.LIVE_TV && !_uiState.value.isPipActive) {
            player.stop()
        }
        viewModelScope.launch {
            repository.sync(playlist)
        }
    }

    /**
     * Refreshes EPG data for the now-playing item.
     */
    fun reloadEpg() {
        // The id is read now, so the refresh targets what was playing at call time.
        val nowPlaying = _uiState.value.nowPlayingId
        viewModelScope.launch {
            refreshNowPlayingEpg(nowPlaying)
        }
    }

    fun reload(force: Boolean) {
        viewModelScope.launch {
            loadPlaylists(force)
        }
    }

    /**
     * Fetches EPG for [channel] when fewer than two programs remain, at most once per three minutes.
     */
    fun refreshChannelEpg(channel: LiveChannelEntity) {
        val nowSec = System.currentTimeMillis() / 1000
        val upcoming = _uiState.value.programsFor(channel).count { it.endEpochSec > nowSec }
        if (upcoming < 2) {
            val nowMs = System.currentTimeMillis()
            val lastMs = lastEpgFetchMs[channel.uid]
            // A channel with no recorded fetch counts as time 0, so its first fetch always passes.
            // The time is stored before launching, so repeat calls within three minutes do
            // nothing, even if no playlist is found.
            if (nowMs - (lastMs ?: 0L) >= 180_000L) {
                lastEpgFetchMs[channel.uid] = nowMs
                val playlist = _uiState.value.playlists.firstOrNull { it.id == channel.playlistId }
                    ?: _uiState.value.activePlaylist
                    ?: return
                viewModelScope.launch {
                    fetchChannelEpg(playlist, channel, nowSec)
                }
            }
        }
    }

    fun dismissPlaybackPrompt() {
        _uiState.update { it.copy(playbackPrompt = null, isPlaybackPromptVisible = false) }
    }

    fun loadMovieDetails(movie: VodMovieEntity) {
        // add runs only when no sync is in progress, so an id skipped during a sync is not
        // recorded and can be requested later. A duplicate uid makes add return false and ends the
        // call.
        if (_uiState.value.isSyncing || !activeRequestIds.add(movie.uid)) return
        viewModelScope.launch { fetchMovieDetails(movie) }
    }

    fun stopPlayback() {
        updatePlayerSettings()
        player.stop()
        _uiState.update { it.copy(currentDestination = null, isPipActive = false, playbackError = null) }
    }

    fun loadSeriesDetails(series: SeriesEntity) {
        // Same rule as for movies: ids are recorded only outside a sync, and each is fetched once.
        if (_uiState.value.isSyncing || !activeRequestIds.add(series.uid)) return
        viewModelScope.launch { fetchSeriesDetails(series) }
    }

    fun closeOverlay() {
        // The action is reset only while an overlay is shown.
        if (_uiState.value.activeOverlay != null) {
            _uiState.update { it.copy(overlayAction = null) }
        }
    }

    fun connectAccount(code: String?, callback: ((Boolean) -> Unit)?) {
        if (_uiState.value.isSyncing) return
        clearError()
        viewModelScope.launch { pairWithCode(code, callback) }
    }

    /**
     * Builds the day-scoped account profile key for the active playlist and starts the account sync.
     */
    fun syncAccount() {
        // A pending key takes precedence and is used once. Otherwise the key ends in the
        // device-local yyyyMMdd, so it changes daily.
        val sk = pendingSessionKey
            ?: _uiState.value.activePlaylist?.let { p ->
                val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
                val key = repository.getCloudClient().deriveAccountProfileKey(p)
                val base = if (key.isBlank()) "pl_${p.id}" else key
                "${base}_$day"
            }
        pendingSessionKey = null
        _uiState.update { it.copy(accountPrompt = null) }
        // Without an active playlist or a key, only the prompt is cleared.
        if (sk != null && !sk.isBlank()) {
            viewModelScope.launch { restoreAccountProfile(sk) }
        }
    }

    fun seekPlayback(targetMs: Long) {
        val playlist = _uiState.value.activePlaylist ?: return
        if (playlist.type == PlaylistType.DEMO) return
        // Only the latest seek is kept, and earlier pending restores are cancelled.
        syncJob?.cancel()
        syncJob = viewModelScope.launch(Dispatchers.IO) {
            restorePlaybackPosition(targetMs)
        }
    }
}
