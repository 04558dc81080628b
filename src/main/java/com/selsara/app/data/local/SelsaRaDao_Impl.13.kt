/*
 * Implements SelsaRaDao over one LocalDatabase by turning each call into a query object and
 * handing it to runSuspending along with the database. Search methods pass true then false as
 * runSuspending's two flags and return the list it yields. The remaining single-step writes pass
 * false then true and return nothing. Favorite restores build their SQL on each call, because the
 * IN list grows with the id list. Two methods, the catalog prune and the playlist host rewrite,
 * run the interface's own default body inside runInTransaction so that its several statements
 * commit together.
 */
package com.selsara.app.data.local

import app.core.ActionHandler
import app.core.DaoQueryFunction2
import app.core.DaoQueryFunction3
import app.core.EpgSearchQuery
import app.core.FavoriteRestoreQuery
import app.core.HostRewriteQuery
import app.core.KeywordSearchQuery
import app.core.ListWriteQuery
import app.core.LocalDatabase
import app.core.LongIdQuery
import app.core.MovieWriteQuery
import app.core.PlayerViewFactory
import app.core.PlaylistIdQuery
import app.core.PlaylistWriteQuery
import app.core.SeriesWriteQuery
import app.core.UnhideAllQuery
import app.core.WatchProgressQuery
import app.core.appendPlaceholders
import app.core.runInTransaction
import app.core.runSuspending
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "SUPPRESS_GLOBAL_STATE")
public class SelsaRaDao_Impl(
  db: LocalDatabase,
) : SelsaRaDao {
  /**
   * Set once in init from the constructor argument and passed to every query call. No method here
   * opens or closes it.
   */
  private val db: LocalDatabase

  init {
    this.db = db
  }

  /**
   * The default body from SelsaRaDao runs inside runInTransaction, so the prune statements it
   * issues share one transaction instead of each committing alone.
   */
  override suspend fun pruneUnpreservedCatalogRows(playlistId: Long): Unit = runInTransaction({
    super@SelsaRaDao_Impl.pruneUnpreservedCatalogRows(playlistId)
  }, db)

  /**
   * Called directly, this runs outside runInTransaction. Only pruneUnpreservedCatalogRows wraps
   * its work in one shared transaction.
   */
  override suspend fun pruneUnpreservedLiveChannels(playlistId: Long) {
    runSuspending(PlaylistIdQuery(playlistId, 1), db, false, true)
  }

  override suspend fun pruneUnpreservedMovies(playlistId: Long) {
    runSuspending(PlaylistIdQuery(playlistId, 11), db, false, true)
  }

  override suspend fun pruneUnpreservedSeries(playlistId: Long) {
    runSuspending(LongIdQuery(playlistId, 25), db, false, true)
  }

  /**
   * Series pruning and the channel and movie flag resets use LongIdQuery, while channel and movie
   * pruning and the series reset use PlaylistIdQuery. The number 11 appears both here and in
   * pruneUnpreservedMovies, but it goes to different query classes.
   */
  override suspend fun resetChannelProfileFlags(playlistId: Long) {
    runSuspending(LongIdQuery(playlistId, 11), db, false, true)
  }

  override suspend fun resetMovieProfileFlags(playlistId: Long) {
    runSuspending(LongIdQuery(playlistId, 10), db, false, true)
  }

  override suspend fun resetSeriesProfileFlags(playlistId: Long) {
    runSuspending(PlaylistIdQuery(playlistId, 2), db, false, true)
  }

  /**
   * appendPlaceholders gets exactly streamIds.size, so the placeholder count follows the list. For
   * three ids, the builder holds the fixed prefix, then whatever appendPlaceholders writes for 3,
   * then the closing parenthesis. FavoriteRestoreQuery receives both that text and the raw list,
   * so the ids go in beside the SQL and are not pasted into it.
   */
  override suspend fun restoreFavoriteChannelsByStreamIds(playlistId: Long, streamIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE live_channels SET isFavorite = 1 WHERE playlistId = ? AND streamId IN (")
    val _inputSize: Int = streamIds.size
    appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    runSuspending(FavoriteRestoreQuery(_sql, playlistId, streamIds, 3), db, false, true)
  }

  override suspend fun restoreFavoriteMoviesByStreamIds(playlistId: Long, streamIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE vod_movies SET isFavorite = 1 WHERE playlistId = ? AND streamId IN (")
    val _inputSize: Int = streamIds.size
    appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    runSuspending(FavoriteRestoreQuery(_sql, playlistId, streamIds, 0), db, false, true)
  }

  /**
   * Built the same way as the two stream-id restores, but it matches seriesId in tv_series and
   * passes 4 to FavoriteRestoreQuery.
   */
  override suspend fun restoreFavoriteSeriesByIds(playlistId: Long, seriesIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("UPDATE tv_series SET isFavorite = 1 WHERE playlistId = ? AND seriesId IN (")
    val _inputSize: Int = seriesIds.size
    appendPlaceholders(_inputSize, _stringBuilder)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    runSuspending(FavoriteRestoreQuery(_sql, playlistId, seriesIds, 4), db, false, true)
  }

  override suspend fun restoreMovieWatchProgressByStreamId(
    playlistId: Long,
    streamId: String,
    position: Long,
    duration: Long,
    updatedAt: Long,
  ) {
    // Unlike the other writes, this passes a lambda that hands the connection to
    // restoreMovieWatchProgressRows. The arguments are reordered there so that position, duration
    // and updatedAt come before playlistId and streamId.
    runSuspending({ connection ->
      restoreMovieWatchProgressRows(position, duration, updatedAt, playlistId, streamId, connection)}, db, false, true)
}

override suspend fun rewriteEpisodeWatchHost(
  playlistId: Long,
  oldBase: String,
  newBase: String,
) {
  // The three per-table host rewrites share HostRewriteQuery and differ only in the trailing
  // number: 0 here, 2 for live channels and 1 for movies.
  runSuspending(HostRewriteQuery(playlistId, oldBase, newBase, 0), db, false, true)
}

override suspend fun rewriteLiveChannelHost(
  playlistId: Long,
  oldBase: String,
  newBase: String,
) {
  runSuspending(HostRewriteQuery(playlistId, oldBase, newBase, 2), db, false, true)
}

/**
 * Uses the same pattern as pruneUnpreservedCatalogRows: the interface default body runs inside
 * runInTransaction, so whatever per-table rewrites it issues commit together.
 */
override suspend fun rewritePlaylistStreamHosts(
  playlistId: Long,
  oldBase: String,
  newBase: String,
): Unit = runInTransaction({
  super@SelsaRaDao_Impl.rewritePlaylistStreamHosts(playlistId, oldBase, newBase)
}, db)

override suspend fun rewriteVodMovieHost(
  playlistId: Long,
  oldBase: String,
  newBase: String,
) {
  runSuspending(HostRewriteQuery(playlistId, oldBase, newBase, 1), db, false, true)
}

override suspend fun searchEpgPrograms(
  playlistId: Long,
  query: String,
  atMillis: Long,
): List<EpgProgramEntity> {
  // The flags here are true then false, the reverse of every write in this class. The list comes
  // back without further handling.
  val _result = runSuspending(EpgSearchQuery(playlistId, atMillis, query), db, true, false)
  return _result
}

override suspend fun searchForYouMoviesByKeyword(
  playlistId: Long,
  keyword: String,
  limit: Int,
): List<VodMovieEntity> {
  // Both For You searches pass limit straight through to DaoQueryFunction2. Movies use 5 and
  // series use 3.
  val _result = runSuspending(DaoQueryFunction2(playlistId, keyword, limit, 5), db, true, false)
  return _result
}

override suspend fun searchForYouSeriesByKeyword(
  playlistId: Long,
  keyword: String,
  limit: Int,
): List<SeriesEntity> {
  val _result = runSuspending(DaoQueryFunction2(playlistId, keyword, limit, 3), db, true, false)
  return _result
}

override suspend fun searchLiveChannels(playlistId: Long, keyword: String): List<LiveChannelEntity>
    {
  val _result = runSuspending(KeywordSearchQuery(playlistId, keyword, 9), db, true, false)
  return _result
}

override suspend fun searchMovies(playlistId: Long, keyword: String): List<VodMovieEntity> {
  val _result = runSuspending(KeywordSearchQuery(playlistId, keyword, 4), db, true, false)
  return _result
}

override suspend fun searchSeries(playlistId: Long, keyword: String): List<SeriesEntity> {
  val _result = runSuspending(KeywordSearchQuery(playlistId, keyword, 1), db, true, false)
  return _result
}

override suspend fun setActivePlaylist(playlistId: Long) {
  runSuspending(LongIdQuery(playlistId, 20), db, false, true)
}

/**
 * DaoQueryFunction3 takes its number first, then the id and the flag. Channels use 2, movies 0 and
 * series 1.
 */
override suspend fun setChannelFavorite(streamId: String, favorite: Boolean) {
  runSuspending(DaoQueryFunction3(2, streamId, favorite), db, false, true)
}

override suspend fun setMovieFavorite(streamId: String, favorite: Boolean) {
  runSuspending(DaoQueryFunction3(0, streamId, favorite), db, false, true)
}

override suspend fun setSeriesFavorite(seriesId: String, favorite: Boolean) {
  runSuspending(DaoQueryFunction3(1, seriesId, favorite), db, false, true)
}

override suspend fun unhideAllForPlaylist(playlistId: Long, sourceId: Long) {
  // UnhideAllQuery receives sourceId before playlistId, the reverse of this method's parameter
  // order, so swapping them here would change which value each one binds to.
  runSuspending(UnhideAllQuery(sourceId, playlistId, 2), db, false, true)
}

override suspend fun updateCategoryOrganization(
  categoryKey: String,
  sortOrder: Int,
  hidden: Boolean,
) {
  // PlayerViewFactory takes sortOrder first and then categoryKey, unlike the parameter order
  // above.
  runSuspending(PlayerViewFactory(sortOrder, categoryKey, hidden), db, false, true)
}

/**
 * updateMovie and upsertMovie share MovieWriteQuery and the DAO instance and differ only in 0
 * versus 1. updateSeries and upsertSingleSeries pair the same way with SeriesWriteQuery.
 */
override suspend fun updateMovie(movie: VodMovieEntity) {
  runSuspending(MovieWriteQuery(this@SelsaRaDao_Impl, movie, 0), db, false, true)
}

override suspend fun updateMovieWatchProgress(
  streamId: String,
  playlistId: Long,
  position: Long,
  updatedAt: Long,
) {
  // The query gets playlistId first and streamId last. No duration is passed here, unlike
  // restoreMovieWatchProgressByStreamId.
  runSuspending(WatchProgressQuery(playlistId, position, updatedAt, streamId), db, false, true)
}

override suspend fun updatePlaylist(playlist: PlaylistEntity) {
  runSuspending(PlaylistWriteQuery(this@SelsaRaDao_Impl, playlist, 1), db, false, true)
}

override suspend fun updateSeries(series: SeriesEntity) {
  runSuspending(SeriesWriteQuery(this@SelsaRaDao_Impl, series, 0), db, false, true)
}

/**
 * Every list upsert goes through ListWriteQuery with its own number: categories 6, episode watches
 * 5, channels 0, movies 2, series 3 and user media controls 4.
 */
override suspend fun upsertCategories(categories: List<MediaCategoryEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, categories, 6), db, false, true)
}

override suspend fun upsertEpisodeWatch(entity: EpisodeWatchEntity) {
  // Single-row upserts for an episode watch, a live channel and a user media control use
  // ActionHandler with 18, 17 and 15. Each passes this, which here is the same DAO instance as
  // this@SelsaRaDao_Impl.
  runSuspending(ActionHandler(this, entity, 18), db, false, true)
}

override suspend fun upsertEpisodeWatches(entities: List<EpisodeWatchEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, entities, 5), db, false, true)
}

override suspend fun upsertLiveChannel(channel: LiveChannelEntity) {
  runSuspending(ActionHandler(this, channel, 17), db, false, true)
}

override suspend fun upsertLiveChannels(channels: List<LiveChannelEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, channels, 0), db, false, true)
}

override suspend fun upsertMovie(movie: VodMovieEntity) {
  runSuspending(MovieWriteQuery(this@SelsaRaDao_Impl, movie, 1), db, false, true)
}

override suspend fun upsertMovies(movies: List<VodMovieEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, movies, 2), db, false, true)
}

override suspend fun upsertSeries(series: List<SeriesEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, series, 3), db, false, true)
}

override suspend fun upsertSingleSeries(series: SeriesEntity) {
  runSuspending(SeriesWriteQuery(this@SelsaRaDao_Impl, series, 1), db, false, true)
}

override suspend fun upsertUserMediaControl(control: UserMediaControlEntity) {
  runSuspending(ActionHandler(this, control, 15), db, false, true)
}

override suspend fun upsertUserMediaControls(controls: List<UserMediaControlEntity>) {
  runSuspending(ListWriteQuery(this@SelsaRaDao_Impl, controls, 4), db, false, true)
}

public companion object {
  /**
   * Returns an empty list, so this DAO declares no converter classes.
   */
  public fun getRequiredConverters(): List<KClass<*>> = emptyList()
}
}
