/*
 * Wraps a Preferences flow so that each snapshot reaches collectors as a set of disabled account
 * keys, parsed from a pipe-separated string.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DisabledAccountKeysFlow(private val upstream: Flow<Preferences>) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        upstream.collect(DisabledAccountKeysCollector<Any?>(collector))
    }
}
