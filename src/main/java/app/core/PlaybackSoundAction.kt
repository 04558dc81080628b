package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.PlayerSettings

/**
 * Click action of one sound mode row (AudioSoundModeItem): applies the mode to the player at once,
 * passes it to onSelect (which stores it) and restarts the controls' hide timer.
 */
class PlaybackSoundAction(
    private val player: PlayerController,
    private val settings: PlayerSettings,
    private val mode: AudioSoundMode,
    private val onSelect: (AudioSoundMode) -> Unit,
    private val controlsVisible: MutableState<Boolean>,
    private val hideTicker: MutableIntState,
) : () -> Unit {
    override fun invoke() {
        player.applySettings(settings.copy(audioSoundMode = mode))
        onSelect(mode)
        PlayerUi.beginBuffering(controlsVisible, hideTicker)
    }
}
