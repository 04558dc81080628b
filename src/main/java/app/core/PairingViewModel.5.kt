package app.core

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.remote.CloudSyncAndUpdateClient
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.qr.QrProfileParser
import com.selsara.app.qr.ScannedQrResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class PairingViewModel(
    private val app: SelsaRaApplication,
    private val repository: IptvRepository,
    private val playerController: PlayerController,
    private val previewPlayer: PreviewPlayer,
    private val appScope: CoroutineScope,
    private val isTvDevice: Boolean
) : BaseViewModel() {

    @Volatile
    private var currentPlaylistId = 0L
    private var lastPositionMs = 0L
    private var lastDurationMs = 0L
    private var isNotTv = false
    private var seriesDetail: SeriesDetailData? = null

    private var searchJob: Job? = null
    private var liveJob: Job? = null
    private var refreshJob: Job? = null
    private var cloudSyncJob: Job? = null

    val uiState = MutableStateFlow(AppUiState())
    val isQrScannerOpen = MutableStateFlow(false)

    /**
     * Page size for live channels. It grows in steps of 300 up to 2500.
     */
    private var liveChannelLimit = 300

    // Live channels of the current playlist, grouped by category id.
    private val liveCacheMap = ConcurrentHashMap<String, List<LiveChannelEntity>>()

    @Volatile
    private var liveChannels: List<LiveChannelEntity> = emptyList()

    private val activeRequestIds = ConcurrentHashMap.newKeySet<Long>()
    private val refreshedPlaylistIds = ConcurrentHashMap.newKeySet<Long>()
    private val refreshingPlaylistIds = ConcurrentHashMap.newKeySet<Long>()
    private val deletedPlaylistIds = ConcurrentHashMap.newKeySet<Long>()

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

    fun saveFloatSetting(value: Float) {
        viewModelScope.launch {
            repository.saveFloatSetting(value)
        }
    }

    /**
     * Runs on appScope, so a refresh carries on after this view model is cleared.
     */
    fun refreshPlaylistIfNeeded(playlist: PlaylistEntity, force: Boolean) {
        // Demo playlists never need a content refresh.
        if (playlist.type == PlaylistType.DEMO) {
            refreshedPlaylistIds.add(playlist.id)
            return
        }
        if (force || !refreshedPlaylistIds.contains(playlist.id)) {
            // add() returns false while a refresh of this id is already running, so a second call,
            // even a forced one, starts nothing.
            if (refreshingPlaylistIds.add(playlist.id)) {
                appScope.launch {
                    try {
                        repository.refreshPlaylistContent(playlist)
                        // Marked as refreshed only on success, so a failed refresh is retried on
                        // the next non-forced call.
                        refreshedPlaylistIds.add(playlist.id)
                    } finally {
                        // Removed in finally so that a failed or cancelled refresh does not block
                        // later refreshes of this playlist.
                        refreshingPlaylistIds.remove(playlist.id)
                    }
                }
            }
        }
    }

    fun updateSearchQuery(query: String) {
        // Cancels the previous search so that only the latest query writes results.
        searchJob?.cancel()
        uiState.update { it.copy(searchQuery = query) }
        searchJob = viewModelScope.launch {
            runSearch()
        }
    }

    fun installDownloadedApk(apkPath: String) {
        val file = File(apkPath)
        if (!file.exists()) {
            uiState.update {
                it.copy(updateDownloadState = InstallFailedState("APK file missing; please re-download."))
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
                    it.copy(updateDownloadState = InstallFailedState("Installer error: ${error.message}"))
                }
            }
        }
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

    fun enrichMetadata() {
        // Only the first 8 movies and 6 series are checked. Any of them that is not enriched or
        // lacks a backdrop or poster is fetched.
        val movies = uiState.value.featuredMovies.take(8)
        movies.forEach { movie ->
            if (!movie.tmdbEnriched || movie.backdropUrl.isBlank() || movie.posterUrl.isBlank()) {
                requestMovieDetails(movie)
            }
        }
        val series = uiState.value.featuredSeries.take(6)
        series.forEach { s ->
            if (!s.tmdbEnriched || s.backdropUrl.isBlank() || s.posterUrl.isBlank()) {
                requestSeriesDetails(s)
            }
        }
    }

    fun refresh() {
        isNotTv = !uiState.value.isTvDevice
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            loadHomeContent(false)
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

    fun startUpdate() {
        val update = uiState.value.availableUpdate
        // Does nothing when no update is offered or an install is already running. A download
        // still in progress is cancelled and restarted.
        if (update == null || uiState.value.updateDownloadState is InstallingState) {
            return
        }
        cloudSyncJob?.cancel()
        cloudSyncJob = viewModelScope.launch {
            downloadUpdate(update)
        }
    }

    fun startPlayback(request: PlaybackRequest) {
        // Preview surfaces are released on the main thread, and the preview player is stopped
        // before the full player opens.
        MainThread.handler.post { PreviewSurfaces.release() }
        previewPlayer.stop()
        val playlist = uiState.value.playlists.firstOrNull { it.id == request.playlistId }
            ?: uiState.value.activePlaylist
        // Fill in fallback stream URLs when the request brings none.
        val playbackRequest = if (request.alternateStreamUrls.isEmpty()) {
            request.copy(alternateStreamUrls = repository.buildAlternateStreamUrls(playlist, request.streamUrl))
        } else {
            request
        }
        uiState.update { it.copy(pendingPlayback = playbackRequest, isPlayerOpen = true) }
        viewModelScope.launch {
            repository.recordPlaybackStart(playlist, playbackRequest)
        }
    }

    fun closePlayer() {
        playerController.stop()
        previewPlayer.stop()
        uiState.update {
            it.copy(
                isPlayerFullscreen = false,
                pendingPlayback = null,
                isPlayerOpen = false,
                playbackError = null
            )
        }
    }

    fun submitLinkKey(linkKeyInput: String) {
        val linkKey = linkKeyInput.trim()
        if (linkKey.isEmpty()) {
            return
        }
        // Ignores a new submission while a link is still in progress.
        if (uiState.value.isLinking) {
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
            closePlayer()
            viewModelScope.launch {
                importLinkedProfile(resolvedKey)
            }
            return
        }
        uiState.update { it.copy(errorMessage = "Enter a valid 8-digit Link Key (e.g. 8492-5103).") }
    }

    fun requestPlaylistSwitch(playlistId: Long) {
        val playlist = uiState.value.playlists.firstOrNull { it.id == playlistId }
        // An id that is not in the list counts as unlocked and is labelled "Locked Playlist".
        val isLocked = playlist != null && playlist.isLocked
        val name = playlist?.name ?: "Locked Playlist"
        showCallbackDialog(isLocked, name) { switchPlaylist(playlistId) }
    }

    fun loadMoreLiveChannels() {
        val activePlaylist = uiState.value.activePlaylist ?: return
        val playlistId = activePlaylist.id
        val loadedCount = uiState.value.liveChannels.size
        var limit = liveChannelLimit
        // Grow the page by 300 channels, up to 2500.
        if (loadedCount >= limit && limit < 2500) {
            limit += 300
            liveChannelLimit = if (limit <= 2500) limit else 2500
            resolveStreamUrl(playlistId, uiState.value.liveSearchQuery, uiState.value.liveCategoryId)
        }
    }

    fun refreshMultiView() {
        val state = uiState.value
        if (state.viewMode != ViewMode.MULTI_VIEW) {
            return
        }
        viewModelScope.launch {
            loadMultiViewStreams(state)
        }
    }

    fun moveHomeSection(sectionId: HomeSectionId, offset: Int) {
        val sections = uiState.value.settings.orderedHomeSections().toMutableList()
        val index = sections.indexOf(sectionId)
        if (index >= 0) {
            // Clamped to the list bounds, so index 2 with offset -5 moves the section to index 0.
            // An unknown section or a move to the same index saves nothing.
            val target = (offset + index).coerceIn(0, sections.lastIndex)
            if (target != index) {
                sections.removeAt(index)
                sections.add(target, sectionId)
                val order = sections.joinToString(",") { it.name }
                viewModelScope.launch {
                    repository.saveHomeSectionOrder(order)
                }
            }
        }
    }

    fun toggleFavorite(channel: LiveChannelEntity) {
        val updated = channel.copy(isFavorite = !channel.isFavorite)
        // Keep the cached channel lists in step with the new favorite flag.
        if (currentPlaylistId == channel.playlistId) {
            val cached = liveCacheMap[channel.categoryId]
            if (cached != null) {
                liveCacheMap[channel.categoryId] = cached.map { if (it.uid == channel.uid) updated else it }
            }
            if (liveChannels.isNotEmpty()) {
                liveChannels = liveChannels.map { if (it.uid == channel.uid) updated else it }
            }
        }
        viewModelScope.launch {
            repository.toggleFavorite(channel)
        }
    }
}
