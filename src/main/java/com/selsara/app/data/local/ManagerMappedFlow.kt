/*
 * Exposes a Preferences flow as a flow of PlayerSettings. Each call to collect starts a fresh
 * upstream collection through a new SettingsFlowCollector, which is given the downstream collector
 * and the manager.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import com.selsara.app.data.model.PlayerSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManagerMappedFlow(
    private val upstream: Flow<Preferences>,
    private val manager: PreferencesManager,
) : Flow<PlayerSettings> {
    override suspend fun collect(collector: FlowCollector<PlayerSettings>) {
        upstream.collect(SettingsFlowCollector(collector, manager))
    }
}
