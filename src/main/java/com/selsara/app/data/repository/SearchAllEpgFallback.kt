/*
 * Looks up a playlist's EPG programs through the DAO, passing the current epoch second along.
 */
package com.selsara.app.data.repository

suspend fun IptvRepository.searchAllEpgFallback(playlistId: Long, cleanQuery: String, nowEpochSec: Long) =
        dao.searchEpgPrograms(playlistId, cleanQuery, nowEpochSec)
