package com.selsara.app.data.remote

import android.net.Uri
import android.util.JsonReader
import android.util.JsonToken
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Request

/**
 * Client for the Xtream Codes player API: login, categories, the streamed live/VOD/series lists
 * (XtreamClientStream*.kt), series info and the stream and XMLTV URLs.
 */
class XtreamClient {

    /** The server root without a script name or query, e.g. "http://host:8080". */
    fun normalizeServerUrl(serverUrl: String): String =
        NetworkClient.normalizeIptvBaseUrl(serverUrl.substringBefore('?'))
            .removeSuffix("/player_api.php")
            .removeSuffix("/get.php")
            .removeSuffix("/panel_api.php")
            .removeSuffix("/xmltv.php")
            .trimEnd('/')

    /** player_api.php with the credentials, plus the action when one is given. */
    fun buildApiUrl(baseUrl: String, username: String, password: String, action: String? = null): String {
        val url = "${baseUrl.trimEnd('/')}/player_api.php?username=${Uri.encode(username)}&password=${Uri.encode(password)}"
        return if (action.isNullOrBlank()) url else "$url&action=$action"
    }

    fun buildXmltvEpgUrl(serverUrl: String, username: String, password: String): String =
        "${normalizeServerUrl(serverUrl)}/xmltv.php?username=${Uri.encode(username)}&password=${Uri.encode(password)}"

    /** The preferred format, "ts" when blank. */
    fun buildLiveStreamUrl(serverUrl: String, username: String, password: String, streamId: String, format: String): String =
        "${serverUrl.trimEnd('/')}/live/${Uri.encode(username)}/${Uri.encode(password)}/$streamId.${liveExtension(format)}"

    /** The other live format: ".ts" when m3u8 is preferred, else ".m3u8". */
    fun buildLiveFallbackUrl(serverUrl: String, username: String, password: String, streamId: String, format: String): String {
        val fallback = if (liveExtension(format) == "m3u8") "ts" else "m3u8"
        return "${serverUrl.trimEnd('/')}/live/${Uri.encode(username)}/${Uri.encode(password)}/$streamId.$fallback"
    }

    fun buildVodStreamUrl(serverUrl: String, username: String, password: String, streamId: String, containerExtension: String): String =
        "${serverUrl.trimEnd('/')}/movie/${Uri.encode(username)}/${Uri.encode(password)}/$streamId.${containerExtension.removePrefix(".").ifBlank { "mp4" }}"

    private fun liveExtension(format: String): String = format.ifBlank { "ts" }.lowercase(Locale.ROOT)

    /**
     * Logs in on one host. A reply without user_info, or with auth 0, is refused; the account
     * status and expiry are passed on as the server sends them.
     */
    suspend fun authenticate(serverUrl: String, username: String, password: String): XtreamAuthResponse = withContext(Dispatchers.IO) {
        val root = fetchJson(buildApiUrl(normalizeServerUrl(serverUrl), username, password)) as? JsonObject
            ?: throw IOException("Unexpected Xtream login response")
        val user = root["user_info"] as? JsonObject ?: throw IOException("Xtream login response has no user_info")
        if (user.int("auth", 0) != 1) throw IllegalArgumentException("Invalid Xtream username or password")
        val server = root["server_info"] as? JsonObject ?: JsonObject(emptyMap())
        XtreamAuthResponse(
            userInfo = XtreamUserInfo(
                username = user.str("username").ifBlank { username },
                status = user.str("status", "Active"),
                auth = 1,
                expDateEpochSec = user.str("exp_date").toLongOrNull()?.takeIf { it > 0 },
                isTrial = user.str("is_trial") == "1" || user.str("is_trial").equals("true", ignoreCase = true),
                activeCons = user.int("active_cons", 0),
                maxConnections = user.int("max_connections", 1),
                allowedOutputFormats = (user["allowed_output_formats"] as? JsonArray)
                    ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
                    ?: listOf("ts", "m3u8"),
            ),
            serverInfo = XtreamServerInfo(
                url = server.str("url"),
                port = server.str("port"),
                serverProtocol = server.str("server_protocol"),
                timezone = server.str("timezone"),
            )
        )
    }

    /**
     * Tries each URL form of the host (see NetworkClient.buildProviderUrlCandidates) and returns the
     * one that logged in with its answer; the last error is thrown when none does.
     */
    suspend fun authenticateAndResolveBase(rawServerUrl: String, username: String, password: String): Pair<String, XtreamAuthResponse> {
        var lastError: Throwable? = null
        for (candidate in NetworkClient.buildProviderUrlCandidates(normalizeServerUrl(rawServerUrl))) {
            try {
                return candidate.trimEnd('/') to authenticate(candidate, username, password)
            } catch (e: SerializationException) {
                lastError = e
            } catch (e: IllegalArgumentException) {
                throw e
            } catch (t: Throwable) {
                lastError = t
            }
        }
        throw lastError ?: IllegalArgumentException("Invalid Xtream server URL")
    }

    suspend fun getLiveCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> =
        getCategories(serverUrl, username, password, "get_live_categories")

    suspend fun getVodCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> =
        getCategories(serverUrl, username, password, "get_vod_categories")

    suspend fun getSeriesCategories(serverUrl: String, username: String, password: String): List<XtreamCategory> =
        getCategories(serverUrl, username, password, "get_series_categories")

    private suspend fun getCategories(serverUrl: String, username: String, password: String, action: String): List<XtreamCategory> =
        withContext(Dispatchers.IO) {
            val array = fetchJson(buildApiUrl(normalizeServerUrl(serverUrl), username, password, action)) as? JsonArray
                ?: return@withContext emptyList()
            array.mapNotNull { element ->
                val obj = element as? JsonObject ?: return@mapNotNull null
                val id = obj.str("category_id").trim()
                if (id.isEmpty()) return@mapNotNull null
                XtreamCategory(id, obj.str("category_name").trim().ifBlank { id }, obj.int("parent_id", 0))
            }
        }

    /**
     * Seasons (season 0 last) and the episodes of each season in episode order. Seasons that only
     * appear in the episode list are added with their episode count.
     */
    suspend fun getSeriesInfo(
        serverUrl: String,
        username: String,
        password: String,
        seriesId: String
    ): Pair<List<XtreamSeasonDto>, Map<Int, List<XtreamEpisodeDto>>> = withContext(Dispatchers.IO) {
        val url = buildApiUrl(normalizeServerUrl(serverUrl), username, password, "get_series_info") + "&series_id=${Uri.encode(seriesId)}"
        val root = fetchJson(url) as? JsonObject ?: throw IOException("Unexpected Xtream series info response")
        val seasons = (root["seasons"] as? JsonArray).orEmpty().mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val number = obj.str("season_number").toIntOrNull() ?: return@mapNotNull null
            XtreamSeasonDto(number, obj.str("name"), obj.int("episode_count", 0), obj.str("overview"), obj.str("cover").ifBlank { obj.str("cover_big") })
        }.toMutableList()
        val episodeGroups: List<JsonElement> = when (val episodes = root["episodes"]) {
            is JsonObject -> episodes.values.toList()
            is JsonArray -> episodes.toList()
            else -> emptyList()
        }
        val episodesBySeason = episodeGroups
            .flatMap { (it as? JsonArray).orEmpty() }
            .mapNotNull { element -> (element as? JsonObject)?.let(::parseEpisode) }
            .groupBy { it.season }
            .mapValues { (_, list) -> list.sortedWith(EpisodeNumberComparator()) }
        for ((season, list) in episodesBySeason) {
            if (seasons.none { it.seasonNumber == season }) {
                seasons += XtreamSeasonDto(seasonNumber = season, name = "Season $season", episodeCount = list.size)
            }
        }
        seasons.sortedWith(SeasonNumberComparator()) to episodesBySeason
    }

    private fun parseEpisode(obj: JsonObject): XtreamEpisodeDto? {
        val id = obj.str("id").trim()
        if (id.isEmpty()) return null
        val info = obj["info"] as? JsonObject ?: JsonObject(emptyMap())
        return XtreamEpisodeDto(
            id = id,
            episodeNum = obj.int("episode_num", 0),
            title = obj.str("title"),
            containerExtension = obj.str("container_extension").removePrefix(".").ifBlank { "mp4" },
            plot = info.str("plot"),
            movieImage = info.str("movie_image"),
            releaseDate = info.str("releasedate").ifBlank { info.str("release_date") },
            rating = info.str("rating").toDoubleOrNull() ?: 0.0,
            durationSecs = info.int("duration_secs", 0),
            season = obj.int("season", 1)
        )
    }

    /**
     * Reads a JSON array item by item without holding the whole reply. [parseItem] gets the reader
     * at each element and its index; null results are skipped. [onBatch] gets full batches and then
     * the rest. Returns the number of items kept.
     */
    suspend fun <T> streamJsonArray(
        url: String,
        batchSize: Int,
        onBatch: suspend (List<T>) -> Unit,
        parseItem: (JsonReader, Int) -> T?
    ): Int = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).header("User-Agent", NetworkClient.DEFAULT_IPTV_USER_AGENT).get().build()
        NetworkClient.iptvBulkHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Xtream server returned HTTP ${response.code}")
            val body = response.body ?: throw IOException("Empty Xtream response")
            val reader = JsonReader(InputStreamReader(body.byteStream(), Charsets.UTF_8))
            reader.isLenient = true
            if (reader.peek() != JsonToken.BEGIN_ARRAY) throw IOException("Xtream server did not return a list")
            val batch = ArrayList<T>(batchSize.coerceAtMost(8192))
            var index = 0
            var count = 0
            reader.beginArray()
            while (reader.hasNext()) {
                val item = if (reader.peek() == JsonToken.BEGIN_OBJECT) parseItem(reader, index) else null.also { reader.skipValue() }
                index++
                if (item != null) {
                    batch.add(item)
                    count++
                    if (batch.size >= batchSize) {
                        onBatch(batch.toList())
                        batch.clear()
                    }
                }
            }
            reader.endArray()
            if (batch.isNotEmpty()) onBatch(batch.toList())
            count
        }
    }

    /** The YouTube id of a trailer given as an id or as a watch, embed or youtu.be link. */
    internal fun extractYoutubeKey(raw: String): String {
        val value = raw.trim()
        if (!value.contains('/')) return value
        return Regex("""(?:v=|youtu\.be/|embed/|shorts/)([A-Za-z0-9_-]{6,})""").find(value)?.groupValues?.get(1).orEmpty()
    }

    private fun fetchJson(url: String): JsonElement {
        val request = Request.Builder().url(url).header("User-Agent", NetworkClient.DEFAULT_IPTV_USER_AGENT).get().build()
        return NetworkClient.iptvApiHttpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Xtream server returned HTTP ${response.code}")
            val body = response.body?.string()?.trim()?.removePrefix("\ufeff").orEmpty()
            if (body.isEmpty()) throw IOException("Empty Xtream response")
            NetworkClient.json.parseToJsonElement(body)
        }
    }

    private fun JsonObject.str(key: String, default: String = ""): String =
        (this[key]?.takeIf { it !is JsonNull } as? JsonPrimitive)?.contentOrNull ?: default

    private fun JsonObject.int(key: String, default: Int): Int =
        str(key).trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: default
}

/** The value as text; null, objects and arrays give [default]. */
internal fun JsonReader.nextStringSafe(default: String = ""): String = when (peek()) {
    JsonToken.STRING, JsonToken.NUMBER -> nextString()
    JsonToken.BOOLEAN -> nextBoolean().toString()
    JsonToken.NULL -> default.also { nextNull() }
    else -> default.also { skipValue() }
}

/** Numbers and numeric text; "12.0" gives 12, anything else [default]. */
internal fun JsonReader.nextIntSafe(default: Int = 0): Int =
    nextStringSafe().trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: default

internal fun JsonReader.nextLongSafe(default: Long = 0L): Long =
    nextStringSafe().trim().let { it.toLongOrNull() ?: it.toDoubleOrNull()?.toLong() } ?: default

internal fun JsonReader.nextDoubleSafe(default: Double = 0.0): Double =
    nextStringSafe().trim().toDoubleOrNull() ?: default

/** A backdrop given as one string or as an array of strings: the first non-blank one. */
internal fun JsonReader.readFirstBackdropSafe(): String {
    if (peek() != JsonToken.BEGIN_ARRAY) return nextStringSafe().trim()
    var first = ""
    beginArray()
    while (hasNext()) {
        val candidate = nextStringSafe().trim()
        if (first.isEmpty()) first = candidate
    }
    endArray()
    return first
}
