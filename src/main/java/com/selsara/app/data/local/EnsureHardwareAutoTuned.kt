/*
 * Fills in device-tuned playback, audio, stream-format and UI defaults inside a preferences edit,
 * writing each key only when it has no stored value, then sets a flag so later edits skip the
 * whole pass.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Applies device-specific defaults exactly once; user-chosen values are never overwritten.
 */
internal fun MutablePreferences.ensureHardwareAutoTuned(optimal: OptimalSettings) {
    // Once the flag is set, keys that are later removed are not refilled here.
    if (this[PreferencesManager.KEY_HW_AUTO_TUNED] == true) return
    if (this[PreferencesManager.KEY_ENGINE] == null) {
        this[PreferencesManager.KEY_ENGINE] = optimal.engine.name
    }
    if (this[PreferencesManager.KEY_BUFFER] == null) {
        this[PreferencesManager.KEY_BUFFER] = optimal.buffer.name
    }
    if (this[PreferencesManager.KEY_TUNNELED] == null) {
        this[PreferencesManager.KEY_TUNNELED] = optimal.tunneled
    }
    if (this[PreferencesManager.KEY_AFR] == null) {
        this[PreferencesManager.KEY_AFR] = optimal.afr
    }
    if (this[PreferencesManager.KEY_PASSTHROUGH] == null) {
        this[PreferencesManager.KEY_PASSTHROUGH] = optimal.passthrough
    }
    if (this[PreferencesManager.KEY_AUDIO_SOUND_MODE] == null) {
        this[PreferencesManager.KEY_AUDIO_SOUND_MODE] = optimal.soundMode.name
    }
    // The format is the fixed "ts", not a field of optimal.
    if (this[PreferencesManager.KEY_STREAM_FORMAT] == null) {
        this[PreferencesManager.KEY_STREAM_FORMAT] = "ts"
    }
    if (this[PreferencesManager.KEY_UI_MODE] == null) {
        this[PreferencesManager.KEY_UI_MODE] = optimal.uiMode.name
    }
    // Written last, so the first run fills every missing key before the guard applies.
    this[PreferencesManager.KEY_HW_AUTO_TUNED] = true
}
