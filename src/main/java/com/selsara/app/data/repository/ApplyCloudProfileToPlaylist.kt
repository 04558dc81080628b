/*
 * Restores a cloud-synced profile into one playlist's local database through the repository's dao.
 * Favorites are restored in batches, and recent channels get descending timestamps. Movie progress
 * and episode watches are written only for items that are not locked and not detected as adult.
 * Media controls are then rekeyed to this playlist and stored, and hidden category controls also
 * update the matching category's organization. The lock sets that gate progress and episodes are
 * built from the cloud mediaControls, not from controls already stored locally.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind

internal suspend fun IptvRepository.applyCloudProfileToPlaylist(
    cleanChIds: List<String>,
    cleanVodIds: List<String>,
    cleanSerIds: List<String>,
    cloudData: CloudSyncData,
    playlistId: Long
) {
    // Favorites
    cleanChIds.chunked(400).forEach { dao.restoreFavoriteChannelsByStreamIds(playlistId, it) }
    cleanVodIds.chunked(400).forEach { dao.restoreFavoriteMoviesByStreamIds(playlistId, it) }
    cleanSerIds.chunked(400).forEach { dao.restoreFavoriteSeriesByIds(playlistId, it) }
    val now = System.currentTimeMillis()
    // Each entry gets now minus one second per index, so list order survives a sort by watch time:
    // index 0 gets now and index 2 gets now minus 2000.
    cloudData.recentChannelStreamIds.forEachIndexed { index, streamId ->
        dao.markChannelWatchedByStreamId(playlistId, streamId, now - index * 1000L)
    }

    // Only locked controls count here, so a control that is hidden but not locked does not block
    // restoring progress or episodes.
    val lockedMovieIds = cloudData.mediaControls.filter { it.isLocked && it.targetType == MediaControlTargetType.MOVIE }.map { it.targetId }.toSet()
    val lockedVodCategoryIds = cloudData.mediaControls.filter { it.isLocked && it.targetType == MediaControlTargetType.VOD_CATEGORY }.map { it.targetId }.toSet()
    val lockedSeriesIds = cloudData.mediaControls.filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES }.map { it.targetId }.toSet()
    val lockedSeriesCategoryIds = cloudData.mediaControls.filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES_CATEGORY }.map { it.targetId }.toSet()

    // Movie watch progress
    cloudData.movieWatchProgress.forEach { progress ->
        if (progress.streamId.isBlank() || progress.progressMs <= 0L) return@forEach
        if (progress.streamId in lockedMovieIds) return@forEach
        // If the movie is not found locally, isAdultMovie is false and the progress is still
        // restored.
        val movie = dao.getMovieByStreamId(playlistId, progress.streamId)
        val isAdultMovie = movie != null && (
            movie.isAdult ||
                movie.categoryId in lockedVodCategoryIds ||
                AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
            )
        if (isAdultMovie) return@forEach
        // A lastWatchedAt of zero or less falls back to now.
        dao.restoreMovieWatchProgressByStreamId(
            playlistId = playlistId,
            streamId = progress.streamId,
            positionMs = progress.progressMs,
            durationMs = progress.durationMs,
            updatedAt = progress.lastWatchedAt.takeIf { value -> value > 0L } ?: now
        )
    }
    // Episode watches: adult and locked entries are skipped, keys remapped to this playlist.
    // Then mark the series watched.
    if (cloudData.episodeWatches.isNotEmpty()) {
        val safeEpisodes = cloudData.episodeWatches
            .filter { entity ->
                val series = dao.getSeriesBySeriesId(playlistId, entity.seriesId)
                // The dao is queried once per episode. A series missing locally passes the filter
                // unless the episode's own title or seriesName reads as adult, or its seriesId is
                // locked.
                !AdultContentDetector.isAdultText(entity.title, entity.seriesName) &&
                    entity.seriesId !in lockedSeriesIds &&
                    (series == null || (
                        !series.isAdult &&
                            series.categoryId !in lockedSeriesCategoryIds &&
                            !AdultContentDetector.isAdultText(series.name, series.cleanTitle, series.categoryName, series.genres)
                        ))
            }
            .map {
                // The key is rebuilt from this playlistId with the series, season and episode
                // numbers, so watches from another playlist get keys for this one.
                it.copy(
                    episodeKey = buildEpisodeWatchKey(playlistId, it.seriesId, it.seasonNum, it.episodeNum),
                    playlistId = playlistId
                )
            }
        if (safeEpisodes.isNotEmpty()) {
            dao.upsertEpisodeWatches(safeEpisodes)
            // The series is marked once per episode, so a series with several watched episodes is
            // marked several times.
            safeEpisodes.forEach { entity ->
                dao.markSeriesWatchedById(playlistId, entity.seriesId, entity.updatedAt.takeIf { it > 0L } ?: now)
            }
        }
    }

    // Media controls: identifiers remapped to this playlist.
    if (cloudData.mediaControls.isNotEmpty()) {
        // All controls are stored, locked or not. For example, playlist 5 with a MOVIE control for
        // target 123 gets the key 5_MOVIE_123.
        val safeControls = cloudData.mediaControls.map {
            it.copy(
                controlKey = "${playlistId}_${it.targetType.name}_${it.targetId}",
                playlistId = playlistId
            )
        }
        dao.upsertUserMediaControls(safeControls)
        // A single lookup table gives each hidden category its existing sortOrder without another
        // query.
        val categoryByUid = dao.getAllCategoriesForPlaylist(playlistId).associateBy { it.uid }
        safeControls.forEach { control ->
            if (control.isHidden && (
                    control.targetType == MediaControlTargetType.LIVE_CATEGORY ||
                        control.targetType == MediaControlTargetType.VOD_CATEGORY ||
                        control.targetType == MediaControlTargetType.SERIES_CATEGORY
                    )
            ) {
                val typeString = when (control.targetType) {
                    MediaControlTargetType.LIVE_CATEGORY -> MediaKind.LIVE
                    MediaControlTargetType.VOD_CATEGORY -> MediaKind.VOD
                    else -> MediaKind.SERIES
                }
                val uid = "${playlistId}_${typeString}_${control.targetId}"
                // The existing sortOrder is kept, and it falls back to 0 when no category has this
                // uid.
                dao.updateCategoryOrganization(uid, categoryByUid[uid]?.sortOrder ?: 0, true)
            }
        }
    }
}
