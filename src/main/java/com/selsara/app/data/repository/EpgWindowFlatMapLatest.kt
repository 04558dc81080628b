/*
 * Forwards an observed EPG window into the given collector. For turbo-backed playlists, each Room
 * window (capped at 2000 rows) is merged with the turbo-store programs from mgr, sorted by start
 * time and cut to limit. Otherwise, the Room query alone applies limit.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

suspend fun IptvRepository.emitEpgWindow(
    collector: FlowCollector<List<EpgProgramEntity>>,
    playlist: PlaylistEntity,
    playlistId: Long,
    fromEpochSec: Long,
    toEpochSec: Long,
    limit: Int,
    mgr: TurboStorageDbManager
) {
    val flow = if (isTurboBacked(playlist)) {
        mgr.resolveEpgCode(playlist).let { epgCode ->
            dao.observeEpgWindow(playlistId, fromEpochSec, toEpochSec, 2000).map { programs ->
                (programs + mgr.queryEpgWindow(playlistId, epgCode, fromEpochSec, toEpochSec, limit))
                    .sortedBy { it.startEpochSec }
                    .take(limit)
            }
        }
    } else {
        dao.observeEpgWindow(playlistId, fromEpochSec, toEpochSec, limit)
    }
    // emitAll keeps forwarding updates until the flow ends or collection is cancelled.
    collector.emitAll(flow)
}
