/*
 * Rebuilds the stored series of one playlist by deleting them and then running
 * xtreamClient.streamSeries with a page handler built by seriesStreamPage. That handler gets the
 * same filters, the existing-row map, all three shared counters and onProgress, so jobs running
 * side by side can report combined totals.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import com.selsara.app.data.remote.streamSeries

// Clears the playlist's series, then streams them again from the server; the delete is not covered by the failure result.
internal suspend fun IptvRepository.seriesJob(
    playlistId: Long, effectiveServerUrl: Ref.ObjectRef<String>, playlist: PlaylistEntity, allowedPrefixes: List<String>, serCatMap: Map<String, String>, existingSeriesByUid: Map<String, SeriesEntity>, seriesCountAtomic: AtomicInteger, onProgress: (String) -> Unit, liveCountAtomic: AtomicInteger, vodCountAtomic: AtomicInteger
): Result<Int> {
    dao.deleteSeriesForPlaylist(playlistId)
    return try {
        // The server URL is read from the Ref when this call starts, and the count streamSeries
        // returns becomes the success value.
        val seriesCount = xtreamClient.streamSeries(
            effectiveServerUrl.element,
            playlist.username,
            playlist.password,
            8000,
            seriesStreamPage(
                allowedPrefixes,
                serCatMap,
                playlistId,
                existingSeriesByUid,
                seriesCountAtomic,
                onProgress,
                liveCountAtomic,
                vodCountAtomic
            )
        )
        Result.success(seriesCount)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
