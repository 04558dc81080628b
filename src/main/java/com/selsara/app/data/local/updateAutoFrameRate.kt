/*
 * Stores the given Boolean under PreferencesManager.KEY_AFR through the supplied preference
 * editor.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateAutoFrameRate(preferences: PreferenceEditor, enabled: Boolean) {
  preferences.put(PreferencesManager.KEY_AFR, enabled)
}
