package app.core

import android.app.Application
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.WebPlaylistCommand
import com.selsara.app.data.repository.IptvRepository
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class PairingViewModel(application: Application) : BaseViewModel(application), ViewModelCallbacks {
    
    private val app = getApplication<SelsaRaApplication>()
    private val repository: IptvRepository = app.appContainer.repository
    private val player: PlayerController = app.appContainer.playerController
    private val casting: UpnpCastClient = app.appContainer.castingController

    val isTvDevice = app.isTelevisionDevice()

    private val _uiState = MutableStateFlow(SelsaRaUiState())
    val uiState: StateFlow<SelsaRaUiState> = _uiState
    
    private var episodeState: CoroutineJob? = null
    private var cachedSessionKey: String? = null
    /**
     * These sets accept concurrent add and remove without extra locking.
     */
    private val demoPlaylistIds = ConcurrentHashMap.newKeySet<Long>()

    private val deletedPlaylistIds = ConcurrentHashMap.newKeySet<Long>()

    private val completedRequestIds = ConcurrentHashMap.newKeySet<Long>()
    
    /** Epoch seconds of the last playlist change made from the web portal. */
    private var lastDeletedAt: Long = 0L
    private var currentAction: String? = null
    /**
     * Volatile so a write on one thread is visible to reads on others.
     */
    @Volatile
    private var currentPlaylistId: Long = 0L
    
    private var categoryJob: CoroutineJob? = null
    private var syncJob: CoroutineJob? = null

    /** Applies a playlist command received from the web portal. */
    suspend fun handleWebCommand(cmd: WebPlaylistCommand) {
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
                        isLoading = true,
                        isDemoBuilding = true,
                        demoBuildingPlaylistName = pl.name,
                        message = "Web Portal: Trimming & loading '${pl.name}'…"
                    )
                }
                // On failure this returns before the id is recorded or the screen changes.
                val entity = try {
                    repository.addAndSyncPairedPlaylist(pl) { current, total, mins, pName ->
                        _uiState.value = uiState.value.copy(
                            syncProgress = SyncCallback(
                                progress = current, max = total, minutesLeft = mins, playlistName = pName, isEpg = false, isSyncCall = true
                            ),
                            syncMessage = "Processing $current / $total — $pName"
                        )
                    }
                } catch (e: Throwable) {
                    _uiState.update { it.copy(isLoading = false, message = "", error = "Web playlist error: ${e.message}") }
                    return
                }
                // maxOf keeps the stamp from moving backwards if the clock is behind an earlier
                // value; milliseconds become whole seconds, so 12_999 ms is stored as 12.
                lastDeletedAt = maxOf(lastDeletedAt, System.currentTimeMillis() / 1000)
                demoPlaylistIds.add(entity.id)
                _uiState.update {
                    it.copy(
                        currentScreen = AppScreen.HOME,
                        isLoading = false,
                        demoBuildingPlaylistName = entity.name,
                        homeShineTicket = it.homeShineTicket + 1,
                        homeScrollTopTicket = it.homeScrollTopTicket + 1,
                        message = "", isDemoBuilding = false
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
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        message = "Refreshing playlist from Web…"
                    )
                }
                try {
                    repository.syncPlaylist(playlistId, isEpg = true) { current, total, mins, pName ->
                        _uiState.value = uiState.value.copy(
                            syncProgress = SyncCallback(
                                progress = current, max = total, minutesLeft = mins, playlistName = pName, isEpg = true, isSyncCall = true
                            ),
                            syncMessage = "Epg update: $current / $total — $pName"
                        )
                    }
                } catch (e: Throwable) {
                    // Failures are ignored; the loading state is cleared below either way.
                }
                _uiState.update { it.copy(isLoading = false, message = "") }
                enrichMetadata()
            }
            
            "update" -> {
                val playlistId = cmd.playlistId.takeIf { it > 0 } ?: return
                val pl = cmd.playlist ?: return
                // Stamped before the update runs, so the time is recorded even when the update or
                // sync below throws.
                lastDeletedAt = maxOf(lastDeletedAt, System.currentTimeMillis() / 1000)
                resetSession()
                _uiState.update {
                    it.copy(
                        isLoading = true,
                        message = "Updating '${pl.name}'…"
                    )
                }
                try {
                    repository.updateExistingPlaylistFromWeb(
                        id = playlistId,
                        incomingPl = pl,
                        parentalPin = uiState.value.settings.parentalPin,
                        defaultSubtitleLanguage = uiState.value.settings.defaultSubtitleLanguage,
                        defaultAudioLanguage = uiState.value.settings.defaultAudioLanguage
                    )
                    // Sync runs only after the update succeeds; either failure lands in one catch,
                    // and loading is cleared below regardless.
                    repository.syncPlaylist(playlistId) { current, total, mins, pName ->
                        _uiState.value = uiState.value.copy(
                            syncProgress = SyncCallback(
                                progress = current, max = total, minutesLeft = mins, playlistName = pName, isEpg = true, isSyncCall = true
                            ),
                            syncMessage = "syncing updates — $pName"
                        )
                    }
                } catch (e: Throwable) {
                    _uiState.update { it.copy(error = e.message ?: "Update failed") }
                }
                _uiState.update { it.copy(isLoading = false, message = "") }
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
                repository.applyBatchPlaylistAction(cmd.action.lowercase(), resolveIds())
            }

            "organize_categories" -> {
                val playlistId = cmd.playlistId.takeIf { it > 0 } ?: uiState.value.activePlaylist?.id ?: return
                repository.applyWebCategoryUpdates(playlistId, cmd.categoryUpdates)
                seekPlayback(1_500L)
            }
        }
    }

    private val knownKeys: MutableSet<String> = mutableSetOf()

    private val deletedIds: HashSet<Long> = HashSet()

}
