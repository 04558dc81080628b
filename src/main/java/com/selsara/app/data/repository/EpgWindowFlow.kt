/*
 * Builds a flow that collects its source through an EpgWindowCollector, so no window query runs
 * until a collector subscribes.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EpgWindowFlow(private val source: Flow<Any?>, private val manager: TurboStorageDbManager, private val playlistId: Long, private val code: String, private val fromEpochSec: Long, private val toEpochSec: Long, private val limit: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call gets a new wrapper carrying the same window parameters.
        source.collect(EpgWindowCollector(collector, manager, playlistId, code, fromEpochSec, toEpochSec, limit))
    }
}
