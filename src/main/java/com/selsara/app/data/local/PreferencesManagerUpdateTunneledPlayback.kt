/*
 * Saves the tunneled playback on/off flag to the preferences DataStore.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.edit

internal suspend fun PreferencesManager.updateTunneledPlayback(enabled: Boolean) {
    dataStore.edit { it[PreferencesManager.KEY_TUNNELED] = enabled }
}
