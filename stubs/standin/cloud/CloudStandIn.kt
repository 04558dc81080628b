/*
 * Stand-in for the app's cloud API, which can't be had here: server codes, pairing, account
 * status and heartbeat, backup push and pull, update check and download, turbo catalogs (sections,
 * SQLite files and custom builds, see TurboCatalog), the TMDB cache, the intro audio and the Home
 * feeds (sport matches and news, article text, IMDb charts).
 * It serves HTTPS on 127.0.0.1, named cloud.portal-one.example by the hosts file beside it, with the
 * key stubs/standin/cloud/keystore.sh makes (the tests trust it), at the host the vault stand-in (stubs/standin/vault) hands the app as its fallback
 * host through the setting "selsara.cloud.hosts". Answers come from
 * stubs/standin/cloud/data/cloud.json and from what the app sent before. Unsigned requests pass;
 * a request that carries the X-TM-* headers must be signed with the vault key ("selsara.vault.key").
 */
package standin.cloud

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class CloudStandIn(
    dataFile: File = File(System.getProperty("selsara.stubs.dir", "stubs"), "standin/cloud/data/cloud.json"),
    /** Base URL of the IPTV provider stand-in; "{provider}" in the server-code hosts becomes it. */
    private val providerUrl: String = System.getProperty("selsara.provider.url", "http://127.0.0.1:8080"),
    /** The provider stand-in's backup host; "{providerBackup}" in the server-code hosts becomes it. */
    private val providerBackupUrl: String = System.getProperty("selsara.provider.backup.url", providerUrl),
    keyStore: File = File(System.getProperty("javax.net.ssl.trustStore", "cloud-standin.p12")),
    keyStorePassword: String = System.getProperty("javax.net.ssl.trustStorePassword", "selsara-stand-in"),
    port: Int = 0,
) : AutoCloseable {

    private val data = Json.parseToJsonElement(dataFile.readText()).jsonObj
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val random = SecureRandom()

    private class PairSession(val code: String, val expiresAt: Long) {
        @Volatile var playlist: JsonObject? = null
        val commands = CopyOnWriteArrayList<JsonObject>()
        @Volatile var devicePlaylists: JsonElement = JsonArray(emptyList())
        @Volatile var challengeNumbers: List<String> = emptyList()
    }

    private val sessions = ConcurrentHashMap<String, PairSession>()
    private val backups = ConcurrentHashMap<String, JsonElement>()
    /** Sync key -> the username the last heartbeat for it named. */
    private val accountsByKey = ConcurrentHashMap<String, String>()
    private var commandCounter = 0

    /** How many requests came with a signature that checked out. */
    val signedRequests = AtomicInteger()

    /** How many times the server-code catalog was asked for. */
    val catalogRequests = AtomicInteger()

    /** Playlists an account's owner set for a line during the run: username -> (when, in seconds; the playlist). */
    private val portalOverrides = ConcurrentHashMap<String, Pair<Long, JsonObject>>()

    /**
     * The host (no scheme) to hand the app as its cloud host: a name under one of the app's own cloud
     * domains, so the app signs its requests; the hosts file beside this file resolves it to 127.0.0.1.
     */
    val host: String get() = "cloud.portal-one.example:${server.address.port}"

    init {
        val ks = KeyStore.getInstance("PKCS12")
        FileInputStream(keyStore).use { ks.load(it, keyStorePassword.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(ks, keyStorePassword.toCharArray())
        val ssl = SSLContext.getInstance("TLS")
        ssl.init(kmf.keyManagers, null, null)
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                runCatching { exchange.sendResponseHeaders(500, -1) }
            } finally {
                exchange.close()
            }
        }
        server.start()
    }

    override fun close() {
        server.stop(0)
        println("cloud stand-in: ${signedRequests.get()} signed requests checked, ${catalogRequests.get()} server-code catalog requests")
    }

    /**
     * The portal side: the owner of [username]'s line sets [playlist] (pairing JSON: name, type, serverUrl,
     * username, password) for it now; the next heartbeat for the line hands it to the app as an override.
     */
    fun overrideLine(username: String, playlist: String) {
        portalOverrides[username.lowercase()] = System.currentTimeMillis() / 1000 to Json.parseToJsonElement(playlist).jsonObj
    }

    /**
     * The portal side: a phone opened the pairing page of [code] and asks to pair; the two numbers it
     * shows are what the device's polls now carry, for the user to check. Null for an unknown session.
     */
    fun askPairing(code: String): List<String>? =
        liveSession(code)?.apply { challengeNumbers = List(2) { (10 + random.nextInt(90)).toString() } }?.challengeNumbers

    /** The portal side: the user sends [playlist] (a paired playlist's JSON) to the device that shows [code]; false for an unknown session. */
    fun submitPlaylist(code: String, playlist: String): Boolean =
        liveSession(code)?.apply { this.playlist = Json.parseToJsonElement(playlist).jsonObj } != null

    /** The playlists a paired device last reported through device-sync, as the portal shows them. */
    fun devicePlaylists(code: String): JsonElement? = sessions[code]?.devicePlaylists

    // ---- routing ----

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = parseQuery(ex.requestURI.rawQuery)
        val body = ex.requestBody.readBytes().decodeToString()
        if (!signatureOk(ex)) return send(ex, 401, obj("error" to "bad signature"))
        val post = ex.requestMethod == "POST"
        val seg = path.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
        when {
            path == "/api/v2/server-codes/catalog" -> send(ex, 200, JsonArray(serverCodes())).also { catalogRequests.incrementAndGet() }
            path.startsWith("/api/v2/server-codes/resolve/") -> {
                val entry = serverCodes().firstOrNull { it.str("code").equals(seg.last(), ignoreCase = true) }
                if (entry == null) send(ex, 404, obj("error" to "unknown code")) else send(ex, 200, entry)
            }
            post && path == "/api/v2/pair/create" -> pairCreate(ex)
            path.startsWith("/api/v2/pair/poll/") -> pairPoll(ex, seg.last())
            post && path.startsWith("/api/v2/pair/submit/") -> pairSubmit(ex, seg.last(), body)
            post && path.startsWith("/api/v2/pair/command/") -> pairCommand(ex, seg.last(), body)
            post && path == "/api/v2/pair/device-sync" -> pairDeviceSync(ex, body)
            path == "/api/v2/users/status-fast" -> send(ex, 200, accountStatus(accountsByKey[query["key"].orEmpty()]))
            post && path == "/api/v2/users/heartbeat" -> heartbeat(ex, body)
            post && path == "/api/v2/sync/push" -> syncPush(ex, query, body)
            path.startsWith("/api/v2/sync/pull/") -> {
                val stored = backups[seg.last()]
                if (stored == null) send(ex, 404, obj("error" to "no backup")) else send(ex, 200, JsonObject(mapOf("data" to stored)))
            }
            path == "/api/v2/update/latest" -> send(ex, 200, JsonObject(mapOf("update" to updateInfo())))
            path == updateApkPath() -> sendBytes(ex, "application/vnd.android.package-archive", updateApk)
            path == "/api/v2/tmdb/enrich" -> tmdbEnrich(ex, query)
            path == "/api/v2/tmdb/season" -> tmdbSeason(ex, query)
            path == "/api/v2/media/intro.mp3" -> sendBytes(ex, "audio/mpeg", introMp3)
            path.startsWith("/api/v2/turbo/fast/") -> turboSection(ex, seg.last(), query["section"].orEmpty(),
                query["prefixes"].orEmpty().split(',').map { it.trim().uppercase() }.filter { it.isNotEmpty() })
            path.startsWith("/api/v2/storage/catalogs/sc_") && path.endsWith(".tsv.gz") -> {
                val name = seg.last().removePrefix("sc_").removeSuffix(".tsv.gz")
                turboSection(ex, name.substringBeforeLast('_'), name.substringAfterLast('_'), emptyList())
            }
            path.startsWith("/api/v2/turbo/db/") -> turboDb(ex, codeCatalog(seg[4]), path.endsWith("/meta"))
            path.startsWith("/api/v2/turbo/user-db/") -> turboDb(ex, customBuilds[seg[4].uppercase()], path.endsWith("/meta"))
            post && path == "/api/v2/turbo/direct-trim" -> directTrim(ex, body)
            post && path == "/api/v2/users/turbo-profile/sync" -> turboProfileSync(ex, body)
            path == "/api/v2/home/feeds" -> send(ex, 200, homeFeeds(query["sport"] ?: "all"))
            path == "/api/v2/home/news-article" -> newsArticle(ex, query["url"].orEmpty())
            path == "/api/v2/home/imdb-top" -> send(ex, 200, imdbTop())
            else -> send(ex, 404, obj("error" to "not found"))
        }
    }

    // ---- server codes ----

    private fun serverCodes(): List<JsonObject> = data.arr("serverCodes").map { item ->
        val o = item.jsonObj
        val hosts = o.arr("hosts").map { JsonPrimitive(it.str().replace("{providerBackup}", providerBackupUrl.trimEnd('/')).replace("{provider}", providerUrl.trimEnd('/'))) }
        JsonObject(o + mapOf("hosts" to JsonArray(hosts), "updatedAt" to JsonPrimitive(0)))
    }

    // ---- pairing ----

    private fun pairCreate(ex: HttpExchange) {
        val alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val code = (1..6).map { alphabet[random.nextInt(alphabet.length)] }.joinToString("")
        val expiresIn = 900
        sessions[code] = PairSession(code, System.currentTimeMillis() + expiresIn * 1000L)
        send(ex, 200, obj("code" to code, "pairUrl" to "https://$host/pair?code=$code", "expiresIn" to expiresIn))
    }

    private fun liveSession(code: String): PairSession? =
        sessions[code.uppercase()]?.takeIf { System.currentTimeMillis() < it.expiresAt }

    private fun pairPoll(ex: HttpExchange, code: String) {
        val s = liveSession(code) ?: return send(ex, 404, obj("error" to "unknown or expired session"))
        val answer = mutableMapOf<String, JsonElement>(
            "status" to JsonPrimitive(if (s.playlist != null) "paired" else "pending"),
            "code" to JsonPrimitive(s.code),
            "commands" to JsonArray(s.commands.toList()),
            "challengeNumbers" to JsonArray(s.challengeNumbers.map(::JsonPrimitive)),
        )
        s.playlist?.let { answer["playlist"] = it }
        send(ex, 200, JsonObject(answer))
    }

    /** The portal side: the user sends a playlist to the device that shows this code. */
    private fun pairSubmit(ex: HttpExchange, code: String, body: String) {
        val s = liveSession(code) ?: return send(ex, 404, obj("error" to "unknown or expired session"))
        val playlist = Json.parseToJsonElement(body) as? JsonObject ?: return send(ex, 400, obj("error" to "playlist object expected"))
        s.playlist = playlist
        send(ex, 200, obj("status" to "paired"))
    }

    /** The portal side: a command (add, delete, ...) for the paired device. */
    private fun pairCommand(ex: HttpExchange, code: String, body: String) {
        val s = liveSession(code) ?: return send(ex, 404, obj("error" to "unknown or expired session"))
        val command = Json.parseToJsonElement(body) as? JsonObject ?: return send(ex, 400, obj("error" to "command object expected"))
        val id = synchronized(this) { "cmd-${++commandCounter}" }
        s.commands += JsonObject(command + ("commandId" to JsonPrimitive(id)))
        send(ex, 200, obj("commandId" to id))
    }

    private fun pairDeviceSync(ex: HttpExchange, body: String) {
        val o = Json.parseToJsonElement(body).jsonObj
        val s = liveSession(o.str("code")) ?: return send(ex, 404, obj("error" to "unknown or expired session"))
        val acked = o.arr("ackedCommandIds").map { it.str() }.toSet()
        s.commands.removeAll { it.str("commandId") in acked }
        s.devicePlaylists = o["playlists"] ?: JsonArray(emptyList())
        send(ex, 200, obj("status" to "ok"))
    }

    // ---- accounts ----

    private fun accountStatus(username: String?): JsonObject {
        val account = data.arr("accounts").map { it.jsonObj }
            .firstOrNull { username != null && it.str("username").equals(username, ignoreCase = true) }
        val deletedAt = account?.get("deletedAt")?.jsonPrimitive?.longOrNull ?: 0L
        val disabled = account?.get("disabled")?.jsonPrimitive?.booleanOrNull ?: false
        return obj(
            "status" to if (deletedAt > 0) "deleted" else "ok",
            "isDisabled" to disabled.toString(),
            "supportUrl" to data.str("supportUrl"),
            "deletedAt" to deletedAt,
        )
    }

    private fun heartbeat(ex: HttpExchange, body: String) {
        val o = Json.parseToJsonElement(body).jsonObj
        val key = o.str("syncKey")
        if (key.isBlank()) return send(ex, 400, obj("error" to "syncKey required"))
        accountsByKey[key] = o.str("username")
        val status = accountStatus(o.str("username"))
        // A playlist the account's owner set for this line, newer than the one the device applied.
        val account = data.arr("accounts").map { it.jsonObj }.firstOrNull { it.str("username").equals(o.str("username"), ignoreCase = true) }
        val set = portalOverrides[o.str("username").lowercase()]
        val overrideAt = set?.first ?: account?.get("overrideUpdatedAt")?.jsonPrimitive?.longOrNull ?: 0L
        val lastApplied = o["lastAppliedOverrideAt"]?.jsonPrimitive?.longOrNull ?: 0L
        val payload = set?.second ?: account?.obj("override")
        if (status.str("status") == "ok" && payload != null && payload.isNotEmpty() && overrideAt > lastApplied) {
            val withHost = JsonObject(payload.mapValues { (_, v) -> if (v is JsonPrimitive && v.isString) JsonPrimitive(v.content.replace("{provider}", providerUrl.trimEnd('/'))) else v })
            return send(ex, 200, JsonObject(status + mapOf(
                "status" to JsonPrimitive("override"),
                "override" to JsonObject(withHost + ("overrideUpdatedAt" to JsonPrimitive(overrideAt))),
            )))
        }
        send(ex, 200, status)
    }

    // ---- backup ----

    private fun syncPush(ex: HttpExchange, query: Map<String, String>, body: String) {
        val key = query["syncKey"].orEmpty()
        val header = ex.requestHeaders.getFirst("X-Sync-Key").orEmpty()
        if (key.isBlank() || (header.isNotEmpty() && header != key)) return send(ex, 400, obj("error" to "sync key mismatch"))
        val o = Json.parseToJsonElement(body).jsonObj
        backups[key] = o["data"] as? JsonObject ?: return send(ex, 400, obj("error" to "data object expected"))
        send(ex, 200, obj("status" to "ok"))
    }

    // ---- update ----

    private fun updateApkPath() = "/download/update-${data.obj("update").str("versionName")}.apk"

    /** A small zip standing for the release APK; its size and hash are what the update answer states. */
    private val updateApk: ByteArray by lazy {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.setLevel(0)
            zip.putNextEntry(ZipEntry("release.txt"))
            val u = data.obj("update")
            zip.write(("${u.str("versionName")} (${u.str("versionCode")})\n${u.str("changelog")}\n").repeat(64).toByteArray())
            zip.closeEntry()
        }
        out.toByteArray()
    }

    private fun updateInfo(): JsonObject {
        val u = data.obj("update")
        val sha = MessageDigest.getInstance("SHA-256").digest(updateApk).joinToString("") { "%02x".format(it) }
        return JsonObject(u + mapOf(
            "apkUrl" to JsonPrimitive(updateApkPath()),
            "sha256" to JsonPrimitive(sha),
            "fileSize" to JsonPrimitive(updateApk.size),
        ))
    }

    // ---- TMDB cache, intro ----

    private fun tmdbEnrich(ex: HttpExchange, query: Map<String, String>) {
        val title = query["title"].orEmpty().trim()
        val year = query["year"].orEmpty()
        val type = query["type"] ?: "movie"
        val hit = data.arr("tmdb").map { it.jsonObj }.firstOrNull {
            it.str("mediaType") == type && it.str("title").equals(title, ignoreCase = true) &&
                (year.isBlank() || it.str("year") == year)
        } ?: return send(ex, 404, obj("error" to "not cached"))
        send(ex, 200, JsonObject(mapOf("data" to JsonObject(hit + ("cached" to JsonPrimitive(true))))))
    }

    private fun tmdbSeason(ex: HttpExchange, query: Map<String, String>) {
        val hit = data.arr("tmdbSeasons").map { it.jsonObj }.firstOrNull {
            it.str("tmdbId") == query["tmdb_id"] && it.str("seasonNumber") == query["season"]
        } ?: return send(ex, 404, obj("error" to "not cached"))
        send(ex, 200, JsonObject(mapOf("data" to JsonObject(hit + ("cached" to JsonPrimitive(true))))))
    }

    /** About three seconds of silent MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private val introMp3: ByteArray by lazy {
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x04 }
        ByteArray(frame.size * 115) { frame[it % frame.size] }
    }

    // ---- turbo catalogs ----

    private val codeCatalogs = ConcurrentHashMap<String, TurboCatalog>()
    /** Custom builds for one line, by custom key. */
    private val customBuilds = ConcurrentHashMap<String, TurboCatalog>()

    /** The catalog of a server code, read from the provider with the code's turbo account. */
    private fun codeCatalog(code: String): TurboCatalog? {
        val upper = code.uppercase()
        codeCatalogs[upper]?.let { return it }
        val entry = serverCodes().firstOrNull { it.str("code") == upper } ?: return null
        val account = data.arr("serverCodes").map { it.jsonObj }.first { it.str("code") == upper }.obj("turboAccount")
        if (account.isEmpty()) return null
        val catalog = entry.arr("hosts").firstNotNullOfOrNull {
            TurboCatalog.fetch(it.str(), account.str("username"), account.str("password"))
        } ?: return null
        return catalog.also { codeCatalogs[upper] = it }
    }

    private fun turboSection(ex: HttpExchange, code: String, section: String, prefixes: List<String>) {
        val catalog = codeCatalog(code) ?: return send(ex, 404, obj("error" to "no turbo catalog"))
        sendBytes(ex, "application/gzip", TurboCatalog.gzip(catalog.section(section.lowercase(), prefixes).toByteArray()))
    }

    private fun turboDb(ex: HttpExchange, catalog: TurboCatalog?, meta: Boolean) {
        if (catalog == null) return send(ex, 404, obj("error" to "no turbo database"))
        if (meta) return send(ex, 200, obj("schemaVersion" to 3, "builtAt" to catalog.builtAt))
        sendBytes(ex, "application/gzip", catalog.sqliteGz(File(System.getProperty("java.io.tmpdir"))))
    }

    /** Builds (or, unless forced, reuses) the custom catalog of one provider line. */
    private fun customBuild(serverUrl: String, username: String, password: String, force: Boolean): Pair<String, TurboCatalog>? {
        if (serverUrl.isBlank() || username.isBlank()) return null
        val key = "CUST_" + MessageDigest.getInstance("SHA-256")
            .digest("${serverUrl.trimEnd('/').lowercase()}|${username.lowercase()}|$password".toByteArray())
            .joinToString("") { "%02X".format(it) }.take(12)
        if (!force) customBuilds[key]?.let { return key to it }
        val catalog = TurboCatalog.fetch(serverUrl, username, password) ?: return null
        customBuilds[key] = catalog
        return key to catalog
    }

    private fun customTurboInfo(key: String, c: TurboCatalog): JsonObject {
        fun count(kind: String) = c.categories.filter { it.kind == kind }.sumOf { it.count }
        val categories = c.categories.map { cat ->
            obj("k" to cat.kind, "id" to cat.id, "n" to cat.name, "p" to cat.prefix, "s" to cat.sort, "a" to 0, "c" to cat.count)
        }
        return JsonObject(obj(
            "status" to "ready", "isCustomized" to true, "customKey" to key, "hash" to c.hash, "builtAt" to c.builtAt,
            "dbUrl" to "https://$host/api/v2/turbo/user-db/$key", "metaUrl" to "https://$host/api/v2/turbo/user-db/$key/meta",
            "catCount" to c.categories.size, "liveCount" to count("LIVE"), "vodCount" to count("VOD"),
            "seriesCount" to count("SERIES"), "epgCount" to c.epg.size,
        ) + ("categories" to JsonArray(categories)))
    }

    private fun directTrim(ex: HttpExchange, body: String) {
        val o = Json.parseToJsonElement(body).jsonObj
        val (key, catalog) = customBuild(o.str("serverUrl"), o.str("username"), o.str("password"), force = true)
            ?: return send(ex, 200, obj("isCustomized" to false))
        send(ex, 200, JsonObject(mapOf("isCustomized" to JsonPrimitive(true), "customTurbo" to customTurboInfo(key, catalog))))
    }

    private fun turboProfileSync(ex: HttpExchange, body: String) {
        val o = Json.parseToJsonElement(body).jsonObj
        val force = o["forceRefresh"]?.jsonPrimitive?.booleanOrNull ?: false
        val built = (if (o.str("playlistType") == "xtream") customBuild(o.str("serverUrl"), o.str("username"), o.str("password"), force) else null)
            ?: return send(ex, 200, obj("status" to "ok", "isCustomized" to false))
        val (key, catalog) = built
        val upToDate = !force && o.str("knownCustomHash") == catalog.hash
        send(ex, 200, JsonObject(obj("status" to "ok", "isCustomized" to true, "upToDate" to upToDate, "builtAt" to catalog.builtAt) +
            ("customTurbo" to customTurboInfo(key, catalog))))
    }

    // ---- Home: sport and news feed, article text, IMDb charts ----

    private fun homeFeeds(sport: String): JsonObject {
        val feeds = data.obj("feeds")
        val now = System.currentTimeMillis()
        val iso = java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
        // Kick-off and publication times are kept relative to now, so live and upcoming stay so.
        val matches = feeds.arr("matches").map { it.jsonObj }
            .filter { sport == "all" || it.str("sport").equals(sport, ignoreCase = true) }
            .map { m ->
                val at = now + (m["kickoffInMinutes"]?.jsonPrimitive?.longOrNull ?: 0L) * 60_000L
                JsonObject(m - "kickoffInMinutes" + ("kickoffIso" to JsonPrimitive(iso.format(java.util.Date(at)))))
            }
        val news = feeds.arr("news").map { it.jsonObj }.map { n ->
            val at = now - (n["minutesAgo"]?.jsonPrimitive?.longOrNull ?: 0L) * 60_000L
            JsonObject(n - "minutesAgo" - "paragraphs" + ("publishedAt" to JsonPrimitive(iso.format(java.util.Date(at)))))
        }
        return JsonObject(mapOf("source" to JsonPrimitive("bunny_db"), "matches" to JsonArray(matches), "news" to JsonArray(news)))
    }

    private fun newsArticle(ex: HttpExchange, url: String) {
        val item = data.obj("feeds").arr("news").map { it.jsonObj }.firstOrNull { it.str("url") == url }
            ?: return send(ex, 404, obj("error" to "unknown article"))
        send(ex, 200, JsonObject(mapOf("paragraphs" to JsonArray(item.arr("paragraphs")))))
    }

    /** The charts, best rated first. */
    private fun imdbTop(): JsonObject {
        val top = data.obj("imdbTop")
        fun ranked(key: String) = JsonArray(top.arr(key).sortedByDescending { (it.jsonObj["imdbRating"] as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull() ?: 0.0 })
        return JsonObject(mapOf("movies" to ranked("movies"), "shows" to ranked("shows")))
    }

    // ---- signing ----

    private fun signatureOk(ex: HttpExchange): Boolean {
        val sig = ex.requestHeaders.getFirst("X-TM-Sig") ?: return true
        val ts = ex.requestHeaders.getFirst("X-TM-Ts").orEmpty()
        val nonce = ex.requestHeaders.getFirst("X-TM-Nonce").orEmpty()
        val age = System.currentTimeMillis() / 1000 - (ts.toLongOrNull() ?: return false)
        if (age !in -300..300) return false
        if (sig != sign(ts, nonce, ex.requestMethod, ex.requestURI.rawPath)) return false
        signedRequests.incrementAndGet()
        return true
    }

    companion object {
        /** The signature the vault library makes: hex HMAC-SHA256 over "ts\nnonce\nMETHOD\npath". */
        fun sign(ts: String, nonce: String, method: String, path: String): String {
            val key = System.getProperty("selsara.vault.key", "selsara-stand-in-signing-key")
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
            return mac.doFinal("$ts\n$nonce\n$method\n$path".toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }

    // ---- plumbing ----

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun send(ex: HttpExchange, status: Int, body: JsonElement) =
        sendBytes(ex, "application/json; charset=utf-8", body.toString().toByteArray(), status)

    private fun sendBytes(ex: HttpExchange, type: String, bytes: ByteArray, status: Int = 200) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun obj(vararg pairs: Pair<String, Any>) = JsonObject(pairs.associate { (k, v) ->
        k to when (v) {
            is Number -> JsonPrimitive(v)
            is Boolean -> JsonPrimitive(v)
            else -> JsonPrimitive(v.toString())
        }
    })

    private val JsonElement.jsonObj get() = this as JsonObject
    private val JsonElement.jsonPrimitive get() = this as? JsonPrimitive
    private fun JsonObject.arr(key: String) = (this[key] as? JsonArray).orEmpty()
    private fun JsonObject.obj(key: String) = this[key] as? JsonObject ?: JsonObject(emptyMap())
    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
    private fun JsonElement.str() = (this as? JsonPrimitive)?.contentOrNull.orEmpty()
}
