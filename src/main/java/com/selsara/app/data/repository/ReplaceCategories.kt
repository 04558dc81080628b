package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity

/**
 * ❄️ Replaces the playlist's categories, inserting them chunk-wise, then updates the playlist.
 */
suspend fun replaceCategories(
    repository: IptvRepository,
    playlistId: Long,
    finalCats: List<MediaCategoryEntity>,
    finalizedPl: PlaylistEntity
) {
    // Deleting first drops categories absent from finalCats; an empty list leaves the playlist
    // with no categories.
    repository.dao.deleteCategoriesForPlaylist(playlistId)

    // Upsert in chunks of 8000 categories
    finalCats.chunked(8000).forEach { chunk ->
        repository.dao.upsertCategories(chunk)
    }

    // Save the finalized playlist
    repository.dao.updatePlaylist(finalizedPl)
}
