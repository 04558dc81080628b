/*
 * Filters a batch of live channels to the allowed category prefixes and merges favourite and
 * recent-watch state into each one. It upserts the result, adds its size to the shared channel
 * counter and reports combined progress.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.LiveChannelEntity
import kotlin.jvm.internal.Ref

private suspend fun IptvRepository.summarizeLiveChannels(channels: List<LiveChannelEntity>, totalChannelsCount: Ref.IntRef, onProgress: (String) -> Unit, totalMoviesCount: Ref.IntRef, allowedPrefixes: List<String>, favChannelUids: HashSet<String>, recentChannelTimestamps: Map<String, Long>) {
    val mergedChannels = channels.filter { ch -> CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(ch.categoryName, allowedPrefixes) }
    // An empty filtered batch skips the upsert, the counter update and the progress callback.
    if (mergedChannels.isEmpty()) return
    dao.upsertLiveChannels(mergedChannels.map { ch ->
        mergeChannelState(ch, favChannelUids, recentChannelTimestamps)
    })
    totalChannelsCount.element += mergedChannels.size
    onProgress("Loaded ${totalChannelsCount.element} channels \u2022 ${totalMoviesCount.element} movies\u2026")
}
