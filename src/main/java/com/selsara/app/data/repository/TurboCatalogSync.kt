package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.FastBunnyDbTurboImporter
import com.selsara.app.data.remote.XtreamAuthResponse
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * syncPlaylistInternal's turbo path, for a line with a turbo catalog (its server code's entry resolves):
 * the catalog fills what it holds, the movies, series and guide sections (syncPlaylistBgJob, over the
 * provider's categories stored before), and the provider what it lacks, the live channels. On the first
 * add the sections import in the background (activeTurboBgJobs), later syncs wait for them. False, with
 * nothing done, for a line without a server code entry: the provider then gives every list.
 */
internal suspend fun IptvRepository.syncFromTurboCatalog(
    playlistId: Long,
    base: Ref.ObjectRef<String>,
    playlist: PlaylistEntity,
    auth: XtreamAuthResponse,
    allowed: List<String>,
    liveCatMap: Map<String, String>,
    vodCatMap: Map<String, String>,
    serCatMap: Map<String, String>,
    favChannelUids: HashSet<String>,
    recentChannels: Map<String, Long>,
    existingMoviesByUid: Map<String, VodMovieEntity>,
    existingSeriesByUid: Map<String, SeriesEntity>,
    isInitialAdd: Boolean,
    onProgress: (String) -> Unit
): Boolean {
    val code = playlist.serverCode.trim().uppercase()
    val entry = if (code.isBlank()) null else DnsBootstrapResolver.resolveServerCodeEntry(code)
    if (entry == null || fastTurboImporter == null) return false
    val liveCount = AtomicInteger(0)
    // The live list is what the playlist is for: its failure fails the sync.
    syncLiveChannels(playlistId, base, playlist, allowed, liveCatMap, playlist.streamFormat.ifBlank { "ts" }, favChannelUids,
        recentChannels, liveCount, onProgress, AtomicInteger(0), AtomicInteger(0)).getOrThrow()
    val info = auth.userInfo
    val synced = updateStoredPlaylist(playlistId, playlist) {
        it.copy(
            status = info.status.ifBlank { playlist.status },
            expDateEpochSec = info.expDateEpochSec ?: playlist.expDateEpochSec,
            activeConnections = info.activeCons,
            maxConnections = info.maxConnections,
            channelCount = liveCount.get(),
            lastSyncedAt = System.currentTimeMillis()
        )
    }
    val bootRes = FastBunnyDbTurboImporter.BootImportResult(liveCount.get(), liveCatMap, vodCatMap, serCatMap)
    onProgress("Loading movies, series and guide from the turbo catalog…")
    val sections: suspend () -> Unit = {
        syncPlaylistBgJob(this, code, allowed, entry, playlistId, bootRes, existingSeriesByUid, base, synced, existingMoviesByUid)
    }
    if (isInitialAdd) {
        val job = CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.LAZY) { sections() }
        activeTurboBgJobs.put(playlistId, job)?.cancel()
        job.start()
    } else {
        sections()
    }
    return true
}
