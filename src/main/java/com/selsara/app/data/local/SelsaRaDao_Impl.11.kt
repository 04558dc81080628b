/*
 * Implements the SelsaRaDao interface on top of a Room RoomDatabase. Each shown suspending method
 * asks performSuspending for a connection and passes it to a matching OnConnection function. The
 * companion helpers prepare one SQL statement, bind arguments by 1-based position, step it and
 * close it in a finally block. Whole-entity writes go through the insert and update adapters held
 * as instance fields, so the helpers that need them take the DAO instance as impl. Read helpers
 * look up each column index by name once, then build one entity per result row.
 */
package com.selsara.app.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity

public class SelsaRaDao_Impl : SelsaRaDao {
  /**
   * Database handle given to performSuspending by every suspending method; it supplies the
   * connection that each companion helper runs on.
   */
  private val __db: RoomDatabase

  /**
   * Insert adapters bind an entity's fields into their own INSERT statement. insert accepts either
   * one entity or a list, and the companion helpers use both forms on the same adapter.
   */
  private val __insertAdapterOfMediaCategoryEntity: EntityInsertAdapter<MediaCategoryEntity>

  private val __insertAdapterOfLiveChannelEntity: EntityInsertAdapter<LiveChannelEntity>

  private val __insertAdapterOfVodMovieEntity: EntityInsertAdapter<VodMovieEntity>

  private val __insertAdapterOfSeriesEntity: EntityInsertAdapter<SeriesEntity>

  private val __insertAdapterOfEpisodeWatchEntity: EntityInsertAdapter<EpisodeWatchEntity>

  private val __insertAdapterOfUserMediaControlEntity: EntityInsertAdapter<UserMediaControlEntity>

  /**
   * Update adapters run their own UPDATE through handle(connection, entity), which matches the row
   * by the entity's primary key, so callers pass no SQL for these.
   */
  private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity>

  private val __updateAdapterOfVodMovieEntity: EntityDeleteOrUpdateAdapter<VodMovieEntity>

  private val __updateAdapterOfSeriesEntity: EntityDeleteOrUpdateAdapter<SeriesEntity>

  /**
   * With isReadOnly false and inTransaction true, performSuspending runs the work as a write
   * inside a transaction on a connection Room provides. The SQL itself belongs to the matching
   * OnConnection function, and every suspending method below follows this same shape.
   */
  public override suspend fun deleteCategoriesForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteCategoriesForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Same write-transaction wrapper, keyed only by the playlist id.
   */
  public override suspend fun deleteEpgForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpgForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Uses the same wrapper but is keyed by a string key instead of a playlist id, passed through
   * unchanged.
   */
  public override suspend fun deleteEpisodeWatchByKey(key: String) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchByKeyOnConnection(key, _connection)
    }
  }

  /**
   * Same wrapper, scoped by playlist id only.
   */
  public override suspend fun deleteEpisodeWatchesForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchesForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Passes playlistId first and seriesUid second, so the OnConnection function receives both
   * values in that order together with the connection.
   */
  public override suspend fun deleteEpisodeWatchesForSeries(playlistId: Long, seriesUid: String) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchesForSeriesOnConnection(playlistId, seriesUid, _connection)
    }
  }

  /**
   * Same write-transaction wrapper, scoped by playlist id.
   */
  public override suspend fun deleteLiveChannelsForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteLiveChannelsForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Passes the playlist's own id rather than a playlistId foreign value.
   */
  public override suspend fun deletePlaylistById(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      deletePlaylistByIdOnConnection(id, _connection)
    }
  }

  /**
   * Holds the query logic as function-typed values with no instance state. Most take the SQL
   * string first, then the arguments, then the connection. Those that need an adapter take the DAO
   * as impl instead of SQL.
   */
  companion object {
    /**
     * Binds playlistId at placeholder 1 and query at placeholder 2 as plain text. Any LIKE
     * wildcards therefore have to come from the SQL or from the caller's query string.
     */
    private val searchMovies: (String, Long, String, SQLiteConnection) -> List<VodMovieEntity> = fun(
      _sql: String,
      playlistId: Long,
      query: String,
      _connection: SQLiteConnection
    ): List<VodMovieEntity> {
      // The statement is closed in finally, so it is released even when a column lookup or a row
      // read throws partway through.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        // Indices are resolved once, before stepping. If the SELECT lacks a column, for example
        // one returning only uid, the lookup for "playlistId" throws before any row is read.
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _columnIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _columnIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnIndexOfContainerExtension: Int = getColumnIndexOrThrow(_stmt, "containerExtension")
        val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
        val _columnIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfDurationSecs: Int = getColumnIndexOrThrow(_stmt, "durationSecs")
        val _columnIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _columnIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfWatchProgressMs: Int = getColumnIndexOrThrow(_stmt, "watchProgressMs")
        val _columnIndexOfWatchDurationMs: Int = getColumnIndexOrThrow(_stmt, "watchDurationMs")
        val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _columnIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: MutableList<VodMovieEntity> = mutableListOf()
        // step returns true while rows remain, so zero matches yields an empty list rather than
        // null.
        while (_stmt.step()) {
          val _item: VodMovieEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = _stmt.getText(_columnIndexOfStreamId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_columnIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          val _tmpContainerExtension: String
          _tmpContainerExtension = _stmt.getText(_columnIndexOfContainerExtension)
          val _tmpStreamUrl: String
          _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
          // tmdbId is the only nullable column read here. SQL NULL maps to null; otherwise the
          // 64-bit value is narrowed with toInt, so 603 stays 603, while values beyond
          // Int.MAX_VALUE would wrap.
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_columnIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_columnIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpDurationSecs: Int
          // durationSecs is also narrowed from Long to Int; 7200 stays 7200.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          // Booleans are stored as integers, and any non-zero value reads as true: 0 gives false,
          // while 1 or 2 give true.
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpWatchProgressMs: Long
          _tmpWatchProgressMs = _stmt.getLong(_columnIndexOfWatchProgressMs)
          val _tmpWatchDurationMs: Long
          _tmpWatchDurationMs = _stmt.getLong(_columnIndexOfWatchDurationMs)
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // Arguments are positional, so their order must match VodMovieEntity's constructor
          // exactly. Adding a field means changing the column lookups, the reads and this call
          // together.
          _item =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same shape as searchMovies, with playlistId at placeholder 1 and query at placeholder 2. The
     * mapping reads seriesId instead of streamId, adds lastModified, and has no stream, duration
     * or watch-progress columns.
     */
    private val searchSeries: (String, Long, String, SQLiteConnection) -> List<SeriesEntity> =
        fun(
          _sql: String,
          playlistId: Long,
          query: String,
          _connection: SQLiteConnection
        ): List<SeriesEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _columnIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _columnIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _columnIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _columnIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _columnIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _columnIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _columnIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_columnIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_columnIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          // Same nullable tmdbId handling as the movie mapping: NULL becomes null, otherwise the
          // value is narrowed to Int.
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_columnIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_columnIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_columnIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_columnIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_columnIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_columnIndexOfDirector)
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
          val _tmpIsFavorite: Boolean
          // isFavorite and tmdbEnriched below are read as integers, and any non-zero value means
          // true.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // The positional order must track SeriesEntity's constructor parameters.
          _item =
              SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds the single id at placeholder 1 and steps once. The step result is ignored, so an id
     * matching no row is not reported to the caller.
     */
    private val setActivePlaylist: (String, Long, SQLiteConnection) -> Unit = fun(
      _sql: String,
      id: Long,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * The Boolean is written as 1 or 0, which the read side turns back into a Boolean with != 0.
     * favorite goes to placeholder 1 and uid to placeholder 2.
     */
    private val setChannelFavorite: (String, Boolean, String, SQLiteConnection) -> Unit = fun(
      _sql: String,
      favorite: Boolean,
      uid: String,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (favorite) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same binding as setChannelFavorite: 1/0 at placeholder 1, then uid at placeholder 2.
     */
    private val setMovieFavorite: (String, Boolean, String, SQLiteConnection) -> Unit = fun(
      _sql: String,
      favorite: Boolean,
      uid: String,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (favorite) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Same 1/0 then uid binding, applied through the series SQL passed in.
     */
    private val setSeriesFavorite: (String, Boolean, String, SQLiteConnection) -> Unit = fun(
      _sql: String,
      favorite: Boolean,
      uid: String,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (favorite) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Binds two longs in order, playlistId then timestamp, so the SQL's placeholders must appear
     * in that order.
     */
    private val unhideAllForPlaylist: (String, Long, Long, SQLiteConnection) -> Unit = fun(
      _sql: String,
      playlistId: Long,
      timestamp: Long,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, timestamp)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Three placeholders in a fixed order: sortOrder widened to Long, hidden as 1 or 0, then uid.
     * For example, sortOrder 4 with hidden true binds 4, 1, uid.
     */
    private val updateCategoryOrganization: (String, Int, Boolean, String, SQLiteConnection) -> Unit = fun(
      _sql: String,
      sortOrder: Int,
      hidden: Boolean,
      uid: String,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, sortOrder.toLong())
        _argIndex = 2
        val _tmp: Int = if (hidden) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Needs no SQL string because the update adapter carries its own statement, which is why impl
     * is passed in to reach the instance field.
     */
    private val updateMovie: (SelsaRaDao_Impl, VodMovieEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      movie: VodMovieEntity,
      _connection: SQLiteConnection
    ) {
      impl.__updateAdapterOfVodMovieEntity.handle(_connection, movie)
    }

    /**
     * Four placeholders in this order: progress ms, duration ms, lastWatchedAt, then uid as the
     * row selector. All three numbers are bound as Long without conversion.
     */
    private val updateMovieWatchProgress: (String, Long, Long, Long, String, SQLiteConnection) -> Unit = fun(
      _sql: String,
      watchProgressMs: Long,
      watchDurationMs: Long,
      lastWatchedAt: Long,
      uid: String,
      _connection: SQLiteConnection
    ) {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, watchProgressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, watchDurationMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _argIndex = 4
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    /**
     * Delegates to the playlist update adapter through impl.
     */
    private val updatePlaylist: (SelsaRaDao_Impl, PlaylistEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      playlist: PlaylistEntity,
      _connection: SQLiteConnection
    ) {
      impl.__updateAdapterOfPlaylistEntity.handle(_connection, playlist)
    }

    /**
     * Delegates to the series update adapter through impl.
     */
    private val updateSeries: (SelsaRaDao_Impl, SeriesEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      series: SeriesEntity,
      _connection: SQLiteConnection
    ) {
      impl.__updateAdapterOfSeriesEntity.handle(_connection, series)
    }

    /**
     * Uses the list overload of insert, so an empty list writes no rows.
     */
    private val upsertCategories: (SelsaRaDao_Impl, List<MediaCategoryEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      categories: List<MediaCategoryEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfMediaCategoryEntity.insert(_connection, categories)
    }

    /**
     * Single-entity overload of the same adapter that upsertEpisodeWatches uses for lists.
     */
    private val upsertEpisodeWatch: (SelsaRaDao_Impl, EpisodeWatchEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      watch: EpisodeWatchEntity,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfEpisodeWatchEntity.insert(_connection, watch)
    }

    /**
     * List overload; each watch in the list goes through the same insert adapter.
     */
    private val upsertEpisodeWatches: (SelsaRaDao_Impl, List<EpisodeWatchEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      watches: List<EpisodeWatchEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfEpisodeWatchEntity.insert(_connection, watches)
    }

    /**
     * Single-channel overload of the live channel insert adapter.
     */
    private val upsertLiveChannel: (SelsaRaDao_Impl, LiveChannelEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      channel: LiveChannelEntity,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfLiveChannelEntity.insert(_connection, channel)
    }

    /**
     * List overload of the same live channel adapter.
     */
    private val upsertLiveChannels: (SelsaRaDao_Impl, List<LiveChannelEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      channels: List<LiveChannelEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfLiveChannelEntity.insert(_connection, channels)
    }

    /**
     * Single-movie overload of the movie insert adapter.
     */
    private val upsertMovie: (SelsaRaDao_Impl, VodMovieEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      movie: VodMovieEntity,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfVodMovieEntity.insert(_connection, movie)
    }

    /**
     * List overload of the movie insert adapter.
     */
    private val upsertMovies: (SelsaRaDao_Impl, List<VodMovieEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      movies: List<VodMovieEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfVodMovieEntity.insert(_connection, movies)
    }

    /**
     * Despite the singular-sounding name, this takes a list; upsertSingleSeries below is the
     * one-entity form.
     */
    private val upsertSeries: (SelsaRaDao_Impl, List<SeriesEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      series: List<SeriesEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfSeriesEntity.insert(_connection, series)
    }

    /**
     * One-entity form on the same series insert adapter.
     */
    private val upsertSingleSeries: (SelsaRaDao_Impl, SeriesEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      series: SeriesEntity,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfSeriesEntity.insert(_connection, series)
    }

    /**
     * Single-entity overload of the user media control adapter.
     */
    private val upsertUserMediaControl: (SelsaRaDao_Impl, UserMediaControlEntity, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      control: UserMediaControlEntity,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfUserMediaControlEntity.insert(_connection, control)
    }

    /**
     * List overload of the same adapter.
     */
    private val upsertUserMediaControls: (SelsaRaDao_Impl, List<UserMediaControlEntity>, SQLiteConnection) -> Unit = fun(
      impl: SelsaRaDao_Impl,
      controls: List<UserMediaControlEntity>,
      _connection: SQLiteConnection
    ) {
      impl.__insertAdapterOfUserMediaControlEntity.insert(_connection, controls)
    }

    // Entry points that pair each query with its SQL and run it on the given connection.
    @JvmStatic
    public fun observeFavoriteSeriesOnConnection(playlistId: Long, connection: SQLiteConnection): List<*> =
        observeFavoriteSeries("SELECT * FROM tv_series WHERE playlistId = ? AND isFavorite = 1 ORDER BY lastWatchedAt DESC, name ASC LIMIT 500",
            playlistId, connection)

    /**
     * Removes every user_media_controls row whose playlistId matches. No other column narrows the
     * delete.
     */
    @JvmStatic
    public fun deleteUserMediaControlsForPlaylistOnConnection(playlistId: Long, connection: SQLiteConnection): Unit =
        deleteUserMediaControlsForPlaylist("DELETE FROM user_media_controls WHERE playlistId = ?", playlistId,
            connection)

    /**
     * '%' || ? || '%' wraps the keyword in wildcards, so "drama" matches a name, categoryName or
     * genres value such as "Korean Drama". SQLite's LIKE ignores ASCII case by default, and there
     * is no ESCAPE clause, so a % or _ in the keyword also acts as a wildcard. Results are ordered
     * by highest rating first, ties by newest lastModified, capped at limit.
     */
    @JvmStatic
    public fun searchForYouSeriesByKeywordOnConnection(keyword: String, playlistId: Long, limit: Int,
        connection: SQLiteConnection): List<*> =
        searchForYouSeriesByKeyword("SELECT * FROM tv_series WHERE playlistId = ? AND (name LIKE '%' || ? || '%' OR categoryName LIKE '%' || ? || '%' OR genres LIKE '%' || ? || '%') ORDER BY rating DESC, lastModified DESC LIMIT ?",
            playlistId, keyword, limit, connection)

    /**
     * No filter beyond the playlist. Rows are ordered best-rated first, with ties going to the
     * most recently modified, and limit caps the count.
     */
    @JvmStatic
    public fun getForYouCandidateSeriesOnConnection(playlistId: Long, limit: Int, connection: SQLiteConnection): List<*> =
        getForYouCandidateSeries("SELECT * FROM tv_series WHERE playlistId = ? ORDER BY rating DESC, lastModified DESC LIMIT ?",
            playlistId, limit, connection)

    /**
     * Passes impl because the episode watch insert adapter is an instance field that the companion
     * cannot reach on its own.
     */
    @JvmStatic
    public fun upsertEpisodeWatchesOnConnection(impl: SelsaRaDao_Impl, watches: List<EpisodeWatchEntity>,
        connection: SQLiteConnection): Unit = upsertEpisodeWatches(impl, watches, connection)

    /**
     * Deletes only channels that are both non-favorite and never watched (lastWatchedAt = 0). A
     * favorite with lastWatchedAt 0 survives, and so does a non-favorite with any positive
     * lastWatchedAt.
     */
    @JvmStatic
    public fun pruneUnpreservedLiveChannelsOnConnection(playlistId: Long, connection: SQLiteConnection): Unit =
        pruneUnpreservedLiveChannels("DELETE FROM live_channels WHERE playlistId = ? AND isFavorite = 0 AND lastWatchedAt = 0",
            playlistId, connection)

    /**
     * Removes every vod_movies row whose playlistId matches.
     */
    @JvmStatic
    public fun deleteVodMoviesForPlaylistOnConnection(playlistId: Long, connection: SQLiteConnection): Unit =
        deleteVodMoviesForPlaylist("DELETE FROM vod_movies WHERE playlistId = ?", playlistId, connection)

    /**
     * Selects only the uid column, so the result holds identifiers rather than full series rows.
     */
    @JvmStatic
    public fun getFavoriteSeriesUidsOnConnection(playlistId: Long, connection: SQLiteConnection): List<*> =
        getFavoriteSeriesUids("SELECT uid FROM tv_series WHERE playlistId = ? AND isFavorite = 1", playlistId,
            connection)

    /**
     * The parameters come as streamId then playlistId, but they are passed as playlistId then
     * streamId to match the placeholder order in the SQL. LIMIT 1 returns at most one row, and the
     * nullable return covers no match.
     */
    @JvmStatic
    public fun getMovieByStreamIdOnConnection(streamId: String, playlistId: Long,
        connection: SQLiteConnection): VodMovieEntity? =
        getMovieByStreamId("SELECT * FROM vod_movies WHERE playlistId = ? AND streamId = ? LIMIT 1", playlistId,
            streamId, connection)

    /**
     * Unlike its neighbours, this entry point takes its SQL from the caller instead of a fixed
     * string.
     */
    @JvmStatic
    public fun restoreFavoriteMoviesByStreamIdsOnConnection(sql: String, playlistId: Long, streamIds: List<String>,
        connection: SQLiteConnection): Unit =
        restoreFavoriteMoviesByStreamIds(sql, playlistId, streamIds, connection)

    /**
     * Sorts by sortOrder ascending. Within equal sortOrder, isActive DESC puts the active playlist
     * (1) before inactive ones (0), then id ascending. For example, ids 1 and 3 both at sortOrder
     * 0, with 3 active, come out as 3 then 1.
     */
    @JvmStatic
    public fun getAllPlaylistsOnConnection(impl: SelsaRaDao_Impl, connection: SQLiteConnection): List<*> =
        getAllPlaylists("SELECT * FROM playlists ORDER BY sortOrder ASC, isActive DESC, id ASC", impl,
            connection)

    /**
     * Groups rows by categoryId with the count aliased as total. Categories with no series in this
     * playlist produce no row at all, rather than a zero.
     */
    @JvmStatic
    public fun observeSeriesCategoryCountsOnConnection(playlistId: Long, connection: SQLiteConnection): List<*> =
        observeSeriesCategoryCounts("SELECT categoryId, COUNT(*) AS total FROM tv_series WHERE playlistId = ? GROUP BY categoryId",
            playlistId, connection)

    /**
     * There is no ORDER BY, so if more than one row has isActive = 1 the query does not define
     * which one LIMIT 1 returns. The result is null when none is active.
     */
    @JvmStatic
    public fun getActivePlaylistOnConnection(impl: SelsaRaDao_Impl, connection: SQLiteConnection): PlaylistEntity? =
        getActivePlaylist("SELECT * FROM playlists WHERE isActive = 1 LIMIT 1", impl, connection)

    /**
     * Same argument reordering as getMovieByStreamIdOnConnection: playlistId is passed first to
     * match the first placeholder.
     */
    @JvmStatic
    public fun getLiveChannelByStreamIdOnConnection(streamId: String, playlistId: Long,
        connection: SQLiteConnection): LiveChannelEntity? =
        getLiveChannelByStreamId("SELECT * FROM live_channels WHERE playlistId = ? AND streamId = ? LIMIT 1",
            playlistId, streamId, connection)

    /**
     * Orders rows by updatedAt descending, so the most recently changed control comes first. It
     * passes impl along with the playlist id.
     */
    @JvmStatic
    public fun observeUserMediaControlsOnConnection(playlistId: Long, impl: SelsaRaDao_Impl,
        connection: SQLiteConnection): List<*> =
        observeUserMediaControls("SELECT * FROM user_media_controls WHERE playlistId = ? ORDER BY updatedAt DESC",
            playlistId, impl, connection)

    /**
     * lastWatchedAt > 0 excludes series never watched, which store 0. The rest are ordered most
     * recent first and capped at limit.
     */
    @JvmStatic
    public fun getRecentWatchedSeriesOnConnection(playlistId: Long, limit: Int, connection: SQLiteConnection): List<*> =
        getRecentWatchedSeries("SELECT * FROM tv_series WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC LIMIT ?",
            playlistId, limit, connection)

    /**
     * Passes impl so the series update adapter can be reached from the companion.
     */
    @JvmStatic
    public fun updateSeriesOnConnection(impl: SelsaRaDao_Impl, series: SeriesEntity,
        connection: SQLiteConnection): Unit = updateSeries(impl, series, connection)

    /**
     * categoryId is the first parameter but is passed after playlistId, matching the placeholder
     * order. Rows are ordered newest lastModified first, then by name.
     */
    @JvmStatic
    public fun observeSeriesByCategoryOnConnection(categoryId: String, playlistId: Long, limit: Int,
        connection: SQLiteConnection): List<*> =
        observeSeriesByCategory("SELECT * FROM tv_series WHERE playlistId = ? AND categoryId = ? ORDER BY lastModified DESC, name ASC LIMIT ?",
            playlistId, categoryId, limit, connection)

    /**
     * COUNT(*) always yields one row, so a playlist with no channels gives 0.
     */
    @JvmStatic
    public fun observeTotalLiveCountOnConnection(playlistId: Long, connection: SQLiteConnection): Int =
        observeTotalLiveCount("SELECT COUNT(*) FROM live_channels WHERE playlistId = ?", playlistId, connection)

    /**
     * Returns at most 500 rows, those with the latest updatedAt, newest first.
     */
    @JvmStatic
    public fun getAllEpisodeWatchesOnConnection(playlistId: Long, connection: SQLiteConnection): List<*> =
        getAllEpisodeWatches("SELECT * FROM episode_watch_progress WHERE playlistId = ? ORDER BY updatedAt DESC LIMIT 500",
            playlistId, connection)

    /**
     * lastWatchedAt > 0 keeps only channels that have been watched, most recent first, capped at
     * limit.
     */
    @JvmStatic
    public fun observeRecentLiveChannelsOnConnection(playlistId: Long, limit: Int, connection: SQLiteConnection): List<*> =
        observeRecentLiveChannels("SELECT * FROM live_channels WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC LIMIT ?",
            playlistId, limit, connection)
  }
}
