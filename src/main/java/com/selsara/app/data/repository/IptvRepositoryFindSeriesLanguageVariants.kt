/*
 * Collects playlist entries that appear to be language variants of one series, using the same
 * steps as the movie lookup. The lookup title comes from the stored clean title or a quick cleanup
 * of the raw name. Turbo-backed playlists delegate to the turbo manager, and other playlists union
 * indexed, TMDB and canonical-key DAO searches. Wide year gaps require a shared TMDB id, and empty
 * results fall back to the series alone.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import java.util.Locale

suspend fun IptvRepository.findSeriesLanguageVariants(series: SeriesEntity): List<SeriesEntity> {
    val (fastCleanTitle, _) = LanguageVariantDetector.fastCleanTitleAndYear(series.name)
    val lookupTitle = series.cleanTitle.ifBlank { fastCleanTitle }.trim()
    // Fewer than two characters cannot identify siblings, so only the series is returned.
    if (lookupTitle.length < 2) return listOf(series)
    val canonicalTitle = LanguageVariantDetector.canonicalDedupeKey(lookupTitle, series.name)
    val turboPl = getTurboBackedPlaylist(series.playlistId)
    val candidates = if (turboPl != null && turboDbManager != null) {
        // Preserved series are keyed by series id for the turbo manager.
        val preservedMap = dao.getPreservedSeries(series.playlistId)
            .associateBy { it.seriesId }
        turboDbManager.findSeriesVariants(
            playlist = turboPl,
            cleanTitle = lookupTitle,
            tmdbId = series.tmdbId ?: 0,
            rawName = series.name,
            preservedBySeriesId = preservedMap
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
        val seen = ArrayList<SeriesEntity>()
        dao.findSeriesVariantsIndexed(series.playlistId, titleVariants).forEach(seen::add)
        // Ids of zero or below are skipped, so no TMDB lookup runs for them.
        series.tmdbId?.takeIf { it > 0 }?.let { tmdbId ->
            dao.findSeriesVariantsByTmdb(series.playlistId, tmdbId).forEach(seen::add)
        }
        val legacyNeedle = fastCleanTitle.ifBlank { lookupTitle }
        dao.searchSeries(series.playlistId, legacyNeedle)
            .filter { sibling -> canonicalTitle.isNotEmpty() && LanguageVariantDetector.canonicalDedupeKey(sibling.cleanTitle, sibling.name) == canonicalTitle }
            .forEach(seen::add)
        seen.distinctBy { it.uid }
    }
    // A single candidate or none means no variants exist, so the series returns alone.
    val filteredCandidates = if (candidates.size <= 1) {
        return listOf(series)
    } else {
        val anchorYear = series.year.toIntOrNull()
        // Siblings more than two years apart only count when the TMDB id matches
        candidates.filter { sibling ->
            val siblingYear = sibling.year.toIntOrNull()
            // Example: anchor 2018 and sibling 2015 differ by 3, requiring an equal non-null TMDB
            // id; 2016 differs by 2 and passes.
            val yearOk = if (anchorYear != null && siblingYear != null && kotlin.math.abs(anchorYear - siblingYear) > 2) {
                series.tmdbId != null && series.tmdbId == sibling.tmdbId
            } else true
            yearOk
        }
    }
    if (filteredCandidates.isEmpty()) return listOf(series)
    return filteredCandidates
        .distinctBy { it.uid }
}
