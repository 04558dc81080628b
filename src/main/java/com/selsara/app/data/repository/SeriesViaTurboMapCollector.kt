package com.selsara.app.data.repository

import app.core.Emitter
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector

class SeriesViaTurboMapCollector<T>(
    private val downstream: Emitter<List<SeriesEntity>>,
    private val limit: Int
) : Emitter<T> {
    override suspend fun emit(it: T) {
        // Any value that is not a list fails here at runtime.
        @Suppress("UNCHECKED_CAST")
        val result = it as List<SeriesEntity>
        // limit is passed to the dedup step unchanged.
        val previews = LanguageVariantDetector.deduplicateSeries(result, limit)
        downstream.emit(previews)
    }
}
