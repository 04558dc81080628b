package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector

import kotlinx.coroutines.flow.FlowCollector

// Collapses language variants of the same series before passing the list on.
class SeriesDedupCollector<T>(private val downstream: FlowCollector<List<SeriesEntity>>, private val limit: Int): FlowCollector<T>  {
   override suspend fun emit(value: T) {
      @Suppress("UNCHECKED_CAST")
      val allSeries = value as List<SeriesEntity>
      // The full upstream list is passed in unchanged, and the limit is applied by the dedup step.
      downstream.emit(LanguageVariantDetector.deduplicateSeries(allSeries, limit))
   }

}
