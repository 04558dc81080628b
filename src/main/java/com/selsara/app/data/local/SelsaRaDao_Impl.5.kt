package com.selsara.app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity

// Private query helpers that run inside a connection callback and read rows into movie, series,
// channel-state, category and media-control entities.
public class SelsaRaDao_Impl : SelsaRaDao {
  /**
   * One converter instance per DAO object. The media-control helpers reach it through their impl
   * parameter, not through this.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  /**
   * Reads every row of sql for one playlist into VodMovieEntity objects. playlistKey fills the
   * only placeholder. An empty result gives an empty list, not null.
   */
  private fun getPreservedMoviesQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<VodMovieEntity> {
    try {
      // The statement is prepared on each call and closed in the finally below, so it never
      // outlives this call.
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // SQLite parameter indices start at 1, so this fills the first placeholder in sql. Any
        // other placeholder would stay unbound and read as NULL.
        _stmt.bindLong(_argIndex, playlistKey)
        // Every column index is looked up by name once, before the first row is read. If the
        // SELECT lacks any of these names, the lookup throws here. So the query must return all of
        // them under exactly these names, though their order in the SELECT does not matter.
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _cursorIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfContainerExtension: Int = getColumnIndexOrThrow(_stmt, "containerExtension")
        val _cursorIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
        val _cursorIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _cursorIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _cursorIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _cursorIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _cursorIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _cursorIndexOfDurationSecs: Int = getColumnIndexOrThrow(_stmt, "durationSecs")
        val _cursorIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _cursorIndexOfAddedAt: Int = getColumnIndexOrThrow(_stmt, "addedAt")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfWatchProgressMs: Int = getColumnIndexOrThrow(_stmt, "watchProgressMs")
        val _cursorIndexOfWatchDurationMs: Int = getColumnIndexOrThrow(_stmt, "watchDurationMs")
        val _cursorIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _cursorIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        // Rows are added in the order step returns them, so any ordering must come from the SQL
        // itself.
        val _result: MutableList<VodMovieEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VodMovieEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_cursorIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = _stmt.getText(_cursorIndexOfStreamId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_cursorIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_cursorIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_cursorIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_cursorIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          val _tmpContainerExtension: String
          _tmpContainerExtension = _stmt.getText(_cursorIndexOfContainerExtension)
          val _tmpStreamUrl: String
          _tmpStreamUrl = _stmt.getText(_cursorIndexOfStreamUrl)
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_cursorIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            // toInt keeps only the low 32 bits of the stored 64-bit value. For example, 4294967297
            // would read as 1.
            _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_cursorIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_cursorIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_cursorIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_cursorIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_cursorIndexOfDirector)
          val _tmpDurationSecs: Int
          // durationSecs is narrowed the same way. A stored 3000000000 would come back as
          // -1294967296.
          _tmpDurationSecs = _stmt.getLong(_cursorIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_cursorIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_cursorIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          // Any nonzero stored value reads as true, so 1, 2 and -1 all give true and only 0 gives
          // false.
          _tmpIsFavorite = _tmp != 0
          val _tmpWatchProgressMs: Long
          _tmpWatchProgressMs = _stmt.getLong(_cursorIndexOfWatchProgressMs)
          val _tmpWatchDurationMs: Long
          _tmpWatchDurationMs = _stmt.getLong(_cursorIndexOfWatchDurationMs)
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // The arguments are positional and must follow the VodMovieEntity constructor order.
          // Most of them are Strings, so two swapped fields would still compile but would put data
          // in the wrong property.
          _item = VodMovieEntity(_tmpUid, _tmpPlaylistId, _tmpStreamId, _tmpName, _tmpCleanTitle, _tmpYear, _tmpPosterUrl, _tmpBackdropUrl, _tmpClearLogoUrl, _tmpCategoryId, _tmpCategoryName, _tmpContainerExtension, _tmpStreamUrl, _tmpTmdbId, _tmpRating, _tmpPlot, _tmpTagline, _tmpGenres, _tmpCastJson, _tmpDirector, _tmpDurationSecs, _tmpTrailerKey, _tmpAddedAt, _tmpIsFavorite, _tmpWatchProgressMs, _tmpWatchDurationMs, _tmpLastWatchedAt, _tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        // close runs on both the success and the failure path, including when a column lookup
        // throws before any row is read.
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      // Any Throwable from prepare, binding, column lookup, stepping or close passes through
      // rethrow and is thrown from here. A failure never turns into a normal return.
      throw rethrow(_exception)
    }
  }

  /**
   * Same shape as the movie reader but for SeriesEntity. It takes one Long placeholder for the
   * playlist and returns an empty list when nothing matches.
   */
  private fun getPreservedSeriesQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<SeriesEntity> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _cursorIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _cursorIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _cursorIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _cursorIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _cursorIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _cursorIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _cursorIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_cursorIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_cursorIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_cursorIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_cursorIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_cursorIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_cursorIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_cursorIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_cursorIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_cursorIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_cursorIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_cursorIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_cursorIndexOfDirector)
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_cursorIndexOfTrailerKey)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_cursorIndexOfLastModified)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // The argument order must match the SeriesEntity constructor. Many neighbouring fields
          // are Strings, so a swap would go unnoticed by the compiler.
          _item = SeriesEntity(_tmpUid, _tmpPlaylistId, _tmpSeriesId, _tmpName, _tmpCleanTitle, _tmpYear, _tmpPosterUrl, _tmpBackdropUrl, _tmpClearLogoUrl, _tmpCategoryId, _tmpCategoryName, _tmpTmdbId, _tmpRating, _tmpPlot, _tmpTagline, _tmpGenres, _tmpCastJson, _tmpDirector, _tmpTrailerKey, _tmpLastModified, _tmpIsFavorite, _tmpLastWatchedAt, _tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Reads columns by position, not by name: column 0 as text and column 1 as a Long. The SELECT
   * must list them in that order, and a mismatch is not caught by a name check.
   */
  private fun getRecentChannelStatesQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<RecentChannelTuple> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _result: MutableList<RecentChannelTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: RecentChannelTuple
          val _tmpFirst: String
          _tmpFirst = _stmt.getText(0)
          val _tmpSecond: Long
          _tmpSecond = _stmt.getLong(1)
          // Each row becomes one RecentChannelTuple built from the two positional columns.
          _item = RecentChannelTuple(_tmpFirst, _tmpSecond)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Only column 0 of each row is read, and any further columns are ignored. No rows gives an empty
   * list.
   */
  private fun getRecentChannelStreamIdsQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<String> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Like the series reader, but with a second placeholder that caps the row count.
   */
  private fun getRecentWatchedSeriesQuery(
    sql: String,
    playlistKey: Long,
    limit: Int,
    connection: SQLiteConnection,
  ): List<SeriesEntity> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        // limit fills the second placeholder, so in sql the playlist placeholder must come before
        // the limit placeholder.
        _argIndex = 2
        // In SQLite a negative LIMIT means no upper bound, so a negative limit returns every
        // matching row.
        _stmt.bindLong(_argIndex, limit.toLong())
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _cursorIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _cursorIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _cursorIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _cursorIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _cursorIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _cursorIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _cursorIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: MutableList<SeriesEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: SeriesEntity
          val _tmpUid: String
          _tmpUid = _stmt.getText(_cursorIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_cursorIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_cursorIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_cursorIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_cursorIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_cursorIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_cursorIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_cursorIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_cursorIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_cursorIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_cursorIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_cursorIndexOfDirector)
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_cursorIndexOfTrailerKey)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_cursorIndexOfLastModified)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _item = SeriesEntity(_tmpUid, _tmpPlaylistId, _tmpSeriesId, _tmpName, _tmpCleanTitle, _tmpYear, _tmpPosterUrl, _tmpBackdropUrl, _tmpClearLogoUrl, _tmpCategoryId, _tmpCategoryName, _tmpTmdbId, _tmpRating, _tmpPlot, _tmpTagline, _tmpGenres, _tmpCastJson, _tmpDirector, _tmpTrailerKey, _tmpLastModified, _tmpIsFavorite, _tmpLastWatchedAt, _tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Looks up one series by playlist and series id. The Long key fills placeholder 1 and the text
   * key fills placeholder 2.
   */
  private fun getSeriesBySeriesIdQuery(
    sql: String,
    playlistKey: Long,
    seriesKey: String,
    connection: SQLiteConnection,
  ): SeriesEntity? {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        _argIndex = 2
        // seriesKey is bound as TEXT, not as a number.
        _stmt.bindText(_argIndex, seriesKey)
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _cursorIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _cursorIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _cursorIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _cursorIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _cursorIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _cursorIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _cursorIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: SeriesEntity?
        if (_stmt.step()) {
          val _tmpUid: String
          _tmpUid = _stmt.getText(_cursorIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_cursorIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_cursorIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_cursorIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_cursorIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_cursorIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_cursorIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_cursorIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_cursorIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_cursorIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_cursorIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_cursorIndexOfDirector)
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_cursorIndexOfTrailerKey)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_cursorIndexOfLastModified)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // The constructor order matches the list readers above, so a change to SeriesEntity must
          // be made in every copy of this mapping.
          _result = SeriesEntity(_tmpUid, _tmpPlaylistId, _tmpSeriesId, _tmpName, _tmpCleanTitle, _tmpYear, _tmpPosterUrl, _tmpBackdropUrl, _tmpClearLogoUrl, _tmpCategoryId, _tmpCategoryName, _tmpTmdbId, _tmpRating, _tmpPlot, _tmpTagline, _tmpGenres, _tmpCastJson, _tmpDirector, _tmpTrailerKey, _tmpLastModified, _tmpIsFavorite, _tmpLastWatchedAt, _tmpTmdbEnriched)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Looks up one series by uid. uidKey fills the only placeholder, and a missing row gives null.
   */
  private fun getSeriesByUidQuery(
    sql: String,
    uidKey: String,
    connection: SQLiteConnection,
  ): SeriesEntity? {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uidKey)
        val _cursorIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _cursorIndexOfCleanTitle: Int = getColumnIndexOrThrow(_stmt, "cleanTitle")
        val _cursorIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfBackdropUrl: Int = getColumnIndexOrThrow(_stmt, "backdropUrl")
        val _cursorIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
        val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _cursorIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
        val _cursorIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
        val _cursorIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
        val _cursorIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
        val _cursorIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
        val _cursorIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
        val _cursorIndexOfCastJson: Int = getColumnIndexOrThrow(_stmt, "castJson")
        val _cursorIndexOfDirector: Int = getColumnIndexOrThrow(_stmt, "director")
        val _cursorIndexOfTrailerKey: Int = getColumnIndexOrThrow(_stmt, "trailerKey")
        val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
        val _cursorIndexOfTmdbEnriched: Int = getColumnIndexOrThrow(_stmt, "tmdbEnriched")
        val _result: SeriesEntity?
        if (_stmt.step()) {
          val _tmpUid: String
          _tmpUid = _stmt.getText(_cursorIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpSeriesId: String
          _tmpSeriesId = _stmt.getText(_cursorIndexOfSeriesId)
          val _tmpName: String
          _tmpName = _stmt.getText(_cursorIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = _stmt.getText(_cursorIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = _stmt.getText(_cursorIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = _stmt.getText(_cursorIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = _stmt.getText(_cursorIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(_cursorIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_cursorIndexOfCategoryName)
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_cursorIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_cursorIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = _stmt.getDouble(_cursorIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = _stmt.getText(_cursorIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = _stmt.getText(_cursorIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = _stmt.getText(_cursorIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = _stmt.getText(_cursorIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = _stmt.getText(_cursorIndexOfDirector)
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_cursorIndexOfTrailerKey)
          val _tmpLastModified: Long
          _tmpLastModified = _stmt.getLong(_cursorIndexOfLastModified)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _result = SeriesEntity(_tmpUid, _tmpPlaylistId, _tmpSeriesId, _tmpName, _tmpCleanTitle, _tmpYear, _tmpPosterUrl, _tmpBackdropUrl, _tmpClearLogoUrl, _tmpCategoryId, _tmpCategoryName, _tmpTmdbId, _tmpRating, _tmpPlot, _tmpTagline, _tmpGenres, _tmpCastJson, _tmpDirector, _tmpTrailerKey, _tmpLastModified, _tmpIsFavorite, _tmpLastWatchedAt, _tmpTmdbEnriched)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Reads one row per category: column 0 is the category id and column 1 is the count, both by
   * position. The SELECT must keep that order.
   */
  private fun getSeriesCategoryCountsOnceQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<CategoryCountTuple> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _result: MutableList<CategoryCountTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCountTuple
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(0)
          val _tmpC: Int
          // The count is narrowed from Long to Int and would wrap above 2147483647.
          _tmpC = _stmt.getLong(1).toInt()
          _item = CategoryCountTuple(_tmpCategoryId, _tmpC)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Looks up one media-control row by its text key. The first matching row is mapped and no match
   * gives null. The target type goes through the converter held by impl.
   */
  private fun getUserMediaControlByKeyQuery(
    sql: String,
    key: String,
    impl: SelsaRaDao_Impl,
    connection: SQLiteConnection,
  ): UserMediaControlEntity? {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        // key is the only parameter and is bound as text at index 1.
        _stmt.bindText(_argIndex, key)
        val _cursorIndexOfControlKey: Int = getColumnIndexOrThrow(_stmt, "controlKey")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
        val _cursorIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _cursorIndexOfIsPinnedToHome: Int = getColumnIndexOrThrow(_stmt, "isPinnedToHome")
        val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: UserMediaControlEntity?
        if (_stmt.step()) {
          val _tmpControlKey: String
          _tmpControlKey = _stmt.getText(_cursorIndexOfControlKey)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpTargetType: MediaControlTargetType
          val _tmp: String
          _tmp = _stmt.getText(_cursorIndexOfTargetType)
          // The stored text is turned into a MediaControlTargetType by the shared converter.
          // Whatever it does with unexpected text applies to every row read here.
          _tmpTargetType = impl.__selsaRaConverters.toMediaControlTargetType(_tmp)
          val _tmpTargetId: String
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          // The four flags share one rule: a stored 0 is false and any other integer is true.
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsHidden: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_3 != 0
          val _tmpIsPinnedToHome: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_cursorIndexOfIsPinnedToHome).toInt()
          _tmpIsPinnedToHome = _tmp_4 != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
          // The argument order must match UserMediaControlEntity. Several Booleans sit side by
          // side, so a swap would compile but flip flags.
          _result = UserMediaControlEntity(_tmpControlKey, _tmpPlaylistId, _tmpTargetType, _tmpTargetId, _tmpTitle, _tmpSubtitle, _tmpPosterUrl, _tmpIsFavorite, _tmpIsLocked, _tmpIsHidden, _tmpIsPinnedToHome, _tmpUpdatedAt)
        } else {
          _result = null
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Reads every media-control row for one playlist. It uses the same column mapping and converter
   * as the single-key reader and returns an empty list when nothing matches.
   */
  private fun getUserMediaControlsQuery(
    sql: String,
    playlistKey: Long,
    impl: SelsaRaDao_Impl,
    connection: SQLiteConnection,
  ): List<UserMediaControlEntity> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _cursorIndexOfControlKey: Int = getColumnIndexOrThrow(_stmt, "controlKey")
        val _cursorIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _cursorIndexOfTargetType: Int = getColumnIndexOrThrow(_stmt, "targetType")
        val _cursorIndexOfTargetId: Int = getColumnIndexOrThrow(_stmt, "targetId")
        val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _cursorIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _cursorIndexOfPosterUrl: Int = getColumnIndexOrThrow(_stmt, "posterUrl")
        val _cursorIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
        val _cursorIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
        val _cursorIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _cursorIndexOfIsPinnedToHome: Int = getColumnIndexOrThrow(_stmt, "isPinnedToHome")
        val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _result: MutableList<UserMediaControlEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: UserMediaControlEntity
          val _tmpControlKey: String
          _tmpControlKey = _stmt.getText(_cursorIndexOfControlKey)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = _stmt.getLong(_cursorIndexOfPlaylistId)
          val _tmpTargetType: MediaControlTargetType
          val _tmp: String
          _tmp = _stmt.getText(_cursorIndexOfTargetType)
          // Each row's type text is converted separately, so one bad value fails the whole read
          // rather than being skipped.
          _tmpTargetType = impl.__selsaRaConverters.toMediaControlTargetType(_tmp)
          val _tmpTargetId: String
          _tmpTargetId = _stmt.getText(_cursorIndexOfTargetId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_cursorIndexOfTitle)
          val _tmpSubtitle: String
          _tmpSubtitle = _stmt.getText(_cursorIndexOfSubtitle)
          val _tmpPosterUrl: String
          _tmpPosterUrl = _stmt.getText(_cursorIndexOfPosterUrl)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_cursorIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpIsLocked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_cursorIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_2 != 0
          val _tmpIsHidden: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_cursorIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_3 != 0
          val _tmpIsPinnedToHome: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_cursorIndexOfIsPinnedToHome).toInt()
          _tmpIsPinnedToHome = _tmp_4 != 0
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
          _item = UserMediaControlEntity(_tmpControlKey, _tmpPlaylistId, _tmpTargetType, _tmpTargetId, _tmpTitle, _tmpSubtitle, _tmpPosterUrl, _tmpIsFavorite, _tmpIsLocked, _tmpIsHidden, _tmpIsPinnedToHome, _tmpUpdatedAt)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }

  /**
   * Same positional shape as the series category counts: column 0 is the id and column 1 is a
   * count narrowed to Int. playlistKey is the only parameter.
   */
  private fun getVodCategoryCountsOnceQuery(sql: String, playlistKey: Long, connection: SQLiteConnection): List<CategoryCountTuple> {
    try {
      val _stmt: SQLiteStatement = connection.prepare(sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistKey)
        val _result: MutableList<CategoryCountTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCountTuple
          val _tmpCategoryId: String
          _tmpCategoryId = _stmt.getText(0)
          val _tmpC: Int
          // Like the series count, this wraps to a negative value if the stored count exceeds
          // 2147483647.
          _tmpC = _stmt.getLong(1).toInt()
          _item = CategoryCountTuple(_tmpCategoryId, _tmpC)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    } catch (_exception: Throwable) {
      throw rethrow(_exception)
    }
  }
}
