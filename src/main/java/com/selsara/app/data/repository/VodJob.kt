/*
 * Rebuilds the stored movies of one playlist by deleting them, then streaming VOD entries from the
 * server and turning each batch into VodMovieEntity rows. Each row passes through mergeMovieState
 * with the existing rows, is upserted in a transaction, and adds to the shared movie counter that
 * feeds the combined progress line.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import com.selsara.app.data.remote.streamVodStreams

// Clears the playlist's movies, then streams them again batch by batch; the delete is not covered by the failure result.
internal suspend fun IptvRepository.vodJob(
    playlistId: Long, effectiveServerUrl: Ref.ObjectRef<String>, playlist: PlaylistEntity, allowedPrefixes: List<String>, vodCatMap: Map<String, String>, existingMoviesByUid: Map<String, VodMovieEntity>, vodCountAtomic: AtomicInteger, onProgress: (String) -> Unit, liveCountAtomic: AtomicInteger, seriesCountAtomic: AtomicInteger
): Result<Int> {
    dao.deleteVodMoviesForPlaylist(playlistId)
    return try {
        val vodCount = xtreamClient.streamVodStreams(
            effectiveServerUrl.element,
            playlist.username,
            playlist.password,
            8000
        ) { batch ->
            val entities = batch.mapNotNull { vod ->
                if (allowedPrefixes.isNotEmpty() && !vodCatMap.containsKey(vod.categoryId)) return@mapNotNull null
                
                val (cleanTitle, year) = LanguageVariantDetector.fastCleanTitleAndYear(vod.name)
                val baseEntity = VodMovieEntity(
                    uid = "${playlistId}_vod_${vod.streamId}",
                    playlistId = playlistId,
                    streamId = vod.streamId,
                    name = vod.name,
                    cleanTitle = cleanTitle,
                    year = year,
                    posterUrl = vod.streamIcon,
                    categoryId = vod.categoryId,
                    categoryName = vodCatMap[vod.categoryId] ?: "Movies",
                    containerExtension = vod.containerExtension,
                    streamUrl = xtreamClient.buildVodStreamUrl(
                        effectiveServerUrl.element, playlist.username, playlist.password, vod.streamId, vod.containerExtension
                    ),
                    tmdbId = vod.tmdbId,
                    rating = vod.rating,
                    addedAt = vod.added.lsOrNow()
                )
                baseEntity.mergeMovieState(existingMoviesByUid)
            }
            // A batch whose movies were all filtered out writes nothing and sends no progress
            // message.
            if (entities.isNotEmpty()) {
                runInDbTransaction { dao.upsertMovies(entities) }
                // addAndGet returns the running total after this batch, so 200 followed by a batch
                // of 50 gives 250.
                val v = vodCountAtomic.addAndGet(entities.size)
                onProgress("Loading sections: ${liveCountAtomic.get()} Live • $v Movies • ${seriesCountAtomic.get()} Series…")
            }
        }
        Result.success(vodCount)
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
