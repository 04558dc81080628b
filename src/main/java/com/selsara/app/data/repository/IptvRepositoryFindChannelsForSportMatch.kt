/*
 * Finds playlist channels that may carry a given sport fixture and records each as a scored
 * SearchHit in hitsBySid through the caller's upsertHit. EPG signals and saved keyword channels
 * load in parallel, then one batch of programmes is indexed by lowercased channel key for a window
 * from ten minutes ago to a day ahead. Pass 1 reads the current, next and after slots of each EPG
 * signal's channel and scores the linked channels by which slot matches the event. Pass 2 scores
 * each allowed keyword channel by name tokens, categories and its current programme. Both passes
 * write to the same map.
 */
package com.selsara.app.data.repository

import app.core.EpgSlotGroup
import app.core.F1BoundaryMatcher
import com.selsara.app.data.model.SearchHit
import app.core.epgSlotsAt
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.LiveSportMatchItem
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

/**
 * EPG-first matching of a sport fixture to playlist channels: EPG programmes and
 * saved keyword channels are scored and upserted into [hitsBySid].
 */
suspend fun IptvRepository.findChannelsForSportMatch(
    match: LiveSportMatchItem,
    nowSec: Long,
    favSet: HashSet<String>,
    recentMap: Map<String, Long>,
    timeFmt: SimpleDateFormat,
    homeTokens: List<String>,
    awayTokens: List<String>,
    f1BoundaryRegex: F1BoundaryMatcher,
    teamStreamCatKeywords: List<String>,
    isF1: Boolean,
    f1LocationTokens: List<String>,
    playlistId: Long,
    turboPl: PlaylistEntity?,
    isAllowedChannel: (LiveChannelEntity) -> Boolean,
    matchesEventProgram: (EpgProgramEntity, Boolean) -> Boolean,
    foldText: (String) -> String,
    upsertHit: (LinkedHashMap<String, SearchHit>, SearchHit) -> Unit,
    loadEpgHits: suspend () -> List<EpgProgramEntity>,
    loadKeywordChannels: suspend () -> List<LiveChannelEntity>,
    hitsBySid: LinkedHashMap<String, SearchHit>,
) = coroutineScope {
    // Known channel names and broadcasters are folded once up front; folded strings shorter than
    // three characters are dropped so tiny fragments cannot match nearly any channel name.
    val knownTokens = buildList<String> {
        for (k in match.knownChannels) {
            val f = foldText(k)
            if (f.length >= 3) add(f)
        }
    }
    val broadcastTokens = buildList<String> {
        for (b in match.broadcasts) {
            val f = foldText(b)
            if (f.length >= 3) add(f)
        }
    }

    // --- Fetch EPG hits and keyword channels in parallel ---
    val epgHitsDef = async { loadEpgHits() }
    // Both loads start before either is awaited, so the two queries run concurrently inside this
    // coroutineScope; a failure in one cancels the scope.
    val keywordChannelsDef = async { loadKeywordChannels() }

    val epgSignals = epgHitsDef.await()
    // Keyword channels are filtered here once, so the EPG key set and pass 2 only see channels the
    // user may view.
    val savedKeywordChannels = keywordChannelsDef.await().filter(isAllowedChannel)

    // --- Build reverse index: channelKey → EPG programs ---
    // Batch-fetch EPG for every keyword channel and EPG-linked channel so
    // team-stream matching can read the programme titles.
    val allChannelKeys = buildSet<String> {
        // A set is used so a channel key listed by several signals or channels is fetched only
        // once; blank EPG ids are skipped.
        epgSignals.forEach { sig -> if (!sig.channelEpgId.isBlank()) add(sig.channelEpgId.trim()) }
        savedKeywordChannels.forEach { ch ->
            if (ch.epgChannelId.isNotBlank()) add(ch.epgChannelId.trim())
            // Every keyword channel also gets its xtream_<streamId> key, so channels without an
            // EPG id can still find programmes stored under that key.
            add("xtream_${ch.streamId}")
        }
    }
    // Reverse index from trimmed, lowercased channel key to every programme row loaded below; pass
    // 1 and currentSlotsForChannel both read from it.
    val epgByChannelId = LinkedHashMap<String, MutableList<EpgProgramEntity>>()
    fun indexEpgRow(p: EpgProgramEntity) {
        // Keys are lowercased here and by every reader, so lookups do not depend on the case the
        // provider used.
        epgByChannelId.getOrPut(p.channelEpgId.trim().lowercase()) { ArrayList() }.add(p)
    }
    if (allChannelKeys.isNotEmpty()) {
        // The query window runs from 600 seconds before now to 86400 seconds after; for example
        // nowSec 1000000 gives 999400 to 1086400.
        val window = nowSec - 600L
        val window2 = nowSec + 86400L
        val turboLil = turboPl
        if (turboLil != null) {
            val tm = turboDbManager
            if (tm != null) {
                val turboDs = tm.resolveEpgCode(turboLil)
                // When a turbo playlist and turboDbManager are both present, rows from that store
                // are indexed first; the dao rows below are added to the same lists.
                tm.queryEpgForChannelIds(playlistId, turboDs, allChannelKeys.toList(), window, window2)
                    .forEach(::indexEpgRow)
            }
        }
        // Keys are sent to the dao in chunks of at most 300, so a set of 650 keys makes three
        // queries of 300, 300 and 50.
        allChannelKeys.chunked(300).forEach { chunk ->
            dao.getEpgForChannelIds(playlistId, chunk.map { it.lowercase() }, window, window2).forEach(::indexEpgRow)
        }
    }
    fun currentSlotsForChannel(ch: LiveChannelEntity): EpgSlotGroup {
        val keys = listOf(
            ch.epgChannelId.trim().lowercase(),
            "xtream_${ch.streamId}".lowercase(),
        )
        // The EPG id key is tried before the xtream key, and only the first key that has rows is
        // used; the two lists are not merged.
        val rows = keys.firstNotNullOfOrNull { k -> epgByChannelId[k] }.orEmpty()
        return epgSlotsAt(rows, nowSec)
    }

    // --- PASS 1: EPG-driven matching (best signal) ---
    val epgKeys = epgSignals.map { it.channelEpgId.trim() }.filter { it.isNotEmpty() }
    if (epgKeys.isNotEmpty()) {
        // The turbo store resolves channels for these EPG ids directly; otherwise live channels
        // are read from the dao and kept when their EPG id or xtream key is in the signal set.
        val live = when {
            turboPl != null && turboDbManager != null ->
                turboDbManager.getLiveChannelsByEpgIds(turboPl, epgKeys, favSet, recentMap)
            else -> {
                val keySet = epgKeys.map { it.lowercase() }.toSet()
                dao.observeAllLiveChannels(playlistId, 5000).first().filter {
                    it.epgChannelId.trim().lowercase() in keySet || "xtream_${it.streamId}".lowercase() in keySet
                }
            }
        }
        // Each channel is reachable by its EPG id (when set) and by its xtream stream key.
        val channelsByEpgId = HashMap<String, MutableList<LiveChannelEntity>>()
        // A channel with an EPG id goes into two buckets, so a signal can reach it by either key.
        for (ch in live) {
            val key = ch.epgChannelId.trim().lowercase()
            if (key.isNotEmpty()) channelsByEpgId.getOrPut(key) { ArrayList() }.add(ch)
            channelsByEpgId.getOrPut("xtream_${ch.streamId}".lowercase()) { ArrayList() }.add(ch)
        }

        for (epgId in epgKeys) {
            // Signals whose channel had no programme rows in the window are skipped.
            val sig = epgByChannelId[epgId.trim().lowercase()] ?: continue
            val slot = epgSlotsAt(sig, nowSec)
            // Only the first matching slot counts; a favourite channel whose live programme
            // matches scores 480 + 12 = 492, while a plain channel matching only on the next slot
            // scores 240.
            val (label, program, priority) = when {
                slot.live != null && matchesEventProgram(slot.live, true) -> Triple("LIVE EPG", slot.live, 480)
                slot.next != null && matchesEventProgram(slot.next, true) -> Triple("NEXT", slot.next, 240)
                slot.after != null && matchesEventProgram(slot.after, true) -> Triple("AFTER", slot.after, 150)
                else -> continue
            }
            // Shows the chosen programme's start and end; epoch seconds are multiplied by 1000
            // because Date takes milliseconds.
            val timeLabel =
                "${timeFmt.format(Date(program.startEpochSec * 1000L))} – ${timeFmt.format(Date(program.endEpochSec * 1000L))}"

            // The lookup lowercases without trimming, while the buckets were keyed on trimmed ids.
            for (ch in channelsByEpgId[epgId.lowercase()].orEmpty()) {
                // User-controls visibility and parental gate.
                if (!isAllowedChannel(ch)) continue
                val confidence = if (ch.isFavorite) 12 else 0
                upsertHit(hitsBySid, SearchHit(ch, label, program.title, timeLabel, priority + confidence))
            }
        }
    }

    // --- PASS 2: Team-gated scoring on saved playlist channels ---
    // A single team token is not enough on its own: the stream name or category must
    // also match a team-stream keyword. Favorites get a bonus.
    for (ch in savedKeywordChannels) {
        val chNameLower = foldText(ch.name)
        val catLower = foldText(ch.categoryName)
        // Programme currently airing on this channel, if any.
        val slots = currentSlotsForChannel(ch)
        val slot = slots.live
        val epgText = if (slot != null) foldText("${slot.title} ${slot.description}") else ""
        // The live programme counts as authoritative when it does not match the event and reads
        // like a real title: five or more folded characters, not just the channel name, and no
        // placeholder such as "to be announced" or a whole-word "tba". It blocks every tier below
        // the first.
        val hasAuthoritativeEpg = slot != null &&
            !matchesEventProgram(slot, false) &&
            epgText.length >= 5 &&
            epgText != chNameLower &&
            !epgText.contains("no information") &&
            !epgText.contains("live event") &&
            !epgText.contains("to be announced") &&
            !Regex("\\btba\\b").containsMatchIn(epgText)

        // Team tokens shorter than four characters are ignored so short fragments do not match
        // unrelated channel names.
        val isHome = homeTokens.any { it.length >= 4 && chNameLower.contains(it) }
        val isAway = awayTokens.any { it.length >= 4 && chNameLower.contains(it) }
        val isF1Token = isF1 && (chNameLower.contains("formula 1") ||
            chNameLower.contains("sky sports f1") ||
            f1BoundaryRegex.matches(chNameLower))
        val categoryLooksPlaysport = teamStreamCatKeywords.any {
            catLower.contains(it) || chNameLower.contains(it)
        }
        val confidence = if (ch.isFavorite) 12 else 0
        // An F1 location hit needs the channel name to pass the F1 check and also to contain a
        // location token.
        val teamLocationToken = isF1Token && f1LocationTokens.any { chNameLower.contains(it) }

        // The current programme title is preferred; a blank or missing title falls back to "home
        // vs away".
        val teamNameCore = slot?.title?.takeIf { it.isNotBlank() }
            ?: "${match.homeTeam} vs ${match.awayTeam}"
        val liveCardName = teamNameCore
        // The branches are tried in order and only the first true one records a hit, so the scores
        // 520, 415, 390 and 345 rank the evidence from strongest to weakest.
        when {
            (isHome && isAway) || teamLocationToken -> {
                val eventLocalTime = if (!match.isLive) match.formattedLocalKickoff() else "LIVE NOW"
                upsertHit(
                    hitsBySid,
                    SearchHit(
                        channel = ch,
                        label = "TEAM STREAM",
                        programTitle = "${match.homeTeam} vs ${match.awayTeam}",
                        timeStr = eventLocalTime,
                        score = confidence + 520,
                    ),
                )
            }
            (isHome || isAway || isF1Token) && categoryLooksPlaysport && !hasAuthoritativeEpg -> {
                // With no team token this branch was reached through isF1Token, and a blank
                // competition falls back to "Formula 1".
                val teamName = when {
                    isHome -> "${match.homeTeam} • Dedicated Team Stream"
                    isAway -> "${match.awayTeam} • Dedicated Team Stream"
                    else -> "${match.competition.ifBlank { "Formula 1" }} • Dedicated Stream"
                }
                // Prefer the current EPG title over the synthetic team-name label.
                val derivedChannelName = slot?.title?.takeIf { it.isNotBlank() } ?: teamName
                val eventLocalTime = if (!match.isLive) match.formattedLocalKickoff() else "LIVE NOW"
                upsertHit(
                    hitsBySid,
                    SearchHit(
                        channel = ch,
                        label = "TEAM STREAM",
                        programTitle = derivedChannelName,
                        timeStr = eventLocalTime,
                        score = confidence + 415,
                    ),
                )
            }
            // Tokens match both ways: a known channel "sky sports main event" matches a channel
            // named "sky sports" because the known token contains the name. The isNotEmpty check
            // stops an empty name from matching every token.
            knownTokens.any { known -> chNameLower.contains(known) || (chNameLower.isNotEmpty() && known.contains(chNameLower)) } &&
                !hasAuthoritativeEpg -> {
                val chLabel = if (match.isLive) "LIVE CH" else "VERIFIED CH"
                val timeLabel = if (!match.isLive) match.formattedLocalKickoff() else "LIVE NOW"
                upsertHit(
                    hitsBySid,
                    SearchHit(
                        channel = ch,
                        label = chLabel,
                        programTitle = liveCardName,
                        timeStr = timeLabel,
                        score = confidence + 390,
                    ),
                )
            }
            // Broadcaster tokens need at least four characters here, stricter than the three kept
            // when they were built, and also need a team-stream keyword in the category or name.
            broadcastTokens.isNotEmpty() &&
                broadcastTokens.any { bt -> bt.length >= 4 && chNameLower.contains(bt) } &&
                categoryLooksPlaysport &&
                !hasAuthoritativeEpg -> {
                upsertHit(
                    hitsBySid,
                    SearchHit(
                        channel = ch,
                        label = "BROADCAST",
                        programTitle = liveCardName,
                        timeStr = if (match.isLive) "LIVE" else match.formattedLocalKickoff(),
                        score = confidence + 345,
                    ),
                )
            }
        }
    }
}
