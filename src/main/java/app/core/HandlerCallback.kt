package app.core

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The click of a default live stream container chip on the player settings card: kind 6 stores
 * "ts" (MPEG-TS), kind 7 "m3u8" (HLS) as the default stream format, on the view model's scope
 * (SettingsUpdateWork kind 5).
 */
class HandlerCallback(private val viewModel: MainViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val format = if (kind == 6) "ts" else "m3u8"
        viewModel.viewModelScope.launch { SettingsUpdateWork(viewModel, format, 5)(this) }
    }
}
