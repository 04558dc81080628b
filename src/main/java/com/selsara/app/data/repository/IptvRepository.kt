/*
 * Collects the app's playlist work in one class: adding Xtream, M3U, Stalker, paired and demo
 * playlists, fetching their catalogs again into the Room DAO, and serving the screens' reads,
 * favourites, home rows, search, guide lookups, catch-up addresses and paging sources. Data comes
 * from network clients that each instance creates for itself (Xtream, Stalker, M3U, XMLTV, TMDB,
 * cloud) and from an optional turbo store, which is asked first for guide rows of turbo-backed
 * playlists. A catalog sync first reads the user's favourites, history and controls, then deletes
 * the playlist's rows and writes the fresh ones inside a transaction with that state merged back
 * in. Writes of a playlist row made after network calls share playlistRowLock with switchPlaylist,
 * and syncedEpgPlaylistIds and activeTurboBgJobs hold per-process state keyed by playlist id.
 * Every construction records the new instance as the one getDefault returns.
 */
package com.selsara.app.data.repository

import android.content.Context
import androidx.paging.PagingSource
import app.core.DaoPagingSource
import app.core.SearchState
import com.selsara.app.data.local.SelsaRaDao
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.CloudSyncAndUpdateClient
import com.selsara.app.data.remote.DemoPlaylistProvider
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.FastBunnyDbTurboImporter
import com.selsara.app.data.remote.M3uParser
import com.selsara.app.data.remote.NetworkClient
import com.selsara.app.data.remote.StalkerClient
import com.selsara.app.data.remote.TmdbRepository
import com.selsara.app.data.remote.XmltvParser
import com.selsara.app.data.remote.XtreamAuthResponse
import com.selsara.app.data.remote.XtreamCategory
import com.selsara.app.data.remote.XtreamClient
import com.selsara.app.data.remote.pullCloudBackup
import com.selsara.app.data.remote.syncUserTurboProfile
import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SearchHit
import com.selsara.app.data.remote.LiveSportMatchItem
import java.text.Normalizer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * turboDbManager is null when no turbo store is available; every turbo path checks for that and
 * falls back to the DAO.
 */
class IptvRepository(
    val dao: SelsaRaDao,
    val turboDbManager: TurboDbManager?
) {
    init {
        // Runs for both constructors, because the secondary one delegates here, so the newest
        // repository is always the one getDefault returns.
        lastCreated = this
    }

    /**
     * Finds live channels whose guide shows the given match. It builds search terms from the team
     * names (or from race words for Formula 1) and from the match's known broadcasters, and
     * searches the guide for each term in parallel. It keeps only programmes that name the event
     * and are not replays, maps each programme to its channel, drops hidden or locked channels,
     * then scores the hits, keeps one per channel and sorts them.
     */
    suspend fun findChannelsForSportMatch(
        playlistId: Long,
        match: LiveSportMatchItem,
        maxResults: Int = 20,
        isParentalUnlocked: Boolean = false
    ): List<SearchHit> = withContext(Dispatchers.IO) {
        // Ids of zero or below never name a stored playlist, so no query is made.
        if (playlistId <= 0L) return@withContext emptyList()
        // Epoch seconds, the unit the guide rows use; searchEpg looks from ten minutes before
        // this.
        val nowSec = System.currentTimeMillis() / 1000
        // Generic club, event and channel words. They are never picked as a team's distinctive
        // word or as a race token, because they would match far too many programmes.
        val stopWords = setOf(
            "fc", "cf", "sc", "ac", "bc", "afc", "united", "city", "club",
            "real", "sporting", "athletic", "atletico", "team", "the", "and",
            "men", "women", "vs", "tbd", "grand", "prix", "gp", "race",
            "practice", "qualifying", "sprint", "round", "formula",
            "sports", "sport", "live", "network", "channel", "hd", "fhd", "uhd", "4k", "tv"
        )
        // A programme whose folded title or description contains any of these is treated as a
        // replay or recap and rejected.
        val eventNoise = listOf(
            "replay", "highlights", "highlight", "classic", "classics", "review",
            "resumen", "rediffusion", "magazine", "documentary", "archivo"
        )
        // Matched against the folded channel name. A channel whose name contains any of these
        // earns one extra point, so dedicated sports or event channels rank above general ones
        // with the same programme.
        val sportsNoise = listOf(
            "ppv",
            "event",
            "pass",
            "team",
            "stream",
            "nba",
            "nfl",
            "nhl",
            "mlb",
            "ufc",
            "f1",
            "formula",
            "epl",
            "premier",
            "ucl",
            "champions",
            "mls",
            "laliga",
            "serie a",
            "bundesliga",
            "ligue 1",
            "dazn",
            "espn+",
            "peacock",
            "paramount",
            "match",
            "hub",
            "play",
            "bein",
            "sky sports",
            "tnt sports",
            "supersport",
            "arena",
            "sport"
        )
        // Keys are folded full team names and values are other spellings added as search tokens. A
        // key also adds its values when it appears inside a longer name, so a name with a prefix
        // in front of a known key still gets its aliases.
        val aliases = mapOf(
            "manchester united" to listOf("man utd", "man united", "manchester utd"),
            "manchester city" to listOf("man city"),
            "paris saint-germain" to listOf("psg", "paris sg", "paris saint germain"),
            "paris saint germain" to listOf("psg", "paris sg"),
            "tottenham hotspur" to listOf("tottenham", "spurs"),
            "internazionale" to listOf("inter milan", "inter"),
            "inter milan" to listOf("internazionale", "inter"),
            "atletico madrid" to listOf("atletico", "atl madrid"),
            "bayern munich" to listOf("bayern", "bayern munchen"),
            "borussia dortmund" to listOf("dortmund", "bvb"),
            "wolverhampton wanderers" to listOf("wolves", "wolverhampton"),
            "newcastle united" to listOf("newcastle"),
            "west ham united" to listOf("west ham"),
            "nottingham forest" to listOf("nottm forest", "nottingham"),
            "brighton & hove albion" to listOf("brighton"),
            "fc barcelona" to listOf("barcelona", "barca"),
            "real madrid" to listOf("real madrid"),
            "los angeles lakers" to listOf("lakers", "la lakers"),
            "golden state warriors" to listOf("warriors", "golden state"),
            "boston celtics" to listOf("celtics"),
            "new york knicks" to listOf("knicks", "ny knicks")
        )
        // In Formula 1 mode the team fields are not matched as teams; programmes must carry a race
        // word instead.
        val isF1Match = match.sport.equals("f1", ignoreCase = true) || match.competition.contains("Formula 1", ignoreCase = true)

        // Yields up to six tokens of at least three characters: the whole folded name, alias
        // spellings, and the first and last distinctive words. Example: "North Town Rovers" folds
        // to "north town rovers", has no alias, splits into north, town and rovers, and gives
        // ["north town rovers", "north", "rovers"].
        fun extractTeamMatchTokens(raw: String): List<String> {
            val n = foldText(raw)
            // A name of under two characters yields no tokens. An empty side lets
            // matchesEventProgram accept a programme that names only the other team.
            if (n.length < 2) return emptyList()
            // An insertion-ordered set drops duplicate tokens, so take(6) keeps the whole name and
            // the aliases ahead of the single words.
            val out = linkedSetOf<String>()
            out.add(n)
            aliases[n]?.forEach { out.add(it) }
            aliases.forEach { (key, values) ->
                if (n.contains(key)) out.addAll(values)
            }
            // Splits on whitespace, hyphens, dots and slashes, so "St-Etienne" gives two words.
            val words = n.split(Regex("[\\s\\-./]+")).map { it.trim() }
            val distinctive = words.filter { it.length >= 4 && it !in stopWords }
            // With a single distinctive word, first and last are the same word and the set keeps
            // it only once.
            if (distinctive.isNotEmpty()) {
                out.add(distinctive.first())
                if (distinctive.last().length >= 4) out.add(distinctive.last())
            }
            // Tokens under three characters are dropped, because they would occur inside too many
            // unrelated titles.
            return out.filter { it.length >= 3 }.take(6)
        }

        val homeTokens = extractTeamMatchTokens(match.homeTeam)
        val awayTokens = extractTeamMatchTokens(match.awayTeam)
        // Words of four or more characters from the home field and the competition, excluding stop
        // words and "f1". Only the first four distinct words are kept. Outside Formula 1 mode the
        // list is empty.
        val raceTokens = if (isF1Match) {
            foldText("${match.homeTeam} ${match.competition}")
                .split(Regex("[^a-z0-9]+"))
                .filter { it.length >= 4 && it !in stopWords && it != "f1" }
                .distinct()
                .take(4)
        } else emptyList()
        // Matches "f1" only as a word of its own, not inside "f10" or "af1". The lookarounds allow
        // letters and digits only, so "f1 grand" and "(f1)" both match.
        val f1Word = Regex("(?<![a-z0-9])f1(?![a-z0-9])")

        // Keyed "<TYPE>_<targetId>" the same way controlsByTarget keys them; isAllowedChannel
        // looks up the LIVE_CHANNEL and LIVE_CATEGORY entries.
        val hiddenMap = dao.getUserMediaControls(playlistId).associateBy { "${it.targetType.name}_${it.targetId}" }
        // Non-null only for a turbo-backed playlist, which is what makes searchEpg ask the turbo
        // store rather than the DAO.
        val pl = getTurboBackedPlaylist(playlistId)
        // The preserved rows carry the user's favourite flag and last-watched time, which decide
        // each hit's note.
        val channels = dao.getPreservedLiveChannels(playlistId)
        val favoriteIds = channels.filter { it.isFavorite }.map { it.streamId }.toHashSet()
        // Only channels watched at least once appear in this map; any other channel reads as zero
        // below.
        val recentMap = channels.filter { it.lastWatchedAt > 0L }.associate { it.streamId to it.lastWatchedAt }
        // Formula 1 gets the fixed phrases plus the race tokens; other sports get up to three
        // tokens per team. Only six distinct terms are kept. Membership in this list also decides
        // the base score below.
        val scheduleSearchTerms = buildList {
            if (isF1Match) {
                addAll(listOf("Formula 1", "Formula One", "Grand Prix", "F1"))
                addAll(raceTokens)
            } else {
                addAll(homeTokens.take(3))
                addAll(awayTokens.take(3))
            }
        }.distinct().take(6)
        // Broadcaster names from the match, trimmed, at least three characters long, capped at
        // eight.
        val broadcastTerms = (match.knownChannels + match.broadcasts)
            .map { it.trim() }
            .filter { it.length >= 3 }
            .distinct()
            .take(8)
        // A broadcaster name equal to a schedule term appears once and scores as a schedule term.
        val terms = (scheduleSearchTerms + broadcastTerms).distinct().take(12)
        if (terms.isEmpty()) return@withContext emptyList()

        // Formats start times in the device's locale and time zone for the hit's label.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Keyed by stream id, so each channel yields at most one hit.
        val matchedMap = LinkedHashMap<String, SearchHit>(64)

        // Hidden entries are always dropped; locked or adult ones only while parental control is active.
        fun isAllowedChannel(channel: LiveChannelEntity): Boolean {
            // A hidden control on the channel or on its category drops the channel whatever the
            // parental state.
            hiddenMap["LIVE_CHANNEL_${channel.streamId}"]?.let { if (it.isHidden) return false }
            hiddenMap["LIVE_CATEGORY_${channel.categoryId}"]?.let { if (it.isHidden) return false }
            if (!isParentalUnlocked) {
                // A stored control's lock flag takes precedence; without a control, the channel's
                // own adult flag decides.
                val channelLocked = hiddenMap["LIVE_CHANNEL_${channel.streamId}"]?.isLocked ?: channel.isAdult
                // Likewise for the category: its control's lock flag if there is one, otherwise
                // the adult-text check on the category name.
                val categoryLocked = hiddenMap["LIVE_CATEGORY_${channel.categoryId}"]?.isLocked ?: AdultContentDetector.isAdultText(channel.categoryName)
                if (channelLocked || categoryLocked) return false
            }
            return true
        }

        // EPG rows name their channel by its EPG id, or by "xtream_<streamId>" when it has none.
        val channelsByEpgKey = HashMap<String, LiveChannelEntity>()
        // Each channel is registered under its trimmed, lowercased EPG id and under
        // "xtream_<streamId>". With putIfAbsent, the first channel listed for a key keeps it.
        for (ch in dao.getAllLiveChannelsFast(playlistId)) {
            if (ch.epgChannelId.isNotBlank()) channelsByEpgKey.putIfAbsent(ch.epgChannelId.trim().lowercase(), ch)
            channelsByEpgKey.putIfAbsent("xtream_${ch.streamId}".lowercase(), ch)
        }

        // The searches run as children of this scope, so a failure in any one cancels the rest and
        // propagates out of the method.
        coroutineScope {
            // All terms are searched at once, then the results are processed in term order, which
            // decides ties in upsertHit.
            suspend fun collect(searchTerms: List<String>) {
                val found = searchTerms.map { term ->
                    async { term to searchEpg(pl, playlistId, nowSec, term) }
                }.awaitAll()
                for ((term, programs) in found) {
                    for (program in programs) {
                        // Replays are rejected here (rejectReplay is true), and the programme must
                        // name the teams or the race.
                        if (!matchesEventProgram(isF1Match, f1Word, raceTokens, homeTokens, awayTokens, eventNoise, program, true)) continue
                        // A programme whose channel key matches no stored channel is skipped.
                        val channel = channelsByEpgKey[program.channelEpgId.trim().lowercase()] ?: continue
                        if (!isAllowedChannel(channel)) continue
                        // Priority order: a favourite channel gets the first note, a channel
                        // watched before gets the second, and any other channel the third.
                        val note = when {
                            channel.streamId in favoriteIds -> "Canal gardado"
                            (recentMap[channel.streamId] ?: 0L) > 0L -> "Visto recentemente"
                            else -> "Programa seguro"
                        }
                        val eventChannel = sportsNoise.any { foldText(channel.name).contains(it) }
                        // A schedule term scores 10 and a broadcaster-only term 8, plus 1 on a
                        // sports-named channel. A schedule hit on a channel named with "sport"
                        // scores 11; a broadcaster hit on a general channel scores 8.
                        val score = (if (term in scheduleSearchTerms) 10 else 8) + (if (eventChannel) 1 else 0)
                        // Start seconds are multiplied by 1000 for Date. The label shows the time
                        // of the programme that won this channel's slot.
                        upsertHit(matchedMap, SearchHit(channel, note, program.title, simpleDateFormat.format(Date(program.startEpochSec * 1000L)), score))
                    }
                }
            }

            collect(terms)
            // Fallback pass with the competition and sport names when the team and broadcaster
            // terms found nothing. Programmes still have to pass matchesEventProgram, so they must
            // name the teams or the race.
            if (matchedMap.isEmpty()) {
                collect(listOf(match.competition, match.sport).filter { it.length >= 2 }.distinct())
            }
        }

        // Best score first, then stream id as a text tie-break. maxResults is clamped, so 0 gives
        // one hit and 500 gives at most 80.
        matchedMap.values.sortedWith(compareByDescending<SearchHit> { it.score }.thenBy { it.channel.streamId }).take(maxResults.coerceIn(1, 80))
    }

    // Removes diacritics, lowercases and trims so that names compare loosely.
    internal fun foldText(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .lowercase(Locale.ROOT)
            .trim()

    /**
     * True when the text contains any noise word anywhere, even inside a longer word.
     */
    private fun isReplayText(eventNoise: List<String>, text: String): Boolean = eventNoise.any { text.contains(it) }

    /**
     * Decides whether one guide programme is the match. Formula 1 needs a race word plus a race
     * token or a session word. A team match needs both teams when both sides have tokens,
     * otherwise either side.
     */
    internal fun matchesEventProgram(
        isF1Match: Boolean,
        f1Word: Regex,
        raceTokens: List<String>,
        homeTokens: List<String>,
        awayTokens: List<String>,
        eventNoise: List<String>,
        program: EpgProgramEntity,
        rejectReplay: Boolean = false
    ): Boolean {
        // Title and description are folded together, so a team named only in the description still
        // counts.
        val text = foldText("${program.title} ${program.description}")
        if (text.isBlank()) return false
        if (rejectReplay && isReplayText(eventNoise, text)) return false
        return if (isF1Match) {
            // The race word can be "formula 1", "formula one", a standalone "f1" or "grand prix".
            val raceWord = text.contains("formula 1") || text.contains("formula one") || f1Word.containsMatchIn(text) || text.contains("grand prix")
            if (!raceWord) return false
            // With no race tokens to check, any programme carrying a race word passes.
            if (raceTokens.isEmpty()) return true
            // "grand prix" satisfies both checks, so a programme containing it passes whatever the
            // race tokens are.
            raceTokens.any { text.contains(it) } || text.contains("grand prix") || text.contains("qualifying") || text.contains("sprint") || text.contains("practice")
        } else {
            val homeHit = homeTokens.any { text.contains(it) }
            val awayHit = awayTokens.any { text.contains(it) }
            // Example: home tokens ["north"] and away tokens ["rovers"] need both words in the
            // text. If the away side had no tokens, "north" alone would do. With no tokens on
            // either side nothing matches.
            if (homeTokens.isNotEmpty() && awayTokens.isNotEmpty()) homeHit && awayHit else homeHit || awayHit
        }
    }

    /**
     * Searches upcoming and current guide programmes for one term, in the turbo store when a
     * turbo-backed playlist is given, otherwise in the DAO.
     */
    internal suspend fun searchEpg(
        pl: PlaylistEntity?,
        playlistId: Long,
        nowSec: Long,
        term: String
    ): List<EpgProgramEntity> {
        // One-character and empty terms return nothing without a query, which also covers a blank
        // search in fetchEpg.
        if (term.length < 2) return emptyList()
        // The turbo path needs both a playlist and a manager; the EPG code is resolved from the
        // playlist on each call.
        return if (pl != null && turboDbManager != null) {
            val epgCode = turboDbManager.resolveEpgCode(pl)
            // The time bound passed is now minus 600 seconds, ten minutes back.
            turboDbManager.searchEpgPrograms(playlistId, epgCode, term, nowSec - 600)
        } else {
            dao.searchEpgPrograms(playlistId, term, nowSec - 600)
        }
    }

    /**
     * Keeps one hit per stream id; a later hit replaces the stored one only with a strictly higher
     * score, so ties keep the earlier one.
     */
    private fun upsertHit(map: LinkedHashMap<String, SearchHit>, hit: SearchHit) {
        val previous = map[hit.channel.streamId]
        if (previous == null || hit.score > previous.score) map[hit.channel.streamId] = hit
    }

    // ---- Built from the app: the turbo store and the Room database come from the context ----

    private var appDatabase: SelsaRaDatabase? = null

    /**
     * The app's constructor: the turbo store comes from its shared instance, and the database is
     * set after the primary constructor has run. Under the primary constructor appDatabase stays
     * null, so fastTurboImporter is null.
     */
    constructor(dao: SelsaRaDao, context: Context) : this(dao, TurboStorageDbManager.getInstance(context)) {
        // Takes the application context, so the database holds no reference to an activity.
        appDatabase = SelsaRaDatabase.Companion(null).getInstance(context.applicationContext)
    }

    /**
     * The network clients and parsers belong to this instance; a second repository creates its
     * own.
     */
    val xtreamClient = XtreamClient()
    val stalkerClient = StalkerClient()
    val xmltvParser = XmltvParser()
    val m3uParser = M3uParser()
    val tmdbRepository = TmdbRepository()
    /**
     * Another name for the same TmdbRepository instance.
     */
    val tmdb: TmdbRepository get() = tmdbRepository

    /**
     * Renames the property's JVM getter, which would otherwise have the same signature as
     * getCloudClient below.
     */
    @get:JvmName("cloudClientProperty")
    val cloudClient = CloudSyncAndUpdateClient()

    /**
     * Returns the same client instance as the property.
     */
    fun getCloudClient(): CloudSyncAndUpdateClient = cloudClient

    /** Imports the turbo sections into the Room database the app opened; none without it. */
    val fastTurboImporter: FastBunnyDbTurboImporter? by lazy { appDatabase?.let { FastBunnyDbTurboImporter(it) } }

    /** Background turbo imports by playlist id; deleting or re-adding a playlist cancels its job. */
    val activeTurboBgJobs = ConcurrentHashMap<Long, Job>()

    /** Playlists whose guide was imported in this process. */
    val syncedEpgPlaylistIds: MutableSet<Long> = ConcurrentHashMap.newKeySet()

    // ---- Turbo store ----

    fun isTurboBacked(playlist: PlaylistEntity?): Boolean =
        playlist != null && turboDbManager?.hasActiveDbForPlaylist(playlist) == true

    /**
     * The extension would compile to the same JVM signature as the member
     * isTurboBacked(PlaylistEntity?), so it gets another JVM name.
     */
    @JvmName("isTurboBackedPlaylist")
    fun PlaylistEntity.isTurboBacked(): Boolean = isTurboBacked(this)

    /**
     * Null when the row is missing or has no active turbo store; callers use this to choose the
     * guide source.
     */
    suspend fun getTurboBackedPlaylist(playlistId: Long): PlaylistEntity? =
        dao.getPlaylistById(playlistId)?.takeIf { isTurboBacked(it) }

    // ---- Adding playlists ----

    suspend fun addXtreamPlaylist(
        name: String,
        serverUrl: String,
        username: String,
        password: String,
        streamFormat: String = "ts",
        onProgress: (String) -> Unit = {}
    ): PlaylistEntity = addAndSyncXtreamPlaylist(
        serverUrl = serverUrl,
        username = username,
        password = password,
        streamFormat = streamFormat,
        allowedPrefixes = emptyList(),
        name = name,
        explicitServerCode = "",
        explicitServerHosts = emptyList(),
        preBuiltCustomTurbo = null,
        onProgress = onProgress
    )

    /**
     * Adds an M3U playlist with no server code, host list, prefixes or prebuilt turbo.
     */
    suspend fun addM3uPlaylist(
        name: String,
        m3uUrl: String,
        epgUrl: String = "",
        onProgress: (String) -> Unit = {}
    ): PlaylistEntity = addAndSyncM3uPlaylistBody("", m3uUrl, epgUrl, name, emptyList(), null, onProgress, emptyList())

    /**
     * Adds a Stalker portal playlist identified by its MAC address.
     */
    suspend fun addStalkerPlaylist(
        name: String,
        portalUrl: String,
        macAddress: String,
        onProgress: (String) -> Unit = {}
    ): PlaylistEntity = addAndSyncStalkerPlaylist("", macAddress, portalUrl, onProgress, name)

    suspend fun addAndSyncPairedPlaylist(payload: PairedPlaylistPayload, onProgress: (String) -> Unit = {}): PlaylistEntity =
        addAndSyncPairedPlaylistBody(payload, onProgress)

    /** A plain M3U import: the playlist row, then its channels, movies and series from the file. */
    internal suspend fun addPureM3uFallback(
        name: String,
        m3uUrl: String,
        epgUrl: String,
        resolvedServerCode: String,
        candidateBaseUrls: List<String>,
        allowedPrefixes: List<String>,
        preBuiltCustomTurbo: UserCustomTurboInfo?,
        onProgress: (String) -> Unit
    ): PlaylistEntity {
        // The name falls back to the URL's host, then to a default. The row starts inactive and
        // only becomes active once its content has been imported. Hosts and prefixes are stored
        // joined with "|", and the turbo key is trimmed and uppercased.
        val playlist = PlaylistEntity(
            name = name.trim().ifBlank { extractHostOrDefault(m3uUrl, "M3U Playlist") },
            type = PlaylistType.M3U,
            m3uUrl = m3uUrl,
            epgUrl = epgUrl,
            isActive = false,
            serverCode = resolvedServerCode,
            serverHosts = candidateBaseUrls.joinToString("|"),
            allowedPrefixes = CategoryPrefixFilter.INSTANCE.normalizePrefixes(allowedPrefixes).joinToString("|"),
            customTurboKey = preBuiltCustomTurbo?.customKey?.trim()?.uppercase().orEmpty(),
            customTurboBuiltAt = preBuiltCustomTurbo?.builtAt ?: 0L,
            customTurboHash = preBuiltCustomTurbo?.hash.orEmpty()
        )
        // Kept so the previous playlist can be made active again if the import fails.
        val previousActiveId = dao.getActivePlaylist()?.id
        val playlistId = dao.insertPlaylist(playlist)
        try {
            importM3uContent(playlistId, onProgress)
            // Activation follows a successful import, so a failed import never leaves an empty
            // playlist active.
            dao.setActivePlaylist(playlistId)
            // Falls back to the inserted row marked active when it cannot be read back.
            return dao.getPlaylistById(playlistId) ?: playlist.copy(id = playlistId, isActive = true)
        } catch (error: Throwable) {
            m3uParser.clearCachedEpisodesForPlaylist(playlistId)
            dao.deletePlaylistCascade(playlistId)
            previousActiveId?.let { dao.setActivePlaylist(it) }
            throw error
        }
    }

    /** Parses the playlist's M3U file and stores what it holds, keeping the user's marks. */
    private suspend fun importM3uContent(playlistId: Long, onProgress: (String) -> Unit) {
        // A missing row makes the import a no-op.
        val playlist = dao.getPlaylistById(playlistId) ?: return
        onProgress("Downloading playlist…")
        val parsed = m3uParser.parse(playlistId, playlist.m3uUrl)
        // An empty prefix list lets every category through.
        val allowed = playlist.parsedAllowedPrefixes()
        fun allowedName(category: String) =
            allowed.isEmpty() || CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(category, allowed)
        // The user's marks are read before the delete below, so they can be put back onto the
        // freshly parsed rows, which carry the same uids.
        val favChannelUids = dao.getFavoriteChannelUids(playlistId).toHashSet()
        val recent = dao.getRecentChannelStates(playlistId).associate { it.uid to it.lastWatchedAt }
        val existingMovies = dao.getWatchedMoviesForSync(playlistId).associateBy { it.uid }
        val favoriteMovieUids = dao.getFavoriteMovieUids(playlistId).toHashSet()
        val favoriteSeriesUids = dao.getFavoriteSeriesUids(playlistId).toHashSet()
        val channels = parsed.liveChannels.filter { allowedName(it.categoryName) }
            .map { mergeChannelState(it, favChannelUids, recent) }
        val movies = parsed.movies.filter { allowedName(it.categoryName) }
            .map { it.mergeMovieState(existingMovies).let { m -> if (m.uid in favoriteMovieUids) m.copy(isFavorite = true) else m } }
        val series = parsed.seriesList.filter { allowedName(it.categoryName) }
            .map { if (it.uid in favoriteSeriesUids) it.copy(isFavorite = true) else it }
        // Delete and insert in one transaction, so readers never see the playlist half replaced.
        // Chunks of 8000 keep each upsert batch bounded.
        runInDbTransaction {
            dao.deleteCategoriesForPlaylist(playlistId)
            dao.deleteLiveChannelsForPlaylist(playlistId)
            dao.deleteVodMoviesForPlaylist(playlistId)
            dao.deleteSeriesForPlaylist(playlistId)
            // Categories are filtered by their own names with the same prefix rule as their items.
            parsed.categories.filter { allowedName(it.name) }.chunked(8000).forEach { dao.upsertCategories(it) }
            channels.chunked(8000).forEach { dao.upsertLiveChannels(it) }
            movies.chunked(8000).forEach { dao.upsertMovies(it) }
            series.chunked(8000).forEach { dao.upsertSeries(it) }
        }
        onProgress("Loading sections: ${channels.size} Live • ${movies.size} Movies • ${series.size} Series…")
        // A guide URL the user gave is kept; the one found in the file fills it only when it is
        // blank.
        updateStoredPlaylist(playlistId, playlist) {
            it.copy(
                epgUrl = playlist.epgUrl.ifBlank { parsed.epgUrl },
                channelCount = channels.size,
                vodCount = movies.size,
                seriesCount = series.size,
                lastSyncedAt = System.currentTimeMillis()
            )
        }
    }

    // ---- Playlist lifecycle ----

    suspend fun switchPlaylist(playlistId: Long) {
        // An unknown id is ignored, so the active flag never moves to a missing row.
        if (dao.getPlaylistById(playlistId) == null) return
        // Taking the row lock keeps a switch from interleaving with the read, change and write in
        // updateStoredPlaylist.
        withContext(Dispatchers.IO) { playlistRowLock.withLock { dao.setActivePlaylist(playlistId) } }
    }

    /**
     * Guards the active flag against stale row copies written back after network calls.
     */
    private val playlistRowLock = Mutex()

    /**
     * Saves [change] of the stored row. Reading and writing hold the lock a switch takes, so a
     * write after a network call never brings back the active flag the row had before the switch.
     * The lock is held off the main thread, so its release never waits for the main looper.
     */
    internal suspend fun updateStoredPlaylist(playlistId: Long, fallback: PlaylistEntity, change: (PlaylistEntity) -> PlaylistEntity): PlaylistEntity =
        withContext(Dispatchers.IO) { playlistRowLock.withLock { change(dao.getPlaylistById(playlistId) ?: fallback).also { dao.updatePlaylist(it) } } }

    /** Fetches the playlist's catalog again from its provider. */
    suspend fun syncPlaylist(playlistId: Long, onProgress: (String) -> Unit = {}) {
        // A missing row makes the sync a no-op.
        val playlist = dao.getPlaylistById(playlistId) ?: return
        when (playlist.type) {
            PlaylistType.XTREAM -> {
                var lastError: Throwable? = null
                // Hosts are tried in stored order, and the first one that authenticates is used
                // for the whole sync.
                for (host in playlist.candidateXtreamHosts()) {
                    val attempt = try {
                        xtreamClient.authenticateAndResolveBase(host, playlist.username, playlist.password)
                    } catch (t: Throwable) {
                        // The failure is kept, and the next host is tried.
                        lastError = t
                        continue
                    }
                    // The resolved base loses its trailing slash before the section loaders build
                    // request paths from it.
                    syncPlaylistInternal(playlistId, attempt.first.trimEnd('/'), attempt.second, hasTurboDb = isTurboBacked(playlist), onProgress = onProgress)
                    // Cleared here as well, because the return below skips the clear at the end of
                    // the method.
                    syncedEpgPlaylistIds.remove(playlistId)
                    return
                }
                // Rethrows the last host's error; the IllegalStateException covers a playlist with
                // no hosts at all.
                throw lastError ?: IllegalStateException("No Xtream host stored for this playlist")
            }
            PlaylistType.M3U -> importM3uContent(playlistId, onProgress)
            PlaylistType.STALKER -> {
                // A Stalker sync replaces categories and live channels only; movies and series
                // stay as they are.
                onProgress("Handshaking with MAG / Stalker Portal…")
                val synced = stalkerClient.syncPortal(playlistId, playlist.serverUrl, playlist.macAddress)
                runInDbTransaction {
                    dao.deleteCategoriesForPlaylist(playlistId)
                    dao.deleteLiveChannelsForPlaylist(playlistId)
                    synced.categories.chunked(8000).forEach { dao.upsertCategories(it) }
                    synced.channels.chunked(8000).forEach { dao.upsertLiveChannels(it) }
                }
                // Status and expiry keep their stored values when the portal sends none.
                updateStoredPlaylist(playlistId, playlist) {
                    it.copy(
                        status = synced.profile.status.ifBlank { playlist.status },
                        expDateEpochSec = synced.profile.expDateEpochSec ?: playlist.expDateEpochSec,
                        channelCount = synced.channels.size,
                        lastSyncedAt = System.currentTimeMillis()
                    )
                }
            }
            // Demo content is built once when the playlist is added and never fetched again.
            PlaylistType.DEMO -> Unit
        }
        // The guide is fetched again on the next demand.
        syncedEpgPlaylistIds.remove(playlistId)
    }

    /** Categories, then live, movies and series of an Xtream account that logged in at serverUrl. */
    internal suspend fun syncPlaylistInternal(
        playlistId: Long,
        serverUrl: String,
        auth: XtreamAuthResponse,
        hasTurboDb: Boolean = false,
        isInitialAdd: Boolean = false,
        onProgress: (String) -> Unit = {}
    ) {
        // A missing row makes the sync a no-op.
        val playlist = dao.getPlaylistById(playlistId) ?: return
        val allowed = playlist.parsedAllowedPrefixes()
        // A mutable holder for the base URL; the section loaders all receive this same holder.
        val base = Ref.ObjectRef<String>().apply { element = serverUrl }
        onProgress("Loading categories…")
        // The three category lists are fetched at once. A failure cancels the other two and fails
        // the sync before anything has been deleted.
        val (liveCats, vodCats, seriesCats) = coroutineScope {
            val live = async { xtreamClient.getLiveCategories(serverUrl, playlist.username, playlist.password) }
            val vod = async { xtreamClient.getVodCategories(serverUrl, playlist.username, playlist.password) }
            val series = async { xtreamClient.getSeriesCategories(serverUrl, playlist.username, playlist.password) }
            Triple(live.await(), vod.await(), series.await())
        }
        // Uids take the form "<playlistId>_<KIND>_<categoryId>". sortOrder is the provider's index
        // before filtering, so a filtered-out category leaves a gap: if the second one is dropped,
        // the others keep 0, 2, 3.
        fun entities(cats: List<XtreamCategory>, kind: MediaKind) = cats.mapIndexed { index, c ->
            MediaCategoryEntity(
                uid = "${playlistId}_${kind.name}_${c.categoryId}",
                playlistId = playlistId,
                categoryId = c.categoryId,
                name = c.categoryName,
                kind = kind,
                sortOrder = index
            )
        }.filter { allowed.isEmpty() || CategoryPrefixFilter.INSTANCE.matchesAnyPrefix(it.name, allowed) }
        val liveEntities = entities(liveCats, MediaKind.LIVE)
        val vodEntities = entities(vodCats, MediaKind.VOD)
        val seriesEntities = entities(seriesCats, MediaKind.SERIES)
        // Maps of id to name for the allowed categories only, passed to the loaders.
        val liveCatMap = liveEntities.associate { it.categoryId to it.name }
        val vodCatMap = vodEntities.associate { it.categoryId to it.name }
        val serCatMap = seriesEntities.associate { it.categoryId to it.name }

        // The user's marks are read before the loaders replace the rows.
        val favChannelUids = dao.getFavoriteChannelUids(playlistId).toHashSet()
        val recentChannels = dao.getRecentChannelStates(playlistId).associate { it.uid to it.lastWatchedAt }
        val favoriteMovieUids = dao.getFavoriteMovieUids(playlistId).toHashSet()
        // Watched movies, plus the current row of each favourite. On a shared uid, the favourite's
        // row wins because the right side of + overrides the left.
        val existingMoviesByUid = dao.getWatchedMoviesForSync(playlistId).associateBy { it.uid } +
            favoriteMovieUids.mapNotNull { dao.getMovieByUid(it) }.associateBy { it.uid }
        // Int.MAX_VALUE takes every watched series. associateBy keeps the last row per uid, which
        // is the favourite's row when a series is both watched and a favourite.
        val existingSeriesByUid = (dao.getRecentWatchedSeries(playlistId, Int.MAX_VALUE) +
            dao.getFavoriteSeriesUids(playlistId).mapNotNull { dao.getSeriesByUid(it) }).associateBy { it.uid }

        // Categories are replaced in their own transaction before any content is loaded.
        runInDbTransaction {
            dao.deleteCategoriesForPlaylist(playlistId)
            (liveEntities + vodEntities + seriesEntities).chunked(8000).forEach { dao.upsertCategories(it) }
        }
        // All three counters go to every loader, so each one can report the totals in its progress
        // text.
        val liveCount = AtomicInteger(0)
        val vodCount = AtomicInteger(0)
        val seriesCount = AtomicInteger(0)
        val format = playlist.streamFormat.ifBlank { "ts" }
        // A line with a turbo catalog takes its movies, series and guide from it (TurboCatalogSync.kt).
        if (hasTurboDb && syncFromTurboCatalog(playlistId, base, playlist, auth, allowed, liveCatMap, vodCatMap, serCatMap, favChannelUids,
                recentChannels, existingMoviesByUid, existingSeriesByUid, isInitialAdd, onProgress)) return
        // The three sections load at once, and each result is a Result, so a failed movie or
        // series load does not cancel the others.
        val (live, vod, series) = coroutineScope {
            val liveJob = async {
                syncLiveChannels(playlistId, base, playlist, allowed, liveCatMap, format, favChannelUids, recentChannels, liveCount, onProgress, vodCount, seriesCount)
            }
            val vodJob = async {
                vodJob(playlistId, base, playlist, allowed, vodCatMap, existingMoviesByUid, vodCount, onProgress, liveCount, seriesCount)
            }
            val seriesJob = async {
                seriesJob(playlistId, base, playlist, allowed, serCatMap, existingSeriesByUid, seriesCount, onProgress, liveCount, vodCount)
            }
            Triple(liveJob.await(), vodJob.await(), seriesJob.await())
        }
        // The live list is what the playlist is for: its failure fails the sync.
        live.getOrThrow()
        // Account status, expiry and connection limits come from the login answer, not from the
        // catalog.
        val info = auth.userInfo
        updateStoredPlaylist(playlistId, playlist) {
            it.copy(
                status = info.status.ifBlank { playlist.status },
                expDateEpochSec = info.expDateEpochSec ?: playlist.expDateEpochSec,
                activeConnections = info.activeCons,
                maxConnections = info.maxConnections,
                channelCount = liveCount.get(),
                vodCount = if (vod.isSuccess) vodCount.get() else playlist.vodCount,
                seriesCount = if (series.isSuccess) seriesCount.get() else playlist.seriesCount,
                lastSyncedAt = System.currentTimeMillis()
            )
        }
    }

    /**
     * Uses the stored id only; the other fields of the passed entity play no part, and no progress
     * is reported.
     */
    suspend fun refreshPlaylistContent(playlist: PlaylistEntity) = syncPlaylist(playlist.id)

    /**
     * Writes a playlist sent from the web panel over a stored one. Without keepProfileBackup the
     * user's favourites, history and controls for it are cleared. The caller syncs afterwards.
     */
    suspend fun updateExistingPlaylistFromWeb(
        id: Long,
        payload: PairedPlaylistPayload,
        parentalPin: String? = null,
        defaultSubtitleLanguage: String? = null,
        defaultAudioLanguage: String? = null
    ): PlaylistEntity? {
        // Null when no playlist has that id.
        val existing = dao.getPlaylistById(id) ?: return null
        val type = fromString(payload.type)
        // Every connection field takes the payload's value, even a blank one; only the name keeps
        // the stored value when the payload's is blank. A blank serverUrl falls back to the server
        // code.
        val updated = existing.copy(
            name = payload.name.trim().ifBlank { existing.name },
            type = type,
            serverUrl = payload.serverUrl.ifBlank { payload.serverCode },
            username = payload.username,
            password = payload.password,
            m3uUrl = payload.m3uUrl,
            epgUrl = payload.epgUrl,
            macAddress = payload.macAddress,
            serverCode = payload.serverCode.trim().uppercase(),
            serverHosts = payload.serverHosts.joinToString("|"),
            allowedPrefixes = CategoryPrefixFilter.INSTANCE.normalizePrefixes(payload.allowedPrefixes).joinToString("|"),
            customTurboKey = payload.customTurboKey.trim().uppercase(),
            customTurboBuiltAt = payload.customTurboBuiltAt,
            customTurboHash = payload.customTurboHash
        )
        // The profile data is cleared before the row is rewritten.
        if (!payload.keepProfileBackup) clearPlaylistProfileDataInTransaction(id)
        dao.updatePlaylist(updated)
        return updated
    }

    /** Removes a playlist and all it holds; another playlist becomes active if it was. */
    suspend fun deletePlaylist(playlistId: Long) {
        // Read before the delete, since the row is gone afterwards.
        val wasActive = dao.getPlaylistById(playlistId)?.isActive == true
        // Cancels a running background turbo import, so it cannot write into a deleted playlist.
        activeTurboBgJobs.remove(playlistId)?.cancel()
        m3uParser.clearCachedEpisodesForPlaylist(playlistId)
        syncedEpgPlaylistIds.remove(playlistId)
        dao.deletePlaylistCascade(playlistId)
        if (wasActive) {
            // The playlist with the lowest sortOrder takes over; with none left, no playlist is
            // active.
            dao.getAllPlaylists().minByOrNull { it.sortOrder }?.let { dao.setActivePlaylist(it.id) }
        }
    }

    /**
     * Writes the given row as it is, without playlistRowLock.
     */
    suspend fun updatePlaylistSettings(playlist: PlaylistEntity) = dao.updatePlaylist(playlist)

    // ---- Reads the screens make through the repository ----

    fun observePlaylists(): Flow<List<PlaylistEntity>> = dao.observePlaylists()
    fun observeActivePlaylist(): Flow<PlaylistEntity?> = dao.observeActivePlaylist()
    fun observeCategories(playlistId: Long, kind: MediaKind) = dao.observeCategories(playlistId, kind)
    fun observeAllLiveChannels(playlistId: Long, limit: Int = 300) = dao.observeAllLiveChannels(playlistId, limit)
    fun observeLiveChannelsByCategory(playlistId: Long, categoryId: String, limit: Int = 300) =
        dao.observeLiveChannelsByCategory(playlistId, categoryId, limit)
    fun observeLiveChannelsByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 300) =
        dao.observeLiveChannelsByCategoryFiltered(playlistId, categoryId, query, limit)
    fun observeLiveChannelsFiltered(playlistId: Long, query: String, limit: Int = 300) =
        dao.observeLiveChannelsFiltered(playlistId, query, limit)
    fun observeFavoriteLiveChannels(playlistId: Long) = dao.observeFavoriteLiveChannels(playlistId)
    fun observeRecentLiveChannels(playlistId: Long, limit: Int = 20) = dao.observeRecentLiveChannels(playlistId, limit)
    fun observeTotalLiveCount(playlistId: Long) = dao.observeTotalLiveCount(playlistId)
    /**
     * The 60000 default loads practically a whole line at once, for callers that need every
     * channel.
     */
    suspend fun getAllLiveChannelsFast(playlistId: Long, limit: Int = 60000) = dao.getAllLiveChannelsFast(playlistId, limit)
    suspend fun getLiveChannelsByCategoryFast(playlistId: Long, categoryId: String, limit: Int = 300) =
        dao.getLiveChannelsByCategoryFast(playlistId, categoryId, limit)
    suspend fun getLiveChannelByStreamId(playlistId: Long, streamId: String) = dao.getLiveChannelByStreamId(playlistId, streamId)
    /**
     * Takes the channel uid; recordRecentChannel takes a stream id instead.
     */
    suspend fun markChannelWatched(uid: String, watchedAt: Long = System.currentTimeMillis()) = dao.markChannelWatched(uid, watchedAt)
    fun observeEpgWindow(playlistId: Long, startMillis: Long, endMillis: Long, limit: Int = 12000) =
        dao.observeEpgWindow(playlistId, startMillis, endMillis, limit)
    fun observeAllMovies(playlistId: Long, limit: Int = 240) = dao.observeAllMovies(playlistId, limit)
    fun observeMoviesByCategory(playlistId: Long, categoryId: String, limit: Int = 240) =
        dao.observeMoviesByCategory(playlistId, categoryId, limit)
    fun observeMoviesByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 240) =
        dao.observeMoviesByCategoryFiltered(playlistId, categoryId, query, limit)
    fun observeMoviesFiltered(playlistId: Long, query: String, limit: Int = 240) = dao.observeMoviesFiltered(playlistId, query, limit)
    fun observeRecentlyAddedMovies(playlistId: Long, query: String, limit: Int = 240) = dao.observeRecentlyAddedMovies(playlistId, query, limit)
    fun observeFavoriteMovies(playlistId: Long) = dao.observeFavoriteMovies(playlistId)
    fun observeContinueWatchingMovies(playlistId: Long, limit: Int = 20) = dao.observeContinueWatchingMovies(playlistId, limit)
    fun observeTotalVodCount(playlistId: Long) = dao.observeTotalVodCount(playlistId)
    suspend fun getMovieByStreamId(playlistId: Long, streamId: String) = dao.getMovieByStreamId(playlistId, streamId)
    fun observeAllSeries(playlistId: Long, limit: Int = 240) = dao.observeAllSeries(playlistId, limit)
    fun observeSeriesByCategory(playlistId: Long, categoryId: String, limit: Int = 240) =
        dao.observeSeriesByCategory(playlistId, categoryId, limit)
    fun observeSeriesByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 240) =
        dao.observeSeriesByCategoryFiltered(playlistId, categoryId, query, limit)
    fun observeSeriesFiltered(playlistId: Long, query: String, limit: Int = 240) = dao.observeSeriesFiltered(playlistId, query, limit)
    fun observeRecentlyAddedSeries(playlistId: Long, query: String, limit: Int = 240) = dao.observeRecentlyAddedSeries(playlistId, query, limit)
    fun observeFavoriteSeries(playlistId: Long) = dao.observeFavoriteSeries(playlistId)
    fun observeContinueWatchingEpisodes(playlistId: Long, limit: Int = 20) = dao.observeContinueWatchingEpisodes(playlistId, limit)
    fun observeTotalSeriesCount(playlistId: Long) = dao.observeTotalSeriesCount(playlistId)
    suspend fun getSeriesBySeriesId(playlistId: Long, seriesId: String) = dao.getSeriesBySeriesId(playlistId, seriesId)
    suspend fun loadSeriesDetails(playlist: PlaylistEntity, series: SeriesEntity, onUpdate: ((SeriesDetailData) -> Unit)? = null) =
        loadSeriesDetailsInternal(playlist, series, onUpdate)
    fun observeUserMediaControls(playlistId: Long) = dao.observeUserMediaControls(playlistId)

    // ---- Favourites ----

    suspend fun toggleChannelFavorite(channel: LiveChannelEntity) =
        com.selsara.app.data.repository.toggleChannelFavorite(channel, this)

    /**
     * Qualified with the package name, because unqualified it would resolve to this member and
     * call itself.
     */
    suspend fun toggleMovieFavorite(movie: VodMovieEntity) =
        com.selsara.app.data.repository.toggleMovieFavorite(movie, this)

    suspend fun toggleSeriesFavorite(series: SeriesEntity) =
        com.selsara.app.data.repository.toggleSeriesFavorite(series, this)

    // ---- Home rows ----

    /** The user's controls of a playlist keyed "<TYPE>_<id>", as the home rows look them up. */
    private suspend fun controlsByTarget(playlistId: Long): Map<String, UserMediaControlEntity> =
        dao.getUserMediaControls(playlistId).associateBy { "${it.targetType.name}_${it.targetId}" }

    /**
     * The recommendations use the playlist's own id when one is given, but the controls are always
     * read for playlistId.
     */
    suspend fun getForYouRecommendations(
        playlistId: Long,
        playlist: PlaylistEntity?,
        settings: PlayerSettings = PlayerSettings()
    ): ForYouRecommendationsResult =
        computeForYouRecommendations(playlist?.id ?: playlistId, settings, controlsByTarget(playlistId))

    /** The IMDb top ten movies and series that the playlist holds, for the home rows. */
    suspend fun getEnrichedTopRated(playlistId: Long): ForYouRecommendationsResult {
        val (movies, series) = computeImdbTop10InProfile(playlistId, controlsByTarget(playlistId))
        return ForYouRecommendationsResult(movies = movies, series = series)
    }

    // ---- Search, playback progress, continue watching ----

    suspend fun searchAll(playlistId: Long, query: String): SearchState = searchAllInternal(query, playlistId)

    /** Channels, movies and series of the active playlist that match the query. */
    suspend fun searchMediaUnified(query: String): Triple<List<LiveChannelEntity>, List<VodMovieEntity>, List<SeriesEntity>> {
        // With no active playlist, three empty lists are returned.
        val playlistId = dao.getActivePlaylist()?.id ?: return Triple(emptyList(), emptyList(), emptyList())
        val state = searchAllInternal(query, playlistId)
        return Triple(state.channels, state.movies, state.series)
    }

    suspend fun savePlaybackProgress(request: PlaybackRequest, positionMs: Long, durationMs: Long) =
        savePlaybackProgressInternal(request, positionMs, durationMs)

    suspend fun recordRecentChannel(channel: LiveChannelEntity, playlist: PlaylistEntity?, request: PlaybackRequest?, startedAt: Long) {
        // The id of the given playlist takes precedence over the channel's own playlistId.
        dao.markChannelWatchedByStreamId(playlist?.id ?: channel.playlistId, channel.streamId, startedAt)
    }

    /** A live start counts as watching the channel now; movies and episodes are saved by progress. */
    suspend fun recordPlaybackStart(playlist: PlaylistEntity?, request: PlaybackRequest) {
        // Catch-up and non-live requests are left to savePlaybackProgress.
        if (!request.isLive || request.isCatchup) return
        // A live request's id is the channel uid.
        dao.markChannelWatched(request.id, System.currentTimeMillis())
    }

    suspend fun removeMovieFromContinueWatching(movie: VodMovieEntity) {
        // Clearing progress, duration and last-watched time is what takes the movie off the
        // continue-watching row.
        dao.updateMovie(movie.copy(watchProgressMs = 0L, watchDurationMs = 0L, lastWatchedAt = 0L))
    }

    suspend fun removeEpisodeFromContinueWatching(watch: EpisodeWatchEntity) = dao.deleteEpisodeWatchByKey(watch.episodeKey)

    /** Unhides the playlist's categories and every item the user hid; locks stay. */
    suspend fun unhideAllItemsForPlaylist(playlistId: Long) {
        // Both writes share one timestamp.
        val now = System.currentTimeMillis()
        dao.unhideAllForPlaylist(playlistId, now)
        // The user's control rows are unhidden as well; their lock and other flags are copied
        // unchanged.
        dao.upsertUserMediaControls(dao.getUserMediaControls(playlistId).filter { it.isHidden }.map { it.copy(isHidden = false, updatedAt = now) })
    }

    /**
     * Sets the user's marks on one item or category of a playlist; a null flag keeps the stored
     * one. A restricted or adult-marked item is locked behind the parental PIN.
     */
    suspend fun upsertMediaControl(
        targetId: String,
        targetType: MediaControlTargetType,
        playlistId: Long,
        title: String,
        subtitle: String = "",
        posterUrl: String = "",
        favorite: Boolean? = null,
        locked: Boolean? = null,
        hidden: Boolean? = null,
        restricted: Boolean? = null,
        adultMarked: Boolean? = null,
        pinnedToHome: Boolean? = null
    ) {
        // One control row per playlist, type and id, keyed like "<playlistId>_<TYPE>_<targetId>",
        // so repeated calls update the same row.
        val key = "${playlistId}_${targetType.name}_${targetId}"
        val old = dao.getUserMediaControlByKey(key)
        // Title and subtitle are always replaced. A blank poster keeps the stored one. restricted
        // or adultMarked set to true locks the item even when locked is false: locked=false with
        // adultMarked=true stores isLocked=true.
        dao.upsertUserMediaControl(
            UserMediaControlEntity(
                controlKey = key,
                playlistId = playlistId,
                targetType = targetType,
                targetId = targetId,
                title = title,
                subtitle = subtitle,
                posterUrl = posterUrl.ifBlank { old?.posterUrl.orEmpty() },
                isFavorite = favorite ?: old?.isFavorite ?: false,
                isLocked = restricted == true || adultMarked == true || (locked ?: old?.isLocked ?: false),
                isHidden = hidden ?: old?.isHidden ?: false,
                isPinnedToHome = pinnedToHome ?: old?.isPinnedToHome ?: false,
                updatedAt = System.currentTimeMillis()
            )
        )
    }

    // ---- Account profile in the cloud ----

    /**
     * Reads the account's cloud backup and lays its favourites, history and controls over this
     * playlist. Demo playlists and playlists without an account key have none.
     */
    suspend fun pullAndRestoreAccountProfile(playlist: PlaylistEntity): Result<CloudSyncData> {
        // Demo playlists fail before any network call.
        if (playlist.type == PlaylistType.DEMO) return Result.failure(IllegalStateException("Demo playlists have no cloud profile"))
        val profileRef = cloudClient.deriveAccountProfileKey(playlist)
        // A playlist from which no key can be derived fails as well, without contacting the cloud.
        if (profileRef.isBlank()) return Result.failure(IllegalStateException("No account profile key for this playlist"))
        return cloudClient.pullCloudBackup(profileRef).onSuccess { data ->
            fun clean(ids: List<String>) = ids.map { it.trim() }.filter { it.isNotBlank() }.distinct()
            applyCloudProfileToPlaylist(
                clean(data.favoriteChannelIds),
                clean(data.favoriteMovieIds),
                clean(data.favoriteSeriesIds),
                data,
                playlist.id
            )
        }
    }

    // ---- Guide ----

    /**
     * The guide rows of one channel between fromSec and toSec (epoch seconds): from the turbo
     * store when it has them, else from the database, importing the playlist's XMLTV once when
     * the database has none.
     */
    suspend fun getOrFetchChannelEpg(
        playlist: PlaylistEntity?,
        channel: LiveChannelEntity,
        fromSec: Long,
        toSec: Long
    ): List<EpgProgramEntity> {
        val playlistId = playlist?.id ?: channel.playlistId
        // Guide rows name a channel by its EPG id or by "xtream_<streamId>", so both keys are
        // tried, lowercased, with a blank EPG id left out.
        val keys = listOf(channel.epgChannelId.trim(), "xtream_${channel.streamId}")
            .filter { it.isNotBlank() }
            .map { it.lowercase() }
        val turbo = turboDbManager
        if (playlist != null && turbo != null && isTurboBacked(playlist)) {
            // Turbo rows win when there are any; an empty answer falls through to the database.
            val rows = turbo.queryEpgForChannelIds(playlistId, turbo.resolveEpgCode(playlist), keys, fromSec, toSec)
            if (rows.isNotEmpty()) return rows
        }
        val stored = dao.getEpgForChannelIds(playlistId, keys, fromSec, toSec)
        // Stored rows are returned as they are. An empty result is also returned once this process
        // has synced the playlist's guide, so a channel without guide data does not start a fetch
        // on every call.
        if (stored.isNotEmpty() || playlistId in syncedEpgPlaylistIds) return stored
        // At most this one import per lookup, after which the database is read again.
        syncEpgOnDemand(playlistId)
        return dao.getEpgForChannelIds(playlistId, keys, fromSec, toSec)
    }

    /**
     * Uses the defaults: at most 20 results, and locked or adult channels left out.
     */
    suspend fun getSportMatchStreams(playlistId: Long, match: LiveSportMatchItem): List<SearchHit> =
        findChannelsForSportMatch(playlistId, match)

    // ---- Movies and series of the active playlist ----

    suspend fun getMovies(categoryId: String): List<VodMovieEntity> {
        val playlistId = dao.getActivePlaylist()?.id ?: return emptyList()
        // first() takes the flow's current list once, with the DAO's default limit.
        return dao.observeMoviesByCategory(playlistId, categoryId).first()
    }

    suspend fun getVodByStreamId(streamId: String): VodMovieEntity? {
        val playlistId = dao.getActivePlaylist()?.id ?: return null
        return dao.getMovieByStreamId(playlistId, streamId)
    }

    suspend fun getSeries(seriesId: String): SeriesEntity? {
        val playlistId = dao.getActivePlaylist()?.id ?: return null
        return dao.getSeriesBySeriesId(playlistId, seriesId)
    }

    suspend fun getAllSeriesByCategory(categoryId: String): List<SeriesEntity> {
        val playlistId = dao.getActivePlaylist()?.id ?: return emptyList()
        // Int.MAX_VALUE takes the whole category.
        return dao.observeSeriesByCategory(playlistId, categoryId, Int.MAX_VALUE).first()
    }

    /** Fills poster, backdrop, plot and the rest of a movie from TMDB once; the stored row is updated. */
    suspend fun enrichMovieArtworkFast(movie: VodMovieEntity): VodMovieEntity {
        // Already enriched rows are returned without a lookup. A failed lookup returns the movie
        // unmarked, so the next call tries again.
        if (movie.tmdbEnriched) return movie
        val media = tmdbRepository.enrichMedia("movie", movie.cleanTitle.ifBlank { movie.name }, movie.year, movie.tmdbId)
            ?: return movie
        // The stored row as it is after the lookup: a favourite or progress written meanwhile (a Link Key's restore) stays.
        val enriched = (dao.getMovieByUid(movie.uid) ?: movie).copy(
            tmdbId = movie.tmdbId ?: media.tmdbId,
            posterUrl = movie.posterUrl.ifBlank { media.posterUrl.orEmpty() },
            backdropUrl = media.backdropUrl ?: movie.backdropUrl,
            clearLogoUrl = media.logoUrl ?: movie.clearLogoUrl,
            plot = movie.plot.ifBlank { media.overview },
            tagline = media.tagline.ifBlank { movie.tagline },
            genres = movie.genres.ifBlank { media.genres.joinToString(", ") },
            director = movie.director.ifBlank { media.director },
            castJson = movie.castJson.ifBlank { media.cast.toCastJson() },
            durationSecs = if (movie.durationSecs > 0) movie.durationSecs else media.runtime * 60,
            trailerKey = movie.trailerKey.ifBlank { media.trailerYoutubeKey.orEmpty() },
            rating = if (movie.rating > 0.0) movie.rating else media.rating,
            tmdbEnriched = true
        )
        // Writes the merged row and returns the same value to the caller.
        dao.updateMovie(enriched)
        return enriched
    }

    /** The series counterpart of enrichMovieArtworkFast. */
    suspend fun enrichSeriesIfNeeded(series: SeriesEntity): SeriesEntity {
        // Same rules as the movie path; series take no cast or duration.
        if (series.tmdbEnriched) return series
        val media = tmdbRepository.enrichMedia("tv", series.cleanTitle.ifBlank { series.name }, series.year, series.tmdbId)
            ?: return series
        val enriched = (dao.getSeriesByUid(series.uid) ?: series).copy(
            tmdbId = series.tmdbId ?: media.tmdbId,
            posterUrl = series.posterUrl.ifBlank { media.posterUrl.orEmpty() },
            backdropUrl = media.backdropUrl ?: series.backdropUrl,
            clearLogoUrl = media.logoUrl ?: series.clearLogoUrl,
            plot = series.plot.ifBlank { media.overview },
            tagline = media.tagline.ifBlank { series.tagline },
            genres = series.genres.ifBlank { media.genres.joinToString(", ") },
            director = series.director.ifBlank { media.director },
            trailerKey = series.trailerKey.ifBlank { media.trailerYoutubeKey.orEmpty() },
            rating = if (series.rating > 0.0) series.rating else media.rating,
            tmdbEnriched = true
        )
        dao.updateSeries(enriched)
        return enriched
    }

    // ---- Hosts ----

    /** The same stream on the playlist's other hosts, for the player to fall back to. */
    fun buildAlternateStreamUrls(playlist: PlaylistEntity?, streamUrl: String): List<String> {
        // Each candidate host's rewrite of the address, minus the original and duplicates. A
        // missing playlist or a blank address yields an empty list.
        if (playlist == null || streamUrl.isBlank()) return emptyList()
        return playlist.candidateXtreamHosts()
            .map { rewriteStreamHostToActiveBase(streamUrl, it) }
            .filter { it != streamUrl }
            .distinct()
    }

    /** A host that answered becomes the playlist's first one. */
    suspend fun promoteWorkingPlaylistHost(playlistId: Long, host: String) {
        val playlist = dao.getPlaylistById(playlistId) ?: return
        // Falls back to the trimmed input when no authority can be extracted.
        val base = extractBaseAuthority(host).ifBlank { host.trim().trimEnd('/') }
        // Nothing is written when the host is blank or is already the serverUrl.
        if (base.isBlank() || playlist.serverUrl.trimEnd('/') == base) return
        // The working host moves to the front, and the rest keep their order. With hosts "a|b|c"
        // and b working, the list becomes "b|a|c".
        val hosts = (listOf(base) + playlist.parsedServerHosts().filter { it.trimEnd('/') != base }).joinToString("|")
        // serverUrl always moves; the host list is only rewritten for server-code playlists.
        dao.updatePlaylist(playlist.copy(serverUrl = base, serverHosts = if (playlist.serverCode.isNotBlank()) hosts else playlist.serverHosts))
    }

    /** Writes the resolver's current host lists into the server-code playlists; true when one changed. */
    suspend fun syncServerCodeHostsIntoProfileDb(): Boolean {
        val entries = DnsBootstrapResolver.getServerCodesMap()
        var changed = false
        for (playlist in dao.getAllPlaylists()) {
            // Codes compare uppercased, so a code stored in lower case still finds its resolver
            // entry.
            val code = playlist.serverCode.trim().uppercase()
            if (code.isEmpty()) continue
            val entry = entries[code] ?: continue
            // Resolver hosts are normalized and stripped of a trailing slash before they are
            // compared with the stored ones.
            val hosts = entry.hosts.map { NetworkClient.normalizeIptvBaseUrl(it).trimEnd('/') }.filter { it.isNotBlank() }.distinct()
            if (hosts.isEmpty()) continue
            // Stored hosts still listed by the resolver keep their order and new ones are
            // appended; hosts the resolver dropped disappear. Stored "b|x" with resolver hosts [a,
            // b] becomes "b|a".
            val ordered = (playlist.parsedServerHosts().filter { it in hosts } + hosts).distinct().joinToString("|")
            // Only a changed list is written, so the result reports real changes only.
            if (ordered != playlist.serverHosts) {
                dao.updatePlaylist(playlist.copy(serverHosts = ordered))
                changed = true
            }
        }
        return changed
    }

    /** Adds the built-in demo playlist with its channels, movies, series and guide, and makes it active. */
    suspend fun addDemoPlaylist(): PlaylistEntity {
        val playlist = PlaylistEntity(name = "4K Showcase", type = PlaylistType.DEMO)
        // The row is inserted first, because the bundle's rows need the new id.
        val playlistId = dao.insertPlaylist(playlist)
        val bundle = DemoPlaylistProvider().buildDemoBundle(playlistId)
        runInDbTransaction {
            dao.upsertCategories(bundle.categories)
            dao.upsertLiveChannels(bundle.liveChannels)
            dao.upsertMovies(bundle.movies)
            dao.upsertSeries(bundle.seriesList)
            dao.insertEpgPrograms(bundle.epgPrograms)
        }
        // The counts come from the bundle, which was just written in full.
        val counted = playlist.copy(
            id = playlistId, channelCount = bundle.liveChannels.size, vodCount = bundle.movies.size,
            seriesCount = bundle.seriesList.size, lastSyncedAt = System.currentTimeMillis()
        )
        dao.updatePlaylist(counted)
        // Activated only once the content and counts are stored.
        dao.setActivePlaylist(playlistId)
        return dao.getPlaylistById(playlistId) ?: counted.copy(isActive = true)
    }

    /**
     * The address that replays [program] of [channel]: the channel's own catch-up template when it
     * has one (relative templates are appended to the stream address), the Xtream timeshift path
     * for Xtream playlists, otherwise the live stream itself.
     */
    fun buildCatchupUrl(playlist: PlaylistEntity, channel: LiveChannelEntity, program: EpgProgramEntity): String {
        val start = program.startEpochSec
        val end = program.endEpochSec
        // Whole minutes, at least one. A 5400-second programme gives 90, and a zero-length one
        // gives 1.
        val durationMin = ((end - start) / 60L).coerceAtLeast(1L)
        val template = channel.catchupSource
        if (template.isNotBlank()) {
            // {utc} and ${start} become the start in epoch seconds, {utcend} and ${end} the end,
            // and {duration} the length in seconds, never below zero.
            val filled = template
                .replace("{utc}", start.toString()).replace("\${start}", start.toString())
                .replace("{utcend}", end.toString()).replace("\${end}", end.toString())
                .replace("{duration}", ((end - start).coerceAtLeast(0L)).toString())
            // A filled template that does not start with "http" is a suffix of the live address.
            return if (filled.startsWith("http")) filled else channel.streamUrl + filled
        }
        if (playlist.type != PlaylistType.XTREAM) return channel.streamUrl
        // US locale for ASCII digits; the time is formatted in the device's time zone. A start at
        // 20:30 gives a path part like "2024-03-10:20-30".
        val startText = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US).format(Date(start * 1000L))
        // Built as server/timeshift/user/password/minutes/start/streamId.format, with "ts" when
        // the playlist has no format stored.
        return "${playlist.serverUrl.trimEnd('/')}/timeshift/${playlist.username}/${playlist.password}/" +
            "$durationMin/$startText/${channel.streamId}.${playlist.streamFormat.ifBlank { "ts" }}"
    }

    /**
     * Brings the playlist's custom turbo store in line with [info] (or, when null, with what the
     * turbo-profile service answers): a customized profile downloads and activates its store and
     * records key, build time and hash on the playlist; a "standard" profile drops the custom key.
     * True when the playlist's store changed.
     */
    suspend fun syncUserCustomizedTurboProfile(playlistId: Long, forceRefresh: Boolean, info: UserCustomTurboInfo?): Boolean {
        val playlist = dao.getPlaylistById(playlistId) ?: return false
        // The given info is used when present; otherwise the service is asked. No answer means no
        // change.
        val turbo = info ?: syncUserTurboProfile(cloudClient, playlist, forceRefresh)?.customTurbo ?: return false
        if (!turbo.isCustomized) {
            // A non-custom answer only clears something when it reads "standard" and the playlist
            // still has a custom key.
            if (turbo.status != "standard" || playlist.customTurboKey.isBlank()) return false
            updateStoredPlaylist(playlistId, playlist) { it.copy(customTurboKey = "", customTurboBuiltAt = 0L, customTurboHash = "") }
            return true
        }
        // Keys compare trimmed and uppercased in ROOT locale, the same form the row stores.
        val key = turbo.customKey.trim().uppercase(Locale.ROOT)
        if (key.isEmpty()) return false
        val unchanged = key == playlist.customTurboKey && turbo.builtAt == playlist.customTurboBuiltAt && turbo.hash == playlist.customTurboHash
        // The download is skipped when key, build time and hash all match, no refresh is forced
        // and the store is already active.
        if (unchanged && !forceRefresh && isTurboBacked(playlist)) return false
        // A missing manager or a null result from the download returns false, leaving the row as
        // it was.
        turboDbManager?.downloadAndActivate(
            code = key,
            candidateDbUrls = DnsBootstrapResolver.buildUserCustomTurboDbUrls(key, turbo),
            forceRefresh = forceRefresh,
            candidateMetaUrls = DnsBootstrapResolver.buildUserCustomTurboMetaUrls(key, turbo)
        ) ?: return false
        // The new key, build time and hash are written only after a successful activation.
        updateStoredPlaylist(playlistId, playlist) { it.copy(customTurboKey = key, customTurboBuiltAt = turbo.builtAt, customTurboHash = turbo.hash) }
        return true
    }

    /** Runs [syncUserCustomizedTurboProfile] in the background, asking the service for the profile. */
    fun launchUserCustomTurboSync(playlistId: Long, forceRefresh: Boolean): Job =
        CoroutineScope(Dispatchers.IO).launch { runCatching { syncUserCustomizedTurboProfile(playlistId, forceRefresh, null) } }

    /** Mounts the turbo stores of [playlists] ahead of use, so switching to one of them is quick. */
    suspend fun prewarmContent(playlists: List<PlaylistEntity>) = withContext(Dispatchers.IO) {
        // Without a turbo store there is nothing to mount.
        val manager = turboDbManager ?: return@withContext
        // Opens each playlist's store under its effective code.
        playlists.forEach { manager.getOpenedDb(manager.resolveEffectiveCode(it)) }
    }

    /**
     * Static entry points for Java callers and for the list loaders, each taking the repository as
     * a parameter.
     */
    companion object {
        // The repository the view model holds (the last one made); null before the view model starts.
        @Volatile
        private var lastCreated: IptvRepository? = null

        /** The view model's repository (ProviderFactory kind 8). */
        @JvmStatic
        fun getDefault(): IptvRepository? = lastCreated

        /** A playlist type as the web panel and the QR profiles spell it ("xtream", "stalker"/"mag", else M3U). */
        @JvmStatic
        fun fromString(type: String): PlaylistType = when (type.trim().lowercase()) {
            "xtream" -> PlaylistType.XTREAM
            "stalker", "mag" -> PlaylistType.STALKER
            else -> PlaylistType.M3U
        }

        // Paging sources for the lists' pagers (RepositoryFetch, RepositoryLoader pick them by kind), over
        // the DAO's list queries; a blank category is the whole kind, and the search kinds take the query.
        @JvmStatic @JvmOverloads
        fun livePagingSource(repository: IptvRepository, playlistId: Long, categoryId: String? = null, pageSize: Int): PagingSource<Int, LiveChannelEntity> =
            DaoPagingSource(pageSize) { limit ->
                if (categoryId.isNullOrBlank()) repository.dao.getAllLiveChannelsFast(playlistId, limit)
                else repository.dao.getLiveChannelsByCategoryFast(playlistId, categoryId, limit)
            }

        /**
         * Movie pages read the DAO's flow once for the current limit.
         */
        @JvmStatic @JvmOverloads
        fun moviePagingSource(repository: IptvRepository, playlistId: Long, categoryId: String? = null, pageSize: Int): PagingSource<Int, VodMovieEntity> =
            DaoPagingSource(pageSize) { limit ->
                if (categoryId.isNullOrBlank()) repository.dao.observeAllMovies(playlistId, limit).first()
                else repository.dao.observeMoviesByCategory(playlistId, categoryId, limit).first()
            }

        /**
         * Series pages work like movie pages.
         */
        @JvmStatic @JvmOverloads
        fun seriesPagingSource(repository: IptvRepository, playlistId: Long, categoryId: String? = null, pageSize: Int): PagingSource<Int, SeriesEntity> =
            DaoPagingSource(pageSize) { limit ->
                if (categoryId.isNullOrBlank()) repository.dao.observeAllSeries(playlistId, limit).first()
                else repository.dao.observeSeriesByCategory(playlistId, categoryId, limit).first()
            }

        /**
         * A null query becomes an empty string before it reaches the DAO.
         */
        @JvmStatic
        fun liveSearchPagingSource(repository: IptvRepository, playlistId: Long, query: String?, pageSize: Int): PagingSource<Int, LiveChannelEntity> =
            DaoPagingSource(pageSize) { limit -> repository.dao.observeLiveChannelsFiltered(playlistId, query.orEmpty(), limit).first() }

        /**
         * The same null handling as live search.
         */
        @JvmStatic
        fun movieSearchPagingSource(repository: IptvRepository, playlistId: Long, query: String?, pageSize: Int): PagingSource<Int, VodMovieEntity> =
            DaoPagingSource(pageSize) { limit -> repository.dao.observeMoviesFiltered(playlistId, query.orEmpty(), limit).first() }

        /**
         * The same null handling as live search.
         */
        @JvmStatic
        fun seriesSearchPagingSource(repository: IptvRepository, playlistId: Long, query: String?, pageSize: Int): PagingSource<Int, SeriesEntity> =
            DaoPagingSource(pageSize) { limit -> repository.dao.observeSeriesFiltered(playlistId, query.orEmpty(), limit).first() }

        /** The watched episodes of one series, most recent first. */
        @JvmStatic
        fun episodePagingSource(repository: IptvRepository, playlistId: Long, seriesId: String?, pageSize: Int): PagingSource<Int, EpisodeWatchEntity> =
            DaoPagingSource(pageSize) { _ -> repository.dao.getAllEpisodeWatches(playlistId).filter { it.seriesId == seriesId } }

        /** Favorite live channels, of one category when one is given. */
        @JvmStatic
        fun favoritePagingSource(repository: IptvRepository, playlistId: Long, categoryId: String?, pageSize: Int): PagingSource<Int, LiveChannelEntity> =
            DaoPagingSource(pageSize) { _ ->
                repository.dao.observeFavoriteLiveChannels(playlistId).first().filter { categoryId.isNullOrBlank() || it.categoryId == categoryId }
            }

        // Deferred loads by mode (RepositoryFetchAction): the rows from offset on, through the DAO's flows
        // (a page of 300, as the live lists load) and the guide search.
        @JvmStatic
        fun fetchChannels(repository: IptvRepository, playlistId: Long, categoryId: String?, query: String?, offset: Int): Flow<List<LiveChannelEntity>> =
            (if (categoryId.isNullOrBlank()) repository.observeLiveChannelsFiltered(playlistId, query.orEmpty(), offset + 300)
            else repository.observeLiveChannelsByCategoryFiltered(playlistId, categoryId, query.orEmpty(), offset + 300)).map { it.drop(offset) }

        /**
         * categoryId plays no part in this search. The query goes through searchEpg, so a null or
         * one-character query yields an empty list.
         */
        @JvmStatic
        fun fetchEpg(repository: IptvRepository, playlistId: Long, categoryId: String?, query: String?, offset: Int): Flow<List<EpgProgramEntity>> = flow {
            // Skips the first offset programmes of the result.
            emit(repository.searchEpg(repository.getTurboBackedPlaylist(playlistId), playlistId, System.currentTimeMillis() / 1000, query.orEmpty()).drop(offset))
        }

        /**
         * An empty query matches every name, because contains("") is true; otherwise the match
         * ignores case.
         */
        @JvmStatic
        fun fetchCategories(repository: IptvRepository, playlistId: Long, categoryId: String?, query: String?, offset: Int): Flow<List<MediaCategoryEntity>> =
            repository.observeCategories(playlistId, MediaKind.LIVE).map { list -> list.filter { it.name.contains(query.orEmpty(), true) }.drop(offset) }
    }
}
