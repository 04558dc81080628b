/*
 * Stores the boost percent clamped to 0–50, so 80 is saved as 50.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.updateAudioBoostPercent(percent: Int) {
    this[PreferencesManager.KEY_AUDIO_BOOST_PCT] = percent.coerceIn(0, 50)
}
