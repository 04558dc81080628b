/*
 * Stores the given on/off flag under PreferencesManager.KEY_AUTO_UPDATES through the supplied
 * preference editor.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateAutoCheckUpdates(preferences: PreferenceEditor, enabled: Boolean) {
  preferences.put(PreferencesManager.KEY_AUTO_UPDATES, enabled)
}
