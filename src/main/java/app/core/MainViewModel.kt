package app.core

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.local.updateSubtitleFontSizeSp
import com.selsara.app.data.local.updateTunneledPlayback
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.model.WebPlaylistCommand
import com.selsara.app.data.remote.CloudSyncAndUpdateClient
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.HomeLiveHubClient
import com.selsara.app.data.remote.HomeLiveHubData
import com.selsara.app.data.remote.LiveSportMatchItem
import com.selsara.app.data.remote.checkInstantDisableStatus
import com.selsara.app.data.remote.downloadUpdateApk
import com.selsara.app.data.remote.fetchLiveHub
import app.core.loadMovieDetails as enrichMovieDetails
import com.selsara.app.data.remote.pullCloudBackup
import com.selsara.app.data.remote.sendUserHeartbeat
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.data.repository.applyAdminMultiPlaylistOverride
import com.selsara.app.data.repository.applyCloudProfileToPlaylist
import com.selsara.app.data.repository.applyBatchPlaylistAction
import com.selsara.app.data.repository.applyWebCategoryUpdates
import com.selsara.app.data.repository.pushAccountProfileToBunny
import com.selsara.app.data.repository.resolvePlaybackUrl
import com.selsara.app.qr.QrProfileParser
import com.selsara.app.qr.ScannedQrResult
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import com.selsara.app.data.model.HomeSectionId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A read-only view of a state flow; Java callers read the flow field. */
class Navigator<T>(@JvmField val flow: StateFlow<T>) : StateFlow<T> by flow

/**
 * The app's central view model: every screen and MainActivity drive it. It holds the UI state
 * and does each job through IptvRepository, PreferencesManager, the player and the cloud client.
 */
class MainViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val app: SelsaRaApplication = application as SelsaRaApplication
    @JvmField val appContext: Context = application.applicationContext
    @JvmField val repository: IptvRepository = IptvRepository(app.database.dao(), app)
    @JvmField val preferences: PreferencesManager = app.secondaryLazy.value as PreferencesManager
    // Background scope for syncs and saves that must outlive a screen; cancelled in onCleared.
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val player: PlayerController = PlayerController(app)
    @JvmField val playerController: MultiViewController = MultiViewController(app)
    @JvmField val casting: UpnpCastClient = UpnpCastClient(app)

    // TV when the UI mode is television, the device has leanback or Fire TV features, or no touchscreen
    @JvmField
    var isTvDevice: Boolean = run {
        val manager = app.getSystemService("uimode") as? UiModeManager
        val packageManager: PackageManager = app.packageManager
        manager != null && manager.currentModeType == 4 ||
            packageManager.hasSystemFeature("android.software.leanback") ||
            packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
            !packageManager.hasSystemFeature("android.hardware.touchscreen")
    }

    @JvmField
    val uiState: MutableStateFlow<SelsaRaUiState> = MutableStateFlow(
        SelsaRaUiState(
            false, isTvDevice, AppScreen.HOME, emptyList(), null, false, "", null, emptyList(), emptyMap(), 0, "ALL", "",
            emptyList(), emptyList(), emptyList(), emptyList(), null, false, emptyMap(), emptyMap(),
            null, null, emptyList(), emptyMap(), 0, "ALL", CinemaGenre.ALL, null, "", emptyList(), emptyList(),
            emptyList(), emptyList(), "", emptyList(), emptyList(), null, false, emptyList(), emptyMap(), 0, "ALL",
            CinemaGenre.ALL,
            null, "", emptyList(), emptyList(), emptyList(), emptyList(), "", emptyList(), emptyList(), null, 1, false,
            null, false, null, listOf<LiveChannelEntity?>(null, null, null, null), 0, 0L, "ALL", "", emptyList(),
            emptyList(), false,
            emptyMap(), emptyList(), null, null, null, false, SearchState(), PlayerSettings(), "2.1.3", null, null,
            false, emptyList(), "", null, null, null, false,
            IdleState, false, "", 1, 1, false, false, false, "", false, 0, "", null, 0,
            "https://whatsapp.vendor.example",
            false, HomeLiveHubData(), "all", emptyMap(), null
        )
    )
    /** The same flow under the private name some files use. */
    val _uiState: MutableStateFlow<SelsaRaUiState> get() = uiState
    @JvmField val eventChannel: Navigator<SelsaRaUiState> = Navigator(uiState)
    @JvmField val isQrScannerOpen = MutableStateFlow(false)
    /** Whether the QR scanner modal is open. */
    @JvmField val boolStateReader = Navigator(isQrScannerOpen)

    @Volatile @JvmField var currentPlaylistId: Long = 0L
    @Volatile @JvmField var currentCategory: String = ""
    @Volatile @JvmField var liveChannels: List<LiveChannelEntity> = emptyList()
    @Volatile @JvmField var isPlaybackActive: Boolean = false
    @JvmField var currentAction: String = ""
    @JvmField var lastPositionMs: Long = 0L
    @JvmField var currentSeries: SeriesDetailData? = null

    /** When ProgressSaver last queued the cloud profile push; it pushes at most once per 20 s. */
    @JvmField var lastDurationMs: Long = 0L
    @JvmField var cachedSessionKey: String? = null
    /** The playlist the expiry reminder was last worked out for (refreshExpiryReminders). */
    private var reminderLine: PlaylistEntity? = null
    @JvmField var pendingSessionKey: String? = null
    @JvmField var pendingUnlockAction: (() -> Unit)? = null
    @JvmField var pinCallback: (() -> Unit)? = null
    @JvmField var slotsReset: Boolean = false
    @JvmField var challengeShown: Boolean = false
    @JvmField var lastDeletedRenameAt: Long = 0L
    /** Epoch seconds of the last cloud deletion or override applied, so none is applied twice. */
    @JvmField var lastDeletedAt: Long = 0L
    /** Lets one TMDB enrichment run at a time. */
    @JvmField val repositoryGate: Mutex = Mutex()

    @JvmField var categoryJob: Job? = null
    @JvmField var epgJob: Job? = null
    @JvmField var syncJob: Job? = null
    @JvmField var episodeState: Job? = null
    @JvmField var refreshJob: Job? = null
    @JvmField var liveState: Job? = null
    @JvmField var catchupJob: Job? = null
    @JvmField var fallbackStreamJob: Job? = null
    @JvmField var deleteJob: Job? = null
    @JvmField var pairingJob: Job? = null
    @JvmField var searchJob: Job? = null
    @JvmField var cloudSyncJob: Job? = null
    @JvmField var homeRebuildJob: Job? = null
    @JvmField var profileSyncJob: Job? = null
    @JvmField var sportJob: Job? = null
    @JvmField var liveHubJob: Job? = null

    /** Live page limit, passed as the limit to the live channel queries. */
    @JvmField var cacheTimeoutSec: Int = 300
    @JvmField var channelLimit: Int = 240
    /** VOD page limit. */
    @JvmField var movieLimit: Int = 240
    /** Series page limit. */
    @JvmField var refreshTimeoutSec: Int = 240
    @JvmField val cacheMap: MutableMap<String, List<LiveChannelEntity>> = ConcurrentHashMap(48)
    @JvmField val channelCache: ConcurrentHashMap<String, List<LiveChannelEntity>> = ConcurrentHashMap()
    @JvmField val loadedPlaylistIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val completedRequestIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val demoPlaylistIds: ConcurrentHashMap.KeySetView<Long, Boolean> = ConcurrentHashMap.newKeySet()
    @JvmField val demoRenamedPlaylistIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val expirySyncRequestedIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val refreshedPlaylistIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val refreshingPlaylistIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()
    @JvmField val activeRequestIds: ConcurrentHashMap.KeySetView<String, Boolean> = ConcurrentHashMap.newKeySet()
    /** Last EPG fetch time per channel uid. */
    @JvmField val lastEpgFetchMs = ConcurrentHashMap<String, Long>()
    /** EPG reminder keys already fired. */
    @JvmField val deletedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Web command ids already applied. */
    @JvmField val consumedCommandIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    init {
        // Playlists and the active one drive the destination, the caches and the syncs.
        viewModelScope.launch {
            repository.observePlaylists().combine(repository.observeActivePlaylist()) { all, active -> all to active }
                .collect {
                    HomeStateUpdater(11, this@MainViewModel, it).invokeSuspend(Unit)
                    observePlaylistContent(it.second?.id ?: 0L)
                }
        }
        // The lock of an account the cloud disabled, as stored: it holds from the start, before the next status poll.
        viewModelScope.launch(block = PlaylistRefreshJob2.create(this, 0))
        // Settings: form factor, player settings, languages and the saved multi-view slots.
        viewModelScope.launch {
            preferences.settingsFlow.collect { HomeStateUpdater(12, this@MainViewModel, it).invokeSuspend(Unit) }
        }
        val reminders = EpgReminderScheduler.loadReminders(app)
        if (reminders.isNotEmpty()) {
            @Suppress("UNCHECKED_CAST")
            uiState.update { it.copy(epgReminders = reminders as Map<String, EpgProgramReminder>) }
        }
        followFiredEpgReminders()
        // The periodic jobs: instant-disable check, Live Hub/EPG refresh, stale sync, heartbeat,
        // the expiry gate and the reminder loop.
        for (task in intArrayOf(0, 2, 3, 4, 5, 8)) {
            viewModelScope.launch { PollingTask(this@MainViewModel, task).run(this) }
        }
        // Before the player retries the same URL, the provider's stalled connection is freed.
        player.suspendListener = { PollingTask(this, 1).run(viewModelScope, it) }
        // An episode played to its end is followed by the next one of its series (after the last, the player closes).
        player.sessionHandle = { playCurrentEpisode() }
        // The automatic update check, unless the setting turns it off.
        viewModelScope.launch {
            if (preferences.settingsFlow.first().autoCheckUpdates) SyncTask(4, null, false, this@MainViewModel).run(this)
        }
        // Every five minutes: the server codes refreshed, their hosts merged into the playlists, a reload on a change.
        viewModelScope.launch { SyncTask(3, null, false, this@MainViewModel).run(this) }
    }

    private var contentJob: Job? = null
    private var contentPlaylistId = 0L

    /**
     * Collects the active playlist's lists into the state (IptvSuspendAction cases 0-16: recent,
     * EPG window, featured movies and series, favourites, continue watching, controls, categories, counts); a
     * new active playlist restarts them.
     */
    private fun observePlaylistContent(playlistId: Long) {
        if (playlistId == contentPlaylistId && contentJob?.isActive == true) return
        contentPlaylistId = playlistId
        contentJob?.cancel()
        if (playlistId <= 0L) return
        contentJob = viewModelScope.launch {
            for (case in 0..16) launch { IptvSuspendAction(case, playlistId, this@MainViewModel)() }
        }
        // The Live TV, movie and series lists of the new playlist: each its chosen category and filter (as
        // PlaylistStreamCoroutine kind 2 loads them after these flows).
        loadChannels(playlistId, uiState.value.selectedLiveCategoryId, uiState.value.liveFilterQuery)
        loadVod(playlistId, uiState.value.selectedVodCategoryId, uiState.value.vodFilterQuery)
        loadSeries(playlistId, uiState.value.selectedSeriesCategoryId, uiState.value.seriesFilterQuery)
    }

    /** Shows a message for the user as a toast on whatever screen is up; on the main thread, as a toast asks. */
    fun search(message: String) {
        viewModelScope.launch { Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show() }
    }

    fun showMessage(text: String) = search(text)

    fun onRemovedFromContinueWatching(text: String) = search(text)

    fun clearError() {
        uiState.update { it.copy(errorBanner = null) }
    }

    fun clearErrorState() {
        // A pending app update takes priority: its dialog is shown and no refresh happens.
        if (uiState.value.availableUpdate != null) {
            uiState.update { it.copy(showUpdateDialog = true) }
            return
        }
        clearError()
    }

    /** Settings' "Check for Updates" (UpdateActionHandler kind 2): the update check, forced past a dismissed version. */
    fun refreshAll(force: Boolean) {
        viewModelScope.launch { SyncTask(4, null, force, this@MainViewModel).run(this) }
    }

    // ── Navigation and shell ─────────────────────────────────────────────

    fun navigateTo(targetScreen: HomeScreenTab) {
        // Captured before the destination changes so leaving MULTI_VIEW can still be detected
        // afterwards.
        val currentScreen = _uiState.value.currentDestination
        val goingToConfiguration = targetScreen == HomeScreenTab.SETTINGS || targetScreen == HomeScreenTab.ONBOARDING
        val goingToHome = targetScreen == HomeScreenTab.HOME

        // Each retry rebuilds the copy from a fresh read, so a concurrent update between read and
        // write is never overwritten; the same loop pattern is used for every state change below.
        while (true) {
        val update = _uiState.value
        // The expired-management flag survives only into SETTINGS or ONBOARDING; any other tab
        // clears it.
        val nextExpiredState  = if (goingToConfiguration) update.isManagingPlaylistsWhileExpired else false
        // Bumping the tickets makes each Home visit a distinct state even when Home is already
        // shown, so the shine and scroll-to-top run again.
        val nextHomeTicket    = if (goingToHome) update.homeShineTicket + 1 else update.homeShineTicket
        val nextHomeScroll    = if (goingToHome) update.homeScrollTopTicket + 1 else update.homeScrollTopTicket

        val updated = update.copy(
            currentDestination = targetScreen,
            homeShineTicket = nextHomeTicket,
            homeScrollTopTicket = nextHomeScroll,
            isManagingPlaylistsWhileExpired = nextExpiredState
        )
            if (_uiState.compareAndSet(update, updated)) break
        }

        if (goingToHome) {
            refreshHomeLiveHub()
        }

        // The destination is already written, but a locked expired subscription resets the session
        // and skips all player handling below.
        if (_uiState.value.isSubscriptionExpiredLocked && !goingToConfiguration) {
            resetSession()
            return
        }
        // Returns before the MULTI_VIEW release check, so going from MULTI_VIEW to MULTI_VIEW
        // never releases the pool.
        if (targetScreen == HomeScreenTab.MULTI_VIEW) {
            player.reset()
            while (true) {
                val update = _uiState.value
                val updated = update.copy(selectedLiveChannel = null, isPlayerFullscreen = false)
                if (_uiState.compareAndSet(update, updated)) break
            }
            openMultiView()
            return
        }
        // Leaving MULTI_VIEW frees its pooled players before the single player is reused.
        if (currentScreen == HomeScreenTab.MULTI_VIEW) {
            playerController.releaseAll()
        }
        when (targetScreen) {
            HomeScreenTab.LIVE_TV -> {
                // Playback is kept when re-entering LIVE_TV or while the standalone player is
                // showing.
                val shouldResetLiveTv = currentScreen != HomeScreenTab.LIVE_TV && !_uiState.value.showStandalonePlayer
                if (shouldResetLiveTv) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(
                            selectedLiveChannel = null
                        )
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
            }
            HomeScreenTab.EPG_GUIDE -> {
                if (!_uiState.value.showStandalonePlayer) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(selectedLiveChannel = null)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
                // With no active playlist the guide is not loaded.
                val activePlaylist = _uiState.value.activePlaylist ?: return
                val playlistId = activePlaylist.id
                viewModelScope.launch { loadGuideForPlaylist(playlistId) }
            }
            HomeScreenTab.ONBOARDING -> {
                resetSession()
                refresh()
            }
            else -> {
                if (!_uiState.value.showStandalonePlayer) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(selectedLiveChannel = null)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
            }
        }
    }

    fun navigate(screen: HomeScreenTab) = navigateTo(screen)

    fun openSearch() = navigateTo(HomeScreenTab.SEARCH)

    fun openSettings() = navigateTo(HomeScreenTab.SETTINGS)

    /** Opens the multi-view grid and reconciles its players with the slots. */
    fun openMultiView() {
        if (uiState.value.currentDestination != HomeScreenTab.MULTI_VIEW) {
            uiState.update { it.copy(currentDestination = HomeScreenTab.MULTI_VIEW) }
        }
        onSlotsChanged()
    }

    fun showPlaylistManager() {
        // Account sync starts before the session is reset, and only while the expiry reminder is
        // shown.
        if (_uiState.value.showExpiryReminderOverlay) {
            syncAccount()
        }
        resetSession()
        while (true) {
        val s = _uiState.value
        // The expired-management flag mirrors the current lock, the reminder overlay is dismissed,
        // and the jump ticket is bumped so the PLAYLISTS anchor is reached again even when
        // SETTINGS is already open.
        val u = s.copy(currentDestination = HomeScreenTab.SETTINGS, isPlayerFullscreen = false, isManagingPlaylistsWhileExpired = s.isSubscriptionExpiredLocked, showExpiryReminderOverlay = false, settingsEntryAnchor = "PLAYLISTS", settingsJumpTicket = s.settingsJumpTicket + 1)
        if (_uiState.compareAndSet(s, u)) break
    }
    }

    fun clearSettingsJump() {
        uiState.update { it.copy(settingsJumpSection = null) }
    }

    fun dismissLongPressMenu() {
        uiState.update { it.copy(longPressMenuTarget = null) }
    }

    fun openMobileCastModal() {
        uiState.update { it.copy(showMobileCastModal = true) }
        // The picker lists the renderers found and shows a spinner while it searches.
        viewModelScope.launch { casting.discover() }
    }

    fun dismissLanguageVariantModal() {
        uiState.update { it.copy(languageVariantModalState = null) }
    }

    fun openUpdateDialog() {
        uiState.update { it.copy(showUpdateDialog = true) }
    }

    fun dismissUpdateDialog() {
        val update = uiState.value.availableUpdate
        uiState.update { it.copy(showUpdateDialog = false) }
        // The dismissed version is stored so the dialog does not open again for it.
        if (update != null) {
            viewModelScope.launch { preferences.setDismissedUpdateVersion(update.versionCode) }
        }
    }

    fun openBrowser(url: String) {
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // Needed because the activity is started from the application context and not from
                // an activity. A failure such as having no browser is caught below and shown as an
                // error.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            app.startActivity(intent)
        }.onFailure { error ->
            uiState.update { it.copy(errorMessage = "Could not open browser: ${error.message}") }
        }
    }

    fun refresh() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadHomeContent(false)
        }
    }

    /** Reloads the Home rows of the active playlist: the live, movie and series lists. */
    suspend fun loadHomeContent(force: Boolean) {
        val active = uiState.value.activePlaylist ?: return
        if (force) syncPlaylist(active, true)
        loadChannels(active.id, uiState.value.selectedLiveCategoryId, uiState.value.liveFilterQuery)
        loadVod(active.id, uiState.value.selectedVodCategoryId, uiState.value.vodFilterQuery)
        loadSeries(active.id, uiState.value.selectedSeriesCategoryId, uiState.value.seriesFilterQuery)
    }

    /** Debounced rebuild of the Home rows built from the lists: For You and IMDb Top (forYouEnrichment). */
    fun scheduleHomeRebuild(delayMs: Long) {
        val playlistId = uiState.value.activePlaylist?.id ?: return
        homeRebuildJob?.cancel()
        homeRebuildJob = viewModelScope.launch { forYouEnrichment(delayMs, this@MainViewModel, playlistId) }
    }

    /** Restarts the debounced Home rebuild once a row's list is published (EpisodeSeriesFilter). */
    fun restartSync(delayMs: Long) = scheduleHomeRebuild(delayMs)

    /** Debounced sync of the active playlist. */
    fun scheduleRefresh(delayMillis: Long) {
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
            syncJob = null
        }
    }

    /**
     * Debounced push of the account profile (favourites, hidden, locks, PIN, languages) to the
     * cloud after a change; the cloud profile of each playlist is pulled once first.
     */
    fun scheduleProfilePush(delayMs: Long) {
        val playlist = _uiState.value.activePlaylist ?: return
        if (playlist.type == PlaylistType.DEMO) return
        // Only the latest push is kept, and earlier pending pushes are cancelled.
        profileSyncJob?.cancel()
        profileSyncJob = viewModelScope.launch(Dispatchers.IO) {
            delay(delayMs)
            // The cloud profile of each playlist is pulled once (ProfileSyncTask pulls, then pushes);
            // afterwards each change is pushed.
            if (!demoPlaylistIds.contains(playlist.id) && completedRequestIds.add(playlist.id)) {
                ProfileSyncTask(this@MainViewModel, playlist).run()
            } else {
                val settings = uiState.value.settings
                runCatching {
                    repository.pushAccountProfileToBunny(
                        playlist, settings.parentalPin, settings.defaultSubtitleLanguage, settings.defaultAudioLanguage
                    )
                }
            }
        }
    }

    fun resetPlaylistState() {
        player.reset()
        playerController.releaseAll()
        cacheMap.clear()
        liveChannels = emptyList()
        cacheTimeoutSec = 300
        movieLimit = 240
        refreshTimeoutSec = 240
        uiState.update {
            it.copy(
                selectedLiveChannel = null, activePlayback = null, showStandalonePlayer = false,
                selectedLiveCategoryId = "ALL", liveFilterQuery = "", selectedVodCategoryId = "ALL",
                vodFilterQuery = "", selectedSeriesCategoryId = "ALL", seriesFilterQuery = "",
                activeMovieDetail = null, activeSeriesDetail = null, longPressMenuTarget = null
            )
        }
    }

    /** Stops playback and clears the active selection and the cached session key. */
    fun resetSession() {
        cachedSessionKey = null
        player.stopPlayer()
        uiState.update {
            it.copy(
                selectedLiveChannel = null, isLiveFullscreen = false, activePlayback = null,
                showStandalonePlayer = false
            )
        }
    }

    fun onPlaylistLoaded() {
        uiState.update { it.copy(isPlaylistBootLoading = false, loadingPlaylistName = "", isInitialized = true) }
        // The loaded playlist's cloud profile is restored once (PlaylistSyncAction kind 7), then the
        // profile is pushed; like scheduleProfilePush's, a newer one replaces a pending one.
        profileSyncJob?.cancel()
        profileSyncJob = viewModelScope.launch(Dispatchers.IO) { runCatching { PlaylistSyncAction(1_500L, this@MainViewModel).invoke(this) } }
    }

    // ── Playlists, onboarding, pairing ───────────────────────────────────

    /** Makes the playlist active (after the PIN when it is locked): IptvSuspendAction 20. */
    fun selectPlaylist(playlist: PlaylistEntity) {
        showCallbackDialog(playlist.isLocked, playlist.name) {
            viewModelScope.launch { IptvSuspendAction(20, playlist.id, this@MainViewModel)() }
        }
    }

    /** Makes the playlist active (after the PIN when it is locked); its content then loads and syncs. */
    fun selectPlaylist(playlist: PlaylistEntity, categoryId: String, query: String) {
        showCallbackDialog(playlist.isLocked, playlist.name) {
            resetPlaylistState()
            viewModelScope.launch {
                repository.switchPlaylist(playlist.id)
                uiState.update {
                    it.copy(
                        currentDestination = HomeScreenTab.HOME, selectedLiveCategoryId = categoryId,
                        liveFilterQuery = query, homeShineTicket = it.homeShineTicket + 1,
                        homeScrollTopTicket = it.homeScrollTopTicket + 1
                    )
                }
            }
        }
    }

    /** Switches to the playlist, after the PIN when it is locked. */
    fun requestUnlock(playlistId: Long) {
        val playlist = uiState.value.playlists.firstOrNull { it.id == playlistId } ?: return
        selectPlaylist(playlist)
    }

    fun openPlaylist(playlistId: Long, categoryId: String, section: HomeScreenTab) {
        val playlist = uiState.value.playlists.firstOrNull { it.id == playlistId } ?: return
        if (uiState.value.activePlaylist?.id != playlistId) {
            showCallbackDialog(playlist.isLocked, playlist.name) {
                resetPlaylistState()
                viewModelScope.launch {
                    repository.switchPlaylist(playlist.id)
                    uiState.update { it.copy(selectedLiveCategoryId = categoryId, liveFilterQuery = "") }
                    navigateTo(section)
                }
            }
            return
        }
        navigateTo(section)
    }

    /** Runs an add-playlist job with the loading screen shown, then goes Home. */
    fun requestPlaylist(label: String, request: suspend () -> Any?) {
        uiState.update { it.copy(isPlaylistBootLoading = true, loadingPlaylistName = label, errorBanner = null) }
        viewModelScope.launch {
            try {
                request()
                navigateTo(HomeScreenTab.HOME)
                // The added playlist is loaded: later playlist emissions keep the screen on view.
                onPlaylistLoaded()
                enrichMetadata()
            } catch (e: Throwable) {
                uiState.update { it.copy(errorBanner = e.message ?: "Could not add $label") }
            } finally {
                uiState.update { it.copy(isPlaylistBootLoading = false, loadingPlaylistName = "") }
            }
        }
    }

    fun loadDemoShowcasePlaylist() {
        requestPlaylist("TiviMates 4K Showcase", ShowcaseRequest(this, null, 3))
    }

    /** Creates a pairing session with its QR code and polls it (the TV side). */
    fun startTvPairingSession() {
        pairingJob?.cancel()
        pairingJob = viewModelScope.launch { pair(null, false, this) }
    }

    fun openWebManagerInBrowser() {
        pairingJob?.cancel()
        pairingJob = viewModelScope.launch { pair(null, true, this) }
    }

    /**
     * The pairing session job (SuspendRetryContinuation re-enters it): creates the session and
     * polls it, for the web portal when [isWebPortal]. [deviceName] is the compiled form's first
     * argument; PairingCoroutine names the device itself.
     */
    suspend fun pair(deviceName: String?, isWebPortal: Boolean, scope: CoroutineScope?) {
        PairingCoroutine(this, isWebPortal).run(scope ?: viewModelScope)
    }

    fun startPairingSession() {
        val pairing = uiState.value.pairingSession
        // An existing pairing code is reused only while the job that created it is still running;
        // a blank code, a finished job or a blank URL falls through to creating a fresh session.
        if (pairing != null && !pairing.code.isBlank()) {
            val activeJob = pairingJob
            if (activeJob != null && activeJob.isActive) {
                val url = DnsBootstrapResolver.buildPairSessionUrl(pairing.code)
                if (!url.isBlank()) {
                    openBrowser(url)
                    return
                }
            }
        }
        openWebManagerInBrowser()
    }

    fun openQrCameraScanner() {
        isQrScannerOpen.value = true
    }

    fun handleScannedQr(result: ScannedQrResult) {
        // The scanner closes before any result is handled, including unrecognised ones.
        isQrScannerOpen.value = false
        when (result) {
            is ScannedQrResult.AddXtream -> {
                val name = result.name
                val serverUrl = result.serverUrl
                val username = result.username
                val password = result.password
                val streamFormat = result.streamFormat
                // A blank name only changes the request label. The repository still receives the
                // name as scanned.
                requestPlaylist(if (name.isBlank()) serverUrl else name) {
                    repository.addXtreamPlaylist(name, serverUrl, username, password, streamFormat)
                }
            }
            is ScannedQrResult.AddM3u -> {
                val name = result.name
                val m3uUrl = result.m3uUrl
                val epgUrl = result.epgUrl
                requestPlaylist(if (name.isBlank()) "M3U Playlist" else name) {
                    repository.addM3uPlaylist(name, m3uUrl, epgUrl)
                }
            }
            is ScannedQrResult.AddStalker -> {
                val name = result.name
                val portalUrl = result.portalUrl
                val macAddress = result.macAddress
                requestPlaylist(if (name.isBlank()) "Stalker Portal" else name) {
                    repository.addStalkerPlaylist(name, portalUrl, macAddress)
                }
            }
            is ScannedQrResult.PairRemoteTv -> {
                openBrowser(DnsBootstrapResolver.buildPairSessionUrl(result.code))
            }
            is ScannedQrResult.Unrecognized -> {
                uiState.update {
                    // Raw text is cut to 60 characters to keep the error message short.
                    it.copy(errorMessage = "Unrecognized QR format: " + result.rawText.take(60))
                }
            }
        }
    }

    fun submitLinkKey(linkKeyInput: String) {
        val linkKey = linkKeyInput.trim()
        if (linkKey.isEmpty()) {
            return
        }
        // Links and JSON payloads are handled like a scanned QR code.
        if (linkKey.startsWith("http://", true) || linkKey.startsWith("https://", true) ||
            linkKey.startsWith("tivimates://", true) || linkKey.startsWith("selsara://", true) ||
            linkKey.startsWith("{", false)
        ) {
            val result = QrProfileParser.parseQrPayload(linkKey)
            if (result !is ScannedQrResult.Unrecognized) {
                handleScannedQr(result)
                return
            }
        }
        val resolvedKey = repository.cloudClient.resolveUserEnteredLinkKey(linkKey)
        // A blank result means the input is not a usable link key, and it ends in the error below.
        if (!resolvedKey.isBlank()) {
            requestPlaylist(resolvedKey) { importLinkedProfile(resolvedKey) }
            return
        }
        uiState.update { it.copy(errorMessage = "Enter a valid 8-digit Link Key (e.g. 8492-5103).") }
    }

    /**
     * Imports the playlists of a cloud profile by its link key and makes the first one active; once it
     * is synced, the backup's favourites, history, controls and PIN are restored over it as the account
     * profile's restore does (ProfileSyncTask: the PIN only over the default "0000").
     */
    suspend fun importLinkedProfile(key: String) {
        val data = repository.cloudClient.pullCloudBackup(key).getOrThrow()
        var firstId = 0L
        for (playlist in data.playlists) {
            val id = repository.dao.insertPlaylist(playlist.copy(id = 0L, isActive = false))
            if (firstId == 0L) firstId = id
        }
        if (firstId == 0L) throw IllegalStateException("No playlists under this Link Key")
        repository.switchPlaylist(firstId)
        repository.syncPlaylist(firstId)
        // The sync the switch started (HomeStateUpdater) rewrites the lists too: the restore goes over both.
        syncJob?.join()
        fun clean(ids: List<String>) = ids.map { it.trim() }.filter { it.isNotBlank() }.distinct()
        repository.applyCloudProfileToPlaylist(clean(data.favoriteChannelIds), clean(data.favoriteMovieIds), clean(data.favoriteSeriesIds), data, firstId)
        if (data.parentalPin.length == 4 && data.parentalPin.all { it.isDigit() } && uiState.value.settings.parentalPin == "0000") {
            preferences.updateParentalPin(data.parentalPin)
        }
    }

    /** Applies a playlist command received from the web portal. */
    suspend fun processCommand(cmd: WebPlaylistCommand) {
        // Local helper; only the batch actions read it.
        fun resolveIds(): List<Long> {
            // A non-empty id list wins; the single id is used only when positive, otherwise the
            // batch action gets an empty list.
            if (cmd.playlistIds.isNotEmpty()) return cmd.playlistIds
            return cmd.playlistId.takeIf { it > 0 }?.let { listOf(it) } ?: emptyList()
        }
        // Actions match case-insensitively; an unrecognised action falls through and changes
        // nothing.
        when (cmd.action.lowercase()) {
            "add" -> {
                val pl = cmd.playlist ?: return
                resetSession()
                _uiState.update {
                    it.copy(
                        isPlaylistBootLoading = true,
                        loadingPlaylistName = pl.name,
                        syncStatusMessage = "Web Portal: Trimming & loading '${pl.name}'…"
                    )
                }
                // On failure this returns before the id is recorded or the screen changes.
                val entity = try {
                    repository.addAndSyncPairedPlaylist(pl) { progress ->
                        _uiState.value = uiState.value.copy(syncStatusMessage = progress)
                    }
                } catch (e: Throwable) {
                    _uiState.update { it.copy(isPlaylistBootLoading = false, syncStatusMessage = "", error = "Web playlist error: ${e.message}") }
                    return
                }
                // maxOf keeps the stamp from moving backwards if the clock is behind an earlier
                // value; milliseconds become whole seconds, so 12_999 ms is stored as 12.
                lastDeletedAt = maxOf(lastDeletedAt, System.currentTimeMillis() / 1000)
                demoPlaylistIds.add(entity.id)
                _uiState.update {
                    it.copy(
                        currentScreen = AppScreen.HOME,
                        isPlaylistBootLoading = false,
                        loadingPlaylistName = "",
                        homeShineTicket = it.homeShineTicket + 1,
                        homeScrollTopTicket = it.homeScrollTopTicket + 1,
                        syncStatusMessage = ""
                    )
                }
                enrichMetadata()
            }

            "activate" -> {
                // Ids of zero or below are ignored before the session is reset.
                val playlistId = cmd.playlistId.takeIf { it > 0 } ?: return
                resetSession()
                repository.switchPlaylist(playlistId)
            }

            "refresh" -> {
                // Falls back to the active playlist; with neither, the command is a no-op and the
                // session is kept.
                val playlistId = cmd.playlistId.takeIf { it > 0 }
                    ?: uiState.value.activePlaylist?.id ?: return
                resetSession()
                _uiState.update { it.copy(isSyncing = true, syncStatusMessage = "Refreshing playlist from Web…") }
                try {
                    repository.syncPlaylist(playlistId)
                } catch (e: Throwable) {
                    // Failures are ignored; the loading state is cleared below either way.
                }
                _uiState.update { it.copy(isSyncing = false, syncStatusMessage = "") }
                enrichMetadata()
            }

            "update" -> {
                val playlistId = cmd.playlistId.takeIf { it > 0 } ?: return
                val pl = cmd.playlist ?: return
                // Stamped before the update runs, so the time is recorded even when the update or
                // sync below throws.
                lastDeletedAt = maxOf(lastDeletedAt, System.currentTimeMillis() / 1000)
                resetSession()
                _uiState.update { it.copy(isSyncing = true, syncStatusMessage = "Updating '${pl.name}'…") }
                try {
                    repository.updateExistingPlaylistFromWeb(
                        playlistId,
                        pl,
                        uiState.value.settings.parentalPin,
                        uiState.value.settings.defaultSubtitleLanguage,
                        uiState.value.settings.defaultAudioLanguage
                    )
                    // Sync runs only after the update succeeds; either failure lands in one catch,
                    // and loading is cleared below regardless.
                    repository.syncPlaylist(playlistId)
                } catch (e: Throwable) {
                    _uiState.update { it.copy(error = e.message ?: "Update failed") }
                }
                _uiState.update { it.copy(isSyncing = false, syncStatusMessage = "") }
                enrichMetadata()
            }

            "delete" -> {
                val id = cmd.playlistId.takeIf { it > 0 } ?: return
                // Playback is reset before the playlist row is deleted.
                player.reset()
                repository.deletePlaylist(id)
            }

            "hide_playlists", "unhide_playlists",
            "lock_playlists", "unlock_playlists",
            "delete_playlists",
            "reorder_playlists", "move_up", "move_down" -> {
                // The lowercased action is passed on, so the repository always receives one
                // spelling.
                repository.applyBatchPlaylistAction(resolveIds(), cmd.action.lowercase())
            }

            "organize_categories" -> {
                val playlistId = cmd.playlistId.takeIf { it > 0 } ?: uiState.value.activePlaylist?.id ?: return
                repository.applyWebCategoryUpdates(playlistId, cmd.categoryUpdates)
                scheduleProfilePush(1_500L)
            }
        }
    }

    fun showVerificationNotification(code: String, digits: List<String>) {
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

            val intent = Intent().setClassName(app, "com.selsara.app.MainActivity").apply {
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

    fun beginRefresh() {
        uiState.update { it.copy(isSyncing = true, syncStatusMessage = "Refreshing sections at maximum speed…") }
    }

    fun refreshActivePlaylist() {
        val playlist = uiState.value.activePlaylist ?: return
        if (uiState.value.isSyncing) return
        beginRefresh()
        viewModelScope.launch { PlaylistRefreshJob(2, this@MainViewModel, playlist).run() }
    }

    /**
     * Full sync of the playlist. Unforced, it runs once for a playlist never synced (a stale one is
     * syncIfStale's); a demo playlist or a sync already held is skipped.
     */
    fun syncPlaylist(playlist: PlaylistEntity, force: Boolean) {
        if (playlist.type == PlaylistType.DEMO) return
        if (!force && (syncJob?.isActive == true || playlist.lastSyncedAt > 0L || loadedPlaylistIds.contains(playlist.id))) return
        loadedPlaylistIds.add(playlist.id)
        syncJob = scope.launch {
            uiState.update { it.copy(isSyncing = true) }
            try {
                PlaylistRefreshJob(0, this@MainViewModel, playlist).run()
            } finally {
                uiState.update { it.copy(isSyncing = false, syncStatusMessage = "") }
                syncJob = null
                onPlaylistLoaded()
            }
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
        val threshold = thresholdMs + rand
        // A lastSyncedAt of 0 counts as never synced, and that is not treated as stale here.
        val isStale = playlist.lastSyncedAt > 0L && nowMs - playlist.lastSyncedAt >= threshold
        if (!isStale) return
        syncPlaylist(playlist, true)
    }

    fun syncVisiblePlaylists() {
        // Hidden and locked playlists are never prewarmed. Prewarm failures are ignored.
        val visible = uiState.value.playlists.filter { !it.isHidden && !it.isLocked }
        if (visible.isEmpty()) {
            return
        }
        viewModelScope.launch {
            runCatching { repository.prewarmContent(visible) }
        }
    }

    fun syncPlaylistExpiry(playlist: PlaylistEntity) {
        scope.launch { PlaylistRefreshJob(1, this@MainViewModel, playlist).run() }
    }

    fun enrichMetadata() {
        // Only the first 8 movies and 6 series are checked. Any of them that is not enriched or
        // lacks a backdrop or poster is fetched.
        val movies = uiState.value.featuredMovies.take(8)
        movies.forEach { movie ->
            if (!movie.tmdbEnriched || movie.backdropUrl.isBlank() || movie.posterUrl.isBlank()) {
                enrichMovie(movie)
            }
        }
        val series = uiState.value.featuredSeries.take(6)
        series.forEach { s ->
            if (!s.tmdbEnriched || s.backdropUrl.isBlank() || s.posterUrl.isBlank()) {
                enrichSeries(s)
            }
        }
    }

    fun enrichMovie(movie: VodMovieEntity) {
        // add runs only when no sync is in progress, so an id skipped during a sync is not
        // recorded and can be requested later.
        if (_uiState.value.isSyncing || !activeRequestIds.add(movie.uid)) return
        scope.launch { enrichMovieDetails(this@MainViewModel, movie) }
    }

    fun enrichSeries(series: SeriesEntity) {
        if (_uiState.value.isSyncing || !activeRequestIds.add(series.uid)) return
        scope.launch { loadSeriesDetails(this@MainViewModel, series) }
    }

    /** Queues a movie download into the folder; false when nothing was queued. */
    fun startDownload(playlist: PlaylistEntity, movie: VodMovieEntity, folder: String): Boolean {
        viewModelScope.launch { resolveMovieUrl(this@MainViewModel, playlist, movie, folder) }
        return true
    }

    fun downloadTargetMedia() {
        val target = uiState.value.longPressMenuTarget ?: return
        dismissLongPressMenu()
        val playlist = uiState.value.playlists.firstOrNull { it.id == target.playlistId }
            ?: uiState.value.activePlaylist ?: return
        viewModelScope.launch { downloadCategory(target, this@MainViewModel, playlist) }
    }

    // ── Cloud, account, expiry, update ───────────────────────────────────

    /** Asks the cloud whether the active playlist was deleted or disabled remotely. */
    suspend fun checkInstantDisable() {
        val playlist = _uiState.value.activePlaylist
        // Demo playlists are never checked, and no check runs while a sync is in progress.
        if (playlist == null || playlist.type == PlaylistType.DEMO || _uiState.value.isSyncing) return

        // A failed call or a null directive leaves the state as it is.
        val directive = runCatching {
            withContext(Dispatchers.IO) { repository.cloudClient.checkInstantDisableStatus(playlist) }
        }.getOrNull() ?: return

        if (directive.status == "deleted") {
            val lastSyncedAt = playlist.lastSyncedAt
            // Older entries store milliseconds, the server sends seconds.
            val lastSyncedSec = if (lastSyncedAt > 1000000000000L) lastSyncedAt / 1000L else lastSyncedAt
            // Acts only on a deletion newer than both the last one handled and the last sync.
            if (directive.deletedAt > maxOf(lastDeletedAt, lastSyncedSec)) {
                // Recorded before the reset, so a repeated directive with the same deletedAt never
                // deletes twice. The return also skips the disabled-state update.
                lastDeletedAt = directive.deletedAt
                resetSession()
                repository.deletePlaylist(playlist.id)
                return
            }
        }
        applyAccountDisabledState(playlist, directive.isDisabled, directive.supportUrl)
    }

    suspend fun applyAccountDisabledState(playlist: PlaylistEntity, isDisabled: Boolean, warningMessage: String) {
        val profileKey = repository.cloudClient.deriveAccountProfileKey(playlist)
        preferences.setAccountDisabledState(profileKey, isDisabled)
        if (isDisabled) {
            resetSession()
            // A blank warning message is replaced by the default support link.
            _uiState.update {
                it.copy(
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

    suspend fun sendDeviceHeartbeat() {
        val activePlaylist = uiState.value.activePlaylist ?: return
        // Demo playlists never report, and no heartbeat runs while an override is being applied.
        if (activePlaylist.type == PlaylistType.DEMO || uiState.value.isSyncing) return
        val brand = Build.MANUFACTURER
        val rawDeviceName = "$brand ${Build.MODEL}"
        val deviceName = rawDeviceName.trim()

        // A null or failed ANDROID_ID read becomes empty, which selects the sync-key fallback.
        val androidIdString = runCatching {
            Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        }.getOrDefault("")

        // Compile standard DeviceId
        val deviceId = if (androidIdString.isBlank()) {
            val syncKey = preferences.ensureSyncKey()
            "DEV-${syncKey.take(16)}"
        } else {
            // Keeps the first 16 hex characters of the SHA-256 digest, which is 8 bytes.
            val md = MessageDigest.getInstance("SHA-256")
            val bytes = md.digest("tivimates_dev_$androidIdString".toByteArray())
            "DEV-${bytes.joinToString("") { "%02x".format(it) }.take(16)}"
        }

        // The active playlist always comes first; duplicates of it and demo playlists are left
        // out.
        val allLocalPlaylists = buildList {
            add(activePlaylist)
            for (playlist in uiState.value.playlists) {
                if (playlist.id != activePlaylist.id && playlist.type != PlaylistType.DEMO) {
                    add(playlist)
                }
            }
        }

        var activeLastSyncSeconds = activePlaylist.lastSyncedAt
        // Values above 10^12 are taken as milliseconds, so 1_700_000_000_000 becomes 1_700_000_000
        // seconds.
        if (activeLastSyncSeconds > 1_000_000_000_000L) activeLastSyncSeconds /= 1000L
        // Cloud directives not newer than this are ignored, so one directive is never applied
        // twice.
        val safeLastSync = maxOf(lastDeletedAt, activeLastSyncSeconds)

        // A failed heartbeat returns silently and is retried on the next call.
        val pollResponse: CloudSyncAndUpdateClient.HeartbeatServerDirective = runCatching {
            val cloudClient: CloudSyncAndUpdateClient = repository.getCloudClient()
            withContext(Dispatchers.IO) { cloudClient.sendUserHeartbeat(
                activePlaylist,
                deviceName,
                "2.1.3",
                safeLastSync,
                deviceId,
                allLocalPlaylists
            ) }
        }.getOrNull() ?: return

        applyAccountDisabledState(activePlaylist, pollResponse.isDisabled, pollResponse.supportUrl)

        // Deletion check from cloud
        if (pollResponse.status == "deleted" && pollResponse.deletedAt > safeLastSync) {
            // Recorded before the delete so the same deletion is skipped on the next heartbeat.
            lastDeletedAt = pollResponse.deletedAt
            resetSession()
            repository.deletePlaylist(activePlaylist.id)
            return
        }

        // Cloud remote override
        val remotePayload: PairedPlaylistPayload? = pollResponse.overridePayload
        val remoteList: List<PairedPlaylistPayload> = pollResponse.overridePlaylists
        // An override needs the "override" status, some payload and a timestamp newer than
        // safeLastSync. Otherwise only the turbo profile is synced.
        if (pollResponse.status != "override" || (remotePayload == null && remoteList.isEmpty()) || pollResponse.overrideUpdatedAt <= safeLastSync) {
            // Custom turbo profile sync
            val turbo: UserCustomTurboInfo? = pollResponse.customTurbo
            if (turbo != null && (turbo.isCustomized || turbo.status == "standard")) {
                val synced = runCatching {
                    repository.syncUserCustomizedTurboProfile(activePlaylist.id, false, turbo) as Boolean
                }.getOrDefault(false)
                if (synced) {
                    scheduleProfilePush(1800L)
                }
            }
            return
        }

        // Marks this override as applied so later heartbeats skip it.
        lastDeletedAt = pollResponse.overrideUpdatedAt
        resetSession()
        val settings: PlayerSettings = uiState.value.settings
        // The PIN and default languages are passed to the repository along with the new playlist
        // data.
        val backupPin = settings.parentalPin
        val backupSub = settings.defaultSubtitleLanguage
        val backupAudio = settings.defaultAudioLanguage

        if (remoteList.isNotEmpty()) {
            uiState.update { it.copy(isSyncing = true, errorBanner = "Applying ${remoteList.size} playlist(s)\u2026") }
            // Failures are swallowed; the line after this branch still clears isSyncing and the
            // banner.
            runCatching {
                val applied = repository.applyAdminMultiPlaylistOverride(
                    remoteList,
                    remotePayload?.keepProfileBackup ?: true,
                    { progress -> uiState.update { it.copy(errorBanner = progress) } },
                    backupPin,
                    backupSub,
                    backupAudio
                )
                for (playlist in applied) {
                    demoPlaylistIds.add(playlist.id)
                }
            }
        } else if (remotePayload != null) {
            uiState.update { it.copy(isSyncing = true, errorBanner = "Updating '${remotePayload.name}'\u2026") }
            runCatching {
                repository.updateExistingPlaylistFromWeb(
                    activePlaylist.id,
                    remotePayload,
                    backupPin,
                    backupSub,
                    backupAudio
                )
                repository.syncPlaylist(activePlaylist.id)
            }
        }
        uiState.update { it.copy(isSyncing = false, errorBanner = null) }
        enrichMetadata()
    }

    /**
     * The expiry gate: an expired account locks every screen but Settings and Onboarding; in its
     * last 7.5 days a reminder shows once a day.
     */
    fun refreshExpiryReminders(entity: PlaylistEntity, shownMarkers: Set<String>, notify: Boolean) {
        // A reminder belongs to the line it was worked out for: a line the cloud overrode or another
        // line is worked out again, so no reminder of the old one stays up.
        if (entity != reminderLine) {
            reminderLine = entity
            uiState.update { it.copy(showExpiryReminderOverlay = false) }
        }
        val ui = uiState.value
        // Playlists without an expiry date get a one-time background sync
        if (entity.type != PlaylistType.DEMO && entity.expDateEpochSec == null && expirySyncRequestedIds.add(entity.id)) {
            syncPlaylistExpiry(entity)
        }
        if (entity.type == PlaylistType.DEMO) {
            cachedSessionKey = null
            if (ui.isSubscriptionExpiredLocked || ui.showExpiryReminderOverlay) {
                uiState.update { it.copy(isSubscriptionExpiredLocked = false, showExpiryReminderOverlay = false) }
            }
            return
        }
        val currentTimeSec = System.currentTimeMillis() / 1000L
        // Zero or negative means no expiry. Values above 9999999999 are divided by 1000, e.g.
        // 1700000000000 becomes 1700000000.
        val safeExpiryEpoch = entity.expDateEpochSec
            ?.takeIf { it > 0L }
            ?.let { rawEpoch -> if (rawEpoch > 9999999999L) rawEpoch / 1000L else rawEpoch }
        // An "Expired" status in any case forces expiry even without a date.
        val isStatusExpired = entity.status.equals("Expired", ignoreCase = true)
        val formatted: String = safeExpiryEpoch?.let { safeSeconds ->
            runCatching { SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(safeSeconds * 1000L)) }.getOrDefault("")
        } ?: ""
        // Expiry counts from the exact second it is reached (>=).
        if (isStatusExpired || (safeExpiryEpoch != null && currentTimeSec >= safeExpiryEpoch)) {
            // Expired: nothing plays while the lock holds.
            cachedSessionKey = null
            if (!ui.isSubscriptionExpiredLocked || ui.activePlayback != null || ui.selectedLiveChannel != null) resetSession()
            uiState.update {
                it.copy(
                    isSubscriptionExpiredLocked = true,
                    subscriptionExpiredDateText = formatted,
                    showExpiryReminderOverlay = false
                )
            }
            return
        }
        if (ui.isSubscriptionExpiredLocked) {
            uiState.update { it.copy(isSubscriptionExpiredLocked = false, subscriptionExpiredDateText = "") }
        }
        // No reminder over boot loading, a sync, onboarding, the update dialog or the account lock.
        if (safeExpiryEpoch == null || !notify) return
        val timeRemaining = safeExpiryEpoch - currentTimeSec
        // 648000 s is 7.5 × 86400 s.
        if (timeRemaining > 648_000L) return
        // Uses the device's default time zone, so the marker changes at local midnight.
        val todayStr = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        var baseSessionKey = repository.cloudClient.deriveAccountProfileKey(entity)
        if (baseSessionKey.isBlank()) baseSessionKey = "pl_${entity.id}"
        val identitySpecificMarker = "${baseSessionKey}_$todayStr"
        val legacyMarker = "${entity.id}_$todayStr"
        // A warning is shown at most once a day per playlist
        if (shownMarkers.contains(identitySpecificMarker) || shownMarkers.contains(legacyMarker)) return
        // Partial days round up and the result is clamped to 1..7.
        val daysLeft = (ceil(timeRemaining / 86_400.0).toInt()).coerceIn(1, 7)
        cachedSessionKey = identitySpecificMarker
        if (!ui.showExpiryReminderOverlay || ui.expiryReminderDaysLeft != daysLeft) {
            uiState.update {
                it.copy(showExpiryReminderOverlay = true, expiryReminderDaysLeft = daysLeft, expiryReminderDateText = formatted)
            }
        }
    }

    /** Acknowledges today's expiry reminder and restores the account profile. */
    fun syncAccount() {
        // A pending key takes precedence and is used once. Otherwise the key ends in the
        // device-local yyyyMMdd, so it changes daily.
        val sk = cachedSessionKey ?: pendingSessionKey
            ?: _uiState.value.activePlaylist?.let { p ->
                val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
                val key = repository.getCloudClient().deriveAccountProfileKey(p)
                val base = if (key.isBlank()) "pl_${p.id}" else key
                "${base}_$day"
            }
        pendingSessionKey = null
        _uiState.update { it.copy(showExpiryReminderOverlay = false) }
        // Without an active playlist or a key, only the reminder is closed.
        if (sk != null && !sk.isBlank()) {
            viewModelScope.launch { preferences.markExpiryReminderShown(sk) }
        }
    }

    fun startUpdateDownload() {
        val update = uiState.value.availableUpdate
        // Does nothing when no update is offered or a download is already running.
        if (update == null || uiState.value.updateDownloadState is InstallingState) {
            return
        }
        cloudSyncJob?.cancel()
        cloudSyncJob = viewModelScope.launch {
            uiState.update { it.copy(updateDownloadState = InstallingState(0, 0L, update.fileSize)) }
            val file = repository.cloudClient.downloadUpdateApk(app, update) { percent, done, total ->
                uiState.update { it.copy(updateDownloadState = InstallingState(percent, done, total)) }
            }.getOrNull()
            if (file == null) {
                uiState.update { it.copy(updateDownloadState = ErrorMessage("Download failed; please try again.")) }
                return@launch
            }
            uiState.update { it.copy(updateDownloadState = UpdateReady(file.absolutePath)) }
            installDownloadedUpdate(file.absolutePath)
        }
    }

    fun startUpdate() = startUpdateDownload()

    fun installDownloadedUpdate(apkPath: String) {
        val file = File(apkPath)
        if (!file.exists()) {
            uiState.update {
                it.copy(updateDownloadState = ErrorMessage("APK file missing; please re-download."))
            }
            return
        }
        val cloudClient: CloudSyncAndUpdateClient = repository.cloudClient
        // Without install permission, the settings screen opens and the user has to tap install
        // again. No install is tried on this call.
        if (!cloudClient.canInstallPackages(app)) {
            repository.cloudClient.openUnknownSourcesSettings(app)
            uiState.update {
                it.copy(errorMessage = "Allow 'Install unknown apps' for TiviMates, then tap 'Install Update' again.")
            }
        } else {
            runCatching {
                repository.cloudClient.installApk(app, file)
            }.onFailure { error ->
                uiState.update {
                    it.copy(updateDownloadState = ErrorMessage("Installer error: ${error.message}"))
                }
            }
        }
    }

    fun installApk2(apkPath: String) = installDownloadedUpdate(apkPath)

    // ── Live TV and EPG ──────────────────────────────────────────────────

    fun playLiveChannel(channel: LiveChannelEntity, forcePlay: Boolean) {
        showCallbackDialog(_uiState.value.isChannelRestricted(channel), channel.name) {
            startLivePlayback(channel, forcePlay, false)
        }
    }

    fun playLiveChannel(index: Int) {
        // An index outside the slots is ignored.
        val channel = _uiState.value.multiViewSlots.getOrNull(index) ?: return
        // All players are released before the slot plays, so only one stream stays active.
        playerController.releaseAll()
        playLiveChannel(channel, true)
    }

    fun playLiveChannelNow(channel: LiveChannelEntity) {
        showCallbackDialog(_uiState.value.isChannelRestricted(channel), channel.name) {
            startLivePlayback(channel, true, showRestrictedHint = true)
        }
    }

    fun playChannel(channel: LiveChannelEntity, flag: Boolean) = playLiveChannel(channel, flag)

    fun openChannel(channel: LiveChannelEntity) = playLiveChannel(channel, false)

    fun openChannel(channel: LiveChannelEntity, slotIndex: Int?, flag: Boolean) {
        if (slotIndex != null) playInSlot(slotIndex, channel) else playLiveChannel(channel, flag)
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
        val program = _uiState.value.getEpgPrograms(channel)
            .firstOrNull { it.startEpochSec <= startedAt && it.endEpochSec > startedAt }

        val playbackRequest = PlaybackRequest(
            id = channel.uid,
            title = channel.name,
            subtitle = program?.title ?: channel.categoryName,
            streamUrl = channel.streamUrl,
            alternateStreamUrls = repository.buildAlternateStreamUrls(requestedPlaylist, channel.streamUrl),
            logoUrl = channel.logoUrl,
            isLive = true,
            stalkerCmd = channel.stalkerCmd,
            playlistId = channel.playlistId,
            contentType = MediaKind.LIVE
        )

        // Preview playback keeps the current screen and leaves the full player closed. Otherwise
        // it moves to LIVE_TV and goes fullscreen only when playNow is set.
        isPlaybackActive = true
        _uiState.update { it.copy(
            currentDestination = if (showRestrictedHint) it.currentDestination else AppScreen.LIVE_TV,
            selectedLiveChannel = channel,
            isLiveFullscreen = if (showRestrictedHint) false else playNow,
            activePlayback = playbackRequest
        ) }
        startOnPlayer(playbackRequest)

        viewModelScope.launch {
            repository.markChannelWatched(channel.uid)
        }
    }

    fun switchLiveChannel(channel: LiveChannelEntity, delta: Int?, manual: Boolean) {
        showCallbackDialog(_uiState.value.isChannelRestricted(channel), channel.name) {
            startLivePlayback(channel, manual, false)
        }
    }

    fun switchChannelBy(direction: Int) {
        val rawChannels = _uiState.value.liveChannels
        // An empty category list falls back to every live channel, so zapping still works when no
        // category is loaded.
        val all = rawChannels.ifEmpty { _uiState.value.allLiveChannels }
        val channels = all.filterNot { channel ->
            _uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, channel.streamId) ||
                _uiState.value.isChannelRestricted(channel)
        }
        if (channels.isEmpty()) return
        val current = _uiState.value.selectedLiveChannel
        val currentIdx = channels.indexOfFirst { it.uid == current?.uid }
        // If the playing channel is not in the filtered list (hidden, locked or from another
        // category), stepping starts from index 0. So +1 lands on index 1, not 0.
        val baseIdx = if (currentIdx >= 0) currentIdx else 0
        // The extra "+ size" and second % make the index wrap both ways.
        val nextIdx = ((baseIdx + direction) % channels.size + channels.size) % channels.size
        // In the standalone player the channel starts at once; otherwise full screen is kept.
        if (_uiState.value.showStandalonePlayer) {
            playLiveChannelNow(channels[nextIdx])
        } else {
            playLiveChannel(channels[nextIdx], _uiState.value.isLiveFullscreen)
        }
    }

    fun toggleFavorite(channel: LiveChannelEntity) {
        val updated = channel.copy(isFavorite = !channel.isFavorite)
        // Keep the cached channel lists in step with the new favorite flag.
        if (currentPlaylistId == channel.playlistId) {
            val cached = cacheMap[channel.categoryId]
            if (cached != null) {
                cacheMap[channel.categoryId] = cached.map { if (it.uid == channel.uid) updated else it }
            }
            if (liveChannels.isNotEmpty()) {
                liveChannels = liveChannels.map { if (it.uid == channel.uid) updated else it }
            }
        }
        viewModelScope.launch {
            repository.toggleChannelFavorite(channel)
            scheduleProfilePush(1_600L)
        }
    }

    fun saveChannelPreviewKeys(previewChannels: List<LiveChannelEntity?>) {
        // One "playlistId:streamId" key per preview slot, empty when the slot has no channel
        val previewKeys = (0 until 4)
            .map { idx -> previewChannels.getOrNull(idx)?.let { channel -> "${channel.playlistId}:${channel.streamId}" } ?: "" }
            .joinToString("|")
        // The key string is built before launching, so later changes to previewChannels don't
        // affect what is saved. Channels beyond the fourth are dropped.
        viewModelScope.launch {
            preferences.updateMultiViewSlotRefs(previewKeys)
        }
    }

    fun loadMoreLiveChannels() {
        val activePlaylist = uiState.value.activePlaylist ?: return
        val loadedCount = uiState.value.liveChannels.size
        // Grow the page by 240 channels, up to 2000.
        if (loadedCount >= cacheTimeoutSec && cacheTimeoutSec < 2000) {
            cacheTimeoutSec = minOf(cacheTimeoutSec + 240, 2000)
            loadChannels(activePlaylist.id, uiState.value.selectedLiveCategoryId, uiState.value.liveFilterQuery)
        }
    }

    /** (Re)loads the live channel list for a category and filter. */
    fun loadChannels(playlistId: Long, categoryId: String, query: String) {
        uiState.update { it.copy(selectedLiveCategoryId = categoryId, liveFilterQuery = query) }
        categoryJob?.cancel()
        categoryJob = viewModelScope.launch { ChannelListLoader(0, query, categoryId, this@MainViewModel, playlistId)() }
    }

    fun loadLiveChannels(playlistId: Long, categoryId: String, query: String) = loadChannels(playlistId, categoryId, query)

    fun resolveStreamUrl(playlistId: Long, categoryId: String, query: String) = loadChannels(playlistId, categoryId, query)

    fun filterCategory(playlistId: Long, categoryId: String, query: String) = loadChannels(playlistId, categoryId, query)

    fun selectCategory(playlistId: Long, categoryId: String, query: String) = loadChannels(playlistId, categoryId, query)

    /** The channel picker's playlist choice (SettingsUi.selectPlaylistForChannel): that playlist's channels load. */
    fun selectPlaylist(playlistId: Long, categoryId: String, query: String) = loadChannels(playlistId, categoryId, query)

    fun searchChannels(query: String) {
        val pid = _uiState.value.activePlaylist?.id ?: return
        cacheTimeoutSec = 300
        loadChannels(pid, _uiState.value.selectedLiveCategoryId, query)
    }

    /** Refreshes the EPG window of the active playlist. */
    fun reloadEpg() {
        val active = uiState.value.activePlaylist ?: return
        epgJob?.cancel()
        epgJob = scope.launch { runEpgSync(active) }
    }

    /** Imports the playlist's guide (IptvSuspendAction 18); IptvSuspendAction 1 collects its window into the state. */
    suspend fun runEpgSync(playlist: PlaylistEntity) {
        runCatching { IptvSuspendAction(18, playlist.id, this)() }
    }

    suspend fun loadGuideForPlaylist(playlistId: Long) {
        val playlist = uiState.value.playlists.firstOrNull { it.id == playlistId } ?: return
        runEpgSync(playlist)
    }

    /**
     * An empty programme list leaves the EPG map untouched, so earlier entries for the channel
     * stay.
     */
    suspend fun loadChannelEpg(playlist: PlaylistEntity, channel: LiveChannelEntity, nowSeconds: Long) {
        // Programmes from six hours back to eighteen hours ahead
        val programs = repository.getOrFetchChannelEpg(playlist, channel, nowSeconds - 21600L, nowSeconds + 64800L)
        if (programs.isNotEmpty()) {
            var epgKey = channel.epgChannelId.trim()
            if (epgKey.isBlank()) {
                // Falls back to the stream id so channels without an EPG id still get a key.
                epgKey = "xtream_${channel.streamId}"
            }
            val lowerKey = epgKey.lowercase(Locale.ROOT)
            // Stores the same list under the original and lowercased key so lookups match in
            // either case.
            val entries = if (lowerKey != epgKey) {
                mapOf(epgKey to programs, lowerKey to programs)
            } else {
                mapOf(epgKey to programs)
            }
            uiState.update { it.copy(epgByChannelId = it.epgByChannelId + entries) }
        }
    }

    /**
     * Fetches EPG for [channel] when fewer than two programs remain, at most once per three minutes.
     */
    fun refreshChannelEpg(channel: LiveChannelEntity) {
        val nowSec = System.currentTimeMillis() / 1000
        val upcoming = _uiState.value.getEpgPrograms(channel).count { it.endEpochSec > nowSec }
        if (upcoming < 2) {
            val nowMs = System.currentTimeMillis()
            val lastMs = lastEpgFetchMs[channel.uid]
            // A channel with no recorded fetch counts as time 0, so its first fetch always passes.
            if (nowMs - (lastMs ?: 0L) >= 180_000L) {
                lastEpgFetchMs[channel.uid] = nowMs
                val playlist = _uiState.value.playlists.firstOrNull { it.id == channel.playlistId }
                    ?: _uiState.value.activePlaylist
                    ?: return
                viewModelScope.launch {
                    loadChannelEpg(playlist, channel, nowSec)
                }
            }
        }
    }

    fun toggleEpgProgramReminder(channel: LiveChannelEntity, program: EpgProgramEntity) {
        val nowEpochSec = System.currentTimeMillis() / 1000L
        // Both bounds are inclusive, so at exactly endEpochSec the program counts as running and
        // finished; running is checked first.
        val isProgramRunning = nowEpochSec <= program.endEpochSec && program.startEpochSec <= nowEpochSec
        val isProgramFinished = program.endEpochSec <= nowEpochSec

        when {
            isProgramRunning -> {
                playLiveChannel(channel, true)
            }
            // A finished program without catchup does nothing.
            isProgramFinished -> {
                if (channel.hasCatchup) {
                    playCatchupProgram(channel, program)
                }
            }
            else -> {
                val reminderId = EpgProgramReminder.buildKey(
                    channel.playlistId,
                    channel.streamId,
                    program.startEpochSec
                )
                // Works on a copy so the stored map is replaced, not mutated; a successful remove
                // means the alarm was set and this call toggles it off.
                val nextReminders = _uiState.value.epgReminders.toMutableMap()
                val existingReminder = nextReminders.remove(reminderId)
                if (existingReminder != null) {
                    // The alarm is cancelled before the remaining reminders are saved.
                    EpgReminderScheduler.cancelReminder(app, reminderId)
                    EpgReminderScheduler.saveReminders(app, nextReminders.values)
                    uiState.update { it.copy(epgReminders = nextReminders) }
                    showMessage("Alarm removed • ${program.title}")
                } else {
                    val reminder = EpgProgramReminder(
                        reminderId,
                        channel.playlistId,
                        channel.uid,
                        channel.streamId,
                        channel.name,
                        channel.logoUrl,
                        program.title,
                        program.startEpochSec,
                        program.endEpochSec
                    )
                    nextReminders[reminderId] = reminder
                    // Saved before scheduling, so the persisted set already holds the new reminder
                    // when its alarm is scheduled.
                    EpgReminderScheduler.saveReminders(app, nextReminders.values)
                    EpgReminderScheduler.scheduleReminder(app, reminder)
                    uiState.update { it.copy(epgReminders = nextReminders) }
                    showMessage("Notification alarm set for ${EpgTextUtils.formatClockTime(program.startEpochSec)} • ${program.title}")
                }
            }
        }
    }

    fun toggleProgramAlarm(channel: LiveChannelEntity, program: EpgProgramEntity) = toggleEpgProgramReminder(channel, program)

    fun playCatchupProgram(channel: LiveChannelEntity, program: EpgProgramEntity) {
        val activePlaylist = _uiState.value.activePlaylist ?: return
        showCallbackDialog(_uiState.value.isChannelRestricted(channel), channel.name) {
            startCatchupPlayback(channel, program, activePlaylist)
        }
    }

    fun startCatchupPlayback(channel: LiveChannelEntity, program: EpgProgramEntity, playlist: PlaylistEntity) {
        val request = PlaybackRequest(
            id = "${channel.uid}_catchup_${program.startEpochSec}",
            title = program.title,
            subtitle = "Recall • ${channel.name}",
            streamUrl = repository.buildCatchupUrl(playlist, channel, program),
            logoUrl = channel.logoUrl,
            isLive = false,
            isCatchup = true,
            playlistId = channel.playlistId,
            contentType = MediaKind.LIVE
        )
        search("Recall • ${program.title}")
        play(request)
    }

    fun tuneTriggeredEpgReminder() {
        val reminder = uiState.value.triggeredEpgReminder ?: return
        uiState.update { it.copy(triggeredEpgReminder = null) }
        openSportMatchReminder(reminder.playlistId, reminder.channelStreamId)
    }

    fun dismissTriggeredEpgReminder() {
        uiState.update { it.copy(triggeredEpgReminder = null) }
    }

    /** Opens a reminder's target: a sport match opens the match finder, otherwise the channel plays. */
    fun openSportMatchReminder(playlistId: Long, channelStreamId: String) {
        if (channelStreamId.startsWith("SPORT_MATCH|")) {
            // If the payload cannot be decoded, nothing happens.
            val fromMatch = LiveSportMatchItem.decodeAlarmStreamPayload(channelStreamId) ?: return
            val publicMatch = _uiState.value.liveHub.matches.firstOrNull { m -> m.reminderKey() == fromMatch.reminderKey() }
            // A match from the live hub with the same reminderKey takes precedence over the
            // decoded copy.
            loadSportMatchStreams(publicMatch ?: fromMatch)
            return
        }
        if (playlistId <= 0 || channelStreamId.isBlank()) return
        viewModelScope.launch {
            val channel = repository.getLiveChannelByStreamId(playlistId, channelStreamId) ?: return@launch
            if (uiState.value.activePlaylist?.id != playlistId) repository.switchPlaylist(playlistId)
            playLiveChannel(channel, true)
        }
    }

    fun playAlarmTone() {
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

    fun loadSportMatchStreams(match: LiveSportMatchItem) {
        val pid = _uiState.value.activePlaylist?.id ?: return
        // Any earlier stream load is cancelled so its result cannot replace this match's streams.
        sportJob?.cancel()
        // Old streams are cleared right away, so the previous match's list never shows under this
        // one.
        _uiState.update { it.copy(sportMatchFinderModalState = SportMatchFilter(match, emptyList(), false)) }
        sportJob = viewModelScope.launch {
            val hits = runCatching {
                repository.findChannelsForSportMatch(pid, match, 20, _uiState.value.isParentalSessionUnlocked)
            }.getOrDefault(emptyList())
            _uiState.update { it.copy(sportMatchFinderModalState = SportMatchFilter(match, hits, true)) }
        }
    }

    fun toggleSportReminder(match: LiveSportMatchItem) {
        // Live or finished matches open their streams instead of toggling a reminder.
        if (match.isLive || match.isFinished) {
            loadSportMatchStreams(match)
            return
        }
        val key = match.reminderKey()
        val current = _uiState.value.epgReminders.toMutableMap()
        // An existing reminder is removed, so a second call undoes the first.
        if (current.containsKey(key)) {
            current.remove(key)
            EpgReminderScheduler.cancelReminder(app, key)
            EpgReminderScheduler.saveReminders(app, current.values)
            _uiState.update { it.copy(epgReminders = current) }
            showMessage("Notification cancelled • ${match.homeTeam} vs ${match.awayTeam}")
            return
        }

        val startSec = match.parseKickoffEpochSec(System.currentTimeMillis() / 1000)
        // With no active playlist the reminder is filed under playlist id 1.
        val activePlaylistId = _uiState.value.activePlaylist?.id ?: 1L
        val league = match.competition.ifBlank { match.sport.uppercase(Locale.US) }
        val streamUrl = match.encodeAlarmStreamPayload()
        val reminder = EpgProgramReminder(
            key,
            activePlaylistId,
            key,
            streamUrl,
            league,
            match.competitionLogo.ifBlank { match.homeLogo },
            "${match.homeTeam} vs ${match.awayTeam}",
            startSec,
            startSec + (3 * 3600)
        )

        deletedIds.remove(key)
        current[key] = reminder
        // The full map, including the new reminder, is saved before the alarm is scheduled.
        EpgReminderScheduler.saveReminders(app, current.values)
        EpgReminderScheduler.scheduleReminder(app, reminder)
        _uiState.update { it.copy(epgReminders = current) }
        // Uses the match's own local kickoff text, falling back to formatting startSec when that
        // text is blank.
        val timeStr = match.formattedLocalKickoff().ifBlank { EpgTextUtils.formatClockTime(startSec) }
        showMessage("Notification set ($timeStr) • ${match.homeTeam} vs ${match.awayTeam}")
    }

    /** The sport tab of the Home sports card: its matches are fetched again for that sport. */
    fun selectSportsFeed(sport: String) {
        uiState.update { it.copy(selectedSportsFeed = sport) }
        refreshHomeLiveHub()
    }

    /** Refetches the weather, sports and news of the Home Live Hub. */
    fun refreshHomeLiveHub() {
        liveHubJob?.cancel()
        liveHubJob = viewModelScope.launch {
            val hub = runCatching { HomeLiveHubClient.fetchLiveHub(uiState.value.selectedSportsFeed) }.getOrNull()
                ?: return@launch
            uiState.update { it.copy(liveHub = hub) }
            // Each match's channel in the playlist's guide, named on its card ("📺 channel").
            val playlistId = uiState.value.activePlaylist?.id ?: return@launch
            val found = LiveSportsCollector(hub.matches, Semaphore(3), this@MainViewModel, playlistId, uiState.value.isParentalSessionUnlocked).collect(this)
            uiState.update { it.copy(matchedSportChannels = found.associate { (key, channel) -> key as String to channel as String }) }
        }
    }

    // ── Multi-view ───────────────────────────────────────────────────────

    /** Puts a channel into slot 0–3 (null clears it), saves the slots and reconciles the players. */
    fun playInSlot(slotIdx: Int, channel: LiveChannelEntity?) {
        // Only slots 0 to 3 exist. Other indexes are ignored.
        if (slotIdx !in 0 until 4) return
        isPlaybackActive = true
        val assign = {
            var newChannels: List<LiveChannelEntity?> = emptyList()
            _uiState.update {
                val slots = it.multiViewSlots.toMutableList<LiveChannelEntity?>()
                while (slots.size < 4) slots.add(null)
                slots[slotIdx] = channel
                newChannels = slots
                it.copy(multiViewSlots = slots, activeMultiViewSlotIndex = slotIdx)
            }
            saveSlotChannels(newChannels)
            onSlotsChanged()
        }
        if (channel == null) assign() else showCallbackDialog(_uiState.value.isChannelRestricted(channel), channel.name, assign)
    }

    fun saveSlotChannels(slots: List<LiveChannelEntity?>) = saveChannelPreviewKeys(slots)

    fun onSlotsChanged() {
        val state = uiState.value
        viewModelScope.launch { loadChannelPlayback(state) }
    }

    /** Restores the slots from their saved "playlistId:streamId|…" refs. */
    suspend fun loadMultiView(slotRefs: String) {
        val refs = slotRefs.split("|")
        val slots = (0 until 4).map { idx ->
            val ref = refs.getOrNull(idx).orEmpty()
            val playlistId = ref.substringBefore(":").toLongOrNull() ?: return@map null
            val streamId = ref.substringAfter(":", "")
            if (streamId.isBlank()) null else repository.getLiveChannelByStreamId(playlistId, streamId)
        }
        uiState.update { it.copy(multiViewSlots = slots) }
    }

    fun clearAllMultiViewSlots() {
        val empty = listOf<LiveChannelEntity?>(null, null, null, null)
        slotsReset = true
        uiState.update { it.copy(multiViewSlots = empty, activeMultiViewSlotIndex = 0) }
        saveSlotChannels(empty)
        onSlotsChanged()
    }

    /** Fills the slots with one channel from each of up to four playlists. */
    fun splitMultiViewAcrossPlaylists() {
        val playlists = uiState.value.playlists.filter { !it.isLocked }.take(4)
        if (playlists.isEmpty()) return
        viewModelScope.launch {
            val slots = MutableList<LiveChannelEntity?>(4) { null }
            playlists.forEachIndexed { idx, p ->
                slots[idx] = repository.getAllLiveChannelsFast(p.id, 1).firstOrNull()
            }
            uiState.update { it.copy(multiViewSlots = slots, activeMultiViewSlotIndex = 0) }
            saveSlotChannels(slots)
            onSlotsChanged()
        }
    }

    /** Selects the multi-view slot whose sound plays. */
    fun setStreamQuality(mode: Int) {
        // Modes outside 0..3 change neither the state nor the player.
        if (mode !in 0..3) return
        _uiState.update { it.copy(activeMultiViewSlotIndex = mode) }
        playerController.setActivePlayer(mode)
    }

    fun selectItem(index: Int) = setAudioBoostPercent(index)

    // ── Search ───────────────────────────────────────────────────────────

    fun searchAll(query: String) {
        // The previous search is cancelled first, so a slower earlier query cannot overwrite newer
        // results.
        searchJob?.cancel()
        // Queries under two non-blank characters clear the search instead of querying.
        if (query.trim().length < 2) {
            uiState.update { it.copy(searchState = SearchState(query = query, isActive = false)) }
            return
        }
        val playlistId = uiState.value.activePlaylist?.id ?: return
        uiState.update { it.copy(searchState = it.searchState.copy(query = query, isActive = true, isLoading = true)) }
        searchJob = viewModelScope.launch {
            val found = runCatching { repository.searchAll(playlistId, query) }.getOrNull()
            uiState.update {
                it.copy(searchState = (found ?: it.searchState).copy(query = query, isActive = true, isLoading = false))
            }
        }
    }

    // ── Movies and series ────────────────────────────────────────────────

    fun openMovie(movie: VodMovieEntity) = loadMovieDetails(movie)

    fun selectMovie(movie: VodMovieEntity) = loadMovieDetails(movie)

    /** A poster card's onPosterError (its poster did not load): the movie's artwork is asked for in the background; no page opens. */
    fun requestMovieDetails(movie: VodMovieEntity) = enrichMovie(movie)

    fun loadMovieDetails(movie: VodMovieEntity) {
        // The spinner shows only for movies not yet enriched; an enriched movie displays at once.
        uiState.update { it.copy(activeMovieDetail = movie, isMovieDetailLoading = !movie.tmdbEnriched) }
        if (movie.tmdbEnriched) return
        viewModelScope.launch {
            val enriched = runCatching { repository.enrichMovieArtworkFast(movie) }.getOrNull() ?: movie
            uiState.update {
                if (it.activeMovieDetail?.uid == movie.uid) it.copy(activeMovieDetail = enriched, isMovieDetailLoading = false) else it
            }
        }
    }

    fun closeMovieDetail() {
        uiState.update { it.copy(activeMovieDetail = null, isMovieDetailLoading = false) }
    }

    fun playMovie(movie: VodMovieEntity, shouldResume: Boolean) {
        currentSeries = null
        // Resume only applies after more than 10 seconds of progress.
        val startPos = if (shouldResume && movie.watchProgressMs > 10000L) movie.watchProgressMs else 0L
        val playbackRequest = PlaybackRequest(
            id = movie.uid,
            title = if (movie.cleanTitle.isBlank()) movie.name else movie.cleanTitle,
            subtitle = listOfNotNull(
                movie.year.takeIf { !it.isBlank() },
                movie.genres.takeIf { !it.isBlank() }
            ).joinToString(" • "),
            streamUrl = movie.streamUrl,
            logoUrl = movie.posterUrl,
            backdropUrl = movie.backdropUrl,
            isLive = false,
            startPositionMs = startPos,
            playlistId = movie.playlistId,
            contentType = MediaKind.VOD
        )
        play(playbackRequest)
    }

    fun toggleMovieFavorite(movie: VodMovieEntity) {
        showCallbackDialog(_uiState.value.isMovieRestricted(movie), movie.cleanTitle.ifBlank { movie.name }) {
            viewModelScope.launch {
                repository.toggleMovieFavorite(movie)
                // The open detail shows (and toggles next) the movie as now stored.
                uiState.update { if (it.activeMovieDetail?.uid == movie.uid) it.copy(activeMovieDetail = movie.copy(isFavorite = !movie.isFavorite)) else it }
                scheduleProfilePush(1_600L)
            }
        }
    }

    fun updateMovieState(movie: VodMovieEntity) {
        val state = _uiState.value
        val existing = state.findUserMediaControl(MediaControlTargetType.MOVIE, movie.streamId)
        _uiState.update {
            it.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    movie.playlistId, MediaControlTargetType.MOVIE, movie.streamId,
                    movie.cleanTitle.ifBlank { movie.name }, movie.categoryName, movie.posterUrl, movie.isFavorite,
                    existing?.isPinnedToHome == true, state.isLocked(MediaControlTargetType.MOVIE, movie.streamId, movie.isAdult), existing?.isHidden == true,
                    true, movie.watchProgressMs > 0, null, movie, null, null, 0
                )
            )
        }
    }

    fun updateSeriesState(series: SeriesEntity) {
        val state = _uiState.value
        val existing = state.findUserMediaControl(MediaControlTargetType.SERIES, series.seriesId)
        _uiState.update {
            it.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    series.playlistId, MediaControlTargetType.SERIES, series.seriesId,
                    series.cleanTitle.ifBlank { series.name }, series.categoryName, series.posterUrl, series.isFavorite,
                    existing?.isPinnedToHome == true, state.isLocked(MediaControlTargetType.SERIES, series.seriesId, series.isAdult), existing?.isHidden == true,
                    true, false, null, null, series, null, 0
                )
            )
        }
    }

    fun updateChannelControl(channel: LiveChannelEntity) {
        val state = _uiState.value
        val existing = state.findUserMediaControl(MediaControlTargetType.LIVE_CHANNEL, channel.streamId)
        _uiState.update {
            it.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    channel.playlistId, MediaControlTargetType.LIVE_CHANNEL, channel.streamId, channel.name,
                    channel.categoryName, channel.logoUrl, channel.isFavorite, existing?.isPinnedToHome == true,
                    state.isLocked(MediaControlTargetType.LIVE_CHANNEL, channel.streamId, channel.isAdult), existing?.isHidden == true, true, false, channel, null, null, null, 0
                )
            )
        }
    }

    fun openCategoryLongPressMenu(category: MediaCategoryEntity) {
        val categoryTargetType = when (category.kind) {
            MediaKind.LIVE -> MediaControlTargetType.LIVE_CATEGORY
            MediaKind.VOD -> MediaControlTargetType.VOD_CATEGORY
            MediaKind.SERIES -> MediaControlTargetType.SERIES_CATEGORY
        }
        val state = _uiState.value
        val existing = state.findUserMediaControl(categoryTargetType, category.categoryId)
        _uiState.update {
            it.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    category.playlistId, categoryTargetType, category.categoryId, category.name, category.kind.name, "",
                    existing?.isFavorite == true, existing?.isPinnedToHome == true, state.isLocked(categoryTargetType, category.categoryId, category.isAutoAdult),
                    category.isHidden || existing?.isHidden == true, false, false, null, null, null, null, 0
                )
            )
        }
    }

    fun updateCategoryControl(category: MediaCategoryEntity) = openCategoryLongPressMenu(category)

    fun toggleTargetFavorite() = runTargetAction(1)

    fun toggleTargetLock() = runTargetAction(2)

    fun toggleTargetHide() = runTargetAction(3)

    fun toggleTargetPinToHome() {
        val target = uiState.value.longPressMenuTarget ?: return
        dismissLongPressMenu()
        viewModelScope.launch {
            repository.upsertMediaControl(
                target.targetId, target.targetType, target.playlistId, target.title, target.subtitle, target.posterUrl,
                pinnedToHome = !target.isPinnedToHome
            )
            scheduleProfilePush(1_600L)
        }
    }

    fun removeTargetFromContinueWatching() = runTargetAction(0)

    /**
     * Runs a long-press action on the menu's target (MediaActionJob: 0 remove from Continue
     * Watching, 1 favourite, 2 lock, 3 hide); hide and lock ask for the PIN first.
     */
    private fun runTargetAction(variant: Int) {
        val target = uiState.value.longPressMenuTarget ?: return
        dismissLongPressMenu()
        val restricted = variant == 2 || variant == 3 || target.isLocked
        showCallbackDialog(restricted, target.title) {
            viewModelScope.launch {
                MediaActionJob(variant, target, this@MainViewModel).run()
                scheduleProfilePush(1_600L)
            }
        }
    }

    fun openSeries(series: SeriesEntity) = loadSeriesDetail(series)

    /** A poster card's onPosterError (its poster did not load): the series' artwork is asked for in the background; no page opens. */
    fun requestSeriesDetails(series: SeriesEntity) = enrichSeries(series)

    fun selectSeriesDetail(series: SeriesEntity) = loadSeriesDetail(series)

    fun loadSeriesDetail(series: SeriesEntity) {
        uiState.update {
            it.copy(activeSeriesDetail = SeriesDetailData(series), selectedSeasonNumber = 1, isSeriesDetailLoading = true)
        }
        episodeState?.cancel()
        episodeState = viewModelScope.launch {
            val playlist = uiState.value.playlists.firstOrNull { it.id == series.playlistId } ?: uiState.value.activePlaylist
            // Partial (TMDB-filled) details reach the open series through ActionHandler kind 19.
            @Suppress("UNCHECKED_CAST")
            val onUpdate = ActionHandler(this@MainViewModel, series, 19) as (SeriesDetailData) -> Unit
            val detail = runCatching { repository.loadSeriesDetails(playlist!!, series, onUpdate) }.getOrNull()
            currentSeries = detail
            uiState.update {
                it.copy(
                    activeSeriesDetail = detail ?: it.activeSeriesDetail,
                    selectedSeasonNumber = detail?.episodesBySeason?.keys?.minOrNull() ?: 1,
                    isSeriesDetailLoading = false
                )
            }
        }
    }

    fun closeSeriesDetail() {
        episodeState?.cancel()
        uiState.update { it.copy(activeSeriesDetail = null, isSeriesDetailLoading = false) }
    }

    fun toggleSeriesFavorite(series: SeriesEntity) {
        showCallbackDialog(_uiState.value.isSeriesRestricted(series), series.cleanTitle.ifBlank { series.name }) {
            viewModelScope.launch {
                repository.toggleSeriesFavorite(series)
                val stored = series.copy(isFavorite = !series.isFavorite)
                uiState.update { st -> st.activeSeriesDetail?.takeIf { it.series.uid == series.uid }?.let { st.copy(activeSeriesDetail = it.copy(series = stored)) } ?: st }
                scheduleProfilePush(1_600L)
            }
        }
    }

    /** Reloads the VOD list for a category and filter. */
    fun loadVod(playlistId: Long, categoryId: String, query: String) {
        uiState.update { it.copy(selectedVodCategoryId = categoryId, vodFilterQuery = query) }
        fallbackStreamJob?.cancel()
        fallbackStreamJob = viewModelScope.launch { ChannelListLoader(2, query, categoryId, this@MainViewModel, playlistId)() }
    }

    fun loadStream(playlistId: Long, categoryId: String, query: String) = loadVod(playlistId, categoryId, query)

    /** Reloads the series list for a category and filter. */
    fun loadSeries(playlistId: Long, categoryId: String, query: String) {
        uiState.update { it.copy(selectedSeriesCategoryId = categoryId, seriesFilterQuery = query) }
        catchupJob?.cancel()
        catchupJob = viewModelScope.launch { ChannelListLoader(1, query, categoryId, this@MainViewModel, playlistId)() }
    }

    fun resolveFallbackStreamUrl(playlistId: Long, categoryId: String, query: String) = loadSeries(playlistId, categoryId, query)

    fun playEpisode(series: SeriesEntity, episode: EpisodeItem, resume: Boolean) {
        // Progress of 10 seconds or less starts the episode from the beginning.
        val startMs = if (resume && episode.watchProgressMs > 10_000) episode.watchProgressMs else 0L
        val ep = String.format("S%02dE%02d • %s", episode.seasonNumber, episode.episodeNumber, episode.title)
        val request = PlaybackRequest(
            id = episode.id,
            title = ep,
            subtitle = series.cleanTitle.ifBlank { series.name },
            streamUrl = episode.streamUrl,
            logoUrl = series.posterUrl,
            backdropUrl = series.backdropUrl,
            isLive = false,
            startPositionMs = startMs,
            playlistId = series.playlistId,
            contentType = MediaKind.SERIES,
            seriesId = series.seriesId,
            seasonNumber = episode.seasonNumber, episodeNumber = episode.episodeNumber,
        )
        play(request)
        // The subtitle then names the episode that follows, or is cleared on the last one.
        viewModelScope.launch { EpisodeSubtitleUpdater(episode.seasonNumber, episode.episodeNumber, series) }
    }

    /** Opens the standalone player with the request. */
    fun play(request: PlaybackRequest) {
        isPlaybackActive = true
        uiState.update { it.copy(activePlayback = request, showStandalonePlayer = true, errorBanner = null) }
        startOnPlayer(request)
    }

    /** Resolves the stream (Stalker links are resolved at play time) and starts it on the player. */
    private fun startOnPlayer(request: PlaybackRequest) {
        val playlist = uiState.value.playlists.firstOrNull { it.id == request.playlistId } ?: uiState.value.activePlaylist
        viewModelScope.launch {
            val url = runCatching { repository.resolvePlaybackUrl(request, playlist) }.getOrDefault(request.streamUrl)
            player.startPlayback(request, uiState.value.settings, url)
        }
    }

    fun playNextMediaItem() {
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
            val startEpoch = currentPlayback.id.substringAfter("_catchup_").toLongOrNull()
            // The channel is looked up in the visible list first, then the cached list, then all
            // channels.
            val channel = _uiState.value.liveChannels.find { it.uid == baseId }
                ?: liveChannels.find { it.uid == baseId }
                ?: _uiState.value.allLiveChannels.find { it.uid == baseId }
            if (channel != null && startEpoch != null) {
                val programs = _uiState.value.getEpgPrograms(channel).sortedBy { it.startEpochSec }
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
            viewModelScope.launch { SeriesPlaybackLoader(0, this@MainViewModel, currentPlayback)() }
        } else if (currentPlayback.contentType == MediaKind.VOD) {
            // Falls back to featured movies when the full list is empty.
            val allMovies = _uiState.value.movies.ifEmpty { _uiState.value.featuredMovies }
            val availableMovies = allMovies.filterNot { movie ->
                _uiState.value.isTargetHidden(MediaControlTargetType.MOVIE, movie.streamId)
            }
            val currentIndex = availableMovies.indexOfFirst { it.uid == currentPlayback.id }
            if (availableMovies.size > 1 && currentIndex >= 0) {
                // Wraps around after the last movie.
                val nextMovie = availableMovies[(currentIndex + 1) % availableMovies.size]
                showCallbackDialog(_uiState.value.isMovieRestricted(nextMovie), nextMovie.cleanTitle.ifBlank { nextMovie.name }) {
                    playMovie(nextMovie, false)
                }
            }
        }
    }

    fun playNextContent() = playNextMediaItem()

    fun playNext() = playNextMediaItem()

    fun playPreviousMediaItem() {
        val content = _uiState.value.activePlayback
        if (content == null) {
            if (_uiState.value.currentDestination == AppScreen.LIVE_TV) switchChannelBy(-1)
            return
        }
        if (content.isLive && !content.isCatchup) switchChannelBy(-1)
        else if (content.isCatchup) {
            // Catch-up ids have the form "<channel uid>_catchup_<start seconds>".
            val originUid = content.id.substringBefore("_catchup_")
            val startSec = content.id.substringAfter("_catchup_").toLongOrNull()
            val originCh = _uiState.value.liveChannels.firstOrNull { it.uid == originUid }
                ?: liveChannels.firstOrNull { it.uid == originUid }
                ?: _uiState.value.favoriteChannels.firstOrNull { it.uid == originUid }
            if (originCh != null && startSec != null) {
                val list = _uiState.value.getEpgPrograms(originCh).sortedBy { it.startEpochSec }
                val now = System.currentTimeMillis() / 1000
                // The latest program that began before the current catch-up start: the preceding one.
                val program = list.lastOrNull { it.startEpochSec < startSec && it.startEpochSec < now }
                if (program != null) playCatchupProgram(originCh, program)
                else player.seekTo(0L)
            } else player.seekTo(0L)
        } else if (content.contentType == MediaKind.VOD) {
            // Previous movie in the visible VOD list, wrapping around to the end.
            val allVod = _uiState.value.movies.ifEmpty { _uiState.value.featuredMovies }
            val filteredVod = allVod.filter {
                !_uiState.value.isTargetHidden(MediaControlTargetType.MOVIE, it.streamId)
            }
            val currentIndex = filteredVod.indexOfFirst { it.uid == content.id }
            if (filteredVod.size > 1 && currentIndex >= 0) {
                val prev = filteredVod[(currentIndex - 1).mod(filteredVod.size)]
                showCallbackDialog(_uiState.value.isMovieRestricted(prev), prev.cleanTitle.ifBlank { prev.name }) { playMovie(prev, false) }
            } else {
                player.seekTo(0L)
            }
        } else if (content.contentType == MediaKind.SERIES) {
            viewModelScope.launch { SeriesPlaybackLoader(1, this@MainViewModel, content)() }
        } else {
            player.seekTo(0L)
        }
    }

    fun playPrevious() = playPreviousMediaItem()

    fun playCurrentEpisode() {
        val currentPlayback = _uiState.value.activePlayback
        if (currentPlayback != null && currentPlayback.contentType == MediaKind.SERIES) {
            val detail = currentSeries?.takeIf { it.series.seriesId == currentPlayback.seriesId }
                ?: _uiState.value.activeSeriesDetail?.takeIf { it.series.seriesId == currentPlayback.seriesId }
                ?: return
            val nextEp = findNextEpisode(detail, currentPlayback.seasonNumber, currentPlayback.episodeNumber).first as EpisodeItem?
            if (nextEp != null) {
                updatePlayerSettings()
                playEpisode(detail.series, nextEp, false)
                return
            }
            stopPlayback()
        }
    }

    fun stopPlayback() {
        updatePlayerSettings()
        player.stopPlayer()
        isPlaybackActive = false
        _uiState.update { it.copy(activePlayback = null, showStandalonePlayer = false, isLiveFullscreen = false) }
    }

    fun clearPlayback() = stopPlayback()

    /** Saves the playback position of the current item. */
    fun updatePlayerSettings() {
        val playback = uiState.value.activePlayback ?: return
        if (playback.isLive) return
        val exoPlayer = player.playerState.value ?: return
        val position = exoPlayer.currentPosition
        val duration = exoPlayer.duration.coerceAtLeast(0L)
        if (position <= 0L) return
        scope.launch { runCatching { ProgressSaver(this@MainViewModel, playback, position, duration).run() } }
    }

    // ── Player settings (persisted through preferences; settingsFlow applies them) ───

    fun setEngineMode(mode: PlayerEngineMode) {
        viewModelScope.launch { preferences.updateEngineMode(mode) }
        player.switchEngine(mode)
    }

    fun setPlayerEngine(mode: PlayerEngineMode) = setEngineMode(mode)

    fun setBufferProfile(profile: BufferProfile) {
        viewModelScope.launch { preferences.updateBufferProfile(profile) }
    }

    fun setAspectRatio(mode: AspectRatioMode) {
        viewModelScope.launch { preferences.updateAspectRatio(mode) }
    }

    fun setSubtitleBackgroundEnabled(enabled: Boolean) {
        viewModelScope.launch { preferences.updateSubtitleBackground(enabled) }
    }

    fun setSubtitlesEnabled(enabled: Boolean) = setSubtitleBackgroundEnabled(enabled)

    fun setSubtitleFontSizeSp(sizeSp: Float) {
        viewModelScope.launch { preferences.updateSubtitleFontSizeSp(sizeSp.toInt()) }
    }

    fun setPlaybackSpeed(speed: Float) = setSubtitleFontSizeSp(speed)

    fun setAudioSoundMode(mode: AudioSoundMode) {
        viewModelScope.launch { preferences.updateAudioSoundMode(mode) }
    }

    fun setAudioBoostPercent(percent: Int) {
        viewModelScope.launch { preferences.updateAudioBoostPercent(percent) }
    }

    fun setGridColumns(columns: Int) = setAudioBoostPercent(columns)

    fun setAudioPassthrough(enabled: Boolean) {
        viewModelScope.launch { preferences.updateAudioPassthrough(enabled) }
    }

    fun setTunneledPlayback(enabled: Boolean) {
        viewModelScope.launch { preferences.updateTunneledPlayback(enabled) }
    }

    fun setAutoFrameRate(enabled: Boolean) {
        viewModelScope.launch { preferences.updateAutoFrameRate(enabled) }
    }

    fun setChannelListScalePercent(percent: Int) {
        viewModelScope.launch { preferences.updateChannelListScalePercent(percent) }
    }

    fun resetHomeSectionOrder() {
        viewModelScope.launch { ResetHomeSectionsWork(this@MainViewModel)(this) }
    }

    /** Moves the section [delta] places in the home order (the order card's up/down): SettingsUpdateWork 1. */
    fun moveHomeSection(section: HomeSectionId, delta: Int) {
        val order = uiState.value.settings.orderedHomeSections().toMutableList()
        val from = order.indexOf(section)
        val to = from + delta
        if (from < 0 || to !in order.indices) return
        order.add(to, order.removeAt(from))
        viewModelScope.launch { SettingsUpdateWork(this@MainViewModel, order.joinToString(",") { it.name }, 1)(this) }
    }

    /** Shows or hides the section on the home screen: SettingsUpdateWork 8. */
    fun toggleHomeSectionHidden(section: HomeSectionId) {
        val hidden = uiState.value.settings.hiddenHomeSectionSet()
        val updated = if (section in hidden) hidden - section else hidden + section
        viewModelScope.launch { SettingsUpdateWork(this@MainViewModel, updated.joinToString(",") { it.name }, 8)(this) }
    }

    /** Stores the audio language the player picks first: SettingsUpdateWork 4. */
    fun setDefaultAudioLanguage(code: String) {
        viewModelScope.launch { SettingsUpdateWork(this@MainViewModel, code, 4)(this) }
    }

    /** Stores the subtitle language the player picks first: SettingsUpdateWork 6. */
    fun setDefaultSubtitleLanguage(code: String) {
        viewModelScope.launch { SettingsUpdateWork(this@MainViewModel, code, 6)(this) }
    }

    // ── Parental control ─────────────────────────────────────────────────

    /** Runs the action at once when it is not restricted or the session is unlocked, else asks for the PIN. */
    fun showCallbackDialog(restricted: Boolean, title: String, action: () -> Unit) {
        if (!restricted || uiState.value.isParentalSessionUnlocked) {
            action()
            return
        }
        // Only one action is held. A second locked request replaces the first.
        pendingUnlockAction = action
        uiState.update { it.copy(pinPromptState = PinPromptState(title, AccessDialogType.UNLOCK_ACCESS, "", null)) }
    }

    fun runGuarded(restricted: Boolean, title: String, action: () -> Unit) = showCallbackDialog(restricted, title, action)

    fun runWithPinCheck(restricted: Boolean, title: String, action: Runnable) = showCallbackDialog(restricted, title) { action.run() }

    fun runProtected(restricted: Boolean, title: String, action: () -> Unit) = showCallbackDialog(restricted, title, action)

    fun requestPinPrompt() {
        // No prompt is raised while the session is already unlocked.
        if (uiState.value.isParentalSessionUnlocked) return
        pendingUnlockAction = null
        uiState.update { it.copy(pinPromptState = PinPromptState("Session-Wide Unlock", AccessDialogType.UNLOCK_ACCESS, "", null)) }
    }

    fun openChangeParentalPinModal() {
        pinCallback = null
        uiState.update { it.copy(pinPromptState = PinPromptState("", AccessDialogType.CHANGE_VERIFY_OLD, "", null)) }
    }

    fun dismissParentalPinPrompt() {
        pendingUnlockAction = null
        uiState.update { it.copy(pinPromptState = null) }
    }

    fun clearPendingDialog() = dismissParentalPinPrompt()

    /** Saves the new parental PIN and pushes it with the account profile. */
    suspend fun persistOrCommitPin(typed: String) {
        preferences.updateParentalPin(typed)
        scheduleProfilePush(1_200L)
    }

    /** Toggles: an unlocked session is locked, otherwise the unlock dialog is shown. */
    fun clearSessionUnlock() {
        if (uiState.value.isParentalSessionUnlocked) {
            uiState.update { it.copy(isParentalSessionUnlocked = false) }
        } else {
            requestPinPrompt()
        }
    }

    fun setAccessLocked(locked: Boolean) {
        if (locked) uiState.update { it.copy(isParentalSessionUnlocked = false) } else requestPinPrompt()
    }

    fun unhideAllHiddenItems() {
        val active = uiState.value.activePlaylist ?: return
        showCallbackDialog(true, active.name) {
            viewModelScope.launch {
                repository.unhideAllItemsForPlaylist(active.id)
                scheduleProfilePush(1_600L)
            }
        }
    }

    override fun onCleared() {
        updatePlayerSettings()
        playerController.releaseAll()
        player.release()
        scope.cancel()
    }

    companion object {
        // Returns the next episode after (s, e), crossing into a later season if at season end.
        // The boolean is true when the episode comes from a later season.
        @JvmStatic
        fun findNextEpisode(
            data: SeriesDetailData,
            s: Int,
            e: Int
        ): ColorStop2 {
            val inSeason =
                (data.episodesBySeason[s] ?: emptyList()).sortedBy { it.episodeNumber }
            inSeason.firstOrNull { it.episodeNumber > e }?.let { return ColorStop2(it, false) }
            for (ns in data.episodesBySeason.keys.filter { it > s }.sorted()) {
                (data.episodesBySeason[ns] ?: emptyList()).minByOrNull { it.episodeNumber }
                    ?.let { return ColorStop2(it, true) }
            }
            return ColorStop2(null, false)
        }

        @JvmStatic
        suspend fun resolveEpisodeUrl(
            vm: MainViewModel,
            pt: PlaylistEntity,
            s: SeriesEntity,
            ep: EpisodeItem,
            dir: String
        ): Boolean {
            val code = String.format(Locale.US, "S%02dE%02d", ep.seasonNumber, ep.episodeNumber)
            val title = "$code • ${ep.title}"
            val safeName = s.cleanTitle.isBlank().let { if (it) s.name else s.cleanTitle }
            val request = PlaybackRequest(
                id = ep.id,
                title = title,
                subtitle = safeName,
                streamUrl = ep.streamUrl,
                contentType = MediaKind.SERIES,
                seriesId = s.seriesId,
                seasonNumber = ep.seasonNumber,
                episodeNumber = ep.episodeNumber,
                playlistId = s.playlistId
            )
            val streamUrl = runCatching {
                vm.repository.resolvePlaybackUrl(request, pt)
            }.getOrElse { ep.streamUrl }
            val ext = OfflineDownloadHelper.resolveExtension(streamUrl, ep.containerExtension)
            val fileName = "$code - ${ep.title.isBlank().let { if (it) "Episode ${ep.episodeNumber}" else ep.title }}.$ext"
            return OfflineDownloadHelper.enqueueDownload(vm.app, streamUrl, "$safeName $code", dir, fileName)
        }

        @JvmStatic
        suspend fun downloadEpisode(vm: MainViewModel, pt: PlaylistEntity, s: SeriesEntity, ep: EpisodeItem, dir: String): Boolean =
            resolveEpisodeUrl(vm, pt, s, ep, dir)

        @JvmStatic
        suspend fun resolveMovieUrl(
            vm: MainViewModel,
            pt: PlaylistEntity,
            m: VodMovieEntity,
            dir: String
        ): Boolean {
            val safeName = m.cleanTitle.isBlank().let { if (it) m.name else m.cleanTitle }
            val request = PlaybackRequest(
                id = m.uid,
                title = safeName,
                subtitle = m.categoryName,
                streamUrl = m.streamUrl,
                contentType = MediaKind.VOD,
                playlistId = m.playlistId
            )
            val streamUrl2 = runCatching {
                vm.repository.resolvePlaybackUrl(request, pt)
            }.getOrElse { m.streamUrl }
            val fileExt = OfflineDownloadHelper.resolveExtension(streamUrl2, m.containerExtension)
            // The year is appended only when the title doesn't already contain it
            val filename = if (m.year.isBlank() || safeName.contains(m.year)) "$safeName.$fileExt" else "$safeName (${m.year}).$fileExt"
            return OfflineDownloadHelper.enqueueDownload(vm.app, streamUrl2, safeName, dir, filename)
        }

        @JvmStatic
        suspend fun loadChannelEpg(vm: MainViewModel, playlist: PlaylistEntity, channel: LiveChannelEntity, nowSec: Long) =
            vm.loadChannelEpg(playlist, channel, nowSec)
    }
}

/** Adds the demo showcase playlist (kind 3) for requestPlaylist. */
class ShowcaseRequest(private val viewModel: MainViewModel, private val continuation: Any?, private val kind: Int) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.addDemoPlaylist()
}
