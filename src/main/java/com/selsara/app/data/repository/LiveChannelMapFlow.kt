/*
 * Wraps a source flow so that every collect subscribes to it again through a new
 * LiveChannelMapCollector. That collector swaps each emitted channel list for a turbo-store query
 * result built from the stored filters.
 */
package com.selsara.app.data.repository

import app.core.Emitter
import app.core.Flow2
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity

class LiveChannelMapFlow(
    private val source: Flow2<List<LiveChannelEntity>>,
    private val manager: TurboStorageDbManager,
    private val playlist: PlaylistEntity?,
    private val categoryId: String?,
    private val query: String,
    private val limit: Int
) : Flow2<List<LiveChannelEntity>> {
    override suspend fun collect(downstream: Emitter<List<LiveChannelEntity>>) {
        source.collect(LiveChannelMapCollector(downstream, manager, playlist, categoryId, query, limit))
    }
}
