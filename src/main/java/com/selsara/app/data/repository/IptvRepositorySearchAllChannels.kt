/*
 * Searches a playlist's live channels across all categories through the turbo storage manager,
 * with a fixed value of 120 passed alongside the query. The stored channel rows supply favourite
 * stream ids and last-watched times to that query.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity

internal suspend fun IptvRepository.searchAllChannels(playlistId: Long, mgr: TurboStorageDbManager, turboPl: PlaylistEntity, cleanQuery: String) = run {
    val preserved = dao.getPreservedLiveChannels(playlistId)
    val preservedFavoriteIds = preserved.filter { it.isFavorite }.map { it.streamId }.toHashSet()
    // Only channels watched at least once are included. If two rows share a stream id, the later
    // row's time wins.
    val preservedWatchHistory = preserved.filter { it.lastWatchedAt > 0L }.associate { it.streamId to it.lastWatchedAt }
    mgr.queryLiveChannels(turboPl, "ALL", cleanQuery, 120, preservedFavoriteIds, preservedWatchHistory)
}
