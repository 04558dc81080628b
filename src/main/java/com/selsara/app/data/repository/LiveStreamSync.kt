/*
 * Replaces a playlist's live channels with a freshly streamed list. Old rows are deleted, then
 * each streamed batch is filtered by category, mapped to LiveChannelEntity rows with primary and
 * fallback URLs, merged with favourite and recent state, and upserted. Each stored batch advances
 * the live counter and reports progress.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import com.selsara.app.data.remote.streamLiveStreams

// Fetches live streams from provider with batch flushing; filters by category prefixes
internal suspend fun IptvRepository.syncLiveChannels(
    playlistId: Long,
    effectiveServerUrl: Ref.ObjectRef<String>,
    playlist: PlaylistEntity,
    allowedPrefixes: List<String>,
    liveCatMap: Map<String, String>,
    prefFormat: String,
    favChannelUids: HashSet<String>,
    recentChannelTimestamps: Map<String, Long>,
    liveCountAtomic: AtomicInteger,
    onProgress: (String) -> Unit,
    vodCountAtomic: AtomicInteger,
    seriesCountAtomic: AtomicInteger
): Result<Int> {
    // This runs before and outside runCatching, so its exceptions are thrown instead of returned
    // in the Result.
    dao.deleteLiveChannelsForPlaylist(playlistId)
    return kotlin.runCatching {
        // Any exception from streaming or from a batch's upsert ends the sync as a failed Result.
        xtreamClient.streamLiveStreams(
            effectiveServerUrl.element, playlist.username, playlist.password, 8000
        ) { batch ->
            val mapped = batch.mapNotNull { dto ->
                if (allowedPrefixes.isNotEmpty() && dto.categoryId !in liveCatMap) return@mapNotNull null
                // Both URLs read effectiveServerUrl.element each time, so they use whatever the
                // ref holds when the batch is mapped.
                val streamUrl = xtreamClient.buildLiveStreamUrl(effectiveServerUrl.element, playlist.username, playlist.password, dto.streamId, prefFormat)
                val fallbackUrl = xtreamClient.buildLiveFallbackUrl(effectiveServerUrl.element, playlist.username, playlist.password, dto.streamId, prefFormat)
                mergeChannelState(
                    LiveChannelEntity(
                        uid            = "${playlistId}_live_${dto.streamId}",
                        playlistId     = playlistId,
                        streamId       = dto.streamId,
                        num            = dto.num,
                        name           = dto.name,
                        logoUrl        = dto.streamIcon,
                        categoryId     = dto.categoryId,
                        categoryName   = liveCatMap[dto.categoryId] ?: "General",
                        epgChannelId   = dto.epgChannelId,
                        streamUrl      = streamUrl,
                        fallbackHlsUrl = fallbackUrl,
                        hasCatchup     = dto.tvArchive == 1 && dto.tvArchiveDuration > 0,
                        catchupDays    = dto.tvArchiveDuration
                    ),
                    favChannelUids,
                    recentChannelTimestamps
                )
            }
            // Batches left empty by the filter skip both the write and the progress line.
            if (mapped.isNotEmpty()) {
                runInDbTransaction {
                    dao.upsertLiveChannels(mapped)
                }
                // The counter is advanced only after the upsert returns, so a failing transaction
                // adds nothing.
                val liveSync = liveCountAtomic.addAndGet(mapped.size)
                // The movie and series counters are only read here, so the message mixes the new
                // live total with their current values.
                val vodSync = vodCountAtomic.get()
                val serSync = seriesCountAtomic.get()
                onProgress.invoke("Loading sections: $liveSync Live • $vodSync Movies • $serSync Series…")
            }
        }
    }
}
