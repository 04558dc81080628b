package com.selsara.app.data.repository

import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity

/**
 * Batch EPG for many channels. Room lookups are split into chunks of 400 IDs; results are keyed by the
 * trimmed EPG channel ID and additionally by its lowercase form.
 */
suspend fun IptvRepository.getEpgForChannelsBatch(
    playlistId: Long,
    channels: List<LiveChannelEntity>,
    fromEpochSec: Long,
    toEpochSec: Long
): Map<String, List<EpgProgramEntity>> {
    if (playlistId <= 0L || channels.isEmpty()) return emptyMap()
    // IDs are lowercased, and the set drops duplicates while keeping channel order. It is sized
    // for up to two IDs per channel.
    val channelIds = LinkedHashSet<String>(channels.size * 2)
    channels.forEach { channel ->
        channel.epgChannelId.trim().lowercase().takeIf { it.isNotEmpty() }?.let { channelIds.add(it) }
        if (!channel.streamId.isBlank()) channelIds.add("xtream_${channel.streamId}".lowercase())
    }
    if (channelIds.isEmpty()) return emptyMap()
    val programs = mutableListOf<EpgProgramEntity>()
    val playlist = getTurboBackedPlaylist(playlistId)
    // Turbo results are added before Room results. Both sources are merged and duplicate programs
    // are not removed.
    if (playlist != null && turboDbManager != null) {
        val epgCode = turboDbManager!!.resolveEpgCode(playlist)
        programs += turboDbManager!!.queryEpgForChannelIds(
            playlistId, epgCode, channelIds, fromEpochSec, toEpochSec
        )
    }
    // Room is queried in chunks of 400 IDs, so 900 IDs take three queries of 400, 400 and 100.
    channelIds.toList().chunked(400).forEach { batch ->
        programs += dao.getEpgForChannelIds(playlistId, batch, fromEpochSec, toEpochSec)
    }
    if (programs.isEmpty()) return emptyMap()
    val grouped = HashMap<String, MutableList<EpgProgramEntity>>()
    for (program in programs) {
        val key = program.channelEpgId.trim()
        if (key.isEmpty()) continue
        // A program whose key is already lowercase is stored once. A mixed-case key stores it
        // under both forms.
        grouped.getOrPut(key) { ArrayList() }.add(program)
        // Also index under the lowercase ID so lookups by normalized channel IDs match.
        val lowerKey = key.lowercase()
        if (lowerKey != key) grouped.getOrPut(lowerKey) { ArrayList() }.add(program)
    }
    return grouped
}
