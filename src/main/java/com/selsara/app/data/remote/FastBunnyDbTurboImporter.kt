/*
 * Turns tab-separated section files into Room tables for one playlist, using raw SQLite statements
 * instead of DAO calls. downloadSectionBytes fetches a section from the first mirror URL that
 * answers. importBootBytes writes categories and live channels and returns the category-name maps,
 * whose VOD and series maps match the name-map parameters of importVodBytes and importSeriesBytes.
 * Each import wipes the playlist's rows in its table and refills them in one transaction, carrying
 * user and enrichment data over from earlier rows. All imports share the gzip-aware reader, the
 * tab splitter and the stream-URL template resolver.
 */
package com.selsara.app.data.remote

import android.net.Uri
import androidx.sqlite.db.SupportSQLiteStatement
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Holds only the database; every import gets its writable handle from the open helper and runs on
 * Dispatchers.IO.
 */
class FastBunnyDbTurboImporter(
    private val appDatabase: SelsaRaDatabase,
) {
    /**
     * The maps go from category id to display name, one per kind, filled only from "C" rows whose
     * kind is LIVE, VOD or SERIES; liveCount counts the live channel rows inserted.
     */
    data class BootImportResult(
        val liveCount: Int,
        val liveCategoryNames: Map<String, String>,
        val vodCategoryNames: Map<String, String>,
        val seriesCategoryNames: Map<String, String>,
    )

    /**
     * Tries the URLs in list order and returns the first non-empty response body. Blank URLs,
     * exceptions, non-2xx responses and empty bodies all move on to the next URL; null means every
     * candidate failed.
     */
    suspend fun downloadSectionBytes(candidateUrls: List<String>): ByteArray? = withContext(Dispatchers.IO) {
        for (url in candidateUrls) {
            if (url.isBlank()) continue
            // Checks for cancellation between attempts, so a cancelled caller stops before
            // starting another request.
            coroutineContext.ensureActive()
            val bytes = runCatching {
                // The identity encoding asks the server for the stored bytes as-is; a gzip payload
                // stays compressed and is detected later by openDecodedReader.
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "TiviMates")
                    .header("Accept-Encoding", "identity")
                    .get()
                    .build()
                NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    response.body?.bytes()?.takeIf { it.isNotEmpty() }
                }
            }.getOrNull()
            if (bytes != null) return@withContext bytes
        }
        null
    }

    /**
     * Rows tagged "C" (kind, id, name, unused, sort, adult, item count) and "L" (stream id,
     * number, name, logo, category, tvg id, catchup days, unused, custom URL) are read; other tags
     * and rows with fewer than 8 fields are skipped. "C" rows must come before the "L" rows of
     * their category, or those channels get the name "General".
     */
    suspend fun importBootBytes(
        rawBytes: ByteArray,
        playlistId: Long,
        activeServerUrl: String,
        username: String,
        password: String,
        preferredLiveFormat: String,
        hiddenCategoryKeys: Set<String>,
        favChannelUids: Set<String>,
        recentChannelTimestamps: Map<String, Long>,
    ): BootImportResult = withContext(Dispatchers.IO) {
        val serverBase = activeServerUrl.trimEnd('/')
        val encodedUser = Uri.encode(username)
        val encodedPass = Uri.encode(password)
        // Example: a preferred format of "m3u8" gives the suffixes ".m3u8" and ".ts", "ts" or
        // blank gives ".ts" and ".m3u8", and "mkv" gives ".mkv" with the ".m3u8" fallback.
        val streamExt = preferredLiveFormat.ifBlank { "ts" }.lowercase(Locale.ROOT)
        val livePrefix = "$serverBase/live/$encodedUser/$encodedPass/"
        val livePreferredSuffix = ".$streamExt"
        val liveFallbackSuffix = if (streamExt == "m3u8") ".ts" else ".m3u8"

        val liveCatNames = HashMap<String, String>(256)
        val vodCatNames = HashMap<String, String>(512)
        val seriesCatNames = HashMap<String, String>(256)

        var liveCount = 0
        val db = appDatabase.openHelper.writableDatabase
        // The deletes and all inserts commit together; if anything throws, endTransaction runs
        // without the success flag and the playlist's previous categories and channels stay as
        // they were.
        db.beginTransaction()
        try {
            // Clears both tables for this playlist first, so channels or categories missing from
            // the new file do not survive the import.
            db.execSQL("DELETE FROM categories WHERE playlistId = ?", arrayOf(playlistId))
            db.execSQL("DELETE FROM live_channels WHERE playlistId = ?", arrayOf(playlistId))

            val catStmt = db.compileStatement(
                "INSERT OR REPLACE INTO `categories` (`uid`,`playlistId`,`categoryId`,`name`,`kind`,`sortOrder`,`isHidden`,`isAdult`,`itemCount`) VALUES (?,?,?,?,?,?,?,?,?)"
            )
            val live = db.compileStatement(
                "INSERT OR REPLACE INTO `live_channels` (`uid`,`playlistId`,`streamId`,`num`,`name`,`logoUrl`,`categoryId`,`categoryName`,`epgChannelId`,`streamUrl`,`fallbackHlsUrl`,`hasCatchup`,`catchupDays`,`catchupSource`,`userAgent`,`referrer`,`stalkerCmd`,`isFavorite`,`lastWatchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )

            // SQLite keeps bound values across executions, so slots that never change per row are
            // bound once here; each row rebinds every other slot before executeInsert.
            catStmt.bindLong(2, playlistId)
            live.bindLong(2, playlistId)
            // catchupSource, userAgent, referrer and stalkerCmd are always empty for imported
            // channels.
            live.bindString(14, "")
            live.bindString(15, "")
            live.bindString(16, "")
            live.bindString(17, "")

            // One buffer is reused for every line; slots past the returned count still hold the
            // previous line's values, which is why the optional fields are read only after
            // checking count.
            val fields = Array(14) { "" }
            openDecodedReader(rawBytes).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isEmpty()) continue
                    val count = splitTabLine(line, fields)
                    if (count < 2) continue
                    when (fields[0]) {
                        "C" -> if (count >= 8) {
                            val kind = fields[1]
                            val catId = fields[2]
                            val catName = fields[3]
                            // Sort order, adult flag and item count fall back to 0 when a field is
                            // not a number.
                            val sort = fields[5].toLongOrNull() ?: 0L
                            val adult = fields[6].toLongOrNull() ?: 0L
                            val count = fields[7].toLongOrNull() ?: 0L
                            when (kind) {
                                "LIVE" -> liveCatNames[catId] = catName
                                "VOD" -> vodCatNames[catId] = catName
                                "SERIES" -> seriesCatNames[catId] = catName
                            }
                            // Hidden state comes from the user's keys, e.g. kind "LIVE" and id
                            // "12" match "LIVE_CATEGORY_12"; the row uid for playlist 7 would be
                            // "7_LIVE_12".
                            val hidden = if (hiddenCategoryKeys.contains("${kind}_CATEGORY_$catId")) 1L else 0L
                            catStmt.bindString(1, "${playlistId}_${kind}_$catId")
                            catStmt.bindString(3, catId)
                            catStmt.bindString(4, catName)
                            catStmt.bindString(5, kind)
                            catStmt.bindLong(6, sort)
                            catStmt.bindLong(7, hidden)
                            catStmt.bindLong(8, adult)
                            catStmt.bindLong(9, count)
                            catStmt.executeInsert()
                        }
                        "L" -> if (count >= 8) {
                            val streamId = fields[1]
                            val name = fields[3]
                            // The continue skips to the next line of the read loop without
                            // counting or inserting the channel.
                            if (streamId.isEmpty() || name.isEmpty()) continue
                            // A missing, non-numeric or non-positive number becomes the running
                            // position: the third channel inserted with a blank number gets 3.
                            val num = fields[2].toLongOrNull()?.takeIf { it > 0L } ?: (liveCount + 1).toLong()
                            val logo = fields[4]
                            // Channels with no category go under "all", which also keys the
                            // category-name lookup below.
                            val cat = fields[5].ifEmpty { "all" }
                            val tvg = fields[6]
                            val catchupDays = fields[7].toLongOrNull() ?: 0L
                            // A custom URL sits in the tenth field, so it needs at least 10
                            // fields; otherwise the URL is built from the server, credentials and
                            // stream id.
                            val container = if (count >= 10) fields[9] else ""
                            val uid = "${playlistId}_live_$streamId"
                            val streamUrl: String
                            val fallbackHls: String
                            if (container.isEmpty()) {
                                streamUrl = livePrefix + streamId + livePreferredSuffix
                                fallbackHls = livePrefix + streamId + liveFallbackSuffix
                            } else {
                                // Custom URL template with {U}/{P} credential placeholders; relative paths resolve against the server
                                streamUrl = resolveStreamTemplate(container, serverBase, encodedUser, encodedPass)
                                fallbackHls = ""
                            }
                            val isFav = if (favChannelUids.contains(uid)) 1L else 0L
                            // Favourite and last-watched state is keyed by the channel uid, so it
                            // carries over only while playlist id and stream id stay the same.
                            val lastWatched = recentChannelTimestamps[uid] ?: 0L
                            live.bindString(1, uid)
                            live.bindString(3, streamId)
                            live.bindLong(4, num)
                            live.bindString(5, name)
                            live.bindString(6, logo)
                            live.bindString(7, cat)
                            live.bindString(8, liveCatNames[cat] ?: "General")
                            live.bindString(9, tvg)
                            live.bindString(10, streamUrl)
                            live.bindString(11, fallbackHls)
                            live.bindLong(12, if (catchupDays > 0L) 1L else 0L)
                            live.bindLong(13, catchupDays)
                            live.bindLong(18, isFav)
                            live.bindLong(19, lastWatched)
                            live.executeInsert()
                            liveCount++
                        }
                    }
                }
            }
            // The statements are closed before the commit, on the success path only.
            catStmt.close()
            live.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        // The writes bypass Room's DAOs, so this asks Room's invalidation tracker to check for
        // changed tables and wake observers.
        appDatabase.invalidationTracker.refreshVersionsAsync()
        BootImportResult(liveCount, liveCatNames, vodCatNames, seriesCatNames)
    }

    /**
     * Replaces the playlist's programme guide with the "E" rows (channel epg id, start, end,
     * title, optional description) and returns how many were inserted; iconUrl is always empty.
     */
    suspend fun importEpgBytes(rawBytes: ByteArray, playlistId: Long): Int = withContext(Dispatchers.IO) {
        var inserted = 0
        val db = appDatabase.openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM epg_programs WHERE playlistId = ?", arrayOf(playlistId))
            val stmt = db.compileStatement(
                "INSERT INTO `epg_programs` (`playlistId`,`channelEpgId`,`title`,`description`,`startEpochSec`,`endEpochSec`,`iconUrl`) VALUES (?,?,?,?,?,?,?)"
            )
            stmt.bindLong(1, playlistId)
            stmt.bindString(7, "")
            val fields = Array(8) { "" }
            openDecodedReader(rawBytes).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    // Only lines starting with "E" and a tab are parsed; everything else in the
                    // payload is ignored.
                    if (line.isEmpty() || !line.startsWith("E\t")) continue
                    val count = splitTabLine(line, fields)
                    if (count < 5) continue
                    val channelEpgId = fields[1]
                    val start = fields[2].toLongOrNull() ?: 0L
                    val end = fields[3].toLongOrNull() ?: 0L
                    val title = fields[4]
                    val description = if (count >= 6) fields[5] else ""
                    // Rows need an id and a title, a start above 0 and an end after the start:
                    // start 1000 with end 1000 or 900 is dropped.
                    if (channelEpgId.isEmpty() || title.isEmpty() || start <= 0L || end <= start) continue
                    stmt.bindString(2, channelEpgId)
                    stmt.bindString(3, title)
                    stmt.bindString(4, description)
                    stmt.bindLong(5, start)
                    stmt.bindLong(6, end)
                    stmt.executeInsert()
                    inserted++
                }
            }
            stmt.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        appDatabase.invalidationTracker.refreshVersionsAsync()
        inserted
    }

    /**
     * Rebuilds the playlist's series from "S" rows with at least 10 fields (id, name, clean title,
     * year, poster, category, rating, added time, tmdb id, optional genres). A series already in
     * existingSeriesByUid keeps its user and enrichment columns, and the return value counts the
     * rows written.
     */
    suspend fun importSeriesBytes(
        rawBytes: ByteArray,
        playlistId: Long,
        seriesCategoryNames: Map<String, String>,
        existingSeriesByUid: Map<String, SeriesEntity>,
    ): Int = withContext(Dispatchers.IO) {
        var inserted = 0
        val db = appDatabase.openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM tv_series WHERE playlistId = ?", arrayOf(playlistId))
            val stmt = db.compileStatement(
                "INSERT OR REPLACE INTO `tv_series` (`uid`,`playlistId`,`seriesId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`trailerKey`,`lastModified`,`isFavorite`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )
            // Binds the playlistId and the empty or zero defaults for the columns a new series
            // does not get from the file.
            bindDefaultSeriesConstants(stmt, playlistId)
            val fields = Array(15) { "" }
            openDecodedReader(rawBytes).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isEmpty() || !line.startsWith("S\t")) continue
                    val count = splitTabLine(line, fields)
                    if (count < 10) continue
                    val seriesId = fields[1]
                    val name = fields[2]
                    if (seriesId.isEmpty() || name.isEmpty()) continue
                    val cleanTitle = fields[3].ifEmpty { name }
                    val year = fields[4]
                    var poster = fields[5]
                    val categoryId = fields[6].ifEmpty { "all" }
                    val rating = fields[7].toDoubleOrNull() ?: 0.0
                    val added = fields[8].toLongOrNull() ?: 0L
                    val tmdb = fields[9].toLongOrNull()?.takeIf { it > 0L }
                    // Genres are optional and sit in the eleventh field, read only when the line
                    // has one.
                    val genresFromCloud = if (count >= 11) fields[10] else ""
                    val uid = "${playlistId}_series_$seriesId"
                    // Matching uses the same "<playlist>_series_<id>" key as the stored rows, so a
                    // changed playlist id or series id starts the row fresh.
                    val existing = existingSeriesByUid[uid]
                    stmt.bindString(1, uid)
                    stmt.bindString(3, seriesId)
                    stmt.bindString(4, name)
                    stmt.bindString(5, cleanTitle)
                    stmt.bindString(6, year)
                    stmt.bindString(10, categoryId)
                    stmt.bindString(11, seriesCategoryNames[categoryId] ?: "Series")
                    stmt.bindLong(20, added)
                    // A new series binds only poster, tmdb id, rating and genres on top of the
                    // defaults from bindDefaultSeriesConstants.
                    if (existing == null) {
                        stmt.bindString(7, poster)
                        if (tmdb != null) stmt.bindLong(12, tmdb) else stmt.bindNull(12)
                        stmt.bindDouble(13, rating)
                        stmt.bindString(16, genresFromCloud)
                        stmt.executeInsert()
                    } else {
                        // An enriched series keeps its non-blank stored poster; otherwise the
                        // incoming poster wins unless it is empty, in which case the stored one is
                        // kept.
                        if (existing.tmdbEnriched && existing.posterUrl.isNotBlank()) poster = existing.posterUrl else if (poster.isEmpty()) poster = existing.posterUrl
                        stmt.bindString(7, poster)
                        stmt.bindString(8, existing.backdropUrl)
                        stmt.bindString(9, existing.clearLogoUrl)
                        // The incoming tmdb id wins when positive; otherwise the stored one is
                        // used, and a result that is not positive is written as null.
                        val mergedTmdb = tmdb ?: existing.tmdbId?.toLong()
                        if (mergedTmdb != null && mergedTmdb > 0L) stmt.bindLong(12, mergedTmdb) else stmt.bindNull(12)
                        // Example: an enriched row rated 7.8 keeps 7.8 against an incoming 6.0; an
                        // unenriched row rated 5.0 takes an incoming 6.0 but keeps 5.0 when the
                        // incoming rating is 0.
                        val merged = if (existing.tmdbEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating
                        stmt.bindDouble(13, merged)
                        stmt.bindString(14, existing.plot)
                        stmt.bindString(15, existing.tagline)
                        // Stored genres win; the file's genres are used only when the stored value
                        // is blank.
                        stmt.bindString(16, existing.genres.ifBlank { genresFromCloud })
                        stmt.bindString(17, existing.castJson)
                        stmt.bindString(18, existing.director)
                        stmt.bindString(19, existing.trailerKey)
                        stmt.bindLong(21, if (existing.isFavorite) 1L else 0L)
                        stmt.bindLong(22, existing.lastWatchedAt)
                        stmt.bindLong(23, if (existing.tmdbEnriched) 1L else 0L)
                        stmt.executeInsert()
                        // Reset the slots the merged row overwrote so the next new row gets defaults
                        bindDefaultSeriesConstants(stmt, playlistId)
                    }
                    inserted++
                }
            }
            stmt.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        appDatabase.invalidationTracker.refreshVersionsAsync()
        inserted
    }

    /**
     * Rebuilds the playlist's movies from "V" rows with at least 11 fields (id, name, clean title,
     * year, poster, category, rating, added time, extension, tmdb id, unused, optional custom
     * URL). Movies found in existingMoviesByUid keep their user and enrichment columns, and the
     * return value counts the rows written.
     */
    suspend fun importVodBytes(
        rawBytes: ByteArray,
        playlistId: Long,
        activeServerUrl: String,
        username: String,
        password: String,
        vodCategoryNames: Map<String, String>,
        existingMoviesByUid: Map<String, VodMovieEntity>,
    ): Int = withContext(Dispatchers.IO) {
        var inserted = 0
        val serverBase = activeServerUrl.trimEnd('/')
        val encodedUser = Uri.encode(username)
        val encodedPass = Uri.encode(password)
        val moviePrefix = "$serverBase/movie/$encodedUser/$encodedPass/"
        val db = appDatabase.openHelper.writableDatabase
        db.beginTransaction()
        try {
            db.execSQL("DELETE FROM vod_movies WHERE playlistId = ?", arrayOf(playlistId))
            val stmt = db.compileStatement(
                "INSERT OR REPLACE INTO `vod_movies` (`uid`,`playlistId`,`streamId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`containerExtension`,`streamUrl`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`durationSecs`,`trailerKey`,`addedAt`,`isFavorite`,`watchProgressMs`,`watchDurationMs`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            )
            bindDefaultVodConstants(stmt, playlistId)
            val fields = Array(16) { "" }
            openDecodedReader(rawBytes).use { reader ->
                while (true) {
                    val line = reader.readLine() ?: break
                    if (line.isEmpty() || !line.startsWith("V\t")) continue
                    val count = splitTabLine(line, fields)
                    if (count < 11) continue
                    val streamId = fields[1]
                    val name = fields[2]
                    if (streamId.isEmpty() || name.isEmpty()) continue
                    val cleanTitle = fields[3].ifEmpty { name }
                    val year = fields[4]
                    val poster = fields[5]
                    val categoryId = fields[6].ifEmpty { "all" }
                    val rating = fields[7].toDoubleOrNull() ?: 0.0
                    val addedAt = fields[8].toLongOrNull() ?: 0L
                    // A missing extension defaults to "mp4" and is lowercased; it is stored and
                    // also used in the built URL.
                    val ext = fields[9].ifEmpty { "mp4" }.lowercase(Locale.ROOT)
                    val tmdb = fields[10].toLongOrNull()?.takeIf { it > 0L }
                    // The custom URL is the thirteenth field and is used only when the line has
                    // it; an empty value falls back to the built movie URL.
                    val container = if (count >= 13) fields[12] else ""
                    val uid = "${playlistId}_vod_$streamId"
                    val streamUrl = if (container.isEmpty()) {
                        moviePrefix + streamId + "." + ext
                    } else {
                        // Custom URL template with {U}/{P} credential placeholders; relative paths resolve against the server
                        resolveStreamTemplate(container, serverBase, encodedUser, encodedPass)
                    }
                    // A new movie binds only poster, tmdb id and rating on top of the defaults; an
                    // existing one also keeps its stored metadata, favourite flag and watch
                    // progress.
                    val existing = existingMoviesByUid[uid]
                    stmt.bindString(1, uid)
                    stmt.bindString(3, streamId)
                    stmt.bindString(4, name)
                    stmt.bindString(5, cleanTitle)
                    stmt.bindString(6, year)
                    stmt.bindString(10, categoryId)
                    stmt.bindString(11, vodCategoryNames[categoryId] ?: "Movies")
                    stmt.bindString(12, ext)
                    stmt.bindString(13, streamUrl)
                    stmt.bindLong(23, addedAt)
                    if (existing == null) {
                        stmt.bindString(7, poster)
                        if (tmdb != null) stmt.bindLong(14, tmdb) else stmt.bindNull(14)
                        stmt.bindDouble(15, rating)
                        stmt.executeInsert()
                    } else {
                        // Poster, tmdb id and rating below follow the same merge order as in
                        // importSeriesBytes.
                        val mergedPoster = if (existing.tmdbEnriched && existing.posterUrl.isNotBlank()) existing.posterUrl else if (poster.isEmpty()) existing.posterUrl else poster
                        stmt.bindString(7, mergedPoster)
                        stmt.bindString(8, existing.backdropUrl)
                        stmt.bindString(9, existing.clearLogoUrl)
                        val mergedTmdb = tmdb ?: existing.tmdbId?.toLong()
                        if (mergedTmdb != null && mergedTmdb > 0L) stmt.bindLong(14, mergedTmdb) else stmt.bindNull(14)
                        val mergedRating = if (existing.tmdbEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating
                        stmt.bindDouble(15, mergedRating)
                        stmt.bindString(16, existing.plot)
                        stmt.bindString(17, existing.tagline)
                        stmt.bindString(18, existing.genres)
                        stmt.bindString(19, existing.castJson)
                        stmt.bindString(20, existing.director)
                        stmt.bindLong(21, existing.durationSecs.toLong())
                        stmt.bindString(22, existing.trailerKey)
                        stmt.bindLong(24, if (existing.isFavorite) 1L else 0L)
                        stmt.bindLong(25, existing.watchProgressMs)
                        stmt.bindLong(26, existing.watchDurationMs)
                        stmt.bindLong(27, existing.lastWatchedAt)
                        stmt.bindLong(28, if (existing.tmdbEnriched) 1L else 0L)
                        stmt.executeInsert()
                        // Reset the slots the merged row overwrote so the next new row gets defaults
                        bindDefaultVodConstants(stmt, playlistId)
                    }
                    inserted++
                }
            }
            stmt.close()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        appDatabase.invalidationTracker.refreshVersionsAsync()
        inserted
    }

    // Credentials are only filled into templates that point at the active server
    private fun resolveStreamTemplate(template: String, serverBase: String, encodedUser: String, encodedPass: String): String {
        // Absolute templates on another host, or with a host that cannot be parsed, are returned
        // untouched, without filling in credentials.
        val isAbsolute = template.startsWith("http://", ignoreCase = true) || template.startsWith("https://", ignoreCase = true)
        if (isAbsolute) {
            val templateHost = Uri.parse(template).host
            val serverHost = Uri.parse(serverBase).host
            if (templateHost.isNullOrEmpty() || serverHost.isNullOrEmpty() || !templateHost.equals(serverHost, ignoreCase = true)) {
                return template
            }
        }
        // Every occurrence of the placeholders is replaced with the URI-encoded credentials.
        val filled = template
            .replace("{U}", encodedUser)
            .replace("{P}", encodedPass)
        return if (isAbsolute) filled else "$serverBase/${filled.trimStart('/')}"
    }

    // Splits on tabs into out; the last slot receives the remainder of the line
    private fun splitTabLine(line: String, out: Array<String>): Int {
        var count = 0
        var start = 0
        val end = line.length
        // Stops one slot early, so a line with more tabs than slots puts all its extra text, tabs
        // included, into the last slot.
        while (count < out.size - 1) {
            val idx = line.indexOf('\t', start)
            if (idx < 0) break
            out[count] = line.substring(start, idx)
            start = idx + 1
            count++
        }
        // Example: "a\tb" with three slots fills "a" and "b" and returns 2; a line without tabs
        // returns 1, and an empty final field still counts.
        out[count++] = if (start <= end) line.substring(start) else ""
        return count
    }

    /**
     * Payloads starting with the gzip magic are decompressed while read; anything else is read as
     * plain UTF-8 text, with 256 KiB buffers either way.
     */
    private fun openDecodedReader(bytes: ByteArray): BufferedReader {
        val bin = ByteArrayInputStream(bytes)
        // gzip magic bytes 0x1F 0x8B
        val decodedStream = if (bytes.size >= 2 && (bytes[0].toInt() and 0xFF) == 0x1F && (bytes[1].toInt() and 0xFF) == 0x8B) {
            GZIPInputStream(bin, 256 * 1024)
        } else {
            bin
        }
        return BufferedReader(InputStreamReader(decodedStream, Charsets.UTF_8), 256 * 1024)
    }

    /**
     * Sets playlistId and the empty or zero defaults for backdrop, logo, tagline-related text,
     * cast, director, trailer, favourite, last-watched and enriched slots. It is called once after
     * compiling and again after each merged row.
     */
    private fun bindDefaultSeriesConstants(stmt: SupportSQLiteStatement, playlistId: Long) {
        stmt.bindLong(2, playlistId)
        stmt.bindString(8, "")
        stmt.bindString(9, "")
        stmt.bindString(14, "")
        stmt.bindString(15, "")
        stmt.bindString(17, "")
        stmt.bindString(18, "")
        stmt.bindString(19, "")
        stmt.bindLong(21, 0L)
        stmt.bindLong(22, 0L)
        stmt.bindLong(23, 0L)
    }

    /**
     * Sets playlistId and the empty or zero defaults for every VOD column a new movie leaves
     * unset, from backdrop through watch progress and the enriched flag. It is called once after
     * compiling and again after each merged row.
     */
    private fun bindDefaultVodConstants(stmt: SupportSQLiteStatement, playlistId: Long) {
        stmt.bindLong(2, playlistId)
        stmt.bindString(8, "")
        stmt.bindString(9, "")
        stmt.bindString(16, "")
        stmt.bindString(17, "")
        stmt.bindString(18, "")
        stmt.bindString(19, "")
        stmt.bindString(20, "")
        stmt.bindLong(21, 0L)
        stmt.bindString(22, "")
        stmt.bindLong(24, 0L)
        stmt.bindLong(25, 0L)
        stmt.bindLong(26, 0L)
        stmt.bindLong(27, 0L)
        stmt.bindLong(28, 0L)
    }
}
