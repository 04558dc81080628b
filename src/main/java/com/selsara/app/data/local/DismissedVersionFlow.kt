/*
 * Wraps a Preferences flow so that collectors receive the dismissed version number from each
 * snapshot, or 0 when the key is absent.
 */
package com.selsara.app.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DismissedVersionFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(DismissedVersionCollector<Any?>(collector))
    }
}
