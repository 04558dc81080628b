package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.NetworkClient
import com.selsara.app.data.remote.XtreamAuthResponse
import com.selsara.app.data.remote.XtreamSeriesItem
import java.net.URI
import java.util.concurrent.atomic.AtomicInteger

/** Progress of an add or sync, as the line the screens show. */
typealias SyncProgress = String

/** Epoch seconds as given, or now when the provider sent none. */
internal fun Long?.lsOrNow(): Long = if (this != null && this > 0L) this else System.currentTimeMillis() / 1000L

@JvmName("lsOrNowOf")
internal fun lsOrNow(value: Long?): Long = value.lsOrNow()

/** The host of a URL ("http://a.b:8080/x" gives "a.b"), or the fallback when there is none. */
internal fun extractHostOrDefault(url: String, fallback: String): String =
    runCatching { URI(url.trim()).host }.getOrNull()?.takeIf { it.isNotBlank() } ?: fallback

/** Scheme, host and port of a URL ("http://a.b:8080/c/" gives "http://a.b:8080"), or "". */
internal fun extractBaseAuthority(url: String): String = runCatching {
    val uri = URI(url.trim())
    if (uri.scheme == null || uri.host == null) "" else "${uri.scheme}://${uri.rawAuthority}"
}.getOrDefault("")

/** The Xtream XMLTV URL beside a get.php playlist URL; "" when the URL carries no login. */
internal fun deriveXmltvUrlFromPlaylistUrl(playlistUrl: String): String {
    val creds = NetworkClient.extractXtreamFromUrlOrNull(playlistUrl) ?: return ""
    if (creds.serverBaseUrl.isBlank() || creds.username.isBlank() || creds.password.isBlank()) return ""
    return "${creds.serverBaseUrl.trimEnd('/')}/xmltv.php?username=${creds.username}&password=${creds.password}"
}

/** Puts the active server base in place of a URL's scheme, host and port; the path stays. */
internal fun rewriteStreamHostToActiveBase(url: String, activeBase: String): String {
    val authority = extractBaseAuthority(url)
    val base = extractBaseAuthority(activeBase).ifBlank { activeBase.trimEnd('/') }
    if (authority.isBlank() || base.isBlank()) return url
    return base + url.substring(authority.length)
}

/** The key of one episode's watch row: playlist, series, season and episode. */
internal fun buildEpisodeWatchKey(playlistId: Long, seriesId: String, season: Int, episode: Int): String =
    "${playlistId}_${seriesId}_s${season}_e${episode}"

/** Keeps the user's favourite flag and last watch time for a channel that is stored again. */
internal fun mergeChannelState(
    channel: LiveChannelEntity,
    favChannelUids: Set<String>,
    recentChannelTimestamps: Map<String, Long>
): LiveChannelEntity = channel.copy(
    isFavorite = channel.isFavorite || channel.uid in favChannelUids,
    lastWatchedAt = recentChannelTimestamps[channel.uid] ?: channel.lastWatchedAt
)

/** Keeps favourite, progress and enrichment of a movie that is stored again. */
internal fun VodMovieEntity.mergeMovieState(existingMoviesByUid: Map<String, VodMovieEntity>): VodMovieEntity {
    val old = existingMoviesByUid[uid] ?: return this
    return copy(
        isFavorite = old.isFavorite,
        watchProgressMs = old.watchProgressMs,
        watchDurationMs = old.watchDurationMs,
        lastWatchedAt = old.lastWatchedAt,
        posterUrl = posterUrl.ifBlank { old.posterUrl },
        backdropUrl = old.backdropUrl.ifBlank { backdropUrl },
        clearLogoUrl = old.clearLogoUrl.ifBlank { clearLogoUrl },
        plot = plot.ifBlank { old.plot },
        tagline = old.tagline,
        genres = genres.ifBlank { old.genres },
        castJson = old.castJson,
        durationSecs = old.durationSecs,
        trailerKey = trailerKey.ifBlank { old.trailerKey },
        tmdbEnriched = old.tmdbEnriched
    )
}

@JvmName("mergeMovieStateOf")
internal fun mergeMovieState(movie: VodMovieEntity, existingMoviesByUid: Map<String, VodMovieEntity>): VodMovieEntity =
    movie.mergeMovieState(existingMoviesByUid)

/** Keeps favourite, watch time and enrichment of a series that is stored again. */
internal fun mergeSeriesState(series: SeriesEntity, existingSeriesByUid: Map<String, SeriesEntity>): SeriesEntity {
    val old = existingSeriesByUid[series.uid] ?: return series
    return series.copy(
        isFavorite = old.isFavorite,
        lastWatchedAt = old.lastWatchedAt,
        posterUrl = series.posterUrl.ifBlank { old.posterUrl },
        backdropUrl = series.backdropUrl.ifBlank { old.backdropUrl },
        clearLogoUrl = old.clearLogoUrl.ifBlank { series.clearLogoUrl },
        plot = series.plot.ifBlank { old.plot },
        tagline = old.tagline,
        castJson = old.castJson.ifBlank { series.castJson },
        trailerKey = series.trailerKey.ifBlank { old.trailerKey },
        tmdbEnriched = old.tmdbEnriched
    )
}

/** An M3U URL of an Xtream panel (get.php with a login) answers the Xtream login; else null. */
internal suspend fun IptvRepository.resolveM3uXtreamAuthIfPossible(m3uUrl: String): XtreamAuthResponse? {
    val creds = NetworkClient.extractXtreamFromUrlOrNull(m3uUrl) ?: return null
    if (creds.serverBaseUrl.isBlank() || creds.username.isBlank() || creds.password.isBlank()) return null
    return runCatching {
        xtreamClient.authenticateAndResolveBase(creds.serverBaseUrl, creds.username, creds.password).second
    }.getOrNull()
}

/** The batch handler streamSeries hands each page of series to. */
internal fun IptvRepository.seriesStreamPage(
    allowedPrefixes: List<String>,
    serCatMap: Map<String, String>,
    playlistId: Long,
    existingSeriesByUid: Map<String, SeriesEntity>,
    seriesCountAtomic: AtomicInteger,
    onProgress: (String) -> Unit,
    liveCountAtomic: AtomicInteger,
    vodCountAtomic: AtomicInteger
): suspend (List<XtreamSeriesItem>) -> Unit = { batch ->
    buildSeries(batch, allowedPrefixes, serCatMap, playlistId, existingSeriesByUid, seriesCountAtomic, onProgress, liveCountAtomic, vodCountAtomic)
}
