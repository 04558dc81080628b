/*
 * Passes each emitted series list through LanguageVariantDetector.deduplicateSeries and emits
 * exactly one deduplicated list downstream per input.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSeriesCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val all = value as List<SeriesEntity>
        // Deduplication runs over the whole list on every emission.
        val dedup = LanguageVariantDetector.deduplicateSeries(all)
        downstream.emit(dedup)
    }
}
