package com.selsara.app.data.local

import android.database.sqlite.SQLiteDatabase
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class TurboStorageDbManager {

    // ── State ─────────────────────────────────────────────────────────────────
    private val openDbs = ConcurrentHashMap<String, OpenedTurboDb>()
    /** SQLite handles replaced when the same code is mounted again. */
    private val retiredDbs = mutableListOf<SQLiteDatabase>()

    /** Custom category rows keyed by playlist id. */
    private val customCategoryOverlays = ConcurrentHashMap<Long, List<TurboCatRow>>()

    private val _revisionFlow = MutableStateFlow(0L)

    fun clearCustomCategoryOverlay(playlistId: Long) {
        // Non-positive ids are ignored. A failed overlay file delete is swallowed.
        if (playlistId <= 0L) return
        customCategoryOverlays.remove(playlistId)
        runCatching { catOverlayFile(playlistId).delete() }
    }

    /** True when the file is large enough and starts with the SQLite magic header. */
    internal fun isValidSqliteHeader(file: File): Boolean {
        // Files under 4096 bytes are rejected before reading.
        if (!file.isFile || file.length() < 4096L) return false
        return runCatching {
            FileInputStream(file).use { stream ->
                val header = ByteArray(16)
                // A read shorter than the 16-byte header counts as invalid.
                if (stream.read(header) == 16) String(header) == "SQLite format 3\u0000" else false
            }
        }.getOrDefault(false)
    }

    @Throws(IOException::class)
    internal fun mountDbFile(code: String, file: File): OpenedTurboDb? {
        // Codes are trimmed and uppercased, so " ab1" and "AB1" share one slot in openDbs.
        val key = code.trim().uppercase()
        val liveDb = SQLiteDatabase.openDatabase(
            file.absolutePath,
            null,
            SQLiteDatabase.OPEN_READONLY or SQLiteDatabase.NO_LOCALIZED_COLLATORS
        )
        runCatching {
            liveDb.rawQuery("PRAGMA temp_store = MEMORY", null).close()
            // 67108864 bytes is 64 MiB of memory-mapped I/O.
            liveDb.rawQuery("PRAGMA mmap_size = 67108864", null).close()
            // A negative cache_size is in KiB, so -16384 means about 16 MiB.
            liveDb.rawQuery("PRAGMA cache_size = -16384", null).close()
        }
        var schemaVer  = 0
        var epgCount   = 0
        var builtAt    = 0L
        // Unknown meta keys and null keys are skipped. Unparseable values fall back to 0.
        liveDb.rawQuery("SELECT k, v FROM meta", null).use { c ->
            while (c.moveToNext()) when (c.getString(0) ?: continue) {
                "schema_version" -> schemaVer = c.getString(1).toIntOrNull() ?: 0
                "epg_count"      -> epgCount  = c.getString(1).toIntOrNull() ?: 0
                "built_at"       -> builtAt   = c.getString(1).toLongOrNull() ?: 0L
            }
        }
        // Schema version 2 closes the handle and registers nothing, so callers get null and
        // openDbs is unchanged.
        if (schemaVer == 2) { liveDb.close(); return null }
        val dictList = ArrayList<String>(128)
        // A missing or broken url_dict leaves the dictionary partially filled.
        runCatching {
            liveDb.rawQuery("SELECT id, prefix FROM url_dict ORDER BY id ASC", null).use { c ->
                while (c.moveToNext()) {
                    val id = c.getInt(0); val p = c.getString(1) ?: ""
                    // Pads with empty strings so list index equals url_dict id. For example, ids 0
                    // and 3 give size 4, with slots 1 and 2 left as "".
                    while (dictList.size <= id) dictList.add("")
                    dictList[id] = p
                }
            }
        }
        val cats     = ArrayList<TurboCatRow>(1500)
        val liveName = HashMap<String, String>(512)
        val vodName  = HashMap<String, String>(512)
        val serName  = HashMap<String, String>(256)
        liveDb.rawQuery(
            "SELECT kind, categoryId, name, prefix, sortOrder, isAdult, itemCount " +
            "FROM categories ORDER BY sortOrder ASC, name ASC", null
        ).use { c ->
            while (c.moveToNext()) {
                // A null or unrecognized kind is treated as LIVE.
                val kind = when (c.getString(0) ?: "LIVE") {
                    "VOD"    -> MediaKind.VOD
                    "SERIES" -> MediaKind.SERIES
                    else     -> MediaKind.LIVE
                }
                // Rows without a category id or name are dropped entirely.
                val cid  = c.getString(1) ?: continue
                val name = c.getString(2) ?: continue
                val prefix = c.getString(3) ?: ""
                val sort = c.getInt(4)
                val adult = c.getInt(5) != 0
                val itemCount = c.getInt(6)
                cats.add(TurboCatRow(kind, cid, name, prefix, sort, adult, itemCount))
                // A later row with the same kind and id overwrites the earlier name.
                when (kind) {
                    MediaKind.LIVE   -> liveName[cid] = name
                    MediaKind.VOD    -> vodName[cid]  = name
                    MediaKind.SERIES -> serName[cid]  = name
                }
            }
        }
        val db = OpenedTurboDb(key, liveDb, builtAt, epgCount, dictList.toTypedArray(), cats, liveName, vodName, serName)
        val prev = openDbs.put(key, db)
        // The replaced handle is kept in retiredDbs rather than closed here. The identity check
        // keeps a remount of the same handle from retiring the live one.
        if (prev != null && prev.db !== liveDb) retiredDbs.add(prev.db)
        return db
    }

    fun buildMediaCategoriesForPlaylist(
        playlist: PlaylistEntity,
        hiddenCategoryKeys: Set<String>
    ): List<MediaCategoryEntity> {
        // An unmounted code yields an empty list, not an error.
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
                    // The hidden key reads, for example, "VOD_CATEGORY_12". The entity id for
                    // playlist 7 would be "7_VOD_12".
                    MediaKind.LIVE   -> "LIVE_CATEGORY_"   + row.categoryId
                    MediaKind.VOD    -> "VOD_CATEGORY_"    + row.categoryId
                    MediaKind.SERIES -> "SERIES_CATEGORY_" + row.categoryId
                }
                MediaCategoryEntity(
                    id          = "${playlist.id}_${row.kind.name}_${row.categoryId}",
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

    /** Runs the download and activation on the IO dispatcher. */
    suspend fun downloadAndActivate(
        code: String,
        packageOrder: List<String>,
        extraPackages: List<String>,
        reloadCatalogsAfterActivate: Boolean
    ): Any? = withContext(Dispatchers.IO) { downloadAndActivateBody(code, packageOrder, extraPackages, reloadCatalogsAfterActivate) }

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
                // A null category id becomes "all". It then passes only when unrestricted or when
                // "all" is an allowed series id.
                val catId = c.getString(5) ?: "all"
                if (!filter.unrestricted && !filter.seriesIds.contains(catId)) continue
                val name = c.getString(1) ?: continue
                // The first row seen for a series id wins, including rows added by earlier calls
                // with the same map.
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

}
