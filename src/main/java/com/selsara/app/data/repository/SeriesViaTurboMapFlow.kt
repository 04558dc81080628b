package com.selsara.app.data.repository

import app.core.Emitter
import app.core.Flow2
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity

/**
 * Each collect subscribes to upstream again and swaps every emitted list for a turbo-store query
 * using the same filters. Built with only a limit, dedup is applied to every list the source emits.
 */
class SeriesViaTurboMapFlow(
    private val source: Flow2<List<SeriesEntity>>,
    private val manager: TurboStorageDbManager?,
    private val playlist: PlaylistEntity?,
    private val categoryId: String?,
    private val query: String,
    private val limit: Int
) : Flow2<List<SeriesEntity>> {
    constructor(source: Flow2<List<SeriesEntity>>, limit: Int) : this(source, null, null, null, "", limit)

    override suspend fun collect(downstream: Emitter<List<SeriesEntity>>) {
        source.collect(SeriesViaTurboMapCollector(downstream, manager, playlist, categoryId, query, limit))
    }
}
