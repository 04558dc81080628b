/*
 * Replaces a playlist's categories with the reverted set, then saves the reverted playlist with
 * updated counts.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity

private suspend fun IptvRepository.saveRevertedProfile(
    playlistId: Long,
    categories: List<MediaCategoryEntity>,
    revertedPlaylist: PlaylistEntity,
    liveCount: Int,
    vodCount: Int,
    seriesCount: Int
) {
    // Deleting first keeps categories missing from the new list from staying behind.
    dao.deleteCategoriesForPlaylist(playlistId)
    categories.chunked(8000).forEach { dao.upsertCategories(it) }
    dao.updatePlaylist(
        revertedPlaylist.copy(
            channelCount = liveCount,
            vodCount = vodCount,
            seriesCount = seriesCount
        )
    )
}
