package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ExpiryReminderShownCollector<T>(
    private val collector: FlowCollector<Set<String>>
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // 1. Extraemos el string directamente usando la llave adecuada
        val raw = value[PreferencesManager.KEY_EXPIRY_REMINDER_SHOWN] ?: ""

        // 2. Transformamos la cadena en un Set<String> limpio
        val parsedSet = raw.split('|')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

        // 3. Emitimos el conjunto hacia abajo
        collector.emit(parsedSet)
    }
}
