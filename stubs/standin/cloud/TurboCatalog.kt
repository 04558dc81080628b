/*
 * Part of the cloud stand-in (CloudStandIn): the "turbo" catalog the cloud builds from a
 * provider line. It reads the line's categories, channels, movies, series and guide from the
 * provider over the Xtream API (player_api.php, xmltv.php), the way the cloud's trimming service
 * does, and writes them as the tab-separated sections and the SQLite file the app imports.
 * The SQLite file is written with android.database.sqlite, so this runs where the app runs
 * (Robolectric).
 */
package standin.cloud

import android.database.sqlite.SQLiteDatabase
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.zip.GZIPOutputStream

class TurboCatalog private constructor(
    val categories: List<Category>,
    val live: List<JsonObject>,
    val vod: List<JsonObject>,
    val series: List<JsonObject>,
    val epg: List<Programme>,
    val builtAt: Long,
) {
    data class Category(val kind: String, val id: String, val name: String, val sort: Int, val count: Int) {
        /** The bracket or bar prefix of a name: "EN| News" and "[EN] News" give "EN". */
        val prefix: String
            get() = Regex("""^\s*\[?([A-Za-z]{2,4})[]|:]""").find(name)?.groupValues?.get(1)?.uppercase().orEmpty()
    }

    data class Programme(val channel: String, val start: Long, val end: Long, val title: String, val desc: String)

    /** Categories of one kind whose prefix is among [prefixes] (all when none are given). */
    private fun categoriesOf(kind: String, prefixes: List<String>) =
        categories.filter { it.kind == kind && (prefixes.isEmpty() || it.prefix in prefixes) }

    /** One section as the app's importer reads it: C lines, then L, V, S or E lines. */
    fun section(section: String, prefixes: List<String>): String = buildString {
        fun line(vararg f: Any?) = appendLine(f.joinToString("\t") { it?.toString().orEmpty().replace('\t', ' ').replace('\n', ' ') })
        fun cats(kind: String): Set<String> = categoriesOf(kind, prefixes).onEach { c ->
            line("C", c.kind, c.id, c.name, c.prefix, c.sort, 0, c.count)
        }.map { it.id }.toSet()
        when (section) {
            "live", "boot" -> {
                // The boot section names every category; the VOD and series ones come only from here.
                val ids = cats("LIVE").also { cats("VOD"); cats("SERIES") }
                live.filter { it.s("category_id") in ids }.forEach {
                    line("L", it.s("stream_id"), it.s("num"), it.s("name"), it.s("stream_icon"), it.s("category_id"),
                        it.s("epg_channel_id"), it.s("tv_archive_duration").ifEmpty { "0" }, "")
                }
            }
            "vod" -> {
                val ids = cats("VOD")
                vod.filter { it.s("category_id") in ids }.forEach {
                    line("V", it.s("stream_id"), it.s("name"), cleanTitle(it.s("name")), year(it.s("name")), it.s("stream_icon"),
                        it.s("category_id"), it.s("rating"), it.s("added"), it.s("container_extension"), it.s("tmdb"), "")
                }
            }
            "series" -> {
                val ids = cats("SERIES")
                series.filter { it.s("category_id") in ids }.forEach {
                    line("S", it.s("series_id"), it.s("name"), cleanTitle(it.s("name")), it.s("releaseDate").ifEmpty { it.s("release_date") }.take(4),
                        it.s("cover"), it.s("category_id"), it.s("rating"), it.s("last_modified"), it.s("tmdb"), it.s("genre"))
                }
            }
            "epg" -> epg.forEach { line("E", it.channel, it.start, it.end, it.title, it.desc) }
        }
    }

    /** The catalog as the gzip'd SQLite file the app opens read-only. */
    fun sqliteGz(dir: File): ByteArray {
        val file = File.createTempFile("turbo", ".db", dir)
        file.delete()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE meta (k TEXT PRIMARY KEY, v TEXT)")
            db.execSQL("CREATE TABLE categories (kind TEXT, categoryId TEXT, name TEXT, prefix TEXT, sortOrder INTEGER, isAdult INTEGER, itemCount INTEGER)")
            db.execSQL("CREATE TABLE live_channels (streamId TEXT, num INTEGER, name TEXT, logo TEXT, categoryId TEXT, epgId TEXT, catchupDays INTEGER, relPath TEXT)")
            db.execSQL("CREATE TABLE vod_movies (streamId TEXT, name TEXT, cleanTitle TEXT, year TEXT, poster TEXT, categoryId TEXT, ext TEXT, tmdbId INTEGER, rating10 INTEGER, addedAt INTEGER, relPath TEXT, isAdult INTEGER)")
            db.execSQL("CREATE TABLE tv_series (seriesId TEXT, name TEXT, cleanTitle TEXT, year TEXT, poster TEXT, categoryId TEXT, tmdbId INTEGER, rating10 INTEGER, genres TEXT, lastModified INTEGER, isAdult INTEGER)")
            db.execSQL("CREATE TABLE epg_programs (channelEpgId TEXT, startEpochSec INTEGER, endEpochSec INTEGER, title TEXT, description TEXT)")
            fun ins(table: String, vararg v: Any?) =
                db.execSQL("INSERT INTO $table VALUES (${v.joinToString(",") { "?" }})", v.map { it ?: "" }.toTypedArray())
            ins("meta", "schema_version", "3")
            ins("meta", "built_at", builtAt.toString())
            ins("meta", "epg_count", epg.size.toString())
            categories.forEach { ins("categories", it.kind, it.id, it.name, it.prefix, it.sort, 0, it.count) }
            live.forEach {
                ins("live_channels", it.s("stream_id"), it.s("num").toIntOrNull() ?: 0, it.s("name"), it.s("stream_icon"),
                    it.s("category_id"), it.s("epg_channel_id"), it.s("tv_archive_duration").toIntOrNull() ?: 0, "")
            }
            vod.forEach {
                ins("vod_movies", it.s("stream_id"), it.s("name"), cleanTitle(it.s("name")), year(it.s("name")), it.s("stream_icon"),
                    it.s("category_id"), it.s("container_extension").ifEmpty { "mp4" }, it.s("tmdb").toIntOrNull() ?: 0,
                    rating10(it.s("rating")), it.s("added").toLongOrNull() ?: 0L, "", 0)
            }
            series.forEach {
                ins("tv_series", it.s("series_id"), it.s("name"), cleanTitle(it.s("name")), it.s("release_date").take(4), it.s("cover"),
                    it.s("category_id"), it.s("tmdb").toIntOrNull() ?: 0, rating10(it.s("rating")), it.s("genre"),
                    it.s("last_modified").toLongOrNull() ?: 0L, 0)
            }
            epg.forEach { ins("epg_programs", it.channel, it.start, it.end, it.title, it.desc) }
        }
        val bytes = file.readBytes()
        file.delete()
        return gzip(bytes)
    }

    /** A short hash of the catalog's content, as the cloud reports it for a custom build. */
    val hash: String by lazy {
        val text = listOf(categories, live, vod, series, epg).joinToString("\n")
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }.take(16)
    }

    companion object {
        /** Reads a line from the provider; null when it refuses the login or can't be reached. */
        fun fetch(serverUrl: String, username: String, password: String): TurboCatalog? = runCatching {
            val base = serverUrl.trimEnd('/')
            val auth = "username=${enc(username)}&password=${enc(password)}"
            fun api(action: String) = Json.parseToJsonElement(get("$base/player_api.php?$auth&action=$action").decodeToString())
            val login = Json.parseToJsonElement(get("$base/player_api.php?$auth").decodeToString()) as JsonObject
            val userInfo = login["user_info"] as? JsonObject ?: return null
            if (userInfo.s("auth") != "1" || !userInfo.s("status").equals("Active", ignoreCase = true)) return null
            fun items(action: String) = (api(action) as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }
            val live = items("get_live_streams")
            val vod = items("get_vod_streams")
            val series = items("get_series")
            val categories = listOf(
                Triple("LIVE", "get_live_categories", live),
                Triple("VOD", "get_vod_categories", vod),
                Triple("SERIES", "get_series_categories", series),
            ).flatMap { (kind, action, list) ->
                items(action).mapIndexed { i, c ->
                    val id = c.s("category_id")
                    Category(kind, id, c.s("category_name"), i, list.count { it.s("category_id") == id })
                }
            }
            val epg = runCatching { programmes(get("$base/xmltv.php?$auth").decodeToString()) }.getOrDefault(emptyList())
            TurboCatalog(categories, live, vod, series, epg, System.currentTimeMillis() / 1000)
        }.getOrNull()

        private fun programmes(xml: String): List<Programme> {
            val fmt = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
            val tag = Regex("""<programme\s+([^>]*)>(.*?)</programme>""", RegexOption.DOT_MATCHES_ALL)
            fun attr(attrs: String, name: String) = Regex("""$name="([^"]*)"""").find(attrs)?.groupValues?.get(1).orEmpty()
            fun child(body: String, name: String) = Regex("""<$name[^>]*>(.*?)</$name>""", RegexOption.DOT_MATCHES_ALL)
                .find(body)?.groupValues?.get(1).orEmpty().replace("&amp;", "&").replace("&lt;", "<").replace("&gt;", ">")
            return tag.findAll(xml).mapNotNull { m ->
                val attrs = m.groupValues[1]
                val start = runCatching { fmt.parse(attr(attrs, "start"))!!.time / 1000 }.getOrNull() ?: return@mapNotNull null
                val end = runCatching { fmt.parse(attr(attrs, "stop"))!!.time / 1000 }.getOrNull() ?: (start + 3600)
                Programme(attr(attrs, "channel"), start, end, child(m.groupValues[2], "title"), child(m.groupValues[2], "desc"))
            }.toList()
        }

        private fun get(url: String): ByteArray {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 15000
            try {
                if (conn.responseCode !in 200..299) error("HTTP ${conn.responseCode} from $url")
                return conn.inputStream.use { it.readBytes() }
            } finally {
                conn.disconnect()
            }
        }

        fun gzip(bytes: ByteArray): ByteArray =
            ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

        private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

        /** A title without a trailing "(1999)" or "- 1999" year and without a "EN|" prefix. */
        private fun cleanTitle(name: String) =
            name.replace(Regex("""^\s*\[?[A-Za-z]{2,4}[]|:]\s*"""), "").replace(Regex("""[\s(\-]*\d{4}\)?\s*$"""), "").trim()

        private fun year(name: String) = Regex("""\b(19|20)\d{2}\b""").findAll(name).lastOrNull()?.value.orEmpty()

        private fun rating10(rating: String) = ((rating.toDoubleOrNull() ?: 0.0) * 10).toInt()

        private fun JsonObject.s(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
    }
}
