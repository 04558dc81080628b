/*
 * Collects one playlist's account data into a CloudSyncData snapshot that is ready to sync.
 * Favorites, recent channels and media controls are read from the dao and passed on as they are,
 * and the caller supplies the PIN and language settings. The locked ids found in the controls are
 * used to remove entries from the movie progress and episode watch lists. Adult checks also remove
 * entries from those two lists.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.CloudMovieProgress
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PlaylistEntity

suspend fun IptvRepository.buildAccountCloudSyncData(
        playlist: PlaylistEntity,
        parentalPin: String,
        defaultSubtitleLanguage: String,
        defaultAudioLanguage: String
    ): CloudSyncData {
        val playlistId = playlist.id
        val favoriteChannels = dao.getFavoriteChannelStreamIds(playlistId)
        val favoriteMovies = dao.getFavoriteMovieStreamIds(playlistId)
        val favoriteSeries = dao.getFavoriteSeriesIds(playlistId)
        val recentChannels = dao.getRecentChannelStreamIds(playlistId)
        val controls = dao.getUserMediaControls(playlistId)
        // Only controls with isLocked set are used, and each set holds target ids of a single
        // target type, so a MOVIE lock never matches a category id.
        val lockedMovieIds = controls.filter { it.isLocked && it.targetType == MediaControlTargetType.MOVIE }.map { it.targetId }.toSet()
        val lockedMovieCategoryIds = controls.filter { it.isLocked && it.targetType == MediaControlTargetType.VOD_CATEGORY }.map { it.targetId }.toSet()
        val lockedSeriesIds = controls.filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES }.map { it.targetId }.toSet()
        val lockedSeriesCategoryIds = controls.filter { it.isLocked && it.targetType == MediaControlTargetType.SERIES_CATEGORY }.map { it.targetId }.toSet()
        val movieProgress = dao.getWatchedMoviesForSync(playlistId)
            .filter {
                // A watched movie is left out if any check matches: its adult flag, a locked
                // stream id, a locked category id, or adult text in its name, clean title,
                // category name or genres. For example, a movie in category 7 is left out when a
                // VOD_CATEGORY lock exists for 7, even if the movie has no lock of its own.
                !it.isAdult &&
                    !lockedMovieIds.contains(it.streamId) &&
                    !lockedMovieCategoryIds.contains(it.categoryId) &&
                    !AdultContentDetector.isAdultText(it.name, it.cleanTitle, it.categoryName, it.genres)
            }
            .map { CloudMovieProgress(it.streamId, it.watchProgressMs, it.watchDurationMs, it.lastWatchedAt) }
        // Skip episodes that belong to adult or locked series; unknown series are kept.
        val episodeWatches = dao.getAllEpisodeWatches(playlistId)
            .filter {
                // Runs one series query for each episode watch. The episode title and series name
                // are checked for adult text whether or not the series row is found.
                val series = dao.getSeriesBySeriesId(playlistId, it.seriesId)
                !AdultContentDetector.isAdultText(it.title, it.seriesName) &&
                    !lockedSeriesIds.contains(it.seriesId) &&
                    (series == null || (!series.isAdult && !lockedSeriesCategoryIds.contains(series.categoryId) && !AdultContentDetector.isAdultText(series.name, series.cleanTitle, series.categoryName, series.genres)))
            }
        // mediaControls includes every control, locked ones too, without filtering, and playlists
        // holds only the given playlist. updatedAt is the time this snapshot was built.
        return CloudSyncData(
            favoriteChannelIds = favoriteChannels,
            favoriteMovieIds = favoriteMovies,
            favoriteSeriesIds = favoriteSeries,
            recentChannelStreamIds = recentChannels,
            movieWatchProgress = movieProgress,
            mediaControls = controls,
            parentalPin = parentalPin,
            defaultSubtitleLanguage = defaultSubtitleLanguage,
            defaultAudioLanguage = defaultAudioLanguage,
            playlists = listOf(playlist),
            episodeWatches = episodeWatches,
            updatedAt = System.currentTimeMillis()
        )
    }
