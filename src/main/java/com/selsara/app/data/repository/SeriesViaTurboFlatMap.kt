/*
 * Builds the series stream for the active playlist carried in a ColorStop2 and forwards it to the
 * collector. Turbo-backed playlists observe preserved series rows through coalesceBurstEmissions
 * and rerun the smart category query with each emitted list. Other playlists use the supplied DAO
 * fallback, also coalesced, with each list cut to the first limit items.
 */
package com.selsara.app.data.repository

import app.core.ColorStop2
import app.core.Emitter
import app.core.Flow2
import app.core.emitAll
import app.core.map
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity

class SeriesViaTurboFlatMap(
    private val repository: IptvRepository,
    private val playlistId: Long,
    private val daoFallback: () -> Flow2<List<SeriesEntity>>,
    private val manager: TurboStorageDbManager,
    private val categoryId: String?,
    private val query: String?,
    private val limit: Int
) {
    suspend operator fun invoke(collector: Emitter<List<SeriesEntity>>, pair: ColorStop2) {
        // The first element is cast to PlaylistEntity?, so any other non-null type there throws
        // ClassCastException.
        val activePlaylist = pair.first as PlaylistEntity?
        // coalesceBurstEmissions is an extension declared inside the repository.
        val flow = with(repository) {
            if (repository.isTurboBacked(activePlaylist)) {
                repository.dao.observePreservedSeries(playlistId)
                    .coalesceBurstEmissions()
                    .map { preservedSeries ->
                        manager.querySmartCategories(
                            playlist = activePlaylist!!,
                            categoryId = categoryId,
                            query = query,
                            limit = limit,
                            preservedRows = preservedSeries
                        )
                    }
            } else {
                // daoFallback is only called on this branch, so its flow is built only for
                // playlists that are not turbo-backed.
                daoFallback()
                    .coalesceBurstEmissions()
                    .map { series -> series.take(limit) }
            }
        }
        collector.emitAll(flow)
    }
}
