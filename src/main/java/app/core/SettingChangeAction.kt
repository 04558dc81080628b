/*
 * A no-argument callback that applies one chosen setting to the player. Kind 0 stores the choice
 * as the aspect ratio and any other kind as the buffer profile; it then reports the choice through
 * onChange and advances the UI state holders.
 */
package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlayerSettings

internal class SettingChangeAction(
    private val controller: PlayerController,
    private val settings: PlayerSettings,
    private val choice: Enum<*>,
    private val onChange: (Enum<*>) -> Unit,
    private val onDone: MutableState<Any?>,
    private val onError: MutableState<Any?>,
    private val onCancel: MutableState<Boolean>,
    private val dispatcher: MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException when the choice does not match the kind, so
                // aspect ratio choices must come with kind 0.
                controller.applySettings(settings.copy(aspectRatio = choice as AspectRatioMode))
                onChange.invoke(choice)
                PlayerUi.advanceState(onDone, onError, onCancel, dispatcher)
            }
            else -> {
                // Any nonzero kind lands here, so the choice must be a BufferProfile.
                controller.applySettings(settings.copy(bufferProfile = choice as BufferProfile))
                onChange.invoke(choice)
                PlayerUi.advanceState(onDone, onError, onCancel, dispatcher)
            }
        }
    }
}
