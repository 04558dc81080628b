/*
 * Wraps a source flow so every emitted series list is deduplicated by FavoriteSeriesCollector.
 */
package com.selsara.app.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoriteSeriesFlow(private val source: Flow<Any?>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(FavoriteSeriesCollector(collector))
    }
}
