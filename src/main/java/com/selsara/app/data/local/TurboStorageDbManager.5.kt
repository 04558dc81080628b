package com.selsara.app.data.local

import android.net.Uri
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import java.util.ArrayList
import java.util.LinkedHashMap

class TurboStorageDbManager {

    /**
     * الـLive channel lookup by EPG ID. `epgIds` يُمرَّر لـSQL `IN(...)` على دفعات
     * بدلاً من query per ID. كل EPG ID مُطابق يمُكن أن
     * يرجع أكثر من قناة، لذا النتيجة `List` لا
     * `Map`. مع فلترة allowed-category كي لا تظهر قناة مستبعدة.
     */
    fun getLiveChannelsByEpgIds(
        playlist: PlaylistEntity,
        epgIds: Collection<String>,
        favStreamIds: Set<String>,
        recentByStreamId: Map<String, Long>,
    ): List<LiveChannelEntity> {
        // Normalised to match LOWER(epgId) in the query. Blank IDs are dropped and duplicates
        // removed, so for example " ABC.tv" and "abc.tv" bind one parameter.
        val wanted = epgIds.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.distinct()
        if (wanted.isEmpty()) return emptyList()
        val opened = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = opened.allowedFilterFor(playlist.allowedPrefixes)
        val base = playlist.serverUrl.trimEnd('/')
        // Credentials are URL-encoded once here, so a "/" or "@" in them cannot split the path
        // segments of livePrefix.
        val username = Uri.encode(playlist.username)
        val password = Uri.encode(playlist.password)
        // A blank format falls back to "ts". For example, "M3U8" gives altFmt ".m3u8" and otherFmt
        // ".ts", while any format other than m3u8 gives otherFmt ".m3u8".
        val fmt = playlist.streamFormat.ifBlank { "ts" }.lowercase()
        val livePrefix = "$base/live/$username/$password/"
        val altFmt = ".$fmt"
        val otherFmt = if (fmt == "m3u8") ".ts" else ".m3u8"
        val out = ArrayList<LiveChannelEntity>(wanted.size * 2)
        // Query in chunks of 120 IDs.
        wanted.chunked(120).forEach { chunk ->
            val sql = buildString {
                append("SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath")
                append(" FROM live_channels WHERE LOWER(epgId) IN (")
                append(chunk.joinToString(",") { "?" })
                // LIMIT applies to each chunk before the category filter below, so a chunk returns
                // at most 80 rows, and rows dropped by the filter still count toward those 80.
                append(") LIMIT 80")
            }
            opened.db.rawQuery(sql, chunk.toTypedArray()).use { cursor ->
                while (cursor.moveToNext()) {
                    // A NULL category is treated as "all", so under a restricted filter it passes
                    // only if "all" is among the allowed live IDs.
                    val catId = cursor.getString(4) ?: "all"
                    if (!filter.unrestricted && catId !in filter.liveIds) continue
                    val sid = cursor.getString(0) ?: continue
                    out += cursorToLiveEntity(
                        opened, playlist.id,
                        sid = sid,
                        num = cursor.getInt(1),
                        name = cursor.getString(2) ?: continue,
                        logo = cursor.getString(3).orEmpty(),
                        categoryDbId = catId,
                        epgId = cursor.getString(5).orEmpty(),
                        catchup = cursor.getInt(6),
                        relPath = cursor.getString(7).orEmpty(),
                        base = base, username = username, password = password,
                        livePrefix = livePrefix,
                        altExt = altFmt, altExt2 = otherFmt,
                        isFav = sid in favStreamIds,
                        lastWatchedAt = recentByStreamId[sid] ?: 0L,
                    )
                }
            }
        }
        return out
    }

    /**
     * Builds a deduplicated movie pool. Titles from keyword-matched categories come first,
     * followed by top-rated titles, with allowed-category filtering applied to both. Returns empty
     * when the playlist database cannot be opened.
     */
    fun getForYouMoviePool(
        playlist: PlaylistEntity,
        keywords: List<String>,
        preservedByStreamId: Map<String, VodMovieEntity>,
    ): List<VodMovieEntity> {
        val code = resolveEffectiveCode(playlist)
        val db = getOpenedDb(code) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val base = playlist.serverUrl.trimEnd('/')
        val u = Uri.encode(playlist.username)
        val p = Uri.encode(playlist.password)
        val movieBase = "$base/movie/$u/$p/"
        // Matching is a case-insensitive substring test on category names. Only the first 12
        // matches are used, in allCategories order, and empty keywords skip step 1 entirely.
        val matchedCategoryIds = if (keywords.isEmpty()) {
            emptyList()
        } else {
            val loweredKeywords = keywords.map { it.lowercase() }
            db.allCategories
                .filter { it.kind == MediaKind.VOD }
                .filter { filter.unrestricted || it.categoryId in filter.vodIds }
                .filter { cat ->
                    loweredKeywords.any { kw -> cat.name.lowercase().contains(kw) }
                }
                .map { it.categoryId }
                .take(12)
        }
        // Insertion order is kept, and with putIfAbsent this puts step 1 rows ahead of step 2 rows
        // in the result.
        val seen = LinkedHashMap<String, VodMovieEntity>(700)
        // Step 1 — categories whose names matched one of the keywords. Capped at
        // 12 categories x 120 rows.
        for (catId in matchedCategoryIds) {
            // No per-row category check is needed here, because catId was already restricted to
            // allowed VOD categories.
            db.db.rawQuery(
                "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath " +
                    "FROM vod_movies WHERE categoryId = ? ORDER BY rowid ASC LIMIT 120",
                arrayOf(catId),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val sid = cursor.getString(0) ?: continue
                    seen.putIfAbsent(
                        sid,
                        cursorToVodEntity(
                            db, playlist.id, sid,
                            cursor.getString(1) ?: continue,
                            cursor.getString(2).orEmpty(),
                            cursor.getString(3).orEmpty(),
                            cursor.getString(4).orEmpty(),
                            catId,
                            cursor.getString(6) ?: "mp4",
                            cursor.getInt(7), cursor.getInt(8), cursor.getLong(9),
                            cursor.getString(10).orEmpty(),
                            base, u, p, movieBase, preservedByStreamId[sid],
                        ),
                    )
                }
            }
        }
        // Step 2 — top-rated titles among the first 5000 rows, filtered to allowed
        // categories. Always fetched, also when keywords are present; stream ids already
        // taken in step 1 keep their first entry.
        db.db.rawQuery(
            "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath " +
                "FROM vod_movies WHERE rowid <= 5000 ORDER BY rating10 DESC, rowid ASC LIMIT 550",
            null,
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val sid = cursor.getString(0) ?: continue
                val catId = cursor.getString(5) ?: "all"
                if (!filter.unrestricted && catId !in filter.vodIds) continue
                seen.putIfAbsent(
                    sid,
                    cursorToVodEntity(
                        db, playlist.id, sid,
                        cursor.getString(1) ?: continue,
                        cursor.getString(2).orEmpty(),
                        cursor.getString(3).orEmpty(),
                        cursor.getString(4).orEmpty(),
                        catId, cursor.getString(6) ?: "mp4",
                        cursor.getInt(7), cursor.getInt(8), cursor.getLong(9),
                        cursor.getString(10).orEmpty(),
                        base, u, p, movieBase, preservedByStreamId[sid],
                    ),
                )
            }
        }
        return seen.values.toList()
    }

    /**
     * Series counterpart of getForYouMoviePool. It follows the same two steps and the same
     * 12-category and 120-row caps, but step 2 scans only rowid <= 4000.
     */
    fun getForYouSeriesPool(
        playlist: PlaylistEntity,
        keywords: List<String>,
        preservedBySeriesId: Map<String, SeriesEntity>,
    ): List<SeriesEntity> {
        val code = resolveEffectiveCode(playlist)
        val db = getOpenedDb(code) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val matchedCategoryIds = if (keywords.isEmpty()) {
            emptyList()
        } else {
            val loweredKeywords = keywords.map { it.lowercase() }
            db.allCategories
                .filter { it.kind == MediaKind.SERIES }
                .filter { filter.unrestricted || it.categoryId in filter.seriesIds }
                .filter { cat ->
                    loweredKeywords.any { kw -> cat.name.lowercase().contains(kw) }
                }
                .map { it.categoryId }
                .take(12)
        }
        // Insertion order keeps keyword-category series ahead of top-rated ones, and a seriesId
        // seen twice keeps its first entry.
        val seen = LinkedHashMap<String, SeriesEntity>(700)
        for (catId in matchedCategoryIds) {
            db.db.rawQuery(
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified " +
                    "FROM tv_series WHERE categoryId = ? ORDER BY rowid ASC LIMIT 120",
                arrayOf(catId),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    val sid = cursor.getString(0) ?: continue
                    seen.putIfAbsent(
                        sid,
                        cursorToSeriesEntity(
                            db, playlist.id, sid,
                            cursor.getString(1) ?: continue,
                            cursor.getString(2).orEmpty(),
                            cursor.getString(3).orEmpty(),
                            cursor.getString(4).orEmpty(),
                            catId,
                            cursor.getInt(6), cursor.getInt(7),
                            cursor.getString(8).orEmpty(), cursor.getLong(9),
                            preservedBySeriesId[sid],
                        ),
                    )
                }
            }
        }
        // LIMIT 550 is applied before the allowed-category filter, so the number of rows added
        // here can be smaller than 550.
        db.db.rawQuery(
            "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified " +
                "FROM tv_series WHERE rowid <= 4000 ORDER BY rating10 DESC, rowid ASC LIMIT 550",
            null,
        ).use { cursor ->
            while (cursor.moveToNext()) {
                val sid = cursor.getString(0) ?: continue
                val catId = cursor.getString(5) ?: "all"
                if (!filter.unrestricted && catId !in filter.seriesIds) continue
                seen.putIfAbsent(
                    sid,
                    cursorToSeriesEntity(
                        db, playlist.id, sid,
                        cursor.getString(1) ?: continue,
                        cursor.getString(2).orEmpty(),
                        cursor.getString(3).orEmpty(),
                        cursor.getString(4).orEmpty(),
                        catId, cursor.getInt(6), cursor.getInt(7),
                        cursor.getString(8).orEmpty(), cursor.getLong(9),
                        preservedBySeriesId[sid],
                    ),
                )
            }
        }
        return seen.values.toList()
    }
}
