/*
 * Builds the home hub's matches, news and weather. It sends a GET to each distinct endpoint in
 * turn and keeps the first non-empty matches and news it gets. It stops early once a response
 * reports its source as bunny_db. The three local variables are written only by that loop and read
 * by three async blocks after it has finished. Those blocks settle matches, news and weather in
 * parallel, and the matches are sorted by the hub comparator before all three are wrapped in
 * HomeLiveHubData.
 */
package com.selsara.app.data.remote

import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

suspend fun HomeLiveHubClient.fetchLiveHub(
    sport: String = "all",
    forceWeather: Boolean = false,
): HomeLiveHubData = coroutineScope {
    // A sport not in SUPPORTED_SPORTS falls back to "all". For example, "Football" becomes
    // "football" and is kept only if that set contains it.
    val cleanSport = sport.lowercase(Locale.ROOT).takeIf { it in SUPPORTED_SPORTS } ?: "all"
    var cloudMatches = emptyList<LiveSportMatchItem>()
    var cloudNews = emptyList<WorldNewsArticleItem>()
    var gotBunnyDbSnapshot = false

    // Tek GET: bunny-api → eski cloud; bunny_db kaynağı gelince durur.
    for (base in (NetworkClient.turboContainerEndpoints + NetworkClient.cloudEndpoints).distinct()) {
        if (base.isBlank()) continue
        val url = "${base.trimEnd('/')}/api/v2/home/feeds?sport=$cleanSport"
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .header("Cache-Control", "no-cache")
            .get()
            .build()
        try {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use
                val b = response.body?.string()?.trim().orEmpty()
                // Bodies that are not a JSON object, such as an empty body or an array, are
                // skipped before parsing.
                if (!b.startsWith("{")) return@use
                val root = NetworkClient.json.decodeFromString<JsonElement>(b) as? JsonObject ?: return@use
                val source = root.str("source")
                val m = (root["matches"] as? JsonArray)
                    ?.mapIndexedNotNull { i, el -> parseCloudMatch(el, i) }
                    .orEmpty()
                    .let { list ->
                        if (cleanSport == "all") list
                        else list.filter {
                            // A "soccer" match also counts for "football". With "all", every
                            // parsed match is kept.
                            it.sport.equals(cleanSport, ignoreCase = true) ||
                                (cleanSport == "football" && it.sport.equals("soccer", ignoreCase = true))
                        }
                    }
                val news = (root["news"] as? JsonArray)
                    ?.mapIndexedNotNull { i, el -> parseCloudNews(el, i) }
                    .orEmpty()
                // A bunny_db answer replaces matches even with an empty list, but keeps earlier
                // news when its own news is empty.
                if (source.equals("bunny_db", ignoreCase = true)) {
                    cloudMatches = m
                    if (news.isNotEmpty()) cloudNews = news
                    gotBunnyDbSnapshot = true
                    return@use
                }
                // A source other than bunny_db only fills a slot that is still empty, so the
                // earliest non-empty answer wins.
                if (m.isNotEmpty() && cloudMatches.isEmpty()) cloudMatches = m
                if (news.isNotEmpty() && cloudNews.isEmpty()) cloudNews = news
            }
            // Any exception from one endpoint, including a parse error, is swallowed by the catch
            // below, and the loop moves on to the next endpoint.
            if (gotBunnyDbSnapshot) break
        } catch (e: Throwable) {
        }
    }

    coroutineScope {
        val matches = async {
            when {
                // A bunny_db snapshot with no matches falls through to the else branch, so no
                // direct scores are fetched when the cloud has no matches.
                gotBunnyDbSnapshot && cloudMatches.isNotEmpty() ->
                    cloudMatches.distinctBy { it.id }
                cloudMatches.isNotEmpty() -> {
                    // If the score fetch fails, the result is an empty list, so the merge returns
                    // the cloud matches unchanged.
                    val scores = runCatching {
                        fetchFreeScoresDirect(daysFrom = 2)
                            .ifEmpty {
                                fetchFreeScoresWithFallback(cleanSport, daysFrom = 2)
                            }
                    }.getOrDefault(emptyList())
                    mergeScoreboardWithApi(cloudMatches, scores)
                }
                else -> emptyList()
            }
        }

        val news = async {
            // Direct news is used only when the cloud gave none; it is deduplicated by id, put
            // newest first by sortTime and capped at 24 items.
            cloudNews.ifEmpty {
                runCatching { fetchWorldNewsDirect(diversify = false) }.getOrDefault(emptyList())
                    .distinctBy { it.id }
                    .sortedByDescending { it.sortTime }
                    .take(24)
            }
        }

        val weather = async {
            // Only a thrown failure reaches getOrElse: it logs the error and, with forceWeather,
            // tries a forced refresh, otherwise it gives null. A null result without an exception
            // is returned as is.
            runCatching { fetchHomeWeatherApp() }
                .getOrElse {
                    com.selsara.app.core.TaError("Bunny app Open-Meteo başarısız: ${it.message}")
                    if (forceWeather) fetchHomeWeatherDirect() else null
                }
        }

        val sportList = matches.await().sortedWith(homeLiveHubMatchComparator())
        val weatherInfo = weather.await()
        val worldNews = news.await()
        HomeLiveHubData(
            weather = weatherInfo,
            sportList,
            worldNews,
        )
    }
}

// The direct sources, under the names fetchLiveHub calls them by.
private suspend fun HomeLiveHubClient.fetchFreeScoresDirect(daysFrom: Int): List<LiveSportMatchItem> = fetchDirectSportScore("all")

private suspend fun HomeLiveHubClient.fetchFreeScoresWithFallback(sport: String, daysFrom: Int): List<LiveSportMatchItem> =
    fetchDirectSportScore(sport)

private fun HomeLiveHubClient.fetchWorldNewsDirect(diversify: Boolean): List<WorldNewsArticleItem> = fetchDirectBbcWorldNews()

private fun HomeLiveHubClient.fetchHomeWeatherApp(): HomeWeatherInfo? = fetchDirectOpenMeteo()

private fun HomeLiveHubClient.fetchHomeWeatherDirect(): HomeWeatherInfo? = fetchDirectOpenMeteo(forceRefresh = true)

/**
 * The cloud's matches with the score, status and status text of the same match (same sport, same
 * teams in either case) from the direct scores; matches without one stay as they are.
 */
private fun mergeScoreboardWithApi(cloud: List<LiveSportMatchItem>, scores: List<LiveSportMatchItem>): List<LiveSportMatchItem> {
    // For example, sport "Football", home " Arsenal " and away "Chelsea" give
    // "football|arsenal|chelsea". The key depends on home/away order, and with duplicate keys
    // associateBy keeps the last score.
    fun key(m: LiveSportMatchItem) = "${m.sport.lowercase(Locale.ROOT)}|${m.homeTeam.trim().lowercase(Locale.ROOT)}|${m.awayTeam.trim().lowercase(Locale.ROOT)}"
    val byTeams = scores.associateBy(::key)
    return cloud.map { match ->
        val score = byTeams[key(match)]?.takeIf { it.sport.equals(match.sport, ignoreCase = true) } ?: return@map match
        // Only the score and status fields come from the direct data; every other field stays as
        // the cloud sent it.
        match.copy(homeScore = score.homeScore, awayScore = score.awayScore, status = score.status, statusText = score.statusText)
    }
}
