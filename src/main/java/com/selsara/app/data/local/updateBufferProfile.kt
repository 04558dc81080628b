/*
 * Saves a BufferProfile by its enum constant name under PreferencesManager.KEY_BUFFER, so renaming
 * a constant changes the stored value.
 */
package com.selsara.app.data.local

import app.core.PreferenceEditor
import app.core.put
import com.selsara.app.data.model.BufferProfile

internal suspend fun updateBufferProfile(preferences: PreferenceEditor, profile: BufferProfile) {
  preferences.put(PreferencesManager.KEY_BUFFER, profile.name)
}
