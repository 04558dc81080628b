/*
 * Saves how far a movie or series episode was watched, and does nothing for live streams, for
 * positions under three seconds or for titles the adult-text detector flags. The entry function
 * picks a branch by content type. Movie progress is written onto the movie row. Episode progress
 * goes into an episode-watch row keyed by playlist, series, season and episode. When the stored
 * item is adult or locked, on its own or through its category, the code clears any existing
 * progress instead of saving.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

internal suspend fun IptvRepository.savePlaybackProgressInternal(request: PlaybackRequest, positionMs: Long, durationMs: Long) {
    // Anything played for less than 3000 ms leaves no record, so briefly opened streams are not
    // listed as started.
    if (request.isLive || positionMs < 3_000L) return
    if (AdultContentDetector.isAdultText(request.title, request.subtitle)) return
    val now = System.currentTimeMillis()
    when (request.contentType) {
        MediaKind.VOD -> saveMovieProgress(request, positionMs, durationMs, now)
        MediaKind.SERIES -> saveSeriesProgress(request, positionMs, durationMs, now)
        MediaKind.LIVE -> Unit
    }
}

private suspend fun IptvRepository.saveSeriesProgress(request: PlaybackRequest, positionMs: Long, durationMs: Long, now: Long) {
    val seriesUid = request.seriesId
    // Season number is not checked, so season 0 is accepted while episode 0 is rejected.
    if (request.playlistId <= 0L || seriesUid.isBlank() || request.episodeNumber <= 0) return
    // If neither lookup finds the series, the episode watch is still saved, but the adult and lock
    // checks and the lastWatchedAt update are skipped.
    var localSeries: SeriesEntity? = dao.getSeriesByUid("${request.playlistId}_series_$seriesUid") ?: getSeriesBySeriesId(request.playlistId, seriesUid)
    if (localSeries != null) {
        if (localSeries.isAdult || AdultContentDetector.isAdultText(localSeries.name, localSeries.cleanTitle, localSeries.categoryName, localSeries.genres)) {
            dao.deleteEpisodeWatchesForSeries(request.playlistId, seriesUid)
            return
        }
        // Lock keys use the series id and category id of the stored series, not the request's
        // series id.
        val explicitLockedSeries = dao.getUserMediaControlByKey("${request.playlistId}_SERIES_${localSeries.seriesId}")?.isLocked == true
        val lockedCategory = dao.getUserMediaControlByKey("${request.playlistId}_SERIES_CATEGORY_${localSeries.categoryId}")?.isLocked == true
        if (explicitLockedSeries || lockedCategory) {
            dao.deleteEpisodeWatchesForSeries(request.playlistId, seriesUid)
            return
        }
    }
    val uid = buildEpisodeWatchKey(request.playlistId, seriesUid, request.seasonNumber, request.episodeNumber)
    // For example, a subtitle of "Show • S1E2" gives "Show". With no separator the whole subtitle
    // is kept, and the title is used only when that is blank.
    val seriesName = request.subtitle.substringBefore(" \u2022 ").ifBlank { request.title }
    // A negative duration is stored as 0.
    val safeDuration = if (durationMs < 0L) 0L else durationMs
    dao.upsertEpisodeWatch(
        EpisodeWatchEntity(
            uid, request.playlistId, seriesUid, seriesName, request.seasonNumber, request.episodeNumber,
            request.title, request.streamUrl, request.backdropUrl, request.clearLogoUrl,
            positionMs, safeDuration, now
        )
    )
    val watchedSeries = localSeries
    if (watchedSeries != null) {
        dao.upsertSingleSeries(watchedSeries.copy(lastWatchedAt = now))
    }
}

private suspend fun IptvRepository.saveMovieProgress(request: PlaybackRequest, positionMs: Long, durationMs: Long, now: Long) {
    var movie: VodMovieEntity? = dao.getMovieByUid(request.id)
    // Ids of the form "<playlistId>_vod_<streamId>" are resolved through the stream id
    if (movie == null && request.id.contains("_vod_", false)) {
        // For example, "12_vod_345" gives playlist 12 and stream "345". A prefix that is not a
        // number falls back to the request's playlist id.
        val sourcePlaylistId = request.id.substringBefore("_vod_").toLongOrNull() ?: request.playlistId
        movie = getMovieByStreamId(sourcePlaylistId, request.id.substringAfter("_vod_", request.id))
    }
    val safeDuration = if (durationMs < 0L) 0L else durationMs
    if (movie == null) {
        // With no stored movie, progress is written straight against the request id.
        dao.updateMovieWatchProgress(request.id, positionMs, safeDuration, now)
        return
    }
    if (movie.isAdult || AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)) {
        // The reset runs only when progress exists, which avoids a write on every call.
        if (movie.watchProgressMs > 0L) dao.updateMovieWatchProgress(movie.uid, 0L, 0L, 0L)
        return
    }
    val explicitLockedMovie = dao.getUserMediaControlByKey("${movie.playlistId}_MOVIE_${movie.streamId}")?.isLocked == true
    val lockedCategory = dao.getUserMediaControlByKey("${movie.playlistId}_VOD_CATEGORY_${movie.categoryId}")?.isLocked == true
    if (explicitLockedMovie || lockedCategory) {
        if (movie.watchProgressMs > 0L) dao.updateMovieWatchProgress(movie.uid, 0L, 0L, 0L)
        return
    }
    dao.upsertMovie(
        movie.copy(
            watchProgressMs = positionMs,
            watchDurationMs = safeDuration,
            lastWatchedAt = now
        )
    )
}
