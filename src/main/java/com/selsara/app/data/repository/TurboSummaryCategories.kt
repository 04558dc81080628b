/*
 * In one transaction, deletes a playlist's categories, live channels, movies and series and sets
 * the shared clearedTables flag. It then upserts the new categories in chunks of 8000.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaCategoryEntity
import kotlin.jvm.internal.Ref

private suspend fun IptvRepository.turboSummaryCategories(playlistId: Long, clearedTables: Ref.BooleanRef, cats: List<MediaCategoryEntity>) {
    runInDbTransaction {
        dao.deleteCategoriesForPlaylist(playlistId)
        dao.deleteLiveChannelsForPlaylist(playlistId)
        dao.deleteVodMoviesForPlaylist(playlistId)
        dao.deleteSeriesForPlaylist(playlistId)
        clearedTables.element = true

        for (chunk in cats.chunked(8000)) {
            dao.upsertCategories(chunk)
        }
    }
}
