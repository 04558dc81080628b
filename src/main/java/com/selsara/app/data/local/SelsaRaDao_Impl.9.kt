package com.selsara.app.data.local

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import app.core.zf3

// Maps the rows of the DAO's observed queries into entities and counts.
public class SelsaRaDao_Impl : SelsaRaDao {
  /**
   * Shared converter instance that turns the stored targetType text back into a
   * MediaControlTargetType when user media control rows are read.
   */
  private val __selsaRaConverters: SelsaRaConverters

  /**
   * Binds playlistId as the only parameter and turns every returned row into a SeriesEntity. If no
   * row matches, the result is an empty list, never null.
   */
  private fun observePreservedSeriesQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    // Prepared before the try block, so a failing prepare leaves no statement behind to close.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<SeriesEntity> = mutableListOf()
    try {
      // Parameter indexes start at 1, not 0. The sql must contain exactly one placeholder, and it
      // receives playlistId.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      // Column positions are looked up by name once, before the first step, and reused for every
      // row. Renaming a column in the table or in the sql means changing the matching name here.
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfCleanTitle: Int = zf3.i(_stmt, "cleanTitle")
      val _columnIndexOfYear: Int = zf3.i(_stmt, "year")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfBackdropUrl: Int = zf3.i(_stmt, "backdropUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfTmdbId: Int = zf3.i(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = zf3.i(_stmt, "rating")
      val _columnIndexOfPlot: Int = zf3.i(_stmt, "plot")
      val _columnIndexOfTagline: Int = zf3.i(_stmt, "tagline")
      val _columnIndexOfGenres: Int = zf3.i(_stmt, "genres")
      val _columnIndexOfCastJson: Int = zf3.i(_stmt, "castJson")
      val _columnIndexOfDirector: Int = zf3.i(_stmt, "director")
      val _columnIndexOfTrailerKey: Int = zf3.i(_stmt, "trailerKey")
      val _columnIndexOfLastModified: Int = zf3.i(_stmt, "lastModified")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      val _columnIndexOfTmdbEnriched: Int = zf3.i(_stmt, "tmdbEnriched")
      // Each step advances one row and returns false after the last one. A query with no matches
      // skips the loop entirely.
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
        // The isNull check keeps a stored NULL as null. Reading it with getLong would give 0,
        // which could not be told apart from a real id of 0.
        val _tmpTmdbId: Int?
        if (_stmt.isNull(_columnIndexOfTmdbId)) {
          _tmpTmdbId = null
        } else {
          // toInt keeps only the low 32 bits of the stored value, so 4294967297 would come back as
          // 1.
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
        val _tmp: Int
        // Any nonzero stored value reads as true (2 or -1 both give true), and only 0 reads as
        // false.
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Arguments are passed by position, 23 in all. Their order must follow the SeriesEntity
        // constructor exactly, or values of the same type land in the wrong fields without a
        // compile error.
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      // Returning inside try still runs the finally block, so the statement is closed after the
      // list is fully built.
      return _result
    } finally {
      // Runs on every exit path, including a throw from step or a column read, so the statement is
      // always released.
      _stmt.close()
    }
  }

  /**
   * Takes two parameters in order: playlistId at index 1 and limit at index 2. How rows are
   * ordered and what limit cuts off both come from the sql.
   */
  private fun observeRecentLiveChannelsQuery(
    sql: String,
    playlistId: Long,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<LiveChannelEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<LiveChannelEntity> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      // The Int limit is widened to Long for binding. Every Int value fits, so no value is
      // changed.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfStreamId: Int = zf3.i(_stmt, "streamId")
      val _columnIndexOfNum: Int = zf3.i(_stmt, "num")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfLogoUrl: Int = zf3.i(_stmt, "logoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfEpgChannelId: Int = zf3.i(_stmt, "epgChannelId")
      val _columnIndexOfStreamUrl: Int = zf3.i(_stmt, "streamUrl")
      val _columnIndexOfFallbackHlsUrl: Int = zf3.i(_stmt, "fallbackHlsUrl")
      val _columnIndexOfHasCatchup: Int = zf3.i(_stmt, "hasCatchup")
      val _columnIndexOfCatchupDays: Int = zf3.i(_stmt, "catchupDays")
      val _columnIndexOfCatchupSource: Int = zf3.i(_stmt, "catchupSource")
      val _columnIndexOfUserAgent: Int = zf3.i(_stmt, "userAgent")
      val _columnIndexOfReferrer: Int = zf3.i(_stmt, "referrer")
      val _columnIndexOfStalkerCmd: Int = zf3.i(_stmt, "stalkerCmd")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      while (_stmt.step()) {
        val _item: LiveChannelEntity
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpStreamId: String
        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId)
        val _tmpNum: Int
        // num is stored as an integer and narrowed to Int. Values beyond the Int range keep only
        // their low 32 bits.
        _tmpNum = _stmt.getLong(_columnIndexOfNum).toInt()
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpLogoUrl: String
        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
        val _tmpCategoryId: String
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        val _tmpEpgChannelId: String
        _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
        val _tmpStreamUrl: String
        _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
        val _tmpFallbackHlsUrl: String
        _tmpFallbackHlsUrl = _stmt.getText(_columnIndexOfFallbackHlsUrl)
        val _tmpHasCatchup: Boolean
        val _tmp: Int
        // hasCatchup is true for any nonzero stored value and false only for 0.
        _tmp = _stmt.getLong(_columnIndexOfHasCatchup).toInt()
        _tmpHasCatchup = _tmp != 0
        val _tmpCatchupDays: Int
        // catchupDays is narrowed to Int in the same way as num.
        _tmpCatchupDays = _stmt.getLong(_columnIndexOfCatchupDays).toInt()
        val _tmpCatchupSource: String
        _tmpCatchupSource = _stmt.getText(_columnIndexOfCatchupSource)
        val _tmpUserAgent: String
        _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent)
        val _tmpReferrer: String
        _tmpReferrer = _stmt.getText(_columnIndexOfReferrer)
        val _tmpStalkerCmd: String
        _tmpStalkerCmd = _stmt.getText(_columnIndexOfStalkerCmd)
        val _tmpIsFavorite: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        // isFavorite follows the same rule as hasCatchup: nonzero means true.
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        // Positional, 19 arguments. The order must track the LiveChannelEntity constructor.
        _item = LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Three parameters in order: playlistId, categoryId, limit. Each matching row becomes a
   * SeriesEntity. No match gives an empty list.
   */
  private fun observeSeriesByCategoryQuery(
    sql: String,
    playlistId: Long,
    categoryId: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<SeriesEntity> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      // categoryId is bound as text, so the sql compares it as a string even if it holds digits.
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 3
      // limit is bound last, so the sql must place its limit placeholder after the category one.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfCleanTitle: Int = zf3.i(_stmt, "cleanTitle")
      val _columnIndexOfYear: Int = zf3.i(_stmt, "year")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfBackdropUrl: Int = zf3.i(_stmt, "backdropUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfTmdbId: Int = zf3.i(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = zf3.i(_stmt, "rating")
      val _columnIndexOfPlot: Int = zf3.i(_stmt, "plot")
      val _columnIndexOfTagline: Int = zf3.i(_stmt, "tagline")
      val _columnIndexOfGenres: Int = zf3.i(_stmt, "genres")
      val _columnIndexOfCastJson: Int = zf3.i(_stmt, "castJson")
      val _columnIndexOfDirector: Int = zf3.i(_stmt, "director")
      val _columnIndexOfTrailerKey: Int = zf3.i(_stmt, "trailerKey")
      val _columnIndexOfLastModified: Int = zf3.i(_stmt, "lastModified")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      val _columnIndexOfTmdbEnriched: Int = zf3.i(_stmt, "tmdbEnriched")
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
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Same positional rule as the other SeriesEntity reads. The order must match the
        // constructor, 23 values.
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Four parameters in order: playlistId, categoryId, query, limit. Swapping two of the text
   * values would still compile and run, but it would filter on the wrong fields.
   */
  private fun observeSeriesByCategoryFilteredQuery(
    sql: String,
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<SeriesEntity> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 3
      // query is bound exactly as passed. Any pattern characters it contains reach the sql
      // unchanged, and an empty string is bound as an empty string.
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      // limit is at index 4. If the sql gains or loses a placeholder before it, every index after
      // that point has to move.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfCleanTitle: Int = zf3.i(_stmt, "cleanTitle")
      val _columnIndexOfYear: Int = zf3.i(_stmt, "year")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfBackdropUrl: Int = zf3.i(_stmt, "backdropUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfTmdbId: Int = zf3.i(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = zf3.i(_stmt, "rating")
      val _columnIndexOfPlot: Int = zf3.i(_stmt, "plot")
      val _columnIndexOfTagline: Int = zf3.i(_stmt, "tagline")
      val _columnIndexOfGenres: Int = zf3.i(_stmt, "genres")
      val _columnIndexOfCastJson: Int = zf3.i(_stmt, "castJson")
      val _columnIndexOfDirector: Int = zf3.i(_stmt, "director")
      val _columnIndexOfTrailerKey: Int = zf3.i(_stmt, "trailerKey")
      val _columnIndexOfLastModified: Int = zf3.i(_stmt, "lastModified")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      val _columnIndexOfTmdbEnriched: Int = zf3.i(_stmt, "tmdbEnriched")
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
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Positional SeriesEntity construction again, 23 values in constructor order.
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up a single series by uid. Returns null when no row matches.
   */
  private fun observeSeriesByUidQuery(
    sql: String,
    uid: String,
    _connection: SQLiteConnection,
  ): SeriesEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // uid is text and the only parameter.
      _stmt.bindText(_argIndex, uid)
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfCleanTitle: Int = zf3.i(_stmt, "cleanTitle")
      val _columnIndexOfYear: Int = zf3.i(_stmt, "year")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfBackdropUrl: Int = zf3.i(_stmt, "backdropUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfTmdbId: Int = zf3.i(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = zf3.i(_stmt, "rating")
      val _columnIndexOfPlot: Int = zf3.i(_stmt, "plot")
      val _columnIndexOfTagline: Int = zf3.i(_stmt, "tagline")
      val _columnIndexOfGenres: Int = zf3.i(_stmt, "genres")
      val _columnIndexOfCastJson: Int = zf3.i(_stmt, "castJson")
      val _columnIndexOfDirector: Int = zf3.i(_stmt, "director")
      val _columnIndexOfTrailerKey: Int = zf3.i(_stmt, "trailerKey")
      val _columnIndexOfLastModified: Int = zf3.i(_stmt, "lastModified")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      val _columnIndexOfTmdbEnriched: Int = zf3.i(_stmt, "tmdbEnriched")
      val _result: SeriesEntity?
      if (_stmt.step()) {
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
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Positional, 23 values, the same order as in the list-returning series reads.
        _result = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns one CategoryCountTuple per row, holding a category name and its count. A playlist with
   * no rows gives an empty list.
   */
  private fun observeSeriesCategoryCountsQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<CategoryCountTuple> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<CategoryCountTuple> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      // No column lookups by name here. The two values are read by position instead.
      while (_stmt.step()) {
        val _item: CategoryCountTuple
        val _tmpCategoryName: String
        // Read by position: column 0 must be the category name and column 1 the count. Reordering
        // the select list would swap the two or fail the text read.
        _tmpCategoryName = _stmt.getText(0)
        val _tmpCnt: Int
        // The count is narrowed to Int. Above 2147483647 only the low 32 bits remain.
        _tmpCnt = _stmt.getLong(1).toInt()
        _item = CategoryCountTuple(_tmpCategoryName,_tmpCnt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Three parameters in order: playlistId, query, limit. query is bound verbatim, as in the
   * category-filtered variant.
   */
  private fun observeSeriesFilteredQuery(
    sql: String,
    playlistId: Long,
    query: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<SeriesEntity> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      // limit is at index 3 here because this variant has no category parameter.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfCleanTitle: Int = zf3.i(_stmt, "cleanTitle")
      val _columnIndexOfYear: Int = zf3.i(_stmt, "year")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfBackdropUrl: Int = zf3.i(_stmt, "backdropUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = zf3.i(_stmt, "categoryName")
      val _columnIndexOfTmdbId: Int = zf3.i(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = zf3.i(_stmt, "rating")
      val _columnIndexOfPlot: Int = zf3.i(_stmt, "plot")
      val _columnIndexOfTagline: Int = zf3.i(_stmt, "tagline")
      val _columnIndexOfGenres: Int = zf3.i(_stmt, "genres")
      val _columnIndexOfCastJson: Int = zf3.i(_stmt, "castJson")
      val _columnIndexOfDirector: Int = zf3.i(_stmt, "director")
      val _columnIndexOfTrailerKey: Int = zf3.i(_stmt, "trailerKey")
      val _columnIndexOfLastModified: Int = zf3.i(_stmt, "lastModified")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = zf3.i(_stmt, "lastWatchedAt")
      val _columnIndexOfTmdbEnriched: Int = zf3.i(_stmt, "tmdbEnriched")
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
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Positional, 23 values in SeriesEntity constructor order.
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the value in the first column of the first row for the given playlist. If the query
   * yields no row, the result is 0.
   */
  private fun observeTotalLiveCountQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: Int
      // A false step means no row came back, and that case is reported as 0 rather than null.
      if (_stmt.step()) {
        // Narrowed to Int, so only the low 32 bits of a larger count survive.
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same shape as the live count. It binds playlistId, reads column 0 of the first row, and falls
   * back to 0 when there is no row.
   */
  private fun observeTotalSeriesCountQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: Int
      // The no-row case becomes 0, and a value is narrowed to Int.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same shape as the other two counts, with 0 when the query returns no row.
   */
  private fun observeTotalVodCountQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): Int {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: Int
      // The no-row case becomes 0, and a value is narrowed to Int.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads every user media control row for playlistId. Returns an empty list when there are none.
   */
  private fun observeUserMediaControlsQuery(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<UserMediaControlEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    val _result: MutableList<UserMediaControlEntity> = mutableListOf()
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      // controlKey and the other names must match the result columns of the sql. They are resolved
      // once and reused for every row.
      val _columnIndexOfControlKey: Int = zf3.i(_stmt, "controlKey")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfTargetType: Int = zf3.i(_stmt, "targetType")
      val _columnIndexOfTargetId: Int = zf3.i(_stmt, "targetId")
      val _columnIndexOfTitle: Int = zf3.i(_stmt, "title")
      val _columnIndexOfSubtitle: Int = zf3.i(_stmt, "subtitle")
      val _columnIndexOfPosterUrl: Int = zf3.i(_stmt, "posterUrl")
      val _columnIndexOfIsFavorite: Int = zf3.i(_stmt, "isFavorite")
      val _columnIndexOfIsLocked: Int = zf3.i(_stmt, "isLocked")
      val _columnIndexOfIsHidden: Int = zf3.i(_stmt, "isHidden")
      val _columnIndexOfIsPinnedToHome: Int = zf3.i(_stmt, "isPinnedToHome")
      val _columnIndexOfUpdatedAt: Int = zf3.i(_stmt, "updatedAt")
      while (_stmt.step()) {
        val _item: UserMediaControlEntity
        val _tmpControlKey: String
        _tmpControlKey = _stmt.getText(_columnIndexOfControlKey)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpTargetType: MediaControlTargetType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfTargetType)
        // The stored text goes through the shared converters instance. What happens for a string
        // the converter does not accept depends on that converter, not on this loop.
        _tmpTargetType = __selsaRaConverters.toMediaControlTargetType(_tmp)
        val _tmpTargetId: String
        _tmpTargetId = _stmt.getText(_columnIndexOfTargetId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpSubtitle: String
        _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
        val _tmpPosterUrl: String
        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
        val _tmpIsFavorite: Boolean
        val _tmp_1: Int
        // Each of the four flags reads true for any nonzero stored value and false only for 0.
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpIsLocked: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
        _tmpIsLocked = _tmp_2 != 0
        val _tmpIsHidden: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_3 != 0
        val _tmpIsPinnedToHome: Boolean
        val _tmp_4: Int
        _tmp_4 = _stmt.getLong(_columnIndexOfIsPinnedToHome).toInt()
        _tmpIsPinnedToHome = _tmp_4 != 0
        val _tmpUpdatedAt: Long
        // updatedAt is kept as the full Long with no narrowing, unlike the Int fields.
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        // Positional, 12 arguments. The order must match the UserMediaControlEntity constructor,
        // where the four Boolean flags sit next to each other and are easy to swap unnoticed.
        _item = UserMediaControlEntity(_tmpControlKey,_tmpPlaylistId,_tmpTargetType,_tmpTargetId,_tmpTitle,_tmpSubtitle,_tmpPosterUrl,_tmpIsFavorite,_tmpIsLocked,_tmpIsHidden,_tmpIsPinnedToHome,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

}
