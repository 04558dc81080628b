/*
 * Gathers live match entries for one sport, or for "all" of football, basketball, tennis and
 * Formula 1, with the requests running concurrently inside one coroutine scope. Formula 1 requests
 * are delegated to HomeLiveHubClient. Each other sport gets its own async request to a fixed
 * widget endpoint, whose "matches" array is mapped field by field into LiveSportMatchItem through
 * HomeLiveHubClient.str. A failed request contributes no entries instead of failing the whole
 * call. Results come back with Formula 1 first, then the other sports in request order.
 */
package com.selsara.app.data.remote

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

// --- LIGHTWEIGHT DIRECT SPORT SCORER ---
suspend fun fetchDirectSportScore(sport: String): List<LiveSportMatchItem> = coroutineScope {
    // A value of "f1" returns the full, uncapped Formula 1 list and nothing else.
    if (sport == "f1") return@coroutineScope HomeLiveHubClient.fetchDirectFormula1()

    // Any other value, including unknown ones, is passed straight through as the sport query
    // parameter.
    val sportsToFetch = if (sport == "all") {
        listOf("football", "basketball", "tennis")
    } else {
        listOf(sport)
    }

    // Formula 1 runs alongside the other sports and is capped at four entries
    val f1Def = if (sport == "all") async { HomeLiveHubClient.fetchDirectFormula1().take(4) } else null

    // One deferred is created per sport, and all of them start before any is awaited, so the
    // requests overlap.
    val allMatches = sportsToFetch.map { s ->
        async {
            val list = mutableListOf<LiveSportMatchItem>()
            val req = Request.Builder()
                .url(NetworkClient.fixedHostUrl("https://sportscore.com/api/widget/matches/?sport=$s&limit=14"))
                .header("User-Agent", "Mozilla/5.0 TiviMates/2.0")
                .header("Accept", "application/json")
                .get()
                .build()
            try {
                NetworkClient.apiHttpClient.newCall(req).execute().use { resp ->
                    if (resp.isSuccessful) {
                        val body = resp.body?.string().orEmpty()
                        val root = NetworkClient.json.decodeFromString<JsonElement>(body) as? JsonObject
                        // A root that is not an object, or a missing "matches" array, leaves the
                        // list empty, while malformed JSON throws and is caught below.
                        val matchesArr = root?.get("matches") as? JsonArray ?: return@use
                        for (el in matchesArr) {
                            val m = el as? JsonObject ?: continue
                            val home = HomeLiveHubClient.str(m, "home")
                            val away = HomeLiveHubClient.str(m, "away")
                            // Entries missing either team name are dropped.
                            if (home.isBlank() || away.isBlank()) continue
                            // The id joins sport, teams and kickoff, so football with "A", "B" and
                            // time "T" gives "football_A_B_T", and repeated entries share the same
                            // id.
                            val id = "${s}_${home}_${away}_${HomeLiveHubClient.str(m, "time")}"
                            // Missing scores are shown as "-", while other missing fields stay as
                            // whatever str returns.
                            list.add(
                                LiveSportMatchItem(
                                    id = id,
                                    sport = s,
                                    homeTeam = home,
                                    awayTeam = away,
                                    homeLogo = HomeLiveHubClient.str(m, "home_logo"),
                                    awayLogo = HomeLiveHubClient.str(m, "away_logo"),
                                    homeScore = HomeLiveHubClient.str(m, "home_score").ifBlank { "-" },
                                    awayScore = HomeLiveHubClient.str(m, "away_score").ifBlank { "-" },
                                    status = HomeLiveHubClient.str(m, "status"),
                                    statusText = HomeLiveHubClient.str(m, "status_text"),
                                    kickoffIso = HomeLiveHubClient.str(m, "time"),
                                    competition = HomeLiveHubClient.str(m, "competition"),
                                    competitionLogo = HomeLiveHubClient.str(m, "competition_logo")
                                )
                            )
                        }
                    }
                }
            } catch (_: Throwable) {}
            // Because the exception is swallowed, a failing sport yields only what was collected
            // before the failure, often nothing.
            list as List<LiveSportMatchItem>
        }
    }

    // The Formula 1 result is awaited first so that its entries lead the combined output.
    val f1Matches = f1Def?.await() ?: emptyList()
    val allInside: MutableList<LiveSportMatchItem> = mutableListOf()
    // Awaiting in list order keeps football, basketball and tennis in that order, whichever
    // request finishes first.
    allMatches.forEach { allInside += it.await() }
    return@coroutineScope f1Matches + allInside
}
