/*
 * Runs four searches at once in the caller's coroutine scope and combines them into one
 * SearchState: channels go through the repository, while movies, series and EPG go through the
 * TurboStorageDbManager. Inside the movie and series jobs, the playlist's preserved rows are first
 * loaded from the DAO. They are keyed by stream id or series id, so the manager's query can match
 * them to results.
 */
package com.selsara.app.data.repository

import app.core.SearchState
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * query is copied into the result unchanged, while cleanQuery is what every search receives.
 */
suspend fun CoroutineScope.searchAllParts(
    query: String,
    repository: IptvRepository,
    playlistId: Long,
    mgr: TurboStorageDbManager,
    turboPl: PlaylistEntity,
    cleanQuery: String,
    epgCode: String,
    nowEpochSec: Long
): SearchState {
    val channels = async { repository.searchAllChannels(playlistId, mgr, turboPl, cleanQuery) }
    val movies = async {
        // Preserved movies keyed by stream id
        val existing = repository.dao.getPreservedMovies(playlistId).associateBy { it.streamId }
        // Category "ALL" and a limit of 100 are fixed here; series uses the same values.
        val raw = mgr.queryMovies(turboPl, categoryId = "ALL", query = cleanQuery, limit = 100, preservedByStreamId = existing)
        raw
    }
    val series = async {
        // Preserved series keyed by series id
        val existing = repository.dao.getPreservedSeries(playlistId).associateBy { it.seriesId }
        mgr.querySeries(turboPl, categoryId = "ALL", query = cleanQuery, limit = 100, preservedBySeriesId = existing)
    }
    val epg = async { mgr.searchEpgPrograms(playlistId, epgCode, cleanQuery, nowEpochSec) }

    // isLoading is false because every await has finished before the state is built.
    return SearchState(
        query = query,
        isLoading = false,
        channels = channels.await(),
        movies = movies.await(),
        series = series.await(),
        epgPrograms = epg.await()
    )
}
