/*
 * Loads IMDb movie and TV chart entries and reuses a snapshot for 15 minutes. It first tries each
 * cloud endpoint's JSON chart route, read by parseChartArray. If none of those works, it sends a
 * direct GraphQL request to IMDb, and extractEdges merges, filters and deduplicates the aliased
 * charts. Any non-empty result is written to cachedImdbChartsSnapshot as a (fetch start time,
 * data) pair. When every source fails, the older snapshot or an empty ImdbTopChartsData is
 * returned.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun HomeLiveHubClient.fetchImdbTopChartsData(): ImdbTopChartsData? {
    val now = System.currentTimeMillis()
    val cached = cachedImdbChartsSnapshot
    // 900_000 ms is 15 minutes, so a snapshot stored at time t is served until t + 899,999 ms. An
    // expired pair is still kept in cached for the last-resort return.
    if (cached != null && now - cached.first < 900_000L) {
        return cached.second
    }

    // Try every known cloud endpoint first; any failure moves on to the next one
    for (base in (NetworkClient.cloudEndpoints + NetworkClient.turboContainerEndpoints).distinct()) {
        if (base.isBlank()) continue
        try {
            val request = Request.Builder()
                .url("${base.trimEnd('/')}/api/v2/home/imdb-top")
                .header("User-Agent", "TiviMates")
                .header("Accept", "application/json")
                .get()
                .build()

            // return@use only ends this endpoint's attempt, so the loop moves on, while return
            // snapshot leaves the whole function. use closes the response either way.
            NetworkClient.apiHttpClient.newCall(request).execute().use { resp ->
                if (!resp.isSuccessful) return@use
                val text = resp.body?.string()?.trim().orEmpty()
                // Bodies that are not a JSON object, such as an HTML error page, are skipped
                // before parsing.
                if (!text.startsWith("{")) return@use

                val root = NetworkClient.json.parseToJsonElement(text) as? JsonObject ?: return@use
                val movies = parseChartArray(root["movies"] as? JsonArray)
                val shows = parseChartArray(root["shows"] as? JsonArray)

                // A reply whose two lists are empty, or hold only invalid items, counts as a miss,
                // and the next endpoint is tried.
                if (movies.isNotEmpty() || shows.isNotEmpty()) {
                    val snapshot = ImdbTopChartsData(movies, shows)
                    // The timestamp is the call's start time, not the response time.
                    cachedImdbChartsSnapshot = now to snapshot
                    return snapshot
                }
            }
        } catch (_: Throwable) {
        }
    }

    // Khối Fallback trực tiếp lấy từ IMDb Caching GraphQL
    val imdbDirectUrl = NetworkClient.fixedHostUrl("https://caching.graphql.imdb.com/")
    // Four aliased chartTitles lists of up to 80 titles each; extractEdges reads them by these
    // alias names.
    val query = """{"query":"query { popMovies: chartTitles(first: 80, chart: { chartType: MOST_POPULAR_MOVIES }) { edges { node { id titleText { text } originalTitleText { text } releaseYear { year } ratingsSummary { aggregateRating voteCount } } } } topMovies: chartTitles(first: 80, chart: { chartType: TOP_RATED_MOVIES }) { edges { node { id titleText { text } originalTitleText { text } releaseYear { year } ratingsSummary { aggregateRating voteCount } } } } popShows: chartTitles(first: 80, chart: { chartType: MOST_POPULAR_TV_SHOWS }) { edges { node { id titleText { text } originalTitleText { text } releaseYear { year } ratingsSummary { aggregateRating voteCount } } } } topShows: chartTitles(first: 80, chart: { chartType: TOP_RATED_TV_SHOWS }) { edges { node { id titleText { text } originalTitleText { text } releaseYear { year } ratingsSummary { aggregateRating voteCount } } } } }"}"""

    // This is null on HTTP failure, a missing data object, no usable entries, or any thrown error.
    val direct = try {
        val directRequest = Request.Builder()
            .url(imdbDirectUrl)
            .header("User-Agent", "Mozilla/5.0")
            .header("x-imdb-client-name", "imdb-web-next")
            .post(query.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()

        NetworkClient.apiHttpClient.newCall(directRequest).execute().use { directResp ->
            if (!directResp.isSuccessful) return@use null

            val bodyText = directResp.body?.string().orEmpty()
            val root = NetworkClient.json.parseToJsonElement(bodyText) as? JsonObject
            val rootD = root?.get("data") as? JsonObject ?: return@use null

            // Popular titles come first, then top-rated ones; a title on both charts keeps only
            // its popular position.
            val popMovies = extractEdges(rootD, "popMovies", "topMovies")
            val popShows = extractEdges(rootD, "popShows", "topShows")

            if (popMovies.isNotEmpty() || popShows.isNotEmpty()) {
                ImdbTopChartsData(popMovies, popShows)
            } else {
                null
            }
        }
    } catch (_: Throwable) {
        null
    }

    if (direct != null) {
        cachedImdbChartsSnapshot = now to direct
        return direct
    }
    // If every source failed, an expired snapshot is returned as is. The cache is not rewritten,
    // so the next call tries the network again.
    return cached?.second ?: ImdbTopChartsData()
}

private fun HomeLiveHubClient.extractEdges(root: JsonObject, vararg keys: String): List<ImdbChartEntry> {
    val edges = keys.asSequence().flatMap { key ->
        ((root[key] as? JsonObject)?.get("edges") as? JsonArray).orEmpty().asSequence()
    }

    val seen = mutableSetOf<String>()
    return edges.mapNotNull { (it as? JsonObject)?.get("node") as? JsonObject }.mapNotNull { item ->
        val id = item.str("id").ifBlank { return@mapNotNull null }
        val title = (item["titleText"] as? JsonObject)?.str("text").orEmpty().ifBlank { return@mapNotNull null }
        // The original title is blanked when it matches the display title ignoring case, so "Dune"
        // against "DUNE" gives "".
        val originalTitle = (item["originalTitleText"] as? JsonObject)?.str("text").orEmpty().let { if (it.equals(title, ignoreCase = true)) "" else it }
        val year = (item["releaseYear"] as? JsonObject)?.intVal("year") ?: 0
        val ratingsSummary = item["ratingsSummary"] as? JsonObject
        val rating = ratingsSummary?.dbl("aggregateRating") ?: 0.0
        val votes = ratingsSummary?.intVal("voteCount") ?: 0

        // Entries pass only with a rating above 0 and at least 350 votes, so 8.1 with 349 votes is
        // dropped. seen.add runs last, so a rejected copy never blocks a later valid one with the
        // same id.
        if (rating > 0.0 && votes >= 350 && seen.add(id)) ImdbChartEntry(id, title, originalTitle, year, rating) else null
    }.toList()
}

/**
 * A null array gives an empty list. Items lacking imdbId or title are dropped, with no vote or
 * duplicate filter here.
 */
private fun HomeLiveHubClient.parseChartArray(array: JsonArray?): List<ImdbChartEntry> =
    array?.mapNotNull { item ->
        val o = item as? JsonObject ?: return@mapNotNull null
        val imdbId = o.str("imdbId").ifBlank { return@mapNotNull null }
        val title = o.str("title").ifBlank { return@mapNotNull null }
        ImdbChartEntry(imdbId, title, o.str("originalTitle"), o.intVal("year"), o.dbl("imdbRating"))
    }.orEmpty()
