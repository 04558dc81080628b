/*
 * Merges TMDB metadata for one season into a copy of SeriesDetailData. It resolves a TMDB series
 * id, fetches that season through the repository's TMDB client, then rewrites the matching season
 * entry and that season's episode list. Local values are kept wherever TMDB gives a blank string,
 * a null URL or a non-positive number.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesDetailData

/**
 * Fills blank episode and season metadata of one season with data from TMDB.
 * Returns [seriesDetail] unchanged when there is no TMDB id, no local season or no TMDB season.
 */
internal suspend fun enrichSeasonEpisodes(
    seriesDetail: SeriesDetailData,
    seasonNumber: Int,
    repository: IptvRepository,
): SeriesDetailData {
    val tmdbSeriesId = seriesDetail.series.tmdbId
        ?: seriesDetail.enriched?.tmdbId
        ?: return seriesDetail
    val localEpisodes = seriesDetail.episodesBySeason[seasonNumber] ?: return seriesDetail
    val tmdbSeason = repository.tmdbRepository
        .fetchSeasonEpisodes(tmdbSeriesId, seasonNumber) ?: return seriesDetail

    // If TMDB lists one episode number twice, associateBy keeps the last one.
    val tmdbByNumber = tmdbSeason.episodes.associateBy { it.episodeNumber }

    val mergedEpisodes = localEpisodes.map { local ->
        val tmdb = tmdbByNumber[local.episodeNumber] ?: return@map local
        local.copy(
            title = tmdb.name.ifBlank { local.title },
            overview = tmdb.overview.ifBlank { local.overview },
            stillUrl = tmdb.stillUrl ?: local.stillUrl,
            airDate = tmdb.airDate.ifBlank { local.airDate },
            // TMDB runtime is in minutes
            durationSecs = if (local.durationSecs > 0) local.durationSecs
                else tmdb.runtime * 60,
            rating = if (tmdb.rating > 0.0) tmdb.rating else local.rating,
        )
    }

    val updatedSeasons = seriesDetail.seasons.map { season ->
        if (season.seasonNumber == seasonNumber) season.copy(
            name = tmdbSeason.name.ifBlank { season.name },
            overview = tmdbSeason.overview.ifBlank { season.overview },
            posterUrl = tmdbSeason.posterUrl ?: season.posterUrl,
        ) else season
    }

    return seriesDetail.copy(
        seasons = updatedSeasons,
        episodesBySeason = seriesDetail.episodesBySeason.toMutableMap().also {
            it[seasonNumber] = mergedEpisodes
        },
    )
}
