/*
 * Deduplicates each emitted list of movie rows via LanguageVariantDetector, capped by limit,
 * before passing it downstream.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import kotlinx.coroutines.flow.FlowCollector

class ContinueWatchingMoviesCollector<T>(
    private val downstream: FlowCollector<List<VodMovieEntity>>,
    private val limit: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // T must be List<VodMovieEntity> at runtime for this cast to hold.
        val rows = value as List<VodMovieEntity>
        val deduped = LanguageVariantDetector.deduplicateMovies(rows, limit)
        downstream.emit(deduped)
    }
}
