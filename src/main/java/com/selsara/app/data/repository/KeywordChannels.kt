/*
 * Finds live channels whose names match any keyword. It uses the turbo database's search when both
 * that database and the playlist are present, and otherwise scans names through the regular DAO.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import java.util.HashSet
import kotlinx.coroutines.flow.first

internal suspend fun findKeywordChannels(
    turboPl: PlaylistEntity?,
    repository: IptvRepository,
    channelKeywordTerms: List<String>,
    favSet: HashSet<String>,
    recentMap: Map<String, Long>,
    playlistId: Long,
): List<LiveChannelEntity> {
    val turbo = repository.turboDbManager
    return if (turboPl != null && turbo != null) {
        turbo.searchLiveChannelsByKeywords(
            turboPl,
            channelKeywordTerms,
            favSet,
            recentMap,
            200,
        )
    } else {
        // Without the turbo database, match folded channel names against the folded keywords.
        val keywordFolded = channelKeywordTerms.map { repository.foldText(it) }
        // Only the first emission is taken, which holds at most 5,000 channels; an empty keyword
        // list matches none of them.
        repository.dao.observeAllLiveChannels(playlistId, 5_000)
            .first()
            .filter { ch ->
                val n = repository.foldText(ch.name)
                keywordFolded.any { kw -> n.contains(kw) }
            }
            .take(200)
    }
}
