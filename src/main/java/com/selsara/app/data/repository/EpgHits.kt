/*
 * Collects EPG programs that match a live event. Every search term is queried concurrently, and
 * only running or upcoming programs that pass the repository's event matcher, with replays
 * rejected, are kept. The team and F1 token lists go straight through to that matcher.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun findEpgHits(
    scope: CoroutineScope,
    searchTerms: List<String>,
    turboPl: PlaylistEntity?,
    repository: IptvRepository,
    playlistId: Long,
    nowSec: Long,
    isF1: Boolean,
    f1BoundaryRegex: Regex,
    f1LocationTokens: List<String>,
    homeTokens: List<String>,
    awayTokens: List<String>,
    nonLiveReplayWords: List<String>,
): List<EpgProgramEntity> {
    // With no terms, no searches are launched.
    if (searchTerms.isEmpty()) return emptyList()

    // Search all terms in parallel, then keep programs that are not over
    // and start within the next 18 hours.
    val epgHits = searchTerms
        .map { term ->
            scope.async { repository.searchEpg(turboPl, playlistId, nowSec, term) }
        }
        .awaitAll()
        .flatten()
        .filter { program ->
            program.endEpochSec > nowSec &&
                program.startEpochSec <= nowSec + 64_800L &&
                repository.matchesEventProgram(
                    isF1Match = isF1,
                    f1Word = f1BoundaryRegex,
                    raceTokens = f1LocationTokens,
                    homeTokens = homeTokens,
                    awayTokens = awayTokens,
                    eventNoise = nonLiveReplayWords,
                    program = program,
                    rejectReplay = true,
                )
        }

    return epgHits
}
