package app.core

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LiveSportMatchItem
import java.util.HashSet
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Members used here and declared elsewhere in the class:
//   fun updatePlayerSettings()
//   fun showCallbackDialog(isVisible: Boolean, title: String, onResult: ClickHandler)
//   fun showToast(message: String)
//   fun playLiveChannel(channel: LiveChannelEntity, restart: Boolean)
//   fun playLiveChannelNow(channel: LiveChannelEntity)
//   fun resolveStreamUrl(playlistId: Long, streamId: String, title: String)
class PairingViewModel(
    private val app: SelsaRaApplication,
    private val preferences: PreferencesManager,
    private val player: PlayerController,
    private val multiView: MultiViewController,
    private val scope: CoroutineScope,
    private val isRemoteTv: Boolean
) : BaseViewModel(), ContentActions {

    private val _uiState = MutableStateFlow(SelsaRaUiState(isTvDevice = isRemoteTv))
    val uiState: StateFlow<SelsaRaUiState> = _uiState

    private val _showPinPrompt = MutableStateFlow(false)
    val showPinPrompt: StateFlow<Boolean> = _showPinPrompt

    private val _activePlaylist = MutableStateFlow<PlaylistEntity?>(null)

    @Volatile
    private var currentPlaylistId = 0L

    /**
     * 24 * 60 * 60 = 86400 seconds, one day.
     */
    private var cacheTimeoutSec = 24 * 60 * 60

    private var categoryJob: Job? = null
    private var liveJob: Job? = null
    private var seriesJob: Job? = null
    private var vodCategoryJob: Job? = null
    private var seriesCategoryJob: Job? = null
    private var deleteJob: Job? = null

    private val deletedMediaControls = HashSet<String>()

    @Volatile
    private var allLiveChannelsCache: List<LiveChannelEntity>? = null

    // ── Reminders ────────────────────────────────────────────────────────

    fun toggleSportReminder(match: LiveSportMatchItem) {
        // Live or finished matches open their streams instead of toggling a reminder.
        if (match.isLive || match.isFinished) {
            loadSportMatchStreams(match)
            return
        }
        val key = match.reminderKey()
        val current = _uiState.value.reminders.toMutableMap()
        // An existing reminder is removed, so a second call undoes the first.
        if (current.containsKey(key)) {
            current.remove(key)
            EpgReminderScheduler.cancelReminder(app, key)
            EpgReminderScheduler.saveReminders(app, current.values)
            _uiState.update { it.copy(reminders = current) }
            showToast("Notification cancelled • ${match.homeTeam} vs ${match.awayTeam}")
            return
        }

        val startSec = match.parseKickoffEpochSec(System.currentTimeMillis() / 1000)
        // With no active playlist the reminder is filed under playlist id 1.
        val activePlaylistId = _uiState.value.activePlaylist?.id ?: 1L
        val league = match.competition.ifBlank { match.sport.uppercase(Locale.US) }
        val streamUrl = match.encodeAlarmStreamPayload()
        val reminder = EpgProgramReminder(
            id = key,
            playlistId = activePlaylistId,
            channelUid = key,
            streamUrl = streamUrl,
            channelName = league,
            streamIcon = match.competitionLogo.ifBlank { match.homeLogo },
            title = "${match.homeTeam} vs ${match.awayTeam}",
            startSec = startSec,
            endSec = startSec + (3 * 3600)
        )

        deletedMediaControls.remove(key)
        current[key] = reminder
        // The full map, including the new reminder, is saved before the alarm is scheduled.
        EpgReminderScheduler.saveReminders(app, current.values)
        EpgReminderScheduler.scheduleReminder(app, reminder)
        _uiState.update { it.copy(reminders = current) }
        // Uses the match's own local kickoff text, falling back to formatting startSec when that
        // text is blank.
        val timeStr = match.formattedLocalKickoff().ifBlank { formatClockTime(startSec) }
        showToast("Notification set ($timeStr) • ${match.homeTeam} vs ${match.awayTeam}")
    }

    fun loadMovieDetails(movie: VodMovieEntity) {
        _uiState.update {
            // The spinner shows only for movies not yet enriched; an enriched movie displays at
            // once.
            it.copy(
                selectedMovie = movie,
                movieLoading = !movie.tmdbEnriched
            )
        }
        viewModelScope.launch {
            // The detail fetch is launched on the shared scope and never joined. The category list
            // below loads at the same time, and either state update may land first.
            scope.launch(Dispatchers.IO) {
                val detail = app.repository.getVodByStreamId(movie.streamId)
                detail?.let {
                    _uiState.update { state ->
                        state.copy(
                            selectedMovie = it,
                            movieLoading = !it.tmdbEnriched
                        )
                    }
                }
            }.let {
                val movies = withContext(Dispatchers.IO) {
                    app.repository.getMovies(movie.categoryId)
                }
                _uiState.update { it.copy(movies = movies) }
            }
        }
    }

    fun searchChannels(query: String) {
        val pid = _uiState.value.activePlaylist?.id ?: return
        cacheTimeoutSec = 300 // 5 minutes
        _uiState.update { it.copy(searchQuery = query) }
        resolveStreamUrl(
            pid,
            _uiState.value.selectedLiveCategoryId,
            query
        )
    }

    fun updateMovieState(movie: VodMovieEntity) {
        val state = _uiState.value
        val existing: UserMediaControlEntity? =
            state.findUserMediaControl(MediaControlTargetType.MOVIE, movie.streamId)
        _uiState.update { s ->
            s.copy(
                movieMenu = LongPressMenuTarget(
                    playlistId = movie.playlistId,
                    targetType = MediaControlTargetType.MOVIE,
                    streamId = movie.streamId,
                    title = movie.cleanTitle.ifBlank { movie.name },
                    category = movie.categoryName,
                    poster = movie.posterUrl,
                    isFav = movie.isFavorite,
                    isPinned = existing?.isPinnedToHome == true,
                    isLocked = state.isRestricted(MediaControlTargetType.MOVIE, movie.streamId, movie.isAdult),
                    isHidden = existing?.isHidden == true,
                    canPlayDirectly = true,
                    canResumeDirectly = movie.watchProgressMs > 0,
                    movie = movie
                )
            )
        }
    }

    fun searchAll(query: String) {
        // The previous search is cancelled first, so a slower earlier query cannot overwrite newer
        // results.
        deleteJob?.cancel()
        // Queries under two non-blank characters clear the search instead of querying.
        if (query.trim().length < 2) {
            _uiState.update { it.copy(searchState = SearchState(query = query, isActive = false)) }
            return
        }
        _uiState.update { it.copy(searchState = it.searchState.copy(query = query, isActive = true)) }

        deleteJob = viewModelScope.launch {
            val (ch, mv, sr) = app.repository.searchMediaUnified(query)
            // Each search replaces all result lists and always empties epgPrograms.
            _uiState.update {
                it.copy(
                    searchState = it.searchState.copy(
                        channels = ch, movies = mv, series = sr, epgPrograms = emptyList(), isActive = true
                    )
                )
            }
        }
    }

    fun toggleMovieFavorite(movie: VodMovieEntity) {
        val locked = _uiState.value.isMovieRestricted(movie)
        val name = movie.cleanTitle.ifBlank { movie.name }
        showCallbackDialog(
            locked,
            name,
            MovieActionCallback(this, movie, 0)
        )
    }

    fun switchChannelBy(direction: Int) {
        val rawChannels = _uiState.value.liveChannels
        // An empty category list falls back to every live channel, so zapping still works when no
        // category is loaded.
        val all = rawChannels.ifEmpty { _uiState.value.allLiveChannels }
        val channels = all.filterNot { channel ->
            _uiState.value.isMediaHidden(MediaControlTargetType.LIVE_CHANNEL, channel.streamId) ||
                _uiState.value.isChannelRestricted(channel)
        }
        if (channels.isEmpty()) return
        val current = _uiState.value.selectedLiveChannel
        val currentIdx = channels.indexOfFirst { it.uid == current?.uid }
        // If the playing channel is not in the filtered list (hidden, locked or from another
        // category), stepping starts from index 0. So +1 lands on index 1, not 0.
        val baseIdx = if (currentIdx >= 0) currentIdx else 0
        // Kotlin's % keeps the sign of the dividend, so the extra "+ size" and second % make the
        // index wrap both ways. With 5 channels, index 0 and direction -1 give ((−1 % 5) + 5) % 5
        // = 4.
        val nextIdx = ((baseIdx + direction) % channels.size + channels.size) % channels.size
        // TV devices switch at once; elsewhere the stream is restarted only while in fullscreen.
        if (_uiState.value.isTvDevice) {
            playLiveChannelNow(channels[nextIdx])
        } else {
            playLiveChannel(
                channels[nextIdx],
                restart = _uiState.value.isLiveFullscreen
            )
        }
    }

    // ─── Playlist Management ─────────────────────────────────────────────────

    fun selectPlaylist(playlist: PlaylistEntity) {
        _activePlaylist.value = playlist
        // Demo playlists become active but never start a sync.
        if (playlist.type == PlaylistType.DEMO) return
        // The PIN is read once here; a later PIN change does not reach this running sync.
        val pin = _uiState.value.settings.parentalPin
        scope.launch {
            syncLoop(playlist.id, pin)
        }
    }

    fun requestPinPrompt() {
        // No prompt is raised while the PIN is already unlocked.
        if (_uiState.value.isPinUnlocked) return
        _showPinPrompt.value = true
    }

    // ─── Cleanup ─────────────────────────────────────────────────────────────

    override fun onCleared() {
        updatePlayerSettings()
        val multiViewScope = multiView.scope
        // Off the main thread the release is launched on the controller's own scope instead of
        // running inline. That scope is cancelled only as the launched block's last step, after
        // every slot is released.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            multiView.isReleased = true
            for (i in 0 until 4) {
                multiView.releaseSlot(i)
            }
            multiView.clearSlots()
            multiViewScope.cancel()
        } else {
            multiViewScope.launch {
                multiView.isReleased = true
                for (i in 0 until 4) {
                    multiView.releaseSlot(i)
                }
                multiView.clearSlots()
                multiViewScope.cancel()
            }
        }
        val playerFlow = player.exoPlayerFlow
        val playerScope = player.scope
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The isReleased flag makes a repeated call skip the whole release block.
            if (!player.isReleased) {
                player.isReleased = true
                player.progressJob?.cancel()
                playerScope.cancel()
                val exoPlayer: ExoPlayer? = playerFlow.value
                if (exoPlayer != null) {
                    // A throw from removeListener, stop or release is swallowed, so the tracker
                    // stop and the clearing of the flow and stream below still run.
                    runCatching {
                        exoPlayer.removeListener(player.playerListener)
                        exoPlayer.stop()
                        exoPlayer.release()
                    }
                }
                player.positionTracker.stop()
                playerFlow.value = null
                player.currentStream = null
            }
        } else {
            // Cancelling playerScope inside this coroutine does not stop it. Cancellation only
            // takes effect at a suspension point, and none of the steps below suspend, so the
            // release still runs to the end.
            playerScope.launch {
                if (!player.isReleased) {
                    player.isReleased = true
                    player.progressJob?.cancel()
                    playerScope.cancel()
                    val exoPlayer: ExoPlayer? = playerFlow.value
                    if (exoPlayer != null) {
                        runCatching {
                            exoPlayer.removeListener(player.playerListener)
                            exoPlayer.stop()
                            exoPlayer.release()
                        }
                    }
                    player.positionTracker.stop()
                    playerFlow.value = null
                    player.currentStream = null
                }
            }
        }
        // The shared scope is cancelled last. The multi-view and player releases above were
        // launched on their own scopes, so this does not stop them.
        scope.cancel()
    }

    // ─── Series Detail ────────────────────────────────────────────────────────

    fun loadSeriesDetail(series: SeriesEntity) {
        val pid = _uiState.value.activePlaylist?.id ?: return
        _uiState.update {
            it.copy(
                activeSeriesDetail = SeriesDetailData(series = series),
                selectedSeasonNumber = 1,
                isSeriesDetailLoading = true
            )
        }
        viewModelScope.launch {
            val freshSeries = withContext(Dispatchers.IO) {
                app.repository.getSeries(series.seriesId)
            }
            // Episodes load while the category list below is fetched.
            val episodesDeferred = async(Dispatchers.IO) {
                app.repository.getSeriesEpisodes(series.seriesId)
            }
            // The category comes from the fresh record, or from the passed series when the record
            // is missing. An empty id skips the category query.
            val cat = freshSeries?.categoryId ?: series.categoryId
            val seriesList = if (cat.isEmpty()) emptyList() else withContext(Dispatchers.IO) {
                app.repository.getAllSeriesByCategory(cat)
            }
            // The episodes result is awaited only after the category list, so both requests are in
            // flight together.
            val episodes = episodesDeferred.await()
            _uiState.update {
                it.copy(
                    activeSeriesDetail = SeriesDetailData(
                        series = freshSeries ?: series,
                        categorySeries = seriesList,
                        episodes = episodes
                    ),
                    isSeriesDetailLoading = false
                )
            }
        }
    }

    fun updateSeriesState(series: SeriesEntity) {
        val state = _uiState.value
        val existing: UserMediaControlEntity? =
            state.findUserMediaControl(MediaControlTargetType.SERIES, series.seriesId)
        _uiState.update { s ->
            s.copy(
                movieMenu = LongPressMenuTarget(
                    playlistId = series.playlistId,
                    targetType = MediaControlTargetType.SERIES,
                    streamId = series.seriesId,
                    title = series.cleanTitle.ifBlank { series.name },
                    category = series.categoryName,
                    poster = series.posterUrl,
                    isFav = series.isFavorite,
                    isPinned = existing?.isPinnedToHome == true,
                    isLocked = state.isRestricted(MediaControlTargetType.SERIES, series.seriesId, series.isAdult),
                    isHidden = existing?.isHidden == true,
                    canPlayDirectly = true,
                    series = series
                )
            )
        }
    }

    fun toggleSeriesFavorite(series: SeriesEntity) {
        val locked = _uiState.value.isSeriesRestricted(series)
        val name = series.cleanTitle.ifBlank { series.name }
        showCallbackDialog(
            locked,
            name,
            SeriesFavoriteToggleAction(this, series, 17)
        )
    }

    fun loadSportMatchStreams(match: LiveSportMatchItem) {
        val pid = _uiState.value.activePlaylist?.id ?: return
        // Any earlier stream load is cancelled so its result cannot replace this match's streams.
        seriesJob?.cancel()
        // Old streams are cleared right away, so the previous match's list never shows under this
        // one.
        _uiState.update {
            it.copy(sportFilter = SportMatchFilter(match = match, isLoading = true, streams = emptyList()))
        }
        val job = viewModelScope.launch {
            val streams = withContext(Dispatchers.IO) {
                app.repository.getSportMatchStreams(pid, match)
            }
            _uiState.update {
                it.copy(sportFilter = SportMatchFilter(match = match, isLoading = false, streams = streams))
            }
        }
        seriesJob = job
    }
}
