package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The action a long-press menu entry runs once the PIN dialog lets it through (or at once when the
 * target is not locked): kind 0 toggles the lock of [target], 1 toggles its hidden flag (the view
 * model's MediaActionJob variants 2 and 3), any other kind downloads it into device storage.
 */
class RequestCallback(
    private val viewModel: MainViewModel,
    private val target: LongPressMenuTarget,
    private val kind: Int,
) : () -> Unit {
    /** Runs the action, as the dialog does when it is confirmed. */
    fun execute() = invoke()

    override fun invoke() {
        viewModel.viewModelScope.launch {
            when (kind) {
                0 -> MediaActionJob(2, target, viewModel).run()
                1 -> MediaActionJob(3, target, viewModel).run()
                else -> {
                    // The target's own playlist, else the active one; without either nothing is queued.
                    val state = viewModel.uiState.value
                    val playlist = state.playlists.firstOrNull { it.id == target.playlistId } ?: state.activePlaylist
                    if (playlist != null) downloadCategory(target, viewModel, playlist)
                }
            }
        }
    }
}
