/*
 * Gathers the home screen's live content over blocking OkHttp calls. It pulls world news from the
 * BBC RSS feed, Formula 1 sessions and single-event scores from ESPN's JSON API, local weather
 * from Open-Meteo placed by an IP geolocation lookup, and readable paragraphs scraped from a news
 * article page; it also parses cloud-supplied JSON into the same match, news and weather models.
 * The news, F1, weather, geolocation and article fetches turn HTTP and parse failures into an
 * empty or partial list, null or a cached value, while the ESPN score lookup lets failures
 * propagate. Weather and the resolved device location sit in @Volatile fields shared across
 * threads: weather is reused for ten minutes and served stale when a refresh fails, and the
 * location is resolved once per process. fetchImdbTopCharts and fetchFullNewsArticleParagraphs
 * switch to Dispatchers.IO themselves; the other fetches, including the suspend score lookup,
 * block the calling thread.
 */
package com.selsara.app.data.remote

import java.io.StringReader
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

object HomeLiveHubClient {

    /**
     * Lowercase sport keys, including the "all" pseudo-key; a lookup with contains is
     * case-sensitive, so callers must lowercase before checking.
     */
    internal val SUPPORTED_SPORTS = setOf(
        "all", "f1", "nfl", "nba", "mlb", "nhl", "mls", "ufc", "football", "basketball", "tennis"
    )

    /**
     * 10 * 60 * 1000 = 600000 ms; fetchDirectOpenMeteo serves the cached weather while it is
     * younger than this, unless forceRefresh is set.
     */
    private val WEATHER_CLIENT_TTL_MS = 10 * 60 * 1000L
    private val IMDB_CLIENT_TTL_MS    = 15 * 60 * 1000L

    @Volatile private var cachedWeatherSnapshot: Pair<Long, HomeWeatherInfo?>? = null

    @Volatile internal var cachedImdbChartsSnapshot: Pair<Long, ImdbTopChartsData?>? = null

    data class DeviceGeoLocation(val lat: Double, val lon: Double, val city: String, val countryCode: String)

    /**
     * Filled by the first successful lookup in resolveDevicePublicGeo and never cleared here, so
     * the IP-based location is resolved at most once per process.
     */
    @Volatile private var cachedDeviceGeo: DeviceGeoLocation? = null

    /**
     * Yields 0.0 when the key is missing, holds JsonNull, an object or array, or text that does
     * not parse as a number, so callers cannot tell a real zero from an absent value.
     */
    internal fun JsonObject.dbl(key: String): Double =
        (this[key] as? JsonPrimitive)?.doubleOrNull ?: 0.0

    /**
     * Yields 0 for missing or non-integer values; "3.5" has no Int reading and becomes 0.
     */
    internal fun JsonObject.intVal(key: String): Int =
        (this[key] as? JsonPrimitive)?.intOrNull ?: 0

    internal fun JsonObject.str(key: String): String =
        (this[key] as? JsonPrimitive)?.contentOrNull?.trim() ?: ""

    /** The same read for callers outside this object. */
    @JvmName("strOf")
    internal fun str(obj: JsonObject, key: String): String = obj.str(key)

    /**
     * Streams the RSS document with an XmlPullParser and builds one article per item element that
     * has a title, stopping after 16 articles. The runCatching result is discarded and out is
     * returned, so a network or XML error partway through still returns the articles collected
     * before it.
     */
    internal fun fetchDirectBbcWorldNews(): List<WorldNewsArticleItem> {
        val out = mutableListOf<WorldNewsArticleItem>()
        val request = Request.Builder()
            .url(NetworkClient.fixedHostUrl("https://feeds.bbci.co.uk/news/world/rss.xml"))
            .addHeader("User-Agent", "Mozilla/5.0 TiviMates/2.0")
            .get()
            .build()

        // The body is read fully into a String before parsing, so the response can be closed by
        // use while the parser works from memory.
        runCatching {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@runCatching
                val body = response.body?.string().orEmpty()
                if (body.isBlank()) return@runCatching

                val factory = XmlPullParserFactory.newInstance()
                // With namespaces on, parser.name is the local name, so a prefixed thumbnail
                // element is matched below simply as "thumbnail".
                factory.isNamespaceAware = true
                val parser = factory.newPullParser()
                parser.setInput(StringReader(body))

                var eventType = parser.eventType
                var currentTitle = ""
                var currentSummary = ""
                var currentLink = ""
                var currentPublished = ""
                var currentImageUrl = ""
                var inItem = false

                // The out.size check ends the loop as soon as the 16th article is added, without
                // reading the rest of the feed.
                while (eventType != XmlPullParser.END_DOCUMENT && out.size < 16) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            // Tags outside an item, such as the channel's own title and link, are
                            // ignored because inItem is still false; an opening item resets every
                            // field so values never carry over from the previous item.
                            val tagName = parser.name.orEmpty().lowercase(Locale.ROOT)
                            if (tagName == "item") {
                                inItem = true
                                currentTitle = ""
                                currentSummary = ""
                                currentLink = ""
                                currentPublished = ""
                                currentImageUrl = ""
                            } else if (inItem) {
                                // nextText consumes the element's text and leaves the parser on
                                // that element's END_TAG, so the parser.next() at the bottom of
                                // the loop moves on correctly.
                                when (tagName) {
                                    "title" -> currentTitle = parser.nextText().trim()
                                    "description" -> currentSummary = parser.nextText().trim()
                                    "link" -> currentLink = parser.nextText().trim()
                                    "pubdate" -> currentPublished = parser.nextText().trim()
                                    "thumbnail" -> {
                                        // The url attribute is read without a namespace; a blank
                                        // value leaves any earlier thumbnail in the same item in
                                        // place.
                                        val url = parser.getAttributeValue(null, "url").orEmpty()
                                        // Swaps the /standard/240/ path segment for /standard/640/
                                        // to request a larger image; URLs without that segment are
                                        // kept unchanged.
                                        if (url.isNotBlank()) currentImageUrl = url.replace("/standard/240/", "/standard/640/")
                                    }
                                }
                            }
                        }

                        XmlPullParser.END_TAG -> {
                            // Unlike the opening tag, the closing tag name is compared without
                            // lowercasing, so only a lowercase item closes the article.
                            if (parser.name == "item" && inItem) {
                                if (currentTitle.isNotBlank()) {
                                    // The link doubles as the id, with the title standing in when
                                    // the link is blank, so two items with the same link get the
                                    // same id.
                                    out.add(WorldNewsArticleItem(
                                        id = currentLink.ifBlank { currentTitle },
                                        title = currentTitle,
                                        summary = currentSummary,
                                        url = currentLink,
                                        publishedAt = currentPublished,
                                        imageUrl = currentImageUrl
                                    ))
                                }
                                inItem = false
                            }
                        }
                    }
                    eventType = parser.next()
                }
            }
        }
        return out
    }

    /**
     * Turns each competition (session) of each event on the ESPN F1 scoreboard into one
     * LiveSportMatchItem. The Grand Prix name goes in homeTeam and the session label in awayTeam,
     * and scores are fixed at "-". Failures end the walk and return the sessions already added.
     */
    internal fun fetchDirectFormula1(): List<LiveSportMatchItem> {
        val out = mutableListOf<LiveSportMatchItem>()
        val url = NetworkClient.fixedHostUrl("https://site.api.espn.com/apis/site/v2/sports/racing/f1/scoreboard")
        val request = Request.Builder().url(url).addHeader("User-Agent", "Mozilla/5.0 TiviMates/2.0").addHeader("Accept", "application/json").get().build()

        runCatching {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@runCatching
                val bodyText = response.body?.string().orEmpty()
                val root = NetworkClient.json.parseToJsonElement(bodyText) as? JsonObject ?: return@runCatching
                val events = root["events"] as? JsonArray ?: return@runCatching
                
                events.forEachIndexed { eventIndex, eventElem ->
                    val eventObj = eventElem as? JsonObject ?: return@forEachIndexed
                    // Name preference is shortName, then name, then the literal "Formula 1 GP". In
                    // the regex below, ^ anchors at the start and (?i) makes the match
                    // case-insensitive, so one listed sponsor word plus the following whitespace
                    // is removed only when it leads the name.
                    val shortName = eventObj.str("shortName").ifBlank { eventObj.str("name") }.ifBlank { "Formula 1 GP" }
                    // Sponsor prefixes are stripped from the Grand Prix name
                    val cleanName = shortName.replace(Regex("^(?i)(Heineken|Qatar Airways|Aramco|Rolex|Pirelli|Lenovo|Crypto\\.com|AWS|Louis Vuitton|MSC Cruises)\\s+"), "").trim()
                    
                    val competitions = eventObj["competitions"] as? JsonArray ?: return@forEachIndexed
                    // The event and competition indices are part of the generated id, so ids
                    // depend on position in this response and can change when the scoreboard order
                    // changes.
                    competitions.forEachIndexed { compIndex, compElem ->
                        val compObj = compElem as? JsonObject ?: return@forEachIndexed
                        val type = compObj["type"] as? JsonObject
                        // A missing type object and a blank abbreviation both end up as "Race";
                        // for example, no type gives "Race", then "RACE", then the label "Grand
                        // Prix Race".
                        var session = type?.str("abbreviation") ?: "Race"
                        if (session.isBlank()) session = "Race"
                        
                        val sessionUpper = session.uppercase(Locale.ROOT)
                        // Only FP1 to FP3, QUAL and RACE get friendly labels; any other
                        // abbreviation is shown as received, in its original case.
                        val cleanSession = when (sessionUpper) {
                            "FP1" -> "Practice 1"
                            "FP2" -> "Practice 2"
                            "FP3" -> "Practice 3"
                            "QUAL" -> "Qualifying"
                            "RACE" -> "Grand Prix Race"
                            else -> session
                        }
                        
                        val status = compObj["status"] as? JsonObject
                        val statusType = status?.get("type") as? JsonObject
                        val statusState = statusType?.str("state")?.lowercase(Locale.ROOT).orEmpty()
                        // ESPN's state "in" becomes live and "post" finished; any other state,
                        // including a missing one, is treated as upcoming.
                        val displayStatus = when (statusState) {
                            "in" -> "live"
                            "post" -> "finished"
                            else -> "upcoming"
                        }
                        
                        val competitionId = "f1_direct_${eventIndex}_$compIndex"
                        val clock = status?.let { statusType?.str("shortDetail") }.orEmpty()
                        // A session without its own date falls back to the event date, so several
                        // sessions of one weekend can share the event's start time.
                        val kickoff = compObj.str("date").ifBlank { eventObj.str("date") }
                        val leagueLabel = "Formula 1 • $cleanName"
                        val logoUrl = "https://a.espncdn.com/combiner/i?img=/i/teamlogos/leagues/500/f1.png"
                        
                        val matchItem = LiveSportMatchItem(
                            id = competitionId,
                            sport = "f1",
                            homeTeam = cleanName,
                            awayTeam = cleanSession,
                            homeLogo = logoUrl,
                            awayLogo = logoUrl,
                            homeScore = "-",
                            awayScore = "-",
                            status = displayStatus,
                            statusText = clock,
                            kickoffIso = kickoff,
                            competition = leagueLabel,
                            competitionLogo = logoUrl,
                            broadcasts = listOf("Sky Sports F1", "ESPN")
                        )
                        out.add(matchItem)
                    }
                }
            }
        }
        return out
    }

    /**
     * Returns the cached weather while it is under ten minutes old, unless forceRefresh is set.
     * Otherwise it resolves the device location, asks Open-Meteo for current conditions plus up to
     * four daily forecasts, and caches the result. Any failure, whether location, HTTP or parsing,
     * falls back to the last cached weather of any age, or null if there has never been a success.
     */
    internal fun fetchDirectOpenMeteo(forceRefresh: Boolean = false): HomeWeatherInfo? {
        val now = System.currentTimeMillis()
        // The volatile field is read once into a local so the age check and the returned value
        // come from the same snapshot even if another thread writes meanwhile.
        val cached = cachedWeatherSnapshot
        if (!forceRefresh && cached != null && now - cached.first < WEATHER_CLIENT_TTL_MS) return cached.second
        // Without a location no request is made; the stale cached weather, or null, is returned.
        val geo = resolveDevicePublicGeo() ?: return cached?.second
        val lat = geo.lat
        val lon = geo.lon
        val url = NetworkClient.fixedHostUrl("https://api.open-meteo.com/v1/forecast?latitude=$lat&longitude=$lon&current=temperature_2m,apparent_temperature,weather_code,wind_speed_10m,relative_humidity_2m,is_day&daily=temperature_2m_max,temperature_2m_min,weather_code&timezone=auto&forecast_days=4")
        val request = Request.Builder().url(url).get().build()
        return runCatching {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@runCatching null
                val bodyText = response.body?.string().orEmpty()
                val root = NetworkClient.json.parseToJsonElement(bodyText) as? JsonObject ?: return@runCatching null
                val cur = root["current"] as? JsonObject ?: return@runCatching null
                val daily = root["daily"] as? JsonObject
                val code = cur.intVal("weather_code")
                val isDay = cur.intVal("is_day") != 0
                val tz = root.str("timezone")
                // A blank geolocated city falls back to the last segment of the returned timezone
                // with underscores as spaces; for example, "America/New_York" gives "New York". If
                // that is empty too, the label is "Local Weather".
                val cityName = geo.city.ifBlank {
                    tz.substringAfterLast('/', tz).replace('_', ' ').ifBlank { "Local Weather" }
                }
                // The daily arrays are read independently; a missing max, min or code entry for a
                // day becomes 0.0 or 0 below, instead of dropping the day.
                val dailyTimes = (daily?.get("time") as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull } ?: emptyList()
                val dailyMax  = (daily?.get("temperature_2m_max")  as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull() } ?: emptyList()
                val dailyMin  = (daily?.get("temperature_2m_min")  as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content?.toDoubleOrNull() } ?: emptyList()
                val dailyCode = (daily?.get("weather_code")        as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.intOrNull } ?: emptyList()
                // The time array decides how many days there are, capped at four, and each daily
                // label is computed as daytime, so code 0 always reads "Clear Sky".
                val forecast = (0 until dailyTimes.size).take(4).map { index ->
                    val wc = if (index in dailyCode.indices) dailyCode[index] else 0
                    DailyForecastItem(
                        date = dailyTimes[index],
                        tempMaxC = if (index in dailyMax.indices) dailyMax[index] else 0.0,
                        tempMinC = if (index in dailyMin.indices) dailyMin[index] else 0.0,
                        weatherCode = wc,
                        condition = wmoLabel(wc, isDay = true)
                    )
                }
                val weather = HomeWeatherInfo(
                    city = cityName,
                    countryCode = geo.countryCode,
                    tempC = cur.dbl("temperature_2m"),
                    feelsLikeC = cur.dbl("apparent_temperature"),
                    humidity   = cur.intVal("relative_humidity_2m"),
                    windKmh    = cur.dbl("wind_speed_10m"),
                    weatherCode = code,
                    isDay      = isDay,
                    condition  = wmoLabel(code, isDay),
                    daily      = forecast
                )
                // The timestamp is the moment the call started rather than when the response
                // arrived, and it is stored only on a full successful parse.
                cachedWeatherSnapshot = now to weather
                weather
            }
        }.getOrNull() ?: cached?.second
    }

    /**
     * Looks up one event's current state from the ESPN summary endpoint, picking the sport from
     * the id's prefix. It runs the blocking call on the caller's dispatcher, and errors from
     * execute or JSON parsing are not caught here. It returns null for a blank id, an unknown
     * prefix, an empty event id, a non-2xx response or a summary without a first header
     * competition.
     */
    private suspend fun fetchDirectSportScore(competitionId: String): LiveSportMatchItem? = coroutineScope {
        // Maps the first two competitors to home and away in array order, after falling back from
        // the team's name to its shortDisplayName to the competitor's own name. Because str reads
        // only primitives, a logos array yields an empty logo.
        fun parseEspnEvent(compObj: JsonObject, compId: String, leagueName: String, slug: String): LiveSportMatchItem? {
            val competitors = compObj["competitors"] as? JsonArray ?: return null
            if (competitors.size < 2) return null

            val c0Obj = competitors[0] as? JsonObject ?: return null
            val c1Obj = competitors[1] as? JsonObject ?: return null

            val c0Team = c0Obj["team"] as? JsonObject
            val c0Name = c0Team?.str("name")?.ifBlank { null } ?: c0Team?.str("shortDisplayName")?.ifBlank { null } ?: c0Obj.str("name")
            val c0Logo = c0Team?.let { it.str("logo").ifBlank { it.str("logos").ifBlank { null } } }.orEmpty()
            val c0Score = c0Obj.str("score")

            val c1Team = c1Obj["team"] as? JsonObject
            val c1Name = c1Team?.str("name")?.ifBlank { null } ?: c1Team?.str("shortDisplayName")?.ifBlank { null } ?: c1Obj.str("name")
            val c1Logo = c1Team?.let { it.str("logo").ifBlank { it.str("logos").ifBlank { null } } }.orEmpty()
            val c1Score = c1Obj.str("score")

            var home = c0Name
            var away = c1Name
            var homeLogo = c0Logo
            var awayLogo = c1Logo
            var homeScore = c0Score
            var awayScore = c1Score

            // For F1 the competitors are not teams, so home is rebuilt as "race - session" with
            // sponsor prefixes stripped from the session part, away gets a fixed caption, both
            // logos get the F1 league image, and scores are blanked to "-".
            if (slug == "f1") {
                val race = compObj.str("shortName").ifBlank { compObj.str("name") }.ifBlank { "Grand Prix" }
                val session = c0Obj.str("displayName")
                    .ifBlank { c0Obj.str("shortDisplayName") }
                    .ifBlank { c0Name }
                    .ifBlank { "Race" }
                    .replace(Regex("^(?i)(Heineken|Qatar Airways|Aramco|Rolex|Pirelli|Lenovo|Crypto\\.com|AWS|Louis Vuitton|MSC Cruises)\\s+"), "")
                    .trim()
                home = "$race - $session"
                away = "Official Formula 1 Live Event"
                homeLogo = "https://a.espncdn.com/combiner/i?img=/i/teamlogos/leagues/500/f1.png"
                awayLogo = "https://a.espncdn.com/combiner/i?img=/i/teamlogos/leagues/500/f1.png"
                homeScore = "-"
                awayScore = "-"
            } else if (home.equals(away, ignoreCase = true)) {
                home = c0Team?.str("location")?.takeIf { it.isNotBlank() } ?: home
                away = c1Team?.str("location")?.takeIf { it.isNotBlank() } ?: away
            }

            val status = compObj["status"] as? JsonObject
            val statusType = status?.get("type") as? JsonObject
            val statusState = statusType?.str("state")?.lowercase(Locale.ROOT).orEmpty()
            // Same state mapping as the F1 scoreboard: "in" is live, "post" finished, and
            // everything else upcoming.
            val displayStatus = when (statusState) {
                "in" -> "live"
                "post" -> "finished"
                else -> "upcoming"
            }

            return LiveSportMatchItem(
                id = compId,
                sport = slug,
                homeTeam = home,
                awayTeam = away,
                homeLogo = homeLogo,
                awayLogo = awayLogo,
                homeScore = homeScore,
                awayScore = awayScore,
                status = displayStatus,
                statusText = statusType?.str("shortDetail") ?: "",
                kickoffIso = compObj.str("date"),
                competition = leagueName,
                competitionLogo = "",
                broadcasts = emptyList()
            )
        }

        // Ids look like "<slug>_<eventId>" with optional extra parts; for example, "nba_401585_3"
        // selects the nba entry, takes eventId "401585", and the returned item's id becomes
        // "nba_401585" because the trailing part is dropped.
        val clean = competitionId.trim()
        if (clean.isBlank()) return@coroutineScope null

        // Each slug maps to a display league name and the path segment placed before the slug in
        // the request URL. No key is a prefix of another, so at most one entry can match.
        val sportBySlug = mapOf(
            "f1" to ("formula 1" to "f1"),
            "mlb" to ("major league baseball" to "mlb"),
            "nfl" to ("national football league" to "nfl"),
            "nba" to ("national basketball association" to "nba"),
            "nhl" to ("national hockey league" to "nhl")
        )

        // The loop returns from inside its first matching entry, so later entries are never tried
        // once a prefix matches, even when that request fails.
        for ((slug, sportPath) in sportBySlug) {
            val prefix = slug + "_"
            if (!clean.startsWith(prefix)) continue

            val (leagueName, path) = sportPath
            // substringBefore('_') keeps everything when there is no underscore, so "nfl_12345"
            // yields "12345".
            val eventId = clean.removePrefix(prefix).substringBefore('_')
            if (eventId.isBlank()) return@coroutineScope null

            val request = Request.Builder()
                .url(NetworkClient.fixedHostUrl("https://site.api.espn.com/apis/site/v2/sports/$path/$slug/summary?event=$eventId"))
                .addHeader("User-Agent", "Mozilla/5.0 TiviMates/2.0")
                .addHeader("Accept", "application/json")
                .build()

            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@coroutineScope null
                val body = response.body?.string().orEmpty()
                val root = NetworkClient.json.parseToJsonElement(body) as? JsonObject ?: return@coroutineScope null
                val headerArr = root["header"] as? JsonArray
                val header = headerArr?.firstOrNull() as? JsonObject
                val comps = header?.get("competitions") as? JsonArray
                val competition = comps?.firstOrNull() as? JsonObject ?: return@coroutineScope null

                // Only the first element of header and of its competitions array is used.
                return@coroutineScope parseEspnEvent(competition, "${slug}_${eventId}", leagueName, slug)
            }
        }

        null
    }

    /**
     * Builds a match from a cloud JSON object, requiring non-blank home and away. The sport
     * defaults to "football", missing scores become "-", and logo URLs go through
     * sanitizeRasterLogoUrl. Arguments are passed by position, so their order has to follow
     * LiveSportMatchItem's constructor.
     */
    internal fun parseCloudMatch(element: JsonElement, index: Int = 0): LiveSportMatchItem? {
        val obj = element as? JsonObject ?: return null
        val home = obj.str("home")
        val away = obj.str("away")
        if (home.isBlank() || away.isBlank()) return null
        val sport = obj.str("sport").ifBlank { "football" }
        val competition = obj.str("competition")
        // The index is always appended to the final id, even when the id comes from the object.
        // For example, sport blank, home "Arsenal", away "Chelsea", no kickoff and index 0 give
        // baseId "football_Arsenal_Chelsea__0" and id "football_Arsenal_Chelsea__0_0"; an explicit
        // id "m1" at index 3 gives "m1_3".
        val baseId = obj.str("id").ifBlank { "${sport}_${home}_${away}_${obj.str("kickoffIso")}_$index" }
        val broadcasts = (obj["broadcasts"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { text -> text.isNotEmpty() } }
            ?: emptyList()
        val knownChannels = (obj["knownChannels"] as? JsonArray)
            ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { text -> text.isNotEmpty() } }
            ?: emptyList()
        // Broadcast and channel lists keep only non-empty trimmed strings; nulls and non-string
        // entries are skipped.
        return LiveSportMatchItem(
            "${baseId}_$index",
            sport,
            home,
            away,
            sanitizeRasterLogoUrl(obj.str("homeLogo")),
            sanitizeRasterLogoUrl(obj.str("awayLogo")),
            obj.str("homeScore").ifBlank { "-" },
            obj.str("awayScore").ifBlank { "-" },
            obj.str("status"),
            obj.str("statusText"),
            obj.str("kickoffIso"),
            competition,
            sanitizeRasterLogoUrl(obj.str("competitionLogo")),
            broadcasts,
            knownChannels
        )
    }

    /**
     * Builds an article from a cloud JSON object, dropping it when the title is blank. The source
     * defaults to "BBC World News", and the image URL goes through sanitizeRasterLogoUrl, so only
     * http(s) non-SVG images survive.
     */
    internal fun parseCloudNews(element: JsonElement, index: Int = 0): WorldNewsArticleItem? {
        val obj = element as? JsonObject ?: return null
        val title = obj.str("title")
        if (title.isBlank()) return null
        val url = obj.str("url")
        // The key is the URL, or the title when the URL is blank, plus the index; for example, URL
        // "" with title "Storm hits coast" at index 2 gives "Storm hits coast_2".
        val key = "${url.ifBlank { title }}_$index"
        val summary = obj.str("summary")
        val publishedAt = obj.str("publishedAt")
        val imageUrl = sanitizeRasterLogoUrl(obj.str("imageUrl"))
        val source = obj.str("source").ifBlank { "BBC World News" }
        return WorldNewsArticleItem(key, title, summary, url, publishedAt, imageUrl, source)
    }

    /**
     * Builds weather from a cloud JSON object with defaults for each field: "Local Weather" for a
     * blank city, true for a missing or non-boolean isDay, and a label derived from the weather
     * code when condition is blank.
     */
    private fun parseCloudWeather(obj: JsonObject): HomeWeatherInfo? {
        val city = obj.str("city")
        // Null is returned only when the city is blank and the tempC key is absent altogether; a
        // present but null tempC still passes and reads as 0.0.
        if (city.isBlank() && obj["tempC"] == null) return null
        val daily = (obj["daily"] as? JsonArray)?.mapNotNull { element ->
            (element as? JsonObject)?.let { day ->
                DailyForecastItem(
                    day.str("date"),
                    day.dbl("tempMaxC"),
                    day.dbl("tempMinC"),
                    day.intVal("weatherCode"),
                    day.str("condition")
                )
            }
        } ?: emptyList()
        // booleanOrNull accepts only "true" or "false" (case-insensitive), so a numeric 1 or 0 is
        // not read and the value defaults to true.
        val isDay = (obj["isDay"] as? JsonPrimitive)?.booleanOrNull ?: true
        val condition = obj.str("condition").ifBlank { wmoLabel(obj.intVal("weatherCode"), true) }
        return HomeWeatherInfo(
            city.ifBlank { "Local Weather" },
            obj.str("countryCode"),
            obj.dbl("tempC"),
            obj.dbl("feelsLikeC"),
            obj.intVal("humidity"),
            obj.dbl("windKmh"),
            obj.intVal("weatherCode"),
            isDay,
            condition,
            daily
        )
    }

    /** The IMDb top charts: the cloud's copy, else IMDb's own chart API (ImdbTopChartsFetcher.kt); empty when neither answers. */
    suspend fun fetchImdbTopCharts(): ImdbTopChartsData = withContext(Dispatchers.IO) {
        fetchImdbTopChartsData() ?: ImdbTopChartsData()
    }

    /**
     * Downloads the article HTML and returns up to 120 distinct text blocks of at least 24
     * characters. It first takes paragraph and h1 to h3 elements, then falls back to splitting the
     * whole page into sentences. A blank URL, a non-2xx response, a failed call or an empty body
     * all give an empty list.
     */
    suspend fun fetchFullNewsArticleParagraphs(articleKey: String, articleUrl: String): List<String> = withContext(Dispatchers.IO) {
        if (articleUrl.isBlank()) return@withContext emptyList()
        val request = Request.Builder()
            .url(articleUrl)
            .addHeader("User-Agent", "Mozilla/5.0 Apptivo/2.0")
            .build()

        // The return@withContext inside use leaves the whole function with an empty list on a
        // non-2xx status, because use and runCatching are inline. Thrown errors are caught by
        // runCatching and turned into an empty html.
        val html = runCatching {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@withContext emptyList()
                response.body?.string().orEmpty()
            }
        }.getOrNull().orEmpty()
        if (html.isBlank()) return@withContext emptyList()

        val blocks = mutableListOf<String>()
        // The backreference \1 makes the closing tag match the opening one, and the lazy group
        // stops at the first such closing tag. DOT_MATCHES_ALL lets content span line breaks.
        Regex(
            pattern = "<(p|h1|h2|h3)[^>]*>(.*?)</\\1>",
            options = setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)
        ).findAll(html).forEach { match ->
            val raw = match.groupValues.getOrNull(2).orEmpty()
            // Inner tags become spaces before the common entities are decoded and whitespace runs
            // are collapsed into single spaces.
            val text = raw
                .replace(Regex("<[^>]+>"), " ")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&#x27;", "'")
                .replace("&rsquo;", "'")
                .replace("&lsquo;", "'")
                .replace(Regex("\\s+"), " ")
                .trim()
            // Blocks under 24 characters, or mentioning cookies or newsletters in any case, are
            // treated as page chrome and skipped.
            if (text.length >= 24 && !text.contains("cookie", ignoreCase = true) && !text.contains("newsletter", ignoreCase = true)) {
                blocks.add(text)
            }
        }

        // distinct keeps the first occurrence of each block in page order before the 120-block cap
        // is applied.
        val deduped = blocks.distinct().take(120)
        if (deduped.isNotEmpty()) return@withContext deduped

        // Script and style contents are removed before the remaining tags, so their code does not
        // leak into the extracted sentences.
        val fallback = html
            .replace(Regex("<script[^>]*>.*?</script>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), " ")
            .replace(Regex("<style[^>]*>.*?</style>", setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)), " ")
            .replace("&nbsp;", " ")
            .replace("&amp;", "&")
            .replace("&quot;", "\"")
            .replace("&#39;", "'")
            .replace("&#x27;", "'")
            .replace("&rsquo;", "'")
            .replace("&lsquo;", "'")
            .replace(Regex("<[^>]+>"), " ")
            .replace(Regex("\\s+"), " ")
            .trim()

        // A sentence here is a run of characters without ., ! or ? followed by one of them;
        // trailing text without an end mark is discarded, and the same 24-character, distinct and
        // 120 limits apply.
        Regex("[^.!?]+[.!?]")
            .findAll(fallback)
            .map { it.value.trim() }
            .filter { it.length >= 24 }
            .distinct()
            .take(120)
            .toList()
    }

    /**
     * Returns the cached location if one exists; otherwise it tries ipwho.is, then geojs, then
     * ipapi.co, stopping at the first that yields usable coordinates. Each attempt is wrapped in
     * runCatching, so a failure moves on to the next provider, and null comes back only when all
     * three fail.
     */
    private fun resolveDevicePublicGeo(): DeviceGeoLocation? {
        cachedDeviceGeo?.let { return it }
        runCatching {
            val req = Request.Builder().url(NetworkClient.fixedHostUrl("https://ipwho.is/")).addHeader("Accept", "application/json").get().build()
            NetworkClient.apiHttpClient.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return@use
                val obj = NetworkClient.json.parseToJsonElement(response.body?.string().orEmpty()) as? JsonObject ?: return@use
                // A missing or non-boolean success flag is treated like true, so only an explicit
                // false skips this provider's coordinates.
                val successVal = (obj["success"] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()
                if (successVal == true || successVal == null) {
                    val lat = obj.dbl("latitude"); val lon = obj.dbl("longitude")
                    val city = obj.str("city"); val cc = obj.str("country_code").uppercase(Locale.ROOT)
                    // Coordinates of exactly (0.0, 0.0) count as no result, since dbl also yields
                    // 0.0 for missing fields. The return inside the inline lambdas exits
                    // resolveDevicePublicGeo directly with the stored location.
                    if (lat != 0.0 || lon != 0.0) { cachedDeviceGeo = DeviceGeoLocation(lat, lon, city, cc); return cachedDeviceGeo }
                }
            }
        }
        runCatching {
            val req = Request.Builder().url(NetworkClient.fixedHostUrl("https://get.geojs.io/v1/ip/geo.json")).addHeader("Accept", "application/json").get().build()
            NetworkClient.apiHttpClient.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return@use
                    val obj = NetworkClient.json.parseToJsonElement(response.body?.string().orEmpty()) as? JsonObject ?: return@use
                // These coordinates are read through str and then parsed, so both string and
                // numeric JSON values are accepted.
                val lat = obj.str("latitude").toDoubleOrNull() ?: 0.0
                val lon = obj.str("longitude").toDoubleOrNull() ?: 0.0
                val city = obj.str("city"); val cc = obj.str("country_code").uppercase(Locale.ROOT)
                if (lat != 0.0 || lon != 0.0) { cachedDeviceGeo = DeviceGeoLocation(lat, lon, city, cc); return cachedDeviceGeo }
            }
        }
        runCatching {
            val req = Request.Builder().url(NetworkClient.fixedHostUrl("https://ipapi.co/json/")).addHeader("Accept", "application/json").get().build()
            NetworkClient.apiHttpClient.newCall(req).execute().use { response ->
                if (!response.isSuccessful) return@use
                val obj = NetworkClient.json.parseToJsonElement(response.body?.string().orEmpty()) as? JsonObject ?: return@use
                val lat = obj.dbl("latitude"); val lon = obj.dbl("longitude")
                val city = obj.str("city"); val cc = obj.str("country_code").uppercase(Locale.ROOT)
                if (lat != 0.0 || lon != 0.0) { cachedDeviceGeo = DeviceGeoLocation(lat, lon, city, cc); return cachedDeviceGeo }
            }
        }
        // Nothing is cached on failure, so the next call tries all three providers again.
        return null
    }

    // Keeps http(s) raster URLs; ESPN SVG logos are routed through the ESPN image combiner at 96x96, other SVGs are dropped.
    private fun sanitizeRasterLogoUrl(url: String): String {
        // Anything that is not an absolute http or https URL, including blank, relative and data
        // URLs, ends at the final return as "".
        val trimmed = url.trim()
        if (trimmed.startsWith("http://", ignoreCase = true) || trimmed.startsWith("https://", ignoreCase = true)) {
            if (!trimmed.endsWith(".svg", ignoreCase = true)) return trimmed
            if (trimmed.contains("espncdn.com", ignoreCase = true)) {
                val path = runCatching { URI(trimmed).path }.getOrDefault("")!!
                if (path.isNotBlank()) {
                    return "https://a.espncdn.com/combiner/i?img=$path&h=96&w=96"
                }
            }
        }
        return ""
    }

    /**
     * Groups the weather codes that Open-Meteo reports into short display labels; isDay only
     * changes code 0, and any code not listed, including negative ones, reads "Fair". For example,
     * both 63 and 81 read "Rain Showers", and 96 reads "Thunderstorm".
     */
    fun wmoLabel(code: Int, isDay: Boolean) = when (code) {
        0 -> if (isDay) "Clear Sky" else "Clear Night"
        1, 2 -> "Partly Cloudy"
        3 -> "Overcast"
        45, 48 -> "Foggy"
        51, 53, 55, 56, 57 -> "Light Drizzle"
        61, 63, 65, 66, 67 -> "Rain Showers"
        71, 73, 75, 77 -> "Snow"
        80, 81, 82 -> "Rain Showers"
        85, 86 -> "Snow"
        95, 96, 99 -> "Thunderstorm"
        else -> "Fair"
    }

}
