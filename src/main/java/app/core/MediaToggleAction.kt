package app.core

import com.selsara.app.data.local.updateTunneledPlayback
import kotlinx.coroutines.CoroutineScope

/** The launched body of the player's on/off preference setters (ActionDispatcher kinds 7 to 9). */
class MediaToggleAction(
    val owner: MainViewModel,
    val enabled: Boolean,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form its callers build, with the continuation slot of the suspend lambda (always null). */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: MainViewModel, enabled: Boolean, continuation: Any?, mode: Int) : this(owner, enabled, mode)

    // mode selects which stored preference receives the value: 0 audio passthrough, 1 auto frame
    // rate, 3 tunneled playback
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = owner.preferences
        when (mode) {
            0 -> preferences.updateAudioPassthrough(enabled)
            1 -> preferences.updateAutoFrameRate(enabled)
            else -> preferences.updateTunneledPlayback(enabled)
        }
    }
}
