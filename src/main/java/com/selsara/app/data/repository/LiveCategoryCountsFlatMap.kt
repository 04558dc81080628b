/*
 * Picks the source of live category counts for one playlist and forwards every value from that
 * source to the given collector.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.core.ko0

class LiveCategoryCountsFlatMap(private val repository: IptvRepository, private val manager: TurboStorageDbManager, private val playlistId: Long) {

    // Turbo-backed playlists read their counts from turbo storage, others observe the DAO.
    suspend operator fun invoke(collector: FlowCollector<Any?>, entity: PlaylistEntity?) {
        val source: Flow<Any?> = if (repository.isTurboBacked(entity)) {
            // The !! throws if entity is null, so this branch expects a non-null playlist; ko0
            // turns the counts into a Flow.
            ko0(1, manager.getCategoryCounts(entity!!, MediaKind.LIVE))
        } else {
            repository.dao.observeLiveCategoryCounts(playlistId)
        }
        // emitAll suspends until the chosen source completes.
        collector.emitAll(source)
    }
}
