package app.core

import androidx.lifecycle.viewModelScope
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PairingSessionInfo
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.repository.IptvRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PairingViewModel(
    private val repository: IptvRepository,
    private val preferences: PreferencesManager,
    val isTvDevice: Boolean
) : BaseViewModel(), CoroutineScopeProvider {

    private val _uiState = MutableStateFlow(MainUiState())

    private val _exitTV = MutableStateFlow(false)

    @Volatile
    private var currentPlaylistId: Long = 0L

    private var lastPositionMs: Long = 0L
    private var lastDurationMs: Long = 0L
    private var pairingRequested: Boolean = false

    private var currentSeries: SeriesDetailData? = null

    private var epgJob: Job? = null
    private var liveState: Job? = null
    private var catchupJob: Job? = null
    private var fallbackStreamJob: Job? = null
    private var epgJob2: Job? = null
    private var favoritesJob: Job? = null
    private var recentState: Job? = null

    private var refreshTimeoutSec = 0

    @Volatile
    private var liveChannels: List<LiveChannelEntity> = emptyList()

    fun clearErrorState() {
        // A pending app update takes priority: its dialog is shown and no refresh happens.
        if (_uiState.value.availableUpdate != null) {
            _uiState.update { it.copy(showUpdateDialog = true) }
            return
        }
        refreshAll(true)
    }

    fun startPairingSession() {
        pairingRequested = true
        val pairing: PairingSessionInfo? = _uiState.value.pairingSession
        // An existing pairing code is reused only while the job that created it is still running;
        // a blank code, a finished job or a blank URL falls through to creating a fresh session.
        if (pairing != null && !pairing.code.isBlank()) {
            val activeJob = epgJob2
            if (activeJob != null && activeJob.isActive) {
                val url = DnsBootstrapResolver.buildPairSessionUrl(pairing.code)
                if (!url.isBlank()) {
                    openBrowser(url)
                    return
                }
            }
        }

        epgJob2?.cancel()
        epgJob2 = viewModelScope.launch {
            // If session creation fails, the UI state is left untouched and no browser is opened.
            val created = repository.createPairingSession().getOrNull() ?: return@launch
            _uiState.update { it.copy(pairingSession = created) }
            val pairUrl = DnsBootstrapResolver.buildPairSessionUrl(created.code)
            if (!pairUrl.isBlank()) {
                openBrowser(pairUrl)
            }
        }
    }

    fun saveChannelPreviewKeys(previewChannels: List<LiveChannelEntity>) {
        // One "playlistId:streamId" key per preview slot, empty when the slot has no channel
        val previewKeys = (0 until 4)
            .map { idx -> previewChannels.getOrNull(idx)?.let { channel -> "${channel.playlistId}:${channel.streamId}" } ?: "" }
            .joinToString("|")
        // The key string is built before launching, so later changes to previewChannels don't
        // affect what is saved. Two channels from playlist 1 with streams 10 and 11 give
        // "1:10|1:11||". Channels beyond the fourth are dropped.
        viewModelScope.launch {
            preferences.updateSetting("preview_channels") { previewKeys }
        }
    }

    fun playCatchupProgram(channel: LiveChannelEntity, program: EpgProgramEntity) {
        val activePlaylist = _uiState.value.activePlaylist ?: return
        showCallbackDialog(_uiState.value.isRestricted(channel), channel.name) {
            startCatchupPlayback(channel, program, activePlaylist)
        }
    }

    fun playLiveChannel(channel: LiveChannelEntity, forcePlay: Boolean) {
        showCallbackDialog(_uiState.value.isRestricted(channel), channel.name) {
            startLivePlayback(channel, forcePlay, false)
        }
    }

    fun playLiveChannelNow(channel: LiveChannelEntity) {
        showCallbackDialog(_uiState.value.isRestricted(channel), channel.name) {
            startLivePlayback(channel, true, showRestrictedHint = true)
        }
    }

    fun startLivePlayback(channel: LiveChannelEntity, playNow: Boolean, showRestrictedHint: Boolean) {
        // Live playback requests are ignored while a sync is in progress.
        if (_uiState.value.isSyncing) {
            return
        }

        // Falls back to the active playlist when the channel's own playlist is not in the loaded
        // list.
        val requestedPlaylist = _uiState.value.playlists.firstOrNull { it.id == channel.playlistId }
            ?: _uiState.value.activePlaylist
        // Epoch seconds. The current programme is the one where start <= now < end, so a programme
        // ending exactly now is not picked.
        val startedAt = System.currentTimeMillis() / 1000
        val program = _uiState.value.epgByChannelId[channel.epgChannelId]
            ?.firstOrNull { it.startEpochSec <= startedAt && it.endEpochSec > startedAt }

        val playbackRequest = PlaybackRequest(
            id = channel.uid,
            title = channel.name,
            subtitle = program?.title ?: channel.categoryName,
            streamUrl = channel.streamUrl,
            fallbackHlsUrl = channel.fallbackHlsUrl,
            alternateStreamUrls = repository.buildAlternateStreamUrls(requestedPlaylist, channel.streamUrl),
            artworkUrl = channel.logoUrl,
            isLive = true,
            userAgent = channel.userAgent,
            referrer = channel.referrer,
            stalkerCmd = channel.stalkerCmd,
            playlistId = channel.playlistId,
            contentType = MediaKind.LIVE
        )

        IntroAudioPlayer.handler.post { IntroAudioPlayer.stop() }

        // Preview playback keeps the current screen and leaves the full player closed. Otherwise
        // it moves to LIVE_TV and opens the player only when playNow is set. activePlayback is
        // cleared so that pendingPlayback is what gets played.
        _uiState.update { it.copy(
            currentDestination = if (showRestrictedHint) it.currentDestination else AppScreen.LIVE_TV,
            liveSelectedChannel = channel,
            isLivePlayerOpen = if (showRestrictedHint) false else playNow,
            pendingPlayback = playbackRequest,
            isPreviewPlayback = showRestrictedHint,
            activePlayback = null
        ) }

        viewModelScope.launch {
            repository.recordRecentChannel(channel, requestedPlaylist, playbackRequest, startedAt)
        }
    }

    fun switchLiveChannel(channel: LiveChannelEntity, delta: Int?, manual: Boolean) {
        _uiState.update { it.copy(showEpgOverlay = false) }
        showCallbackDialog(_uiState.value.isRestricted(channel), channel.name) {
            startLivePlayback(channel, manual, false)
        }
    }

    fun playMovie(movie: VodMovieEntity, shouldResume: Boolean) {
        _uiState.update { it.copy(
            activePlayback = null,
            movieStartOverride = null
        ) }
        // Cleared so that series "next episode" logic does not pick up detail from an earlier
        // series.
        currentSeries = null

        // Resume only applies after more than 10 seconds of progress. For example, 8000 ms of
        // progress starts from 0.
        val startPos = if (shouldResume && movie.watchProgressMs > 10000L) movie.watchProgressMs else 0L
        val playbackRequest = PlaybackRequest(
            id = movie.uid,
            title = if (movie.cleanTitle.isBlank()) movie.name else movie.cleanTitle,
            subtitle = listOfNotNull(
                movie.year.takeIf { !it.isBlank() },
                movie.genres.takeIf { !it.isBlank() }
            ).joinToString(" • "),
            streamUrl = movie.streamUrl,
            artworkUrl = movie.posterUrl,
            logoUrl = movie.clearLogoUrl,
            backdropUrl = movie.backdropUrl,
            isLive = false,
            startPositionMs = startPos,
            playlistId = movie.playlistId,
            contentType = MediaKind.VOD
        )
        play(playbackRequest)
    }

    suspend fun applyAccountDisabledState(playlist: PlaylistEntity, isDisabled: Boolean, warningMessage: String) {
        val profileKey = repository.cloudClient.deriveAccountProfileKey(playlist)
        preferences.setAccountDisabledState(profileKey, isDisabled)
        if (isDisabled) {
            resetSession()
            // A blank warning message is replaced by the default support link.
            _uiState.update {
                it.copy(
                    isLivePlayerOpen = false,
                    isPreviewPlayback = false,
                    isAccountDisabledLocked = true,
                    accountDisabledLink = if (warningMessage.isBlank()) "https://support.example" else warningMessage
                )
            }
        } else if (_uiState.value.isAccountDisabledLocked) {
            _uiState.update {
                it.copy(isAccountDisabledLocked = false)
            }
        }
    }

    fun playNextContent() {
        // Without active playback, "next" only has a meaning on the LIVE_TV screen, where it moves
        // up one channel.
        val currentPlayback = _uiState.value.activePlayback ?: run {
            if (_uiState.value.currentDestination == AppScreen.LIVE_TV) {
                switchChannelBy(1)
            }
            return
        }

        if (currentPlayback.isLive && !currentPlayback.isCatchup) {
            switchChannelBy(1)
        } else if (currentPlayback.isCatchup) {
            // Catchup ids carry the channel uid and the programme start time
            val baseId = currentPlayback.id.substringBefore("_catchup_")
            // "ch7_catchup_3600" gives baseId "ch7" and startEpoch 3600. A non-numeric suffix
            // gives null, and then nothing is played.
            val startEpoch = currentPlayback.id.substringAfter("_catchup_").toLongOrNull()
            // The channel is looked up in the visible list first, then the cached list, then all
            // channels.
            val channel = _uiState.value.liveChannels.find { it.uid == baseId }
                ?: liveChannels.find { it.uid == baseId }
                ?: _uiState.value.allLiveChannels.find { it.uid == baseId }
            if (channel != null && startEpoch != null) {
                // Channels without an EPG id are looked up under "xtream_<streamId>".
                val epgKey = channel.epgChannelId.ifBlank { "xtream_${channel.streamId}" }
                val programs = (_uiState.value.epgByChannelId[channel.epgChannelId]
                    ?: _uiState.value.epgByChannelId[epgKey])
                    ?.sortedWith { a, b -> a.startEpochSec.compareTo(b.startEpochSec) } ?: emptyList()
                val now = System.currentTimeMillis() / 1000
                // The next programme must start after the current one and must already have
                // started, since catchup only covers the past. If there is none, playback switches
                // to the live stream.
                val nextProgram = programs.find { it.startEpochSec > startEpoch && it.startEpochSec <= now }
                if (nextProgram != null) {
                    playCatchupProgram(channel, nextProgram)
                } else {
                    playLiveChannel(channel, true)
                }
            }
        } else if (currentPlayback.contentType == MediaKind.SERIES) {
            viewModelScope.launch {
                val detail = currentSeries?.takeIf { it.series.seriesId == currentPlayback.seriesId }
                    ?: _uiState.value.activeSeriesDetail?.takeIf { it.series.seriesId == currentPlayback.seriesId }
                    ?: return@launch

                // Only the episode from the returned pair is used.
                val (_, nextEp) = findNextEpisode(detail, currentPlayback.seasonNumber, currentPlayback.episodeNumber)

                if (nextEp != null) {
                    updatePlayerSettings()
                    playEpisode(detail.series, nextEp, autoPlay = false)
                } else {
                    stopPlayback()
                }
            }
        } else if (currentPlayback.contentType == MediaKind.VOD) {
            // Falls back to featured movies when the full list is empty.
            val allMovies = _uiState.value.movies.ifEmpty { _uiState.value.featuredMovies }
            val availableMovies = allMovies.filterNot { movie ->
                _uiState.value.isTargetHidden(MediaControlTargetType.MOVIE, movie.streamId)
            }
            val currentIndex = availableMovies.indexOfFirst { it.uid == currentPlayback.id }

            if (availableMovies.size > 1 && currentIndex >= 0) {
                // Wraps around after the last movie: with 3 movies, index 2 goes to 0. Nothing
                // happens with a single movie or when the current one is not in the list.
                val nextIndex = (currentIndex + 1) % availableMovies.size
                val nextMovie = availableMovies[nextIndex]
                showCallbackDialog(_uiState.value.isMovieRestricted(nextMovie), nextMovie.cleanTitle.ifBlank { nextMovie.name }) {
                    playMovie(nextMovie, shouldResume = false)
                }
            }
        }
    }

    fun resolveStreamUrl(playlistId: Long, context: String, url: String) {
        // Cancelling the previous job keeps only the latest resolve request running.
        liveState?.cancel()
        liveState = viewModelScope.launch {
            repository.resolveStreamUrl(url, context, playlistId)
        }
    }

    fun playCurrentEpisode() {
        val currentPlayback = _uiState.value.activePlayback
        if (currentPlayback != null && currentPlayback.contentType == MediaKind.SERIES) {
            // currentSeries is used as is. Only the fallback activeSeriesDetail is checked against
            // the playing seriesId.
            var detail: SeriesDetailData? = currentSeries
            if (detail == null) {
                val activeDetail = _uiState.value.activeSeriesDetail
                detail = if (activeDetail != null && activeDetail.series.seriesId == currentPlayback.seriesId) activeDetail else null
                if (detail == null) {
                    return
                }
            }
            val nextEp = findNextEpisode(detail, currentPlayback.seasonNumber, currentPlayback.episodeNumber).second as EpisodeItem?
            if (nextEp != null) {
                updatePlayerSettings()
                playEpisode(detail.series, nextEp, autoPlay = false)
                return
            }
            stopPlayback()
        }
    }

    fun resolveFallbackStreamUrl(playlistId: Long, context: String, url: String) {
        fallbackStreamJob?.cancel()
        fallbackStreamJob = viewModelScope.launch {
            repository.resolveFallbackStreamUrl(url, context, playlistId)
        }
    }

}
