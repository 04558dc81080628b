/*
 * Syncs one playlist's account profile with the repository. It pulls the stored profile first and
 * copies its PIN and language values into preferences only where the local setting is still at its
 * default. It then pushes the current local settings back and sends a device heartbeat. A pull
 * that fails with any exception other than IllegalStateException skips the copy and the push, but
 * still sends the heartbeat. The playlist id is added to demoPlaylistIds once the pull is
 * accepted, and it is always removed from completedRequestIds when the run ends, whatever the
 * outcome.
 */
package app.core

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.repository.pushAccountProfileToBunny

class ProfileSyncTask(
    private val viewModel: PairingViewModel,
    private val playlist: PlaylistEntity
) {
    suspend fun run() {
        // Both sets are captured before the try so that the finally block can use them.
        val refreshSet = viewModel.completedRequestIds
        val noticeSet = viewModel.demoPlaylistIds
        val playlistId = playlist.id
        try {
            DnsBootstrapResolver.awaitInitialLookup(1800)
            val pulled = viewModel.repository.pullAndRestoreAccountProfile(playlist)
            val cloud = pulled.getOrNull()
            // As in PlaylistSyncAction: a pull that failed other than with "no backup yet" (IllegalStateException)
            // skips the push and leaves the id out, so it is retried.
            val pullError = pulled.exceptionOrNull()
            // On this early return the heartbeat is still sent and the finally block still runs,
            // but the id is not added to noticeSet.
            if (pullError != null && pullError !is IllegalStateException) { viewModel.sendDeviceHeartbeat(); return }
            noticeSet.add(playlistId)
            // Cloud values only replace settings that are still at their defaults
            if (cloud != null) {
                // The cloud PIN must be exactly four digits, so "12a4" or "123" is ignored. It is
                // applied only when the local PIN is still "0000".
                if (
                    cloud.parentalPin.length == 4 &&
                    cloud.parentalPin.all { it.isDigit() } &&
                    viewModel.uiState.value.settings.parentalPin == "0000"
                ) {
                    viewModel.preferences.updateParentalPin(cloud.parentalPin)
                }
                if (
                    cloud.defaultSubtitleLanguage.isNotBlank() &&
                    viewModel.uiState.value.settings.defaultSubtitleLanguage == "auto"
                ) {
                    viewModel.preferences.updateDefaultSubtitleLanguage(cloud.defaultSubtitleLanguage)
                }
                if (
                    cloud.defaultAudioLanguage.isNotBlank() &&
                    viewModel.uiState.value.settings.defaultAudioLanguage == "auto"
                ) {
                    viewModel.preferences.updateDefaultAudioLanguage(cloud.defaultAudioLanguage)
                }
            }
            // Failures while pushing the local profile are ignored
            runCatching {
                // The settings are read again at push time instead of being reused from before the
                // cloud values were applied.
                val settings = viewModel.uiState.value.settings
                viewModel.repository.pushAccountProfileToBunny(
                    playlist = playlist,
                    parentalPin = settings.parentalPin,
                    defaultSubtitleLanguage = settings.defaultSubtitleLanguage,
                    defaultAudioLanguage = settings.defaultAudioLanguage
                )
            }
            // The heartbeat is sent even when the push inside runCatching failed.
            viewModel.sendDeviceHeartbeat()
        } finally {
            // This removal runs on success, on the early return, and on any exception,
            // cancellation included.
            refreshSet.remove(playlistId)
        }
    }
}
