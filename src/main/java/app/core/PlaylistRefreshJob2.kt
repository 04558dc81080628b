/*
 * Builds the coroutine bodies for PlaylistViewModel and chooses one by variant. Variants 0 to 2
 * use collectLatest, so each new emission cancels work still running for the previous one. Variant
 * 3 runs a store task on IO, and any other variant clears the status message after a delay.
 */
package app.core

import com.selsara.app.data.repository.IptvRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

internal object PlaylistRefreshJob2 {
    fun create(viewModel: PlaylistViewModel, variant: Int): suspend CoroutineScope.() -> Unit = {
        when (variant) {
            0 -> {
                val disabledAccountKeysFlow = viewModel.settingsRepository.disabledAccountKeysFlow
                val activePlaylist = viewModel.iptvRepository.observeActivePlaylist()
                // combine waits until both flows have emitted once. After that it re-emits
                // whenever either flow changes.
                combine(disabledAccountKeysFlow, activePlaylist, DisabledAccountsTransform.create(viewModel))
                    .collectLatest(DisabledAccountsCollector.create(viewModel))
            }
            1 -> {
                val repository: IptvRepository = viewModel.iptvRepository
                combine(
                    repository.observePlaylists(),
                    repository.observeActivePlaylist(),
                    PlaylistPairTransform.create(3),
                ).collectLatest(PlaylistStateCollector.create(viewModel, 11))
            }
            2 -> {
                viewModel.settingsRepository.settingsFlow
                    .collectLatest(PlaylistStateCollector.create(viewModel, 12))
            }
            3 -> {
                val store = viewModel.playlistStore
                // Suspends until the store task has finished on the IO dispatcher.
                withContext(Dispatchers.IO, PlaylistStoreTask.create(store, 0))
            }
            else -> {
                // Clear the status message after it has been shown for a while.
                delay(3200L)
                val uiState = viewModel.uiState
                // Retries until no concurrent update slipped in between the read and the write, so
                // changes to other fields are kept.
                while (true) {
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(statusMessage = null))) break
                }
            }
        }
    }
}
