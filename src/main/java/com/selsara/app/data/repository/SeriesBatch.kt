/*
 * Turns one batch of series items into SeriesEntity rows and stores them in a single transaction.
 * Each row is merged with any stored row for the same uid. After each non-empty write, the series
 * counter grows and a combined progress line is sent.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import com.selsara.app.data.remote.XtreamSeriesItem
import java.util.concurrent.atomic.AtomicInteger

// Maps a batch of series, stores it and reports progress
internal suspend fun IptvRepository.buildSeries(
    batch: List<XtreamSeriesItem>,
    allowedPrefixes: List<String>,
    serCatMap: Map<String, String>,
    playlistId: Long,
    existingSeriesByUid: Map<String, SeriesEntity>,
    seriesCountAtomic: AtomicInteger,
    onProgress: (String) -> Unit,
    liveCountAtomic: AtomicInteger,
    vodCountAtomic: AtomicInteger
) {
    // With a non-empty prefix list, only items whose categoryId is a key of serCatMap are kept.
    // With an empty list every item passes and unknown categories are named "Series".
    val mapped = batch.mapNotNull { dto ->
        if (allowedPrefixes.isNotEmpty() && dto.categoryId !in serCatMap) return@mapNotNull null
        // The title's own year is only a fallback for the release-date year below. For example,
        // "2019-05-01" gives "2019", while "TBA" is too short and keeps rawYear.
        val (cleanTitle, rawYear) = LanguageVariantDetector.fastCleanTitleAndYear(dto.name)
        // Prefer a four-digit year taken from the release date
        val year = dto.releaseDate.take(4).takeIf { it.length == 4 && it.all { c -> c.isDigit() } } ?: rawYear
        
        // The uid is the playlist id plus the series id, for example 3 and 42 give "3_series_42".
        // This is the key looked up in existingSeriesByUid.
        mergeSeriesState(
            SeriesEntity(
                uid             = "${playlistId}_series_${dto.seriesId}",
                playlistId      = playlistId,
                seriesId        = dto.seriesId,
                name            = dto.name,
                year            = year,
                cleanTitle      = cleanTitle,
                posterUrl       = dto.cover,
                backdropUrl     = dto.backdropPath,
                categoryId      = dto.categoryId,
                categoryName    = serCatMap[dto.categoryId] ?: "Series",
                tmdbId          = dto.tmdbId,
                rating          = dto.rating,
                plot            = dto.plot,
                genres          = dto.genre,
                director        = dto.director,
                trailerKey      = dto.youtubeTrailer,
                lastModified    = lsOrNow(dto.lastModified)
            ),
            existingSeriesByUid
        )
    }
    if (mapped.isNotEmpty()) {
        runInDbTransaction {
            dao.upsertSeries(mapped)
        }
        // Series are counted after the upsert succeeds. Live and movie totals are only read.
        val seriesSync = seriesCountAtomic.addAndGet(mapped.size)
        val liveSync = liveCountAtomic.get()
        val vodSync = vodCountAtomic.get()
        onProgress.invoke("Loading sections: $liveSync Live • $vodSync Movies • $seriesSync Series…")
    }
}
