package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity

import kotlinx.coroutines.flow.FlowCollector

// Re-runs the series query against the turbo store for each emitted list, passing that list keyed by series id.
class SeriesViaTurboMapCollector<T>(private val downstream: FlowCollector<List<SeriesEntity>>, private val manager: TurboStorageDbManager, private val playlist: PlaylistEntity?, private val categoryId: String?, private val query: String, private val limit: Int): FlowCollector<T>  {
   override suspend fun emit(value: T) {
      @Suppress("UNCHECKED_CAST")
      val allSeries = value as List<SeriesEntity>
      // If two entries share a series id, the later one wins.
      val seriesById = allSeries.associateBy { it.seriesId }
      // Throws if the playlist is null, so this must only be used for a non-null playlist.
      downstream.emit(manager.querySeries(playlist!!, categoryId, query, limit, seriesById))
   }

}
