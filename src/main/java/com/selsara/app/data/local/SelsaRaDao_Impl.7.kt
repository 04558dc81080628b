package com.selsara.app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

/**
 * These suppressions apply to every member of the class, so unchecked-cast, deprecation and
 * removal warnings from any code added here will not be reported either.
 */
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
/**
 * Implements SelsaRaDao by reading rows through a SQLiteConnection. Every helper follows the same
 * order: prepare, bind, resolve column indices, step through rows, map, and close in finally.
 * Nothing in the shown helpers writes to the database.
 */
public class SelsaRaDao_Impl(
    __db: RoomDatabase,
) : SelsaRaDao {
  // Query helpers: each runs the given SQL as a prepared statement on the connection
  // and maps the result rows to model entities.
  private fun observeFavoriteSeriesLambda0(
    _sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    // prepare sits outside the try because there is no statement to close if it throws. Once it
    // succeeds, the finally block releases the statement on every path.
    val _stmt = _connection.prepare(_sql)
    try {
      // Bind indices are 1-based and match the ? placeholders in _sql by position. Adding or
      // reordering a placeholder means renumbering every bind after it.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      // Columns are looked up by name, so the order in the SELECT does not matter. If a selected
      // column is missing or renamed, this throws before any row is read, and the statement is
      // still closed.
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
      // step returns false once rows run out. A query that matches nothing returns an empty list,
      // never null.
      while (_stmt.step()) {
        val _item: SeriesEntity
        val _tmpUid: String
        // Text columns are read without an isNull check, so the mapping relies on these columns
        // holding non-null values.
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
        // tmdbId is the only nullable column in this row. SQLite reads NULL as 0 through getLong,
        // so the isNull check keeps "no id" separate from an id of 0.
        val _tmpTmdbId: Int?
        if (_stmt.isNull(_columnIndexOfTmdbId)) {
          _tmpTmdbId = null
        } else {
          // The stored 64-bit value is narrowed to Int. Ids within Int range pass through
          // unchanged, but 2147483648 (2^31) would wrap to -2147483648.
          _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId).toInt()
        }
        val _tmpRating: Double
        // rating is read as a double. A NULL here would read as 0.0 under SQLite's usual
        // conversion.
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
        // Booleans are stored as integers. Any nonzero value within Int range reads as true, so 1
        // and 2 both map to true and only 0 maps to false.
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Arguments are positional and must follow SeriesEntity's constructor order. Swapping two
        // String fields in the entity would still compile but fill the wrong properties.
        _item =
            SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      // Returning from inside try still runs the finally block, so the list is handed back only
      // after the statement is closed.
      return _result
    } finally {
      // Closing here also covers a failure partway through the loop, for example a
      // getColumnIndexOrThrow or conversion error. In that case the partly built list is
      // discarded.
      _stmt.close()
    }
  }

  /**
   * Maps each row to a category name and count. Unlike the other helpers, columns are read by
   * position, so the SELECT must list the name first and the count second.
   */
  private fun observeLiveCategoryCountsLambda0(
    _sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<CategoryCountTuple> {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: MutableList<CategoryCountTuple> = mutableListOf()
      while (_stmt.step()) {
        val _item: CategoryCountTuple
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(0)
        val _tmpCount: Int
        // The count comes back as a 64-bit integer and is narrowed to Int. Counts above 2147483647
        // would wrap negative.
        _tmpCount = _stmt.getLong(1).toInt()
        _item = CategoryCountTuple(_tmpCategoryName,_tmpCount)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds three values in order: playlistId at 1, categoryId at 2, limit at 3. Because both ids
   * are bound, text in categoryId is never spliced into the SQL.
   */
  private fun observeLiveChannelsByCategoryLambda0(
    _sql: String,
    playlistId: Long,
    categoryId: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<LiveChannelEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 3
      // limit is widened to Long for binding. A negative limit removes the upper bound in SQLite's
      // LIMIT clause, so -1 returns every matching row.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
      val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
      val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
      val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
      val _columnIndexOfFallbackHlsUrl: Int = getColumnIndexOrThrow(_stmt, "fallbackHlsUrl")
      val _columnIndexOfHasCatchup: Int = getColumnIndexOrThrow(_stmt, "hasCatchup")
      val _columnIndexOfCatchupDays: Int = getColumnIndexOrThrow(_stmt, "catchupDays")
      val _columnIndexOfCatchupSource: Int = getColumnIndexOrThrow(_stmt, "catchupSource")
      val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
      val _columnIndexOfReferrer: Int = getColumnIndexOrThrow(_stmt, "referrer")
      val _columnIndexOfStalkerCmd: Int = getColumnIndexOrThrow(_stmt, "stalkerCmd")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
      val _result: MutableList<LiveChannelEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LiveChannelEntity
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpStreamId: String
        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId)
        val _tmpNum: Int
        // num is narrowed from Long to Int in the same way as the other integer fields.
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
        // hasCatchup and isFavorite below use the same nonzero-is-true rule. catchupDays is read
        // as a plain integer, with no link to the flag enforced here.
        _tmp = _stmt.getLong(_columnIndexOfHasCatchup).toInt()
        _tmpHasCatchup = _tmp != 0
        val _tmpCatchupDays: Int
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
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        // Arguments follow LiveChannelEntity's constructor order. The three live-channel helpers
        // build this call identically, so a change to the entity must be made in all three.
        _item =
            LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The same row mapping as the category helper, plus a text filter. query is bound twice, at 3
   * and 4, because the SQL uses it in two placeholders. Both get the same text, so a caller passes
   * it only once.
   */
  private fun observeLiveChannelsByCategoryFilteredLambda0(
    _sql: String,
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<LiveChannelEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 3
      // query is bound exactly as given. Any wildcard or case handling has to come from the SQL or
      // from the caller's value.
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      _stmt.bindText(_argIndex, query)
      _argIndex = 5
      // limit moves to index 5 because the two query placeholders come before it.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
      val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
      val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
      val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
      val _columnIndexOfFallbackHlsUrl: Int = getColumnIndexOrThrow(_stmt, "fallbackHlsUrl")
      val _columnIndexOfHasCatchup: Int = getColumnIndexOrThrow(_stmt, "hasCatchup")
      val _columnIndexOfCatchupDays: Int = getColumnIndexOrThrow(_stmt, "catchupDays")
      val _columnIndexOfCatchupSource: Int = getColumnIndexOrThrow(_stmt, "catchupSource")
      val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
      val _columnIndexOfReferrer: Int = getColumnIndexOrThrow(_stmt, "referrer")
      val _columnIndexOfStalkerCmd: Int = getColumnIndexOrThrow(_stmt, "stalkerCmd")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
      val _result: MutableList<LiveChannelEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LiveChannelEntity
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpStreamId: String
        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId)
        val _tmpNum: Int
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
        _tmp = _stmt.getLong(_columnIndexOfHasCatchup).toInt()
        _tmpHasCatchup = _tmp != 0
        val _tmpCatchupDays: Int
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
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        _item =
            LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Filters by playlist and query text across all categories. Bind order is playlistId at 1, query
   * at 2 and 3, and limit at 4.
   */
  private fun observeLiveChannelsFilteredLambda0(
    _sql: String,
    playlistId: Long,
    query: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<LiveChannelEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, query)
      _argIndex = 3
      _stmt.bindText(_argIndex, query)
      _argIndex = 4
      // As in the other list helpers, a negative limit lifts the cap in SQLite.
      _stmt.bindLong(_argIndex, limit.toLong())
      val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfStreamId: Int = getColumnIndexOrThrow(_stmt, "streamId")
      val _columnIndexOfNum: Int = getColumnIndexOrThrow(_stmt, "num")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfLogoUrl: Int = getColumnIndexOrThrow(_stmt, "logoUrl")
      val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
      val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "categoryName")
      val _columnIndexOfEpgChannelId: Int = getColumnIndexOrThrow(_stmt, "epgChannelId")
      val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
      val _columnIndexOfFallbackHlsUrl: Int = getColumnIndexOrThrow(_stmt, "fallbackHlsUrl")
      val _columnIndexOfHasCatchup: Int = getColumnIndexOrThrow(_stmt, "hasCatchup")
      val _columnIndexOfCatchupDays: Int = getColumnIndexOrThrow(_stmt, "catchupDays")
      val _columnIndexOfCatchupSource: Int = getColumnIndexOrThrow(_stmt, "catchupSource")
      val _columnIndexOfUserAgent: Int = getColumnIndexOrThrow(_stmt, "userAgent")
      val _columnIndexOfReferrer: Int = getColumnIndexOrThrow(_stmt, "referrer")
      val _columnIndexOfStalkerCmd: Int = getColumnIndexOrThrow(_stmt, "stalkerCmd")
      val _columnIndexOfIsFavorite: Int = getColumnIndexOrThrow(_stmt, "isFavorite")
      val _columnIndexOfLastWatchedAt: Int = getColumnIndexOrThrow(_stmt, "lastWatchedAt")
      val _result: MutableList<LiveChannelEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: LiveChannelEntity
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpStreamId: String
        _tmpStreamId = _stmt.getText(_columnIndexOfStreamId)
        val _tmpNum: Int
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
        _tmp = _stmt.getLong(_columnIndexOfHasCatchup).toInt()
        _tmpHasCatchup = _tmp != 0
        val _tmpCatchupDays: Int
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
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        _item =
            LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up a single movie by uid. Only the first row is read. If more rows matched, the rest are
   * ignored, and no row at all yields null.
   */
  private fun observeMovieByUidLambda0(
    _sql: String,
    uid: String,
    _connection: SQLiteConnection,
  ): VodMovieEntity? {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // uid is the only bound value. It is bound as text, so a uid made of digits is still
      // compared as a string.
      _stmt.bindText(_argIndex, uid)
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
      val _result: VodMovieEntity?
      if (_stmt.step()) {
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
        // durationSecs is narrowed to Int. That still covers about 68 years in seconds, so real
        // runtimes fit.
        _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
        val _tmpTrailerKey: String
        _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
        val _tmpAddedAt: Long
        // addedAt, the watch positions in milliseconds and lastWatchedAt stay Long. Millisecond
        // values pass 2147483647 after roughly 24.8 days of playback, and epoch milliseconds pass
        // it as well.
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
        val _tmpIsFavorite: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp != 0
        val _tmpWatchProgressMs: Long
        // watchProgressMs and watchDurationMs are read independently. No ordering between them is
        // checked here, so progress larger than duration is passed through unchanged.
        _tmpWatchProgressMs = _stmt.getLong(_columnIndexOfWatchProgressMs)
        val _tmpWatchDurationMs: Long
        _tmpWatchDurationMs = _stmt.getLong(_columnIndexOfWatchDurationMs)
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        val _tmpTmdbEnriched: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Arguments follow VodMovieEntity's constructor order. The single-movie and category
        // helpers build this call identically, so both must change together.
        _result =
            VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
      } else {
        // null signals "no such movie", as distinct from an error. Failures still surface as
        // exceptions, after the statement is closed.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists movies in one category of one playlist, capped by limit. Bind order is playlistId at 1,
   * categoryId at 2, limit at 3.
   */
  private fun observeMoviesByCategoryLambda0(
    _sql: String,
    playlistId: Long,
    categoryId: String,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<VodMovieEntity> {
    val _stmt = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, categoryId)
      _argIndex = 3
      // The same limit rule applies: the value is widened to Long, and a negative number returns
      // all matches.
      _stmt.bindLong(_argIndex, limit.toLong())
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
      // Unlike the single-movie lookup, every row is mapped. An empty category gives an empty
      // list.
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
        val _tmpTmdbId: Int?
        if (_stmt.isNull(_columnIndexOfTmdbId)) {
          _tmpTmdbId = null
        } else {
          // tmdbId gets the same NULL-to-null handling as in the series mapping. Every other
          // numeric field falls back to SQLite's NULL-as-zero reading.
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
        _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
        val _tmpTrailerKey: String
        _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
        val _tmpAddedAt: Long
        _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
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
        // tmdbEnriched is decoded the same way as isFavorite: only 0 reads as false.
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        _item =
            VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
