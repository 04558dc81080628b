/*
 * Routes every upstream list through ContinueWatchingMoviesCollector, so collectors receive
 * deduplicated, limit-capped movie lists; each collect call collects upstream again.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ContinueWatchingMoviesFlow(
    private val upstream: Flow<List<VodMovieEntity>>,
    private val limit: Int
) : Flow<List<VodMovieEntity>> {
    override suspend fun collect(collector: FlowCollector<List<VodMovieEntity>>) {
        upstream.collect(ContinueWatchingMoviesCollector(collector, limit))
    }
}
