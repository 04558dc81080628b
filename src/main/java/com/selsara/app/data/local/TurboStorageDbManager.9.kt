package com.selsara.app.data.local

import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.selsara.app.data.model.CustomTurboCategoryItem
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONObject

class TurboStorageDbManager {

    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()
    private val retiredDbs = mutableListOf<SQLiteDatabase>()  // databases taken out of openDbs
    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()  // in-memory custom cat overlays

    fun querySeriesByGenre(
        playlist: PlaylistEntity,
        keywords: List<String>,
        categoryId: String,
        preservedBySeriesId: Map<String, SeriesEntity>,
        limit: Int
    ): List<SeriesEntity> {
        if (keywords.isEmpty()) return emptyList()
        val effective = resolveEffectiveCode(playlist)
        val opened = getOpenedDb(effective) ?: return emptyList()

        val allowedFilter = opened.allowedFilterFor(playlist.allowedPrefixes)

        val loweredKeywords = keywords.map { it.lowercase(Locale.ROOT) }
        // Insertion order is kept, and later strategies use putIfAbsent. So in-memory matches come
        // first and win over database rows with the same seriesId.
        val genreMatches = LinkedHashMap<String, SeriesEntity>(limit + 32)

        // Strategy 1: In-memory genre + category name matching
        val isAllOrRecent = categoryId == "ALL" || categoryId == "RECENTLY_ADDED"
        for ((_, s) in preservedBySeriesId) {
            if (!isAllOrRecent && s.categoryId != categoryId) continue
            if (!allowedFilter.unrestricted && s.categoryId !in allowedFilter.seriesIds) continue
            val genreStr = s.genres.lowercase(Locale.ROOT)
            val catName = s.categoryName.lowercase(Locale.ROOT)
            if (loweredKeywords.any { genreStr.contains(it) || catName.contains(it) }) {
                genreMatches[s.seriesId] = s
                // Returns as soon as limit in-memory matches are found, skipping both database
                // strategies and the language-variant deduplication at the end.
                if (genreMatches.size >= limit) return genreMatches.values.toList()
            }
        }

        // Strategy 2: categories whose name matches a keyword
        // (e.g. category "Drama" → series in that category)
        val catIdsToQuery = mutableListOf<String>()

        // For a specific category, the database query runs only when that category's own name
        // matches a keyword.
        if (!isAllOrRecent) {
            val catName = opened.seriesCatNames[categoryId].orEmpty().lowercase(Locale.ROOT)
            if (loweredKeywords.any { catName.contains(it) }) {
                catIdsToQuery.add(categoryId)
            }
        } else {
            // Global search in all allowed series categories
            catIdsToQuery.addAll(opened.allCategories.filter {
                it.kind == MediaKind.SERIES &&
                (allowedFilter.unrestricted || it.categoryId in allowedFilter.seriesIds) &&
                loweredKeywords.any { kw -> it.name.lowercase(Locale.ROOT).contains(kw) }
            }.map { it.categoryId })
        }
        // Three times the limit, capped at 1200. For example, limit 50 gives 150 and limit 500
        // gives 1200. Callers must keep limit at or below 1200, because above that the range is
        // empty and coerceIn throws.
        val sanitizedLimit = (limit * 3).coerceIn(limit, 1200)

        // Top-rated series of each matched category
        if (catIdsToQuery.isNotEmpty()) {
            // The budget is split evenly across the matched categories, with a floor of 36 rows
            // each. For example, 150 over 3 categories gives 50 each, and 150 over 10 categories
            // gives 15, which is raised to 36.
            val perCatLimit = (sanitizedLimit / catIdsToQuery.size.coerceAtLeast(1)).coerceIn(36, sanitizedLimit)
            for (catId in catIdsToQuery) {
                if (genreMatches.size >= sanitizedLimit) break
                val cursor = opened.db.rawQuery(
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? ORDER BY rating10 DESC, rowid ASC LIMIT ?",
                    arrayOf(catId, perCatLimit.toString())
                )
                try {
                    while (cursor.moveToNext() && genreMatches.size < sanitizedLimit) {
                        val seriesId = cursor.getString(0) ?: continue
                        genreMatches.putIfAbsent(seriesId, cursorToSeriesEntity(opened, playlist.id, seriesId, cursor.getString(1) ?: continue,
                            cursor.getString(2) ?: "", cursor.getString(3) ?: "", cursor.getString(4) ?: "", catId,
                            cursor.getInt(6), cursor.getInt(7), cursor.getString(8) ?: "", cursor.getLong(9),
                            preservedBySeriesId[seriesId]))
                    }
                } finally { cursor.close() }
            }
        }

        // Strategy 3: genre LIKE search over the first keywords (catches remaining matches)
        if (genreMatches.size < sanitizedLimit) {
            val likeConditions = loweredKeywords.take(6).joinToString(" OR ") {
                "genres LIKE ?"
            }
            val args = mutableListOf<String>()
            // This must take the same 6 keywords as likeConditions so the number of placeholders
            // matches the number of arguments.
            for (kw in loweredKeywords.take(6)) {
                args.add("%${kw}%")
            }

            val sql = if (!isAllOrRecent) {
                // A specific category was requested: add the category filter
                args.add(0, categoryId)
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified " +
                "FROM tv_series WHERE categoryId = ? AND ($likeConditions) " +
                "ORDER BY rating10 DESC, rowid ASC LIMIT $sanitizedLimit"
            } else {
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified " +
                "FROM tv_series WHERE ($likeConditions) " +
                "ORDER BY rating10 DESC, rowid ASC LIMIT $sanitizedLimit"
            }

            val cursor = opened.db.rawQuery(sql, args.toTypedArray())
            try {
                while (cursor.moveToNext() && genreMatches.size < sanitizedLimit) {
                    val seriesId = cursor.getString(0) ?: continue
                    // A null category becomes "all". Under a restricted filter the row survives
                    // only if "all" is among the allowed series ids.
                    val catId = cursor.getString(5) ?: "all"
                    // Ensure category is allowed
                    if (!allowedFilter.unrestricted && catId !in allowedFilter.seriesIds) continue
                    genreMatches.putIfAbsent(seriesId, cursorToSeriesEntity(opened, playlist.id, seriesId, cursor.getString(1) ?: continue,
                        cursor.getString(2) ?: "", cursor.getString(3) ?: "", cursor.getString(4) ?: "", catId,
                        cursor.getInt(6), cursor.getInt(7), cursor.getString(8) ?: "", cursor.getLong(9),
                        preservedBySeriesId[seriesId]))
                }
            } finally { cursor.close() }
        }

        // Deduplicate multi-language variants.
        return LanguageVariantDetector.deduplicateSeries(genreMatches.values.toList(), limit)
    }

    fun removeCustomDbKey(customKey: String) {
        val normalizedKey = customKey.trim().uppercase(Locale.ROOT)
        // Only CUST_ keys are removed, so base server databases are never dropped here.
        if (!normalizedKey.startsWith("CUST_")) return
        // The database is moved to retiredDbs instead of being closed at this point.
        openDbs.remove(normalizedKey)?.let { retiredDbs.add(it.db) }
        // A failed file delete is ignored; the map entry is already gone.
        runCatching { dbFileForKey(normalizedKey).delete() }
    }

    // Server code of the playlist, trimmed and upper-cased.
    fun resolveBaseServerCode(playlist: PlaylistEntity?): String {
        if (playlist == null) return ""
        return playlist.serverCode.trim().uppercase(Locale.ROOT)
    }

    // The custom key when its DB is active, otherwise the base server code.
    fun resolveEffectiveCode(playlist: PlaylistEntity?): String {
        if (playlist == null) return ""
        // The custom key is used only while its database is active; otherwise the base server code
        // is used.
        return playlist.customTurboKey
            .trim()
            .uppercase(Locale.ROOT)
            .takeIf { it.isNotEmpty() && hasActiveDb(it) }
            ?: resolveBaseServerCode(playlist)
    }

    // EPG prefers the base server DB when it is active, otherwise the effective code.
    fun resolveEpgCode(playlist: PlaylistEntity?): String {
        val base = resolveBaseServerCode(playlist)
        // EPG uses the base server database whenever it is active, even when a custom key is in
        // effect.
        if (base.isNotEmpty() && hasActiveDb(base)) return base
        return resolveEffectiveCode(playlist)
    }

    // Search programs that have not ended yet whose title or description contains the query.
    fun searchEpgPrograms(playlistId: Long, serverCode: String, query: String, nowEpoch: Long): List<EpgProgramEntity> {
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        val opened = getOpenedDb(serverCode) ?: return emptyList()
        val results = ArrayList<EpgProgramEntity>(60)
        // endEpochSec > now keeps programs that are currently airing as well as future ones. The
        // query text is not escaped, so % and _ in it act as LIKE wildcards.
        opened.db.rawQuery(
            "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE endEpochSec > ? AND (title LIKE ? OR description LIKE ?) ORDER BY startEpochSec ASC LIMIT 80",
            arrayOf(nowEpoch.toString(), "%$q%", "%$q%")
        ).use { c ->
            while (c.moveToNext()) {
                val rowId = c.getLong(0)
                val channelEpgId = c.getString(1) ?: continue
                val startEpochSec = c.getLong(2)
                val endEpochSec = c.getLong(3)
                val title = c.getString(4) ?: continue
                val description = c.getString(5) ?: ""
                results.add(
                    EpgProgramEntity(
                        rowId,
                        playlistId,
                        channelEpgId,
                        title,
                        description,
                        startEpochSec,
                        endEpochSec
                    )
                )
            }
        }
        return results
    }

    // Search live channels by keywords
    fun searchLiveChannelsByKeywords(playlist: PlaylistEntity, keywords: Collection<String>, favStreamIds: Set<String>, recentByStreamId: Map<String, Long>, limit: Int): List<LiveChannelEntity> {
        // Keywords are trimmed but not lowercased. Only distinct keywords of 2 or more characters
        // are used, at most 14, one LIKE placeholder each.
        val loweredKeywords = keywords.map { it.trim() }.filter { it.length >= 2 }.distinct().take(14)
        if (loweredKeywords.isEmpty()) return emptyList()
        val effective = resolveEffectiveCode(playlist)
        val opened = getOpenedDb(effective) ?: return emptyList()

        // Build allowed filter: restrict to enabled category prefixes if configured
        val allowedFilter = opened.allowedFilterFor(playlist.allowedPrefixes)

        val server = playlist.serverUrl.trimEnd('/')
        // Credentials are URI-encoded because they become path segments of the stream URL.
        val user = Uri.encode(playlist.username)
        val pass = Uri.encode(playlist.password)
        val format = playlist.streamFormat.ifBlank { "ts" }.lowercase(Locale.ROOT)
        val livePathBase = "$server/live/$user/$pass/"
        val preferredExt = ".$format"
        // The alternate extension is m3u8 unless the preferred format is already m3u8.
        val fallbackExt = if (format == "m3u8") ".ts" else ".m3u8"
        // Twice the limit, kept between 40 and 500. For example, limit 10 gives 40 and limit 300
        // gives 500. Headroom is needed because rows from disallowed categories are skipped after
        // the query.
        val searchLimit = (limit * 2).coerceIn(40, 500)

        val orConditions = loweredKeywords.joinToString(" OR ") { "name LIKE ?" }
        val sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE ($orConditions) LIMIT ?"
        // The LIMIT value is bound last, matching the last placeholder in the SQL.
        val args = loweredKeywords.map { "%$it%" } + searchLimit.toString()

        val results = ArrayList<LiveChannelEntity>(limit.coerceAtMost(128))
        opened.db.rawQuery(sql, args.toTypedArray()).use { c ->
            while (c.moveToNext() && results.size < limit) {
                // Filter by allowed categories
                val catId = c.getString(4) ?: "all"
                if (!allowedFilter.unrestricted && catId !in allowedFilter.liveIds) continue
                val streamId = c.getString(0) ?: continue
                results.add(
                    cursorToLiveEntity(opened, playlist.id, streamId, c.getInt(1), c.getString(2) ?: continue, c.getString(3) ?: "",
                        catId, c.getString(5) ?: "", c.getInt(6), c.getString(7) ?: "", server, user, pass, livePathBase,
                        preferredExt, fallbackExt, streamId in favStreamIds, recentByStreamId[streamId] ?: 0L)
                )
            }
        }
        return results
    }

    fun setCustomCategoryOverlay(playlistId: Long, items: List<CustomTurboCategoryItem>, persist: Boolean) {
        if (playlistId <= 0) return
        // An empty list clears both the in-memory overlay and its file.
        if (items.isEmpty()) {
            customCategoryOverlays.remove(playlistId)
            runCatching { catOverlayFile(playlistId).delete() }
            return
        }
        val list = items.mapNotNull { item ->
            if (item.categoryId.isBlank() || item.name.isBlank()) return@mapNotNull null
            val kind = when (item.kind.uppercase(Locale.ROOT)) {
                "VOD" -> MediaKind.VOD; "SERIES" -> MediaKind.SERIES; else -> MediaKind.LIVE
            }
            TurboCatRow(kind, item.categoryId, item.name, item.prefix, item.sortOrder, item.isAdult != 0, item.itemCount)
        }
        // If every item is invalid, the existing overlay and file are left unchanged.
        if (list.isEmpty()) return
        customCategoryOverlays[playlistId] = list
        if (persist) {
            // Persist errors are swallowed; the in-memory overlay is already set at this point.
            runCatching {
                val arr = JSONArray()
                list.forEach { c ->
                    arr.put(JSONObject()
                        .put("k", c.kind.name).put("id", c.categoryId).put("n", c.name)
                        .put("p", c.prefix).put("s", c.sortOrder).put("a", if (c.isAdult) 1 else 0)
                        .put("c", c.itemCount))
                }
                catOverlayFile(playlistId).writeText(arr.toString())
            }
        }
    }

}
