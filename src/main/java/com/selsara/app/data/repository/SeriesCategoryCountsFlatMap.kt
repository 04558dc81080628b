/*
 * Chooses where series category counts come from for the active playlist. A turbo-backed playlist
 * gets counts read from the turbo store, and any other playlist gets the DAO's observed counts for
 * playlistId, forwarded to the collector.
 */
package com.selsara.app.data.repository

import app.core.Emitter
import app.core.emitAll
import app.core.flowOf
import com.selsara.app.data.local.CategoryCountTuple
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity

class SeriesCategoryCountsFlatMap(
    private val repository: IptvRepository,
    private val manager: TurboStorageDbManager,
    private val playlistId: Long
) {
    suspend operator fun invoke(collector: Emitter<List<CategoryCountTuple>>, activePlaylist: PlaylistEntity?) {
        if (repository.isTurboBacked(activePlaylist)) {
            // The counts are read once per call and wrapped with flowOf before being forwarded.
            val categoryCounts = manager.getCategoryCounts(activePlaylist!!, MediaKind.SERIES)
            collector.emitAll(flowOf(categoryCounts))
        } else {
            collector.emitAll(repository.dao.observeSeriesCategoryCounts(playlistId))
        }
    }
}
