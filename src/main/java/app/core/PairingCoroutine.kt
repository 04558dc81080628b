/*
 * Runs one device-pairing session from creation through import. It creates a session with the
 * cloud client from the device name, the stored playlists and the active playlist's category
 * summaries, and puts the code and QR bitmap in the view model's UI state. It then polls every 1.5
 * seconds until the scope is cancelled or the session expires. Each poll applies challenge numbers
 * and runs unseen commands, or imports a paired playlist once. All shared state lives on the view
 * model: the uiState flow, the consumedCommandIds set and the challengeShown flag.
 */
package app.core

import android.os.Build
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.pollPairingSession
import com.selsara.app.data.remote.syncPairedDevicePlaylists
import com.selsara.app.data.repository.buildWebCategorySummaries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlin.math.max

class PairingCoroutine(
    private val viewModel: PairingViewModel,
    private val isWebPortal: Boolean
) {
    suspend fun run(scope: CoroutineScope) {
        // The set belongs to the view model, so ids recorded by an earlier run are still skipped
        // here, and an empty set is one condition of the early exit in the loop.
        val consumedCommandIds = viewModel.consumedCommandIds

        // Clears any challenge left from a previous session before the new one exists.
        viewModel._uiState.update {
            it.copy(
                isPairingLoading = true,
                challengeNumbers = emptyList<String>()
            )
        }

        DnsBootstrapResolver.awaitInitialLookup(1_800L)

        // trim removes the joining space when one part is empty, so "" and "X" give "X".
        val deviceName = (Build.MANUFACTURER + " " + Build.MODEL).trim()
        val playlists = viewModel.repository.observePlaylists().first()
        val activePlaylist = viewModel.repository.observeActivePlaylist().first()
        // With no active playlist the session is created with an empty summary list.
        val summaries = activePlaylist?.let { viewModel.repository.buildWebCategorySummaries(it.id) } ?: emptyList()
        val session = viewModel.repository.cloudClient.createPairingSession(
            deviceName = deviceName,
            playlists = playlists,
            summaries = summaries
        )
        // A null session ends the run. Loading stops either way, but the banner changes only in
        // web portal mode and otherwise keeps its current value.
        if (session == null) {
            viewModel._uiState.update {
                it.copy(
                    errorBanner = if (isWebPortal) {
                        "Unable to reach Acme Web Portal. Check internet connection."
                    } else {
                        it.errorBanner
                    },
                    isPairingLoading = false
                )
            }
            return
        }

        val url = DnsBootstrapResolver.buildPairSessionUrl(session.code)
        // If QR generation throws, qrBitmap is null and the session is still shown.
        val qrBitmap = runCatching {
            viewModel.repository.cloudClient.generateQrBitmap(url, 512)
        }.getOrNull()

        viewModel._uiState.update {
            it.copy(
                pairingSession = session,
                qrBitmap = qrBitmap,
                isPairingLoading = false,
                challengeNumbers = emptyList<String>()
            )
        }

        if (isWebPortal && url.isNotBlank()) {
            viewModel.openBrowser(url)
        }

        // expiresIn is in seconds; for example, 300 sets the deadline 300000 ms from now.
        val expiresAt = System.currentTimeMillis() + session.expiresIn * 1000L
        // A paired playlist is imported at most once per session.
        var didOpenSubscriptions = false
        while (scope.isActive && System.currentTimeMillis() < expiresAt) {
            delay(1500L)
            // On the onboarding screen the early-exit check below is skipped, so polling continues
            // until expiry.
            val shouldDelaySync = viewModel._uiState.value.screen == AppScreen.ONBOARDING
            // Outside onboarding, stop polling when nothing is pending and this session is no
            // longer the one shown.
            if (!shouldDelaySync && viewModel._uiState.value.pairingSession !== session && !viewModel.challengeShown && viewModel._uiState.value.challengeNumbers.isEmpty() && consumedCommandIds.isEmpty()) return
            // A null poll result changes no state and waits for the next tick.
            val pollResult = viewModel.repository.cloudClient.pollPairingSession(session.code) ?: continue
            if (pollResult.challengeNumbers != viewModel._uiState.value.challengeNumbers) {
                viewModel._uiState.update {
                    it.copy(challengeNumbers = pollResult.challengeNumbers)
                }
                // Only a list of exactly two numbers sets challengeShown and posts the
                // notification. A list equal to the current one triggers nothing again.
                if (pollResult.challengeNumbers.size == 2) {
                    viewModel.challengeShown = true
                    viewModel.showVerificationNotification(session.code, pollResult.challengeNumbers)
                }
            }

            // add returns false for an id already in the set, so each command passes once. Blank
            // ids are dropped and never recorded.
            val newCommands = pollResult.commands.filter { command ->
                command.id.isNotBlank() && consumedCommandIds.add(command.id)
            }
            if (newCommands.isNotEmpty()) {
                // Setting challengeShown keeps the early-exit condition false from here on.
                viewModel.challengeShown = true
                val handledCommandIds = ArrayList<String>(newCommands.size)
                for (command in newCommands) {
                    handledCommandIds.add(command.id)
                    viewModel.processCommand(command)
                }
                // Playlists are read again after the commands run, so the sync reports the state
                // those commands produced.
                val syncedPlaylists = viewModel.repository.observePlaylists().first()
                val syncedActivePlaylist = viewModel.repository.observeActivePlaylist().first()
                val syncedSummaries = syncedActivePlaylist?.let { viewModel.repository.buildWebCategorySummaries(it.id) } ?: emptyList()
                viewModel.repository.cloudClient.syncPairedDevicePlaylists(
                    pairingCode = session.code,
                    localPlaylists = syncedPlaylists,
                    summaries = syncedSummaries,
                    webPlaylists = handledCommandIds,
                    message = "Synced live on device"
                )
            } else if (!didOpenSubscriptions
                && pollResult.commands.isEmpty()
                && pollResult.status.equals("paired", ignoreCase = true)
                && pollResult.playlist != null
            ) {
                // The branch runs only when the status is "paired", the poll has no commands and
                // the playlist was checked non-null.
                val pairedPlaylist = pollResult.playlist!!
                viewModel.resetSession()
                viewModel._uiState.update {
                    it.copy(
                        isLoading = true,
                        statusMessage = "Paired! Trimming & loading '${pairedPlaylist.name}'\u2026",
                        loadingPlaylistName = pairedPlaylist.name
                    )
                }
                // The flag is set before the import, so a failed import is not retried during this
                // session.
                didOpenSubscriptions = true
                runCatching {
                    viewModel.repository.addAndSyncPairedPlaylist(
                        payload = pairedPlaylist
                    )
                }.onSuccess { entity ->
                    viewModel.lastDeletedRenameAt = max(viewModel.lastDeletedRenameAt, System.currentTimeMillis() / 1000L)
                    viewModel.demoRenamedPlaylistIds.add(entity.id)
                    // Incrementing both tickets gives the home screen a new value each time a
                    // playlist is imported.
                    viewModel._uiState.update {
                        it.copy(
                            screen = AppScreen.HOME,
                            isLoading = false,
                            statusMessage = "",
                            loadingPlaylistName = entity.name,
                            homeShineTicket = it.homeShineTicket + 1,
                            homeScrollTopTicket = it.homeScrollTopTicket + 1
                        )
                    }
                    // Runs only after a successful import, once the home screen state is set.
                    viewModel.enrichMetadata()
                }.onFailure { error ->
                    viewModel._uiState.update {
                        // On failure loading stops and the error text is shown, but polling
                        // continues.
                        it.copy(
                            isLoading = false,
                            statusMessage = "",
                            errorBanner = "Paired playlist error: ${error.message}"
                        )
                    }
                }
            }
        }
    }
}
