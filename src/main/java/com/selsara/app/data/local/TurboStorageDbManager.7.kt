package com.selsara.app.data.local

import android.net.Uri
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector

class TurboStorageDbManager {

    /**
     * Consulta los canales en vivo de la playlist, filtrados por categoría permitida y por texto.
     */
    fun queryLiveChannels(entity: PlaylistEntity, categoryId: String, query: String, limit: Int, favStreamIds: Set<String>, recentByStreamId: Map<String, Long>): List<LiveChannelEntity> {
        // With no opened database for this playlist, the result is an empty list.
        val opened = getOpenedDb(resolveEffectiveCode(entity)) ?: return emptyList()
        
        // The filter must be an AllowedCatFilter; any other type makes this cast throw.
        val filter = effectiveCatsAndFilter(entity, opened).second as AllowedCatFilter
        val allowedCategoryNames = filter.liveIds

        // Trailing slashes are removed so the joined path has no double slash.
        val safeServerUrl = entity.serverUrl.trimEnd('/')
        // Credentials are percent-encoded so characters such as '/' or '@' cannot split the URL
        // path.
        val encU = Uri.encode(entity.username)
        val encP = Uri.encode(entity.password)
        
        // A blank format falls back to "ts". Lowercasing makes "M3U8" compare equal to "m3u8".
        val fmt = entity.streamFormat.ifBlank { "ts" }.lowercase()
        val liveBase = "$safeServerUrl/live/$encU/$encP/"
        val fallbackTs = ".${fmt}"
        // The alternate extension is the other of the two. For fmt "m3u8", fallbackTs is ".m3u8"
        // and fallbackM3u8 is ".ts".
        val fallbackM3u8 = if (fmt == "m3u8") ".ts" else ".m3u8"
        
        val cleanQuery = query.trim()

        // Filtrado por categoría individual o por las categorías permitidas
        val sql: String
        val sqlArgs: Array<String>
        // "ALL" or a blank id means every allowed category.
        if (categoryId != "ALL" && categoryId.isNotBlank()) {
            // A category outside the allowed set returns nothing without touching the database.
            if (!filter.unrestricted && categoryId !in allowedCategoryNames) {
                return emptyList()
            }
            if (cleanQuery.isEmpty()) {
                sqlArgs = arrayOf(categoryId, limit.toString())
                sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId = ? ORDER BY rowid ASC LIMIT ?"
            } else {
                // The query is wrapped in % for a substring match. Any % or _ typed by the user
                // also acts as a LIKE wildcard.
                sqlArgs = arrayOf(categoryId, "%$cleanQuery%", limit.toString())
                sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId = ? AND name LIKE ? ORDER BY rowid ASC LIMIT ?"
            }
        } else {
            // A restricted filter with no allowed categories can never match, so no query is run.
            if (!filter.unrestricted && allowedCategoryNames.isEmpty()) return emptyList()

            // Sin restricción o con más de 450 categorías permitidas se consulta toda la tabla
            // y las categorías se filtran en memoria.
            val useAllQuery = filter.unrestricted || allowedCategoryNames.size > 450
            if (!useAllQuery) {
                val allowedList = allowedCategoryNames.toList()
                val inClause = allowedList.joinToString(",") { "?" }

                if (cleanQuery.isEmpty()) {
                    // Argument order must match the placeholders: categories first, then the LIKE
                    // pattern, then the limit.
                    sqlArgs = (allowedList + limit.toString()).toTypedArray()
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId IN ($inClause) ORDER BY num ASC, rowid ASC LIMIT ?"
                } else {
                    sqlArgs = (allowedList + "%$cleanQuery%" + limit.toString()).toTypedArray()
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY num ASC, rowid ASC LIMIT ?"
                }
            } else {
                // Rows from disallowed categories are dropped in memory, so this over-fetches six
                // times, capped at 20 000. For example, limit 100 reads 600 rows, and limit 5 000
                // reads 20 000.
                val underLimit = if (filter.unrestricted) limit else minOf(20_000, limit * 6)
                if (cleanQuery.isEmpty()) {
                    sqlArgs = arrayOf(underLimit.toString())
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels ORDER BY rowid ASC LIMIT ?"
                } else {
                    sqlArgs = arrayOf("%$cleanQuery%", underLimit.toString())
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE name LIKE ? ORDER BY rowid ASC LIMIT ?"
                }
            }
        }

        // Initial capacity is capped at 512 so a large limit does not preallocate a big array up
        // front.
        val results = ArrayList<LiveChannelEntity>(if (limit <= 512) limit else 512)
        val cursor = opened.db.rawQuery(sql, sqlArgs)
        cursor.use {
            // Rows outside the allowed categories are skipped and do not count toward limit. A
            // null categoryId becomes "all", and such rows only pass when "all" is allowed or the
            // filter is unrestricted.
            while (it.moveToNext() && results.size < limit) {
                val catId = it.getString(4) ?: "all"
                if (!filter.unrestricted && !allowedCategoryNames.contains(catId)) {
                    continue
                }

                // Rows with no streamId or name are dropped silently, so fewer than limit results
                // can come back even when the table has more rows.
                val rawStreamId = it.getString(0) ?: continue
                val rawNum = it.getInt(1)
                val rawName = it.getString(2) ?: continue
                val rawLogo = it.getString(3) ?: ""
                val rawEpgId = it.getString(5) ?: ""
                val rawCatchup = it.getInt(6)
                val rawRelPath = it.getString(7) ?: ""
                val isFav = rawStreamId in favStreamIds
                val recentAt = recentByStreamId[rawStreamId] ?: 0L

                val channel = cursorToLiveEntity(
                    opened,
                    entity.id,
                    rawStreamId,
                    rawNum,
                    rawName,
                    rawLogo,
                    catId,
                    rawEpgId,
                    rawCatchup,
                    rawRelPath,
                    safeServerUrl,
                    encU,
                    encP,
                    liveBase,
                    fallbackTs,
                    fallbackM3u8,
                    isFav,
                    recentAt
                )
                results.add(channel)
            }
        }
        
        // Only a search with favorites present is re-sorted, putting favorites first and then
        // sorting by name. Otherwise the SQL order is kept.
        if (cleanQuery.isNotEmpty() && favStreamIds.isNotEmpty()) {
            results.sortWith(compareByDescending<LiveChannelEntity> { it.isFavorite }.thenBy { it.name })
        }
        
        return results
    }
    
    fun queryMovies(playlist: PlaylistEntity, categoryId: String, query: String, limit: Int, preservedByStreamId: Map<String, VodMovieEntity>): List<VodMovieEntity> {
        val opened = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        
        val filter = effectiveCatsAndFilter(playlist, opened).second as AllowedCatFilter
        val allowedVodIds = filter.vodIds

        val safeServerUrl = playlist.serverUrl.trimEnd('/')
        val encU = Uri.encode(playlist.username)
        val encP = Uri.encode(playlist.password)
        val baseUrl = "$safeServerUrl/movie/$encU/$encP/"
        val cleanQuery = query.trim()

        var sql: String
        // Every branch either assigns sqlArgs or returns before it is read.
        lateinit var sqlArgs: Array<String>
        val multiplier = 3
        // Fetch three times the requested count, kept between limit and 3 600. For example, limit
        // 50 gives 150, and limit 2 000 gives 3 600.
        val lookAheadLimit = (limit * multiplier).coerceIn(limit, 3_600)
        
        // Recently added sorts by addedAt newest first, with rowid breaking ties.
        if (categoryId == "RECENTLY_ADDED") {
            if (!filter.unrestricted && allowedVodIds.isEmpty()) return emptyList()

            val useAllQuery = filter.unrestricted || allowedVodIds.size > 450
            if (!useAllQuery) {
                val allowedList = allowedVodIds.toList()
                val inClause = allowedList.joinToString(",") { "?" }

                if (cleanQuery.isEmpty()) {
                    sqlArgs = (allowedList + lookAheadLimit.toString()).toTypedArray()
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId IN ($inClause) ORDER BY addedAt DESC, rowid DESC LIMIT ?"
                } else {
                    sqlArgs = (allowedList + "%$cleanQuery%" + lookAheadLimit.toString()).toTypedArray()
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY addedAt DESC, rowid DESC LIMIT ?"
                }
            } else {
                // Same over-fetch, on top of the look-ahead: limit 50 gives 150 look-ahead, so 600
                // rows are read.
                val underLimit = if (filter.unrestricted) lookAheadLimit else minOf(20_000, lookAheadLimit * 4)
                if (cleanQuery.isEmpty()) {
                    sqlArgs = arrayOf(underLimit.toString())
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies ORDER BY addedAt DESC, rowid DESC LIMIT ?"
                } else {
                    sqlArgs = arrayOf("%$cleanQuery%", underLimit.toString())
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE name LIKE ? ORDER BY addedAt DESC, rowid DESC LIMIT ?"
                }
            }
        } else {
            if (categoryId != "ALL" && categoryId.isNotBlank()) {
                if (!filter.unrestricted && categoryId !in allowedVodIds) {
                    return emptyList()
                }
                if (cleanQuery.isEmpty()) {
                    sqlArgs = arrayOf(categoryId, lookAheadLimit.toString())
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId = ? ORDER BY rowid ASC LIMIT ?"
                } else {
                    sqlArgs = arrayOf(categoryId, "%$cleanQuery%", lookAheadLimit.toString())
                    sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId = ? AND name LIKE ? ORDER BY rowid ASC LIMIT ?"
                }
            } else {
                if (!filter.unrestricted && allowedVodIds.isEmpty()) return emptyList()

                // Sin restricción o con más de 450 categorías VOD permitidas se consulta toda la tabla
                // y las categorías se filtran en memoria.
                val useAllQuery = filter.unrestricted || allowedVodIds.size > 450
                if (!useAllQuery) {
                    val allowedList = allowedVodIds.toList()
                    val inClause = allowedList.joinToString(",") { "?" }

                    if (cleanQuery.isEmpty()) {
                        sqlArgs = (allowedList + lookAheadLimit.toString()).toTypedArray()
                        sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId IN ($inClause) ORDER BY addedAt DESC, rowid ASC LIMIT ?"
                    } else {
                        sqlArgs = (allowedList + "%$cleanQuery%" + lookAheadLimit.toString()).toTypedArray()
                        sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY addedAt DESC, rowid ASC LIMIT ?"
                    }
                } else {
                    val underLimit = if (filter.unrestricted) lookAheadLimit else minOf(20_000, lookAheadLimit * 4)
                    if (cleanQuery.isEmpty()) {
                        sqlArgs = arrayOf(underLimit.toString())
                        sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies ORDER BY rowid ASC LIMIT ?"
                    } else {
                        sqlArgs = arrayOf("%$cleanQuery%", underLimit.toString())
                        sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE name LIKE ? ORDER BY rowid ASC LIMIT ?"
                    }
                }
            }
        }

        val results = ArrayList<VodMovieEntity>(if (lookAheadLimit <= 1024) lookAheadLimit else 1_024)
        val mCursor = opened.db.rawQuery(sql, sqlArgs)
        mCursor.use {
            // The loop keeps up to lookAheadLimit rows, not limit. The extra rows feed
            // deduplicateMovies, which receives limit itself.
            while (it.moveToNext() && results.size < lookAheadLimit) {
                val catId = it.getString(5) ?: "all"
                if (!filter.unrestricted && !allowedVodIds.contains(catId)) {
                    continue
                }

                val rawStreamId = it.getString(0) ?: continue
                val rawName = it.getString(1) ?: continue
                val rawCleanTitle = it.getString(2) ?: ""
                val rawYear = it.getString(3) ?: ""
                val rawPoster = it.getString(4) ?: ""
                val rawExt = it.getString(6) ?: "mp4"
                val rawTmdbId = it.getInt(7)
                val rawRating10 = it.getInt(8)
                val rawAddedAt = it.getLong(9)
                val rawRelPath = it.getString(10) ?: ""

                // Null when the stream has no preserved entry.
                val preserved = preservedByStreamId[rawStreamId]

                val movie = cursorToVodEntity(
                    opened,
                    playlist.id,
                    rawStreamId,
                    rawName,
                    rawCleanTitle,
                    rawYear,
                    rawPoster,
                    catId,
                    rawExt,
                    rawTmdbId,
                    rawRating10,
                    rawAddedAt,
                    rawRelPath,
                    safeServerUrl,
                    encU,
                    encP,
                    baseUrl,
                    preserved
                )
                results.add(movie)
            }
        }
        
        val deduplicated = LanguageVariantDetector.deduplicateMovies(results, limit)
        // Search results are ranked with names containing the query first, then names starting
        // with it, then alphabetically.
        return if (cleanQuery.isNotEmpty()) {
            deduplicated.sortedWith(compareByDescending<VodMovieEntity> { it.name.contains(cleanQuery, ignoreCase = true) }
                .thenByDescending { it.name.startsWith(cleanQuery, ignoreCase = true) }
                .thenBy { it.name })
        } else {
            deduplicated
        }
    }
    
}
