/*
 * Loads one snapshot of live channels for a picker by taking the first emission of a DAO observer
 * chosen by category and trimmed query.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity
import kotlinx.coroutines.flow.first

suspend fun IptvRepository.getLiveChannelsForPicker(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int
): List<LiveChannelEntity> {
    val search = query.trim()
    return when {
        // FAVORITES ignores both the query and the limit.
        categoryId == "FAVORITES" ->
            dao.observeFavoriteLiveChannels(playlistId).first()
        categoryId == "ALL" && search.isEmpty() ->
            dao.observeAllLiveChannels(playlistId, limit = limit).first()
        categoryId == "ALL" && search.isNotEmpty() ->
            dao.observeLiveChannelsFiltered(playlistId, search, limit).first()
        // Any other ID counts as a category; a blank query such as "  " trims to empty and skips
        // filtering.
        search.isEmpty() -> dao.observeLiveChannelsByCategory(playlistId, categoryId, limit).first()
        else -> dao.observeLiveChannelsByCategoryFiltered(playlistId, categoryId, search, limit).first()
    }
}
