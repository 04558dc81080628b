/*
 * Takes each list of stored live channels from upstream and collects favourite stream ids and
 * last-watched times from it. It reruns the turbo-store live channel query with those values and
 * the fixed playlist, category, search and limit, then emits that result downstream in place of
 * the original list.
 */
package com.selsara.app.data.repository

import app.core.Emitter
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity

class LiveChannelMapCollector<T>(
    private val downstream: Emitter<List<LiveChannelEntity>>,
    private val manager: TurboStorageDbManager,
    private val playlist: PlaylistEntity?,
    private val categoryId: String?,
    private val query: String,
    private val limit: Int
) : Emitter<T> {
    override suspend fun emit(it: T) {
        @Suppress("UNCHECKED_CAST")
        val list = it as List<LiveChannelEntity>
        // Favourite flags and watch history from the stored rows are handed to the turbo query.
        val favorites = list.filter { channel -> channel.isFavorite }
            .map { favorite -> favorite.streamId }
            .toHashSet()
        // Only rows with a positive lastWatchedAt count as watched, and a duplicate streamId keeps
        // the later row's time.
        val history = list
            .filter { item -> item.lastWatchedAt > 0L }
            .associate { watched -> watched.streamId to watched.lastWatchedAt }
        val normalChannels = manager.queryLiveChannels(
            playlist!!,
            categoryId.orEmpty(),
            query,
            limit,
            favorites,
            history
        )
        downstream.emit(normalChannels)
    }
}
