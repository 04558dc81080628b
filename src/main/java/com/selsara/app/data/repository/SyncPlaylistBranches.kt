/*
 * Loads live channels, the VOD catalog and the series catalog for one playlist as three concurrent
 * coroutines in the caller's scope, returning their results as a Triple.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.syncPlaylistBranches(
    repository: IptvRepository,
    effectiveServerUrl: String,
    playlist: PlaylistEntity,
) = let {
    val liveBranch = async { loadLiveChannels(repository, effectiveServerUrl, playlist) }
    val vodBranch = async { loadVodCatalog(repository, effectiveServerUrl, playlist) }
    val seriesBranch = async { loadSeriesCatalog(repository, effectiveServerUrl, playlist) }

    // The results keep the live, VOD, series order no matter which branch finishes first.
    Triple(liveBranch.await(), vodBranch.await(), seriesBranch.await())
}
