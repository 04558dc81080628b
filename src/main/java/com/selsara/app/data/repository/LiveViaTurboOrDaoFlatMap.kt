/*
 * Picks the live-channel source for a playlist from a playlist and timestamp pair, then forwards
 * all of its values to the collector.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class LiveViaTurboOrDaoFlatMap(private val repository: IptvRepository, private val playlistId: Long, private val daoFallback: () -> Flow<Any?>, private val manager: TurboStorageDbManager, private val categoryId: String, private val query: String, private val limit: Int) {

    suspend operator fun invoke(collector: FlowCollector<Any?>, pair: Pair<PlaylistEntity?, Long>) {
        // Only the playlist half of the pair is used here.
        val entity = pair.component1()

        val source: Flow<Any?> = if (repository.isTurboBacked(entity)) {
            // Turbo-backed playlists start from the preserved channel rows, which
            // LiveChannelMapFlow filters by category, query and limit.
            val rows = repository.dao.observePreservedLiveChannels(playlistId)
            LiveChannelMapFlow(rows, manager, entity, categoryId, query, limit)
        } else {
            daoFallback()
        }
        collector.emitAll(source)
    }
}
