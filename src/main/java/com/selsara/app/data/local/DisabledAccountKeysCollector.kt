package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DisabledAccountKeysCollector<T>(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // 1. Extraemos el string crudo desde DataStore
        val raw = value[PreferencesManager.KEY_DISABLED_ACCOUNT_KEYS] ?: ""

        // 2. Transformamos el String en un Set<String> limpio
        val parsedKeys = raw.split('|')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

        // 3. Emitimos el Set transformado
        collector.emit(parsedKeys)
    }
}
