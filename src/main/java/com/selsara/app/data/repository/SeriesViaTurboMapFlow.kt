package com.selsara.app.data.repository

import app.core.Emitter
import app.core.Flow2
import com.selsara.app.data.model.SeriesEntity

class SeriesViaTurboMapFlow(
    private val source: Flow2<List<SeriesEntity>>,
    private val limit: Int
) : Flow2<List<SeriesEntity>> {
    /**
     * Dedup is applied to every list the source emits.
     */
    override suspend fun collect(downstream: Emitter<List<SeriesEntity>>) {
        source.collect(SeriesViaTurboMapCollector(downstream, limit))
    }
}
