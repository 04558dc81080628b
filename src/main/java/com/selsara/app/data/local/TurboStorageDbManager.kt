/*
 * Downloads, mounts and queries read-only SQLite index databases stored under filesDir/turbo_dbs,
 * turning their rows into live channel, movie, series, category and EPG entities for a playlist. A
 * single instance comes from getInstance; its init block tries to mount each sc_/cust_ .db file
 * with a valid SQLite header and loads saved category overlays, and getOpenedDb later mounts files
 * on demand by code. Most catalog queries resolve the playlist's code with resolveEffectiveCode,
 * build an AllowedCatFilter from its allowedPrefixes (sometimes narrowed by a per-playlist
 * category overlay), drop rows outside it, and let the cursorTo* builders compose stream URLs and
 * merge in already-loaded entities. downloadAndActivate replaces a database under a per-code Mutex
 * and then bumps revisionFlow so observers can reload. Shared state lives in concurrent maps
 * (openDbs, customCategoryOverlays, downloadLocks) and a synchronized list of retired handles.
 */
package com.selsara.app.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.CustomTurboCategoryItem
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector
import com.selsara.app.data.remote.NetworkClient
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import com.selsara.app.data.local.downloadAndGunzipToFile as rangedDownloadAndGunzipToFile

/**
 * Manages the downloaded turbo index databases and the queries served from them.
 */
class TurboStorageDbManager private constructor(context: Context) {


    /**
     * Created on construction if absent. It holds the sc_<code>.db and cust_<key>.db databases,
     * the <name>.downloading temporaries, and the cat_overlay_<playlistId>.json files that init
     * scans.
     */
    internal val turboDir = File(context.applicationContext.filesDir, "turbo_dbs").apply { mkdirs() }


    // Mounted databases, keyed by their code
    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()

    /**
     * Handles displaced from openDbs by mountDbFile, or dropped by removeCustomDbKey, are appended
     * here rather than closed at the moment they are replaced.
     */
    private val retiredDbs = Collections.synchronizedList(mutableListOf<SQLiteDatabase>())

    /**
     * One Mutex per upper-cased code, created on first use by downloadAndActivate and never
     * removed. Two downloads of the same code therefore run one after the other, while different
     * codes proceed in parallel.
     */
    internal val downloadLocks = ConcurrentHashMap<String, Mutex>()


    // Category rows loaded from the cat_overlay_<id>.json files, keyed by that id
    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()


    /**
     * Starts at 1 and only grows through bumpRevision; observers care that it changed, not what
     * the number is.
     */
    private val _revisionFlow = MutableStateFlow(1L)

    /**
     * Read-only view for observers. A StateFlow emits only when its value changes, and each
     * increment produces a new value.
     */
    val revisionFlow = _revisionFlow.asStateFlow()


    /**
     * One mounted database with everything mountDbFile preloads from it. That means the
     * upper-cased code, built_at and epg_count from the meta table, and the url_dict prefixes
     * indexed by their id. It also holds all category rows in sortOrder/name order and per-kind
     * maps from category id to name, which the cursorTo* builders use as labels.
     */
    class OpenedTurboDb(
        val code: String,
        val db: SQLiteDatabase,
        val builtAt: Long,
        val epgCount: Int = 0,
        val urlDict: Array<String>,
        val allCategories: List<TurboCatRow>,
        val liveCatNames: Map<String, String>,
        val vodCatNames: Map<String, String>,
        val seriesCatNames: Map<String, String>,
    ) {

        // Filters already built, keyed by the normalized prefix list joined with '|'. The cache
        // belongs to this instance, so a remount starts with an empty one; entries are never
        // evicted.
        private val prefixFilterCache = ConcurrentHashMap<String, AllowedCatFilter>()

        // Builds or reuses the category filter for a playlist's raw allowedPrefixes string.
        // Example: "us, UK|all" splits on '|' and ',' into "us", " UK" and "all". These normalize
        // to US, UK and ALL; ALL is dropped, and the filter is cached under "US|UK".
        fun allowedFilterFor(rawAllowedPrefixes: String): AllowedCatFilter {
        // Each piece is trimmed, stripped of surrounding : | - [ ] ( ) characters, trimmed again
        // and upper-cased, so "[FR]-" becomes FR. Blank pieces and ALL are removed, and duplicates
        // are kept once.
        val allowedPrefixes = rawAllowedPrefixes.split('|', ',').map { p ->
                p.trim().trim(':', '|', '-', '[', ']', '(', ')').trim().uppercase()
            }.filter { it.isNotBlank() }.filter { it != "ALL" }.distinct()

            // An empty list, from blank input or only ALL, means no restriction. That result is
            // built fresh on each call and never cached.
            if (allowedPrefixes.isEmpty()) {
                return AllowedCatFilter(true, emptySet(), emptySet(), emptySet())
            }

            // Order matters for the key: "UK|US" and "US|UK" are cached separately even though
            // they select the same rows.
            val key = allowedPrefixes.joinToString("|")
            // A cache miss builds the filter and stores it. Concurrent misses for one key may each
            // build one, and the sets they produce are equal.
            return prefixFilterCache[key] ?: run {
                // When any requested code is in ENGLISH_GROUP_CODES, some VOD and series
                // categories qualify even without a prefix match (see the rule below).
                val hasEnglishGroup = allowedPrefixes.any { it in ENGLISH_GROUP_CODES }

                val liveIds = HashSet<String>(128)
                val vodIds = HashSet<String>(256)
                val seriesIds = HashSet<String>(128)

                // A row is kept when CategoryPrefixFilter matches its name against any requested
                // prefix, or when the English-group rule applies. Its id then goes into the set
                // for its kind.
                for (row in allCategories) {
                    val matchPrefix = CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(row.name, allowedPrefixes)
                    // The English rule never applies to LIVE rows. It also needs an empty stored
                    // prefix and a name that does not match ARABIC_OR_CYRILLIC_RE as a whole.
                    val allowEnglishMatch =
                        hasEnglishGroup && row.kind != MediaKind.LIVE && row.prefix.isEmpty() && !row.name.matches(ARABIC_OR_CYRILLIC_RE)
                    if (!matchPrefix && !allowEnglishMatch) continue

                    when (row.kind) {
                        MediaKind.LIVE -> liveIds.add(row.categoryId)
                        MediaKind.VOD -> vodIds.add(row.categoryId)
                        MediaKind.SERIES -> seriesIds.add(row.categoryId)
                    }
                }

                // unrestricted is false even when every set ends up empty, so queries given such a
                // filter return nothing for that kind.
                AllowedCatFilter(
                    unrestricted = false,
                    liveIds = liveIds,
                    vodIds = vodIds,
                    seriesIds = seriesIds,
                ).also { prefixFilterCache[key] = it }
            }
        }

        // Expands a dictionary-compressed URL of the form ~<index>:<rest> into urlDict[index] +
        // rest; any other input comes back unchanged. Example: with urlDict[12] = "P", "~12:a.jpg"
        // becomes "Pa.jpg".
        fun decodeUrl(raw: String): String {
            if (raw.isEmpty() || raw[0] != '~') return raw
            // Uses the first ':' in the string. It must sit at position 2 to 5, so the index has
            // one to four digits.
            val close = raw.indexOf(':', startIndex = 0)
            if (close <= 1 || close > 5) return raw
            var idx = 0
            // Only ASCII digits are accepted; any other character between '~' and ':' returns the
            // input as is. Four digits cap idx at 9999, so the arithmetic cannot overflow.
            for (ci in 1 until close) {
                val ch = raw[ci]
                if (ch < '0' || ch > '9') return raw
                idx = idx * 10 + (ch - '0')
            }
            // An index past the end of urlDict leaves the input unchanged. Slots that mountDbFile
            // padded with "" expand to the rest alone.
            if (idx < 0 || idx >= urlDict.size) return raw
            return urlDict[idx] + raw.substring(close + 1)
        }
    }


    /**
     * Category ids a playlist may see, one set per kind. When unrestricted is true the sets are
     * empty and ignored, so every caller tests unrestricted before checking membership.
     */
    data class AllowedCatFilter(
        val unrestricted: Boolean,
        val liveIds: Set<String>,
        val vodIds: Set<String>,
        val seriesIds: Set<String>,
    )


    /**
     * One category row, taken either from the categories table of a mounted database or from a
     * custom overlay. itemCount is the stored count, used for totals without scanning the item
     * tables.
     */
    data class TurboCatRow(
        val kind: MediaKind,
        val categoryId: String,
        val name: String,
        val prefix: String,
        val sortOrder: Int,
        val isAdult: Boolean,
        val itemCount: Int,
    )


    init {
        // Mounts the database files found on disk and loads the saved category overlays
        runCatching {
            // listFiles returns null when the directory cannot be read, and the block then ends
            // quietly. Each database and each overlay file is handled in its own runCatching, so
            // one bad file does not stop the scan.
            val files = turboDir.listFiles() ?: return@runCatching
            for (f in files) {
                if (!f.isFile) continue
                val name = f.name
                // Maps file names back to codes, the inverse of dbFileForKey. sc_abc.db gives ABC,
                // while cust_x.db keeps its prefix and gives CUST_X.
                if (name.endsWith(".db") && (name.startsWith("sc_") || name.startsWith("cust_"))) {
                    val code = if (name.startsWith("cust_")) {
                        name.removeSuffix(".db").uppercase()
                    } else {
                        name.removePrefix("sc_").removeSuffix(".db").uppercase()
                    }
                    if (code.isBlank()) continue
                    // Files under 4096 bytes, or without the SQLite header, are skipped rather
                    // than opened.
                    if (!isValidSqliteHeader(f)) continue
                    runCatching { mountDbFile(code, f) }
                    continue
                }
                // Overlay files are named cat_overlay_<playlistId>.json. A name whose middle part
                // is not a number is skipped.
                if (name.startsWith("cat_overlay_") && name.endsWith(".json")) {
                    val oid = name.removePrefix("cat_overlay_").removeSuffix(".json").toLongOrNull() ?: continue
                    runCatching {
                        // Reads the short keys that setCustomCategoryOverlay writes: k kind, id, n
                        // name, p prefix, s sort order, a adult flag, c item count.
                        val arr = JSONArray(f.readText(Charsets.UTF_8))
                        val rows = ArrayList<TurboCatRow>(arr.length())
                        for (i in 0 until arr.length()) {
                            val o = arr.optJSONObject(i) ?: continue
                            val id = o.optString("id").trim()
                            val nm = o.optString("n").trim()
                            // Entries without an id or a name are skipped, the same rule
                            // setCustomCategoryOverlay applies before writing.
                            if (id.isEmpty() || nm.isEmpty()) continue
                            // Any kind other than VOD or SERIES, including a missing one, is read
                            // as LIVE.
                            val kind = when (o.optString("k").uppercase()) {
                                "VOD" -> MediaKind.VOD
                                "SERIES" -> MediaKind.SERIES
                                else -> MediaKind.LIVE
                            }
                            // A missing s falls back to the entry's array index, so an overlay
                            // without sort orders keeps its file order.
                            rows.add(
                                TurboCatRow(
                                    kind = kind,
                                    categoryId = id,
                                    name = nm,
                                    prefix = o.optString("p"),
                                    sortOrder = o.optInt("s", i),
                                    isAdult = o.optInt("a", 0) != 0,
                                    itemCount = o.optInt("c", 0),
                                ),
                            )
                        }
                        // An overlay with no usable rows is not registered, so the database's own
                        // categories stay in effect for that playlist.
                        if (rows.isNotEmpty()) {
                            customCategoryOverlays[oid] = rows
                        }
                    }
                }
            }
        }
    }


    public companion object {
        @Volatile
        private var INSTANCE: TurboStorageDbManager? = null

        public fun getInstance(context: Context): TurboStorageDbManager =
            INSTANCE ?: synchronized(this) {
                // The constructor uses the context only to locate filesDir for turboDir and keeps
                // no reference to it.
                INSTANCE ?: TurboStorageDbManager(context.applicationContext).also { INSTANCE = it }
            }

        /** Number of parallel HTTP Range connections. */
        private const val PARALLEL_RANGE_CONNECTIONS = 8

        /**
         * Country and language codes that allowedFilterFor treats as the English group. Matching
         * is exact against the upper-cased requested codes.
         */
        private val ENGLISH_GROUP_CODES: Set<String> = setOf(
            "US", "USA", "CA", "CAN", "UK", "GB", "AU", "AUS", "NZ", "IE", "EN", "ENG",
        )
        /**
         * A character class covering the Unicode Arabic block U+0600–U+06FF and the Cyrillic block
         * U+0400–U+04FF. It is used with matches, which tests the whole name.
         */
        private val ARABIC_OR_CYRILLIC_RE = Regex("[\\u0600-\\u06FF\\u0400-\\u04FF]")

        // The SQL text each id, keyword or category of a list adds to a query (StorageMapper kinds
        // 1-11): one bound placeholder, or one LIKE condition on it; the values go in as arguments.
        @JvmStatic fun movieIdPlaceholder(streamId: String): String = "?"
        @JvmStatic fun seriesIdFilterText(categoryId: String): String = "?"
        @JvmStatic fun liveEpgIdFilterText(epgId: String): String = "?"
        @JvmStatic fun movieTitleQueryText(categoryId: String): String = "?"
        @JvmStatic fun movieQueryPlaceholder(categoryId: String): String = "?"
        @JvmStatic fun liveIdPlaceholder(streamId: String): String = "?"
        @JvmStatic fun seriesGenreQueryText(keyword: String): String = "genres LIKE ?"
        @JvmStatic fun liveSearchKeywordText(keyword: String): String = "name LIKE ?"
        @JvmStatic fun liveChannelQueryText(categoryId: String): String = "?"
        @JvmStatic fun seriesIdPlaceholder(seriesId: String): String = "?"
        @JvmStatic fun seriesQueryPlaceholder(categoryId: String): String = "?"
    }





    /**
     * Fetches one slice of a split download into partFiles[idx], so idx must be a valid index into
     * partFiles. A slice with start > end is an empty range: the part file is created with zero
     * bytes and counted as success without any request.
     */
    internal fun downloadPartJob(url: String, start: Long, end: Long, partFiles: List<File>, idx: Int): Boolean {
        if (start > end) {
            partFiles[idx].outputStream().use { 
                it.write(ByteArray(0)) 
            }
            return true
        }
        // Example: start 0 and end 1048575 request 1,048,576 bytes. The result is true only if
        // exactly that many arrive with status 206.
        return downloadSingleByteRange(url, start, end, partFiles[idx])
    }


    /**
     * Makes sure the database for code is present and current, downloading it when forced,
     * missing, or older than the remote metadata. It returns the newly mounted database, or the
     * previous one when nothing newer could be installed, or null when neither exists.
     * fetchRemoteBuiltAt blocks the thread this coroutine runs on.
     */
    suspend fun downloadAndActivate(
        code: String,
        candidateDbUrls: List<String>,
        forceRefresh: Boolean,
        candidateMetaUrls: List<String>,
    ): OpenedTurboDb? {
        val key = code.trim().uppercase()
        // A blank code or an empty URL list returns null at once, without looking at a mounted
        // database.
        if (key.isEmpty() || candidateDbUrls.isEmpty()) return null

        // getOrPut on the concurrent map gives every caller of the same key the same Mutex. The
        // whole check-download-mount sequence below runs under it.
        val lock = downloadLocks.getOrPut(key) { Mutex() }
        return lock.withLock {
            // The lower-case code is what the imported download function receives as its third
            // argument.
            val symbol = key.lowercase()
            val targetFile = dbFileForKey(key)
            val existing = getOpenedDb(key)
            // Without forceRefresh, a mounted database is kept unless the metadata reports a
            // strictly newer builtAt. Example: existing 500 with remote 600 triggers a download. A
            // remote value of 500, or 0 (unreachable, schema 2, unparsable), keeps the existing
            // one.
            if (!forceRefresh && existing != null) {
                val remoteBuiltAt = fetchRemoteBuiltAt(candidateMetaUrls)
                if (remoteBuiltAt <= 0L || existing.builtAt >= remoteBuiltAt) {
                    return@withLock existing
                }
            }

            // Downloads go to a sibling file named with .downloading appended. The real database
            // file is replaced only after a download that passes the header check.
            val tmp = File(turboDir, "${targetFile.name}.downloading")
            for (url in candidateDbUrls) {
                if (url.isBlank()) continue
                // Cancellation of the calling coroutine is honored between candidate URLs. The
                // CancellationException leaves through withLock, which releases the Mutex.
                currentCoroutineContext().ensureActive()
                // A false result and a thrown exception both count as failure for this URL, and
                // the loop moves on to the next candidate.
                val ok = runCatching { rangedDownloadAndGunzipToFile(tmp, url, symbol) }.getOrDefault(false)
                // The header check also rejects results under 4096 bytes. The temporary file is
                // deleted before the next URL is tried.
                if (!ok || !isValidSqliteHeader(tmp)) {
                    tmp.delete()
                    continue
                }
                // When renameTo reports failure, the file is copied over the target with overwrite
                // and the temporary is removed.
                if (!tmp.renameTo(targetFile)) {
                    tmp.copyTo(targetFile, overwrite = true)
                    tmp.delete()
                }
                // Mounting registers the new handle in openDbs and moves any earlier handle for
                // the key to retiredDbs. A schema-2 file or a mount failure gives null, and the
                // next URL is tried.
                val opened = runCatching { mountDbFile(key, targetFile) }.getOrNull()
                if (opened != null) {
                    // This method bumps the revision only after a successful mount; returning the
                    // existing database does not bump it.
                    bumpRevision()
                    return@withLock opened
                }
            }
            // Every candidate failed, so the previously mounted database, if any, is returned,
            // even when forceRefresh was requested.
            existing
        }
    }




    /**
     * Per-playlist overlay file, using the same name pattern that init parses back into a playlist
     * id.
     */
    private fun catOverlayFile(playlistId: Long): File = File(turboDir, "cat_overlay_$playlistId.json")


    /**
     * Builds a live channel entity from a live_channels row. Without relPath the URL is livePrefix
     * + streamId + altExt, and the fallback uses altExt2. Example: with prefix L, stream 42 and
     * format ts, streamUrl is L42.ts and fallbackHlsUrl is L42.m3u8.
     */
    private fun cursorToLiveEntity(
        od: OpenedTurboDb,
        pid: Long,
        sid: String,
        num: Int,
        name: String,
        logo: String,
        categoryDbId: String,
        epgId: String,
        catchup: Int,
        relPath: String,
        base: String,
        username: String,
        password: String,
        livePrefix: String,
        altExt: String,
        altExt2: String,
        isFav: Boolean,
        lastWatchedAt: Long,
    ): LiveChannelEntity {
        val builtUrl: String
        val builtKey: String
        val catName: String
        if (relPath.isEmpty()) {
            builtUrl = livePrefix + sid + altExt
            builtKey = livePrefix + sid + altExt2
            // Categories missing from the live name map are labeled General in both branches.
            catName = od.liveCatNames[categoryDbId] ?: "General"
        } else {
            // relPath is a template: {U} and {P} are replaced by the username and password as
            // passed, which every caller in this class URL-encodes. Absolute http(s) results are
            // used as is; anything else becomes base + "/" + the path without leading slashes.
            // Channels built this way get an empty fallbackHlsUrl.
            val raw = relPath.replace("{U}", username).replace("{P}", password)
            val resolved = if (raw.startsWith("http://", ignoreCase = true) ||
                raw.startsWith("https://", ignoreCase = true)
            ) {
                raw
            } else {
                "$base/${raw.trimStart('/')}"
            }
            builtUrl = resolved
            builtKey = ""
            catName = od.liveCatNames[categoryDbId] ?: "General"
        }
        // uid joins playlist id and stream id, e.g. 7_live_42, so the same stream in two playlists
        // gets distinct ids. The logo goes through decodeUrl, and catchup values above zero mark
        // the channel as catch-up capable.
        return LiveChannelEntity(
            uid = "${pid}_live_$sid",
            playlistId = pid,
            streamId = sid,
            num = num,
            name = name,
            logoUrl = od.decodeUrl(logo),
            categoryId = categoryDbId,
            categoryName = catName,
            epgChannelId = epgId,
            streamUrl = builtUrl,
            fallbackHlsUrl = builtKey,
            hasCatchup = catchup > 0,
            catchupDays = catchup,
            isFavorite = isFav,
            lastWatchedAt = lastWatchedAt,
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
        // catName0 holds the decoded poster URL, not a category name. The category label comes
        // from seriesCatNames, with Series as the default.
        val catName0 = od.decodeUrl(composedPosterUrl)
        // Ratings are stored as integers times ten: 75 becomes 7.5, and 0 reads as no rating.
        val rating = ratingTimesTen / 10.0
        // posterUrlToUse holds the whole entity. A new entity keeps tmdbId only when positive and
        // uses the raw name when cleanTitle is empty. The now parameter becomes lastModified, and
        // callers pass the row's lastModified column there.
        val posterUrlToUse = if (existing == null) {
            SeriesEntity(
                uid = "${pid}_series_$sid", playlistId = pid, seriesId = sid, name = name,
                cleanTitle = cleanTitle.ifEmpty { name }, year = year, posterUrl = catName0, categoryId = catId,
                categoryName = od.seriesCatNames[catId] ?: "Series", tmdbId = tmdbId.takeIf { it > 0 }, rating = rating,
                genres = genres, lastModified = now,
            )
        } else {
            // A non-blank enriched title and poster win. A blank decoded poster also keeps the old
            // one, while year and tmdbId change only for non-empty or positive values. For rating,
            // an enriched old 8.1 against row 72 keeps 8.1; without enrichment row 72 gives 7.2,
            // and row 0 keeps the old value.
            val keepEnriched = existing.tmdbEnriched
            val newTitle = if (keepEnriched && !existing.cleanTitle.isNullOrBlank()) existing.cleanTitle else cleanTitle.ifEmpty { name }
            val newYear = year.ifEmpty { existing.year }
            val newPoster = if ((keepEnriched && !existing.posterUrl.isNullOrBlank()) || catName0.isEmpty()) existing.posterUrl else catName0
            existing.copy(
                uid = "${pid}_series_$sid", playlistId = pid, seriesId = sid, name = name,
                cleanTitle = newTitle, year = newYear, posterUrl = newPoster, categoryId = catId,
                categoryName = od.seriesCatNames[catId] ?: "Series", tmdbId = if (tmdbId > 0) tmdbId else existing.tmdbId,
                rating = if (keepEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating,
                genres = if (existing.genres.isBlank()) genres else existing.genres, lastModified = now,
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
        // A missing container extension defaults to mp4, for both the URL and containerExtension.
        val safeExt = ext.ifEmpty { "mp4" }
        val builtUrl: String
        // Without a template the URL is providerSla + streamId + "." + ext; the query methods pass
        // their <server>/movie/<user>/<pass>/ prefix there. With prefix M, stream 42 and ext mkv
        // this gives M42.mkv. Templates are handled like live relPath: {U}/{P} substituted,
        // absolute URLs kept, others appended to resolvedUrl.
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
        // catName0 is the decoded poster URL; category labels default to Movies.
        val catName0 = od.decodeUrl(streamIcon)
        val rating = ratingTimesTen / 10.0
        // The now parameter becomes addedAt, and callers pass the row's addedAt column. The stream
        // URL and extension are always recomputed from the row, even for a preserved entity.
        val posterUrlToUse = if (existing == null) {
            VodMovieEntity(
                uid = "${pid}_vod_$sid", playlistId = pid, streamId = sid, name = name,
                cleanTitle = cleanTitle.ifEmpty { name }, year = year, posterUrl = catName0,
                categoryId = catId, categoryName = od.vodCatNames[catId] ?: "Movies", containerExtension = safeExt,
                streamUrl = builtUrl, tmdbId = tmdbId.takeIf { it > 0 }, rating = rating, addedAt = now,
            )
        } else {
            // Same merge rules as the series builder, except genres, which copy leaves as they
            // were.
            val keepEnriched = existing.tmdbEnriched
            val newTitle = if (keepEnriched && !existing.cleanTitle.isNullOrBlank()) existing.cleanTitle else cleanTitle.ifEmpty { name }
            val newYear = year.ifEmpty { existing.year }
            val posterUrl = if ((keepEnriched && !existing.posterUrl.isNullOrBlank()) || catName0.isEmpty()) existing.posterUrl else catName0
            existing.copy(
                uid = "${pid}_vod_$sid", playlistId = pid, streamId = sid, name = name, cleanTitle = newTitle,
                year = newYear, posterUrl = posterUrl, categoryId = catId, categoryName = od.vodCatNames[catId] ?: "Movies",
                containerExtension = safeExt, streamUrl = builtUrl,
                tmdbId = if (tmdbId > 0) tmdbId else existing.tmdbId,
                rating = if (keepEnriched && existing.rating > 0.0) existing.rating else if (rating > 0.0) rating else existing.rating, addedAt = now,
            )
        }
        return posterUrlToUse
    }


    /** Custom keys (`cust_…`) map to their own file; every other key gets the `sc_` prefix. */
    private fun dbFileForKey(key: String): File {
        // Lower-casing with Locale.ROOT keeps file names stable across device locales, and any
        // case of a key maps to the same file.
        val normalized = key.trim().lowercase(Locale.ROOT)
        if (normalized.startsWith("cust_")) {
            return File(turboDir, "$normalized.db")
        }
        return File(turboDir, "sc_$normalized.db")
    }


    /** Downloads the gzip at [url] and writes its decompressed content to [dest]. */
    private suspend fun downloadAndGunzipToFile(url: String, code: String, dest: File): Boolean = coroutineScope {
        // Returns false only for a non-2xx status or a missing body. Connection errors and
        // failures while reading or decompressing are thrown to the caller. execute blocks the
        // current thread; coroutineScope does not move the work to another dispatcher.
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .get()
            .build()
        NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
            val body = response.body
            if (!response.isSuccessful || body == null) return@use false
            // Both streams use 262144-byte (256 KiB) buffers. dest is overwritten, and after an
            // exception it may hold a partial file.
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
        // Range ends are inclusive, so bytes=100-199 must deliver 100 bytes.
        val expected = end - start + 1L
        // A failed attempt, whether it threw or came up short, is retried once. Each attempt
        // reopens file with FileOutputStream, which truncates what the earlier attempt wrote.
        for (attempt in 0 until 2) {
            val ok = runCatching {
                // Accept-Encoding identity asks for the raw bytes, so the counted length can be
                // compared with the requested range size instead of a compressed length.
                val request = Request.Builder()
                    .url(url)
                    .header("User-Agent", "TiviMates")
                    .header("Accept-Encoding", "identity")
                    .header("Range", "bytes=$start-$end")
                    .get()
                    .build()
                NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
                    var complete = false
                    // A 200 reply carrying the full resource counts as failure here, as does a
                    // null body.
                    if (response.code == 206) {
                        val body = response.body
                        if (body != null) {
                            BufferedInputStream(body.byteStream(), 262144).use { input ->
                                var written = 0L
                                BufferedOutputStream(FileOutputStream(file), 262144).use { output ->
                                    val buffer = ByteArray(262144)
                                    while (true) {
                                        val read = input.read(buffer)
                                        if (read < 0) break
                                        if (read > 0) {
                                            output.write(buffer, 0, read)
                                            written += read.toLong()
                                        }
                                    }
                                    output.flush()
                                }
                                // Receiving more or fewer bytes than expected both fail the
                                // attempt; the written file is left in place either way.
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
    private fun effectiveCatsAndFilter(playlist: PlaylistEntity, od: OpenedTurboDb): Pair<List<TurboCatRow>, AllowedCatFilter> {
        // The prefix filter is computed first and the overlay ids are intersected with it, so an
        // overlay cannot widen what allowedPrefixes permits. Example: with filter vodIds {1,2} and
        // overlay VOD rows 2 and 3, only 2 remains.
        val filter = od.allowedFilterFor(playlist.allowedPrefixes)
        val overlay = if (!od.code.startsWith("CUST_")) customCategoryOverlays[playlist.id] else null
        if (!overlay.isNullOrEmpty()) {
            val liveIds = HashSet<String>(overlay.size)
            val vodIds = HashSet<String>(overlay.size)
            val seriesIds = HashSet<String>(overlay.size)
            for (row in overlay) {
                when (row.kind) {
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
            // Once an overlay is used the returned filter is never unrestricted. If the prefix
            // filter was unrestricted, exactly the overlay's ids are allowed.
            return Pair(overlay, AllowedCatFilter(false, liveIds, vodIds, seriesIds))
        }
        return Pair(od.allCategories, filter)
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
                // Uses the API client rather than the bulk download client. An exception, a bad
                // status or a non-object JSON gives 0 for that URL, and the next one is tried.
                NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use 0L
                    val text = response.body?.string()?.trim() ?: ""
                    val obj = NetworkClient.json.parseToJsonElement(text) as? JsonObject ?: return@use 0L
                    // A missing or non-integer schemaVersion counts as 3, so only an explicit 2 is
                    // refused.
                    val version = (obj["schemaVersion"] as? JsonPrimitive)?.intOrNull ?: 3
                    if (version == 2) return@use 0L
                    (obj["builtAt"] as? JsonPrimitive)?.longOrNull ?: 0L
                }
            }.getOrDefault(0L)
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
        // sql must select these columns in this order: streamId, name, cleanTitle, year, poster,
        // categoryId, ext, tmdbId, rating10, addedAt, relPath.
        od.db.rawQuery(sql, args).use { cursor ->
            while (cursor.moveToNext()) {
                val streamId = cursor.getString(0) ?: continue
                // A null category becomes "all", which passes a restricted filter only if some
                // allowed category really has that id.
                val catId = cursor.getString(5) ?: "all"
                if (!filter.unrestricted && !filter.vodIds.contains(catId)) continue
                val playlistId = playlist.id
                val name = cursor.getString(1) ?: continue
                val cleanTitle = cursor.getString(2) ?: ""
                val year = cursor.getString(3) ?: ""
                val streamIcon = cursor.getString(4) ?: ""
                val ext = cursor.getString(6) ?: "mp4"
                val tmdbId = cursor.getInt(7)
                val ratingTimesTen = cursor.getInt(8)
                val added = cursor.getLong(9)
                val uriTemplate = cursor.getString(10) ?: ""
                // user and passwd must be non-null here, because the !! operator throws
                // NullPointerException otherwise. Rows with a null name were already skipped
                // above.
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


    /**
     * Drops the overlay both in memory and on disk; ids of zero or below are ignored, and a
     * missing file is not an error.
     */
    fun clearCustomCategoryOverlay(playlistId: Long) {
        if (playlistId <= 0L) return
        customCategoryOverlays.remove(playlistId)
        runCatching { catOverlayFile(playlistId).delete() }
    }


    /** True when the file is large enough and starts with the SQLite magic header. */
    internal fun isValidSqliteHeader(file: File): Boolean {
        // Anything under 4096 bytes is rejected before the file is opened.
        if (!file.isFile || file.length() < 4096L) return false
        return runCatching {
            FileInputStream(file).use { stream ->
                val header = ByteArray(16)
                // Compares the first 16 bytes with the standard SQLite magic string, which ends in
                // a NUL byte. A short read also fails.
                if (stream.read(header) == 16) String(header) == "SQLite format 3\u0000" else false
            }
        }.getOrDefault(false)
    }


    /**
     * Opens file read-only and registers it under the upper-cased code, replacing any earlier
     * handle for that code. Exceptions from opening the file or reading the meta and categories
     * tables propagate, and every caller in this class wraps the call in runCatching. For a
     * schema_version of 2 the handle is closed and null is returned.
     */
    @Throws(IOException::class)
    internal fun mountDbFile(code: String, file: File): OpenedTurboDb? {
        val key = code.trim().uppercase()
        val liveDb = SQLiteDatabase.openDatabase(
            file.absolutePath,
            null,
            SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS
        )
        runCatching {
            liveDb.rawQuery("PRAGMA temp_store = MEMORY", null).use { it.moveToFirst() }
            liveDb.rawQuery("PRAGMA mmap_size = 67108864", null).use { it.moveToFirst() }
            liveDb.rawQuery("PRAGMA cache_size = -16384", null).use { it.moveToFirst() }
        }
        var schemaVer  = 0
        var epgCount   = 0
        var builtAt    = 0L
        // The meta table holds key/value text pairs. Unknown keys are ignored and unparsable
        // values read as 0, but a missing meta table throws and fails the mount.
        liveDb.rawQuery("SELECT k, v FROM meta", null).use { c ->
            while (c.moveToNext()) when (c.getString(0) ?: continue) {
                "schema_version" -> schemaVer = c.getString(1).toIntOrNull() ?: 0
                "epg_count"      -> epgCount  = c.getString(1).toIntOrNull() ?: 0
                "built_at"       -> builtAt   = c.getString(1).toLongOrNull() ?: 0L
            }
        }
        // Schema version 2 databases are refused, just as fetchRemoteBuiltAt treats remote
        // version-2 metadata as absent.
        if (schemaVer == 2) { liveDb.close(); return null }
        val dictList = ArrayList<String>(128)
        // A missing or broken url_dict leaves the dictionary partially filled.
        runCatching {
            liveDb.rawQuery("SELECT id, prefix FROM url_dict ORDER BY id ASC", null).use { c ->
                while (c.moveToNext()) {
                    val id = c.getInt(0); val p = c.getString(1) ?: ""
                    // Ids may have gaps, so the list is padded with "" up to each id to keep
                    // urlDict[id] aligned with the table. Example: ids 0 and 3 give [p0, "", "",
                    // p3].
                    while (dictList.size <= id) dictList.add("")
                    dictList[id] = p
                }
            }
        }
        val cats     = ArrayList<TurboCatRow>(1500)
        val liveName = HashMap<String, String>(512)
        val vodName  = HashMap<String, String>(512)
        val serName  = HashMap<String, String>(256)
        // Category rows are loaded in sortOrder, then name order, and every list built from
        // allCategories keeps this order.
        liveDb.rawQuery(
            "SELECT kind, categoryId, name, prefix, sortOrder, isAdult, itemCount " +
            "FROM categories ORDER BY sortOrder ASC, name ASC", null
        ).use { c ->
            while (c.moveToNext()) {
                val kind = when (c.getString(0) ?: "LIVE") {
                    "VOD"    -> MediaKind.VOD
                    "SERIES" -> MediaKind.SERIES
                    else     -> MediaKind.LIVE
                }
                // Rows with a null id or name are skipped. A null or unknown kind is read as LIVE.
                val cid  = c.getString(1) ?: continue
                val name = c.getString(2) ?: continue
                val prefix = c.getString(3) ?: ""
                val sort = c.getInt(4)
                val adult = c.getInt(5) != 0
                val itemCount = c.getInt(6)
                cats.add(TurboCatRow(kind, cid, name, prefix, sort, adult, itemCount))
                // For a duplicate id within one kind, the label maps keep the last name read,
                // while both rows stay in allCategories.
                when (kind) {
                    MediaKind.LIVE   -> liveName[cid] = name
                    MediaKind.VOD    -> vodName[cid]  = name
                    MediaKind.SERIES -> serName[cid]  = name
                }
            }
        }
        val db = OpenedTurboDb(key, liveDb, builtAt, epgCount, dictList.toTypedArray(), cats, liveName, vodName, serName)
        // Replacing the map entry makes later getOpenedDb calls see the new file at once. The old
        // handle, if it is a different one, goes to retiredDbs instead of being closed here.
        val prev = openDbs.put(key, db)
        if (prev != null && prev.db !== liveDb) retiredDbs.add(prev.db)
        return db
    }


    /**
     * Lists the categories visible to a playlist, using the overlay when one applies, with
     * isHidden set from hiddenCategoryKeys. Keys there take the form LIVE_CATEGORY_<id>,
     * VOD_CATEGORY_<id> or SERIES_CATEGORY_<id>.
     */
    fun buildMediaCategoriesForPlaylist(
        playlist: PlaylistEntity,
        hiddenCategoryKeys: Set<String>
    ): List<MediaCategoryEntity> {
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val (catRows, filter) = effectiveCatsAndFilter(playlist, db)
        return catRows
            .filter { row ->
                if (filter.unrestricted) true
                else when (row.kind) {
                    MediaKind.LIVE   -> filter.liveIds.contains(row.categoryId)
                    MediaKind.VOD    -> filter.vodIds.contains(row.categoryId)
                    MediaKind.SERIES -> filter.seriesIds.contains(row.categoryId)
                }
            }
            .map { row ->
                val ct = when (row.kind) {
                    MediaKind.LIVE   -> "LIVE_CATEGORY_"   + row.categoryId
                    MediaKind.VOD    -> "VOD_CATEGORY_"    + row.categoryId
                    MediaKind.SERIES -> "SERIES_CATEGORY_" + row.categoryId
                }
                // uid combines playlist id, kind and category id, e.g. 7_VOD_12.
                MediaCategoryEntity(
                    uid         = "${playlist.id}_${row.kind.name}_${row.categoryId}",
                    playlistId  = playlist.id,
                    categoryId  = row.categoryId,
                    name        = row.name,
                    kind        = row.kind,
                    sortOrder   = row.sortOrder,
                    isHidden    = hiddenCategoryKeys.contains(ct),
                    isAdult     = row.isAdult,
                    itemCount   = row.itemCount
                )
            }
    }


    // ── Revision signal ───────────────────────────────────────────────────────
    fun bumpRevision() { _revisionFlow.value = _revisionFlow.value + 1L }


    /**
     * Runs sql and adds each series row from an allowed category to merged under its series id,
     * keeping earlier entries. The entity is built through the given manager instance. sql must
     * select seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres and
     * lastModified, in that order.
     */
    private fun findSeriesVariantsCollectFrom(
        db: OpenedTurboDb,
        filter: AllowedCatFilter,
        merged: LinkedHashMap<String, SeriesEntity>,
        manag: TurboStorageDbManager,
        entity: PlaylistEntity,
        exists: Map<String, SeriesEntity>,
        sql: String,
        params: Array<String>
    ) {
        db.db.rawQuery(sql, params).use { c ->
            while (c.moveToNext()) {
                val sid = c.getString(0) ?: continue
                val catId = c.getString(5) ?: "all"
                if (!filter.unrestricted && !filter.seriesIds.contains(catId)) continue
                val name = c.getString(1) ?: continue
                merged.putIfAbsent(
                    sid,
                    manag.cursorToSeriesEntity(
                        db, entity.id, sid,
                        name,
                        c.getString(2) ?: "",
                        c.getString(3) ?: "",
                        c.getString(4) ?: "",
                        catId, c.getInt(6), c.getInt(7),
                        c.getString(8) ?: "", c.getLong(9), exists[sid]
                    )
                )
            }
        }
    }





    /**
     * Finds other versions of one movie through four lookups. They match the clean title as given,
     * the title fastCleanTitleAndYear derives from rawName, the TMDB id, or a name LIKE pattern.
     * Results are then narrowed to the same TMDB id or the same canonicalDedupeKey. Names ending
     * in .hevc come first, then the rest in alphabetical order.
     */
    fun findMovieVariants(
        playlist: PlaylistEntity,
        cleanTitle: String,
        tmdbId: Int,
        rawName: String,
        preservedByStreamId: Map<String, VodMovieEntity>,
    ): List<VodMovieEntity> {
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = db.allowedFilterFor(playlist.allowedPrefixes)
        // baseUrl is the <server>/movie/<user>/<pass>/ prefix used for rows without relPath.
        // Username and password are URL-encoded so special characters cannot break the path.
        val baseUrl = playlist.serverUrl.trimEnd('/').let { base ->
            val encodedUser = Uri.encode(playlist.username)
            val encodedPass = Uri.encode(playlist.password)
            "$base/movie/$encodedUser/$encodedPass/"
        }
        val serverBase   = playlist.serverUrl.trimEnd('/')
        val encodedUser  = Uri.encode(playlist.username)
        val encodedPass  = Uri.encode(playlist.password)
        // Insertion order records which query found a movie first, and putIfAbsent keeps that
        // first entity when a later query returns the same stream id.
        val seen         = LinkedHashMap<String, VodMovieEntity>(12)
        val cols         = "streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath"

        // Runs one lookup query and keeps the first entity per stream id from allowed categories.
        fun collectFrom(sql: String, args: Array<String>) {
            db.db.rawQuery(sql, args).use { c ->
                while (c.moveToNext()) {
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

        // Exact, case-insensitive title match, capped at 40 rows like the other exact lookups.
        if (cleanTitle.isNotBlank()) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE cleanTitle = ? COLLATE NOCASE LIMIT 40",
                arrayOf(cleanTitle),
            )
        }
        val fastTitle = LanguageVariantDetector.fastCleanTitleAndYear(rawName).first
        // The derived title is queried only when it differs from cleanTitle ignoring case, which
        // avoids repeating the first query.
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
        // Patterns shorter than five characters are skipped, so very short titles do not trigger a
        // broad name scan; this query may return up to 60 rows.
        if (likePattern.length >= 5) {
            collectFrom(
                "SELECT $cols FROM vod_movies WHERE name LIKE ? LIMIT 60",
                arrayOf(likePattern),
            )
        }

        // A row survives only if its TMDB id equals a positive tmdbId or its canonical key equals
        // the target key. An empty target key disables the second test.
        val targetDedupeKey = LanguageVariantDetector.canonicalDedupeKey(cleanTitle, rawName)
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

        // Variants are queried in list order, so a stream found by an earlier variant keeps its
        // first entity. Blank variants are skipped, and each query returns at most 16 rows.
        for (v in titleVariants) {
            if (v.isBlank()) continue
            db.db.rawQuery(sqlSrc, arrayOf(v)).use { c ->
                while (c.moveToNext()) {
                    // Column 11, isAdult, is selected only here and in the series version. Adult
                    // rows are dropped before the category check.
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
     * Series counterpart of findProfileMoviesByCleanVariants: an exact case-insensitive title
     * match per variant, up to 16 rows each. It skips adult rows and excluded categories and keeps
     * the first entity per series id.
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
                    // isAdult is column 10 here, since series rows have no ext or relPath columns.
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


    /**
     * Series counterpart of findMovieVariants, with the same four lookups, the same narrowing and
     * the same ordering, run against tv_series.
     */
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
        val cols   = "seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified"

        // Runs one lookup query and keeps the first entity per series id from allowed categories.
        fun collectFrom(sql: String, args: Array<String>) {
            db.db.rawQuery(sql, args).use { c ->
                while (c.moveToNext()) {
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
        // Returns each allowed category of the requested kind with its stored itemCount, in
        // category order; no item rows are counted.
        val db     = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val (cats, filter) = effectiveCatsAndFilter(playlist, db)
        return cats
            .filter { cat ->
                if (cat.kind != kind) return@filter false
                if (filter.unrestricted) return@filter true
                when (kind) {
                    MediaKind.LIVE   -> cat.categoryId in filter.liveIds
                    MediaKind.VOD    -> cat.categoryId in filter.vodIds
                    MediaKind.SERIES -> cat.categoryId in filter.seriesIds
                }
            }
            .map { CategoryCountTuple(it.categoryId, it.itemCount) }
    }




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
        // EPG ids are trimmed, lower-cased and de-duplicated, and the query compares against
        // LOWER(epgId), so matching ignores case.
        val wanted = epgIds.map { it.trim().lowercase() }.filter { it.isNotEmpty() }.distinct()
        if (wanted.isEmpty()) return emptyList()
        val opened = getOpenedDb(resolveEffectiveCode(playlist)) ?: return emptyList()
        val filter = opened.allowedFilterFor(playlist.allowedPrefixes)
        val base = playlist.serverUrl.trimEnd('/')
        val username = Uri.encode(playlist.username)
        val password = Uri.encode(playlist.password)
        // A blank streamFormat defaults to ts. The preferred extension is .<format>; the fallback
        // is .ts for m3u8 and .m3u8 otherwise.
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
                // Each chunk returns at most 80 rows, so when ids have many channels some matches
                // can be cut. Rows come back in no specified order.
                append(") LIMIT 80")
            }
            opened.db.rawQuery(sql, chunk.toTypedArray()).use { cursor ->
                while (cursor.moveToNext()) {
                    val catId = cursor.getString(4) ?: "all"
                    // Channels in categories the playlist may not see are dropped, and a null
                    // category reads as "all".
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
     * Builds a candidate pool of movies for recommendations in two steps. First come up to 120
     * rows from each of at most 12 allowed VOD categories whose name contains a keyword. Then come
     * the 550 best-rated allowed rows among rowid up to 5000. That gives at most 12 × 120 + 550 =
     * 1990 entities, each stream once.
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
        // Keyword matching uses db.allCategories and the prefix filter directly, without the
        // playlist's category overlay. It is a lower-cased substring test, and categories are
        // taken in category order.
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
        val seen = LinkedHashMap<String, VodMovieEntity>(700)
        // Step 1 — categories whose names matched one of the keywords. Capped at
        // 12 categories x 120 rows.
        for (catId in matchedCategoryIds) {
            db.db.rawQuery(
                "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath " +
                    "FROM vod_movies WHERE categoryId = ? ORDER BY rowid ASC LIMIT 120",
                arrayOf(catId),
            ).use { cursor ->
                while (cursor.moveToNext()) {
                    // Step-one rows skip the per-row category check because their categories were
                    // already filtered when chosen.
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
                // Step-two rows are checked one by one, since this query spans all categories.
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
     * Series counterpart of getForYouMoviePool. It takes up to 12 keyword-matched series
     * categories × 120 rows, then the 550 best-rated allowed rows among rowid up to 4000, keeping
     * the first entity per series id.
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


    // Returns the cached open database for the server code, mounting its file when needed.
    fun getOpenedDb(serverCode: String): OpenedTurboDb? {
        val code = serverCode.trim().uppercase(Locale.ROOT)
        if (code.isEmpty()) return null
        
        // A cached handle is used only while it is open; a closed one falls through to remounting
        // from the file.
        openDbs[code]?.let { if (it.db.isOpen) return it }
        
        val file = dbFileForKey(code)
        // Mounting from disk happens on demand, so any query can be the first to open a database.
        // A failure or a schema-2 file gives null.
        if (file.isFile && isValidSqliteHeader(file)) {
            return runCatching { mountDbFile(code, file) }.getOrNull()
        }
        return null
    }


    /**
     * Reports whether code has a usable database. When only the file exists, it mounts it as a
     * side effect.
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


    /**
     * Loads live channels by stream id, building URLs like the other live queries. Unlike the
     * search paths, these lookups by id do not consult the allowed-category filter. Duplicate ids
     * are queried once, and rows come back in no specified order.
     */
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
        val streamFmt = playlist.streamFormat.ifBlank { "ts" }.lowercase(Locale.ROOT)
        
        val livePrefix = "$host/live/$u/$p/"
        val streamExt = ".$streamFmt"
        val altExt = if (streamFmt == "m3u8") ".ts" else ".m3u8"

        val results = ArrayList<LiveChannelEntity>(streamIds.size)
        // Distinct ids are bound in chunks of 200 placeholders per query.
        streamIds.distinct().chunked(200).forEach { chunk ->
            val ph = chunk.joinToString(",") { "?" }
            val sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE streamId IN ($ph)"
            val args = chunk.toTypedArray()
            
            db.db.rawQuery(sql, args).use { cursor ->
                while (cursor.moveToNext()) {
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


    /**
     * Movie counterpart of getLiveChannelsByStreamIds: distinct ids in chunks of 200, URLs from
     * the playlist's movie prefix, and preserved entities merged by stream id. There is no
     * allowed-category check.
     */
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


    /**
     * Series counterpart: distinct ids in chunks of 200 and preserved entities merged by series
     * id, with no allowed-category check.
     */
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
        // Uses stored itemCount values, so the totals follow the overlay and filter without
        // scanning item tables. Example: allowed VOD categories with counts 120 and 30 give vod =
        // 150.
        val db = getOpenedDb(resolveEffectiveCode(playlist)) ?: return Triple(0, 0, 0)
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


    /**
     * True when the playlist resolves to a non-empty code with a usable database; this may mount
     * the file.
     */
    fun hasActiveDbForPlaylist(entity: PlaylistEntity): Boolean {
        val code = resolveEffectiveCode(entity)
        return code.isNotEmpty() && hasActiveDb(code)
    }


    /**
     * Only a non-empty overlay registered under a positive id counts.
     */
    fun hasCustomCategoryOverlay(playlistId: Long): Boolean {
        return playlistId > 0L && customCategoryOverlays[playlistId]?.isNotEmpty() == true
    }


    /**
     * Returns up to 120 programs of one channel that overlap the window, ordered by start, with
     * the channel id matched ignoring case. Overlap means ending after windowStart and starting
     * before windowEnd. For a 1000–2000 window, 900–1100 is included and 2000–2100 is not. The
     * database is chosen by serverCode as given.
     */
    fun queryEpgForChannel(playlistId: Long, serverCode: String, epgChannelId: String, windowStart: Long, windowEnd: Long): List<EpgProgramEntity> {
        if (epgChannelId.isBlank()) return emptyList()
        val db = getOpenedDb(serverCode) ?: return emptyList()
        
        val results = ArrayList<EpgProgramEntity>(24)
        db.db.rawQuery(
            "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE channelEpgId = ? COLLATE NOCASE AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec ASC LIMIT 120",
            arrayOf(epgChannelId, windowStart.toString(), windowEnd.toString())
        ).use { c ->
            while (c.moveToNext()) {
                // Rows with a null channel id or title are skipped by the continue inside the
                // constructor arguments.
                results.add(
                    EpgProgramEntity(
                        id = c.getLong(0),
                        playlistId = playlistId,
                        channelEpgId = c.getString(1) ?: continue,
                        startEpochSec = c.getLong(2),
                        endEpochSec = c.getLong(3),
                        title = c.getString(4) ?: continue,
                        description = c.getString(5) ?: ""
                    )
                )
            }
        }
        return results
    }


    /**
     * Same overlap query as queryEpgForChannel, run once per distinct non-blank channel id with at
     * most 24 programs each. Results are grouped by channel, in the iteration order of epgIds.
     */
    fun queryEpgForChannelIds(playlistId: Long, serverCode: String, epgIds: Collection<String>, windowStart: Long, windowEnd: Long): List<EpgProgramEntity> {
        if (epgIds.isEmpty()) return emptyList()
        val db = getOpenedDb(serverCode) ?: return emptyList()
        
        val results = ArrayList<EpgProgramEntity>(epgIds.size * 3)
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
                            channelEpgId = c.getString(1) ?: continue,
                            startEpochSec = c.getLong(2),
                            endEpochSec = c.getLong(3),
                            title = c.getString(4) ?: continue,
                            description = c.getString(5) ?: ""
                        )
                    )
                }
            }
        }
        return results
    }


    /**
     * Returns all programs overlapping the window across channels, in rowid order, up to limit.
     * The list's initial capacity is capped at 4096, while limit itself goes to SQL unchanged.
     */
    fun queryEpgWindow(playlistId: Long, serverCode: String, windowStart: Long, windowEnd: Long, limit: Int): List<EpgProgramEntity> {
        val db = getOpenedDb(serverCode) ?: return emptyList()
        val results = ArrayList<EpgProgramEntity>(limit.coerceAtMost(4096))
        db.db.rawQuery(
            "SELECT rowid, channelEpgId, startEpochSec, endEpochSec, title, description FROM epg_programs WHERE endEpochSec > ? AND startEpochSec < ? ORDER BY rowid ASC LIMIT ?",
            arrayOf(windowStart.toString(), windowEnd.toString(), limit.toString())
        ).use { c ->
            while (c.moveToNext()) {
                results.add(
                    EpgProgramEntity(
                        id = c.getLong(0),
                        playlistId = playlistId,
                        channelEpgId = c.getString(1) ?: continue,
                        startEpochSec = c.getLong(2),
                        endEpochSec = c.getLong(3),
                        title = c.getString(4) ?: continue,
                        description = c.getString(5) ?: ""
                    )
                )
            }
        }
        return results
    }




    /**
     * Consulta los canales en vivo de la playlist, filtrados por categoría permitida y por texto.
     */
    fun queryLiveChannels(entity: PlaylistEntity, categoryId: String, query: String, limit: Int, favStreamIds: Set<String>, recentByStreamId: Map<String, Long>): List<LiveChannelEntity> {
        val opened = getOpenedDb(resolveEffectiveCode(entity)) ?: return emptyList()
        
        // The filter comes from effectiveCatsAndFilter, so an overlay narrows the channels.
        // allowedCategoryNames holds live category ids.
        val filter = effectiveCatsAndFilter(entity, opened).second as AllowedCatFilter
        val allowedCategoryNames = filter.liveIds

        val safeServerUrl = entity.serverUrl.trimEnd('/')
        val encU = Uri.encode(entity.username)
        val encP = Uri.encode(entity.password)
        
        val fmt = entity.streamFormat.ifBlank { "ts" }.lowercase()
        val liveBase = "$safeServerUrl/live/$encU/$encP/"
        val fallbackTs = ".${fmt}"
        val fallbackM3u8 = if (fmt == "m3u8") ".ts" else ".m3u8"
        
        val cleanQuery = query.trim()

        // Filtrado por categoría individual o por las categorías permitidas
        val sql: String
        val sqlArgs: Array<String>
        // A specific category other than ALL is queried directly, after checking that the filter
        // allows it; rows come in rowid order.
        if (categoryId != "ALL" && categoryId.isNotBlank()) {
            if (!filter.unrestricted && categoryId !in allowedCategoryNames) {
                return emptyList()
            }
            if (cleanQuery.isEmpty()) {
                sqlArgs = arrayOf(categoryId, limit.toString())
                sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId = ? ORDER BY rowid ASC LIMIT ?"
            } else {
                sqlArgs = arrayOf(categoryId, "%$cleanQuery%", limit.toString())
                sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId = ? AND name LIKE ? ORDER BY rowid ASC LIMIT ?"
            }
        } else {
            // A restricted filter with no live categories returns nothing at once.
            if (!filter.unrestricted && allowedCategoryNames.isEmpty()) return emptyList()

            // Sin restricción o con más de 450 categorías permitidas se consulta toda la tabla
            // y las categorías se filtran en memoria.
            val useAllQuery = filter.unrestricted || allowedCategoryNames.size > 450
            // Up to 450 allowed ids are bound in an IN list, ordered by channel number and then
            // rowid.
            if (!useAllQuery) {
                val allowedList = allowedCategoryNames.toList()
                val inClause = allowedList.joinToString(",") { "?" }

                if (cleanQuery.isEmpty()) {
                    sqlArgs = (allowedList + limit.toString()).toTypedArray()
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId IN ($inClause) ORDER BY num ASC, rowid ASC LIMIT ?"
                } else {
                    sqlArgs = (allowedList + "%$cleanQuery%" + limit.toString()).toTypedArray()
                    sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY num ASC, rowid ASC LIMIT ?"
                }
            } else {
                // Over 450 allowed ids, the whole table is scanned with a larger cap of limit × 6,
                // up to 20,000, because rows outside the filter are dropped afterwards. Example:
                // limit 200 reads at most 1200 rows to fill 200 results.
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

        // This is initial capacity only; results still stop at limit.
        val results = ArrayList<LiveChannelEntity>(if (limit <= 512) limit else 512)
        val cursor = opened.db.rawQuery(sql, sqlArgs)
        cursor.use {
            // Rows are filtered again here on every path, which narrows the whole-table queries to
            // allowed categories.
            while (it.moveToNext() && results.size < limit) {
                val catId = it.getString(4) ?: "all"
                if (!filter.unrestricted && !allowedCategoryNames.contains(catId)) {
                    continue
                }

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
        
        // Results are reordered only for a text search with favorites present: favorites first,
        // then by name. Otherwise the SQL order stands.
        if (cleanQuery.isNotEmpty() && favStreamIds.isNotEmpty()) {
            results.sortWith(compareByDescending<LiveChannelEntity> { it.isFavorite }.thenBy { it.name })
        }
        
        return results
    }
    

    /**
     * Lists movies by category or RECENTLY_ADDED, with optional name search. It reads up to three
     * times limit rows, at most 3600, and LanguageVariantDetector.deduplicateMovies then cuts them
     * to limit. limit must not exceed 3600, because coerceIn needs its lower bound at or below its
     * upper one.
     */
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
        lateinit var sqlArgs: Array<String>
        val multiplier = 3
        // Example: limit 100 gives 300, while limit 1000 gives 3000. At exactly 1200 the product
        // hits the 3600 cap.
        val lookAheadLimit = (limit * multiplier).coerceIn(limit, 3_600)
        
        // RECENTLY_ADDED orders by addedAt, newest first, with later rowids first among ties.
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
                // Unrestricted, or over 450 allowed ids, means a single whole-table query.
                // Restricted ones read lookAheadLimit × 4 rows, up to 20,000, and filter in
                // memory.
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
            // A specific category must be allowed by the filter, and its rows come in rowid order.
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
                // For ALL with at most 450 allowed ids, the IN list is ordered by addedAt newest
                // first, with ties by rowid ascending. The whole-table variant below orders by
                // rowid only.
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
            // Collection stops at lookAheadLimit rows, not limit, leaving room for duplicates that
            // deduplicateMovies will merge.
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
        // For a search, names containing the query come first, then names starting with it, then
        // alphabetical order; matching ignores case.
        return if (cleanQuery.isNotEmpty()) {
            deduplicated.sortedWith(compareByDescending<VodMovieEntity> { it.name.contains(cleanQuery, ignoreCase = true) }
                .thenByDescending { it.name.startsWith(cleanQuery, ignoreCase = true) }
                .thenBy { it.name })
        } else {
            deduplicated
        }
    }
    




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
        val streamPrefix = "$serverUrl/movie/$encUser/$encPass/"

        val lowerKeywords = keywords.map { it.lowercase() }
        // Keyed by stream ID to dedup
        val seenIds = LinkedHashMap<String, VodMovieEntity>(limit + 32)
        // RECENTLY_ADDED is treated like ALL here, and no date ordering is applied.
        val isAllCategories = (categoryId == "ALL" || categoryId == "RECENTLY_ADDED")

        // ── Step 1: Match already loaded movies in memory ──
        for (ve in preservedByStreamId.values) {
            // A preserved movie counts when it belongs to the requested category (or any category,
            // for ALL) and the filter allows that category. A keyword must also occur in its
            // genres or category name.
            if ((isAllCategories || ve.categoryId == categoryId) &&
                (filter.unrestricted || filter.vodIds.contains(ve.categoryId))) {

                val genres = ve.genres.lowercase()
                val catName = ve.categoryName.lowercase()
                if (lowerKeywords.any { genres.contains(it) || catName.contains(it) }) {
                    seenIds[ve.streamId] = ve
                    // Reaching limit from memory alone returns at once, without the variant
                    // deduplication applied at the end.
                    if (seenIds.size >= limit) return seenIds.values.toList()
                }
            }
        }

        // ── Step 2: Resolve which categories to scan in the Turbo DB ──
        val catIdsToScan: List<String> = if (!isAllCategories) {
            // For a single category, the database is sampled only when that category's own name
            // contains a keyword. Otherwise only in-memory matches are returned.
            val catName = db.vodCatNames[categoryId] ?: ""
            val lowerName = catName.lowercase()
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
            // The per-category sample is the pool split evenly, with at least 36. Example: 300
            // over 4 categories gives 75 each, while over 20 it gives 15, which is raised to 36.
            val sampleLimit = (genreTargetPool / catIdsToScan.size.coerceAtLeast(1)).coerceAtLeast(36)
            for (cid in catIdsToScan) {
                // Categories are visited in category order, and scanning stops once the pool is
                // full, so later categories may contribute nothing.
                if (seenIds.size >= genreTargetPool) break
                val sql = "SELECT streamId, name, cleanTitle, year, poster, categoryId, ext, tmdbId, rating10, addedAt, relPath FROM vod_movies WHERE categoryId = ? ORDER BY rating10 DESC, rowid ASC LIMIT ?"
                db.db.rawQuery(sql, arrayOf(cid, sampleLimit.toString())).use { c ->
                    while (c.moveToNext() && seenIds.size < genreTargetPool) {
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
                         // Entities matched from memory in step one keep priority over rows read
                         // here.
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
        // Reads up to three times limit rows, within limit..3600, before deduplicateSeries cuts
        // them to limit; limit must not exceed 3600.
        val sampleLimit = (limit * 3).coerceIn(limit, 3600)

        val sql: String
        val args: Array<String>
        val isAllCategories = (categoryId == "ALL")
        val isRecentlyAdded = (categoryId == "RECENTLY_ADDED")

        // RECENTLY_ADDED orders by lastModified, newest first, with later rowids first among ties.
        if (isRecentlyAdded) {
            val hasFullAccess = filter.unrestricted || filter.seriesIds.isNotEmpty()
            if (!hasFullAccess) return emptyList()

            // A restricted filter with up to 450 series ids binds them in an IN list; safePrefixes
            // holds category ids.
            if (!filter.unrestricted && filter.seriesIds.size <= 450) {
                val safePrefixes = filter.seriesIds.toList()
                val inClause: String = safePrefixes.joinToString(separator = ",") { "?" }
                
                sql = if (cleanQuery.isEmpty()) {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                } else {
                     "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId IN ($inClause) AND name LIKE ? ORDER BY lastModified DESC, rowid DESC LIMIT ?"
                }
                args = if (cleanQuery.isEmpty()) (safePrefixes + sampleLimit.toString()).toTypedArray()
                       else (safePrefixes + "%$cleanQuery%" + sampleLimit.toString()).toTypedArray()
            } else {
                // Too many allowed categories for an IN list: fetch a wider pool and filter rows below
                val fetchMax = if (filter.unrestricted) sampleLimit else {
                     // Example: sampleLimit 300 reads up to 1200 rows, with a cap of 20,000.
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
            // ALL checks access like RECENTLY_ADDED. Its IN-list variant orders by lastModified
            // with rowid ascending, and the whole-table variant by rowid only.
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
            // A specific category must be allowed, and its rows come in rowid order.
            if (!filter.unrestricted && !filter.seriesIds.contains(categoryId)) return emptyList()
            sql = if (cleanQuery.isEmpty()) {
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? ORDER BY rowid ASC LIMIT ?"
            } else {
                "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? AND name LIKE ? ORDER BY rowid ASC LIMIT ?"
            }
            args = if (cleanQuery.isEmpty()) arrayOf(categoryId, sampleLimit.toString())
                   else arrayOf(categoryId, "%$cleanQuery%", sampleLimit.toString())
        } else {
            // A blank categoryId is handled exactly like ALL.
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

        val rawResults = ArrayList<SeriesEntity>(minOf(sampleLimit, 1024))
        db.db.rawQuery(sql, args).use { c ->
            while (c.moveToNext() && rawResults.size < sampleLimit) {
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
        // Search results are reordered by rating, then newest lastModified, then name. Plain
        // listings keep the deduplicated order.
        return if (cleanQuery.isNotEmpty()) deduped.sortedWith(compareByDescending<SeriesEntity> { it.rating }.thenByDescending { it.lastModified }.thenBy { it.name }) else deduped
    }



    /**
     * Series counterpart of queryMoviesByGenre with a third pass. It matches in memory first, then
     * takes the best-rated rows of keyword-named categories, then runs a genres LIKE search. The
     * result is deduplicated to limit at the end.
     */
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
        val genreMatches = LinkedHashMap<String, SeriesEntity>(limit + 32)

        // Strategy 1: In-memory genre + category name matching
        val isAllOrRecent = categoryId == "ALL" || categoryId == "RECENTLY_ADDED"
        // Returns early, without deduplication, once in-memory matches reach limit.
        for ((_, s) in preservedBySeriesId) {
            if (!isAllOrRecent && s.categoryId != categoryId) continue
            if (!allowedFilter.unrestricted && s.categoryId !in allowedFilter.seriesIds) continue
            val genreStr = s.genres.lowercase(Locale.ROOT)
            val catName = s.categoryName.lowercase(Locale.ROOT)
            if (loweredKeywords.any { genreStr.contains(it) || catName.contains(it) }) {
                genreMatches[s.seriesId] = s
                if (genreMatches.size >= limit) return genreMatches.values.toList()
            }
        }

        // Strategy 2: categories whose name matches a keyword
        // (e.g. category "Drama" → series in that category)
        val catIdsToQuery = mutableListOf<String>()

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
        // The pool is three times limit within limit..1200; a limit above 1200 makes coerceIn
        // throw.
        val sanitizedLimit = (limit * 3).coerceIn(limit, 1200)

        // Top-rated series of each matched category
        if (catIdsToQuery.isNotEmpty()) {
            // Same split as the movie version, with at least 36 rows per category.
            val perCatLimit = (sanitizedLimit / catIdsToQuery.size.coerceAtLeast(1)).coerceAtLeast(36)
            for (catId in catIdsToQuery) {
                if (genreMatches.size >= sanitizedLimit) break
                val cursor = opened.db.rawQuery(
                    "SELECT seriesId, name, cleanTitle, year, poster, categoryId, tmdbId, rating10, genres, lastModified FROM tv_series WHERE categoryId = ? ORDER BY rating10 DESC, rowid ASC LIMIT ?",
                    arrayOf(catId, perCatLimit.toString())
                )
                // try/finally closes the cursor even when building an entity throws.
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
            // Only the first six keywords are used, one genres LIKE ? per keyword joined with OR,
            // each bound as %keyword%.
            val likeConditions = loweredKeywords.take(6).joinToString(" OR ") {
                "genres LIKE ?"
            }
            val args = mutableListOf<String>()
            for (kw in loweredKeywords.take(6)) {
                args.add("%${kw}%")
            }

            // For a specific category, categoryId is inserted at the front of the arguments
            // because its placeholder precedes the LIKE ones in the SQL. The LIMIT is an Int
            // written into the SQL text.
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


    /**
     * Forgets a custom database; only CUST_ keys are accepted. The handle moves to retiredDbs and
     * the file is deleted, while overlays are untouched.
     */
    fun removeCustomDbKey(customKey: String) {
        val normalizedKey = customKey.trim().uppercase(Locale.ROOT)
        if (!normalizedKey.startsWith("CUST_")) return
        openDbs.remove(normalizedKey)?.let { retiredDbs.add(it.db) }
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
        // hasActiveDb may mount the custom file during this call. A key without a usable database
        // falls back to the base server code, which may itself be empty.
        return playlist.customTurboKey
            .trim()
            .uppercase(Locale.ROOT)
            .takeIf { it.isNotEmpty() && hasActiveDb(it) }
            ?: resolveBaseServerCode(playlist)
    }


    // EPG prefers the base server DB when it is active, otherwise the effective code.
    fun resolveEpgCode(playlist: PlaylistEntity?): String {
        val base = resolveBaseServerCode(playlist)
        // The base code is tried first, so a playlist with a custom key still reads EPG from its
        // server database whenever that one is usable.
        if (base.isNotEmpty() && hasActiveDb(base)) return base
        return resolveEffectiveCode(playlist)
    }


    // Search programs that have not ended yet whose title or description contains the query.
    fun searchEpgPrograms(playlistId: Long, serverCode: String, query: String, nowEpoch: Long): List<EpgProgramEntity> {
        // Blank queries return nothing. Otherwise it matches programs ending after nowEpoch whose
        // title or description contains the text, ordered by start, at most 80.
        val q = query.trim()
        if (q.isEmpty()) return emptyList()
        val opened = getOpenedDb(serverCode) ?: return emptyList()
        val results = ArrayList<EpgProgramEntity>(60)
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
        // Keywords are trimmed but not lower-cased. Those shorter than two characters are dropped,
        // duplicates are removed, and at most 14 are used, each as a name LIKE %keyword% condition
        // joined with OR.
        val loweredKeywords = keywords.map { it.trim() }.filter { it.length >= 2 }.distinct().take(14)
        if (loweredKeywords.isEmpty()) return emptyList()
        val effective = resolveEffectiveCode(playlist)
        val opened = getOpenedDb(effective) ?: return emptyList()

        // Build allowed filter: restrict to enabled category prefixes if configured
        val allowedFilter = opened.allowedFilterFor(playlist.allowedPrefixes)

        val server = playlist.serverUrl.trimEnd('/')
        val user = Uri.encode(playlist.username)
        val pass = Uri.encode(playlist.password)
        val format = playlist.streamFormat.ifBlank { "ts" }.lowercase(Locale.ROOT)
        val livePathBase = "$server/live/$user/$pass/"
        val preferredExt = ".$format"
        val fallbackExt = if (format == "m3u8") ".ts" else ".m3u8"
        // The SQL fetch size is twice limit within 40..500: limit 10 reads 40, limit 100 reads 200
        // and limit 300 reads 500. Rows come in no specified order, and outside categories are
        // dropped in memory.
        val searchLimit = (limit * 2).coerceIn(40, 500)

        val orConditions = loweredKeywords.joinToString(" OR ") { "name LIKE ?" }
        val sql = "SELECT streamId, num, name, logo, categoryId, epgId, catchupDays, relPath FROM live_channels WHERE ($orConditions) LIMIT ?"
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


    /**
     * Replaces the overlay for a playlist. An empty list clears it in memory and on disk, and a
     * list with no valid entry changes nothing. Otherwise the valid rows take effect at once and,
     * with persist, are written as the JSON array that init reads back.
     */
    fun setCustomCategoryOverlay(playlistId: Long, items: List<CustomTurboCategoryItem>, persist: Boolean) {
        if (playlistId <= 0) return
        if (items.isEmpty()) {
            customCategoryOverlays.remove(playlistId)
            runCatching { catOverlayFile(playlistId).delete() }
            return
        }
        val list = items.mapNotNull { item ->
            if (item.categoryId.isBlank() || item.name.isBlank()) return@mapNotNull null
            // Kinds are matched upper-cased with Locale.ROOT, and anything but VOD or SERIES
            // becomes LIVE. A non-zero isAdult marks the row as adult.
            val kind = when (item.kind.uppercase(Locale.ROOT)) {
                "VOD" -> MediaKind.VOD; "SERIES" -> MediaKind.SERIES; else -> MediaKind.LIVE
            }
            TurboCatRow(kind, item.categoryId, item.name, item.prefix, item.sortOrder, item.isAdult != 0, item.itemCount)
        }
        // When every item was invalid, the previous overlay and its file stay as they were.
        if (list.isEmpty()) return
        customCategoryOverlays[playlistId] = list
        if (persist) {
            // Write failures are ignored. The in-memory overlay stays active for this process, and
            // a restart loads whatever file was there before.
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
