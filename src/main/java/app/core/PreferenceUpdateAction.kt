package app.core

import com.selsara.app.data.local.PreferencesManager
import kotlinx.coroutines.CoroutineScope

class PreferenceUpdateAction(
    val owner: MainViewModel,
    val value: Int,
    val mode: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The form its callers build, with the continuation slot of the suspend lambda (always null). */
    @Suppress("UNUSED_PARAMETER")
    constructor(owner: MainViewModel, value: Int, continuation: Any?, mode: Int) : this(owner, value, mode)

    // mode selects which stored preference receives the value
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences: PreferencesManager = owner.preferences
        // Any mode other than 0 or 1 updates the channel list scale, and value is always passed
        // through unchanged.
        when (mode) {
            0 -> preferences.setDismissedUpdateVersion(value)
            1 -> preferences.updateAudioBoostPercent(value)
            else -> preferences.updateChannelListScalePercent(value)
        }
    }
}
