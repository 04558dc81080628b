/*
 * Writes the given string unchanged under PreferencesManager.KEY_DEFAULT_AUDIO_LANG; this function
 * does no trimming or checking.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateDefaultAudioLanguage(preferences: PreferenceEditor, clean: String) {
  preferences.put(PreferencesManager.KEY_DEFAULT_AUDIO_LANG, clean)
}
