/*
 * Merges each incoming movie with entries from the existing movies map, then upserts all merged
 * results through runInDbTransaction.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity

private suspend fun IptvRepository.mergeMovieStates(
    movies: List<VodMovieEntity>,
    existingMoviesByUid: Map<String, VodMovieEntity>
) {
    val merged = movies.map { movie -> mergeMovieState(movie, existingMoviesByUid) }
    runInDbTransaction { dao.upsertMovies(merged) }
}
