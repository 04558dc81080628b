/*
 * Replaces a playlist's categories, then saves the switched playlist with new counts and a sync
 * time.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity

private suspend fun IptvRepository.saveSwitchedProfile(
    playlistId: Long,
    fastCategories: List<MediaCategoryEntity>,
    switchedCategoriesPlaylist: PlaylistEntity,
    liveCount: Int,
    vodCount: Int,
    seriesCount: Int
) {
    dao.deleteCategoriesForPlaylist(playlistId)
    fastCategories.chunked(8000).forEach { dao.upsertCategories(it) }
    // Unlike the latest and reverted saves, this one also stamps lastSyncedAt with the current
    // wall-clock milliseconds.
    dao.updatePlaylist(
        switchedCategoriesPlaylist.copy(
            lastSyncedAt = System.currentTimeMillis(),
            channelCount = liveCount,
            vodCount = vodCount,
            seriesCount = seriesCount
        )
    )
}
