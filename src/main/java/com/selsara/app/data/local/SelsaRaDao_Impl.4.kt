package com.selsara.app.data.local

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.VodMovieEntity
import app.core.as3
import app.core.cs3
import app.core.zf3

/**
 * The underscore-prefixed locals, the class name, and values that are assigned but never read
 * would otherwise raise these warnings.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "LocalVariableName", "RemoveRedundantQualifierName", "UNUSED_VARIABLE")
public class SelsaRaDao_Impl : SelsaRaDao {
  /**
   * One converter instance serves every query on this DAO. Here it only maps the playlist type
   * column.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  private fun getLiveChannelByUid(
    sql: String,
    uid: String,
    _connection: as3,
  ): LiveChannelEntity? {
    try {
      // The statement is prepared before the inner try. If preparing fails, there is nothing to
      // close, and the error goes straight to the outer catch.
      val cs: cs3 = _connection.B0(sql)
      var _result: LiveChannelEntity? = null
      try {
        var _argIndex: Int = 1
        cs.E(_argIndex, uid)
        // Column positions are looked up by name once, before any row is read. The sql may
        // therefore list its columns in any order, but each of these names must appear in its
        // result.
        val _columnIndexOfUid: Int = zf3.i(cs, "uid")
        val _columnIndexOfPlaylistId: Int = zf3.i(cs, "playlistId")
        val _columnIndexOfStreamId: Int = zf3.i(cs, "streamId")
        val _columnIndexOfNum: Int = zf3.i(cs, "num")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfLogoUrl: Int = zf3.i(cs, "logoUrl")
        val _columnIndexOfCategoryId: Int = zf3.i(cs, "categoryId")
        val _columnIndexOfCategoryName: Int = zf3.i(cs, "categoryName")
        val _columnIndexOfEpgChannelId: Int = zf3.i(cs, "epgChannelId")
        val _columnIndexOfStreamUrl: Int = zf3.i(cs, "streamUrl")
        val _columnIndexOfFallbackHlsUrl: Int = zf3.i(cs, "fallbackHlsUrl")
        val _columnIndexOfHasCatchup: Int = zf3.i(cs, "hasCatchup")
        val _columnIndexOfCatchupDays: Int = zf3.i(cs, "catchupDays")
        val _columnIndexOfCatchupSource: Int = zf3.i(cs, "catchupSource")
        val _columnIndexOfUserAgent: Int = zf3.i(cs, "userAgent")
        val _columnIndexOfReferrer: Int = zf3.i(cs, "referrer")
        val _columnIndexOfStalkerCmd: Int = zf3.i(cs, "stalkerCmd")
        val _columnIndexOfIsFavorite: Int = zf3.i(cs, "isFavorite")
        val _columnIndexOfLastWatchedAt: Int = zf3.i(cs, "lastWatchedAt")
        // Only the first row is read. If the query yields none, _result stays null and null is
        // returned. Any further rows are ignored.
        if (cs.v0()) {
          val _tmpUid: String
          _tmpUid = cs.c0(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = cs.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = cs.c0(_columnIndexOfStreamId)
          val _tmpNum: Int
          // Kotlin toInt keeps the low 32 bits, so a stored value above Int range wraps. For
          // example, 2147483648 becomes -2147483648.
          _tmpNum = cs.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpLogoUrl: String
          _tmpLogoUrl = cs.c0(_columnIndexOfLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = cs.c0(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = cs.c0(_columnIndexOfCategoryName)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = cs.c0(_columnIndexOfEpgChannelId)
          val _tmpStreamUrl: String
          _tmpStreamUrl = cs.c0(_columnIndexOfStreamUrl)
          val _tmpFallbackHlsUrl: String
          _tmpFallbackHlsUrl = cs.c0(_columnIndexOfFallbackHlsUrl)
          val _tmpHasCatchup: Boolean
          val _tmp: Int
          _tmp = cs.getLong(_columnIndexOfHasCatchup).toInt()
          // Any nonzero stored value reads as true, so 2 and -1 both give true. Only 0 gives
          // false.
          _tmpHasCatchup = _tmp != 0
          val _tmpCatchupDays: Int
          _tmpCatchupDays = cs.getLong(_columnIndexOfCatchupDays).toInt()
          val _tmpCatchupSource: String
          _tmpCatchupSource = cs.c0(_columnIndexOfCatchupSource)
          val _tmpUserAgent: String
          _tmpUserAgent = cs.c0(_columnIndexOfUserAgent)
          val _tmpReferrer: String
          _tmpReferrer = cs.c0(_columnIndexOfReferrer)
          val _tmpStalkerCmd: String
          _tmpStalkerCmd = cs.c0(_columnIndexOfStalkerCmd)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = cs.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = cs.getLong(_columnIndexOfLastWatchedAt)
          // The constructor arguments are positional and must follow the entity's parameter order.
          // Swapping two same-typed fields, such as two of the String ones, would still compile
          // and silently misplace data.
          _result =
              LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        }
      } finally {
        // Closing in finally releases the statement even when a read throws, for example when a
        // named column is absent. It runs before the return below, so the entity built from the
        // row outlives the closed statement.
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      // Every failure leaves through rethrow, including one raised by close in the finally block,
      // so callers see one exception path whether preparing, binding, reading or closing failed.
      throw rethrow(_ex)
    }
  }

  private fun getLiveChannelsByCategoryFast(
    sql: String,
    playlistId: Long,
    categoryId: String,
    limit: Int,
    _connection: as3,
  ): List<LiveChannelEntity> {
    try {
      val cs: cs3 = _connection.B0(sql)
      // The list is filled completely before the statement closes and is returned as a read-only
      // List type.
      val _result: MutableList<LiveChannelEntity> = mutableListOf()
      try {
        // Positions are numbered from 1 and pair each value with a position in sql: 1 is
        // playlistId, 2 is categoryId, 3 is limit. Reordering the sql's parameters needs the same
        // change here.
        var _argIndex: Int = 1
        cs.f(_argIndex, playlistId)
        _argIndex = 2
        cs.E(_argIndex, categoryId)
        _argIndex = 3
        // limit is widened to Long unchanged, so a zero or negative value is passed through as is.
        // How it bounds the result depends on the sql.
        cs.f(_argIndex, limit.toLong())
        val _columnIndexOfUid: Int = zf3.i(cs, "uid")
        val _columnIndexOfPlaylistId: Int = zf3.i(cs, "playlistId")
        val _columnIndexOfStreamId: Int = zf3.i(cs, "streamId")
        val _columnIndexOfNum: Int = zf3.i(cs, "num")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfLogoUrl: Int = zf3.i(cs, "logoUrl")
        val _columnIndexOfCategoryId: Int = zf3.i(cs, "categoryId")
        val _columnIndexOfCategoryName: Int = zf3.i(cs, "categoryName")
        val _columnIndexOfEpgChannelId: Int = zf3.i(cs, "epgChannelId")
        val _columnIndexOfStreamUrl: Int = zf3.i(cs, "streamUrl")
        val _columnIndexOfFallbackHlsUrl: Int = zf3.i(cs, "fallbackHlsUrl")
        val _columnIndexOfHasCatchup: Int = zf3.i(cs, "hasCatchup")
        val _columnIndexOfCatchupDays: Int = zf3.i(cs, "catchupDays")
        val _columnIndexOfCatchupSource: Int = zf3.i(cs, "catchupSource")
        val _columnIndexOfUserAgent: Int = zf3.i(cs, "userAgent")
        val _columnIndexOfReferrer: Int = zf3.i(cs, "referrer")
        val _columnIndexOfStalkerCmd: Int = zf3.i(cs, "stalkerCmd")
        val _columnIndexOfIsFavorite: Int = zf3.i(cs, "isFavorite")
        val _columnIndexOfLastWatchedAt: Int = zf3.i(cs, "lastWatchedAt")
        // Every row becomes one entity, in the order the rows are read. With no rows, the returned
        // list is empty, never null.
        while (cs.v0()) {
          val _item: LiveChannelEntity
          val _tmpUid: String
          _tmpUid = cs.c0(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = cs.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = cs.c0(_columnIndexOfStreamId)
          val _tmpNum: Int
          _tmpNum = cs.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpLogoUrl: String
          _tmpLogoUrl = cs.c0(_columnIndexOfLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = cs.c0(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = cs.c0(_columnIndexOfCategoryName)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = cs.c0(_columnIndexOfEpgChannelId)
          val _tmpStreamUrl: String
          _tmpStreamUrl = cs.c0(_columnIndexOfStreamUrl)
          val _tmpFallbackHlsUrl: String
          _tmpFallbackHlsUrl = cs.c0(_columnIndexOfFallbackHlsUrl)
          val _tmpHasCatchup: Boolean
          val _tmp: Int
          _tmp = cs.getLong(_columnIndexOfHasCatchup).toInt()
          _tmpHasCatchup = _tmp != 0
          val _tmpCatchupDays: Int
          _tmpCatchupDays = cs.getLong(_columnIndexOfCatchupDays).toInt()
          val _tmpCatchupSource: String
          _tmpCatchupSource = cs.c0(_columnIndexOfCatchupSource)
          val _tmpUserAgent: String
          _tmpUserAgent = cs.c0(_columnIndexOfUserAgent)
          val _tmpReferrer: String
          _tmpReferrer = cs.c0(_columnIndexOfReferrer)
          val _tmpStalkerCmd: String
          _tmpStalkerCmd = cs.c0(_columnIndexOfStalkerCmd)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = cs.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = cs.getLong(_columnIndexOfLastWatchedAt)
          _item =
              LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
          _result.add(_item)
        }
      } finally {
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      throw rethrow(_ex)
    }
  }

  private fun getMovieByStreamId(
    sql: String,
    playlistId: Long,
    streamId: String,
    _connection: as3,
  ): VodMovieEntity? {
    try {
      val cs: cs3 = _connection.B0(sql)
      var _result: VodMovieEntity? = null
      try {
        var _argIndex: Int = 1
        // playlistId takes position 1 and streamId position 2. The stream id is matched together
        // with a playlist, so the sql must carry both values in that order.
        cs.f(_argIndex, playlistId)
        _argIndex = 2
        cs.E(_argIndex, streamId)
        val _columnIndexOfUid: Int = zf3.i(cs, "uid")
        val _columnIndexOfPlaylistId: Int = zf3.i(cs, "playlistId")
        val _columnIndexOfStreamId: Int = zf3.i(cs, "streamId")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfCleanTitle: Int = zf3.i(cs, "cleanTitle")
        val _columnIndexOfYear: Int = zf3.i(cs, "year")
        val _columnIndexOfPosterUrl: Int = zf3.i(cs, "posterUrl")
        val _columnIndexOfBackdropUrl: Int = zf3.i(cs, "backdropUrl")
        val _columnIndexOfClearLogoUrl: Int = zf3.i(cs, "clearLogoUrl")
        val _columnIndexOfCategoryId: Int = zf3.i(cs, "categoryId")
        val _columnIndexOfCategoryName: Int = zf3.i(cs, "categoryName")
        val _columnIndexOfContainerExtension: Int = zf3.i(cs,
            "containerExtension")
        val _columnIndexOfStreamUrl: Int = zf3.i(cs, "streamUrl")
        val _columnIndexOfTmdbId: Int = zf3.i(cs, "tmdbId")
        val _columnIndexOfRating: Int = zf3.i(cs, "rating")
        val _columnIndexOfPlot: Int = zf3.i(cs, "plot")
        val _columnIndexOfTagline: Int = zf3.i(cs, "tagline")
        val _columnIndexOfGenres: Int = zf3.i(cs, "genres")
        val _columnIndexOfCastJson: Int = zf3.i(cs, "castJson")
        val _columnIndexOfDirector: Int = zf3.i(cs, "director")
        val _columnIndexOfDurationSecs: Int = zf3.i(cs, "durationSecs")
        val _columnIndexOfTrailerKey: Int = zf3.i(cs, "trailerKey")
        val _columnIndexOfAddedAt: Int = zf3.i(cs, "addedAt")
        val _columnIndexOfIsFavorite: Int = zf3.i(cs, "isFavorite")
        val _columnIndexOfWatchProgressMs: Int = zf3.i(cs, "watchProgressMs")
        val _columnIndexOfWatchDurationMs: Int = zf3.i(cs, "watchDurationMs")
        val _columnIndexOfLastWatchedAt: Int = zf3.i(cs, "lastWatchedAt")
        val _columnIndexOfTmdbEnriched: Int = zf3.i(cs, "tmdbEnriched")
        // If no row matches, null is returned. Only the first matching row is mapped.
        if (cs.v0()) {
          val _tmpUid: String
          _tmpUid = cs.c0(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = cs.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = cs.c0(_columnIndexOfStreamId)
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = cs.c0(_columnIndexOfCleanTitle)
          // year is read as text like the other string columns and is not converted to a number.
          val _tmpYear: String
          _tmpYear = cs.c0(_columnIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = cs.c0(_columnIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = cs.c0(_columnIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = cs.c0(_columnIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = cs.c0(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = cs.c0(_columnIndexOfCategoryName)
          val _tmpContainerExtension: String
          _tmpContainerExtension = cs.c0(_columnIndexOfContainerExtension)
          val _tmpStreamUrl: String
          _tmpStreamUrl = cs.c0(_columnIndexOfStreamUrl)
          // tmdbId is nullable, so NULL is checked first and kept as null instead of being read as
          // a number.
          val _tmpTmdbId: Int?
          if (cs.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = cs.getLong(_columnIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          // rating is the only real-valued column in this entity and is read as Double.
          _tmpRating = cs.getDouble(_columnIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = cs.c0(_columnIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = cs.c0(_columnIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = cs.c0(_columnIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = cs.c0(_columnIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = cs.c0(_columnIndexOfDirector)
          val _tmpDurationSecs: Int
          // durationSecs narrows to Int and would wrap above 2147483647 seconds, which is about 68
          // years.
          _tmpDurationSecs = cs.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = cs.c0(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = cs.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = cs.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpWatchProgressMs: Long
          _tmpWatchProgressMs = cs.getLong(_columnIndexOfWatchProgressMs)
          val _tmpWatchDurationMs: Long
          _tmpWatchDurationMs = cs.getLong(_columnIndexOfWatchDurationMs)
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = cs.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          // tmdbEnriched follows the same rule as isFavorite: any nonzero value is true.
          _tmp_1 = cs.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _result =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
        }
      } finally {
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      throw rethrow(_ex)
    }
  }

  private fun getMovieByUid(
    sql: String,
    uid: String,
    _connection: as3,
  ): VodMovieEntity? {
    try {
      val cs: cs3 = _connection.B0(sql)
      var _result: VodMovieEntity? = null
      try {
        var _argIndex: Int = 1
        // Only uid is bound, at position 1. The column lookups and row mapping repeat those in
        // getMovieByStreamId, so both must change together when a movie column is added or
        // renamed.
        cs.E(_argIndex, uid)
        val _columnIndexOfUid: Int = zf3.i(cs, "uid")
        val _columnIndexOfPlaylistId: Int = zf3.i(cs, "playlistId")
        val _columnIndexOfStreamId: Int = zf3.i(cs, "streamId")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfCleanTitle: Int = zf3.i(cs, "cleanTitle")
        val _columnIndexOfYear: Int = zf3.i(cs, "year")
        val _columnIndexOfPosterUrl: Int = zf3.i(cs, "posterUrl")
        val _columnIndexOfBackdropUrl: Int = zf3.i(cs, "backdropUrl")
        val _columnIndexOfClearLogoUrl: Int = zf3.i(cs, "clearLogoUrl")
        val _columnIndexOfCategoryId: Int = zf3.i(cs, "categoryId")
        val _columnIndexOfCategoryName: Int = zf3.i(cs, "categoryName")
        val _columnIndexOfContainerExtension: Int = zf3.i(cs,
            "containerExtension")
        val _columnIndexOfStreamUrl: Int = zf3.i(cs, "streamUrl")
        val _columnIndexOfTmdbId: Int = zf3.i(cs, "tmdbId")
        val _columnIndexOfRating: Int = zf3.i(cs, "rating")
        val _columnIndexOfPlot: Int = zf3.i(cs, "plot")
        val _columnIndexOfTagline: Int = zf3.i(cs, "tagline")
        val _columnIndexOfGenres: Int = zf3.i(cs, "genres")
        val _columnIndexOfCastJson: Int = zf3.i(cs, "castJson")
        val _columnIndexOfDirector: Int = zf3.i(cs, "director")
        val _columnIndexOfDurationSecs: Int = zf3.i(cs, "durationSecs")
        val _columnIndexOfTrailerKey: Int = zf3.i(cs, "trailerKey")
        val _columnIndexOfAddedAt: Int = zf3.i(cs, "addedAt")
        val _columnIndexOfIsFavorite: Int = zf3.i(cs, "isFavorite")
        val _columnIndexOfWatchProgressMs: Int = zf3.i(cs, "watchProgressMs")
        val _columnIndexOfWatchDurationMs: Int = zf3.i(cs, "watchDurationMs")
        val _columnIndexOfLastWatchedAt: Int = zf3.i(cs, "lastWatchedAt")
        val _columnIndexOfTmdbEnriched: Int = zf3.i(cs, "tmdbEnriched")
        // null is returned when no row matches uid.
        if (cs.v0()) {
          val _tmpUid: String
          _tmpUid = cs.c0(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = cs.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = cs.c0(_columnIndexOfStreamId)
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpCleanTitle: String
          _tmpCleanTitle = cs.c0(_columnIndexOfCleanTitle)
          val _tmpYear: String
          _tmpYear = cs.c0(_columnIndexOfYear)
          val _tmpPosterUrl: String
          _tmpPosterUrl = cs.c0(_columnIndexOfPosterUrl)
          val _tmpBackdropUrl: String
          _tmpBackdropUrl = cs.c0(_columnIndexOfBackdropUrl)
          val _tmpClearLogoUrl: String
          _tmpClearLogoUrl = cs.c0(_columnIndexOfClearLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = cs.c0(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = cs.c0(_columnIndexOfCategoryName)
          val _tmpContainerExtension: String
          _tmpContainerExtension = cs.c0(_columnIndexOfContainerExtension)
          val _tmpStreamUrl: String
          _tmpStreamUrl = cs.c0(_columnIndexOfStreamUrl)
          val _tmpTmdbId: Int?
          if (cs.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = cs.getLong(_columnIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          _tmpRating = cs.getDouble(_columnIndexOfRating)
          val _tmpPlot: String
          _tmpPlot = cs.c0(_columnIndexOfPlot)
          val _tmpTagline: String
          _tmpTagline = cs.c0(_columnIndexOfTagline)
          val _tmpGenres: String
          _tmpGenres = cs.c0(_columnIndexOfGenres)
          val _tmpCastJson: String
          _tmpCastJson = cs.c0(_columnIndexOfCastJson)
          val _tmpDirector: String
          _tmpDirector = cs.c0(_columnIndexOfDirector)
          val _tmpDurationSecs: Int
          _tmpDurationSecs = cs.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = cs.c0(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = cs.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = cs.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpWatchProgressMs: Long
          _tmpWatchProgressMs = cs.getLong(_columnIndexOfWatchProgressMs)
          val _tmpWatchDurationMs: Long
          _tmpWatchDurationMs = cs.getLong(_columnIndexOfWatchDurationMs)
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = cs.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = cs.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _result =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
        }
      } finally {
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      throw rethrow(_ex)
    }
  }

  private fun getPlaylistById(
    sql: String,
    id: Long,
    _connection: as3,
  ): PlaylistEntity? {
    try {
      val cs: cs3 = _connection.B0(sql)
      var _result: PlaylistEntity? = null
      try {
        var _argIndex: Int = 1
        // id is bound at position 1 as a Long.
        cs.f(_argIndex, id)
        val _columnIndexOfId: Int = zf3.i(cs, "id")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfType: Int = zf3.i(cs, "type")
        val _columnIndexOfServerUrl: Int = zf3.i(cs, "serverUrl")
        val _columnIndexOfUsername: Int = zf3.i(cs, "username")
        val _columnIndexOfPassword: Int = zf3.i(cs, "password")
        val _columnIndexOfM3uUrl: Int = zf3.i(cs, "m3uUrl")
        val _columnIndexOfEpgUrl: Int = zf3.i(cs, "epgUrl")
        val _columnIndexOfMacAddress: Int = zf3.i(cs, "macAddress")
        val _columnIndexOfStreamFormat: Int = zf3.i(cs, "streamFormat")
        val _columnIndexOfIsActive: Int = zf3.i(cs, "isActive")
        val _columnIndexOfStatus: Int = zf3.i(cs, "status")
        val _columnIndexOfExpDateEpochSec: Int = zf3.i(cs, "expDateEpochSec")
        val _columnIndexOfActiveConnections: Int = zf3.i(cs, "activeConnections")
        val _columnIndexOfMaxConnections: Int = zf3.i(cs, "maxConnections")
        val _columnIndexOfLastSyncedAt: Int = zf3.i(cs, "lastSyncedAt")
        val _columnIndexOfChannelCount: Int = zf3.i(cs, "channelCount")
        val _columnIndexOfVodCount: Int = zf3.i(cs, "vodCount")
        val _columnIndexOfSeriesCount: Int = zf3.i(cs, "seriesCount")
        val _columnIndexOfSortOrder: Int = zf3.i(cs, "sortOrder")
        val _columnIndexOfIsHidden: Int = zf3.i(cs, "isHidden")
        val _columnIndexOfIsLocked: Int = zf3.i(cs, "isLocked")
        val _columnIndexOfServerCode: Int = zf3.i(cs, "serverCode")
        val _columnIndexOfServerHosts: Int = zf3.i(cs, "serverHosts")
        val _columnIndexOfAllowedPrefixes: Int = zf3.i(cs, "allowedPrefixes")
        val _columnIndexOfCustomTurboKey: Int = zf3.i(cs, "customTurboKey")
        val _columnIndexOfCustomTurboBuiltAt: Int = zf3.i(cs, "customTurboBuiltAt")
        val _columnIndexOfCustomTurboHash: Int = zf3.i(cs, "customTurboHash")
        // null is returned when no playlist row has this id.
        if (cs.v0()) {
          val _tmpId: Long
          _tmpId = cs.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpType: PlaylistType
          val _tmp: String
          _tmp = cs.c0(_columnIndexOfType)
          // The stored type text goes through the shared converter instance. How unknown text is
          // handled is up to toPlaylistType.
          _tmpType = __selsaRaConverters.toPlaylistType(_tmp)
          val _tmpServerUrl: String
          _tmpServerUrl = cs.c0(_columnIndexOfServerUrl)
          val _tmpUsername: String
          _tmpUsername = cs.c0(_columnIndexOfUsername)
          val _tmpPassword: String
          _tmpPassword = cs.c0(_columnIndexOfPassword)
          val _tmpM3uUrl: String
          _tmpM3uUrl = cs.c0(_columnIndexOfM3uUrl)
          val _tmpEpgUrl: String
          _tmpEpgUrl = cs.c0(_columnIndexOfEpgUrl)
          val _tmpMacAddress: String
          _tmpMacAddress = cs.c0(_columnIndexOfMacAddress)
          val _tmpStreamFormat: String
          _tmpStreamFormat = cs.c0(_columnIndexOfStreamFormat)
          val _tmpIsActive: Boolean
          val _tmp_1: Int
          _tmp_1 = cs.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp_1 != 0
          val _tmpStatus: String
          _tmpStatus = cs.c0(_columnIndexOfStatus)
          // expDateEpochSec is nullable. NULL stays null rather than being read as a number, so
          // callers can tell an absent expiry from any stored value, including 0.
          val _tmpExpDateEpochSec: Long?
          if (cs.isNull(_columnIndexOfExpDateEpochSec)) {
            _tmpExpDateEpochSec = null
          } else {
            _tmpExpDateEpochSec = cs.getLong(_columnIndexOfExpDateEpochSec)
          }
          val _tmpActiveConnections: Int
          // The connection, count and sort columns all narrow from Long to Int with toInt, so each
          // wraps above 2147483647.
          _tmpActiveConnections = cs.getLong(_columnIndexOfActiveConnections).toInt()
          val _tmpMaxConnections: Int
          _tmpMaxConnections = cs.getLong(_columnIndexOfMaxConnections).toInt()
          val _tmpLastSyncedAt: Long
          _tmpLastSyncedAt = cs.getLong(_columnIndexOfLastSyncedAt)
          val _tmpChannelCount: Int
          _tmpChannelCount = cs.getLong(_columnIndexOfChannelCount).toInt()
          val _tmpVodCount: Int
          _tmpVodCount = cs.getLong(_columnIndexOfVodCount).toInt()
          val _tmpSeriesCount: Int
          _tmpSeriesCount = cs.getLong(_columnIndexOfSeriesCount).toInt()
          val _tmpSortOrder: Int
          _tmpSortOrder = cs.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          // isHidden and isLocked use the same rule as isActive: any nonzero value is true.
          val _tmp_2: Int
          _tmp_2 = cs.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_2 != 0
          val _tmpIsLocked: Boolean
          val _tmp_3: Int
          _tmp_3 = cs.getLong(_columnIndexOfIsLocked).toInt()
          _tmpIsLocked = _tmp_3 != 0
          val _tmpServerCode: String
          _tmpServerCode = cs.c0(_columnIndexOfServerCode)
          val _tmpServerHosts: String
          _tmpServerHosts = cs.c0(_columnIndexOfServerHosts)
          val _tmpAllowedPrefixes: String
          _tmpAllowedPrefixes = cs.c0(_columnIndexOfAllowedPrefixes)
          val _tmpCustomTurboKey: String
          _tmpCustomTurboKey = cs.c0(_columnIndexOfCustomTurboKey)
          val _tmpCustomTurboBuiltAt: Long
          _tmpCustomTurboBuiltAt = cs.getLong(_columnIndexOfCustomTurboBuiltAt)
          val _tmpCustomTurboHash: String
          _tmpCustomTurboHash = cs.c0(_columnIndexOfCustomTurboHash)
          _result =
              PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
        }
      } finally {
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      throw rethrow(_ex)
    }
  }

  private fun getPreservedLiveChannels(
    sql: String,
    playlistId: Long,
    _connection: as3,
  ): List<LiveChannelEntity> {
    try {
      val cs: cs3 = _connection.B0(sql)
      val _result: MutableList<LiveChannelEntity> = mutableListOf()
      try {
        var _argIndex: Int = 1
        // Only playlistId is bound. Every row the sql returns for it is mapped, so the list size
        // is whatever the query yields.
        cs.f(_argIndex, playlistId)
        val _columnIndexOfUid: Int = zf3.i(cs, "uid")
        val _columnIndexOfPlaylistId: Int = zf3.i(cs, "playlistId")
        val _columnIndexOfStreamId: Int = zf3.i(cs, "streamId")
        val _columnIndexOfNum: Int = zf3.i(cs, "num")
        val _columnIndexOfName: Int = zf3.i(cs, "name")
        val _columnIndexOfLogoUrl: Int = zf3.i(cs, "logoUrl")
        val _columnIndexOfCategoryId: Int = zf3.i(cs, "categoryId")
        val _columnIndexOfCategoryName: Int = zf3.i(cs, "categoryName")
        val _columnIndexOfEpgChannelId: Int = zf3.i(cs, "epgChannelId")
        val _columnIndexOfStreamUrl: Int = zf3.i(cs, "streamUrl")
        val _columnIndexOfFallbackHlsUrl: Int = zf3.i(cs, "fallbackHlsUrl")
        val _columnIndexOfHasCatchup: Int = zf3.i(cs, "hasCatchup")
        val _columnIndexOfCatchupDays: Int = zf3.i(cs, "catchupDays")
        val _columnIndexOfCatchupSource: Int = zf3.i(cs, "catchupSource")
        val _columnIndexOfUserAgent: Int = zf3.i(cs, "userAgent")
        val _columnIndexOfReferrer: Int = zf3.i(cs, "referrer")
        val _columnIndexOfStalkerCmd: Int = zf3.i(cs, "stalkerCmd")
        val _columnIndexOfIsFavorite: Int = zf3.i(cs, "isFavorite")
        val _columnIndexOfLastWatchedAt: Int = zf3.i(cs, "lastWatchedAt")
        // Each row is mapped with the same column set as getLiveChannelsByCategoryFast and
        // getLiveChannelByUid. A new LiveChannelEntity column has to be added in all three
        // readers.
        while (cs.v0()) {
          val _item: LiveChannelEntity
          val _tmpUid: String
          _tmpUid = cs.c0(_columnIndexOfUid)
          val _tmpPlaylistId: Long
          _tmpPlaylistId = cs.getLong(_columnIndexOfPlaylistId)
          val _tmpStreamId: String
          _tmpStreamId = cs.c0(_columnIndexOfStreamId)
          val _tmpNum: Int
          _tmpNum = cs.getLong(_columnIndexOfNum).toInt()
          val _tmpName: String
          _tmpName = cs.c0(_columnIndexOfName)
          val _tmpLogoUrl: String
          _tmpLogoUrl = cs.c0(_columnIndexOfLogoUrl)
          val _tmpCategoryId: String
          _tmpCategoryId = cs.c0(_columnIndexOfCategoryId)
          val _tmpCategoryName: String
          _tmpCategoryName = cs.c0(_columnIndexOfCategoryName)
          val _tmpEpgChannelId: String
          _tmpEpgChannelId = cs.c0(_columnIndexOfEpgChannelId)
          val _tmpStreamUrl: String
          _tmpStreamUrl = cs.c0(_columnIndexOfStreamUrl)
          val _tmpFallbackHlsUrl: String
          _tmpFallbackHlsUrl = cs.c0(_columnIndexOfFallbackHlsUrl)
          val _tmpHasCatchup: Boolean
          val _tmp: Int
          _tmp = cs.getLong(_columnIndexOfHasCatchup).toInt()
          _tmpHasCatchup = _tmp != 0
          val _tmpCatchupDays: Int
          _tmpCatchupDays = cs.getLong(_columnIndexOfCatchupDays).toInt()
          val _tmpCatchupSource: String
          _tmpCatchupSource = cs.c0(_columnIndexOfCatchupSource)
          val _tmpUserAgent: String
          _tmpUserAgent = cs.c0(_columnIndexOfUserAgent)
          val _tmpReferrer: String
          _tmpReferrer = cs.c0(_columnIndexOfReferrer)
          val _tmpStalkerCmd: String
          _tmpStalkerCmd = cs.c0(_columnIndexOfStalkerCmd)
          val _tmpIsFavorite: Boolean
          val _tmp_1: Int
          _tmp_1 = cs.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp_1 != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = cs.getLong(_columnIndexOfLastWatchedAt)
          _item =
              LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
          _result.add(_item)
        }
      } finally {
        cs.close()
      }
      return _result
    } catch (_ex: Throwable) {
      throw rethrow(_ex)
    }
  }
}
