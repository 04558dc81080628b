/*
 * Saves the UI form-factor mode to DataStore as its enum constant name, not its ordinal.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.edit
import com.selsara.app.data.model.UiFormFactorMode

internal suspend fun PreferencesManager.updateUiMode(mode: UiFormFactorMode) {
    dataStore.edit { prefs -> prefs[PreferencesManager.KEY_UI_MODE] = mode.name }
}
