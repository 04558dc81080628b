/*
 * Removes a playlist's user profile state by resetting flags on its channels, movies and series
 * and deleting its episode watches and media controls.
 */
package com.selsara.app.data.repository

suspend fun IptvRepository.clearPlaylistProfileData(playlistId: Long) {
        dao.resetChannelProfileFlags(playlistId)
        dao.resetMovieProfileFlags(playlistId)
        dao.resetSeriesProfileFlags(playlistId)
        dao.deleteEpisodeWatchesForPlaylist(playlistId)
        dao.deleteUserMediaControlsForPlaylist(playlistId)
    }
