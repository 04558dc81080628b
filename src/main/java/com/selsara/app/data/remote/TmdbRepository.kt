/*
 * Turns a raw media name, with optional year and TMDB id hints, into TMDB movie or TV metadata:
 * artwork, cast, trailer, director, season episodes and plot translations. enrichMedia normalizes
 * the type and cleans the title with cleanMediaTitle. It then checks an in-memory cache, public
 * storage JSON files, the cloud enrich endpoints and finally TMDB v3. fetchSeasonEpisodes runs a
 * similar chain, but asks the cloud endpoints before storage. Three ConcurrentHashMaps and the
 * preferApiKeyQuery flag are shared by all callers of an instance. Every HTTP call blocks, so the
 * public suspend functions move their work onto Dispatchers.IO.
 */
package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.CastMember
import com.selsara.app.data.model.TmdbEnrichedMedia
import com.selsara.app.data.model.TmdbEpisodeMetadata
import com.selsara.app.data.model.TmdbSeasonMetadata
import com.selsara.app.security.VaultBridge
import java.security.MessageDigest
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Request

/**
 * Matches a trailing video extension in any case, so "Movie.2020.mkv" becomes "Movie.2020".
 */
private val EXTENSION_SUFFIX_REGEX = Regex("(?i)\\.(mp4|mkv|avi|mov|wmv|flv|webm|m4v|ts|m3u8)$")
/**
 * Matches one leading bracketed or parenthesized tag of 1 to 16 characters, plus an optional
 * separator, so "[VIP] - Title" becomes "Title".
 */
private val LEADING_TAG_BRACKET_REGEX = Regex("^(?:\\[[^\\]]{1,16}]|\\([^)]{1,16}\\))\\s*[-|:>]?\\s*")
/**
 * Matches a leading uppercase or digit prefix of 2 to 8 characters, optionally followed by a
 * second word of 2 to 6, then "|", ":", " - ", "->" or "»". For example "AR | Title" becomes
 * "Title". The match is case-sensitive, so a mixed-case word such as "The" never counts as a
 * prefix.
 */
private val LEADING_PREFIX_SEPARATOR_REGEX =
    Regex("^(?:\\|\\s*)?[A-Z0-9+]{2,8}(?:\\s+[A-Z0-9+]{2,6})?\\s*(?:\\||:|\\s-\\s|->|»)\\s*")
/**
 * Matches a year from 1900 to 2039 inside brackets or parentheses, for example "(2019)".
 */
private val BRACKETED_YEAR_REGEX = Regex("[\\[(]\\s*(19\\d{2}|20[0-3]\\d)\\s*[])]\\s*")
/**
 * Matches a year from 1900 to 2039 bounded by the string edges, whitespace, dot, dash or
 * underscore. The leading delimiter is part of the match, so range.first points at that delimiter
 * and not at the year.
 */
private val STANDALONE_YEAR_REGEX = Regex("(?:^|[\\s.\\-_])(19\\d{2}|20[0-3]\\d)(?:$|[\\s.\\-_])")
/**
 * Matches a whole bracketed group that contains a quality or release token anywhere inside it, so
 * "[1080p HEVC]" is removed in one piece.
 */
private val BRACKETED_NOISE_REGEX = Regex(
    "(?i)[\\[(][^\\])]*(4K|UHD|FHD|HD|SD|2160p|1080p|720p|HEVC|H\\.?265|H\\.?264|x265|x264|HDR|DV|VIP|MULTI|SUB|DUB|EXTENDED|REMASTERED|BLURAY|WEB)[^\\])]*[])]"
)
/**
 * Matches a standalone quality, codec or audio token. The leading delimiter is consumed and the
 * trailing one is kept by the lookahead, so neighbouring tokens can each match in turn.
 */
private val QUALITY_CODEC_NOISE_REGEX = Regex(
    "(?i)(?:^|[\\s.\\-_|])(4K|8K|UHD|FHD|QHD|2160p|1080p|720p|480p|HEVC|H\\.?265|H\\.?264|x265|x264|10bit|HDR10\\+?|HDR|Dolby\\s*Vision|DV|BluRay|BRRip|BDRip|WEB-DL|WEBRip|HDTV|CAM|TS|VIP|MULTI|SUB|SUBBED|DUBBED|VOSTFR|RAW|60FPS|AAC|AC3|DTS|5\\.1|7\\.1)(?=$|[\\s.\\-_|])"
)
/**
 * Matches a trailing "| xx" suffix of up to 15 characters, for example "Title | EN MULTI".
 */
private val TRAILING_LANG_PIPE_REGEX = Regex("\\s*[|]\\s*[A-Za-z0-9\\s+\\-]{1,15}$")
private val MULTI_SPACE_REGEX = Regex("\\s{2,}")

class TmdbRepository {

    // Derived from the shared API client, with a 3 s connect timeout, 5 s read and call timeouts
    // and no connection retry. The storage and cloud lookups use it so they fail fast and the
    // chain moves on. TMDB requests go through apiHttpClient instead.
    internal val cloudFastClient = NetworkClient.apiHttpClient.newBuilder()
        .connectTimeout(3, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.SECONDS)
        .callTimeout(5, TimeUnit.SECONDS)
        .retryOnConnectionFailure(false)
        .build()

    // Keys look like "movie:id:603" or "movie:q:the matrix:1999". Nothing in this class removes
    // entries.
    private val mediaMemoryCache = ConcurrentHashMap<String, TmdbEnrichedMedia>()
    // Keyed by "seriesId:seasonNumber". Only non-null seasons are stored, so failed lookups are
    // retried on the next call.
    internal val seasonMemoryCache = ConcurrentHashMap<String, TmdbSeasonMetadata>()
    // Keyed by "type:tr:id". Only non-empty lists are stored.
    private val translationsMemoryCache = ConcurrentHashMap<String, List<StoryTranslationItem>>()
    // Starts false. A 401 or 403 on a bearer request sets it to true, and nothing here resets it.
    // From then on every request from this instance skips the bearer token and uses the api_key
    // query.
    private val preferApiKeyQuery = AtomicBoolean(false)
    // The SupervisorJob keeps one failed child coroutine from cancelling the others in this scope.
    private val silentCacheUploadScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Returns the response as a JSON object or null, trying at most two ways. The first is a
    // bearer-token request, used while the flag is unset and the token is not blank. The second is
    // an api_key query request, used when the key is not blank. A bearer 404 ends the call at
    // once. Any other bearer failure, including an exception, falls through to the api_key
    // attempt.
    private fun executeTmdbGetJsonObject(path: String): JsonObject? {
        val bearerToken = VaultBridge.tmdbReadToken().trim()
        val apiKey = VaultBridge.tmdbApiKey().trim()

        if (!preferApiKeyQuery.get() && bearerToken.isNotEmpty()) {
            val bearerRequest = Request.Builder()
                .url("$TMDB_API_BASE$path")
                .header("Authorization", "Bearer $bearerToken")
                .header("Accept", "application/json")
                .build()
            try {
                NetworkClient.apiHttpClient.newCall(bearerRequest).execute().use { response ->
                    if (response.isSuccessful) {
                        val body = response.body?.string()?.trim().orEmpty()
                        if (body.isNotEmpty()) {
                            // A body that parses to something other than an object yields null
                            // here, and the api_key attempt is not made.
                            return NetworkClient.json.parseToJsonElement(body) as? JsonObject
                        }
                    } else if (response.code == 401 || response.code == 403) {
                        // The token was rejected: use the api_key query from now on.
                        preferApiKeyQuery.set(true)
                    } else if (response.code == 404) {
                        // A bearer 404 means the resource is missing, so the api_key retry is
                        // skipped.
                        return null
                    }
                }
            } catch (e: Exception) {
            }
        }

        if (apiKey.isNotEmpty()) {
            // Picks the right joiner for the key. "/search/movie?query=x" gets "&api_key=…" and
            // "/tv/1/translations" gets "?api_key=…".
            val separator = if (path.contains('?')) '&' else '?'
            val keyedRequest = Request.Builder()
                .url("$TMDB_API_BASE$path${separator}api_key=${Uri.encode(apiKey)}")
                .header("Accept", "application/json")
                .build()
            try {
                NetworkClient.apiHttpClient.newCall(keyedRequest).execute().use { response ->
                    if (!response.isSuccessful) return null
                    val body = response.body?.string()?.trim().orEmpty()
                    if (body.isEmpty()) return null
                    return NetworkClient.json.parseToJsonElement(body) as? JsonObject
                }
            } catch (e: Exception) {
                return null
            }
        }

        // Reached when the bearer attempt did not return and no api_key is configured.
        return null
    }

    // Returns a pair of (display URL, original URL) for the best logo, or (null, null) when no
    // entry has a file_path. Logos rank first by language: English 0, no language 1, Arabic 2, any
    // other 3. Ties go to a higher vote average, then a higher vote count, then a greater width.
    // For example, an English logo rated 5.0 beats a language-neutral one rated 9.0.
    private fun extractBestClearLogo(root: JsonObject?): Pair<String?, String?> {
        val logos = root?.get("logos") as? JsonArray ?: return Pair(null, null)
        if (logos.isEmpty()) return Pair(null, null)
        val candidate = logos.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val filePath = obj.optString("file_path", "").trim()
            if (filePath.isEmpty()) {
                return@mapNotNull null
            }
            val langCode = obj.optNullableString("iso_639_1")?.trim()?.lowercase(Locale.ROOT)
            val langPriority = when {
                langCode == "en" -> 0
                langCode == "ar" -> 2
                // A missing or empty code, "xx" or the text "null" all count as language-neutral.
                langCode == null || langCode == "" || langCode == "xx" || langCode == "null" -> 1
                else -> 3
            }
            LogoCandidate(
                filePath = filePath,
                fileType = obj.optString("file_type", "").trim(),
                priority = langPriority,
                voteAverage = obj.optDouble("vote_average", 0.0),
                voteCount = obj.optInt("vote_count", 0),
                width = obj.optInt("width", 0)
            )
        }.sortedWith(
            compareBy<LogoCandidate> { it.priority }
                .thenByDescending { it.voteAverage }
                .thenByDescending { it.voteCount }
                .thenByDescending { it.width }
        ).firstOrNull() ?: return Pair(null, null)

        // A logo counts as SVG when its path ends in .svg or its file_type is "svg", with or
        // without the dot.
        val isSvg = candidate.filePath.endsWith(".svg", ignoreCase = true) ||
            candidate.fileType.equals(".svg", ignoreCase = true) ||
            candidate.fileType.equals("svg", ignoreCase = true)
        if (isSvg) {
            // Vector logos are only served in the original size.
            val originalSvg = "$TMDB_IMAGE_BASE/original${candidate.filePath}"
            return Pair(originalSvg, originalSvg)
        }

        // Raster logos get a w500 display URL and the original as the second value.
        return Pair(
            "$TMDB_IMAGE_BASE/w500${candidate.filePath}",
            "$TMDB_IMAGE_BASE/original${candidate.filePath}"
        )
    }

    // Considers only YouTube entries with a non-blank key. Ranks them: official trailer 0, trailer
    // 1, official teaser 2, teaser 3, anything else 4. minByOrNull keeps the first of equal ranks,
    // so the API's order breaks ties. Returns null when no YouTube entry exists.
    private fun extractBestYoutubeTrailer(root: JsonObject?): String? {
        val results = root?.get("results") as? JsonArray ?: return null
        return results.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val site = obj.optString("site", "")
            val key = obj.optString("key", "").trim()
            if (!site.equals("YouTube", ignoreCase = true) || key.isEmpty()) {
                return@mapNotNull null
            }
            val type = obj.optString("type", "")
            val official = obj.optBoolean("official", false)
            val priority = when {
                type.equals("Trailer", ignoreCase = true) && official -> 0
                type.equals("Trailer", ignoreCase = true) -> 1
                type.equals("Teaser", ignoreCase = true) && official -> 2
                type.equals("Teaser", ignoreCase = true) -> 3
                else -> 4
            }
            VideoCandidate(key, priority)
        }.minByOrNull { it.priority }?.key
    }

    // For TV, returns up to three non-blank created_by names. Movies, and TV shows with no
    // created_by names, use credits.crew instead: up to two distinct Directors, else up to two
    // distinct Executive Producers, else "". For example, a crew of two Directors both named "A"
    // yields just "A".
    private fun extractDirectorOrCreator(
        isMovie: Boolean,
        root: JsonObject,
        credits: JsonObject?
    ): String {
        if (!isMovie) {
            val createdBy = root["created_by"] as? JsonArray
            if (createdBy != null) {
                val names = createdBy.mapNotNull { element ->
                    val obj = element as? JsonObject ?: return@mapNotNull null
                    obj.optString("name", "").trim().takeIf { it.isNotEmpty() }
                }
                if (names.isNotEmpty()) {
                    return names.take(3).joinToString(", ")
                }
            }
        }

        // Missing credits, or credits without a crew array, give an empty director string.
        val crew = credits?.get("crew") as? JsonArray ?: return ""

        val directors = crew.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            if (obj.optString("job", "").equals("Director", ignoreCase = true)) {
                obj.optString("name", "").trim().takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }.distinct()
        if (directors.isNotEmpty()) {
            return directors.take(2).joinToString(", ")
        }

        val executiveProducers = crew.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            if (obj.optString("job", "").equals("Executive Producer", ignoreCase = true)) {
                obj.optString("name", "").trim().takeIf { it.isNotEmpty() }
            } else {
                null
            }
        }
        return executiveProducers.distinct().take(2).joinToString(", ")
    }

    // Only the first 12 cast entries are looked at. Entries without a name are dropped afterwards,
    // so the result can hold fewer than 12 members even when more cast exist.
    private fun extractTopCast(root: JsonObject?): List<CastMember> {
        val cast = root?.get("cast") as? JsonArray ?: return emptyList()
        return cast.take(12).mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val name = obj.optString("name", "").trim()
            if (name.isEmpty()) return@mapNotNull null
            val profile = obj.optNullableString("profile_path")?.takeIf { it.isNotBlank() }
            val character = obj.optString("character", "").trim()
            CastMember(
                name = name,
                character = character,
                profileUrl = profile?.let { "$TMDB_IMAGE_BASE/w185$it" }
            )
        }
    }

    // Resolves a TMDB id, then fetches the details with images, credits and videos appended in one
    // request. Without a hint, the id comes from a title search with the year, and then without it
    // if that finds nothing. Image languages en, null and ar are requested to match the logo
    // ranking. Returns null when no id resolves or the detail request fails.
    private fun fetchDirectFromTmdbV3(
        mediaType: String,
        rawTitle: String,
        yearHint: String,
        tmdbIdHint: Int?
    ): TmdbEnrichedMedia? {
        var resolvedId = tmdbIdHint
        if (resolvedId == null && rawTitle.isNotBlank()) {
            resolvedId = searchTmdbId(mediaType, rawTitle, yearHint)
                ?: if (yearHint.isNotBlank()) searchTmdbId(mediaType, rawTitle, "") else null
        }
        // searchTmdbId already drops non-positive ids. This check also rejects a non-positive
        // hint, which enrichMedia never passes.
        if (resolvedId == null || resolvedId <= 0) return null

        var detailJson = executeTmdbGetJsonObject(
            "/$mediaType/$resolvedId?append_to_response=images,credits,videos&include_image_language=en,null,ar"
        )
        // A stale id hint falls back to a title search.
        if (detailJson == null && tmdbIdHint != null && rawTitle.isNotBlank()) {
            // Searches with the year first, then without it.
            val retryId = searchTmdbId(mediaType, rawTitle, yearHint)
                ?: searchTmdbId(mediaType, rawTitle, "")
            // A retry that finds the same id is skipped, since the same request already failed.
            if (retryId != null && retryId != resolvedId) {
                resolvedId = retryId
                detailJson = executeTmdbGetJsonObject(
                    "/$mediaType/$resolvedId?append_to_response=images,credits,videos&include_image_language=en,null,ar"
                )
            }
        }
        if (detailJson == null) return null

        return mapTmdbDetailToEnriched(mediaType, resolvedId, detailJson)
    }

    // Fetches one season from TMDB and maps it. Episodes with a missing or negative episode_number
    // are dropped. A missing episodes array gives an empty list instead of null, so a season with
    // no episodes still returns metadata here.
    internal fun fetchDirectSeasonFromTmdbV3(
        seriesId: Int,
        seasonNumber: Int
    ): TmdbSeasonMetadata? {
        val root = executeTmdbGetJsonObject(
            "/tv/$seriesId/season/$seasonNumber?append_to_response=images"
        ) ?: return null
        val posterPath = root.optNullableString("poster_path")?.takeIf { it.isNotBlank() }
        val episodesArray = root["episodes"] as? JsonArray ?: JsonArray(emptyList())
        val episodes = episodesArray.mapNotNull { element ->
            val obj = element as? JsonObject ?: return@mapNotNull null
            val epNum = obj.optInt("episode_number", -1)
            if (epNum < 0) return@mapNotNull null
            val still = obj.optNullableString("still_path")?.takeIf { it.isNotBlank() }
            TmdbEpisodeMetadata(
                episodeNumber = epNum,
                name = obj.optString("name", ""),
                overview = obj.optString("overview", ""),
                airDate = obj.optString("air_date", ""),
                runtime = obj.optInt("runtime", 0),
                rating = obj.optDouble("vote_average", 0.0),
                stillUrl = still?.let { "$TMDB_IMAGE_BASE/w500$it" },
                stillOriginalUrl = still?.let { "$TMDB_IMAGE_BASE/original$it" }
            )
        }
        // Uses the response's season_number when present, else the requested number. The default
        // name, though, always uses the requested number, for example "Season 2".
        val seasonNum = root.optInt("season_number", seasonNumber)
        val seasonName = root.optString("name", "").ifBlank { "Season $seasonNumber" }
        val overview = root.optString("overview", "")
        val poster = posterPath?.let { "$TMDB_IMAGE_BASE/w500$it" }
        return TmdbSeasonMetadata(
            tmdbId = seriesId,
            seasonNumber = seasonNum,
            name = seasonName,
            overview = overview,
            posterUrl = poster,
            episodes = episodes
        )
    }

    // Reads movie field names first and the TV ones as fallback, and the other way round for TV,
    // so a mislabelled type still gets a title and date. The year is the first four characters of
    // the date: "2019-05-01" gives "2019" and an empty date gives "".
    private fun mapTmdbDetailToEnriched(
        mediaType: String,
        id: Int,
        root: JsonObject
    ): TmdbEnrichedMedia {
        val isMovie = mediaType == "movie"
        val title = (if (isMovie) root.optString("title", "") else root.optString("name", ""))
            .ifBlank { if (isMovie) root.optString("name", "") else root.optString("title", "") }
        val originalTitle = (if (isMovie) root.optString("original_title", "") else root.optString("original_name", ""))
            .ifBlank { if (isMovie) root.optString("original_name", "") else root.optString("original_title", "") }
        val releaseDate = (if (isMovie) root.optString("release_date", "") else root.optString("first_air_date", ""))
            .ifBlank { if (isMovie) root.optString("first_air_date", "") else root.optString("release_date", "") }
        val year = releaseDate.take(4)
        // A movie uses runtime. A TV show uses the first episode_run_time entry, else
        // last_episode_to_air.runtime, else 0.
        val runtime = if (isMovie) {
            root.optInt("runtime", 0)
        } else {
            (root["episode_run_time"] as? JsonArray)
                ?.firstOrNull()
                ?.let { el ->
                    (el as? JsonPrimitive)?.contentOrNull?.toIntOrNull()
                }
                ?: (root["last_episode_to_air"] as? JsonObject)?.optInt("runtime", 0)
                ?: 0
        }
        val genres = (root["genres"] as? JsonArray)
            ?.mapNotNull { element ->
                val obj = element as? JsonObject ?: return@mapNotNull null
                obj.optString("name", "").trim().takeIf { it.isNotEmpty() }
            }
            .orEmpty()
        val images = root["images"] as? JsonObject
        val logo = extractBestClearLogo(images)
        // Prefers the root backdrop_path, else the first file in images.backdrops in API order.
        val backdrop = root.optString("backdrop_path", "").takeIf { it.isNotBlank() }
            ?: (images?.get("backdrops") as? JsonArray)?.firstOrNull()?.let { el ->
                (el as? JsonObject)?.optString("file_path", "")?.takeIf { it.isNotBlank() }
            }
        val poster = root.optString("poster_path", "").takeIf { it.isNotBlank() }
        val credits = root["credits"] as? JsonObject

        // Uses the response's id when it is positive, otherwise the id that was requested.
        return TmdbEnrichedMedia(
            tmdbId = root.optInt("id", id).takeIf { it > 0 } ?: id,
            mediaType = mediaType,
            title = title,
            originalTitle = originalTitle,
            tagline = root.optString("tagline", ""),
            overview = root.optString("overview", ""),
            year = year,
            releaseDate = releaseDate,
            rating = root.optDouble("vote_average", 0.0),
            voteCount = root.optInt("vote_count", 0),
            runtime = runtime,
            genres = genres,
            logoUrl = logo.first,
            logoOriginalUrl = logo.second,
            posterUrl = poster?.let { "$TMDB_IMAGE_BASE/w500$it" },
            backdropUrl = backdrop?.let { "$TMDB_IMAGE_BASE/w1280$it" },
            backdropOriginalUrl = backdrop?.let { "$TMDB_IMAGE_BASE/original$it" },
            trailerYoutubeKey = extractBestYoutubeTrailer(root["videos"] as? JsonObject),
            director = extractDirectorOrCreator(isMovie, root, credits),
            cast = extractTopCast(credits)
        )
    }

    // "series", "tv" and "show", in any case and with surrounding spaces, map to "tv". Everything
    // else, the empty string included, maps to "movie".
    private fun normalizeMediaType(input: String): String {
        return when (input.trim().lowercase(Locale.ROOT)) {
            "series", "tv", "show" -> "tv"
            else -> "movie"
        }
    }

    // Gives the fallback for a missing key, JSON null, or an array or object value. Numbers and
    // booleans come back as their text, so 7.5 becomes "7.5".
    private fun JsonObject.optString(key: String, fallback: String): String {
        val el = this[key] ?: return fallback
        if (el is JsonNull) return fallback
        return (el as? JsonPrimitive)?.contentOrNull ?: fallback
    }

    // Also turns the text "null", in any case, into a Kotlin null.
    private fun JsonObject.optNullableString(key: String): String? {
        val el = this[key] ?: return null
        if (el is JsonNull) return null
        val prim = el as? JsonPrimitive ?: return null
        val value = prim.contentOrNull
        return value?.takeIf { !it.equals("null", ignoreCase = true) }
    }

    // "42" gives 42, "42.9" gives 42 because toInt truncates, and "abc" or true give the fallback.
    private fun JsonObject.optInt(key: String, fallback: Int): Int {
        val raw = optString(key, "").trim()
        if (raw.isEmpty()) return fallback
        raw.toIntOrNull()?.let { return it }
        return raw.toDoubleOrNull()?.toInt() ?: fallback
    }

    private fun JsonObject.optDouble(key: String, fallback: Double): Double {
        val raw = optString(key, "").trim()
        if (raw.isEmpty()) return fallback
        return raw.toDoubleOrNull() ?: fallback
    }

    // Accepts true or false, and 1 or 0, whether they arrive as JSON booleans, numbers or strings.
    // Any other value gives the fallback.
    private fun JsonObject.optBoolean(key: String, fallback: Boolean): Boolean {
        return when (optString(key, "").trim().lowercase(Locale.ROOT)) {
            "1", "true" -> true
            "0", "false" -> false
            else -> fallback
        }
    }

    private data class LogoCandidate(
        val filePath: String,
        val fileType: String,
        val priority: Int,
        val voteAverage: Double,
        val voteCount: Int,
        val width: Int
    )

    private data class VideoCandidate(
        val key: String,
        val priority: Int
    )

    // Hashes "trimmed lowercase title|trimmed year" with SHA-256 and keeps the first 10 bytes as
    // 20 hex characters. The same title and year give the same name whatever the title's case or
    // surrounding whitespace. Only the title is lowercased; the year is only trimmed.
    internal fun querySignatureHash(rawTitle: String, yearHint: String): String {
        val source = "${rawTitle.trim().lowercase(Locale.ROOT)}|${yearHint.trim()}"
        val bytes = MessageDigest.getInstance("SHA-256").digest(source.toByteArray(Charsets.UTF_8))
        return bytes.take(10).joinToString(separator = "") { b -> "%02x".format(Locale.US, b) }
    }

    // Each non-blank endpoint, stripped of trailing slashes and given "/storage" appended, with
    // duplicates removed in their first-seen order.
    private fun resolvePublicStorageReadBases(): List<String> {
        val bases = NetworkClient.cloudEndpoints.mapNotNull { endpoint ->
            endpoint.takeIf { it.isNotBlank() }?.trimEnd('/')?.let { "$it/storage" }
        }
        return bases.distinct()
    }

    private fun saveMediaToBunnyStorageSilently(
        mediaType: String,
        rawTitle: String,
        yearHint: String,
        media: TmdbEnrichedMedia
    ) {
        silentCacheUploadScope.launch {
        }
    }

    internal fun saveSeasonToBunnyStorageSilently(
        seriesId: Int,
        seasonNumber: Int,
        metadata: TmdbSeasonMetadata
    ) {
        silentCacheUploadScope.launch {
        }
    }

    // Returns the id of the first search result only when it is positive. TMDB's own ranking
    // decides the match. The year goes in as year for movies and first_air_date_year for TV.
    private fun searchTmdbId(mediaType: String, query: String, year: String): Int? {
        val sb = StringBuilder("/search/$mediaType?query=")
        sb.append(Uri.encode(query))
        sb.append("&include_adult=false")
        if (year.isNotBlank()) {
            if (mediaType == "movie") sb.append("&year=").append(Uri.encode(year))
            else sb.append("&first_air_date_year=").append(Uri.encode(year))
        }
        val root = executeTmdbGetJsonObject(sb.toString()) ?: return null
        val results = root["results"] as? JsonArray ?: return null
        val first = results.firstOrNull() as? JsonObject ?: return null
        return first.optInt("id", 0).takeIf { it > 0 }
    }

    // Tries each non-blank cloud endpoint in order. The first successful response that decodes to
    // a media with a positive id wins. Error statuses, bodies that are not objects, decoding
    // exceptions and timeouts all move on to the next endpoint.
    private fun tryBunnyCloudEnrich(
        mediaType: String,
        rawTitle: String,
        yearHint: String,
        tmdbIdHint: Int?
    ): TmdbEnrichedMedia? {
        for (endpoint in NetworkClient.cloudEndpoints) {
            if (endpoint.isBlank()) continue
            val sb = StringBuilder(endpoint.trimEnd('/'))
            sb.append("/api/v2/tmdb/enrich?type=").append(Uri.encode(mediaType))
            sb.append("&title=").append(Uri.encode(rawTitle))
            if (yearHint.isNotBlank()) sb.append("&year=").append(Uri.encode(yearHint))
            if (tmdbIdHint != null && tmdbIdHint > 0) sb.append("&tmdb_id=").append(tmdbIdHint)
            val request = Request.Builder()
                .url(sb.toString())
                .header("User-Agent", "TiviMates")
                .header("Accept", "application/json")
                .build()
            try {
                cloudFastClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    val body = response.body?.string()?.trim().orEmpty()
                    // Bodies that do not start with "{" are skipped without being parsed.
                    if (body.isEmpty() || !body.startsWith("{")) return@use
                    val root = NetworkClient.json.parseToJsonElement(body) as? JsonObject ?: return@use
                    val dataElement = root["data"] as? JsonObject
                    // Accepts both a {"data": {...}} envelope and a bare media object.
                    val target = dataElement ?: root
                    val media = NetworkClient.json.decodeFromJsonElement(
                        TmdbEnrichedMedia.serializer(),
                        target
                    )
                    // This return leaves tryBunnyCloudEnrich from inside use, so the response is
                    // closed before the value is returned.
                    if (media.tmdbId > 0) return media
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    // Walks the cloud endpoints like the media lookup. A season is accepted when it has a positive
    // id or any episodes. When it has episodes but no id, seriesId is filled in, so tmdbId 0 with
    // requested series 1399 returns 1399.
    internal fun tryBunnyCloudSeason(
        seriesId: Int,
        seasonNumber: Int
    ): TmdbSeasonMetadata? {
        for (endpoint in NetworkClient.cloudEndpoints) {
            if (endpoint.isBlank()) continue
            val url = "${endpoint.trimEnd('/')}/api/v2/tmdb/season?tmdb_id=$seriesId&season=$seasonNumber"
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "TiviMates")
                .header("Accept", "application/json")
                .build()
            try {
                cloudFastClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use
                    val body = response.body?.string()?.trim().orEmpty()
                    if (body.isEmpty() || !body.startsWith("{")) return@use
                    val root = NetworkClient.json.parseToJsonElement(body) as? JsonObject ?: return@use
                    val payload = (root["data"] as? JsonObject) ?: root
                    val parsed = NetworkClient.json.decodeFromJsonElement(TmdbSeasonMetadata.serializer(), payload)
                    if (parsed.tmdbId > 0 || parsed.episodes.isNotEmpty()) {
                        return parsed.takeIf { it.tmdbId > 0 } ?: parsed.copy(tmdbId = seriesId)
                    }
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    // Builds candidate URLs from at most the first two storage bases. For each base the id file
    // comes first, then the title-hash file: base1 id, base1 q, base2 id, base2 q, for example
    // "…/storage/tmdb/id/movie_603.json". The first file that decodes with a positive id wins. Any
    // Throwable during a fetch just moves to the next URL.
    private fun tryDirectBunnyStorageMedia(
        mediaType: String,
        rawTitle: String,
        yearHint: String,
        tmdbIdHint: Int?
    ): TmdbEnrichedMedia? {
        val bases = resolvePublicStorageReadBases()
        if (bases.isEmpty()) return null
        val candidates = buildList {
            for (base in bases.take(2)) {
                if (tmdbIdHint != null && tmdbIdHint > 0) {
                    add("$base/tmdb/id/${mediaType}_$tmdbIdHint.json")
                }
                if (rawTitle.isNotBlank()) {
                    val sig = querySignatureHash(rawTitle, yearHint)
                    add("$base/tmdb/q/${mediaType}_$sig.json")
                }
            }
        }
        for (url in candidates) {
            val request = Request.Builder().url(url).header("User-Agent", "TiviMates").build()
            val media = try {
                cloudFastClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    val body = response.body?.string()?.trim().orEmpty()
                    if (body.isEmpty() || !body.startsWith("{")) return@use null
                    NetworkClient.json.decodeFromJsonElement(
                        TmdbEnrichedMedia.serializer(),
                        NetworkClient.json.parseToJsonElement(body)
                    )
                }
            } catch (e: Throwable) {
                null
            }
            if (media != null && media.tmdbId > 0) {
                // Only the display image URLs are passed through normalizeMediaImageUrl. The
                // original-size URLs are returned as stored.
                return media.copy(
                    logoUrl = NetworkClient.normalizeMediaImageUrl(media.logoUrl),
                    posterUrl = NetworkClient.normalizeMediaImageUrl(media.posterUrl),
                    backdropUrl = NetworkClient.normalizeMediaImageUrl(media.backdropUrl)
                )
            }
        }
        return null
    }

    // Reads "{base}/tmdb/season/{seriesId}_s{season}.json" from at most the first two bases, for
    // example "1399_s2.json". A file is accepted only when it has at least one episode.
    internal fun tryDirectBunnyStorageSeason(
        seriesId: Int,
        seasonNumber: Int
    ): TmdbSeasonMetadata? {
        val bases = resolvePublicStorageReadBases()
        if (bases.isEmpty()) return null
        val candidates = bases.take(2).map { base ->
            "$base/tmdb/season/${seriesId}_s$seasonNumber.json"
        }
        for (url in candidates) {
            val request = Request.Builder().url(url).header("User-Agent", "TiviMates").build()
            val parsed = try {
                cloudFastClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) return@use null
                    val body = response.body?.string()?.trim().orEmpty()
                    if (body.isEmpty() || !body.startsWith("{")) return@use null
                    NetworkClient.json.decodeFromJsonElement(
                        TmdbSeasonMetadata.serializer(),
                        NetworkClient.json.parseToJsonElement(body)
                    )
                }
            } catch (e: Throwable) {
                null
            }
            if (parsed != null && parsed.episodes.isNotEmpty()) {
                return parsed
            }
        }
        return null
    }

    // Returns (title, year), with year "" when none is found. Trace for "[VIP] AR |
    // The.Matrix.1999.1080p.mkv": dropping the extension and the "[VIP]" and "AR |" prefixes
    // leaves "The.Matrix.1999.1080p". With no space present, dots become spaces. " 1999 " then
    // matches at index 10, so the year is "1999" and the base is cut to "The Matrix".
    fun cleanMediaTitle(rawName: String): Pair<String, String> {
        if (rawName.isEmpty()) return Pair("", "")

        var base = rawName
        base = EXTENSION_SUFFIX_REGEX.replace(base, "")

        // Strip leading tags and channel prefixes until nothing changes.
        while (true) {
            val next = base
                .replace(LEADING_TAG_BRACKET_REGEX, "")
                .trim()
                .replace(LEADING_PREFIX_SEPARATOR_REGEX, "")
                .trim()
            // The loop ends once a pass changes nothing or empties the string, so stacked prefixes
            // such as "[HD] FR | [VIP] Title" are all removed.
            val stop = next == base || next.isEmpty()
            base = next
            if (stop) break
        }

        var cleanedYear = ""
        val bracketed = BRACKETED_YEAR_REGEX.find(base)
        // Everything from the bracketed year onward is dropped, so "Dune (2021) 4K" gives ("Dune",
        // "2021").
        if (bracketed != null) {
            cleanedYear = bracketed.groupValues[1]
            base = base.substring(0, bracketed.range.first).trim()
        } else {
            // Dotted or underscored names without spaces are split first, so STANDALONE_YEAR_REGEX
            // finds delimiters around the year.
            if (!base.contains(' ') && (base.contains('.') || base.contains('_'))) {
                base = base.replace('.', ' ').replace('_', ' ')
            }
            val standalone = STANDALONE_YEAR_REGEX.find(base)
            // The match must start after index 1, so a title that opens with a year keeps it. find
            // returns only the first match, so in "1917 2019" the leading 1917 is rejected and no
            // year is extracted.
            if (standalone != null && standalone.range.first > 1) {
                cleanedYear = standalone.groupValues[1]
                base = base.substring(0, standalone.range.first).trim()
            }
        }

        // Also covers names that went down the bracketed-year branch, for example
        // "The.Matrix.(1999)" gives "The Matrix ". Names that already contain spaces keep their
        // dots, as in "Mr. Robot", and only lose underscores.
        base = if (!base.contains(' ') && (base.contains('.') || base.contains('_'))) {
            base.replace('.', ' ').replace('_', ' ')
        } else {
            base.replace('_', ' ')
        }

        base = base
            .replace(BRACKETED_NOISE_REGEX, " ")
            .replace(QUALITY_CODEC_NOISE_REGEX, " ")
            .replace(TRAILING_LANG_PIPE_REGEX, " ")
            .replace(MULTI_SPACE_REGEX, " ")
            .trim(' ', '-', '_', '.', ':', '|', '/', '\\', '(', ')', '[', ']')

        // If the cleaning left nothing, the raw name minus bracketed noise becomes the title. Any
        // year found earlier is still returned.
        if (base.isBlank()) {
            base = rawName
                .replace(BRACKETED_NOISE_REGEX, " ")
                .replace(MULTI_SPACE_REGEX, " ")
                .trim()
        }

        return Pair(base, cleanedYear)
    }

    // Returns null only when the cleaned title is blank and there is no positive id hint, or when
    // every source fails. Lookup order is the memory cache, then storage files, then the cloud
    // endpoints, then TMDB. A result from any source is cached under both the query key and
    // "type:id:N", so a later lookup by id finds it.
    suspend fun enrichMedia(
        mediaType: String,
        rawTitle: String,
        yearHint: String = "",
        tmdbIdHint: Int? = null
    ): TmdbEnrichedMedia? {
        return withContext(Dispatchers.IO) {
            val normalizedType = normalizeMediaType(mediaType)
            val cleaned = cleanMediaTitle(rawTitle)
            val title = cleaned.first
            var year = cleaned.second
            // A yearHint overrides the extracted year only when its first four characters are
            // digits. "2019-03" gives "2019"; "19" or "n/a" are ignored.
            if (yearHint.trim().take(4).let { it.length == 4 && it.all(Char::isDigit) }) {
                year = yearHint.trim().take(4)
            }
            val hintId = tmdbIdHint?.takeIf { it > 0 }
            if (title.isBlank() && hintId == null) return@withContext null

            // With a hint the key is, for example, "tv:id:1399". Without one it is, for example,
            // "movie:q:the matrix:1999", and a missing year leaves a trailing colon.
            val cacheKey = if (hintId != null) {
                "$normalizedType:id:$hintId"
            } else {
                "$normalizedType:q:${title.lowercase(Locale.ROOT)}:$year"
            }
            mediaMemoryCache[cacheKey]?.let { return@withContext it }

            tryDirectBunnyStorageMedia(normalizedType, title, year, hintId)?.let { direct ->
                if (direct.tmdbId > 0) {
                    mediaMemoryCache[cacheKey] = direct
                    mediaMemoryCache["$normalizedType:id:${direct.tmdbId}"] = direct
                    return@withContext direct
                }
            }

            tryBunnyCloudEnrich(normalizedType, title, year, hintId)?.let { cloud ->
                if (cloud.tmdbId > 0) {
                    mediaMemoryCache[cacheKey] = cloud
                    mediaMemoryCache["$normalizedType:id:${cloud.tmdbId}"] = cloud
                    return@withContext cloud
                }
            }

            fetchDirectFromTmdbV3(normalizedType, title, year, hintId)?.let { direct ->
                if (direct.tmdbId > 0) {
                    mediaMemoryCache[cacheKey] = direct
                    mediaMemoryCache["$normalizedType:id:${direct.tmdbId}"] = direct
                    // A result fetched straight from TMDB is also handed on to
                    // saveMediaToBunnyStorageSilently.
                    saveMediaToBunnyStorageSilently(normalizedType, title, year, direct)
                    return@withContext direct
                }
                return@withContext direct
            }

            null
        }
    }

    // Checks the memory cache, then the cloud endpoints, then storage files, then TMDB; this order
    // differs from enrichMedia, which tries storage first. Any non-null result is cached under
    // "seriesId:seasonNumber". A null result is not cached, so every source is tried again on the
    // next call.
    suspend fun fetchSeasonEpisodes(
        seriesId: Int,
        seasonNumber: Int
    ): TmdbSeasonMetadata? {
        return withContext(Dispatchers.IO) {
            val key = "$seriesId:$seasonNumber"
            seasonMemoryCache[key]?.let { return@withContext it }
            tryBunnyCloudSeason(seriesId, seasonNumber)?.let { cloud ->
                seasonMemoryCache[key] = cloud
                return@withContext cloud
            }
            tryDirectBunnyStorageSeason(seriesId, seasonNumber)?.let { cloud ->
                seasonMemoryCache[key] = cloud
                return@withContext cloud
            }
            fetchDirectSeasonFromTmdbV3(seriesId, seasonNumber)?.let { direct ->
                seasonMemoryCache[key] = direct
                saveSeasonToBunnyStorageSilently(seriesId, seasonNumber, direct)
                return@withContext direct
            }
            null
        }
    }

    // Resolves a TMDB id from the hint, or else through enrichMedia, which also reads and fills
    // the media cache. Without an id it returns fallbackPlot as a single "default"/"Original"
    // item, or an empty list. Otherwise it fetches TMDB translations and returns one item per
    // supported language in targetLangs order, and caches any non-empty result. A fallback-only
    // result is cached too.
    suspend fun fetchStoryTranslations(
        mediaType: String,
        rawTitle: String,
        yearHint: String = "",
        tmdbIdHint: Int? = null,
        fallbackPlot: String = ""
    ): List<StoryTranslationItem> {
        return withContext(Dispatchers.IO) {
            val normalizedType = normalizeMediaType(mediaType)
            val hintId = tmdbIdHint?.takeIf { it > 0 }
            var resolvedId = hintId
            if (resolvedId == null && rawTitle.isNotBlank()) {
                resolvedId = enrichMedia(
                    mediaType = normalizedType,
                    rawTitle = rawTitle,
                    yearHint = yearHint,
                    tmdbIdHint = null
                )?.tmdbId?.takeIf { it > 0 }
            }
            if (resolvedId == null || resolvedId <= 0) {
                return@withContext fallbackPlot.takeIf { it.isNotBlank() }
                    ?.let { listOf(StoryTranslationItem("default", "Original", it)) }
                    ?: emptyList()
            }

            val cacheKey = "$normalizedType:tr:$resolvedId"
            translationsMemoryCache[cacheKey]?.let { return@withContext it }

            // This list decides both which languages are returned and their order, with Arabic
            // first. Languages not listed here are dropped.
            val targetLangs = listOf(
                Pair("ar", "العربية"),
                Pair("en", "English"),
                Pair("de", "Deutsch"),
                Pair("fr", "Français"),
                Pair("es", "Español"),
                Pair("tr", "Türkçe"),
                Pair("it", "Italiano"),
                Pair("ru", "Русский"),
                Pair("pt", "Português"),
                Pair("nl", "Nederlands")
            )

            // Keeps the longest overview per language.
            val overviewByLang = LinkedHashMap<String, String>()
            // A failed request or a missing translations array leaves the map empty.
            val translationsRoot = executeTmdbGetJsonObject("/$normalizedType/$resolvedId/translations")
            (translationsRoot?.get("translations") as? JsonArray)?.forEach { element ->
                val row = element as? JsonObject ?: return@forEach
                val lang = row.optString("iso_639_1", "").trim().lowercase(Locale.ROOT)
                if (lang.isEmpty()) return@forEach
                val dataObj = row["data"] as? JsonObject ?: return@forEach
                val overview = dataObj.optString("overview", "").trim()
                // Overviews shorter than 12 characters are ignored, so an 11-character text never
                // counts as a translation.
                if (overview.length >= 12) {
                    val existing = overviewByLang[lang]
                    if (existing == null || overview.length > existing.length) {
                        overviewByLang[lang] = overview
                    }
                }
            }

            // fallbackPlot is stored as English only when no translation survived the filter.
            if (fallbackPlot.isNotBlank() && !overviewByLang.containsKey("en") && overviewByLang.isEmpty()) {
                overviewByLang["en"] = fallbackPlot
            }

            // The ifEmpty branch covers translations that exist only in unlisted languages, for
            // example only "ja". fallbackPlot then becomes the single English item.
            val resolved = targetLangs.mapNotNull { lang ->
                val text = overviewByLang[lang.first]
                if (text.isNullOrBlank()) null else StoryTranslationItem(lang.first, lang.second, text)
            }.ifEmpty {
                fallbackPlot.takeIf { it.isNotBlank() }
                    ?.let { listOf(StoryTranslationItem("en", "English", it)) }
                    ?: emptyList()
            }

            if (resolved.isNotEmpty()) {
                translationsMemoryCache[cacheKey] = resolved
            }
            resolved
        }
    }

    companion object {
        /**
         * The base URLs are read from NetworkClient on every access, not captured once.
         */
        private val TMDB_API_BASE: String
            get() = NetworkClient.resolvedTmdbApiBaseUrl

        private val TMDB_IMAGE_BASE: String
            get() = NetworkClient.resolvedTmdbImageBaseUrl

        /**
         * A lazily created instance shared by callers. The constructor stays public, so any other
         * instance would have its own caches and its own auth flag.
         */
        val shared: TmdbRepository by lazy { TmdbRepository() }
    }
}
