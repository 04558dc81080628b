package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import java.util.UUID

/**
 * Makes sure a sync key is stored, generating a random one when it is missing or blank,
 * and returns the stored key.
 */
internal fun MutablePreferences.ensureSyncKey(): String {
    var key = this[PreferencesManager.KEY_SYNC_KEY] ?: ""
    if (key.isBlank()) {
        // For example "TVM-" plus 10 uppercase hex characters, 14 characters in all.
        key = "TVM-" + UUID.randomUUID().toString().uppercase().replace("-", "").take(10)
    }
    // Written even when unchanged.
    this[PreferencesManager.KEY_SYNC_KEY] = key
    return key
}
