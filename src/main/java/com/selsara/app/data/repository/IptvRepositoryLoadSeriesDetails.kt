package com.selsara.app.data.repository

import android.net.Uri
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeasonInfo
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.DemoPlaylistProvider

/**
 * The seasons and episodes of a series for its detail screen: from the provider's
 * get_series_info (Xtream) or the demo catalogue, with the saved watch progress of each episode.
 * The first season above 0 is then filled in from TMDB; [onUpdate] gets the filled-in detail.
 */
internal suspend fun IptvRepository.loadSeriesDetailsInternal(
    playlist: PlaylistEntity,
    series: SeriesEntity,
    onUpdate: ((SeriesDetailData) -> Unit)?,
): SeriesDetailData {
    val (seasons, episodes) = when (playlist.type) {
        PlaylistType.DEMO -> DemoPlaylistProvider().getDemoSeriesSeasonsAndEpisodes(playlist.id, series)
        PlaylistType.XTREAM -> {
            val (dtoSeasons, dtoEpisodes) = xtreamClient.getSeriesInfo(playlist.serverUrl, playlist.username, playlist.password, series.seriesId)
            val base = "${playlist.serverUrl.trimEnd('/')}/series/${Uri.encode(playlist.username)}/${Uri.encode(playlist.password)}"
            dtoSeasons.map { SeasonInfo(it.seasonNumber, it.name, it.episodeCount, it.overview, it.cover.ifBlank { null }) } to
                dtoEpisodes.mapValues { (season, list) ->
                    list.map {
                        EpisodeItem(
                            id = it.id, seriesId = series.seriesId, seasonNumber = season, episodeNumber = it.episodeNum,
                            title = it.title, overview = it.plot, stillUrl = it.movieImage, airDate = it.releaseDate,
                            durationSecs = it.durationSecs, rating = it.rating,
                            streamUrl = "$base/${it.id}.${it.containerExtension}", containerExtension = it.containerExtension,
                        )
                    }
                }
        }
        else -> emptyList<SeasonInfo>() to emptyMap()
    }
    // Saved progress is matched by season and episode number.
    val watches = dao.getEpisodeProgressForSeries(playlist.id, series.seriesId).associateBy { it.seasonNum to it.episodeNum }
    val detail = SeriesDetailData(
        series = series,
        seasons = seasons,
        episodesBySeason = episodes.mapValues { (_, list) ->
            list.map { ep ->
                watches[ep.seasonNumber to ep.episodeNumber]
                    ?.let { ep.copy(watchProgressMs = it.progressMs, watchDurationMs = it.durationMs) } ?: ep
            }
        },
    )
    val firstSeason = seasons.firstOrNull { it.seasonNumber > 0 }?.seasonNumber ?: return detail
    // A failed TMDB lookup leaves the provider's data as it is.
    val enriched = runCatching { enrichSeasonEpisodes(detail, firstSeason, this) }.getOrDefault(detail)
    if (enriched != detail) onUpdate?.invoke(enriched)
    return enriched
}
