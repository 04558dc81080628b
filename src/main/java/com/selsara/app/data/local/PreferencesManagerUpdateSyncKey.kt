/*
 * Stores the sync key in DataStore with surrounding whitespace trimmed off.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.edit

internal suspend fun PreferencesManager.updateSyncKey(key: String) {
    dataStore.edit { it[PreferencesManager.KEY_SYNC_KEY] = key.trim() }
}
