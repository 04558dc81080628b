/*
 * Appends the stored EPG rows for one playlist, code and time window to each list emitted
 * upstream, and sends the merged list downstream.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.EpgProgramEntity
import kotlinx.coroutines.flow.FlowCollector

class EpgWindowCollector<T>(private val downstream: FlowCollector<Any?>, private val manager: TurboStorageDbManager, private val playlistId: Long, private val code: String, private val fromEpochSec: Long, private val toEpochSec: Long, private val limit: Int) : FlowCollector<T> {

    // Adds the stored EPG rows of the window to each emitted list.
    override suspend fun emit(value: T) {
        val recent = value as List<EpgProgramEntity>
        // The window query runs again on every emission, so each merged list reflects storage at
        // that moment.
        val archive = manager.queryEpgWindow(playlistId, code, fromEpochSec, toEpochSec, limit)
        val combined = if (recent.isNotEmpty()) recent + archive else archive
        downstream.emit(combined)
    }
}
