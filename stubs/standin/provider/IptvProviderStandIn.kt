// Stand-in, not part of the app: a small IPTV provider on 127.0.0.1 (com.sun.net.httpserver) for
// runs and tests, replacing the user's real provider. It serves, from ProviderCatalog:
//  - Xtream: /player_api.php (login with user_info/server_info, live/vod/series categories and
//    lists filtered by category_id, get_series_info), /xmltv.php and /get.php (M3U), media at
//    /live|movie|series/{user}/{pass}/{id}.{ext} and catch-up at /timeshift/{user}/{pass}/{minutes}/{start}/{id}.{ext};
//  - a plain extended M3U at /playlist.m3u and an XMLTV guide at /epg.xml and /epg.xml.gz;
//  - a Stalker portal at /portal.php, /c/portal.php, /server/load.php and
//    /stalker_portal/server/load.php (handshake, get_profile, get_genres, get_all_channels,
//    get_ordered_list, create_link) with its media at /play/live.php;
//  - files put with [putFile], the way a web host serves uploaded files.
// It keeps a log of the requests it got ([requests]).
// Logins are checked on every call; an account past its expiry logs in with status "Expired" and
// gets no lists, guide or media.
package standin.provider

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class IptvProviderStandIn(port: Int = 0) : AutoCloseable {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    /** The provider's backup host: the same answers on another port of this machine (a server code's second host). */
    private val backup: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val files = ConcurrentHashMap<String, Pair<ByteArray, String>>()
    private val stalkerTokens = ConcurrentHashMap<String, String>()
    private val playTokens = ConcurrentHashMap<String, Int>()
    private val stream = TsStream.build(30)
    /** The .mkv paths' medium: English and Arabic audio and an Arabic subtitle track, for the player's track choices. */
    private val matroska = MkvStream.build(30, listOf("eng", "ara"), "ara")

    /** Each request as "<User-Agent> <path>?<query>", in order: which lists and files a client asked for. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** While set, stream requests to the main host get 503, as from a provider host that is down; the backup host still answers. */
    @Volatile var refusingStreams = false

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val backupBaseUrl: String get() = "http://127.0.0.1:${backup.address.port}"

    init {
        for (host in listOf(server, backup)) host.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (t: Throwable) {
                respond(exchange, 500, "text/plain", (t.message ?: "error").toByteArray())
            }
        }
    }

    fun start(): IptvProviderStandIn = apply { server.start(); backup.start() }

    override fun close() {
        server.stop(0)
        backup.stop(0)
    }

    /** Serves [body] at [path] from now on. */
    fun putFile(path: String, body: ByteArray, contentType: String = "application/octet-stream") {
        files[path] = body to contentType
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        requests.add("${exchange.requestHeaders.getFirst("User-Agent").orEmpty()} ${exchange.requestURI}")
        files[path]?.let { (body, type) -> return respond(exchange, 200, type, body) }
        when {
            path == "/player_api.php" -> playerApi(exchange, query)
            path == "/xmltv.php" -> withAccount(exchange, query) { respond(exchange, 200, "application/xml", guideXml().toByteArray()) }
            path == "/get.php" -> withAccount(exchange, query) { account ->
                val format = if (query["output"].orEmpty().contains("m3u8")) "m3u8" else "ts"
                respond(exchange, 200, "audio/x-mpegurl", playlist { kind, id, ext -> "$baseUrl/$kind/${account.username}/${account.password}/$id.${ext ?: format}" }.toByteArray())
            }
            path == "/playlist.m3u" -> respond(exchange, 200, "audio/x-mpegurl", playlist { kind, id, ext -> "$baseUrl/media/$kind/$id.${ext ?: "m3u8"}" }.toByteArray())
            path == "/epg.xml" -> respond(exchange, 200, "application/xml", guideXml().toByteArray())
            path == "/epg.xml.gz" -> respond(exchange, 200, "application/gzip", gzip(guideXml().toByteArray()))
            path.endsWith("portal.php") || path.endsWith("/server/load.php") -> portal(exchange, query)
            path == "/play/live.php" -> {
                val id = playTokens[query["play_token"].orEmpty()]
                if (id == null || id.toString() != query["stream"]) respond(exchange, 403, "text/plain", "Forbidden".toByteArray())
                else media(exchange, "ts")
            }
            path.startsWith("/media/") -> media(exchange, path.substringAfterLast('.'))
            Regex("^/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.(\\w+)$").matches(path) -> {
                val (_, user, pass, _, ext) = Regex("^/(live|movie|series)/([^/]+)/([^/]+)/(\\d+)\\.(\\w+)$").find(path)!!.destructured
                val account = ProviderCatalog.accounts.firstOrNull { it.username == user && it.password == pass }
                if (account == null || expiry(account) <= nowSec()) respond(exchange, 403, "text/plain", "Forbidden".toByteArray())
                else media(exchange, ext)
            }
            // Catch-up (Xtream timeshift): /timeshift/<user>/<pass>/<minutes>/<yyyy-MM-dd:HH-mm>/<id>.<ext>, served as the
            // streams are, for a channel that keeps an archive.
            Regex("^/timeshift/([^/]+)/([^/]+)/\\d+/[\\d:-]+/(\\d+)\\.(\\w+)$").matches(path) -> {
                val (user, pass, id, ext) = Regex("^/timeshift/([^/]+)/([^/]+)/\\d+/[\\d:-]+/(\\d+)\\.(\\w+)$").find(path)!!.destructured
                val account = ProviderCatalog.accounts.firstOrNull { it.username == user && it.password == pass }
                if (account == null || expiry(account) <= nowSec()) respond(exchange, 403, "text/plain", "Forbidden".toByteArray())
                else if (ProviderCatalog.channels.none { it.id.toString() == id && it.archiveDays > 0 }) respond(exchange, 404, "text/plain", "Not found".toByteArray())
                else media(exchange, ext)
            }
            else -> respond(exchange, 404, "text/plain", "Not found".toByteArray())
        }
    }

    // ---- Xtream ----

    private fun findAccount(query: Map<String, String>) =
        ProviderCatalog.accounts.firstOrNull { it.username == query["username"] && it.password == query["password"] }

    /** Runs [block] for a known account that has not expired; else 401 or 403. */
    private fun withAccount(exchange: HttpExchange, query: Map<String, String>, block: (ProviderCatalog.Account) -> Unit) {
        val account = findAccount(query) ?: return respond(exchange, 401, "text/plain", "Unauthorized".toByteArray())
        if (expiry(account) <= nowSec()) return respond(exchange, 403, "text/plain", "Account expired".toByteArray())
        block(account)
    }

    private fun playerApi(exchange: HttpExchange, query: Map<String, String>) {
        val account = findAccount(query) ?: return json(exchange, buildJsonObject { putJsonObject("user_info") { put("auth", 0) } })
        val expired = expiry(account) <= nowSec()
        val action = query["action"].orEmpty()
        // An expired account gets its login answer back instead of any list.
        if (action.isEmpty() || expired) return json(exchange, login(account, expired))
        val category = query["category_id"]
        fun <T> List<T>.inCategory(id: (T) -> String) = if (category.isNullOrEmpty()) this else filter { id(it) == category }
        when (action) {
            "get_live_categories" -> json(exchange, categories(ProviderCatalog.liveCategories))
            "get_vod_categories" -> json(exchange, categories(ProviderCatalog.vodCategories(account)))
            "get_series_categories" -> json(exchange, categories(ProviderCatalog.seriesCategories(account)))
            "get_live_streams" -> json(exchange, JsonArray(ProviderCatalog.channels.inCategory { it.categoryId }.mapIndexed { i, ch ->
                buildJsonObject {
                    put("num", i + 1); put("name", ch.name); put("stream_type", "live"); put("stream_id", ch.id)
                    put("stream_icon", "/logos/${ch.id}.png"); put("epg_channel_id", ch.epgId); put("added", "1700000000")
                    put("category_id", ch.categoryId); put("tv_archive", if (ch.archiveDays > 0) 1 else 0)
                    put("tv_archive_duration", ch.archiveDays); put("direct_source", "")
                }
            }))
            "get_vod_streams" -> json(exchange, JsonArray(ProviderCatalog.movies(account).inCategory { it.categoryId }.mapIndexed { i, m ->
                buildJsonObject {
                    put("num", i + 1); put("name", m.name); put("stream_type", "movie"); put("stream_id", m.id)
                    put("stream_icon", ""); put("cover_big", "$baseUrl/posters/${m.id}.jpg"); put("rating", m.rating.toString())
                    put("added", "1700000000"); put("category_id", m.categoryId); put("container_extension", m.extension)
                    put("tmdb", if (m.tmdbId > 0) m.tmdbId.toString() else "")
                }
            }))
            "get_series" -> json(exchange, JsonArray(ProviderCatalog.series(account).inCategory { it.categoryId }.mapIndexed { i, s ->
                buildJsonObject {
                    put("num", i + 1); put("name", s.name); put("series_id", s.id); put("cover", "$baseUrl/posters/${s.id}.jpg")
                    put("plot", s.plot); put("cast", ""); put("director", ""); put("genre", "Comedy"); put("releaseDate", s.releaseDate)
                    put("last_modified", "1700000000"); put("rating", "7"); put("category_id", s.categoryId)
                    putJsonArray("backdrop_path") { add("$baseUrl/backdrops/${s.id}.jpg") }; put("youtube_trailer", "")
                }
            }))
            "get_series_info" -> {
                val s = ProviderCatalog.series(account).firstOrNull { it.id.toString() == query["series_id"] }
                    ?: return json(exchange, buildJsonObject { putJsonArray("seasons") {}; putJsonObject("info") {}; putJsonArray("episodes") {} })
                json(exchange, buildJsonObject {
                    putJsonArray("seasons") {
                        s.episodes.groupBy { it.season }.forEach { (season, eps) ->
                            add(buildJsonObject { put("season_number", season); put("name", "Season $season"); put("episode_count", eps.size.toString()); put("overview", ""); put("cover", "") })
                        }
                    }
                    putJsonObject("info") { put("name", s.name); put("plot", s.plot); put("category_id", s.categoryId) }
                    putJsonObject("episodes") {
                        s.episodes.groupBy { it.season }.forEach { (season, eps) ->
                            put(season.toString(), JsonArray(eps.map { e ->
                                buildJsonObject {
                                    put("id", e.id.toString()); put("episode_num", e.number); put("title", "${s.name} - S%02dE%02d - ${e.title}".format(e.season, e.number))
                                    put("container_extension", e.extension); put("season", e.season)
                                    putJsonObject("info") { put("plot", ""); put("duration_secs", 1500); put("releasedate", s.releaseDate) }
                                }
                            }))
                        }
                    }
                })
            }
            else -> json(exchange, JsonArray(emptyList()))
        }
    }

    private fun login(account: ProviderCatalog.Account, expired: Boolean) = buildJsonObject {
        putJsonObject("user_info") {
            put("username", account.username); put("password", account.password); put("message", "")
            put("auth", 1); put("status", if (expired) "Expired" else "Active")
            put("exp_date", expiry(account).toString()); put("is_trial", "0"); put("active_cons", "0")
            put("created_at", "1700000000"); put("max_connections", account.maxConnections.toString())
            putJsonArray("allowed_output_formats") { add("m3u8"); add("ts") }
        }
        putJsonObject("server_info") {
            put("url", "127.0.0.1"); put("port", port.toString()); put("server_protocol", "http")
            put("timezone", "UTC"); put("timestamp_now", nowSec())
        }
    }

    private fun categories(list: List<ProviderCatalog.Category>): JsonElement = buildJsonArray {
        list.forEach { c -> add(buildJsonObject { put("category_id", c.id); put("category_name", c.name); put("parent_id", 0) }) }
    }

    // ---- M3U and XMLTV ----

    /** The catalog as an extended M3U; [url] gives each entry's URL from its kind, id and extension (null for live). */
    private fun playlist(url: (String, Int, String?) -> String): String = buildString {
        append("#EXTM3U url-tvg=\"$baseUrl/epg.xml\"\n")
        val liveNames = ProviderCatalog.liveCategories.associate { it.id to it.name }
        for ((i, ch) in ProviderCatalog.channels.withIndex()) {
            val catchup = if (ch.archiveDays > 0) " catchup=\"default\" catchup-days=\"${ch.archiveDays}\"" else ""
            append("#EXTINF:-1 tvg-id=\"${ch.epgId}\" tvg-name=\"${ch.name}\" tvg-logo=\"$baseUrl/logos/${ch.id}.png\" tvg-chno=\"${i + 1}\"$catchup group-title=\"${liveNames[ch.categoryId]}\",${ch.name}\n")
            append(url("live", ch.id, null)).append('\n')
        }
        val vodNames = ProviderCatalog.vodCategories.associate { it.id to it.name }
        for (m in ProviderCatalog.movies) {
            append("#EXTINF:-1 tvg-id=\"\" tvg-name=\"${m.name}\" tvg-logo=\"$baseUrl/posters/${m.id}.jpg\" group-title=\"${vodNames[m.categoryId]}\",${m.name}\n")
            append(url("movie", m.id, m.extension)).append('\n')
        }
        val seriesNames = ProviderCatalog.seriesCategories.associate { it.id to it.name }
        for (s in ProviderCatalog.series) for (e in s.episodes) {
            val title = "${s.name} S%02d E%02d".format(e.season, e.number)
            append("#EXTINF:-1 tvg-name=\"$title\" tvg-logo=\"$baseUrl/posters/${s.id}.jpg\" group-title=\"${seriesNames[s.categoryId]}\",$title\n")
            append(url("series", e.id, e.extension)).append('\n')
        }
    }

    /** Hourly programmes around now for every channel, with the channels listed first. */
    private fun guideXml(): String = buildString {
        val format = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val hourStart = nowSec() / 3600 * 3600 - ProviderCatalog.GUIDE_HOURS_BEFORE * 3600L
        append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in\">\n")
        for (ch in ProviderCatalog.channels) append("  <channel id=\"${ch.epgId}\"><display-name>${ch.name}</display-name></channel>\n")
        for (ch in ProviderCatalog.channels) {
            for (slot in 0 until ProviderCatalog.GUIDE_HOURS_BEFORE + ProviderCatalog.GUIDE_HOURS_AFTER) {
                val start = hourStart + slot * 3600L
                append("  <programme start=\"${format.format(Date(start * 1000))}\" stop=\"${format.format(Date((start + 3600) * 1000))}\" channel=\"${ch.epgId}\">")
                append("<title lang=\"en\">${ProviderCatalog.programmeTitle(ch, slot)}</title><desc>Live from the ${ch.name} studio.</desc></programme>\n")
            }
        }
        append("</tv>\n")
    }

    // ---- Stalker portal ----

    private fun portal(exchange: HttpExchange, query: Map<String, String>) {
        val mac = exchange.requestHeaders.getFirst("Cookie").orEmpty().split(';')
            .map { it.trim() }.firstOrNull { it.startsWith("mac=") }?.substringAfter("mac=")
            ?.let { URLDecoder.decode(it, "UTF-8") }.orEmpty()
        val action = query["action"].orEmpty()
        if (action == "handshake") {
            val token = UUID.randomUUID().toString().replace("-", "").uppercase()
            stalkerTokens[token] = mac
            return json(exchange, buildJsonObject { putJsonObject("js") { put("token", token) } })
        }
        val token = exchange.requestHeaders.getFirst("Authorization").orEmpty().removePrefix("Bearer ").trim()
        if (stalkerTokens[token] != mac || mac.isEmpty()) return respond(exchange, 401, "text/plain", "Unauthorized".toByteArray())
        val subscriber = ProviderCatalog.subscribers.firstOrNull { it.mac.equals(mac, ignoreCase = true) }
        val active = subscriber != null && expiry(subscriber.expiresInSec) > nowSec()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        when (action) {
            "get_profile" -> json(exchange, buildJsonObject {
                putJsonObject("js") {
                    if (subscriber == null) {
                        put("id", ""); put("status", 0); put("blocked", "1")
                    } else {
                        put("id", subscriber.login); put("status", if (active) 1 else 0); put("blocked", "0")
                        put("expire_billing_date", dateFormat.format(Date(expiry(subscriber.expiresInSec) * 1000)))
                    }
                }
            })
            "get_genres" -> json(exchange, buildJsonObject {
                putJsonArray("js") {
                    if (active) {
                        add(buildJsonObject { put("id", "*"); put("title", "All") })
                        ProviderCatalog.liveCategories.forEach { c -> add(buildJsonObject { put("id", c.id); put("title", c.name); put("censored", "0") }) }
                    }
                }
            })
            "get_all_channels", "get_ordered_list" -> {
                val channels = if (active) ProviderCatalog.channels.filter { query["genre"].isNullOrEmpty() || query["genre"] == "*" || it.categoryId == query["genre"] } else emptyList()
                json(exchange, buildJsonObject {
                    putJsonObject("js") {
                        put("total_items", channels.size); put("max_page_items", channels.size.coerceAtLeast(1))
                        putJsonArray("data") {
                            channels.forEachIndexed { i, ch ->
                                add(buildJsonObject {
                                    put("id", ch.id.toString()); put("name", ch.name); put("number", (i + 1).toString())
                                    put("cmd", "ffrt http://localhost/ch/${ch.id}_"); put("logo", "${ch.id}.png"); put("tv_genre_id", ch.categoryId)
                                    put("xmltv_id", ch.epgId); put("enable_tv_archive", if (ch.archiveDays > 0) "1" else "0")
                                    put("tv_archive_duration", (ch.archiveDays * 24).toString())
                                })
                            }
                        }
                    }
                })
            }
            "create_link" -> {
                val id = Regex("/ch/(\\d+)").find(query["cmd"].orEmpty())?.groupValues?.get(1)?.toIntOrNull()
                if (!active || id == null || ProviderCatalog.channels.none { it.id == id }) {
                    return json(exchange, buildJsonObject { putJsonObject("js") { put("cmd", "") } })
                }
                val playToken = UUID.randomUUID().toString().replace("-", "")
                playTokens[playToken] = id
                json(exchange, buildJsonObject {
                    putJsonObject("js") { put("id", id.toString()); put("cmd", "ffmpeg $baseUrl/play/live.php?mac=${mac}&stream=$id&extension=ts&play_token=$playToken") }
                })
            }
            else -> json(exchange, buildJsonObject { put("js", JsonPrimitive(false)) })
        }
    }

    // ---- media and plumbing ----

    /**
     * A short stream: the same MPEG-TS ([TsStream]) for every extension but .mkv, which gets a Matroska file with two audio
     * languages and a subtitle track ([MkvStream]), or an HLS playlist that lists the MPEG-TS three times.
     */
    private fun media(exchange: HttpExchange, ext: String) {
        if (refusingStreams && exchange.localAddress.port == port) return respond(exchange, 503, "text/plain", "Service Unavailable".toByteArray())
        if (ext == "m3u8") {
            val segment = exchange.requestURI.path.substringBeforeLast('.') + ".ts"
            val body = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                (0 until 3).joinToString("") { "#EXTINF:2.0,\n$segment\n" } + "#EXT-X-ENDLIST\n"
            return respond(exchange, 200, "application/vnd.apple.mpegurl", body.toByteArray())
        }
        if (ext == "mkv") return respond(exchange, 200, "video/x-matroska", matroska)
        respond(exchange, 200, if (ext == "ts") "video/mp2t" else "video/$ext", stream)
    }

    private fun json(exchange: HttpExchange, body: JsonElement) =
        respond(exchange, 200, "application/json; charset=utf-8", body.toString().toByteArray())

    private fun respond(exchange: HttpExchange, code: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun gzip(bytes: ByteArray): ByteArray =
        ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(bytes) } }.toByteArray()

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    private fun nowSec() = System.currentTimeMillis() / 1000

    /** An account's expiry: [offsetSec] from the start of the current day (UTC), so it is stable within a day. */
    private fun expiry(offsetSec: Long) = nowSec() / 86_400 * 86_400 + offsetSec

    /** When each line was first asked for: a [ProviderCatalog.Account.fromStart] line runs out that long after. */
    private val firstSeenSec = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /** Lines the provider's admin renewed since the start: username to the new expiry (epoch seconds). */
    private val renewed = java.util.concurrent.ConcurrentHashMap<String, Long>()

    /** Renews a line for [days] days from now, as the provider does when its user pays. */
    fun renew(username: String, days: Long) {
        renewed[username] = nowSec() + days * 86_400
    }

    private fun expiry(account: ProviderCatalog.Account) =
        renewed[account.username] ?: if (account.fromStart) firstSeenSec.getOrPut(account.username) { nowSec() } + account.expiresInSec else expiry(account.expiresInSec)

    companion object {
        /** Runs the stand-in on the given port (default 8089) until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = IptvProviderStandIn(args.firstOrNull()?.toIntOrNull() ?: 8089).start()
            println("IPTV provider stand-in at ${standIn.baseUrl}")
        }
    }
}
