/*
 * Writes the aspect ratio mode into mutable preferences as its enum constant name.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.MutablePreferences
import com.selsara.app.data.model.AspectRatioMode

suspend fun MutablePreferences.updateAspectRatio(mode: AspectRatioMode) {
    this[PreferencesManager.KEY_ASPECT] = mode.name
}
