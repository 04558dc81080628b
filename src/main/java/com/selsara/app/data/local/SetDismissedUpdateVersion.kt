package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

/** Stores the version code of the dismissed update. */
internal fun MutablePreferences.setDismissedUpdateVersion(versionCode: Int) {
    // This overwrites any earlier value, so only one dismissed version is remembered.
    this[PreferencesManager.KEY_DISMISSED_VERSION] = versionCode
}
