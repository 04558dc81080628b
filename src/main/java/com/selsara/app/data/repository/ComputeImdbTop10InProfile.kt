/*
 * Matches IMDb top-chart movies and shows against one playlist's catalog and returns at most ten
 * of each, with the IMDb rating copied onto them. For each chart entry, the code builds title
 * variants and looks up candidates. It uses the turbo manager when both the playlist and the
 * manager exist, and otherwise runs DAO clean-title queries. Candidates are filtered by user
 * controls, adult text and year tolerance, and the highest-rated one is kept. Per-kind dedupe keys
 * stop two chart entries from yielding the same title.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.HomeLiveHubClient
import com.selsara.app.data.remote.LanguageVariantDetector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IptvRepository.computeImdbTop10InProfile(
    playlistId: Long,
    controls: Map<String, UserMediaControlEntity>,
): Pair<List<VodMovieEntity>, List<SeriesEntity>> = withContext(Dispatchers.IO) {
    // A non-positive id returns an empty pair before any network fetch.
    if (playlistId <= 0L) return@withContext Pair(emptyList(), emptyList())
    val imdb = HomeLiveHubClient.fetchImdbTopCharts()
    // When both charts are empty, no database work is done.
    if (imdb.movies.isEmpty() && imdb.shows.isEmpty()) return@withContext Pair(emptyList(), emptyList())
    val playlist = getTurboBackedPlaylist(playlistId)
    // Preserved rows are loaded only for a turbo-backed playlist and are passed to the turbo
    // lookups, keyed by streamId and seriesId.
    val preservedMovies = if (playlist == null) emptyMap<String, VodMovieEntity>() else dao.getPreservedMovies(playlistId).associateBy { it.streamId }
    val preservedSeries = if (playlist == null) emptyMap<String, SeriesEntity>() else dao.getPreservedSeries(playlistId).associateBy { it.seriesId }
    
    val matchedMovies = mutableListOf<VodMovieEntity>()
    val matchedMovieKeys = mutableSetOf<String>()
    imdb.movies.forEach { item ->
        if (matchedMovies.size >= 10) return@forEach
        val variants = buildVariants(item.title, item.originalTitle)
        val candidates = if (playlist != null && turboDbManager != null) {
            turboDbManager.findProfileMoviesByCleanVariants(playlist, variants, preservedMovies)
        } else {
            val dbCandidates = LinkedHashMap<String, VodMovieEntity>()
            // putIfAbsent by uid keeps the first hit, so a movie matched by several variants
            // appears once, in variant order.
            variants.forEach { variant -> dao.findMoviesByCleanTitleNoCase(playlistId, variant).forEach { movie -> dbCandidates.putIfAbsent(movie.uid, movie) } }
            dbCandidates.values.toList()
        }

        // Hidden or locked movies are excluded. With a tolerance of 1, a chart year of 2010
        // accepts movies from 2009 through 2011.
        val eligible = candidates.filter { movie ->
            val control = controls["MOVIE_" + movie.streamId]
            control?.isHidden != true && control?.isLocked != true &&
                    !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres) &&
                    yearMatches(item.year, movie.year, 1)
        }

        // Ties on rating fall to year and then name, both compared as descending values.
        eligible.sortedWith(
            compareByDescending<VodMovieEntity> { it.rating }
                .thenByDescending { it.year }
                .thenByDescending { it.name }
        ).firstOrNull()?.let { match ->
            val key = LanguageVariantDetector.canonicalDedupeKey(match.cleanTitle, match.name).ifBlank { match.uid }
            // add returns false for a key already seen, so a duplicate is dropped and does not
            // count toward the ten.
            if (matchedMovieKeys.add(key)) {
                // A positive IMDb rating replaces the stored one. The year is filled from the
                // chart only when it is blank and the chart year is above 1900.
                matchedMovies += match.copy(
                    rating = item.imdbRating.takeIf { it > 0.0 } ?: match.rating,
                    year = match.year.ifBlank { item.year.takeIf { it > 1900 }?.toString().orEmpty() }
                )
            }
        }
    }

    val matchedSeries = mutableListOf<SeriesEntity>()
    val matchedSeriesKeys = mutableSetOf<String>()
    imdb.shows.forEach { item ->
        if (matchedSeries.size >= 10) return@forEach
        val variants = buildVariants(item.title, item.originalTitle)
        val candidates = if (playlist != null && turboDbManager != null) {
            turboDbManager.findProfileSeriesByCleanVariants(playlist, variants, preservedSeries)
        } else {
            val dbCandidates = LinkedHashMap<String, SeriesEntity>()
            variants.forEach { variant -> dao.findSeriesByCleanTitleNoCase(playlistId, variant).forEach { series -> dbCandidates.putIfAbsent(series.uid, series) } }
            dbCandidates.values.toList()
        }

        // Series allow four years of drift, so a chart year of 2016 accepts 2012 through 2020.
        val eligible = candidates.filter { series ->
            val control = controls["SERIES_" + series.seriesId]
            control?.isHidden != true && control?.isLocked != true &&
                    !AdultContentDetector.isAdultText(series.name, series.cleanTitle, series.categoryName, series.genres) &&
                    yearMatches(item.year, series.year, 4)
        }

        eligible.sortedWith(
            compareByDescending<SeriesEntity> { it.rating }
                .thenByDescending { it.year }
                .thenByDescending { it.name }
        ).firstOrNull()?.let { match ->
            val key = LanguageVariantDetector.canonicalDedupeKey(match.cleanTitle, match.name).ifBlank { match.uid }
            if (matchedSeriesKeys.add(key)) {
                matchedSeries += match.copy(
                    rating = item.imdbRating.takeIf { it > 0.0 } ?: match.rating,
                    year = match.year.ifBlank { item.year.takeIf { it > 1900 }?.toString().orEmpty() }
                )
            }
        }
    }

    Pair(matchedMovies, matchedSeries)
}

/**
 * For "Spider-Man: No Way Home" this yields the trimmed title, its cleaned form, "Spider-Man - No
 * Way Home" and "Spider-Man No Way Home". The LinkedHashSet drops repeats and keeps insertion
 * order.
 */
private fun buildVariants(title: String, originalTitle: String): List<String> {
    val variants = LinkedHashSet<String>(6)
    listOf(title, originalTitle).forEach { raw ->
        val normalized = raw.trim()
        if (normalized.isEmpty()) return@forEach
        variants += normalized
        LanguageVariantDetector.fastCleanTitleAndYear(normalized).first.takeIf { it.isNotBlank() }?.let { variants += it }
        if (normalized.contains(':')) {
            variants += normalized.replace(": ", " - ").trim()
            variants += normalized.replace(":", "").replace("  ", " ").trim()
        }
        // "Fast & Furious" becomes "Fast and Furious".
        if (normalized.contains('&')) variants += normalized.replace("&", "and").trim()
    }
    return variants.toList()
}

/**
 * An unknown year on either side passes. take(4) lets "2019-05-01" parse as 2019.
 */
private fun yearMatches(targetYear: Int, itemYear: String, tolerance: Int): Boolean {
    if (targetYear <= 1900) return true
    val parsed = itemYear.trim().take(4).toIntOrNull() ?: return true
    return parsed <= 1900 || kotlin.math.abs(targetYear - parsed) <= tolerance
}
