/*
 * Writes the accent theme into mutable preferences as its enum constant name, so the stored text
 * follows the constant names.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.selsara.app.data.model.AppAccentTheme

suspend fun MutablePreferences.updateAccentTheme(theme: AppAccentTheme) {
    this[PreferencesManager.KEY_ACCENT_THEME] = theme.name
}
