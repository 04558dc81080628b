/*
 * Writes the audio sound mode into mutable preferences as its enum constant name.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.selsara.app.data.model.AudioSoundMode

suspend fun MutablePreferences.updateAudioSoundMode(mode: AudioSoundMode) {
    this[PreferencesManager.KEY_AUDIO_SOUND_MODE] = mode.name
}
