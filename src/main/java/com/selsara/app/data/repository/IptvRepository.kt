package com.selsara.app.data.repository

import com.selsara.app.data.local.SelsaRaDao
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class IptvRepository(
    val dao: SelsaRaDao,
    private val turboDbManager: TurboDbManager?
) {

    suspend fun findChannelsForSportMatch(
        playlistId: Long,
        match: LiveSportMatchItem,
        maxResults: Int = 20,
        isParentalUnlocked: Boolean = false
    ): List<SearchHit> = withContext(Dispatchers.IO) {
        // Non-positive playlist ids never match anything.
        if (playlistId <= 0L) return@withContext emptyList()
        val nowSec = System.currentTimeMillis() / 1000
        val stopWords = setOf(
            "fc", "cf", "sc", "ac", "bc", "afc", "united", "city", "club",
            "real", "sporting", "athletic", "atletico", "team", "the", "and",
            "men", "women", "vs", "tbd", "grand", "prix", "gp", "race",
            "practice", "qualifying", "sprint", "round", "formula",
            "sports", "sport", "live", "network", "channel", "hd", "fhd", "uhd", "4k", "tv"
        )
        val eventNoise = listOf(
            "replay", "highlights", "highlight", "classic", "classics", "review",
            "resumen", "rediffusion", "magazine", "documentary", "archivo"
        )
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
        val isF1Match = match.sport.equals("f1", ignoreCase = true) || match.competition.contains("Formula 1", ignoreCase = true)

        fun extractTeamMatchTokens(raw: String): List<String> {
            val n = foldText(raw)
            // Names under 2 characters yield no tokens, which makes that side optional in
            // matching.
            if (n.length < 2) return emptyList()
            val out = linkedSetOf<String>()
            out.add(n)
            aliases[n]?.forEach { out.add(it) }
            aliases.forEach { (key, values) ->
                if (n.contains(key)) out.addAll(values)
            }
            val words = n.split(Regex("[\\s\\-./]+")).map { it.trim() }
            val distinctive = words.filter { it.length >= 4 && it !in stopWords }
            if (distinctive.isNotEmpty()) {
                out.add(distinctive.first())
                if (distinctive.last().length >= 4) out.add(distinctive.last())
            }
            // Keeps tokens of at least 3 characters, up to 6, in insertion order. For example,
            // "Manchester United" gives "manchester united", "man utd", "man united", "manchester
            // utd" and "manchester". "united" is dropped as a stop word.
            return out.filter { it.length >= 3 }.take(6)
        }

        val homeTokens = extractTeamMatchTokens(match.homeTeam)
        val awayTokens = extractTeamMatchTokens(match.awayTeam)
        val raceTokens = if (isF1Match) {
            foldText("${match.homeTeam} ${match.competition}")
                .split(Regex("[^a-z0-9]+"))
                .filter { it.length >= 4 && it !in stopWords && it != "f1" }
                .distinct()
                .take(4)
        } else emptyList()
        // Whole-word match, so "f12" or "af1" in a title do not count as F1.
        val f1Word = Regex("(?<![a-z0-9])f1(?![a-z0-9])")

        val hiddenMap = dao.getUserMediaControls(playlistId).associateBy { "${it.targetType.name}_${it.targetId}" }
        val pl = getTurboBackedPlaylist(playlistId)
        val channels = dao.getPreservedLiveChannels(playlistId)
        val favoriteIds = channels.filter { it.isFavorite }.map { it.streamId }.toHashSet()
        val recentMap = channels.filter { it.lastWatchedAt > 0L }.associate { it.streamId to it.lastWatchedAt }
        val scheduleSearchTerms = buildList {
            if (isF1Match) {
                addAll(listOf("Formula 1", "Formula One", "Grand Prix", "F1"))
                addAll(raceTokens)
            } else {
                addAll(homeTokens.take(3))
                addAll(awayTokens.take(3))
            }
        }.distinct().take(6)
        val broadcastTerms = (match.knownChannels + match.broadcasts)
            .map { it.trim() }
            .filter { it.length >= 3 }
            .distinct()
            .take(8)
        // Schedule terms come first, so a term that is also a broadcaster keeps the higher score
        // of 10.
        val terms = (scheduleSearchTerms + broadcastTerms).distinct().take(12)
        if (terms.isEmpty()) return@withContext emptyList()

        // Uses the device's default locale and time zone. startTimeUtc is in seconds, hence the
        // *1000.
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val matchedMap = LinkedHashMap<String, SearchHit>(64)

        // Hidden entries are always dropped; locked or adult ones only while parental control is active.
        fun isAllowedChannel(channel: LiveChannelEntity): Boolean {
            hiddenMap["LIVE_CHANNEL_${channel.streamId}"]?.let { if (it.isHidden) return false }
            hiddenMap["LIVE_CATEGORY_${channel.categoryId}"]?.let { if (it.isHidden) return false }
            if (!isParentalUnlocked) {
                // A channel control's isLocked overrides the channel's own adult flag, in either
                // direction. The same applies to a category control versus the category-name
                // check.
                val channelLocked = hiddenMap["LIVE_CHANNEL_${channel.streamId}"]?.isLocked ?: channel.isAdult
                val categoryLocked = hiddenMap["LIVE_CATEGORY_${channel.categoryId}"]?.isLocked ?: AdultContentDetector.isAdultText(channel.categoryName)
                if (channelLocked || categoryLocked) return false
            }
            return true
        }

        coroutineScope {
            suspend fun collect(searchTerms: List<String>) {
                // Terms are searched concurrently. awaitAll returns results in term order, so hits
                // are merged deterministically.
                val found = searchTerms.map { term ->
                    async { term to searchEpg(pl, playlistId, nowSec, term) }
                }.awaitAll()
                for ((term, programs) in found) {
                    for (program in programs) {
                        // Replays, highlights and similar programs are always rejected here.
                        if (!matchesEventProgram(isF1Match, f1Word, raceTokens, homeTokens, awayTokens, eventNoise, program, true)) continue
                        // EPG rows whose stream is not a channel of this playlist are skipped.
                        val channel = dao.getLiveChannelByStreamId(playlistId, program.streamId) ?: continue
                        if (!isAllowedChannel(channel)) continue
                        val note = when {
                            channel.streamId in favoriteIds -> "Canal gardado"
                            (recentMap[channel.streamId] ?: 0L) > 0L -> "Visto recentemente"
                            else -> "Programa seguro"
                        }
                        val eventChannel = sportsNoise.any { foldText(channel.name).contains(it) }
                        // Schedule terms score 10 and broadcaster names score 8. A channel whose
                        // folded name contains a sportsNoise entry gets +1. For example, a
                        // schedule hit on "Sky Sports Main Event" scores 11.
                        val score = (if (term in scheduleSearchTerms) 10 else 8) + (if (eventChannel) 1 else 0)
                        upsertHit(matchedMap, SearchHit(channel, note, simpleDateFormat.format(Date(program.startTimeUtc * 1000L)), score))
                    }
                }
            }

            collect(terms)
            // The broader competition and sport terms are tried only when the specific terms found
            // nothing, so they never outrank real team or race hits.
            if (matchedMap.isEmpty()) {
                collect(listOf(match.competition, match.sport).filter { it.length >= 2 }.distinct())
            }
        }

        // Highest score first, with stream id as the tiebreak so equal scores come out in a stable
        // order. maxResults is clamped to 1..80, so zero or negative still returns at most one
        // hit.
        matchedMap.values.sortedWith(compareByDescending<SearchHit> { it.score }.thenBy { it.channel.streamId }).take(maxResults.coerceIn(1, 80))
    }

    // Removes diacritics, lowercases and trims so that names compare loosely.
    private fun foldText(text: String): String =
        Normalizer.normalize(text, Normalizer.Form.NFD)
            .replace(Regex("\\p{M}+"), "")
            .lowercase(Locale.ROOT)
            .trim()

    private fun isReplayText(eventNoise: List<String>, text: String): Boolean = eventNoise.any { text.contains(it) }

    private fun matchesEventProgram(
        isF1Match: Boolean,
        f1Word: Regex,
        raceTokens: List<String>,
        homeTokens: List<String>,
        awayTokens: List<String>,
        eventNoise: List<String>,
        program: EpgProgramEntity,
        rejectReplay: Boolean = false
    ): Boolean {
        val text = foldText("${program.title} ${program.description}")
        if (text.isBlank()) return false
        if (rejectReplay && isReplayText(eventNoise, text)) return false
        return if (isF1Match) {
            val raceWord = text.contains("formula 1") || text.contains("formula one") || f1Word.containsMatchIn(text) || text.contains("grand prix")
            // An F1 program must carry a race word first. Then either a race token or a session
            // word such as qualifying or sprint has to match.
            if (!raceWord) return false
            if (raceTokens.isEmpty()) return true
            raceTokens.any { text.contains(it) } || text.contains("grand prix") || text.contains("qualifying") || text.contains("sprint") || text.contains("practice")
        } else {
            val homeHit = homeTokens.any { text.contains(it) }
            val awayHit = awayTokens.any { text.contains(it) }
            // When both teams yield tokens, a program must mention both. If one side yields none,
            // one side is enough.
            if (homeTokens.isNotEmpty() && awayTokens.isNotEmpty()) homeHit && awayHit else homeHit || awayHit
        }
    }

    private suspend fun searchEpg(
        pl: PlaylistEntity?,
        playlistId: Long,
        nowSec: Long,
        term: String
    ): List<EpgProgramEntity> {
        if (term.length < 2) return emptyList()
        // The turbo store is used only when both the playlist and the manager exist; otherwise the
        // DAO is queried.
        return if (pl != null && turboDbManager != null) {
            val epgCode = turboDbManager.resolveEpgCode(pl)
            // The cutoff is ten minutes before now, in seconds.
            turboDbManager.searchEpgPrograms(playlistId, epgCode, term, nowSec - 600)
        } else {
            dao.searchEpgPrograms(playlistId, term, nowSec - 600)
        }
    }

    private fun upsertHit(map: LinkedHashMap<String, SearchHit>, hit: SearchHit) {
        val previous = map[hit.channel.streamId]
        // Only a strictly higher score replaces an entry. On a tie the first hit for that channel
        // stays, along with its start time.
        if (previous == null || hit.score > previous.score) map[hit.channel.streamId] = hit
    }
}
