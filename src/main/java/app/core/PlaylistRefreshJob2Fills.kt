package app.core

import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.repository.IptvRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// Names PlaylistRefreshJob2 reads on the view model, and its blocks, pointing at what MainViewModel's init does.

val MainViewModel.settingsRepository: PreferencesManager get() = preferences

val MainViewModel.iptvRepository: IptvRepository get() = repository

/** The preferences store; its task 0 writes the device's starting player settings once. */
val MainViewModel.playlistStore: PreferencesManager get() = preferences

/** Whether the active playlist's account key is among the stored disabled ones. */
internal object DisabledAccountsTransform {
    fun create(viewModel: MainViewModel): suspend (Set<String>, PlaylistEntity?) -> Boolean = { keys, active ->
        active != null && viewModel.repository.cloudClient.deriveAccountProfileKey(active).trim() in keys
    }
}

/** Locks or unlocks the UI as the stored disabled state says. */
internal object DisabledAccountsCollector {
    fun create(viewModel: MainViewModel): suspend (Boolean) -> Unit = { locked ->
        viewModel.uiState.update { it.copy(isAccountDisabledLocked = locked) }
    }
}

internal object PlaylistPairTransform {
    fun create(kind: Int): suspend (List<PlaylistEntity>, PlaylistEntity?) -> Pair<List<PlaylistEntity>, PlaylistEntity?> =
        { all, active -> all to active }
}

/** Hands each value to HomeStateUpdater's case (11 playlists, 12 settings). */
internal object PlaylistStateCollector {
    fun create(viewModel: MainViewModel, case: Int): suspend (Any?) -> Unit = { HomeStateUpdater(case, viewModel, it).invokeSuspend(Unit) }
}

internal object PlaylistStoreTask {
    fun create(store: PreferencesManager, kind: Int): suspend CoroutineScope.() -> Unit = { store.ensureHardwareAutoTuned() }
}
