// The multi-view screen's channel-picker actions (PlayerSettingsContent, class id 1): each opens the
// channel picker of a slot through SettingsUi.selectPlaylistForChannel, as the settings screen's
// slot cards do (ChannelRowCallback). kind is the lambda's number in R8's merged class.
package app.core

import androidx.compose.runtime.MutableState

/** The panel's playlist row: opens the active slot's picker on the chosen playlist (its id). */
class ChannelsHandler(
    @JvmField val controller: MainViewModel,
    @JvmField val uiState: SelsaRaUiState,
    @JvmField val channels: List<*>,
    @JvmField val pickerSlot: MutableState<*>,
    @JvmField val kind: Int,
) : ValueHandler {
    override fun invoke(value: Any?): Any? {
        SettingsUi.selectPlaylistForChannel(channels, uiState, controller, pickerSlot,
            uiState.getActiveMultiViewSlotIndex(), (value as Number).toLong())
        return Unit
    }
}

/** The main slot's "change" action: its picker, on the slot channel's playlist. */
class PrimarySlotPicker(
    @JvmField val channels: List<*>,
    @JvmField val uiState: SelsaRaUiState,
    @JvmField val controller: MainViewModel,
    @JvmField val pickerSlot: MutableState<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        ChannelRowCallback(0, channels, uiState, controller, pickerSlot, kind).invoke()
    }
}
