package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ManagerMappedFlow(
    private val upstream: Flow<Preferences>,
    private val manager: PreferencesManager,
) : Flow<ManagerState> {
    override suspend fun collect(collector: FlowCollector<ManagerState>) {
        upstream.collect(ManagerMappedFlowCollector(collector, manager))
    }
}
