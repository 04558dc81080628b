/*
 * Maps each SelsaRaDao call onto the given RoomDatabase by building a small query object or lambda
 * and handing it to a shared helper. One-shot reads and writes go through
 * ModifierUtil.performSuspending, the cascade delete goes through
 * ModifierUtil.performInTransactionSuspending, and each observe method builds a Flow2 through
 * FocusLookup.createFlow, paired with the table names it reads. Most query classes are reused by
 * many methods and told apart by a trailing integer, so a method's statement is fixed by the class
 * and number together. Only the three list-based lookups assemble SQL in this file, because their
 * placeholder count depends on the list length. The instance holds no state besides the database,
 * and several query objects receive it as an argument.
 */
package com.selsara.app.data.local

import androidx.room.RoomDatabase
import app.core.ActionHandler
import app.core.DaoCallAdapter
import app.core.DaoQueryFunction
import app.core.DaoQueryFunction2
import app.core.DaoQueryFunction3
import app.core.DaoQueryLambda
import app.core.EpgChannelQuery
import app.core.Flow2
import app.core.FocusLookup
import app.core.IndexedTitleQuery
import app.core.InsertEpgWrite
import app.core.InsertPlaylistWrite
import app.core.LongCodeQuery
import app.core.LongIdQuery
import app.core.LongTextQuery
import app.core.ModifierUtil
import app.core.OwnerQuery
import app.core.SqlPlaceholders
import app.core.UidQuery
import app.core.WatchMarkWrite
import com.selsara.app.data.model.CategoryEntity
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity

/**
 * Implements SelsaRaDao over the given RoomDatabase. Reads pass (true, false) as the two trailing
 * flags and writes pass (false, true). Keep that pairing when adding a method so the flags match
 * the kind of statement.
 */
@Suppress("UNCHECKED_CAST")
public class SelsaRaDao_Impl(
  private val __db: RoomDatabase,
) : SelsaRaDao {

  // Runs the interface's own cascade delete inside one transaction.
  override suspend fun deletePlaylistCascade(playlistId: Long) {
    // The super@SelsaRaDao_Impl qualifier reaches the interface's default body; an unqualified
    // call would resolve to this override and recurse forever.
    ModifierUtil.performInTransactionSuspending({ super@SelsaRaDao_Impl.deletePlaylistCascade(playlistId) }, __db)
  }

  /**
   * The integer selects the statement only within LongCodeQuery; the same number on another class,
   * such as LongTextQuery or LongIdQuery, is a different statement.
   */
  override suspend fun deleteSeriesForPlaylist(playlistId: Long) {
    ModifierUtil.performSuspending(LongCodeQuery(playlistId, 22), __db, false, true)
  }

  override suspend fun deleteUserMediaControlsForPlaylist(playlistId: Long) {
    ModifierUtil.performSuspending(LongCodeQuery(playlistId, 13), __db, false, true)
  }

  override suspend fun deleteVodMoviesForPlaylist(playlistId: Long) {
    ModifierUtil.performSuspending(LongCodeQuery(playlistId, 5), __db, false, true)
  }

  /**
   * DaoCallAdapter carries a Long, an Int and a selector, so the Int may be a TMDB id here and a
   * row limit in other methods such as getAllLiveChannelsFast.
   */
  override suspend fun findMovieVariantsByTmdb(
    playlistId: Long,
    tmdbId: Int,
  ): Any? = ModifierUtil.performSuspending(DaoCallAdapter(playlistId, tmdbId, 5), __db, true, false)

  /**
   * The SQL is built per call because the IN list needs one placeholder per title. It cannot be a
   * fixed statement.
   */
  public override suspend fun findMovieVariantsIndexed(playlistId: Long, cleanTitles: List<String>):
      Any? {
    val _sql: String = buildString {
      append("SELECT * FROM vod_movies WHERE playlistId = ? AND cleanTitle IN (")
      val _inputSize: Int = cleanTitles.size
      // Adds one bound slot per title, so with three titles the statement has four parameters:
      // playlistId first, then the three titles.
      SqlPlaceholders.appendPlaceholders(_inputSize, this)
      // Rows come back best rated first, with ties ordered by name. At most 30 rows are returned
      // however many titles match.
      append(") ORDER BY rating DESC, name ASC LIMIT 30")
    }
    // IndexedTitleQuery gets the finished SQL together with the values that fill its slots, so the
    // title list must be the same list whose size set the placeholder count.
    return ModifierUtil.performSuspending(IndexedTitleQuery(_sql, playlistId, cleanTitles, 1), __db, true, false)
  }

  override suspend fun findMoviesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, cleanTitle, 10), __db, true, false)

  override suspend fun findSeriesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, cleanTitle, 8), __db, true, false)

  override suspend fun findSeriesVariantsByTmdb(playlistId: Long, tmdbId: Int): Any? =
      ModifierUtil.performSuspending(DaoCallAdapter(playlistId, tmdbId, 3), __db, true, false)

  /**
   * Same construction as findMovieVariantsIndexed, but it reads tv_series and uses selector 2
   * instead of 1.
   */
  public override suspend fun findSeriesVariantsIndexed(playlistId: Long, cleanTitles: List<String>):
      Any? {
    val _sql: String = buildString {
      append("SELECT * FROM tv_series WHERE playlistId = ? AND cleanTitle IN (")
      val _inputSize: Int = cleanTitles.size
      SqlPlaceholders.appendPlaceholders(_inputSize, this)
      append(") ORDER BY rating DESC, name ASC LIMIT 30")
    }
    return ModifierUtil.performSuspending(IndexedTitleQuery(_sql, playlistId, cleanTitles, 2), __db, true, false)
  }

  /**
   * DaoQueryLambda takes no arguments besides this instance, so the selector alone decides which
   * playlist query runs. Selectors 0 to 4 are spread over the playlist reads and observers below.
   */
  override suspend fun getActivePlaylist(): Any? = ModifierUtil.performSuspending(DaoQueryLambda(this@SelsaRaDao_Impl,
      4), __db, true, false)

  /**
   * OwnerQuery also receives this instance; its selector picks among the playlist, category and
   * user media control queries used further down.
   */
  override suspend fun getAllCategoriesForPlaylist(playlistId: Long): Any? =
      ModifierUtil.performSuspending(OwnerQuery(playlistId, this@SelsaRaDao_Impl, 4), __db, true, false)

  override suspend fun getAllEpisodeWatches(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 10), __db, true, false)

  /**
   * The Int here is passed to DaoCallAdapter as a limit, while the selector 9 keeps it apart from
   * the other DaoCallAdapter reads.
   */
  override suspend fun getAllLiveChannelsFast(playlistId: Long, limit: Int): Any? =
      ModifierUtil.performSuspending(DaoCallAdapter(playlistId, limit, 9), __db, true, false)

  override suspend fun getAllPlaylists(): Any? = ModifierUtil.performSuspending(DaoQueryLambda(this@SelsaRaDao_Impl,
      1), __db, true, false)

  /**
   * The two bounds are passed as epoch seconds, matching the epochSec column names used in
   * getEpgForChannelIds.
   */
  public override suspend fun getEpgForChannel(
    playlistId: Long,
    channelEpgId: String,
    startSec: Long,
    endSec: Long,
  ): Any? = ModifierUtil.performSuspending(EpgChannelQuery(playlistId, channelEpgId, startSec, endSec), __db, true,
      false)

  /**
   * Like the indexed title lookups, this builds its SQL per call. Here the placeholders sit
   * between playlistId and the two time bounds.
   */
  public override suspend fun getEpgForChannelIds(
    playlistId: Long,
    channelIds: List<String>,
    startSec: Long,
    endSec: Long,
  ): Any? {
    // Measured once and passed to queryEpgForChannelIds as well, so the binder knows where the ids
    // stop and the time bounds begin.
    val _inputSize: Int = channelIds.size
    val _sql: String = buildString {
      // Only the stored column is lowered in the SQL, so the ids are compared exactly as they are
      // bound.
      append("SELECT * FROM epg_programs WHERE playlistId = ? AND LOWER(channelEpgId) IN (")
      SqlPlaceholders.appendPlaceholders(_inputSize, this)
      // Keeps programs that overlap the window. For a window of 1000 to 2000, a program from 900
      // to 1000 is dropped because its end is not above 1000, and one from 1999 to 2100 is kept.
      append(") AND endEpochSec > ")
      append("?")
      append(" AND startEpochSec < ")
      append("?")
      append(" ORDER BY startEpochSec ASC")
    }
    // Parameter order must follow the SQL. With two ids, playlistId is slot 1, the ids are slots 2
    // and 3, startSec is slot 4 and endSec is slot 5.
    return ModifierUtil.performSuspending({ _connection ->
      queryEpgForChannelIds(_sql, playlistId, channelIds, _inputSize, startSec, endSec, _connection)
    }, __db, true, false)
  }

  override suspend fun getEpisodeProgressForSeries(playlistId: Long, seriesId: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, seriesId, 3), __db, true, false)

  /**
   * Stream ids and uids for the same favourites come from different classes (LongCodeQuery 15 and
   * LongIdQuery 15), so a matching number does not mean a matching query.
   */
  override suspend fun getFavoriteChannelStreamIds(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 15), __db, true, false)

  override suspend fun getFavoriteChannelUids(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 15), __db, true, false)

  override suspend fun getFavoriteMovieStreamIds(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 14), __db, true, false)

  override suspend fun getFavoriteMovieUids(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 8), __db, true, false)

  override suspend fun getFavoriteSeriesIds(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 18), __db, true, false)

  override suspend fun getFavoriteSeriesUids(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 16), __db, true, false)

  /**
   * The two For You candidate reads share DaoCallAdapter and differ only in selector, 0 for movies
   * and 10 for series.
   */
  override suspend fun getForYouCandidateMovies(playlistId: Long, limit: Int): Any? =
      ModifierUtil.performSuspending(DaoCallAdapter(playlistId, limit, 0), __db, true, false)

  override suspend fun getForYouCandidateSeries(playlistId: Long, limit: Int): Any? =
      ModifierUtil.performSuspending(DaoCallAdapter(playlistId, limit, 10), __db, true, false)

  override suspend fun getLiveCategoryCountsOnce(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 17), __db, true, false)

  /**
   * LongTextQuery pairs the playlist with a text key. Depending on the selector, the key is a
   * stream id, a series id or a clean title.
   */
  override suspend fun getLiveChannelByStreamId(playlistId: Long, streamId: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, streamId, 0), __db, true, false)

  /**
   * Uid lookups take no playlistId, and UidQuery selectors 4, 6 and 9 here and 7 and 8 in the
   * observers pick the table.
   */
  override suspend fun getLiveChannelByUid(uid: String): Any? = ModifierUtil.performSuspending(UidQuery(uid, 6), __db,
      true, false)

  /**
   * categoryId is nullable here, unlike in observeLiveChannelsByCategory, which passes a non-null
   * id to the same DaoQueryFunction2 class.
   */
  public override suspend fun getLiveChannelsByCategoryFast(
    playlistId: Long,
    categoryId: String?,
    limit: Int,
  ): Any? = ModifierUtil.performSuspending(DaoQueryFunction2(playlistId, categoryId, limit, 6), __db, true, false)

  override suspend fun getMovieByStreamId(playlistId: Long, streamId: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, streamId, 5), __db, true, false)

  override suspend fun getMovieByUid(uid: String): Any? = ModifierUtil.performSuspending(UidQuery(uid, 4), __db, true,
      false)

  override suspend fun getPlaylistById(playlistId: Long): Any? =
      ModifierUtil.performSuspending(OwnerQuery(playlistId, this@SelsaRaDao_Impl, 0), __db, true, false)

  override suspend fun getPreservedLiveChannels(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 23), __db, true, false)

  override suspend fun getPreservedMovies(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 7), __db, true, false)

  override suspend fun getPreservedSeries(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 28), __db, true, false)

  override suspend fun getRecentChannelStates(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 27), __db, true, false)

  override suspend fun getRecentChannelStreamIds(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 9), __db, true, false)

  override suspend fun getRecentWatchedSeries(playlistId: Long, limit: Int): Any? =
      ModifierUtil.performSuspending(DaoCallAdapter(playlistId, limit, 1), __db, true, false)

  override suspend fun getSeriesBySeriesId(playlistId: Long, seriesId: String): Any? =
      ModifierUtil.performSuspending(LongTextQuery(playlistId, seriesId, 7), __db, true, false)

  override suspend fun getSeriesByUid(uid: String): Any? = ModifierUtil.performSuspending(UidQuery(uid, 9), __db,
      true, false)

  override suspend fun getSeriesCategoryCountsOnce(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 14), __db, true, false)

  /**
   * ActionHandler is the only query class keyed by a String alone together with this instance.
   */
  override suspend fun getUserMediaControlByKey(key: String): Any? =
      ModifierUtil.performSuspending(ActionHandler(key, this@SelsaRaDao_Impl, 16), __db, true, false)

  override suspend fun getUserMediaControls(playlistId: Long): Any? =
      ModifierUtil.performSuspending(OwnerQuery(playlistId, this@SelsaRaDao_Impl, 2), __db, true, false)

  override suspend fun getVodCategoryCountsOnce(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongCodeQuery(playlistId, 26), __db, true, false)

  override suspend fun getWatchedMoviesForSync(playlistId: Long): Any? =
      ModifierUtil.performSuspending(LongIdQuery(playlistId, 17), __db, true, false)

  /**
   * Runs as a write, passing the whole list in one call to InsertEpgWrite together with this
   * instance.
   */
  override suspend fun insertEpgPrograms(programs: List<EpgProgramEntity>) {
    ModifierUtil.performSuspending(InsertEpgWrite(this@SelsaRaDao_Impl, programs, 1), __db, false, true)
  }

  /**
   * The Long returned is whatever the InsertPlaylistWrite call yields through performSuspending.
   */
  override suspend fun insertPlaylist(entity: PlaylistEntity): Long =
      ModifierUtil.performSuspending(InsertPlaylistWrite(this@SelsaRaDao_Impl, entity, 0), __db, false, true)

  /**
   * The interface puts streamId first, but LongTextQuery takes playlistId first, so the arguments
   * are swapped on the way in.
   */
  override suspend fun markChannelWatched(streamId: String, playlistId: Long) {
    ModifierUtil.performSuspending(LongTextQuery(playlistId, streamId, 6), __db, false, true)
  }

  /**
   * Unlike markChannelWatched, this variant carries an explicit watchedAt value into the write.
   */
  override suspend fun markChannelWatchedByStreamId(
    playlistId: Long,
    streamId: String,
    watchedAt: Long,
  ) {
    // WatchMarkWrite takes the key, the time, then the selector and only then playlistId; selector
    // 0 marks a channel and 1 marks a series.
    ModifierUtil.performSuspending(WatchMarkWrite(streamId, watchedAt, 0, playlistId), __db, false, true)
  }

  override suspend fun markSeriesWatchedById(
    playlistId: Long,
    seriesId: String,
    watchedAt: Long,
  ) {
    ModifierUtil.performSuspending(WatchMarkWrite(seriesId, watchedAt, 1, playlistId), __db, false, true)
  }

  /**
   * The array passed to createFlow names the tables tied to the flow. Keep it matching the table
   * the selected query actually reads.
   */
  override fun observeActivePlaylist(): Flow2<PlaylistEntity?> = FocusLookup.createFlow(__db, arrayOf("playlists"), DaoQueryLambda(this@SelsaRaDao_Impl,
      3))

  /**
   * DaoCallAdapter selectors 7, 8 and 6 give the unfiltered live, movie and series lists, each
   * capped by limit.
   */
  override fun observeAllLiveChannels(playlistId: Long, limit: Int): Flow2<List<LiveChannelEntity>>
      = FocusLookup.createFlow(__db, arrayOf("live_channels"), DaoCallAdapter(playlistId, limit, 7))

  override fun observeAllMovies(playlistId: Long, limit: Int): Flow2<List<VodMovieEntity>> =
      FocusLookup.createFlow(__db, arrayOf("vod_movies"), DaoCallAdapter(playlistId, limit, 8))

  override fun observeAllPlaylistsIncludingHidden(): Flow2<List<PlaylistEntity>> =
      FocusLookup.createFlow(__db, arrayOf("playlists"), DaoQueryLambda(this@SelsaRaDao_Impl, 2))

  override fun observeAllSeries(playlistId: Long, limit: Int): Flow2<List<SeriesEntity>> =
      FocusLookup.createFlow(__db, arrayOf("tv_series"), DaoCallAdapter(playlistId, limit, 6))

  /**
   * DaoQueryFunction3 takes no selector; the MediaKind argument is what separates live, movie and
   * series categories.
   */
  override fun observeCategories(playlistId: Long, kind: MediaKind): Flow2<List<CategoryEntity>> =
      FocusLookup.createFlow(__db, arrayOf("categories"), DaoQueryFunction3(playlistId, this@SelsaRaDao_Impl, kind))

  override fun observeContinueWatchingEpisodes(playlistId: Long, limit: Int):
      Flow2<List<EpisodeWatchEntity>> = FocusLookup.createFlow(__db, arrayOf("episode_watch_progress"),
      DaoCallAdapter(playlistId, limit, 2))

  override fun observeContinueWatchingMovies(playlistId: Long, limit: Int):
      Flow2<List<VodMovieEntity>> = FocusLookup.createFlow(__db, arrayOf("vod_movies"),
      DaoCallAdapter(playlistId, limit, 11))

  /**
   * Uses an inline lambda over queryEpgWindow instead of a query object, binding the window bounds
   * and limit directly on the connection.
   */
  override fun observeEpgWindow(
    playlistId: Long,
    startSec: Long,
    endSec: Long,
    limit: Int,
  ): Flow2<List<EpgProgramEntity>> = FocusLookup.createFlow(__db, arrayOf("epg_programs"), { _connection ->
    queryEpgWindow(playlistId, startSec, endSec, limit, _connection)
  })

  /**
   * Favourite lists are observed on the media table itself, so the flow is tied to live_channels
   * rather than to a separate favourites table.
   */
  override fun observeFavoriteLiveChannels(playlistId: Long): Flow2<List<LiveChannelEntity>> =
      FocusLookup.createFlow(__db, arrayOf("live_channels"), LongIdQuery(playlistId, 13))

  override fun observeFavoriteMovies(playlistId: Long): Flow2<List<VodMovieEntity>> =
      FocusLookup.createFlow(__db, arrayOf("vod_movies"), LongIdQuery(playlistId, 5))

  override fun observeFavoriteSeries(playlistId: Long): Flow2<List<SeriesEntity>> =
      FocusLookup.createFlow(__db, arrayOf("tv_series"), LongIdQuery(playlistId, 0))

  /**
   * Category counts are tied to the media table they are counted from, not to the categories
   * table.
   */
  override fun observeLiveCategoryCounts(playlistId: Long):
      Flow2<List<CategoryCountRow>> = FocusLookup.createFlow(__db, arrayOf("live_channels"),
      LongIdQuery(playlistId, 12))

  /**
   * DaoQueryFunction2 serves both category listings and text filters; the selector decides whether
   * its String is a category id or a search query.
   */
  public override
      fun observeLiveChannelsByCategory(playlistId: Long, categoryId: String, limit: Int):
      Flow2<List<LiveChannelEntity>> = FocusLookup.createFlow(__db, arrayOf("live_channels"),
      DaoQueryFunction2(playlistId, categoryId, limit, 0))

  /**
   * The filtered category variants need both a category and a query, so they use the five-argument
   * DaoQueryFunction with selectors 0 to 2.
   */
  public override
      fun observeLiveChannelsByCategoryFiltered(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
  ): Flow2<List<LiveChannelEntity>> = FocusLookup.createFlow(__db, arrayOf("live_channels"),
      DaoQueryFunction(playlistId, categoryId, query, limit, 2))

  /**
   * Selector 7 applies the text filter to live channels across all categories, in contrast to
   * selector 0, which filters by category.
   */
  override fun observeLiveChannelsFiltered(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow2<List<LiveChannelEntity>> = FocusLookup.createFlow(__db, arrayOf("live_channels"),
      DaoQueryFunction2(playlistId, query, limit, 7))

  override fun observeMovieByUid(uid: String): Flow2<VodMovieEntity?> =
      FocusLookup.createFlow(__db, arrayOf("vod_movies"), UidQuery(uid, 8))

  public override
      fun observeMoviesByCategory(
    playlistId: Long,
    categoryId: String,
    limit: Int,
  ): Flow2<List<VodMovieEntity>> = FocusLookup.createFlow(__db, arrayOf("vod_movies"),
      DaoQueryFunction2(playlistId, categoryId, limit, 4))

  public override
      fun observeMoviesByCategoryFiltered(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
  ): Flow2<List<VodMovieEntity>> = FocusLookup.createFlow(__db, arrayOf("vod_movies"),
      DaoQueryFunction(playlistId, categoryId, query, limit, 1))

  override fun observeMoviesFiltered(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow2<List<VodMovieEntity>> = FocusLookup.createFlow(__db, arrayOf("vod_movies"),
      DaoQueryFunction2(playlistId, query, limit, 1))

  /**
   * Same OwnerQuery class as getPlaylistById, but selector 3 instead of 0 picks the observable
   * form.
   */
  override fun observePlaylistById(playlistId: Long): Flow2<PlaylistEntity?> =
      FocusLookup.createFlow(__db, arrayOf("playlists"), OwnerQuery(playlistId, this@SelsaRaDao_Impl, 3))

  override fun observePlaylists(): Flow2<List<PlaylistEntity>> = FocusLookup.createFlow(__db, arrayOf("playlists"),
      DaoQueryLambda(this@SelsaRaDao_Impl, 0))

  override fun observePreservedLiveChannels(playlistId: Long): Flow2<List<LiveChannelEntity>> =
      FocusLookup.createFlow(__db, arrayOf("live_channels"), LongCodeQuery(playlistId, 9))

  override fun observePreservedMovies(playlistId: Long): Flow2<List<VodMovieEntity>> =
      FocusLookup.createFlow(__db, arrayOf("vod_movies"), LongIdQuery(playlistId, 4))

  override fun observePreservedSeries(playlistId: Long): Flow2<List<SeriesEntity>> =
      FocusLookup.createFlow(__db, arrayOf("tv_series"), LongIdQuery(playlistId, 3))

  override fun observeRecentLiveChannels(playlistId: Long, limit: Int):
      Flow2<List<LiveChannelEntity>> = FocusLookup.createFlow(__db, arrayOf("live_channels"),
      DaoCallAdapter(playlistId, limit, 4))

  public override
      fun observeSeriesByCategory(
    playlistId: Long,
    categoryId: String,
    limit: Int,
  ): Flow2<List<SeriesEntity>> = FocusLookup.createFlow(__db, arrayOf("tv_series"),
      DaoQueryFunction2(playlistId, categoryId, limit, 2))

  public override
      fun observeSeriesByCategoryFiltered(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
  ): Flow2<List<SeriesEntity>> = FocusLookup.createFlow(__db, arrayOf("tv_series"),
      DaoQueryFunction(playlistId, categoryId, query, limit, 0))

  override fun observeSeriesByUid(uid: String): Flow2<SeriesEntity?> =
      FocusLookup.createFlow(__db, arrayOf("tv_series"), UidQuery(uid, 7))

  /**
   * Count observers mix LongCodeQuery and LongIdQuery, so when adding one, check both class and
   * number against the other uses in this file.
   */
  override fun observeSeriesCategoryCounts(playlistId: Long):
      Flow2<List<CategoryCountRow>> = FocusLookup.createFlow(__db, arrayOf("tv_series"),
      LongCodeQuery(playlistId, 7))

  override fun observeSeriesFiltered(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow2<List<SeriesEntity>> = FocusLookup.createFlow(__db, arrayOf("tv_series"),
      DaoQueryFunction2(playlistId, query, limit, 8))

  /**
   * Emits a single Int per query run rather than a row list.
   */
  override fun observeTotalLiveCount(playlistId: Long): Flow2<Int> =
      FocusLookup.createFlow(__db, arrayOf("live_channels"), LongCodeQuery(playlistId, 6))

  override fun observeTotalSeriesCount(playlistId: Long): Flow2<Int> =
      FocusLookup.createFlow(__db, arrayOf("tv_series"), LongIdQuery(playlistId, 6))

  override fun observeTotalVodCount(playlistId: Long): Flow2<Int> =
      FocusLookup.createFlow(__db, arrayOf("vod_movies"), LongCodeQuery(playlistId, 21))

  override fun observeUserMediaControls(playlistId: Long): Flow2<List<UserMediaControlEntity>> =
      FocusLookup.createFlow(__db, arrayOf("user_media_controls"), OwnerQuery(playlistId, this@SelsaRaDao_Impl,
      1))

  override fun observeVodCategoryCounts(playlistId: Long):
      Flow2<List<CategoryCountRow>> = FocusLookup.createFlow(__db, arrayOf("vod_movies"),
      LongIdQuery(playlistId, 8))

  /**
   * Runs as a write with LongCodeQuery selector 29, scoped to one playlist.
   */
  override suspend fun pruneExpiredEpg(playlistId: Long) {
    ModifierUtil.performSuspending(LongCodeQuery(playlistId, 29), __db, false, true)
  }
}
