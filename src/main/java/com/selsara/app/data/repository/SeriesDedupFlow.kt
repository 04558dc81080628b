/*
 * Wraps a flow of series lists so each emitted list goes through SeriesDedupCollector. That
 * collector applies LanguageVariantDetector.deduplicateSeries with the given limit before the list
 * reaches the downstream collector.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SeriesDedupFlow(private val upstream: Flow<List<SeriesEntity>>, private val limit: Int): Flow<List<SeriesEntity>>  {
   override suspend fun collect(collector: FlowCollector<List<SeriesEntity>>) {
      upstream.collect(SeriesDedupCollector(collector, limit))
   }

}
