package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to upstream again and swaps every emitted list for a turbo-store query
 * using the same filters.
 */
class SeriesViaTurboMapFlow(private val upstream: Flow<List<SeriesEntity>>, private val manager: TurboStorageDbManager, private val playlist: PlaylistEntity?, private val categoryId: String?, private val query: String, private val limit: Int): Flow<List<SeriesEntity>>  {
   override suspend fun collect(collector: FlowCollector<List<SeriesEntity>>) {
      upstream.collect(SeriesViaTurboMapCollector(collector, manager, playlist, categoryId, query, limit))
   }

}
