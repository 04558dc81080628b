package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import kotlinx.coroutines.flow.Flow

// Names SeriesViaTurboFlatMap and SyncPlaylistBranches call, forwarding to the members that do the work.

/** The turbo series query for a category (ALL, RECENTLY_ADDED or an id), merged with the preserved rows by series id. */
internal fun TurboStorageDbManager.querySmartCategories(
    playlist: PlaylistEntity,
    categoryId: String?,
    query: String?,
    limit: Int,
    preservedRows: List<SeriesEntity>
): List<SeriesEntity> = querySeries(playlist, categoryId.orEmpty(), query.orEmpty(), limit, preservedRows.associateBy { it.seriesId })

/** No caller names the window; 300 ms spaces the re-queries after the first value. */
internal fun <T> Flow<T>.coalesceBurstEmissions(): Flow<T> = coalesceBurstEmissions(300L)

// The three category loads syncPlaylistInternal starts together before awaiting any.
internal suspend fun loadLiveChannels(repository: IptvRepository, serverUrl: String, playlist: PlaylistEntity) =
    repository.xtreamClient.getLiveCategories(serverUrl, playlist.username, playlist.password)

internal suspend fun loadVodCatalog(repository: IptvRepository, serverUrl: String, playlist: PlaylistEntity) =
    repository.xtreamClient.getVodCategories(serverUrl, playlist.username, playlist.password)

internal suspend fun loadSeriesCatalog(repository: IptvRepository, serverUrl: String, playlist: PlaylistEntity) =
    repository.xtreamClient.getSeriesCategories(serverUrl, playlist.username, playlist.password)

/** TMDB's cast as the JSON array the movie detail's parseCastJson reads back; none gives the blank the entity holds. */
internal fun List<com.selsara.app.data.model.CastMember>.toCastJson(): String = if (isEmpty()) "" else
    com.selsara.app.data.remote.NetworkClient.json.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(com.selsara.app.data.model.CastMember.serializer()), this)
