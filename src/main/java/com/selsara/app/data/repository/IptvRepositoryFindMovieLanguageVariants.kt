/*
 * Collects playlist entries that appear to be language variants of one movie. A trimmed lookup
 * title is derived first. Turbo-backed playlists ask the turbo manager, and other playlists merge
 * three DAO lookups. Siblings far apart in year then need a matching TMDB id, and any empty
 * outcome returns the movie alone.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import java.util.Locale

suspend fun IptvRepository.findMovieLanguageVariants(movie: VodMovieEntity): List<VodMovieEntity> {
    val (fastCleanTitle, _) = LanguageVariantDetector.fastCleanTitleAndYear(movie.name)
    val lookupTitle = movie.cleanTitle.ifBlank { fastCleanTitle }.trim()
    // Titles under two characters are too vague to match, so the movie stands alone.
    if (lookupTitle.length < 2) return listOf(movie)
    val canonicalTitle = LanguageVariantDetector.canonicalDedupeKey(lookupTitle, movie.name)
    val turboPl = getTurboBackedPlaylist(movie.playlistId)
    // Both a turbo-backed playlist and a turbo manager are required; a null TMDB id is sent as 0.
    val candidates = if (turboPl != null && turboDbManager != null) {
        val preservedMap = dao.getPreservedMovies(movie.playlistId)
            .associateBy { it.streamId }
        turboDbManager.findMovieVariants(
            playlist = turboPl,
            cleanTitle = lookupTitle,
            tmdbId = movie.tmdbId ?: 0,
            rawName = movie.name,
            preservedByStreamId = preservedMap
        )
    } else {
        // Fallback without turbo storage: indexed title lookup, TMDB match and a canonical-key search
        val titleVariants = setOf(
            lookupTitle,
            lookupTitle.lowercase(Locale.ROOT),
            lookupTitle.uppercase(Locale.ROOT),
            fastCleanTitle,
            fastCleanTitle.lowercase(Locale.ROOT),
            fastCleanTitle.uppercase(Locale.ROOT)
        ).filter { it.isNotBlank() }.toList()
        val seen = ArrayList<VodMovieEntity>()
        dao.findMovieVariantsIndexed(movie.playlistId, titleVariants).forEach(seen::add)
        movie.tmdbId?.takeIf { it > 0 }?.let { tmdbId ->
            dao.findMovieVariantsByTmdb(movie.playlistId, tmdbId).forEach(seen::add)
        }
        val legacyNeedle = fastCleanTitle.ifBlank { lookupTitle }
        // Search hits only count when their canonical key equals the movie's, and an empty key
        // admits none.
        dao.searchMovies(movie.playlistId, legacyNeedle)
            .filter { sibling -> canonicalTitle.isNotEmpty() && LanguageVariantDetector.canonicalDedupeKey(sibling.cleanTitle, sibling.name) == canonicalTitle }
            .forEach(seen::add)
        // The first entry per uid survives, so indexed hits outrank later duplicates.
        seen.distinctBy { it.uid }
    }
    val filteredCandidates = if (candidates.size <= 1) {
        return listOf(movie)
    } else {
        val anchorYear = movie.year.toIntOrNull()
        // Siblings more than two years apart only count when the TMDB id matches
        candidates.filter { sibling ->
            val siblingYear = sibling.year.toIntOrNull()
            // Example: anchor 2010 and sibling 2013 differ by 3, so the sibling needs an equal
            // non-null TMDB id; 2012 stays, as does an unparseable year.
            val yearOk = if (anchorYear != null && siblingYear != null && kotlin.math.abs(anchorYear - siblingYear) > 2) {
                movie.tmdbId != null && movie.tmdbId == sibling.tmdbId
            } else true
            yearOk
        }
    }
    if (filteredCandidates.isEmpty()) return listOf(movie)
    return filteredCandidates
        .distinctBy { it.uid }
}
