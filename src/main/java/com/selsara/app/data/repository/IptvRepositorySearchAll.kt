/*
 * Searches one playlist's channels, movies, series and EPG programs for a query and returns a
 * single SearchState. Two paths exist: when a turbo-backed playlist and a turbo database manager
 * are both present, the work goes to searchAllParts with that playlist's resolved EPG code;
 * otherwise four fallback searches run concurrently and are gathered into one state.
 */
package com.selsara.app.data.repository

import app.core.SearchState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun IptvRepository.searchAllInternal(query: String, playlistId: Long): SearchState {
    val cleanQuery = query.trim()
    // Trimming comes first, so " a " becomes "a" (length 1) and returns early, as does any
    // playlist id of 0 or less; the state keeps the untrimmed query.
    if (cleanQuery.length < 2 || playlistId <= 0L) {
        return SearchState(query = query, isLoading = false)
    }
    // Epoch seconds, used to match currently airing EPG entries
    val currentTime = System.currentTimeMillis() / 1000L
    val playlist = getTurboBackedPlaylist(playlistId)
    if (playlist != null && turboDbManager != null) {
        val manager = turboDbManager!!
        val epgCode = manager.resolveEpgCode(playlist)
        return coroutineScope {
            searchAllParts(
                repository = this@searchAllInternal,
                playlistId = playlistId,
                mgr = manager,
                turboPl = playlist,
                query = query,
                cleanQuery = cleanQuery,
                epgCode = epgCode,
                nowEpochSec = currentTime
            )
        }
    } else {
        return coroutineScope {
            // Inside coroutineScope, a failure in any of these four searches cancels the others
            // and is rethrown from this call.
            val channelsDeferred = async {
                searchAllChannelsFallback(playlistId, cleanQuery)
            }
            val moviesDeferred = async {
                searchAllMoviesFallback(playlistId, cleanQuery)
            }
            val seriesDeferred = async {
                searchAllSeriesFallback(playlistId, cleanQuery)
            }
            val epgDeferred = async {
                searchAllEpgFallback(playlistId, cleanQuery, currentTime)
            }
            // The four searches already run in parallel, so awaiting them in this order only
            // affects when results are read, not the total time.
            SearchState(
                query = query,
                isLoading = false,
                channels = channelsDeferred.await(),
                movies = moviesDeferred.await(),
                series = seriesDeferred.await(),
                epgPrograms = epgDeferred.await()
            )
        }
    }
}
