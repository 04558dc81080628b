/*
 * Writes the audio passthrough on/off flag as a boolean preference.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.updateAudioPassthrough(enabled: Boolean) {
    this[PreferencesManager.KEY_PASSTHROUGH] = enabled
}
