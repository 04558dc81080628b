package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import okhttp3.Request

class StalkerClient {

    companion object {
        private const val USER_AGENT = "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG200 stbapp ver: 2 rev: 250 Safari/533.3"
        private const val X_USER_AGENT = "Model: MAG250; Link: WiFi"

        private val PLAYER_PREFIX_REGEX = Regex(
            pattern = "(?i)^(?:ffmpeg|ffrt\\d*|solution|auto)\\s+"
        )

        /**
         * Shared by every StalkerClient instance, since it lives in the companion.
         */
        private val sessionCache = ConcurrentHashMap<String, StalkerSession>()

        /**
         * The portal part is trimmed and lowercased but the MAC is used as given, so callers must
         * pass the normalized MAC for lookups to match.
         */
        private fun sessionKey(portalUrl: String, macAddress: String): String {
            return "${portalUrl.trim().lowercase()}|$macAddress"
        }
    }

    private val json get() = NetworkClient.json
    /**
     * Missing, blank or non-integer text such as "1.0" gives the default.
     */
    private fun JsonObject.optInt(key: String, default: Int = 0): Int {
        val raw = optString(key).trim()
        if (raw.isEmpty()) return default
        return raw.toIntOrNull() ?: default
    }

    /**
     * JsonNull, nested objects and arrays all give the default.
     */
    private fun JsonObject.optString(key: String, default: String = ""): String =
        this[key]?.let { if (it is JsonNull) null else (it as? JsonPrimitive)?.contentOrNull } ?: default

    fun normalizePortalBase(portalUrl: String, includeLoadPhp: Boolean = true): String {
        val normalized = NetworkClient.normalizeProviderUrl(portalUrl, includeLoadPhp)
        require(normalized.isNotEmpty()) { "Stalker Portal URL cannot be empty" }
        val queryIndex = normalized.indexOf('?')
        // The query is dropped only when '?' is not the first character.
        val pathPart = if (queryIndex > 0) normalized.substring(0, queryIndex) else normalized
        return pathPart.trimEnd('/')
    }

    /**
     * Accepted only when exactly 12 hex digits remain. "00-1a-79-ab-cd-ef" becomes
     * "00:1A:79:AB:CD:EF". Any other count falls back to the trimmed, uppercased input with '-'
     * turned into ':'. Empty input throws.
     */
    fun normalizeMacAddress(rawMac: String): String {
        val formattedMac = rawMac.trim().uppercase()
        val macSegments = formattedMac.filter { it in '0'..'9' || it in 'A'..'F' }.chunked(2).joinToString(":")

        if (macSegments.length == 17) return macSegments

        val fallbackMac = rawMac.trim().uppercase().replace('-', ':')
        require(fallbackMac.isNotEmpty()) { "MAC address cannot be empty (e.g. 00:1A:79:XX:XX:XX)" }
        return fallbackMac
    }

    private fun sha256Hex(value: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
        return digest.joinToString(separator = "") { byte -> "%02x".format(Locale.US, byte) }
    }

    private fun buildCandidateEndpoints(portalUrl: String): List<Pair<String, String>> {
        val candidateBases = NetworkClient.buildProviderUrlCandidates(portalUrl)
            .map { it.substringBefore('?').trimEnd('/') }
            .filter { it.isNotBlank() }
            .distinct()
        require(candidateBases.isNotEmpty()) { "Stalker Portal URL cannot be empty" }

        return candidateBases
            .flatMap { base ->
                buildList {
                    if (base.endsWith(".php", ignoreCase = true)) {
                        val fileDir = base.substringBeforeLast('/')
                        val fileDirSlash = "$fileDir/"
                        add(base to fileDirSlash)
                    }
                    // The suffixes are removed in sequence, so "/stalker_portal/c/portal.php"
                    // reduces step by step to the bare host path.
                    val cleanBase = base
                        .removeSuffix("/server/load.php")
                        .removeSuffix("/portal.php")
                        .removeSuffix("/c/portal.php")
                        .removeSuffix("/c")
                        .removeSuffix("/stalker_portal")
                        .trimEnd('/')

                    if (!base.endsWith(".php", ignoreCase = true) && base != cleanBase) {
                        val rootReferer = "$base/c/"
                        add("$base/portal.php" to rootReferer)
                        add("$base/server/load.php" to rootReferer)
                    }

                    val cleanThisText = cleanBase
                    val cRefererSlash = "$cleanThisText/c/"
                    val pathStalkerSlash = "$cleanThisText/stalker_portal/c/"

                    add("$cleanThisText/portal.php" to cRefererSlash)
                    add("$cleanThisText/c/portal.php" to cRefererSlash)

                    add("$cleanThisText/stalker_portal/server/load.php" to pathStalkerSlash)
                    add("$cleanThisText/server/load.php" to cRefererSlash)
                    add("$cleanThisText/stalker_portal/c/portal.php" to pathStalkerSlash)
                }
            }
            .distinct()
    }

    /**
     * Keys and values are both percent-encoded. The query is appended with '&' when the base
     * already has one.
     */
    private fun buildQueryUrl(baseUrl: String, params: Map<String, String>): String {
        val separator = if (baseUrl.contains('?')) '&' else '?'
        return buildString {
            append(baseUrl)
            append(separator)
            var first = true
            for ((key, value) in params) {
                if (!first) append('&')
                append(Uri.encode(key))
                append('=')
                append(Uri.encode(value))
                first = false
            }
        }
    }

    private fun executePortalRequest(endpointUrl: String, macAddress: String, refererUrl: String, token: String?): JsonElement {
        val cookie = "mac=${Uri.encode(macAddress)}; stb_lang=en; timezone=Europe/Kiev"

        val request = Request.Builder()
            .url(endpointUrl)
            .header("User-Agent", USER_AGENT)
            .header("X-User-Agent", X_USER_AGENT)
            .header("Cookie", cookie)
            .header("Referer", refererUrl)
            .header("Accept", "application/json, text/javascript, */*; q=0.01")
            .apply {
                if (!token.isNullOrBlank()) {
                    header("Authorization", "Bearer $token")
                }
            }
            .build()

        // Non-2xx responses throw IOException. handshake turns this into trying the next endpoint;
        // the other callers turn it into empty results.
        return NetworkClient.iptvApiHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Stalker portal HTTP ${response.code} from $endpointUrl")
            // A UTF-8 BOM and surrounding whitespace are stripped, and HTML error pages are
            // rejected before parsing.
            val body = response.body?.string()?.trim()?.removePrefix("\ufeff")?.trim()
                ?: throw IOException("Empty response from Stalker portal")
            if (body.isEmpty() || body.startsWith("<html", ignoreCase = true) || body.startsWith("<!DOCTYPE", ignoreCase = true)) {
                throw IOException("Non-JSON response from Stalker portal endpoint")
            }

            // Skip any leading garbage before the JSON payload
            val start = body.indexOfFirst { it == '{' || it == '[' }
            // If no '{' or '[' is found, start is -1 and the body is parsed unchanged.
            val normalizedBody = if (start > 0) body.substring(start) else body
            json.parseToJsonElement(normalizedBody)
        }
    }

    /**
     * Candidates are tried in order and any failure just moves to the next one. The first
     * non-blank token wins and is cached. If none yields a token, the last error is attached as
     * the cause.
     */
    suspend fun handshake(portalUrl: String, macAddress: String): StalkerSession = withContext(Dispatchers.IO) {
        val normalizedMac = normalizeMacAddress(macAddress)
        var lastFailure: Throwable? = null

        for ((endpointUrl, refererUrl) in buildCandidateEndpoints(portalUrl)) {
            try {
                val url = buildQueryUrl(endpointUrl, mapOf("type" to "stb", "action" to "handshake", "token" to "", "prehash" to "0", "JsHttpRequest" to "1-xml"))
                val response = executePortalRequest(url, normalizedMac, refererUrl, null)
                val js = extractJsObject(response)
                val token = js?.optString("token").orEmpty().trim()

                if (token.isNotBlank()) {
                    val session = StalkerSession(endpointUrl, refererUrl, normalizedMac, token)
                    sessionCache[sessionKey(portalUrl, normalizedMac)] = session
                    return@withContext session
                }
            } catch (e: Throwable) { lastFailure = e }
        }
        throw IOException("Unable to connect to Stalker/MAG portal at $portalUrl (${lastFailure?.message ?: "no token returned"})", lastFailure)
    }

    suspend fun getProfile(session: StalkerSession): StalkerProfileInfo = withContext(Dispatchers.IO) {
        // All identifiers derive from the MAC via SHA-256, so the same MAC always sends the same
        // values. The serial is the first 13 hex characters, and the signature depends on the
        // serial.
        val serialNumber = sha256Hex("SN:${session.normalizedMac}").take(13).uppercase()
        val device1 = sha256Hex("DEV1:${session.normalizedMac}").uppercase()
        val device2 = sha256Hex("DEV2:${session.normalizedMac}").uppercase()
        val signature = sha256Hex("SIG:${session.normalizedMac}:$serialNumber").uppercase()

        val url = buildQueryUrl(session.endpointUrl, mapOf("type" to "stb", "action" to "get_profile", "hd" to "1", "ver" to "ImageDescription: 0.2.18-r23-250; ImageDate: Wed Aug 29 10:49:53 EEST 2018; PORTAL version: 5.6.1; API Version: JS API version: 343; STB API version: 146; Player Engine version: 0x58c", "num_banks" to "2", "sn" to serialNumber, "stb_type" to "MAG250", "client_type" to "STB", "image_version" to "218", "video_out" to "hdmi", "device_id" to device1, "device_id2" to device2, "signature" to signature, "auth_second_step" to "1", "hw_version" to "1.7-BD-00", "not_valid_token" to "0", "JsHttpRequest" to "1-xml"))
        val response = runCatching { executePortalRequest(url, session.normalizedMac, session.refererUrl, session.token) }.getOrNull()
        val js = response?.let { extractJsObject(it) }

        val profileId = js?.optString("id").orEmpty()
        // A missing status defaults to 1, so only an explicit 0 or blocked="1" marks the profile
        // blocked. A failed request yields an empty id and "Active".
        val isBlocked = js?.optString("blocked") == "1" || (js != null && js.optInt("status", 1) == 0)

        StalkerProfileInfo(
            id = profileId,
            status = if (isBlocked) "Blocked" else "Active",
            // Берем дату истечения
            expireDateRaw = js?.optString("expire_billing_date").orEmpty().ifBlank { js?.optString("end_date").orEmpty() }
        ).let { it.copy(expDateEpochSec = parseExpireDate(it.expireDateRaw)) }
    }

    /**
     * The portal's expiry as epoch seconds: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" (UTC) or a plain
     * epoch number. Blank, zero and unreadable dates give null.
     */
    internal fun parseExpireDate(raw: String): Long? {
        val value = raw.trim()
        if (value.isEmpty()) return null
        value.toLongOrNull()?.let { return it.takeIf { sec -> sec > 0 } }
        for (pattern in listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd")) {
            val format = java.text.SimpleDateFormat(pattern, Locale.US).apply { timeZone = java.util.TimeZone.getTimeZone("UTC"); isLenient = false }
            val date = runCatching { format.parse(value) }.getOrNull() ?: continue
            return (date.time / 1000L).takeIf { it > 0 }
        }
        return null
    }

    suspend fun getGenres(session: StalkerSession): List<StalkerGenre> = withContext(Dispatchers.IO) {
        val url = buildQueryUrl(session.endpointUrl, mapOf("type" to "itv", "action" to "get_genres", "JsHttpRequest" to "1-xml"))
        val response = runCatching { executePortalRequest(url, session.normalizedMac, session.refererUrl, session.token) }.getOrNull() ?: return@withContext emptyList()
        val jsArray = extractJsArray(response) ?: return@withContext emptyList()

        jsArray.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val id = obj.optString("id").trim()
            val title = obj.optString("title").trim()
            // The portal's catch-all genre ("*" or "All") is skipped; channels without a known
            // genre land in the first category instead.
            if (id.isEmpty() || title.isEmpty() || id == "*" || title.equals("All", ignoreCase = true)) return@mapNotNull null
            StalkerGenre(id, title, censored = obj.optString("censored") == "1")
        }
    }

    suspend fun getAllChannels(session: StalkerSession): List<StalkerChannelDto> = withContext(Dispatchers.IO) {
        val url = buildQueryUrl(session.endpointUrl, mapOf("type" to "itv", "action" to "get_all_channels", "force_ch_link_check" to "", "JsHttpRequest" to "1-xml"))
        // A failed or empty get_all_channels result switches to paged get_ordered_list.
        val rows = runCatching { parseChannelListFromJs(executePortalRequest(url, session.normalizedMac, session.refererUrl, session.token)) }.getOrDefault(emptyList())
        if (rows.isNotEmpty()) rows else fetchOrderedListFallback(session)
    }

    private fun fetchOrderedListFallback(session: StalkerSession): List<StalkerChannelDto> {
        val out = mutableListOf<StalkerChannelDto>(); var page = 1
        // Hard cap of 40 pages, so a portal that never reports a short page still ends.
        while (page <= 40) {
            val url = buildQueryUrl(session.endpointUrl, mapOf("type" to "itv", "action" to "get_ordered_list", "genre" to "*", "force_ch_link_check" to "", "fav" to "0", "sortby" to "number", "hd" to "0", "p" to page.toString(), "JsHttpRequest" to "1-xml"))
            val response = runCatching { executePortalRequest(url, session.normalizedMac, session.refererUrl, session.token) }.getOrNull() ?: break
            // The page size defaults to 14 and is never below 1. With total 30 and 14 per page,
            // pages of 14, 14 and 2 rows are read and the loop stops after page 3.
            val meta = extractJsObject(response); val total = meta?.optInt("total_items") ?: 0; val pageSize = meta?.optInt("max_page_items", 14)?.coerceAtLeast(1) ?: 14
            val parsed = parseChannelListFromJs(response); if (parsed.isEmpty()) break; out.addAll(parsed)
            if ((total > 0 && out.size >= total) || parsed.size < pageSize) break; page += 1
        }
        return out
    }

    private fun parseChannelListFromJs(response: JsonElement): List<StalkerChannelDto> {
        val jsElement = (response as? JsonObject)?.get("js") ?: return emptyList()
        val channels = when (jsElement) {
            is JsonObject -> jsElement["data"] as? JsonArray ?: return emptyList()
            is JsonArray -> jsElement
            else -> return emptyList()
        }

        return channels.mapIndexedNotNull { index, element ->
            val obj = element as? JsonObject ?: return@mapIndexedNotNull null
            // A missing id or name falls back to the 1-based position. Rows with no cmd are
            // dropped because they cannot be played.
            val id = obj.optString("id").ifBlank { (index + 1).toString() }.trim()
            val xmltvId = obj.optString("xmltv_id").trim()
            val name = obj.optString("name").ifBlank { "Channel ${index + 1}" }.trim()
            val cmd = (extractChannelCmd(obj)).trim()
            if (cmd.isBlank()) return@mapIndexedNotNull null

            StalkerChannelDto(
                id = id, number = obj.optInt("number", index + 1), name = name, cmd = cmd,
                logo = obj.optString("logo").trim(), genreId = obj.optString("tv_genre_id", "*").ifBlank { "*" },
                xmltvId = xmltvId, hasArchive = obj.optInt("enable_tv_archive", 0) == 1,
                archiveDurationHours = obj.optInt("tv_archive_duration", 0)
            )
        }
    }

    private fun extractJsObject(response: JsonElement): JsonObject? {
        val obj = response as? JsonObject ?: return null
        return obj["js"] as? JsonObject
    }

    private fun extractJsArray(response: JsonElement): JsonArray? {
        val obj = response as? JsonObject ?: return null
        return obj["js"] as? JsonArray
    }

    private fun extractChannelCmd(channel: JsonObject): String {
        val direct = channel.optString("cmd").trim()
        if (direct.isNotEmpty()) return direct
        // Only the first entry of "cmds" is used.
        return ((channel["cmds"] as? JsonArray)?.firstOrNull() as? JsonObject)?.optString("cmd")?.trim().orEmpty()
    }

    suspend fun resolveCreateLink(portalUrl: String, macAddress: String, cmd: String): String = withContext(Dispatchers.IO) {
        val rawCmd = cmd.trim(); if (rawCmd.isBlank()) return@withContext ""
        val normalizedMac = normalizeMacAddress(macAddress); val key = sessionKey(portalUrl, normalizedMac)
        // First attempt reuses a cached session, the second always performs a fresh handshake
        repeat(2) { attempt ->
            val session = if (attempt == 0) sessionCache[key] else null
            // A cached session is tried first; on the second pass a fresh handshake runs and
            // getProfile is called for its side effect on the portal, with its result discarded.
            // If the handshake fails, that pass is skipped rather than aborting.
            val active = session ?: runCatching { handshake(portalUrl, normalizedMac).also { getProfile(it) } }.getOrNull() ?: return@repeat
            val resolved = runCatching { requestCreateLinkWithSession(active, rawCmd) }.getOrDefault("")
            // Only a result with a playable scheme counts as resolved. An empty or schemeless
            // answer falls through to the next attempt, and finally to the locally stripped cmd.
            if (resolved.startsWith("http://", ignoreCase = true) || resolved.startsWith("https://", ignoreCase = true) || resolved.startsWith("rtsp://", ignoreCase = true) || resolved.startsWith("udp://", ignoreCase = true)) return@withContext resolved
        }
        stripPlayerPrefix(rawCmd)
    }

    private fun requestCreateLinkWithSession(session: StalkerSession, cmd: String): String {
        val url = buildQueryUrl(session.endpointUrl, mapOf("type" to "itv", "action" to "create_link", "cmd" to cmd, "series" to "", "forced_storage" to "undefined", "disable_ad" to "0", "download" to "0", "force_ch_link_check" to "0", "JsHttpRequest" to "1-xml"))
        val response = executePortalRequest(url, session.normalizedMac, session.refererUrl, session.token)
        val obj = response as? JsonObject ?: return ""
        val js = obj["js"] ?: return ""
        // js may be an object holding cmd or a bare string.
        return stripPlayerPrefix(when (js) { is JsonObject -> js.optString("cmd"); is JsonPrimitive -> js.contentOrNull.orEmpty(); else -> "" })
    }

    internal fun stripPlayerPrefix(rawCmd: String): String {
        var clean = rawCmd.trim().replace(PLAYER_PREFIX_REGEX, "").trim()
        if (clean.startsWith("http://", ignoreCase = true) || clean.startsWith("https://", ignoreCase = true)) {
            val spaceIndex = clean.indexOf(' ')
            if (spaceIndex > 0) clean = clean.substring(0, spaceIndex).trim()
        }
        return clean
    }

    suspend fun syncPortal(playlistId: Long, portalUrl: String, macAddress: String): StalkerSyncResult = withContext(Dispatchers.IO) {
        // Only a handshake failure propagates; profile, genres and channels degrade to defaults or
        // empty lists.
        val session = handshake(portalUrl, macAddress); val profile = getProfile(session); val genres = getGenres(session); val channels = getAllChannels(session)
        val genreById = genres.associateBy { it.id }; val baseUrl = extractOriginUrl(session.endpointUrl)
        // Category ids take the form "<playlistId>_<kind>_<genreId>". A category is censored if
        // the portal flags it or its title contains adult, 18+ or xxx.
        val categories = genres.mapIndexed { index, genre -> MediaCategoryEntity("${playlistId}_${MediaKind.LIVE}_${genre.id}", playlistId, genre.id, genre.title, MediaKind.LIVE, index, isAdult = genre.censored || genre.title.contains("adult", ignoreCase = true) || genre.title.contains("18+", ignoreCase = true) || genre.title.contains("xxx", ignoreCase = true)) }.toMutableList()
        // Ensures categories.first() below always exists.
        if (categories.isEmpty()) categories += MediaCategoryEntity("${playlistId}_${MediaKind.LIVE}_all", playlistId, "all", "Portal Channels", MediaKind.LIVE, 0)
        val channelEntities = channels.map { channel ->
            val resolvedLogo = resolveLogoUrl(baseUrl, channel.logo); val category = genreById[channel.genreId]; val categoryId = category?.id ?: categories.first().categoryId; val categoryName = category?.title ?: categories.first().name
            // Non-http commands are stored raw; portalCmd keeps the original for create_link.
            val playbackUrl = stripPlayerPrefix(channel.cmd).let { if (it.startsWith("http://", true) || it.startsWith("https://", true)) it else channel.cmd }
            // Whole days of archive, at least 1 when archive is enabled: 36h gives 1, 72h gives 3,
            // and enabled with 0h gives 1.
            LiveChannelEntity(uid = "${playlistId}_live_${channel.id}", playlistId = playlistId, streamId = channel.id, num = channel.number, name = channel.name, logoUrl = resolvedLogo, categoryId = categoryId, categoryName = categoryName, epgChannelId = channel.xmltvId.ifBlank { channel.id }, streamUrl = playbackUrl, hasCatchup = channel.hasArchive, catchupDays = maxOf(channel.archiveDurationHours / 24, if (channel.hasArchive) 1 else 0), userAgent = USER_AGENT, stalkerCmd = channel.cmd)
        }
        StalkerSyncResult(session, profile, categories, channelEntities)
    }

    private fun extractOriginUrl(endpoint: String): String {
        val uri = Uri.parse(endpoint); val scheme = uri.scheme ?: "http"
        // Falls back to the whole endpoint when there is no authority; the scheme defaults to
        // http.
        return if (uri.encodedAuthority != null) "$scheme://${uri.encodedAuthority}" else endpoint.trimEnd('/')
    }

    private fun resolveLogoUrl(baseUrl: String, logo: String): String {
        val raw = logo.trim(); if (raw.isEmpty()) return ""
        return when {
            raw.startsWith("http://", ignoreCase = true) || raw.startsWith("https://", ignoreCase = true) -> raw
            raw.startsWith("/") -> "$baseUrl$raw"
            else -> "$baseUrl/stalker_portal/misc/logos/320/$raw"
        }
    }
}
