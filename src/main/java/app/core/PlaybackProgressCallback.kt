package app.core

import kotlinx.coroutines.flow.update

/**
 * Progress of a download the view model runs (percent, bytes done, bytes in all). Kind 2 is the
 * update APK (ActionLambda2 kind 28): the update dialog's download state follows it.
 */
class PlaybackProgressCallback(private val viewModel: MainViewModel, private val kind: Int) : (Int, Long, Long) -> Unit {
    override fun invoke(percent: Int, done: Long, total: Long) {
        if (kind == 2) viewModel.uiState.update { it.copy(updateDownloadState = InstallingState(percent, done, total)) }
    }
}
