/*
 * Refreshes one playlist, picked by an integer variant: a quiet sync followed by enrichment, an
 * account-expiration refresh, or a section refresh that reports progress through the UI state.
 * Only the section refresh shows failures, as a banner.
 */
package app.core

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.repository.refreshPlaylistAccountExpiration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class PlaylistRefreshJob(
    private val variant: Int,
    private val viewModel: PairingViewModel,
    private val playlist: PlaylistEntity
) {
    suspend fun run() {
        when (variant) {
            0 -> {
                syncPlaylist()
                enrichMetadata()
            }
            1 -> refreshAccountExpiration()
            else -> refreshSections()
        }
    }

    // Failures are ignored; metadata enrichment runs either way.
    private suspend fun syncPlaylist() {
        // CancellationException is rethrown so that cancelling still stops the job; every other
        // error is dropped.
        try { viewModel.repository.syncPlaylist(playlist.id) } catch (error: Throwable) { if (error is CancellationException) throw error }
    }

    private suspend fun enrichMetadata() {
        viewModel.enrichMetadata()
    }

    private suspend fun refreshAccountExpiration() {
        // Every Throwable is dropped, so this variant ends without an error or a UI change.
        try { viewModel.repository.refreshPlaylistAccountExpiration(playlist.id) } catch (error: Throwable) { Unit }
    }

    private suspend fun refreshSections() {
        viewModel.uiState.update { it.copy(isSyncing = true, syncStatusMessage = "Refreshing sections at maximum speed…") }
        try {
            // Each progress callback keeps isSyncing true and shows the repository's status line.
            viewModel.repository.syncPlaylist(playlist.id) { status ->
                viewModel.uiState.update { it.copy(isSyncing = true, syncStatusMessage = status) }
            }
        } catch (error: CancellationException) {
            // The throw skips the reset below, so the flags are cleared here to keep the syncing
            // indicator from sticking.
            viewModel.uiState.update { it.copy(isSyncing = false, syncStatusMessage = "") }
            throw error
        } catch (error: Throwable) {
            // Execution continues after this catch, so the flags are reset and enrichment runs
            // even after a failed sync.
            viewModel.uiState.update { it.copy(errorBanner = error.message ?: "Playlist refresh failed") }
        }
        viewModel.uiState.update { it.copy(isSyncing = false, syncStatusMessage = "") }
        viewModel.enrichMetadata()
    }
}
