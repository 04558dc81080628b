/*
 * Keeps disabled account keys as one pipe-joined string, edited as a set.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Sets or clears the disabled flag for the given account key.
 */
internal fun MutablePreferences.setAccountDisabledState(isDisabled: Boolean, clean: String) {
    val raw = this[PreferencesManager.KEY_DISABLED_ACCOUNT_KEYS].orEmpty()
    // The set drops duplicates and blank pieces.
    val disabledList = raw.split('|').map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()
    // add and remove return false when nothing changes, such as disabling an already listed key,
    // so no write happens.
    val changed = if (isDisabled) disabledList.add(clean) else disabledList.remove(clean)
    if (changed) {
        this[PreferencesManager.KEY_DISABLED_ACCOUNT_KEYS] = disabledList.joinToString("|")
    }
}
