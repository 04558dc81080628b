package app.core

import android.os.Build
import android.provider.Settings
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.CloudSyncAndUpdateClient
import com.selsara.app.data.repository.IptvRepository
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Holds the playlist UI state and, on each heartbeat, applies the cloud's deletion, override and
 * turbo-profile directives to the active playlist.
 */
class PairingViewModel(
    val app: SelsaRaApplication,
    val repository: IptvRepository,
    val preferences: PreferencesManager,
) : BaseViewModel(), CoroutineScopeProvider {
    private var refreshJob: SleepTimerState? = null
    private var isInitialLoad: Boolean = false
    private var epgJob: SleepTimerState? = null
    private var categoryJob: SleepTimerState? = null
    private var recentState: SleepTimerState? = null
    private var episodeState: SleepTimerState? = null
    private var errorState: SleepTimerState? = null
    private var playbackJob: SleepTimerState? = null
    private var syncJob: SleepTimerState? = null
    private var lastDeletedAt: Long = 0L
    private val deletedPlaylistIds = ConcurrentHashMap.newKeySet<Long>()
    private val demoPlaylistIds = ConcurrentHashMap.newKeySet<Long>()
    private val completedRequestIds = ConcurrentHashMap.newKeySet<Long>()
    private val pendingRequestKeys: MutableSet<String> = mutableSetOf()
    private val applicationScope = PlaybackScope(Dispatchers.IO + SupervisorJob())
    val player = PlayerController(app, applicationScope)
    val playerController = MultiViewController(player, applicationScope, preferences, app)

    val isTvDevice: kotlin.Boolean = player.isTvDevice
    private var cachedSessionKey: String? = null
    private var pendingSessionKey: String? = null
    private val uiState = MutableStateFlow(UiState())
    val eventChannel = Navigator<Unit>()
    private val boolStateFlow = MutableStateFlow(false)
    private val deletedIds = HashSet<Long>()

    /**
     * An empty programme list leaves channelEpg untouched, so earlier entries for the channel
     * stay.
     */
    private suspend fun loadChannelEpg(playlist: PlaylistEntity, channel: LiveChannelEntity, nowSeconds: Long) {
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
            uiState.update { it.copy(channelEpg = it.channelEpg + entries) }
        }
    }

    private suspend fun sendDeviceHeartbeat() {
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
            cloudClient.sendUserHeartbeat(
                activePlaylist,
                deviceName,
                "2.1.3",
                safeLastSync,
                deviceId,
                allLocalPlaylists
            )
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
                    seekPlayback(1800L)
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
                    backupPin,
                    backupSub,
                    backupAudio
                ) { progress -> uiState.update { it.copy(errorBanner = progress) } }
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
                repository.syncPlaylist(activePlaylist.id) { progress -> uiState.update { it.copy(errorBanner = progress) } }
            }
        }
        uiState.update { it.copy(isSyncing = false, errorBanner = "") }
        enrichMetadata()
    }

}
