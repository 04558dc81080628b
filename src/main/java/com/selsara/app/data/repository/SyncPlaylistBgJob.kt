/*
 * Downloads a playlist's VOD, series and EPG sections in parallel, imports each through the
 * repository's turbo importer, and then writes the resulting counts onto the latest stored
 * playlist row. A failed import in one section is caught, so the other sections and the final save
 * still run. The playlist id is removed from activeTurboBgJobs as the last step.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.FastBunnyDbTurboImporter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/** Background TURBO import of the VOD, series and EPG sections of a playlist. */
internal suspend fun syncPlaylistBgJob(
    repository: IptvRepository,
    effectiveCode: String,
    allowedPrefixes: List<String>,
    scEntry: ServerCodeEntry,
    playlistId: Long,
    bootRes: FastBunnyDbTurboImporter.BootImportResult,
    existingSeriesByUid: Map<String, SeriesEntity>,
    effectiveServerUrl: Ref.ObjectRef<String>,
    playlist: PlaylistEntity,
    existingMoviesByUid: Map<String, VodMovieEntity>
) {
        val vodUrls = DnsBootstrapResolver.buildFastTurboSectionUrls(effectiveCode, "vod", allowedPrefixes, scEntry)
        val seriesUrls = DnsBootstrapResolver.buildFastTurboSectionUrls(effectiveCode, "series", allowedPrefixes, scEntry)
        // EPG URLs are built with an empty prefix list, whereas the allowed prefixes are passed
        // for VOD and series.
        val epgUrls = DnsBootstrapResolver.buildFastTurboSectionUrls(effectiveCode, "epg", emptyList(), scEntry)
        // The three downloads run as sibling coroutines, and the triple is ready only when all
        // three awaits return. Each child calls loadSectionsConcurrently with every URL list and
        // keeps only its own component.
        val (vodBytes, seriesBytes, epgBytes) = coroutineScope {
            val vodJob = async { loadSectionsConcurrently(repository, vodUrls, seriesUrls, epgUrls).first }
            val seriesJob = async { loadSectionsConcurrently(repository, vodUrls, seriesUrls, epgUrls).second }
            val epgJob = async { loadSectionsConcurrently(repository, vodUrls, seriesUrls, epgUrls).third }
            Triple(vodJob.await(), seriesJob.await(), epgJob.await())
        }

        // Null bytes give a count of 0; a failed import gives null, which keeps the stored count.
        val seriesCount: Int? = if (seriesBytes == null) 0 else {
            runCatching {
                // If fastTurboImporter is null, the !! throws inside runCatching, so the series
                // count becomes null and the stored value is kept.
                repository.fastTurboImporter!!.importSeriesBytes(
                    rawBytes = seriesBytes,
                    playlistId = playlistId,
                    seriesCategoryNames = bootRes.seriesCategoryNames,
                    existingSeriesByUid = existingSeriesByUid
                )
            }.getOrNull()
        }
        val vodCount: Int? = if (vodBytes == null) 0 else {
            runCatching {
                repository.fastTurboImporter!!.importVodBytes(
                    rawBytes = vodBytes,
                    playlistId = playlistId,
                    activeServerUrl = effectiveServerUrl.element,
                    username = playlist.username,
                    password = playlist.password,
                    vodCategoryNames = bootRes.vodCategoryNames,
                    existingMoviesByUid = existingMoviesByUid
                )
            }.getOrNull()
        }
        // EPG is imported only for non-empty bytes. A positive imported count adds the playlist to
        // syncedEpgPlaylistIds, while zero or a failure leaves that set unchanged.
        epgBytes?.let { if (it.isNotEmpty()) runCatching { repository.fastTurboImporter!!.importEpgBytes(it, playlistId) }.onSuccess { n -> if (n > 0) repository.syncedEpgPlaylistIds.add(playlistId) } }
        // Re-read the latest playlist row before saving the counts.
        repository.dao.getPlaylistById(playlistId)?.let { latest ->
            val finalized = repository.updateStoredPlaylist(playlistId, latest) { it.copy(
                lastSyncedAt = System.currentTimeMillis(),
                channelCount = bootRes.liveCount,
                vodCount = vodCount ?: it.vodCount,
                seriesCount = seriesCount ?: it.seriesCount
            ) }
            // The profile restore and the purge each run in their own runCatching, so a failure in
            // one does not stop the other or the removal of the job.
            runCatching {
                repository.pullAndRestoreAccountProfile(finalized)
            }
            runCatching {
                repository.purgeLockedOrAdultContinueWatching(playlistId)
            }
        }
        repository.activeTurboBgJobs.remove(playlistId)
}
