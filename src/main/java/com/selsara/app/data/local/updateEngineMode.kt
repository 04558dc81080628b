/*
 * Saves a PlayerEngineMode by its enum constant name under PreferencesManager.KEY_ENGINE, so
 * renaming a constant changes the stored value.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put
import com.selsara.app.data.model.PlayerEngineMode

internal suspend fun updateEngineMode(preferences: PreferenceEditor, mode: PlayerEngineMode) {
  preferences.put(PreferencesManager.KEY_ENGINE, mode.name)
}
