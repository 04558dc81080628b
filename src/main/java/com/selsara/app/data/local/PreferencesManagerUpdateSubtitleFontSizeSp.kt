/*
 * Saves the subtitle font size to the preferences DataStore, clamped to 14..42, so 50 is stored as
 * 42.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.edit

internal suspend fun PreferencesManager.updateSubtitleFontSizeSp(sizeSp: Int) {
    dataStore.edit { prefs ->
        prefs[PreferencesManager.KEY_SUB_FONT_SP] = sizeSp.coerceIn(14, 42)
    }
}
