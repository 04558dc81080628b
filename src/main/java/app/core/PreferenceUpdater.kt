package app.core

import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.local.updateTunneledPlayback

/** Updates [PreferencesManager] audio passthrough preference. */
private suspend fun updateAudioPassthroughSetting(viewModel: MainViewModel, enabled: Boolean) {
    // These wrappers are suspend, so callers need a coroutine; [enabled] is passed through
    // unchanged.
    viewModel.preferences.updateAudioPassthrough(enabled)
}

/** Updates [PreferencesManager] auto frame rate preference. */
private suspend fun updateAutoFrameRateSetting(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.preferences.updateAutoFrameRate(enabled)
}

/** Updates [PreferencesManager] subtitle background preference. */
private suspend fun updateSubtitleBackgroundSetting(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.preferences.updateSubtitleBackground(enabled)
}

/** Updates [PreferencesManager] tunneled playback preference. */
private suspend fun updateTunneledPlaybackSetting(viewModel: MainViewModel, enabled: Boolean) {
    viewModel.preferences.updateTunneledPlayback(enabled)
}
