// PlaylistScreenKt.screen: one playlist on its own, as the settings playlists card shows each one
// (SettingsUi.playlistInfoCard). UiActionRunner kind 0 restarts it; written from that caller.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.selsara.app.data.model.PlaylistEntity

/**
 * The playlist's card: highlighted when it is the active one (or reports itself active); OK selects
 * it while enabled, and its delete action removes it (PlaylistActionLambda2 kind 2).
 */
@Composable
fun screen(uiState: SelsaRaUiState, viewModel: MainViewModel, enabled: Boolean, playlist: PlaylistEntity) {
    val active = uiState.activePlaylist
    val selected = active != null && active.id == playlist.id || playlist.isActive
    val onSelect: () -> Unit = { if (enabled) viewModel.selectPlaylist(playlist) }
    SettingsUi.playlistInfoCard(playlist, selected, false, onSelect, null, PlaylistActionLambda2(viewModel, playlist, 2), currentComposer, 0)
}
