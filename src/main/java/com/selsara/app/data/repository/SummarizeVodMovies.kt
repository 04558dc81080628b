/*
 * Keeps only movies whose category matches an allowed prefix and merges each one against
 * existingMoviesByUid. It upserts the merged batch, adds its size to the shared movie counter and
 * reports combined progress.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.VodMovieEntity
import kotlin.jvm.internal.Ref

private suspend fun IptvRepository.summarizeVodMovies(movies: List<VodMovieEntity>, totalMoviesCount: Ref.IntRef, onProgress: (String) -> Unit, totalChannelsCount: Ref.IntRef, allowedPrefixes: List<String>, existingMoviesByUid: Map<String, VodMovieEntity>) {
    val mergedMovies = movies
        .filter { movie -> CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(movie.categoryName, allowedPrefixes) }
        .map { movie -> mergeMovieState(movie, existingMoviesByUid) }
    if (mergedMovies.isEmpty()) return
    dao.upsertMovies(mergedMovies)
    // The counters are shared refs, so totals accumulate across successive batch calls.
    totalMoviesCount.element += mergedMovies.size
    onProgress("Loaded ${totalChannelsCount.element} channels \u2022 ${totalMoviesCount.element} movies\u2026")
}
