/*
 * Merges favourite and recent state into incoming live channels and upserts them in a transaction.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity
import kotlin.jvm.internal.Ref

private suspend fun IptvRepository.turboSummaryLiveChannels(channels: List<LiveChannelEntity>, clearedTables: Ref.BooleanRef, playlistId: Long, favChannelUids: HashSet<String>, recentChannelTimestamps: Map<String, Long>) {
    // After turboSummaryCategories has run, or after the first batch here, the flag is true, so
    // later batches skip this delete and don't wipe rows already written.
    if (!clearedTables.element) {
        dao.deleteLiveChannelsForPlaylist(playlistId)
        clearedTables.element = true
    }

    val mergedChannels = channels.map { ch ->
        mergeChannelState(ch, favChannelUids, recentChannelTimestamps)
    }

    runInDbTransaction {
        dao.upsertLiveChannels(mergedChannels)
    }
}
