/*
 * Writes the given string unchanged under PreferencesManager.KEY_PARENTAL_PIN; this function does
 * no format check.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateParentalPin(preferences: PreferenceEditor, clean: String) {
  preferences.put(PreferencesManager.KEY_PARENTAL_PIN, clean)
}
