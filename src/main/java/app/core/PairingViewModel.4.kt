package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.selsara.app.MainActivity
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.LiveSportMatchItem
import com.selsara.app.data.repository.IptvRepository
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PairingViewModel(
    private val app: SelsaRaApplication,
    val repository: IptvRepository,
    private val player: ExoPlayer,
    private val playerController: PlayerController,
    private val dataSourceFactory: DefaultHttpDataSource.Factory,
    private val scope: CoroutineScope,
    isTvDevice: Boolean
) : ViewModel() {

    private val _uiState = MutableStateFlow(AppUiState(isTvDevice = isTvDevice))
    private val knownKeys = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

    private var cacheTtlSeconds: Int = 0
    @Volatile
    private var currentPlaylistId: Long = -1L
    @Volatile
    private var liveChannels: List<LiveChannelEntity> = emptyList()
    @Volatile
    private var currentCategory: String? = null
    private val cacheMap: ConcurrentHashMap<String, List<LiveChannelEntity>> = ConcurrentHashMap()
    private var movieLimit: Int = 0
    private var refreshTimeoutSec: Int = 0
    private var cachedSessionKey: String? = null
    private var pendingDialog: (() -> Unit)? = null
    private var isPlaybackActive: Boolean = false
    private var categoryJob: Job? = null
    private var epgJob: Job? = null
    private var liveJob: Job? = null
    private var catchupJob: Job? = null
    private var fallbackStreamJob: Job? = null
    private var deleteJob: Job? = null
    private var lastDeletedAtEpochSec: Long = 0L
    private var playbackJob: Job? = null
    private var syncJob: Job? = null
    private val channelCache: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    private fun playAlarmTone() {
        try {
            // Volume is on ToneGenerator's 0..100 scale. The constructor can throw, and any
            // failure is ignored.
            val tone = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 85)
            tone.startTone(ToneGenerator.TONE_PROP_BEEP2, 260)
            viewModelScope.launch {
                // Waits well past the 260 ms beep before releasing, so the tone is not cut off.
                delay(1400)
                tone.release()
            }
        } catch (_: Throwable) {
        }
    }

    // Asks the cloud whether the active playlist was deleted or disabled remotely.
    private suspend fun checkInstantDisableStatus() {
        val playlist = _uiState.value.activePlaylist
        // Demo playlists are never checked, and no check runs while a sync is in progress.
        if (playlist == null || playlist.type == PlaylistType.DEMO || _uiState.value.isSyncing) return

        // A failed call or a null directive leaves the state as it is.
        val directive = runCatching {
            repository.cloudClient.checkInstantDisableStatus(playlist)
        }.getOrNull() ?: return

        if (directive.status == "deleted") {
            val lastSyncedAt = playlist.lastSyncedAt
            // Older entries store milliseconds, the server sends seconds.
            val lastSyncedSec = if (lastSyncedAt > 1000000000000L) lastSyncedAt / 1000L else lastSyncedAt
            // Acts only on a deletion newer than both the last one handled and the last sync. For
            // example, a lastSyncedAt of 5000000000000 ms becomes 5000000000 s, so a deletedAt of
            // 4999999999 is ignored.
            if (directive.deletedAt > maxOf(lastDeletedAtEpochSec, lastSyncedSec)) {
                // Recorded before the reset, so a repeated directive with the same deletedAt never
                // deletes twice. The return also skips the disabled-state update.
                lastDeletedAtEpochSec = directive.deletedAt
                resetSession()
                repository.deletePlaylist(playlist.id)
                return
            }
        }
        applyAccountDisabledState(playlist, directive.isDisabled, directive.supportUrl)
    }

    private fun showVerificationNotification(code: String, digits: List<Int>) {
        val isTv = _uiState.value.isTvDevice
        // Only digits[0] and digits[1] are shown, so fewer than two means nothing to show. TV
        // devices get no notification.
        if (isTv || digits.size < 2) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13, posting needs the runtime permission. Without it the code returns
            // silently.
            if (ContextCompat.checkSelfPermission(app, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        val notificationManager = try {
            app.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        } catch (_: Throwable) {
            null
        } ?: return

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Channels exist only from Android O. Creating an existing channel again does not
                // change its importance.
                val channel = NotificationChannel(
                    "selsara_web_verify",
                    "TiviMates Security Verification",
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    description = "Displays 2-digit security verification numbers when managing playlists in browser"
                    enableVibration(true)
                }
                notificationManager.createNotificationChannel(channel)
            }

            val intent = Intent(app, MainActivity::class.java).apply {
                // Brings an existing MainActivity to the front instead of stacking a new one.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent. FLAG_IMMUTABLE is
            // required when targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                app,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val digitsStr = "${digits[0]}   •   ${digits[1]}"
            val builder = NotificationCompat.Builder(app, "selsara_web_verify")
                .setSmallIcon(com.selsara.app.R.mipmap.ic_launcher)
                .setContentTitle("TiviMates Verification:  $digitsStr")
                .setContentText("Enter ${digits[0]} and ${digits[1]} in your browser (Code: $code)")
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(
                        "Verification Numbers:  ${digits[0]}  and  ${digits[1]}\n" +
                        "Enter both numbers on the TiviMates Web Portal to authorize playlist management."
                    )
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)

            val notification: Notification = builder.build()
            // A fixed id means a newer code replaces the previous notification rather than adding
            // one.
            notificationManager.notify(4207, notification)
        } catch (_: Throwable) {
        }
    }

    private fun restartSync(delayMillis: Long) {
        val playlist = _uiState.value.activePlaylist ?: return
        val playlistId = playlist.id
        // Playlists with an id of zero or less are never synced.
        if (playlistId <= 0L) return
        // Each call cancels the pending sync and restarts the delay, so only the last call in a
        // burst syncs.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            delay(delayMillis)
            repository.syncPlaylist(playlistId)
        }
    }

    fun resetPlaylistState() {
        _uiState.update { it.copy(playlistNotice = null) }
    }

    fun loadCategoryItems(categoryId: String) {
        val active = _uiState.value.activePlaylist ?: return

        val playlistId = active.id

        cacheTtlSeconds = 300
        var cachedList: List<LiveChannelEntity>? = null
        val query = _uiState.value.liveFilterQuery.trim()

        // The cache is used only when no filter query is set. Any query goes straight to
        // resolveStreamUrl.
        if (query.isEmpty()) {
            if (categoryId == "FAVORITES") {
                cachedList = _uiState.value.favoriteChannels
            } else if (categoryId == "RECENT") {
                cachedList = _uiState.value.recentChannels
            } else {
                // Cached data counts only when it belongs to the active playlist.
                if (categoryId == "ALL" && currentPlaylistId == playlistId && liveChannels.isNotEmpty()) {
                    // cacheTtlSeconds serves here as an item cap, so at most 300 channels come
                    // from the cache.
                    cachedList = liveChannels.take(cacheTtlSeconds)
                } else if (currentPlaylistId == playlistId && cacheMap.isNotEmpty()) {
                    // An unknown category yields an empty non-null list, which replaces the shown
                    // channels.
                    val catItems = cacheMap[categoryId] ?: emptyList()
                    cachedList = catItems.take(cacheTtlSeconds)
                }
            }
        }

        _uiState.update { it ->
            it.copy(
                selectedLiveCategoryId = categoryId,
                filteredLiveChannels = if (cachedList == null) {
                    // With no cached list, re-selecting the same category keeps what is shown,
                    // while a new category starts empty until resolveStreamUrl fills it.
                    if (it.selectedLiveCategoryId.equals(categoryId)) it.filteredLiveChannels else emptyList()
                } else cachedList
            )
        }

        resolveStreamUrl(playlistId, categoryId, query)
    }

    fun clearSelection() {
        _uiState.update { it.copy(selectedItem = null) }
    }

    fun selectMovieCategory(categoryId: String) {
        val state = _uiState.value
        val playlist = state.activePlaylist ?: return
        val playlistId = playlist.id

        refreshTimeoutSec = 240
        _uiState.update {
            it.copy(
                selectedMovieCategoryId = categoryId,
                selectedMovieGenre = CinemaGenre.ALL,
                filteredMovies = null
            )
        }

        resolveFallbackStreamUrl(playlistId, categoryId, _uiState.value.seriesFilterQuery)
    }

    fun clearPendingDialog() {
        pendingDialog = null
        _uiState.update { it.copy(accessPromptTitle = null) }
    }

    fun selectSeriesCategory(categoryId: String) {
        val state = _uiState.value
        val playlist = state.activePlaylist ?: return
        val playlistId = playlist.id

        movieLimit = 240
        _uiState.update {
            it.copy(
                selectedSeriesCategoryId = categoryId,
                selectedSeriesGenre = CinemaGenre.ALL,
                filteredSeries = null
            )
        }

        loadStream(playlistId, categoryId, _uiState.value.vodFilterQuery)
    }

    fun playLiveChannel(index: Int) {
        // An index outside the slots is ignored.
        val channel = _uiState.value.multiViewSlots.getOrNull(index) ?: return
        // All players are released before the slot plays, so only one stream stays active.
        playerController.releaseAll()
        playLiveChannel(channel = channel, lightweightSurface = true)
    }

    fun setAspectRatioImpl(mode: AspectRatioMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(aspectRatioMode = mode)) }
            updatePlayerSettings()
        }
    }

    fun setGridColumnsImpl(columns: Int) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(vodGridColumns = columns)) }
            updatePlayerSettings()
        }
    }

    // Persists the current player settings of the active playlist.
    fun updatePlayerSettings() {
        val playlist = _uiState.value.activePlaylist
        // Demo playlists are never persisted.
        if (playlist == null || playlist.type == PlaylistType.DEMO) return
        playbackJob?.cancel()
        val settings = _uiState.value.settings
        // Runs on the injected scope, not viewModelScope, so clearing this ViewModel does not
        // cancel the save.
        scope.launch {
            repository.updatePlaylistSettings(playlist.copy(settings = settings))
        }
    }

    fun setAudioSoundModeImpl(mode: AudioSoundMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(audioSound = mode)) }
            updatePlayerSettings()
        }
    }

    fun setStreamQualityMode(mode: Int) {
        // Modes outside 0..3 change neither the state nor the player.
        if (mode !in 0..3) return
        _uiState.update { it.copy(selectedQualityIdx = mode) }
        playerController.setActivePlayer(mode)
    }

    fun setBufferProfileImpl(profile: BufferProfile) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(bufferProfile = profile)) }
            updatePlayerSettings()
        }
    }

    fun setPlayerEngineImpl(mode: PlayerEngineMode) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(playerEngine = mode)) }
            updatePlayerSettings()
        }
    }

    // Runs the action at once when nothing is locked, else asks for the unlock code first.
    fun requestUnlock(isLocked: Boolean, title: String, onUnlocked: () -> Unit) {
        if (!isLocked) {
            onUnlocked()
            return
        }
        // Only one action is held. A second locked request replaces the first, and
        // clearPendingDialog drops it.
        pendingDialog = onUnlocked
        _uiState.update {
            it.copy(accessPromptTitle = AccessPrompt(title, AccessDialogType.UNLOCK_ACCESS, "", null))
        }
    }

    fun setLivePanelVisible(visible: Boolean) {
        _uiState.update { it.copy(livePanelVisible = visible) }
    }

    fun openSportMatchReminder(alarmId: Long, targetStreamId: String) {
        if (targetStreamId.startsWith("SPORT_MATCH|")) {
            // If the payload cannot be decoded, nothing happens and no reminder is removed.
            val fromMatch = LiveSportMatchItem.decodeAlarmStreamPayload(targetStreamId)
            if (fromMatch != null) {
                val publicMatch = _uiState.value.liveHub.matches.firstOrNull { m -> m.reminderKey() == fromMatch.reminderKey() }
                // A match from the live hub with the same reminderKey takes precedence over the
                // decoded copy.
                val injected = publicMatch ?: fromMatch
                loadSportMatchStreams(injected)
                return
            }
        } else if (alarmId > 0 && !targetStreamId.isBlank()) {
            viewModelScope.launch {
                repository.removeReminder(alarmId, targetStreamId)
            }
        }
    }

    fun setSubtitlesEnabledImpl(enabled: Boolean) {
        viewModelScope.launch {
            _uiState.update { it.copy(settings = it.settings.copy(subtitlesEnabled = enabled)) }
            updatePlayerSettings()
        }
    }

}
