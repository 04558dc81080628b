// Stand-in data, not part of the app: the small catalog that the stand-in IPTV provider
// (IptvProviderStandIn) serves. Accounts, categories, channels, movies, series and the guide
// layout; every answer of the stand-in is computed from these lists per request.
package standin.provider

object ProviderCatalog {

    /**
     * An Xtream login; [expiresInSec] is relative to the start of the request's day (UTC), or with
     * [fromStart] to the first time the stand-in is asked for the line.
     */
    data class Account(
        val username: String, val password: String, val expiresInSec: Long, val maxConnections: Int = 2, val fromStart: Boolean = false,
        val fullPackage: Boolean = false,
    )

    /** A Stalker (MAG) subscriber, known by its MAC address. */
    data class Subscriber(val mac: String, val login: String, val expiresInSec: Long)

    data class Category(val id: String, val name: String)

    data class Channel(val id: Int, val name: String, val categoryId: String, val epgId: String, val archiveDays: Int = 0)

    data class Movie(val id: Int, val name: String, val categoryId: String, val extension: String, val rating: Double, val tmdbId: Int = 0)

    data class Episode(val id: Int, val season: Int, val number: Int, val title: String, val extension: String = "mp4")

    data class Series(val id: Int, val name: String, val categoryId: String, val plot: String, val releaseDate: String, val episodes: List<Episode>)

    val accounts = listOf(
        Account("viewer", "secret1", expiresInSec = 30L * 86_400),
        Account("lapsed", "secret2", expiresInSec = -2L * 86_400),
        // Three days left (two to three, by the time of day): the app's renewal reminder; the cloud
        // stand-in disables "blocked".
        Account("soon", "secret3", expiresInSec = 3L * 86_400),
        Account("blocked", "secret4", expiresInSec = 30L * 86_400),
        // Runs out 25 s after the stand-in starts: a line the app adds while current and then sees expire.
        Account("ending", "secret5", expiresInSec = 25L, fromStart = true),
        // A line with the provider's full package: the extra movie and series categories and titles below.
        Account("collector", "secret6", expiresInSec = 30L * 86_400, fullPackage = true),
    )

    val subscribers = listOf(
        Subscriber("00:1A:79:00:00:01", "mag-viewer", expiresInSec = 30L * 86_400),
        Subscriber("00:1A:79:00:00:02", "mag-lapsed", expiresInSec = -2L * 86_400),
    )

    // "Adult" reads as adult content to the app, which locks the category and its channel by itself.
    val liveCategories = listOf(Category("1", "News"), Category("2", "Sports"), Category("3", "Adult"))
    val vodCategories = listOf(Category("10", "Action"), Category("11", "Drama"))
    val seriesCategories = listOf(Category("20", "Comedy"))

    val channels = listOf(
        Channel(101, "Alpha News", "1", "alpha.news"),
        Channel(102, "Beta News", "1", "beta.news"),
        Channel(103, "Gamma Sports", "2", "gamma.sports", archiveDays = 3),
        Channel(104, "Velvet Lounge", "3", "velvet.lounge"),
    )

    val movies = listOf(
        Movie(201, "Open Horizon (2008)", "10", "mp4", 7.5, tmdbId = 4501),
        Movie(202, "Quiet Harbor (2012)", "11", "mkv", 6.1),
        Movie(203, "Night Run (2019)", "10", "mp4", 5.8),
    )

    /**
     * What the full package adds: a movie category longer than the app's page (it loads 240 titles, then 240 more as the
     * grid nears its end) and one movie in a second language.
     */
    val packageVodCategories = listOf(Category("12", "Westerns"))
    val packageMovies = (1..260).map { Movie(1000 + it, "Wild West %03d".format(it), "12", "mp4", 6.0) } +
        Movie(204, "[FR] Open Horizon (2008)", "10", "mkv", 7.5, tmdbId = 4501)

    fun vodCategories(account: Account) = if (account.fullPackage) vodCategories + packageVodCategories else vodCategories
    fun movies(account: Account) = if (account.fullPackage) movies + packageMovies else movies

    /** The full package's series: a category longer than the app's page of 240 series, as its movies have. */
    val packageSeriesCategories = listOf(Category("21", "Road Shows"))
    val packageSeries = (1..250).map { Series(3100 + it, "Long Road %03d".format(it), "21", "A road and its travellers.", "2018-01-01", listOf(Episode(40_000 + it, 1, 1, "Mile One"))) }

    fun seriesCategories(account: Account) = if (account.fullPackage) seriesCategories + packageSeriesCategories else seriesCategories
    fun series(account: Account) = if (account.fullPackage) series + packageSeries else series

    val series = listOf(
        Series(
            301, "Office Hours", "20", "A small office and its people.", "2016-04-02",
            listOf(Episode(3011, 1, 1, "Pilot"), Episode(3012, 1, 2, "Mondays"), Episode(3021, 2, 1, "Return", "mkv"))
        ),
        // One title in two languages: the app offers a choice of the two (the language-variant modal).
        Series(302, "Winter Garden", "20", "Two neighbours and one winter garden.", "2020-05-01", listOf(Episode(3031, 1, 1, "Seeds"))),
        Series(303, "[FR] Winter Garden", "20", "Deux voisins et un jardin.", "2020-05-01", listOf(Episode(3041, 1, 1, "Graines"))),
    )

    /** Guide: one programme an hour per channel from [GUIDE_HOURS_BEFORE] hours ago on. */
    const val GUIDE_HOURS_BEFORE = 3
    const val GUIDE_HOURS_AFTER = 6

    /**
     * The title of a channel's programme in a given hour slot; blank for the slot the feed leaves untitled. The sports
     * channel shows the cloud stand-in's live match in the hour that is airing.
     */
    fun programmeTitle(channel: Channel, slot: Int): String = when {
        channel.id == 102 && slot == 0 -> ""
        channel.id == 103 && slot == GUIDE_HOURS_BEFORE -> "Riverside FC v Harbour United"
        else -> "${channel.name} Hour ${slot + GUIDE_HOURS_BEFORE}"
    }
}
