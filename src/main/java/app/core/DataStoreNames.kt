package app.core

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

// DataStore classes under the names the data.local files use.

typealias PreferenceEditor = MutablePreferences

fun <T> PreferenceEditor.put(key: Preferences.Key<T>, value: T) = set(key, value)
