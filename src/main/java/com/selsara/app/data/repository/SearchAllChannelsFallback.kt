/*
 * Looks up a playlist's live channels matching the cleaned query through the DAO.
 */
package com.selsara.app.data.repository

suspend fun IptvRepository.searchAllChannelsFallback(playlistId: Long, cleanQuery: String) =
        dao.searchLiveChannels(playlistId, cleanQuery)
