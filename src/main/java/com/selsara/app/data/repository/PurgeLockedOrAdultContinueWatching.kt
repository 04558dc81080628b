/*
 * Removes continue-watching entries for one playlist whose content is locked by the user's media
 * controls or detected as adult. Locked target ids are gathered first; then flagged movies get
 * their progress zeroed, and flagged series lose all their episode watches.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.MediaControlTargetType

/**
 * Clears resume progress of locked or adult movies and removes the episode watches
 * of locked or adult series.
 */
internal suspend fun IptvRepository.purgeLockedOrAdultContinueWatching(playlistId: Long) {
    // Non-positive playlist ids return before any database call.
    if (playlistId <= 0) return
    // Controls are read once and split by target type; unlocked controls are ignored.
    val controls = dao.getUserMediaControls(playlistId)
    val lockedMovieStreamIds = controls
        .filter { it.isLocked && it.targetType == MediaControlTargetType.MOVIE }
        .map { it.targetId }.toSet()
    val lockedVodCategoryIds = controls
        .filter { it.isLocked && it.targetType == MediaControlTargetType.VOD_CATEGORY }
        .map { it.targetId }.toSet()
    val lockedSeriesStreamIds = controls
        .filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES }
        .map { it.targetId }.toSet()
    val lockedSeriesCategoryIds = controls
        .filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES_CATEGORY }
        .map { it.targetId }.toSet()

    dao.getWatchedMoviesForSync(playlistId).forEach { movie ->
        val adult = movie.isAdult ||
            movie.streamId in lockedMovieStreamIds ||
            movie.categoryId in lockedVodCategoryIds ||
            AdultContentDetector.isAdultText(
                movie.name,
                movie.cleanTitle,
                movie.categoryName,
                movie.genres
            )
        if (adult) {
            // The movie row stays but its three progress values are set to zero.
            dao.updateMovieWatchProgress(movie.uid, 0L, 0L, 0L)
        }
    }

    // A null series row leaves only the episode's text and the locked series id to decide.
    dao.getAllEpisodeWatches(playlistId).forEach { ep ->
        val series = dao.getSeriesBySeriesId(playlistId, ep.seriesId)
        val adult = AdultContentDetector.isAdultText(ep.title, ep.seriesName) ||
            ep.seriesId in lockedSeriesStreamIds ||
            (series != null && (
                series.isAdult ||
                    series.categoryId in lockedSeriesCategoryIds ||
                    AdultContentDetector.isAdultText(
                        series.name,
                        series.cleanTitle,
                        series.categoryName,
                        series.genres
                    )
                ))
        if (adult) {
            // This clears every watch of the series, not just this episode.
            dao.deleteEpisodeWatchesForSeries(playlistId, ep.seriesId)
        }
    }
}
