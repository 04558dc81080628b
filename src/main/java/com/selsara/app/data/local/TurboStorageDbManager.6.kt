package com.selsara.app.data.local

import android.content.Context
import android.net.Uri
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import app.core.ua4

/**
 * Keeps one open database per normalized server code and reads live channels, movies, series,
 * category counts and EPG rows from it. Ids the database does not hold are left out of the
 * results.
 */
class TurboStorageDbManager(private val app: Context) {

    /**
     * Keys are server codes after trim and uppercasing, so " abc " and "ABC" share one entry.
     */
    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()

    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()

    private val _revision = ua4(0L)
    val revisionFlow: ua4 = _revision

    // Returns the cached open database for the server code, mounting its file when needed.
    fun getOpenedDb(serverCode: String): OpenedTurboDb? {
        // Uses Locale.ROOT so the uppercase key does not change with the device language.
        val code = serverCode.trim().uppercase(Locale.ROOT)
        if (code.isEmpty()) return null
        
        // A cached entry whose database has been closed is not returned; the file is mounted again
        // below.
        openDbs[code]?.let { if (it.db.isOpen) return it }
        
        val file = dbFileForKey(code)
        if (file.isFile && isValidSqliteHeader(file)) {
            // A mount that throws gives null, so callers see the same result as for a missing
            // file.
            return runCatching { mountDbFile(code, file) }.getOrNull()
        }
        return null
    }

    /**
     * Checking can mount the file as a side effect, in the same way as getOpenedDb.
     */
    fun hasActiveDb(serverCode: String): Boolean {
        val code = serverCode.trim().uppercase(Locale.ROOT)
        if (code.isEmpty()) return false
        
        openDbs[code]?.let { if (it.db.isOpen) return true }
        
        val file = dbFileForKey(code)
        if (file.isFile && isValidSqliteHeader(file)) {
            return runCatching { mountDbFile(code, file) != null }.getOrDefault(false)
        }
        
        return false
    }

    fun getLiveChannelsByStreamIds(
        playlist: PlaylistEntity,
        streamIds: Collection<String>,
        favStreamIds: Set<String>,
        recentByStreamId: Map<String, Long>
    ): List<LiveChannelEntity> {
        if (streamIds.isEmpty()) return emptyList()
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        
        val host = playlist.serverUrl.trimEnd('/')
        val u = Uri.encode(playlist.username)
        val p = Uri.encode(playlist.password)
        // A blank format falls back to "ts". The alternate extension is always the other one of ts
        // and m3u8.
        val streamFmt = playlist.streamFormat.ifBlank { "ts" }.lowercase(Locale.ROOT)
        
        val livePrefix = "$host/live/$u/$p/"
        val streamExt = ".$streamFmt"
        val altExt = if (streamFmt == "m3u8") ".ts" else ".m3u8"

        // The capacity is only a guess. Results follow the row order of each query, not the order
        // of the ids passed in. For example, 450 ids run as queries of 200, 200 and 50.
        val results = ArrayList<LiveChannelEntity>(streamIds.size)
        // Distinct ids are bound in chunks of 200 placeholders per query.
        streamIds.distinct().chunked(200).forEach { chunk ->
            val ph = chunk.joinToString(",") { "?" }
            val sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE streamId IN ($ph)"
            val args = chunk.toTypedArray()
            
            db.db.rawQuery(sql, args).use { cursor ->
                while (cursor.moveToNext()) {
                    // A row with a null id or a null name is skipped. The `continue` inside the
                    // argument list ends this row before anything is added.
                    val streamId = cursor.getString(0) ?: continue
                    results.add(
                        cursorToLiveEntity(
                            db,
                            playlist.id,
                            streamId,
                            cursor.getInt(1),
                            cursor.getString(2) ?: continue,
                            cursor.getString(3) ?: "",
                            cursor.getString(4) ?: "all",
                            cursor.getString(5) ?: "",
                            cursor.getInt(6),
                            cursor.getString(7) ?: "",
                            host,
                            u,
                            p,
                            livePrefix,
                            streamExt,
                            altExt,
                            favStreamIds.contains(streamId),
                            recentByStreamId[streamId] ?: 0L
                        )
                    )
                }
            }
        }
        return results
    }

    fun getMoviesByStreamIds(
        playlist: PlaylistEntity,
        streamIds: Collection<String>,
        preservedByStreamId: Map<String, VodMovieEntity>
    ): List<VodMovieEntity> {
        if (streamIds.isEmpty()) return emptyList()
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        
        val host = playlist.serverUrl.trimEnd('/')
        val u = Uri.encode(playlist.username)
        val p = Uri.encode(playlist.password)
        val moviePrefix = "$host/movie/$u/$p/"

        val results = ArrayList<VodMovieEntity>(streamIds.size)
        // Distinct ids are bound in chunks of 200 placeholders per query.
        streamIds.distinct().chunked(200).forEach { chunk ->
            val ph = chunk.joinToString(",") { "?" }
            // A null extension defaults to "mp4" and a null category defaults to "all", as with
            // live channels.
            val sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE streamId IN ($ph)"
            val args = chunk.toTypedArray()
            
            db.db.rawQuery(sql, args).use { cursor ->
                while (cursor.moveToNext()) {
                    val streamId = cursor.getString(0) ?: continue
                    results.add(
                        cursorToVodEntity(
                            db,
                            playlist.id,
                            streamId,
                            cursor.getString(1) ?: continue,
                            cursor.getString(2) ?: "",
                            cursor.getString(3) ?: "",
                            cursor.getString(4) ?: "",
                            cursor.getString(5) ?: "all",
                            cursor.getString(6) ?: "mp4",
                            cursor.getInt(7),
                            cursor.getInt(8),
                            cursor.getLong(9),
                            cursor.getString(10) ?: "",
                            host,
                            u,
                            p,
                            moviePrefix,
                            preservedByStreamId[streamId]
                        )
                    )
                }
            }
        }
        return results
    }

    fun getSeriesBySeriesIds(
        playlist: PlaylistEntity,
        seriesIds: Collection<String>,
        preservedBySeriesId: Map<String, SeriesEntity>
    ): List<SeriesEntity> {
        if (seriesIds.isEmpty()) return emptyList()
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        
        val results = ArrayList<SeriesEntity>(seriesIds.size)
        // Distinct ids are bound in chunks of 200 placeholders per query.
        seriesIds.distinct().chunked(200).forEach { chunk ->
            val ph = chunk.joinToString(",") { "?" }
            val sql = "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE seriesId IN ($ph)"
            val args = chunk.toTypedArray()
            
            db.db.rawQuery(sql, args).use { cursor ->
                while (cursor.moveToNext()) {
                    // A row with a null series id or a null name is skipped.
                    val seriesId = cursor.getString(0) ?: continue
                    results.add(
                        cursorToSeriesEntity(
                            db,
                            playlist.id,
                            seriesId,
                            cursor.getString(1) ?: continue,
                            cursor.getString(2) ?: "",
                            cursor.getString(3) ?: "",
                            cursor.getString(4) ?: "",
                            cursor.getString(5) ?: "all",
                            cursor.getInt(6),
                            cursor.getInt(7),
                            cursor.getString(8) ?: "",
                            cursor.getLong(9),
                            preservedBySeriesId[seriesId]
                        )
                    )
                }
            }
        }
        return results
    }

    // Sums the item counts of the categories the playlist's filter allows, as (live, vod, series).
    fun getTotalCounts(playlist: PlaylistEntity): Triple<Int, Int, Int> {
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return Triple(0, 0, 0)
        // An unrestricted filter counts every category. Otherwise only the category ids listed for
        // that kind are summed.
        val (cats, filter) = effectiveCatsAndFilter(playlist, db)
        
        var live = 0
        var vod = 0
        var series = 0
        
        cats.forEach { cat ->
            when (cat.kind) {
                MediaKind.LIVE -> if (filter.unrestricted || filter.liveIds.contains(cat.categoryId)) live += cat.itemCount
                MediaKind.VOD -> if (filter.unrestricted || filter.vodIds.contains(cat.categoryId)) vod += cat.itemCount
                MediaKind.SERIES -> if (filter.unrestricted || filter.seriesIds.contains(cat.categoryId)) series += cat.itemCount
            }
        }
        return Triple(live, vod, series)
    }

    fun hasActiveDbForPlaylist(entity: PlaylistEntity): Boolean {
        val code = resolveEffectiveCode(entity)
        // An empty code returns false without calling hasActiveDb.
        return code.isNotEmpty() && hasActiveDb(code)
    }

    fun hasCustomCategoryOverlay(playlistId: Long): Boolean {
        // Ids of zero or below never have an overlay, and a stored empty list counts as none.
        return playlistId > 0L && customCategoryOverlays[playlistId]?.isNotEmpty() == true
    }

    fun queryEpgForChannel(playlistId: Long, serverCode: String, epgChannelId: String, windowStart: Long, windowEnd: Long): List<EpgProgramEntity> {
        // Unlike the other EPG queries, the server code is used here as given, and getOpenedDb
        // normalizes it.
        if (epgChannelId.isBlank()) return emptyList()
        val db = getOpenedDb(serverCode) ?: return emptyList()
        
        val results = ArrayList<EpgProgramEntity>(24)
        // Rows are picked by overlap with the window: they end after its start and begin before
        // its end. For the window 1000–2000, a programme from 900 to 1100 is included and one from
        // 2000 to 2100 is not. The channel id matches without regard to case.
        db.db.rawQuery(
            "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE channelEpgId = ? COLLATE NOCASE AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec ASC LIMIT 120",
            arrayOf(epgChannelId, windowStart.toString(), windowEnd.toString())
        ).use { c ->
            while (c.moveToNext()) {
                // Rows with a null channel id or a null title are dropped, so fewer than 120 rows
                // may come back.
                results.add(
                    EpgProgramEntity(
                        id = c.getLong(0),
                        playlistId = playlistId,
                        channelId = c.getString(1) ?: continue,
                        startEpochSeconds = c.getLong(2),
                        endEpochSeconds = c.getLong(3),
                        title = c.getString(4) ?: continue,
                        description = c.getString(5) ?: ""
                    )
                )
            }
        }
        return results
    }

    fun queryEpgForChannelIds(playlistId: Long, serverCode: String, epgIds: Collection<String>, windowStart: Long, windowEnd: Long): List<EpgProgramEntity> {
        if (epgIds.isEmpty()) return emptyList()
        val db = getOpenedDb(serverCode) ?: return emptyList()
        
        val results = ArrayList<EpgProgramEntity>(epgIds.size * 3)
        // Runs one query per distinct id, with at most 24 rows each, so the total is capped at 24
        // times the number of ids. Blank ids are skipped.
        epgIds.distinct().forEach { channelId ->
            if (channelId.isBlank()) return@forEach
            db.db.rawQuery(
                "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE channelEpgId = ? COLLATE NOCASE AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec ASC LIMIT 24",
                arrayOf(channelId, windowStart.toString(), windowEnd.toString())
            ).use { c ->
                while (c.moveToNext()) {
                    results.add(
                        EpgProgramEntity(
                            id = c.getLong(0),
                            playlistId = playlistId,
                            channelId = c.getString(1) ?: continue,
                            startEpochSeconds = c.getLong(2),
                            endEpochSeconds = c.getLong(3),
                            title = c.getString(4) ?: continue,
                            description = c.getString(5) ?: ""
                        )
                    )
                }
            }
        }
        return results
    }

    fun queryEpgWindow(playlistId: Long, serverCode: String, windowStart: Long, windowEnd: Long, limit: Int): List<EpgProgramEntity> {
        val db = getOpenedDb(serverCode) ?: return emptyList()
        // The capacity is capped at 4096 so a large limit does not preallocate a huge list.
        val results = ArrayList<EpgProgramEntity>(limit.coerceAtMost(4096))
        // Rows are ordered by rowid, not by start time, so the limit keeps the earliest inserted
        // rows that overlap the window.
        db.db.rawQuery(
            "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE endEpochSec > ? AND startEpochSec < ? ORDER BY rowid ASC LIMIT ?",
            arrayOf(windowStart.toString(), windowEnd.toString(), limit.toString())
        ).use { c ->
            while (c.moveToNext()) {
                results.add(
                    EpgProgramEntity(
                        id = c.getLong(0),
                        playlistId = playlistId,
                        channelId = c.getString(1) ?: continue,
                        startEpochSeconds = c.getLong(2),
                        endEpochSeconds = c.getLong(3),
                        title = c.getString(4) ?: continue,
                        description = c.getString(5) ?: ""
                    )
                )
            }
        }
        return results
    }
}
