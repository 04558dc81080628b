package com.selsara.app.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.NetworkClient
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import app.core.hv2
import app.core.ua4
import app.core.uv2
import app.core.v53
import okhttp3.Request

/**
 * Manages the downloaded turbo index databases and the queries served from them.
 */
public class TurboStorageDbManager private constructor(
    context: Context,
) {
    private val turboDir: File = File(context.applicationContext.dataDir, "selsara_turbo").apply {
        if (!exists()) mkdirs()
    }

    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()

    private val retiredDbs = mutableListOf<SQLiteDatabase>()

    private val downloadLocks = ConcurrentHashMap<String, uv2>()

    /**
     * Per-playlist category overlays, keyed by playlist id. A non-empty list replaces the DB's
     * own categories.
     */
    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()

    private val _revisionFlow: hv2

    val revisionFlow: ua4

    public companion object {
        @Volatile
        private var INSTANCE: TurboStorageDbManager? = null

        /**
         * Double-checked locking on a volatile field; only the application context is kept, so no
         * Activity is retained.
         */
        public fun getInstance(context: Context): TurboStorageDbManager =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: TurboStorageDbManager(context.applicationContext).also { INSTANCE = it }
            }

        /** Number of parallel HTTP Range connections. */
        private const val PARALLEL_RANGE_CONNECTIONS = 8

        private val ENGLISH_GROUP_CODES: Set<String> = setOf(
            "US", "USA", "CA", "CAN", "UK", "GB", "AU", "AUS", "NZ", "IE", "EN", "ENG",
        )
        /**
         * Matches any character in the Arabic block U+0600–U+06FF or the Cyrillic block
         * U+0400–U+04FF.
         */
        private val ARABIC_OR_CYRILLIC_RE = Regex("[\\u0600-\\u06FF\\u0400-\\u04FF]")
    }

    /**
     * Playlist 42 maps to cat_overlay_42.json.
     */
    private fun catOverlayFile(playlistId: Long): File = File(turboDir, "cat_overlay_$playlistId.json")

    private fun cursorToLiveEntity(
        od: OpenedTurboDb,
        pid: Long,
        sid: String,
        num: Int,
        name: String,
        streamIcon: String,
        catId: String,
        epgIds: String,
        archive: Int,
        uriTemplate: String,
        playlistUrl: String,
        user: String,
        pass: String,
        providerSla: String,
        obfName: String,
        obfEpgId: String,
        adult: Boolean,
        now: Long,
    ): LiveChannelEntity {
        val builtUrl: String
        val builtKey: String
        val catName: String
        // Without a template, the URL and key are built by concatenating providerSla, the stream
        // id and a per-row suffix.
        if (uriTemplate.isEmpty()) {
            builtUrl = providerSla + sid + obfName
            builtKey = providerSla + sid + obfEpgId
            catName = od.liveCatNames[catId] ?: "General"
        } else {
            // {U} and {P} are substituted first; a relative result is joined to playlistUrl with
            // its leading slashes trimmed, so "/live/1.ts" becomes "<playlistUrl>/live/1.ts".
            val raw = uriTemplate.replace("{U}", user).replace("{P}", pass)
            val resolved = if (raw.startsWith("http://", ignoreCase = true) ||
                raw.startsWith("https://", ignoreCase = true)
            ) {
                raw
            } else {
                "$playlistUrl/${raw.trimStart('/')}"
            }
            builtUrl = resolved
            // Templated rows carry no prioritized stream key.
            builtKey = ""
            catName = od.liveCatNames[catId] ?: "General"
        }
        return LiveChannelEntity(
            id = "${pid}_live_$sid",
            playlistId = pid,
            streamId = sid,
            num = num,
            name = name,
            streamIcon = od.decodeUrl(streamIcon),
            categoryId = catId,
            categoryName = catName,
            epgChannelId = epgIds,
            directSource = builtUrl,
            prioritizedStreamUrl = builtKey,
            hasCatchup = archive > 0,
            tvArchive = archive,
            adult = adult,
            lastUpdated = now,
        )
    }

    /**
     * Builds a [SeriesEntity] from an index DB row. When [existing] is given, its TMDB-enriched
     * title, poster and rating and its non-blank genres are kept.
     */
    private fun cursorToSeriesEntity(
        od: OpenedTurboDb,
        pid: Long,
        sid: String,
        name: String,
        cleanTitle: String,
        year: String,
        composedPosterUrl: String,
        catId: String,
        tmdbId: Int,
        ratingTimesTen: Int,
        genres: String,
        now: Long,
        existing: SeriesEntity?,
    ): SeriesEntity {
        val catName0 = od.decodeUrl(composedPosterUrl)
        // Ratings are stored as tenths: 75 gives 7.5, and 0 is treated as "no rating" when
        // merging.
        val rating = ratingTimesTen / 10.0
        val posterUrlToUse = if (existing == null) {
            SeriesEntity(
                id = "${pid}_series_$sid", playlistId = pid, seriesId = sid, name = name,
                cleanTitle = cleanTitle.ifEmpty { name }, year = year, posterUrl = catName0, categoryId = catId,
                categoryName = od.seriesCatNames[catId] ?: "Series", tmdbId = tmdbId.takeIf { it > 0 }, rating = rating,
                genres = genres, lastUpdated = now,
            )
        } else {
            val keepEnriched = existing.tmdbEnriched
            // Enriched titles and posters survive a refresh only when non-blank; otherwise the
            // row's clean title, or its name, is used.
            val newTitle = if (keepEnriched && !existing.cleanTitle.isNullOrBlank()) existing.cleanTitle else cleanTitle.ifEmpty { name }
            // An empty year from the row keeps the existing year.
            val newYear = year.ifEmpty { existing.year }
            // An empty decoded poster never overwrites an existing one, even for unenriched
            // entries.
            val newPoster = if ((keepEnriched && !existing.posterUrl.isNullOrBlank()) || catName0.isEmpty()) existing.posterUrl else catName0
            // tmdbId is replaced only by a positive value, and existing genres win unless blank.
            existing.copy(
                id = "${pid}_series_$sid", playlistId = pid, seriesId = sid, name = name,
                cleanTitle = newTitle, year = newYear, posterUrl = newPoster, categoryId = catId,
                categoryName = od.seriesCatNames[catId] ?: "Series", tmdbId = if (tmdbId > 0) tmdbId else existing.tmdbId,
                rating = if (keepEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating,
                genres = if (existing.genres.isBlank()) genres else existing.genres, lastUpdated = now,
            )
        }
        return posterUrlToUse
    }

    /**
     * Builds a [VodMovieEntity] from an index DB row, composing its stream URL. When [existing] is
     * given, its TMDB-enriched title, poster and rating are kept.
     */
    private fun cursorToVodEntity(
        od: OpenedTurboDb,
        pid: Long,
        sid: String,
        name: String,
        cleanTitle: String,
        year: String,
        streamIcon: String,
        catId: String,
        ext: String,
        tmdbId: Int,
        ratingTimesTen: Int,
        now: Long,
        uriTemplate: String,
        resolvedUrl: String,
        user: String,
        passwd: String,
        providerSla: String,
        existing: VodMovieEntity?,
    ): VodMovieEntity {
        // An empty extension defaults to mp4, so stream 42 without a template becomes providerSla
        // + "42.mp4".
        val safeExt = ext.ifEmpty { "mp4" }
        val builtUrl: String
        if (uriTemplate.isEmpty()) {
            builtUrl = providerSla + sid + "." + safeExt
        } else {
            val raw = uriTemplate.replace("{U}", user).replace("{P}", passwd)
            builtUrl = if (raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true)) {
                raw
            } else {
                "$resolvedUrl/${raw.trimStart('/')}"
            }
        }
        val catName0 = od.decodeUrl(streamIcon)
        val rating = ratingTimesTen / 10.0
        val posterUrlToUse = if (existing == null) {
            VodMovieEntity(
                id = "${pid}_vod_$sid", playlistId = pid, streamId = sid, name = name,
                cleanTitle = cleanTitle.ifEmpty { name }, year = year, posterUrl = catName0,
                categoryId = catId, categoryName = od.vodCatNames[catId] ?: "Movies", containerExtension = safeExt,
                directSource = builtUrl, tmdbId = tmdbId.takeIf { it > 0 }, rating = rating, addedAt = now,
            )
        } else {
            val keepEnriched = existing.tmdbEnriched
            val newTitle = if (keepEnriched && !existing.cleanTitle.isNullOrBlank()) existing.cleanTitle else cleanTitle.ifEmpty { name }
            val newYear = year.ifEmpty { existing.year }
            val posterUrl = if ((keepEnriched && !existing.posterUrl.isNullOrBlank()) || catName0.isEmpty()) existing.posterUrl else catName0
            existing.copy(
                id = "${pid}_vod_$sid", playlistId = pid, streamId = sid, name = name, cleanTitle = newTitle,
                year = newYear, posterUrl = posterUrl, categoryId = catId, categoryName = od.vodCatNames[catId] ?: "Movies",
                containerExtension = safeExt, directSource = builtUrl,
                tmdbId = if (tmdbId > 0) tmdbId else existing.tmdbId,
                rating = if (keepEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating, addedAt = now,
            )
        }
        return posterUrlToUse
    }

    /** Custom keys (`cust_…`) map to their own file; every other key gets the `sc_` prefix. */
    private fun dbFileForKey(key: String): File {
        // " CUST_Foo " maps to cust_foo.db, while "US" maps to sc_us.db.
        val normalized = key.trim().lowercase(Locale.ROOT)
        if (normalized.startsWith("cust_")) {
            return File(turboDir, "$normalized.db")
        }
        return File(turboDir, "sc_$normalized.db")
    }

    /** Downloads the gzip at [url] and writes its decompressed content to [dest]. */
    private suspend fun downloadAndGunzipToFile(url: String, code: String, dest: File): Boolean = coroutineScope {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .get()
            .build()
        // Network and gzip errors propagate to the caller; false is returned only for an
        // unsuccessful status or a missing body.
        NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return@use false
            GZIPInputStream(BufferedInputStream(body.byteStream(), 262144)).use { input ->
                BufferedOutputStream(FileOutputStream(dest), 262144).use { output -> input.copyTo(output) }
            }
            true
        }
    }

    /**
     * Downloads bytes [start]..[end] of [url] into [file], trying twice. True only when the server
     * answered 206 and the whole range arrived.
     */
    private fun downloadSingleByteRange(url: String, start: Long, end: Long, file: File): Boolean {
        // The range is inclusive at both ends, so bytes=0-1023 must yield exactly 1024 bytes.
        val expected = end - start + 1L
        // Two attempts in total; any failure, including an exception, moves on to the next
        // attempt.
        for (attempt in 0 until 2) {
            val ok = runCatching {
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "TiviMates")
                    .header("Accept-Encoding", "identity")
                    .header("Range", "bytes=$start-$end")
                    .get()
                    .build()
                NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
                    var complete = false
                    // Only 206 counts; a 200 carries the whole resource rather than the range, so
                    // it is treated as a failure.
                    if (response.code == 206) {
                        val body = response.body
                        if (body != null) {
                            BufferedInputStream(body.byteStream(), 262144).use { input ->
                                var written = 0L
                                // FileOutputStream truncates the file, so a retry rewrites the
                                // part from empty instead of appending to a partial write.
                                BufferedOutputStream(FileOutputStream(file), 262144).use { output ->
                                    val buffer = ByteArray(262144)
                                    while (true) {
                                        val read = input.read(buffer)
                                        if (read < 0) break
                                        // A zero-length read writes nothing and the loop continues
                                        // until end of stream.
                                        if (read > 0) {
                                            output.write(buffer, 0, read)
                                            written += read.toLong()
                                        }
                                    }
                                    output.flush()
                                }
                                // A short or overlong body fails the attempt even though the
                                // response succeeded.
                                complete = written == expected
                            }
                        }
                    }
                    complete
                }
            }.getOrDefault(false)
            if (ok) return true
        }
        return false
    }

    /**
     * Categories to show for [playlist] plus the matching filter. A non-empty overlay (never for
     * `CUST_` DBs) replaces the DB's categories and narrows the filter to the overlay's allowed ids.
     */
    private fun effectiveCatsAndFilter(playlist: PlaylistEntity, od: OpenedTurboDb): v53 {
        val filter = od.allowedFilterFor(playlist.allowedPrefixes)
        // The CUST_ prefix is matched case-sensitively against the DB code.
        val overlay = if (!od.code.startsWith("CUST_")) customCategoryOverlays[playlist.id] else null
        if (!overlay.isNullOrEmpty()) {
            val liveIds = HashSet<String>(overlay.size)
            val vodIds = HashSet<String>(overlay.size)
            val seriesIds = HashSet<String>(overlay.size)
            for (row in overlay) {
                when (row.kind) {
                    // Overlay ids are kept only if the base filter already allows them, so an
                    // overlay can narrow visibility but never widen it.
                    MediaKind.LIVE -> if (filter.unrestricted || filter.liveIds.contains(row.categoryId)) {
                        liveIds.add(row.categoryId)
                    }
                    MediaKind.VOD -> if (filter.unrestricted || filter.vodIds.contains(row.categoryId)) {
                        vodIds.add(row.categoryId)
                    }
                    MediaKind.SERIES -> if (filter.unrestricted || filter.seriesIds.contains(row.categoryId)) {
                        seriesIds.add(row.categoryId)
                    }
                }
            }
            // The returned filter is always restricted, so an id absent from the overlay is hidden
            // even when the base filter was unrestricted.
            return v53(overlay, AllowedCatFilter(false, liveIds, vodIds, seriesIds))
        }
        return v53(od.allCategories, filter)
    }

    /**
     * Returns the first positive `builtAt` from the JSON at the given URLs, or 0. Schema version 2
     * documents count as 0.
     */
    private fun fetchRemoteBuiltAt(urls: List<String>): Long {
        for (url in urls) {
            if (url.isBlank()) continue
            val builtAt = runCatching {
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "TiviMates")
                    .get()
                    .build()
                NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use 0L
                    val text = response.body?.string()?.trim() ?: ""
                    // Non-object JSON yields 0; malformed text throws and is turned into 0 by
                    // runCatching.
                    val obj = NetworkClient.json.parseToJsonElement(text) as? JsonObject ?: return@use 0L
                    // A missing or non-integer schemaVersion counts as 3, so only documents
                    // explicitly marked 2 are ignored.
                    val version = (obj["schemaVersion"] as? JsonPrimitive)?.intOrNull ?: 3
                    if (version == 2) return@use 0L
                    (obj["builtAt"] as? JsonPrimitive)?.longOrNull ?: 0L
                }
            }.getOrDefault(0L)
            // Later URLs are tried only when an earlier one was blank, failed, or gave no positive
            // builtAt.
            if (builtAt > 0L) return builtAt
        }
        return 0L
    }

    /**
     * Runs [sql] against [od] and adds every allowed movie row to [out] under its stream id,
     * keeping entries already present.
     */
    private fun collectMovieVariantsFrom(
        od: OpenedTurboDb,
        filter: AllowedCatFilter,
        out: LinkedHashMap<String, VodMovieEntity>,
        playlist: PlaylistEntity,
        resolvedUrl: String,
        user: String?,
        passwd: String?,
        providerSla: String,
        preservedByStreamId: Map<String, VodMovieEntity>,
        sql: String,
        args: Array<String>,
    ) {
        od.db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                // Rows without a stream id or name are skipped; a null category becomes "all".
                val streamId = cursor.getString(0) ?: continue
                val catId = cursor.getString(5) ?: "all"
                // Rows outside the allowed VOD categories are dropped before any entity is built.
                if (!filter.unrestricted && !filter.vodIds.contains(catId)) continue
                val playlistId = playlist.id
                val name = cursor.getString(1) ?: continue
                val cleanTitle = cursor.getString(2) ?: ""
                val year = cursor.getString(3) ?: ""
                val streamIcon = cursor.getString(4) ?: ""
                val ext = cursor.getString(6) ?: "mp4"
                val tmdbId = cursor.getInt(7)
                val ratingTimesTen = cursor.getInt(8)
                // Column 9 becomes the entity's addedAt.
                val added = cursor.getLong(9)
                val uriTemplate = cursor.getString(10) ?: ""
                // The first query or DB to supply a stream id wins; later duplicates are
                // discarded.
                out.putIfAbsent(
                    streamId,
                    cursorToVodEntity(
                        od, playlistId, streamId, name, cleanTitle, year, streamIcon, catId, ext, tmdbId,
                        ratingTimesTen, added, uriTemplate, resolvedUrl, user!!, passwd!!, providerSla,
                        preservedByStreamId[streamId],
                    ),
                )
            }
        }
    }
}
