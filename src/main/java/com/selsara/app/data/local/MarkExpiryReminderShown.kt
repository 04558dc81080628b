package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

/** Marks an expiry-reminder notification as shown (pipe-joined, bounded) for the key. */
internal fun MutablePreferences.markExpiryReminderShown(clean: String) {
    val raw = this[PreferencesManager.KEY_EXPIRY_REMINDER_SHOWN].orEmpty()
    // Only the newest 40 entries are kept before adding, so at most 41 are stored.
    val list = raw.split('|').map { it.trim() }.filter { it.isNotEmpty() }.takeLast(40).toMutableList()
    // A key already present causes no write, and the trimming is not saved.
    if (clean !in list) {
        list.add(clean)
        this[PreferencesManager.KEY_EXPIRY_REMINDER_SHOWN] = list.joinToString("|")
    }
}
