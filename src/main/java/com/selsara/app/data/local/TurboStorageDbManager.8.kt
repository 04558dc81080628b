package com.selsara.app.data.local

import android.net.Uri
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector

object TurboStorageDbManager {

    // ══════════════════════════════════════════════════════════════
    //  QUERY MOVIES BY GENRE
    // ══════════════════════════════════════════════════════════════

    /**
     * Finds movies whose genres or category name contain any of the
     * keywords. Returns entities with stream URLs already built.
     *
     * Already loaded movies are matched first; the Turbo DB is then sampled
     * from the categories whose name contains a keyword.
     *
     * @param preservedByStreamId Already loaded movies by stream ID.
     * @param limit Maximum number of movies to return.
     */
    fun queryMoviesByGenre(
        playlist: PlaylistEntity,
        keywords: List<String>,
        categoryId: String,
        preservedByStreamId: Map<String, VodMovieEntity>,
        limit: Int
    ): List<VodMovieEntity> {
        if (keywords.isEmpty()) return emptyList()
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()

        val filter = db.allowedFilterFor(playlist.allowedPrefixes)

        val serverUrl = playlist.serverUrl.trimEnd('/')
        val encUser = Uri.encode(playlist.username)
        val encPass = Uri.encode(playlist.password)
        // Credentials are URL-encoded once here so reserved characters cannot break the path
        // segments. The prefix is shared by every entity built below.
        val streamPrefix = "$serverUrl/movie/$encUser/$encPass/"

        val lowerKeywords = keywords.map { it.lowercase() }
        // Keyed by stream ID to dedup
        val seenIds = LinkedHashMap<String, VodMovieEntity>(limit + 32)
        // RECENTLY_ADDED is treated like ALL, so the in-memory pass ignores category and the DB
        // scan uses every allowed VOD category.
        val isAllCategories = (categoryId == "ALL" || categoryId == "RECENTLY_ADDED")

        // ── Step 1: Match already loaded movies in memory ──
        for (ve in preservedByStreamId.values) {
            if ((isAllCategories || ve.categoryId == categoryId) &&
                (filter.unrestricted || filter.vodIds.contains(ve.categoryId))) {

                val genres = ve.genres.lowercase()
                val catName = ve.categoryName.lowercase()
                if (lowerKeywords.any { genres.contains(it) || catName.contains(it) }) {
                    seenIds[ve.streamId] = ve
                    // Returning here skips the DB scan and the language-variant dedup in Step 4.
                    if (seenIds.size >= limit) return seenIds.values.toList()
                }
            }
        }

        // ── Step 2: Resolve which categories to scan in the Turbo DB ──
        val catIdsToScan: List<String> = if (!isAllCategories) {
            val catName = db.vodCatNames[categoryId] ?: ""
            val lowerName = catName.lowercase()
            // A single chosen category is scanned only if its own name contains a keyword.
            // Otherwise only the in-memory matches from Step 1 are returned.
            if (lowerKeywords.any { lowerName.contains(it) }) listOf(categoryId) else emptyList()
        } else {
            val matchingCats = mutableListOf<TurboCatRow>()
            for (cat in db.allCategories) {
                if (cat.kind == MediaKind.VOD && (filter.unrestricted || filter.vodIds.contains(cat.categoryId))) {
                    if (lowerKeywords.isNotEmpty()) {
                         val lowerName = cat.name.lowercase()
                         if (lowerKeywords.any { lowerName.contains(it) }) {
                             matchingCats.add(cat)
                         }
                    }
                }
            }
            matchingCats.map { it.categoryId }
        }

        // ── Step 3: Fetch Bounded Samples ──
        val genreTargetPool = (limit * 3).coerceIn(limit, 1200)
        if (catIdsToScan.isNotEmpty()) {
            // Splits the pool evenly across the matched categories but never asks for fewer than
            // 36 rows per category. For example, limit 100 gives a pool of 300, so 5 categories
            // get 60 each and 20 categories get 36 each, not 15.
            val sampleLimit = (genreTargetPool / catIdsToScan.size.coerceAtLeast(1)).coerceIn(36, genreTargetPool)
            for (cid in catIdsToScan) {
                if (seenIds.size >= genreTargetPool) break
                val sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId = ? ORDER BY rating10 DESC, rowid ASC LIMIT ?"
                db.db.rawQuery(sql, arrayOf(cid, sampleLimit.toString())).use { c ->
                    while (c.moveToNext() && seenIds.size < genreTargetPool) {
                        // A row with a null streamId or name is skipped. The continue inside the
                        // argument list leaves that row before any entity is built.
                        val sid = c.getString(0) ?: continue
                        val ve = cursorToVodEntity(
                            db, playlist.id, sid, c.getString(1) ?: continue,
                            c.getString(2) ?: "", c.getString(3) ?: "", 
                            c.getString(4) ?: "", cid, 
                            c.getString(6) ?: "mp4", c.getInt(7), c.getInt(8), 
                             c.getLong(9), c.getString(10) ?: "", 
                             serverUrl, encUser, encPass, streamPrefix,
                            preservedByStreamId[sid]
                         )
                         // A movie already matched in memory in Step 1 keeps that entry. A DB row
                         // for the same stream ID never replaces it.
                         seenIds.putIfAbsent(sid, ve)
                    }
                }
            }
        }

        // ── Step 4: Deduplicate language variants ──
        return LanguageVariantDetector.deduplicateMovies(seenIds.values.toList(), limit)
    }


    // ══════════════════════════════════════════════════════════════
    //  SERIES QUERIES
    // ══════════════════════════════════════════════════════════════

    /**
     * Query series with category/search filtering and dedup.
     * Merges preserved SQL metadata.
     */
    fun querySeries(
        playlist: PlaylistEntity,
        categoryId: String,
        query: String,
        limit: Int,
        preservedBySeriesId: Map<String, SeriesEntity>
    ): List<SeriesEntity> {
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val (_, filter) = effectiveCatsAndFilter(playlist, db)

        val cleanQuery = query.trim()
        // Over-fetches three times the limit for dedup, capped at 3600 rows.
        val sampleLimit = (limit * 3).coerceIn(limit, 3600)

        val sql: String
        val args: Array<String>
        val isAllCategories = (categoryId == "ALL")
        val isRecentlyAdded = (categoryId == "RECENTLY_ADDED")

        // Recently added breaks lastModified ties with rowid DESC, so later-inserted rows come
        // first. The other branches use rowid ASC.
        if (isRecentlyAdded) {
            val hasFullAccess = filter.unrestricted || filter.seriesIds.isNotEmpty()
            // No unrestricted access and no allowed series categories means nothing can be shown.
            if (!hasFullAccess) return emptyList()

            // Up to 450 allowed IDs are bound as IN placeholders. Together with the LIKE and LIMIT
            // arguments this stays under SQLite's bound-parameter cap. Larger sets take the
            // unfiltered query, and rows are filtered in the cursor loop.
            if (!filter.unrestricted && filter.seriesIds.size <= 450) {
                val safePrefixes = filter.seriesIds.toList()
                val inClause: String = safePrefixes.joinToString(separator = ",") { "?" }
                
                sql = if (cleanQuery.isEmpty()) {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                } else {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                }
                // Argument order must match the placeholders: category IDs first, then the LIKE
                // pattern, then the LIMIT.
                args = if (cleanQuery.isEmpty()) (safePrefixes + sampleLimit.toString()).toTypedArray()
                       else (safePrefixes + "%$cleanQuery%" + sampleLimit.toString()).toTypedArray()
            } else {
                // Too many allowed categories for an IN list: fetch a wider pool and filter rows below
                val fetchMax = if (filter.unrestricted) sampleLimit else {
                     // The SQL here does not filter by category, and disallowed rows are dropped
                     // later. Four times the sample is read to make up for them, capped at 20000.
                     // For example, sampleLimit 300 reads up to 1200 rows.
                     val flooded = sampleLimit * 4
                     if (flooded <= 20000) flooded else 20000
                }
                sql = if (cleanQuery.isEmpty()) {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                } else {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE name LIKE ? ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) arrayOf(fetchMax.toString()) 
                       else arrayOf("%$cleanQuery%", fetchMax.toString())
            }
        } else if (isAllCategories) {
            val hasFullAccess = filter.unrestricted || filter.seriesIds.isNotEmpty()
            if (!hasFullAccess) return emptyList()

            if (!filter.unrestricted && filter.seriesIds.size <= 450) {
                val safePrefixes = filter.seriesIds.toList()
                val inClause: String = safePrefixes.joinToString(separator = ",") { "?" }
                
                sql = if (cleanQuery.isEmpty()) {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) ORDER BY lastModified DESC, rowid ASC LIMIT ?"
                } else {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY lastModified DESC, rowid ASC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) {
                    (safePrefixes + sampleLimit.toString()).toTypedArray()
                } else {
                    (safePrefixes + "%$cleanQuery%" + sampleLimit.toString()).toTypedArray()
                }
            } else {
                // Too many allowed categories for an IN list: fetch a wider pool and filter rows below
                val fetchMax = if (filter.unrestricted) sampleLimit else {
                     val flooded = sampleLimit * 4
                     if (flooded <= 20000) flooded else 20000
                }
                sql = if (cleanQuery.isEmpty()) {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series ORDER BY rowid ASC LIMIT ?"
                } else {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE name LIKE ? ORDER BY rowid ASC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) arrayOf(fetchMax.toString()) else arrayOf("%$cleanQuery%", fetchMax.toString())
            }
        } else if (categoryId.isNotBlank()) {
            // An explicit category outside the allowed set yields nothing rather than falling back
            // to all categories.
            if (!filter.unrestricted && !filter.seriesIds.contains(categoryId)) return emptyList()
            sql = if (cleanQuery.isEmpty()) {
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? ORDER BY rowid ASC LIMIT ?"
            } else {
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? AND name LIKE ? ORDER BY rowid ASC LIMIT ?"
            }
            args = if (cleanQuery.isEmpty()) arrayOf(categoryId, sampleLimit.toString())
                   else arrayOf(categoryId, "%$cleanQuery%", sampleLimit.toString())
        } else {
            val hasFullAccess = filter.unrestricted || filter.seriesIds.isNotEmpty()
            if (!hasFullAccess) return emptyList()

            if (!filter.unrestricted && filter.seriesIds.size <= 450) {
                val safePrefixes = filter.seriesIds.toList()
                val inClause: String = safePrefixes.joinToString(separator = ",") { "?" }
                
                sql = if (cleanQuery.isEmpty()) {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) ORDER BY lastModified DESC, rowid ASC LIMIT ?"
                } else {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY lastModified DESC, rowid ASC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) (safePrefixes + sampleLimit.toString()).toTypedArray()
                       else (safePrefixes + "%$cleanQuery%" + sampleLimit.toString()).toTypedArray()
            } else {
                val fetchMax = if (filter.unrestricted) sampleLimit else {
                     val flooded = sampleLimit * 4
                     if (flooded <= 20000) flooded else 20000
                }
                sql = if (cleanQuery.isEmpty()) {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series ORDER BY rowid ASC LIMIT ?"
                } else {
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE name LIKE ? ORDER BY rowid ASC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) arrayOf(fetchMax.toString()) 
                       else arrayOf("%$cleanQuery%", fetchMax.toString())
            }
        }

        // Initial capacity is capped at 1024 so a large sampleLimit does not pre-allocate up to
        // 3600 slots.
        val rawResults = ArrayList<SeriesEntity>(minOf(sampleLimit, 1024))
        db.db.rawQuery(sql, args).use { c ->
            while (c.moveToNext() && rawResults.size < sampleLimit) {
                // A null categoryId becomes "all". Under a restricted filter, such a row is kept
                // only if "all" is itself an allowed ID.
                val cid = c.getString(5) ?: "all"
                if (!filter.unrestricted && !filter.seriesIds.contains(cid)) continue
                
                val sid = c.getString(0) ?: continue
                val se = cursorToSeriesEntity(
                    db, 
                    playlist.id, 
                    sid, 
                    c.getString(1) ?: continue,
                    c.getString(2) ?: "",
                    c.getString(3) ?: "",
                    c.getString(4) ?: "",
                    cid,
                    c.getInt(6),
                    c.getInt(7),
                    c.getString(8) ?: "",
                    c.getLong(9),
                    preservedBySeriesId[sid]
                )

                rawResults.add(se)
            }
        }

        val deduped = LanguageVariantDetector.deduplicateSeries(rawResults, limit)
        // Search results are re-sorted by rating, then lastModified, then name. Without a query,
        // the SQL order survives dedup unchanged.
        return if (cleanQuery.isNotEmpty()) deduped.sortedWith(compareByDescending<SeriesEntity> { it.rating10 }.thenByDescending { it.lastModified }.thenBy { it.name }) else deduped
    }

}
