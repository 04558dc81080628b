/*
 * Replaces a playlist's categories, then saves the given playlist copy with fresh live, VOD and
 * series counts.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity

private suspend fun IptvRepository.saveLatestProfile(
    playlistId: Long,
    fastCategories: List<MediaCategoryEntity>,
    latestBeforeDownloadPlaylist: PlaylistEntity,
    liveCount: Int,
    vodCount: Int,
    seriesCount: Int
) {
    dao.deleteCategoriesForPlaylist(playlistId)
    // Categories go in slices of 8000, so an empty list makes no upsert call.
    fastCategories.chunked(8000).forEach { dao.upsertCategories(it) }
    dao.updatePlaylist(
        latestBeforeDownloadPlaylist.copy(
            channelCount = liveCount,
            vodCount = vodCount,
            seriesCount = seriesCount
        )
    )
}
