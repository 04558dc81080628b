package app.core

import android.app.Application
import android.app.UiModeManager
import android.content.pm.PackageManager
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.HomeLiveHubData
import com.selsara.app.data.repository.IptvRepository
import `j$`.util.DesugarCollections
import `j$`.util.concurrent.ConcurrentHashMap
import java.util.HashSet
import java.util.Locale
import java.util.Set

class PairingViewModel(application: Application) : BaseViewModel(), ViewModelContract {
    private val app = application as SelsaRaApplication
    private val repository: IptvRepository = IptvRepository(app.database.dao(), app)
    private val preferences: PreferencesManager = app.preferencesManager
    private val player = PlayerController(app)
    private val playerController = PlayerPool(app)
    private val dataSourceC = UpnpCastClient(app)
    private val scope = Checks.createCoroutineScope(CoroutineContexts.plus(ColorStops.newJob(), DefaultDispatcher.instance))
    private var currentPlaylistId = 0L
    @Volatile
    private var lastDeletedAt: Long = 0L

    @Volatile
    var isPlaybackActive: Boolean = false
    private var lastPositionMs = 0L
    private var lastDurationMs = 0L
    private var pendingReload = false
    private var currentSeries: SeriesDetailData? = null
    private var pendingDialog: ContentValueSource? = null
    private var cachedSessionKey: String? = null
    private var episodeState: CoroutineJob? = null
    private var categoryJob: CoroutineJob? = null
    private var refreshJob: CoroutineJob? = null
    private var epgJob: CoroutineJob? = null
    private var liveState: CoroutineJob? = null
    private var catchupJob: CoroutineJob? = null
    private var fallbackStreamJob: CoroutineJob? = null
    private var deleteJob: CoroutineJob? = null
    private var epgJob2: CoroutineJob? = null
    private var favoritesJob: CoroutineJob? = null
    private var favoritesState: CoroutineJob? = null
    private var recentState: CoroutineJob? = null
    private var syncJob: CoroutineJob? = null
    private var errorState: CoroutineJob? = null

    // TV when the UI mode is television, the device has leanback or Fire TV features, or no touchscreen
    private val isTvDevice: Boolean = run {
        val manager = app.getSystemService("uimode") as? UiModeManager
        val packageManager: PackageManager = app.packageManager
        manager != null && manager.currentModeType == 4 ||
            packageManager.hasSystemFeature("android.software.leanback") ||
            packageManager.hasSystemFeature("amazon.hardware.fire_tv") ||
            !packageManager.hasSystemFeature("android.hardware.touchscreen")
    }
    private val uiState: ValueStore<SelsaRaUiState> = ValueStores.create(
        SelsaRaUiState(
            false, isTvDevice, AppScreen.HOME, emptyList(), null, false, "", null, emptyList(), emptyMap(), 0, "ALL", "",
            emptyList(), emptyList(), emptyList(), emptyList(), null, false, emptyMap(), emptyMap(),
            null, null, emptyList(), emptyMap(), 0, "ALL", CinemaGenre.ALL, null, "", emptyList(), emptyList(),
            emptyList(), emptyList(), "", emptyList(), emptyList(), null, false, emptyList(), emptyMap(), 0, "ALL",
            CinemaGenre.ALL,
            null, "", emptyList(), emptyList(), emptyList(), emptyList(), "", emptyList(), emptyList(), null, 1, false,
            null, false, null, listOf<LiveChannelEntity?>(null, null, null, null), 0, 0L, "ALL", "", emptyList(),
            emptyList(), false,
            emptyMap(), emptyList(), null, null, null, false, PanelState(), PlayerSettings(), "2.1.3", null, null,
            false, emptyList(), "", null, null, null, false,
            IdleState, false, "", 1, 1, false, false, false, "", false, 0, "", null, 0,
            "https://whatsapp.vendor.example",
            false, HomeLiveHubData(), "all", emptyMap(), null
        )
    )
    val eventChannel: Navigator = Navigator(uiState)
    private val boolStateFlow: ValueStore<Boolean> = ValueStores.create(false)
    val boolStateReader: Navigator = Navigator(boolStateFlow)
    private val dialogState: ValueStore<ContentValueSource?> = ValueStores.create(null)
    val nullableStateReader: Navigator = Navigator(dialogState)

    private val channelCache: ConcurrentHashMap<String, List<LiveChannelEntity>> = ConcurrentHashMap()
    private var cacheTimeoutSec = 300
    private var movieLimit = 240
    private var refreshTimeoutSec = 240
    @Volatile
    private var currentCategory = ""
    private val cacheMap: ConcurrentHashMap<String, String> = ConcurrentHashMap(48)
    @Volatile var liveChannels: List<LiveChannelEntity> = emptyList()

    private val liveEvents = LiveEventFlow(3)
    private val activeRequestIds = ConcurrentHashMap.newKeySet<String>()
    private val demoPlaylistIds = ConcurrentHashMap.newKeySet<String>()
    private val completedRequestIds = ConcurrentHashMap.newKeySet<String>()
    private val deletedPlaylistIds = ConcurrentHashMap.newKeySet<String>()

    init {
        player.updateListener = ViewModelCallback(this, 9)
        player.changeListener = ViewModelListener(this, 1)
        player.suspendListener = ViewModelSuspendAction(this, null, 1)
        player.eventListener = ViewModelHandler(22, this)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelTask(this, null, 2), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelTask(this, null, 1), 3)
        AppServices.start(app)
        val savedMap = SavedMapStore.load(app)
        if (savedMap.isNotEmpty()) {
            while (true) {
                val value = uiState.value
                if (uiState.compareAndSet(value, value.copy(savedMap = savedMap))) break
            }
        }
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 8), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelLoadTask(this, null), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 5), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 2), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 3), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 4), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelTask(this, null, 0), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelSuspendAction(this, null, 0), 3)
        CoroutineLaunch.launch(CoroutineLaunch.scopeOf(this), null, null, ViewModelStartTask(this, null), 3)
    }

    private val knownKeys: Set<String> = DesugarCollections.synchronizedSet(HashSet())
    private var currentAction = ""
    private val deletedIds = HashSet<String>()

    private suspend fun resolveEpisodeUrl(
        pt: PlaylistEntity,
        s: SeriesEntity,
        ep: EpisodeItem,
        dir: String
    ): String {
        val title = "${String.format(Locale.US, "S%02dE%02d", ep.seasonNumber, ep.episodeNumber)} • ${ep.title}"
        val safeName = s.cleanTitle.isBlank().let { if (it) s.name else s.cleanTitle }
        val rawStreamUrl = ep.streamUrl
        val playlistId = s.playlistId
        val seriesId = s.seriesId
        val request = PlaybackRequest(
            referenceId = ep.id,
            title = title,
            category = safeName,
            streamUrl = rawStreamUrl,
            mediaKind = MediaKind.SERIES,
            providerSeriesId = seriesId,
            seasonNumber = ep.seasonNumber,
            episodeNumber = ep.episodeNumber,
            playlistId = playlistId
        )
        val streamUrl = runCatching {
            repository.resolvePlaybackUrl(pt, request)
        }.getOrElse { ep.streamUrl }
        val ext = DownloadHelper2.resolveExtension(streamUrl, "mp4")
        val seriesBase =
            "${s.cleanTitle.isBlank().let { if (it) s.name else s.cleanTitle }} ${String.format(Locale.US, "S%02dE%02d", ep.seasonNumber, ep.episodeNumber)}"
        return DownloadHelper2.enqueueDownload(app, streamUrl, seriesBase, dir, "${String.format(Locale.US, "S%02dE%02d", ep.seasonNumber, ep.episodeNumber)} - ${ep.title.isBlank().let { if (it) "Episode ${ep.episodeNumber}" else ep.title }}.$ext")
    }

    private suspend fun resolveMovieUrl(
        pt: PlaylistEntity,
        m: VodMovieEntity,
        dir: String
    ): String {
        val safeName = m.cleanTitle.isBlank().let { if (it) m.name else m.cleanTitle }
        val uid = m.uid
        val category = m.categoryName
        val streamUrl = m.streamUrl
        val playlistId = m.playlistId
        val request = PlaybackRequest(
            referenceId = uid,
            title = safeName,
            category = category,
            streamUrl = streamUrl,
            mediaKind = MediaKind.VOD,
            playlistId = playlistId
        )
        val streamUrl2 = runCatching {
            repository.resolvePlaybackUrl(pt, request)
        }.getOrElse { m.streamUrl }
        val fileNamePattern = DownloadHelper2.fileNamePattern
        val fileExt = DownloadHelper2.resolveExtension(streamUrl2, m.containerExtension)
        // The year is appended only when the title doesn't already contain it
        val filename = if (m.year.isBlank() || safeName.contains(m.year)) "$safeName.$fileExt" else "$safeName (${m.year}).$fileExt"
        return DownloadHelper2.enqueueDownload(app, streamUrl2, safeName, dir, filename)
    }

    companion object {
        // Returns the next episode after (s, e), crossing into a later season if at season end.
        // The boolean is true when the episode comes from a later season.
        fun findNextEpisode(
            data: SeriesDetailData,
            s: Int,
            e: Int
        ): ColorStop2 {
            val inSeason =
                (data.episodesBySeason[s] ?: emptyList()).sortedWith(SortComparator(28))
            inSeason.firstOrNull { it.episodeNumber > e }?.let { return ColorStop2(it, false) }
            for (ns in data.episodesBySeason.keys.filter { it > s }.sorted()) {
                (data.episodesBySeason[ns] ?: emptyList()).minByOrNull { it.episodeNumber }
                    ?.let { return ColorStop2(it, true) }
            }
            return ColorStop2(null, false)
        }
    }
}
