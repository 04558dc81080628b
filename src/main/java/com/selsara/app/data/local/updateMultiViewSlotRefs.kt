/*
 * Writes the slot reference string unchanged under PreferencesManager.KEY_MULTIVIEW_SLOT_REFS;
 * this function does no parsing or checking.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put

internal suspend fun updateMultiViewSlotRefs(preferences: PreferenceEditor, slotRefs: String) {
  preferences.put(PreferencesManager.KEY_MULTIVIEW_SLOT_REFS, slotRefs)
}
