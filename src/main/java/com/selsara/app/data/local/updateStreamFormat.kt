/*
 * Writes the given format string unchanged under PreferencesManager.KEY_STREAM_FORMAT, with no
 * check of its value.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateStreamFormat(preferences: PreferenceEditor, format: String) {
  preferences.put(PreferencesManager.KEY_STREAM_FORMAT, format)
}
