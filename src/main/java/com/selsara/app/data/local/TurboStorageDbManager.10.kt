package com.selsara.app.data.local

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.MediaKind
import java.io.File
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray

class TurboStorageDbManager private constructor(context: Context) {

    private val turboDir = File(context.applicationContext.filesDir, "turbo_dbs").apply { mkdirs() }

    // Mounted databases, keyed by their code
    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()
    private val retiredDbs = Collections.synchronizedList(mutableListOf<SQLiteDatabase>())
    internal val downloadLocks = ConcurrentHashMap<String, Mutex>()

    // Category rows loaded from the cat_overlay_<id>.json files, keyed by that id
    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()

    private val _revisionFlow = MutableStateFlow(1L)
    val revisionFlow = _revisionFlow.asStateFlow()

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

        private val prefixFilterCache = ConcurrentHashMap<String, AllowedCatFilter>()

        fun allowedFilterFor(rawAllowedPrefixes: String): AllowedCatFilter {
        // Accepts '|' or ',' separators, strips bracket and dash decoration, uppercases, and drops
        // "ALL". "ar|, ALL" therefore reduces to ["AR"].
        val allowedPrefixes = rawAllowedPrefixes.split('|', ',').map { p ->
                p.trim().trim(':', '|', '-', '[', ']', '(', ')').trim().uppercase()
            }.filter { it.isNotBlank() }.filter { it != "ALL" }.distinct()

            // An empty list or an all-"ALL" list means no restriction, and that result is not
            // cached.
            if (allowedPrefixes.isEmpty()) {
                return AllowedCatFilter(true, emptySet(), emptySet(), emptySet())
            }

            // The key keeps the list order, so "AR|FR" and "FR|AR" get separate cache entries with
            // equal contents.
            val key = allowedPrefixes.joinToString("|")
            // Two threads may build the same key at once. Both compute identical sets, and the
            // last write wins.
            return prefixFilterCache[key] ?: run {
                val hasEnglishGroup = allowedPrefixes.any { it in ENGLISH_GROUP_CODES }

                val liveIds = HashSet<String>(128)
                val vodIds = HashSet<String>(256)
                val seriesIds = HashSet<String>(128)

                for (row in allCategories) {
                    val matchPrefix = CategoryPrefixFilter.matchesAnyPrefix(row.name, allowedPrefixes)
                    // With an English group code selected, unprefixed VOD and series rows also
                    // pass unless their name matches ARABIC_OR_CYRILLIC_RE. Live rows never pass
                    // this way.
                    val allowEnglishMatch =
                        hasEnglishGroup && row.kind != MediaKind.LIVE && row.prefix.isEmpty() && !row.name.matches(ARABIC_OR_CYRILLIC_RE)
                    if (!matchPrefix && !allowEnglishMatch) continue

                    when (row.kind) {
                        MediaKind.LIVE -> liveIds.add(row.categoryId)
                        MediaKind.VOD -> vodIds.add(row.categoryId)
                        MediaKind.SERIES -> seriesIds.add(row.categoryId)
                    }
                }

                AllowedCatFilter(
                    unrestricted = false,
                    liveIds = liveIds,
                    vodIds = vodIds,
                    seriesIds = seriesIds,
                ).also { prefixFilterCache[key] = it }
            }
        }

        fun decodeUrl(raw: String): String {
            // Only values starting with '~' are dictionary references; anything else is returned
            // unchanged. For example, "~12:/a.ts" becomes urlDict[12] + "/a.ts".
            if (raw.isEmpty() || raw[0] != '~') return raw
            val close = raw.indexOf(':', startIndex = 0)
            // Requires 1 to 4 digits between '~' and the first ':'. "~:" and longer numbers are
            // returned as-is.
            if (close <= 1 || close > 5) return raw
            var idx = 0
            for (ci in 1 until close) {
                val ch = raw[ci]
                if (ch < '0' || ch > '9') return raw
                idx = idx * 10 + (ch - '0')
            }
            // Digits alone cannot make idx negative, so this check only rejects indexes past the
            // end of the dictionary.
            if (idx < 0 || idx >= urlDict.size) return raw
            return urlDict[idx] + raw.substring(close + 1)
        }
    }

    data class AllowedCatFilter(
        val unrestricted: Boolean,
        val liveIds: Set<String>,
        val vodIds: Set<String>,
        val seriesIds: Set<String>,
    )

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
            val files = turboDir.listFiles() ?: return@runCatching
            for (f in files) {
                if (!f.isFile) continue
                val name = f.name
                if (name.endsWith(".db") && (name.startsWith("sc_") || name.startsWith("cust_"))) {
                    // "cust_" files keep their full uppercased name as the code ("cust_x.db"
                    // becomes "CUST_X"), while "sc_ab.db" becomes "AB".
                    val code = if (name.startsWith("cust_")) {
                        name.removeSuffix(".db").uppercase()
                    } else {
                        name.removePrefix("sc_").removeSuffix(".db").uppercase()
                    }
                    if (code.isBlank()) continue
                    if (!isValidSqliteHeader(f)) continue
                    // A file that fails to mount is skipped without stopping the scan.
                    runCatching { mountDbFile(code, f) }
                    continue
                }
                if (name.startsWith("cat_overlay_") && name.endsWith(".json")) {
                    val oid = name.removePrefix("cat_overlay_").removeSuffix(".json").toLongOrNull() ?: continue
                    runCatching {
                        val arr = JSONArray(f.readText(Charsets.UTF_8))
                        val rows = ArrayList<TurboCatRow>(arr.length())
                        for (i in 0 until arr.length()) {
                            val o = arr.optJSONObject(i) ?: continue
                            val id = o.optString("id").trim()
                            val nm = o.optString("n").trim()
                            if (id.isEmpty() || nm.isEmpty()) continue
                            // Any missing or unknown kind is treated as LIVE.
                            val kind = when (o.optString("k").uppercase()) {
                                "VOD" -> MediaKind.VOD
                                "SERIES" -> MediaKind.SERIES
                                else -> MediaKind.LIVE
                            }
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
                        // Files with no usable rows register no overlay.
                        if (rows.isNotEmpty()) {
                            customCategoryOverlays[oid] = rows
                        }
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: TurboStorageDbManager? = null

        fun getInstance(context: Context): TurboStorageDbManager {
            return INSTANCE ?: synchronized(this) {
                // Rechecked under the lock so that concurrent first calls create only one
                // instance.
                INSTANCE ?: TurboStorageDbManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
