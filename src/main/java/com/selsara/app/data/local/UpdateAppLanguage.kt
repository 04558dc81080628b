/*
 * Saves the trimmed language code, so " en " becomes "en"; a blank code is stored as "auto".
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

suspend fun MutablePreferences.updateAppLanguage(languageCode: String) {
    this[PreferencesManager.KEY_APP_LANGUAGE] = languageCode.trim().ifBlank { "auto" }
}
