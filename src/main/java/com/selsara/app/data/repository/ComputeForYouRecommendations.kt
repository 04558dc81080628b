/*
 * Builds the personalized recommendation result for one playlist. Viewing history and favorites
 * are read from dao first, and ForYouRecommendationEngine turns them into topic keywords. Those
 * keywords drive the candidate pool. If the playlist has no turbo backing or no turbo manager
 * exists, the pool comes from dao keyword searches topped up with global candidates; otherwise it
 * comes from turboDbManager pools seeded with preserved entries. Both paths end in the same
 * buildRecommendations call with the same history, controls, settings and 24.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.flow.first

internal suspend fun IptvRepository.computeForYouRecommendations(
    playlistId: Long,
    settings: PlayerSettings,
    controls: Map<String, UserMediaControlEntity>,
): ForYouRecommendationsResult {
    // A non-positive id returns the default result before any database query runs.
    if (playlistId <= 0L) return ForYouRecommendationsResult()
    val recentMovies = dao.getWatchedMoviesForSync(playlistId)
    val favoriteMovies = dao.observeFavoriteMovies(playlistId).first()
    val recentSeries = dao.getRecentWatchedSeries(playlistId, limit = 30)
    // All episode watches are loaded, and only the first 40 in dao order are kept.
    val recentEpisodes = dao.getAllEpisodeWatches(playlistId).take(40)
    val favoriteSeries = dao.observeFavoriteSeries(playlistId).first()
    val topicKeywords = ForYouRecommendationEngine.extractTopicSearchKeywords(
        watchedMovies = recentMovies,
        favoriteMovies = favoriteMovies,
        watchedSeries = recentSeries,
        favoriteSeries = favoriteSeries,
        settings = settings,
    )
    val turboPlaylist = getTurboBackedPlaylist(playlistId)
    // Copying the property into a local lets the null check below smart-cast it for the turbo
    // path.
    val turboManager = turboDbManager
    if (turboPlaylist == null || turboManager == null) {
        val candidateMoviesMap = LinkedHashMap<String, VodMovieEntity>(700)
        for (keyword in topicKeywords) {
            val hits = dao.searchForYouMoviesByKeyword(playlistId, keyword, limit = 140)
            // A uid found by several keywords is overwritten by the later hit but keeps its first
            // insertion position.
            for (m in hits) candidateMoviesMap[m.uid] = m
        }
        val globalMovieCandidates = dao.getForYouCandidateMovies(playlistId, limit = 480)
        // putIfAbsent keeps keyword hits ahead of global candidates. For example, with three
        // keywords the pool holds at most 3×140 + 480 = 900 movies.
        for (m in globalMovieCandidates) candidateMoviesMap.putIfAbsent(m.uid, m)
        val candidateSeriesMap = LinkedHashMap<String, SeriesEntity>(700)
        for (keyword in topicKeywords) {
            val hits = dao.searchForYouSeriesByKeyword(playlistId, keyword, limit = 140)
            for (s in hits) candidateSeriesMap[s.uid] = s
        }
        val globalSeriesCandidates = dao.getForYouCandidateSeries(playlistId, limit = 480)
        for (s in globalSeriesCandidates) candidateSeriesMap.putIfAbsent(s.uid, s)
        return ForYouRecommendationEngine.buildRecommendations(
            candidateMovies = candidateMoviesMap.values.toList(),
            candidateSeries = candidateSeriesMap.values.toList(),
            watchedMovies = recentMovies,
            favoriteMovies = favoriteMovies,
            watchedEpisodes = recentEpisodes,
            watchedSeries = recentSeries,
            favoriteSeries = favoriteSeries,
            controls = controls,
            settings = settings,
            24,
        )
    }
    // Preserved rows are keyed by stream id and series id so the turbo pools can look them up.
    val preservedMovieMap = dao.getPreservedMovies(playlistId)
        .associateByTo(LinkedHashMap()) { it.streamId }
    val preservedSeriesMap = dao.getPreservedSeries(playlistId)
        .associateByTo(LinkedHashMap()) { it.seriesId }
    val candidateMoviesMap = turboManager.getForYouMoviePool(
        playlist = turboPlaylist,
        keywords = topicKeywords,
        preservedByStreamId = preservedMovieMap,
    )
    val candidateSeriesMap = turboManager.getForYouSeriesPool(
        playlist = turboPlaylist,
        keywords = topicKeywords,
        preservedBySeriesId = preservedSeriesMap,
    )
    return ForYouRecommendationEngine.buildRecommendations(
        candidateMovies = candidateMoviesMap,
        candidateSeries = candidateSeriesMap,
        watchedMovies = recentMovies,
        favoriteMovies = favoriteMovies,
        watchedEpisodes = recentEpisodes,
        watchedSeries = recentSeries,
        favoriteSeries = favoriteSeries,
        controls = controls,
        settings = settings,
        24,
    )
}
