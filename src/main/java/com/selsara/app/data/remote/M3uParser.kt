package com.selsara.app.data.remote

import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/**
 * Extended-M3U reader. Each #EXTINF entry (tvg-id, tvg-name, tvg-logo, group-title, tvg-chno,
 * catchup attributes, #EXTVLCOPT user agent and referrer, #EXTGRP) with its URL line becomes a live
 * channel, a movie (an Xtream /movie/ path or a file extension such as .mp4) or a series episode
 * (a name with SxxEyy). Episodes are grouped into series by group and name and kept in memory per
 * playlist, since series have no table for their episodes.
 */
class M3uParser {

    private val episodeCache = ConcurrentHashMap<Long, Map<String, List<EpisodeItem>>>()

    fun clearCachedEpisodesForPlaylist(playlistId: Long) {
        episodeCache.remove(playlistId)
    }

    /** Episodes of one series from the last parse of the playlist, by season then episode. */
    fun cachedEpisodes(playlistId: Long, seriesId: String): List<EpisodeItem> =
        episodeCache[playlistId]?.get(seriesId).orEmpty()

    /** Parses the whole playlist into memory. */
    suspend fun parse(playlistId: Long, m3uUrl: String): M3uParseResult {
        val live = ArrayList<LiveChannelEntity>()
        val movies = ArrayList<VodMovieEntity>()
        val (summary, episodes) = parseInternal(playlistId, m3uUrl, Int.MAX_VALUE, { live.addAll(it) }, { movies.addAll(it) })
        return M3uParseResult(summary.epgUrl, summary.categories, live, movies, summary.seriesList, episodes)
    }

    /**
     * Parses the playlist handing live channels and movies on in batches; series are returned
     * whole in the summary.
     */
    suspend fun parseStreaming(
        playlistId: Long,
        m3uUrl: String,
        batchSize: Int = 2_000,
        onLiveBatch: suspend (List<LiveChannelEntity>) -> Unit,
        onMovieBatch: suspend (List<VodMovieEntity>) -> Unit
    ): M3uStreamSummary = parseInternal(playlistId, m3uUrl, batchSize, onLiveBatch, onMovieBatch).first

    private suspend fun parseInternal(
        playlistId: Long,
        m3uUrl: String,
        batchSize: Int,
        onLiveBatch: suspend (List<LiveChannelEntity>) -> Unit,
        onMovieBatch: suspend (List<VodMovieEntity>) -> Unit
    ): Pair<M3uStreamSummary, Map<String, List<EpisodeItem>>> = withContext(Dispatchers.IO) {
        val source = m3uUrl.trim()
        if (source.startsWith("http://", true) || source.startsWith("https://", true)) {
            var lastError: Throwable? = null
            for (candidate in NetworkClient.buildProviderUrlCandidates(source)) {
                for (userAgent in NetworkClient.IPTV_FALLBACK_USER_AGENTS) {
                    val request = Request.Builder().url(candidate).header("User-Agent", userAgent).get().build()
                    val response = try {
                        NetworkClient.iptvBulkHttpClient.newCall(request).execute()
                    } catch (t: Throwable) {
                        lastError = t
                        continue
                    }
                    response.use {
                        if (!it.isSuccessful) {
                            lastError = IOException("M3U server returned HTTP ${it.code}")
                        } else {
                            val body = it.body ?: throw IOException("Empty M3U response")
                            return@withContext parseReader(playlistId, BufferedReader(InputStreamReader(body.byteStream(), Charsets.UTF_8)), batchSize, onLiveBatch, onMovieBatch)
                        }
                    }
                }
            }
            throw lastError as? IOException ?: IOException(lastError?.message ?: "Failed to load M3U playlist", lastError)
        }
        val file = File(if (source.startsWith("file://", true)) source.substring(7) else source)
        if (!file.isFile) throw IOException("M3U playlist not found: $source")
        file.bufferedReader().use { parseReader(playlistId, it, batchSize, onLiveBatch, onMovieBatch) }
    }

    internal suspend fun parseReader(
        playlistId: Long,
        reader: BufferedReader,
        batchSize: Int,
        onLiveBatch: suspend (List<LiveChannelEntity>) -> Unit,
        onMovieBatch: suspend (List<VodMovieEntity>) -> Unit
    ): Pair<M3uStreamSummary, Map<String, List<EpisodeItem>>> {
        var epgUrl = ""
        var info: Map<String, String>? = null
        var title = ""
        var group = ""
        var userAgent = ""
        var referrer = ""
        val liveBatch = ArrayList<LiveChannelEntity>()
        val movieBatch = ArrayList<VodMovieEntity>()
        var liveCount = 0
        var movieCount = 0
        val usedIds = HashSet<String>()
        // Per kind: category name in first-seen order with its item count.
        val categoryCounts = MediaKind.values().associateWith { LinkedHashMap<String, Int>() }
        val series = LinkedHashMap<String, SeriesEntity>()
        val episodes = HashMap<String, MutableList<EpisodeItem>>()

        var first = true
        while (true) {
            val rawLine = reader.readLine() ?: break
            val line = (if (first) rawLine.removePrefix("\ufeff") else rawLine).trim()
            first = false
            when {
                line.isEmpty() -> Unit
                line.startsWith("#EXTM3U", ignoreCase = true) -> {
                    val attrs = parseAttributes(line)
                    epgUrl = (attrs["url-tvg"] ?: attrs["x-tvg-url"]).orEmpty().substringBefore(',').trim()
                }
                line.startsWith("#EXTINF", ignoreCase = true) -> {
                    val header = line.substringAfter(':')
                    info = parseAttributes(header)
                    title = titleOf(header)
                    group = ""
                    userAgent = ""
                    referrer = ""
                }
                line.startsWith("#EXTGRP:", ignoreCase = true) -> group = line.substring(8).trim()
                line.startsWith("#EXTVLCOPT:", ignoreCase = true) -> {
                    val option = line.substring(11).trim()
                    when {
                        option.startsWith("http-user-agent=", true) -> userAgent = option.substringAfter('=').trim()
                        option.startsWith("http-referrer=", true) -> referrer = option.substringAfter('=').trim()
                    }
                }
                line.startsWith("#") -> Unit
                else -> {
                    // A URL without an #EXTINF before it is skipped.
                    val attrs = info ?: continue
                    info = null
                    val url = line
                    val name = title.ifBlank { attrs["tvg-name"].orEmpty() }.ifBlank { url.substringAfterLast('/') }
                    val logo = NetworkClient.normalizeMediaImageUrl(attrs["tvg-logo"])
                    val groupTitle = attrs["group-title"].orEmpty().ifBlank { group }.trim()
                    val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "").lowercase(Locale.ROOT)
                    val path = url.substringBefore('?').lowercase(Locale.ROOT)
                    val episodeMatch = EPISODE_REGEX.find(name)
                    val isVodPath = "/movie/" in path || "/series/" in path || extension in VOD_EXTENSIONS
                    val streamId = uniqueId(url, usedIds)
                    when {
                        isVodPath && episodeMatch != null -> {
                            val categoryName = groupTitle.ifBlank { "Series" }
                            val seriesName = episodeMatch.groupValues[1].trim(' ', '-', '.', '_', '|').ifBlank { name }
                            val seriesId = "m3u_" + Integer.toHexString("$categoryName|${seriesName.lowercase(Locale.ROOT)}".hashCode())
                            if (seriesId !in series) {
                                val (cleanTitle, year) = LanguageVariantDetector.fastCleanTitleAndYear(seriesName)
                                series[seriesId] = SeriesEntity(
                                    uid = "${playlistId}_series_$seriesId", playlistId = playlistId, seriesId = seriesId, name = seriesName,
                                    cleanTitle = cleanTitle, year = year, posterUrl = logo, categoryId = categoryName, categoryName = categoryName
                                )
                                count(categoryCounts, MediaKind.SERIES, categoryName)
                            }
                            val season = episodeMatch.groupValues[2].toInt()
                            val episode = episodeMatch.groupValues[3].toInt()
                            episodes.getOrPut(seriesId) { ArrayList() } += EpisodeItem(
                                id = "${seriesId}_S${season}E$episode", seriesId = seriesId, seasonNumber = season, episodeNumber = episode,
                                title = name, stillUrl = logo, streamUrl = url, containerExtension = extension.ifBlank { "mp4" }
                            )
                        }
                        isVodPath -> {
                            val categoryName = groupTitle.ifBlank { "Movies" }
                            val (cleanTitle, year) = LanguageVariantDetector.fastCleanTitleAndYear(name)
                            movieBatch += VodMovieEntity(
                                uid = "${playlistId}_vod_$streamId", playlistId = playlistId, streamId = streamId, name = name,
                                cleanTitle = cleanTitle, year = year, posterUrl = logo, categoryId = categoryName, categoryName = categoryName,
                                containerExtension = extension.ifBlank { "mp4" }, streamUrl = url
                            )
                            count(categoryCounts, MediaKind.VOD, categoryName)
                            movieCount++
                            if (movieBatch.size >= batchSize) {
                                onMovieBatch(movieBatch.toList())
                                movieBatch.clear()
                            }
                        }
                        else -> {
                            val categoryName = groupTitle.ifBlank { "General" }
                            val catchupDays = attrs["catchup-days"]?.trim()?.toIntOrNull() ?: attrs["tvg-rec"]?.trim()?.toIntOrNull() ?: 0
                            liveBatch += LiveChannelEntity(
                                uid = "${playlistId}_live_$streamId", playlistId = playlistId, streamId = streamId,
                                num = attrs["tvg-chno"]?.trim()?.toIntOrNull() ?: (liveCount + 1), name = name, logoUrl = logo,
                                categoryId = categoryName, categoryName = categoryName, epgChannelId = attrs["tvg-id"].orEmpty().trim(),
                                streamUrl = url, hasCatchup = catchupDays > 0, catchupDays = catchupDays,
                                catchupSource = attrs["catchup-source"].orEmpty(), userAgent = userAgent.ifBlank { attrs["http-user-agent"].orEmpty() },
                                referrer = referrer.ifBlank { attrs["http-referrer"].orEmpty() }
                            )
                            count(categoryCounts, MediaKind.LIVE, categoryName)
                            liveCount++
                            if (liveBatch.size >= batchSize) {
                                onLiveBatch(liveBatch.toList())
                                liveBatch.clear()
                            }
                        }
                    }
                }
            }
        }
        if (liveBatch.isNotEmpty()) onLiveBatch(liveBatch.toList())
        if (movieBatch.isNotEmpty()) onMovieBatch(movieBatch.toList())

        val categories = categoryCounts.flatMap { (kind, counts) ->
            counts.entries.mapIndexed { index, (name, itemCount) ->
                MediaCategoryEntity("${playlistId}_${kind}_$name", playlistId, name, name, kind, index, itemCount = itemCount)
            }
        }
        val sortedEpisodes = episodes.mapValues { (_, list) -> list.sortedWith(compareBy({ it.seasonNumber }, { it.episodeNumber })) }
        episodeCache[playlistId] = sortedEpisodes
        return M3uStreamSummary(epgUrl, categories, liveCount, movieCount, series.values.toList()) to sortedEpisodes
    }

    private fun count(counts: Map<MediaKind, LinkedHashMap<String, Int>>, kind: MediaKind, name: String) {
        val map = counts.getValue(kind)
        map[name] = (map[name] ?: 0) + 1
    }

    /** A stable id from the URL; a repeated URL gets "_2", "_3"... */
    private fun uniqueId(url: String, used: MutableSet<String>): String {
        val base = Integer.toHexString(url.hashCode())
        var id = base
        var n = 2
        while (!used.add(id)) id = "${base}_${n++}"
        return id
    }

    /** key="value" pairs; keys are lower-cased. */
    internal fun parseAttributes(header: String): Map<String, String> =
        ATTRIBUTE_REGEX.findAll(header).associate { it.groupValues[1].lowercase(Locale.ROOT) to it.groupValues[2] }

    /** The display name: the text after the first comma outside quotes. */
    internal fun titleOf(header: String): String {
        var inQuotes = false
        for (i in header.indices) {
            when (header[i]) {
                '"' -> inQuotes = !inQuotes
                ',' -> if (!inQuotes) return header.substring(i + 1).trim()
            }
        }
        return ""
    }

    companion object {
        private val ATTRIBUTE_REGEX = Regex("""([A-Za-z0-9_-]+)="([^"]*)"""")
        private val EPISODE_REGEX = Regex("""(?i)^(.*?)[\s._-]*S(\d{1,3})[\s._-]*E(\d{1,4})""")
        private val VOD_EXTENSIONS = setOf("mp4", "mkv", "avi", "mov", "m4v", "wmv", "flv", "webm", "mpg", "mpeg")
    }
}
