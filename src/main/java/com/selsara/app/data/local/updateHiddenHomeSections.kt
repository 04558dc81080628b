/*
 * Writes the hidden sections string unchanged under PreferencesManager.KEY_HIDDEN_HOME_SECTIONS;
 * this function does no splitting or checking.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateHiddenHomeSections(preferences: PreferenceEditor, hiddenCsv: String) {
  preferences.put(PreferencesManager.KEY_HIDDEN_HOME_SECTIONS, hiddenCsv)
}
