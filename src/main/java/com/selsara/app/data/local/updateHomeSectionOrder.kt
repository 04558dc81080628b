/*
 * Writes the section order string unchanged under PreferencesManager.KEY_HOME_SECTION_ORDER; this
 * function does no splitting or checking.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateHomeSectionOrder(preferences: PreferenceEditor, orderCsv: String) {
  preferences.put(PreferencesManager.KEY_HOME_SECTION_ORDER, orderCsv)
}
