package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DismissedVersionCollector<T>(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {

        // Extraemos el valor y usamos el operador Elvis (?:) para darle 0 si es null
        val version = value[PreferencesManager.KEY_DISMISSED_VERSION] ?: 0

        collector.emit(version)
    }
}
