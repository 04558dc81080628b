/*
 * Stores the given Boolean under PreferencesManager.KEY_SUB_BG through the supplied preference
 * editor.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateSubtitleBackground(preferences: PreferenceEditor, enabled: Boolean) {
  preferences.put(PreferencesManager.KEY_SUB_BG, enabled)
}
