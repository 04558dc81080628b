package com.selsara.app.data.local

import android.net.Uri
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector

class TurboStorageDbManager {

    fun findMovieVariants(
        playlist: PlaylistEntity,
        cleanTitle: String,
        tmdbId: Int,
        rawName: String,
        preservedByStreamId: Map<String, VodMovieEntity>,
    ): List<VodMovieEntity> {
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val baseUrl = playlist.serverUrl.trimEnd('/').let { base ->
            val encodedUser = Uri.encode(playlist.username)
            val encodedPass = Uri.encode(playlist.password)
            "$base/movie/$encodedUser/$encodedPass/"
        }
        val serverBase   = playlist.serverUrl.trimEnd('/')
        val encodedUser  = Uri.encode(playlist.username)
        val encodedPass  = Uri.encode(playlist.password)
        val seen         = LinkedHashMap<String, VodMovieEntity>(12)
        // The column order is part of the contract: collectFrom reads by index (0 = streamId, 5 =
        // categoryId, 10 = relPath), so a reordered list silently shifts every field.
        val cols         = "streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath"

        // Runs one lookup query and keeps the first entity per stream id from allowed categories.
        fun collectFrom(sql: String, args: Array<String>) {
            db.db.rawQuery(sql, args).use { c ->
                while (c.moveToNext()) {
                    // A null category is treated as "all", so such rows survive only when the
                    // filter is unrestricted or "all" is an allowed VOD id.
                    val catId = c.getString(5) ?: "all"
                    if (!filter.unrestricted && catId !in filter.vodIds) continue
                    val streamId = c.getString(0) ?: continue
                    // putIfAbsent makes the first query that returns a stream id win, so the
                    // lookup order below sets precedence: exact cleanTitle, then fastTitle, then
                    // tmdbId, then the LIKE pattern. A row with a null name is skipped before
                    // anything is stored.
                    seen.putIfAbsent(streamId, cursorToVodEntity(
                        db, playlist.id, streamId, c.getString(1) ?: continue,
                        c.getString(2) ?: "", c.getString(3) ?: "",
                        c.getString(4) ?: "", catId, c.getString(6) ?: "mp4",
                        c.getInt(7), c.getInt(8), c.getLong(9), c.getString(10) ?: "",
                        serverBase, encodedUser, encodedPass, baseUrl,
                        preservedByStreamId[streamId],
                    ))
                }
            }
        }

        if (cleanTitle.isNotBlank()) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE cleanTitle = ? COLLATE NOCASE LIMIT 40",
                arrayOf(cleanTitle),
            )
        }
        val fastTitle = LanguageVariantDetector.fastCleanTitleAndYear(rawName).first
        // This is skipped when it equals cleanTitle ignoring case, because the NOCASE query would
        // return the same rows again.
        if (fastTitle.isNotBlank() && !fastTitle.equals(cleanTitle, ignoreCase = true)) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE cleanTitle = ? COLLATE NOCASE LIMIT 40",
                arrayOf(fastTitle),
            )
        }
        if (tmdbId > 0) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE tmdbId = ? LIMIT 40",
                arrayOf(tmdbId.toString()),
            )
        }
        val likePattern = LanguageVariantDetector.buildCoreLikePattern(cleanTitle, rawName)
        // A pattern shorter than five characters is never run, so short titles rely only on the
        // exact and tmdbId lookups.
        if (likePattern.length >= 5) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE name LIKE ? LIMIT 60",
                arrayOf(likePattern),
            )
        }

        val targetDedupeKey = LanguageVariantDetector.canonicalDedupeKey(cleanTitle, rawName)
        // Every candidate, including LIKE hits, must match the tmdbId or the canonical dedupe key.
        // With tmdbId <= 0 and an empty key, the result is always empty.
        return seen.values.filter { m ->
            if (tmdbId > 0 && m.tmdbId == tmdbId) return@filter true
            if (targetDedupeKey.isNotEmpty() &&
                LanguageVariantDetector.canonicalDedupeKey(m.cleanTitle, m.name) == targetDedupeKey
            ) return@filter true
            false
        }.sortedWith(
            compareByDescending<VodMovieEntity> { it.name.endsWith(".hevc", ignoreCase = true) }
                .thenBy { it.name }
        )
    }

    /**
     * Case-insensitive exact title match for each of [titleVariants], skipping adult rows
     * and categories the playlist does not allow.
     */
    fun findProfileMoviesByCleanVariants(
        playlist: PlaylistEntity,
        titleVariants: List<String>,
        preservedByStreamId: Map<String, VodMovieEntity>,
    ): List<VodMovieEntity> {
        // An empty list returns before any database is opened.
        if (titleVariants.isEmpty()) return emptyList()
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val serverBase  = playlist.serverUrl.trimEnd('/')
        val encodedUser = Uri.encode(playlist.username)
        val encodedPass = Uri.encode(playlist.password)
        val baseUrl     = "$serverBase/movie/$encodedUser/$encodedPass/"
        val cols   =
            "streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath, isAdult"
        val seen   = LinkedHashMap<String, VodMovieEntity>(8)
        val sqlSrc = "SELECT $cols FROM vod_movies WHERE cleanTitle = ? COLLATE NOCASE LIMIT 16"

        // Each variant can add up to 16 rows. Earlier variants win on a duplicate stream id, and
        // blank variants are ignored.
        for (v in titleVariants) {
            if (v.isBlank()) continue
            db.db.rawQuery(sqlSrc, arrayOf(v)).use { c ->
                while (c.moveToNext()) {
                    // Unlike findMovieVariants, adult rows are always excluded here. isAdult is
                    // column 11, the last in cols.
                    val isAdult = c.getInt(11) != 0
                    if (isAdult) continue
                    val catId = c.getString(5) ?: "all"
                    if (!filter.unrestricted && catId !in filter.vodIds) continue
                    val streamId = c.getString(0) ?: continue
                    seen.putIfAbsent(streamId, cursorToVodEntity(
                        db, playlist.id, streamId, c.getString(1) ?: continue,
                        c.getString(2) ?: "", c.getString(3) ?: "",
                        c.getString(4) ?: "", catId, c.getString(6) ?: "mp4",
                        c.getInt(7), c.getInt(8), c.getLong(9), c.getString(10) ?: "",
                        serverBase, encodedUser, encodedPass, baseUrl,
                        preservedByStreamId[streamId],
                    ))
                }
            }
        }
        return seen.values.toList()
    }

    /**
     * Case-insensitive exact title match for each of titleVariants, skipping adult rows and
     * categories the playlist does not allow. Earlier variants win on a duplicate series id.
     */
    fun findProfileSeriesByCleanVariants(
        playlist: PlaylistEntity,
        titleVariants: List<String>,
        preservedBySeriesId: Map<String, SeriesEntity>,
    ): List<SeriesEntity> {
        if (titleVariants.isEmpty()) return emptyList()
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val cols   =
            "seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, " +
                "lastModified, isAdult"
        val seen   = LinkedHashMap<String, SeriesEntity>(8)
        val sqlSrc = "SELECT $cols FROM tv_series WHERE cleanTitle = ? COLLATE NOCASE LIMIT 16"

        for (v in titleVariants) {
            if (v.isBlank()) continue
            db.db.rawQuery(sqlSrc, arrayOf(v)).use { c ->
                while (c.moveToNext()) {
                    // isAdult is column 10, the last in cols. Adult series are never returned from
                    // this lookup.
                    val isAdult = c.getInt(10) != 0
                    if (isAdult) continue
                    val catId = c.getString(5) ?: "all"
                    if (!filter.unrestricted && catId !in filter.seriesIds) continue
                    val sid = c.getString(0) ?: continue
                    seen.putIfAbsent(sid, cursorToSeriesEntity(
                        db, playlist.id, sid, c.getString(1) ?: continue,
                        c.getString(2) ?: "", c.getString(3) ?: "",
                        c.getString(4) ?: "", catId,
                        c.getInt(6), c.getInt(7),
                        c.getString(8) ?: "", c.getLong(9),
                        preservedBySeriesId[sid],
                    ))
                }
            }
        }
        return seen.values.toList()
    }

    fun findSeriesVariants(
        playlist: PlaylistEntity,
        cleanTitle: String,
        tmdbId: Int,
        rawName: String,
        preservedBySeriesId: Map<String, SeriesEntity>,
    ): List<SeriesEntity> {
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        val seen   = LinkedHashMap<String, SeriesEntity>(12)
        // Column order must match the indices read in collectFrom: 5 is categoryId, 9 is
        // lastModified. isAdult is not selected, so adult rows are not filtered here.
        val cols   = "seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified"

        // Runs one lookup query and keeps the first entity per series id from allowed categories.
        fun collectFrom(sql: String, args: Array<String>) {
            db.db.rawQuery(sql, args).use { c ->
                while (c.moveToNext()) {
                    val catId = c.getString(5) ?: "all"
                    if (!filter.unrestricted && catId !in filter.seriesIds) continue
                    val sid = c.getString(0) ?: continue
                    // The first query to return a series id wins, so the lookup order below sets
                    // precedence.
                    seen.putIfAbsent(sid, cursorToSeriesEntity(
                        db, playlist.id, sid, c.getString(1) ?: continue,
                        c.getString(2) ?: "", c.getString(3) ?: "",
                        c.getString(4) ?: "", catId,
                        c.getInt(6), c.getInt(7),
                        c.getString(8) ?: "", c.getLong(9),
                        preservedBySeriesId[sid],
                    ))
                }
            }
        }

        if (cleanTitle.isNotBlank()) {
            collectFrom(
                "SELECT $cols FROM tv_series WHERE cleanTitle = ? COLLATE NOCASE LIMIT 40",
                arrayOf(cleanTitle),
            )
        }
        val fastTitle = LanguageVariantDetector.fastCleanTitleAndYear(rawName).first
        if (fastTitle.isNotBlank() && !fastTitle.equals(cleanTitle, ignoreCase = true)) {
            collectFrom(
                "SELECT $cols FROM tv_series WHERE cleanTitle = ? COLLATE NOCASE LIMIT 40",
                arrayOf(fastTitle),
            )
        }
        if (tmdbId > 0) {
            collectFrom(
                "SELECT $cols FROM tv_series WHERE tmdbId = ? LIMIT 40",
                arrayOf(tmdbId.toString()),
            )
        }
        val likePattern = LanguageVariantDetector.buildCoreLikePattern(cleanTitle, rawName)
        if (likePattern.length >= 5) {
            collectFrom(
                "SELECT $cols FROM tv_series WHERE name LIKE ? LIMIT 60",
                arrayOf(likePattern),
            )
        }

        val targetDedupeKey = LanguageVariantDetector.canonicalDedupeKey(cleanTitle, rawName)
        // A candidate is kept only on a tmdbId or dedupe-key match. An empty key with tmdbId <= 0
        // yields an empty list.
        return seen.values.filter { s ->
            if (tmdbId > 0 && s.tmdbId == tmdbId) return@filter true
            if (targetDedupeKey.isNotEmpty() &&
                LanguageVariantDetector.canonicalDedupeKey(s.cleanTitle, s.name) == targetDedupeKey
            ) return@filter true
            false
        }.sortedWith(
            compareByDescending<SeriesEntity> { it.name.endsWith(".hevc", ignoreCase = true) }
                .thenBy { it.name }
        )
    }

    // ── Categories / counts ───────────────────────────────────────────────────

    fun getCategoryCounts(playlist: PlaylistEntity, kind: MediaKind): List<CategoryCountTuple> {
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val (cats, filter) = effectiveCatsAndFilter(playlist, db)
        // Only categories of the requested kind are returned. An unrestricted filter keeps all of
        // them, otherwise the category id must be in that kind's allowed set.
        return cats
            .filter { cat ->
                if (cat.kind != kind) return@filter false
                if (filter.unrestricted) return@filter true
                // This when is exhaustive over MediaKind, so a new kind needs its own branch here.
                when (kind) {
                    MediaKind.LIVE   -> cat.categoryId in filter.liveIds
                    MediaKind.VOD    -> cat.categoryId in filter.vodIds
                    MediaKind.SERIES -> cat.categoryId in filter.seriesIds
                }
            }
            .map { CategoryCountTuple(it.categoryId, it.itemCount) }
    }
}
