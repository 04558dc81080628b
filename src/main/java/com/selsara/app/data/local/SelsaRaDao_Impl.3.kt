package com.selsara.app.data.local

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

// Room DAO implementation. The helpers below run a prepared query on the given connection,
// bind its arguments and read the result rows into playlist, EPG, episode, favourite, VOD,
// series and live channel entities.
@Suppress(
    "CAST_NEVER_SUCCEEDS",
    "UNCHECKED_CAST",
    "REDUNDANT_PROJECTION",
    "REMOVE_REDUNDANT_CALLS_OF_CONVERSION_METHOD"
)
/**
 * Every helper takes its SQL text as a parameter and reads columns by the names or positions
 * shown. Any query passed in must return exactly those column names, or that column order for the
 * positional readers.
 */
public class SelsaRaDao_Impl : SelsaRaDao {
  /**
   * One converter instance is shared by all readers in this DAO.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  private fun getAllPlaylistsLambda0(sql: String, _connection: SQLiteConnection):
      List<PlaylistEntity> {
    // The statement is prepared on the caller's connection. Only the statement is closed here; the
    // connection stays with the caller.
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Columns are looked up by name, so the select order of the query does not matter. A missing
      // column throws before any row is read, and the finally block still closes the statement.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfServerUrl: Int = getColumnIndexOrThrow(_stmt, "serverUrl")
      val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
      val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
      val _columnIndexOfM3uUrl: Int = getColumnIndexOrThrow(_stmt, "m3uUrl")
      val _columnIndexOfEpgUrl: Int = getColumnIndexOrThrow(_stmt, "epgUrl")
      val _columnIndexOfMacAddress: Int = getColumnIndexOrThrow(_stmt, "macAddress")
      val _columnIndexOfStreamFormat: Int = getColumnIndexOrThrow(_stmt, "streamFormat")
      val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfExpDateEpochSec: Int = getColumnIndexOrThrow(_stmt, "expDateEpochSec")
      val _columnIndexOfActiveConnections: Int = getColumnIndexOrThrow(_stmt, "activeConnections")
      val _columnIndexOfMaxConnections: Int = getColumnIndexOrThrow(_stmt, "maxConnections")
      val _columnIndexOfLastSyncedAt: Int = getColumnIndexOrThrow(_stmt, "lastSyncedAt")
      val _columnIndexOfChannelCount: Int = getColumnIndexOrThrow(_stmt, "channelCount")
      val _columnIndexOfVodCount: Int = getColumnIndexOrThrow(_stmt, "vodCount")
      val _columnIndexOfSeriesCount: Int = getColumnIndexOrThrow(_stmt, "seriesCount")
      val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
      val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
      val _columnIndexOfIsLocked: Int = getColumnIndexOrThrow(_stmt, "isLocked")
      val _columnIndexOfServerCode: Int = getColumnIndexOrThrow(_stmt, "serverCode")
      val _columnIndexOfServerHosts: Int = getColumnIndexOrThrow(_stmt, "serverHosts")
      val _columnIndexOfAllowedPrefixes: Int = getColumnIndexOrThrow(_stmt, "allowedPrefixes")
      val _columnIndexOfCustomTurboKey: Int = getColumnIndexOrThrow(_stmt, "customTurboKey")
      val _columnIndexOfCustomTurboBuiltAt: Int = getColumnIndexOrThrow(_stmt, "customTurboBuiltAt")
      val _columnIndexOfCustomTurboHash: Int = getColumnIndexOrThrow(_stmt, "customTurboHash")
      // A query with no matching rows gives an empty list, never null.
      val _result: MutableList<PlaylistEntity> = mutableListOf()
      // Each step() advances one row and returns false after the last, so one entity is added per
      // result row, in the order the query returns them.
      while (_stmt.step()) {
        val _item: PlaylistEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: PlaylistType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfType)
        // The type is stored as text and mapped to PlaylistType through the shared converter.
        // Whatever that converter accepts is what this column must hold.
        _tmpType = __selsaRaConverters.toPlaylistType(_tmp)
        val _tmpServerUrl: String?
        _tmpServerUrl = _stmt.getText(_columnIndexOfServerUrl)
        val _tmpUsername: String?
        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
        val _tmpPassword: String?
        _tmpPassword = _stmt.getText(_columnIndexOfPassword)
        val _tmpM3uUrl: String?
        _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl)
        val _tmpEpgUrl: String?
        _tmpEpgUrl = _stmt.getText(_columnIndexOfEpgUrl)
        val _tmpMacAddress: String?
        _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
        val _tmpStreamFormat: String
        _tmpStreamFormat = _stmt.getText(_columnIndexOfStreamFormat)
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        // Booleans are stored as integers and any nonzero value counts as true. So 1, 2 or -1 all
        // give true, and only 0 gives false.
        _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
        _tmpIsActive = _tmp_1 != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpExpDateEpochSec: Long?
        if (_stmt.isNull(_columnIndexOfExpDateEpochSec)) {
          _tmpExpDateEpochSec = null
        } else {
          _tmpExpDateEpochSec = _stmt.getLong(_columnIndexOfExpDateEpochSec)
        }
        val _tmpActiveConnections: Int
        // Integer columns come back as Long and are narrowed with toInt(), which keeps only the
        // low 32 bits. A stored value above Int.MAX_VALUE wraps instead of failing.
        _tmpActiveConnections = _stmt.getLong(_columnIndexOfActiveConnections).toInt()
        val _tmpMaxConnections: Int
        _tmpMaxConnections = _stmt.getLong(_columnIndexOfMaxConnections).toInt()
        val _tmpLastSyncedAt: Long
        // Non-null Long columns are read without an isNull check, so a NULL cell here would come
        // back as 0 rather than throwing.
        _tmpLastSyncedAt = _stmt.getLong(_columnIndexOfLastSyncedAt)
        val _tmpChannelCount: Int
        _tmpChannelCount = _stmt.getLong(_columnIndexOfChannelCount).toInt()
        val _tmpVodCount: Int
        _tmpVodCount = _stmt.getLong(_columnIndexOfVodCount).toInt()
        val _tmpSeriesCount: Int
        _tmpSeriesCount = _stmt.getLong(_columnIndexOfSeriesCount).toInt()
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        val _tmpIsHidden: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_2 != 0
        val _tmpIsLocked: Boolean
        val _tmp_3: Int
        _tmp_3 = _stmt.getLong(_columnIndexOfIsLocked).toInt()
        _tmpIsLocked = _tmp_3 != 0
        val _tmpServerCode: String?
        _tmpServerCode = _stmt.getText(_columnIndexOfServerCode)
        val _tmpServerHosts: String
        _tmpServerHosts = _stmt.getText(_columnIndexOfServerHosts)
        val _tmpAllowedPrefixes: String
        _tmpAllowedPrefixes = _stmt.getText(_columnIndexOfAllowedPrefixes)
        val _tmpCustomTurboKey: String
        _tmpCustomTurboKey = _stmt.getText(_columnIndexOfCustomTurboKey)
        val _tmpCustomTurboBuiltAt: Long
        _tmpCustomTurboBuiltAt = _stmt.getLong(_columnIndexOfCustomTurboBuiltAt)
        val _tmpCustomTurboHash: String
        _tmpCustomTurboHash = _stmt.getText(_columnIndexOfCustomTurboHash)
        // Arguments are positional, so their order must follow the PlaylistEntity constructor
        // exactly. Swapping two fields of the same type, such as two of the count columns, would
        // still compile and silently misplace values.
        _item = PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads programmes for one EPG channel id within one playlist and a time window. The bounds are
   * epoch seconds bound as given; how they are compared is decided by the SQL passed in.
   */
  private fun getEpgForChannelLambda0(
    sql: String,
    playlistId: Long,
    channelEpgId: String,
    fromSec: Long,
    toSec: Long,
    _connection: SQLiteConnection,
  ): List<EpgProgramEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      // Slot numbers are set explicitly before each bind and must follow the placeholder order in
      // the SQL: playlistId, channelEpgId, fromSec, toSec.
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, channelEpgId)
      _argIndex = 3
      _stmt.bindLong(_argIndex, fromSec)
      _argIndex = 4
      _stmt.bindLong(_argIndex, toSec)
      // Column lookup needs only the prepared statement, so it can follow the binds without
      // stepping first.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfChannelEpgId: Int = getColumnIndexOrThrow(_stmt, "channelEpgId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfStartEpochSec: Int = getColumnIndexOrThrow(_stmt, "startEpochSec")
      val _columnIndexOfEndEpochSec: Int = getColumnIndexOrThrow(_stmt, "endEpochSec")
      val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
      val _result: MutableList<EpgProgramEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: EpgProgramEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpChannelEpgId: String
        _tmpChannelEpgId = _stmt.getText(_columnIndexOfChannelEpgId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpStartEpochSec: Long
        _tmpStartEpochSec = _stmt.getLong(_columnIndexOfStartEpochSec)
        val _tmpEndEpochSec: Long
        _tmpEndEpochSec = _stmt.getLong(_columnIndexOfEndEpochSec)
        val _tmpIconUrl: String?
        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
        _item = EpgProgramEntity(_tmpId,_tmpPlaylistId,_tmpChannelEpgId,_tmpTitle,_tmpDescription,_tmpStartEpochSec,_tmpEndEpochSec,_tmpIconUrl)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL passed in must have one placeholder per channel id. The statement expects playlistId,
   * then the ids, then the two time bounds, in that order.
   */
  private fun getEpgForChannelIdsLambda0(
    sql: String,
    playlistId: Long,
    channelEpgIds: List<String>,
    _inputSize: Int,
    fromSec: Long,
    toSec: Long,
    _connection: SQLiteConnection,
  ): List<EpgProgramEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      // Bind slots are 1-based and slot 1 already holds playlistId, so the ids fill consecutive
      // slots from 2 upward in list order.
      for (_item: String in channelEpgIds) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
      // The index is reset past the list instead of relying on the loop counter, so fromSec lands
      // at 2 + _inputSize. With three ids, the ids take slots 2, 3 and 4, fromSec takes 5 and
      // toSec takes 6. With an empty list, fromSec takes slot 2. The slots only line up when
      // _inputSize equals channelEpgIds.size and the SQL holds that many placeholders.
      _argIndex = 2 + _inputSize
      _stmt.bindLong(_argIndex, fromSec)
      // toSec always takes the slot right after fromSec, one past the last list placeholder.
      _argIndex = 3 + _inputSize
      _stmt.bindLong(_argIndex, toSec)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfChannelEpgId: Int = getColumnIndexOrThrow(_stmt, "channelEpgId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfStartEpochSec: Int = getColumnIndexOrThrow(_stmt, "startEpochSec")
      val _columnIndexOfEndEpochSec: Int = getColumnIndexOrThrow(_stmt, "endEpochSec")
      val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
      val _result: MutableList<EpgProgramEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: EpgProgramEntity
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpChannelEpgId: String
        _tmpChannelEpgId = _stmt.getText(_columnIndexOfChannelEpgId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDescription: String
        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
        val _tmpStartEpochSec: Long
        _tmpStartEpochSec = _stmt.getLong(_columnIndexOfStartEpochSec)
        val _tmpEndEpochSec: Long
        _tmpEndEpochSec = _stmt.getLong(_columnIndexOfEndEpochSec)
        val _tmpIconUrl: String?
        _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
        _item_1 =
            EpgProgramEntity(_tmpId,_tmpPlaylistId,_tmpChannelEpgId,_tmpTitle,_tmpDescription,_tmpStartEpochSec,_tmpEndEpochSec,_tmpIconUrl)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads episode progress rows for one series within a playlist. playlistId takes slot 1 and
   * seriesId takes slot 2.
   */
  private fun getEpisodeProgressForSeriesLambda0(
    sql: String,
    playlistId: Long,
    seriesId: String,
    _connection: SQLiteConnection,
  ): List<EpisodeWatchEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, seriesId)
      // All thirteen columns must be present even when a caller needs only some of them; a missing
      // one throws here.
      val _columnIndexOfEpisodeKey: Int = getColumnIndexOrThrow(_stmt, "episodeKey")
      val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
      val _columnIndexOfSeasonNum: Int = getColumnIndexOrThrow(_stmt, "seasonNum")
      val _columnIndexOfEpisodeNum: Int = getColumnIndexOrThrow(_stmt, "episodeNum")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
      val _columnIndexOfStillUrl: Int = getColumnIndexOrThrow(_stmt, "stillUrl")
      val _columnIndexOfClearLogoUrl: Int = getColumnIndexOrThrow(_stmt, "clearLogoUrl")
      val _columnIndexOfProgressMs: Int = getColumnIndexOrThrow(_stmt, "progressMs")
      val _columnIndexOfDurationMs: Int = getColumnIndexOrThrow(_stmt, "durationMs")
      val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
      val _result: MutableList<EpisodeWatchEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: EpisodeWatchEntity
        val _tmpEpisodeKey: String
        _tmpEpisodeKey = _stmt.getText(_columnIndexOfEpisodeKey)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpSeriesId: String
        _tmpSeriesId = _stmt.getText(_columnIndexOfSeriesId)
        val _tmpSeriesName: String
        _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
        val _tmpSeasonNum: Int
        _tmpSeasonNum = _stmt.getLong(_columnIndexOfSeasonNum).toInt()
        val _tmpEpisodeNum: Int
        _tmpEpisodeNum = _stmt.getLong(_columnIndexOfEpisodeNum).toInt()
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpStreamUrl: String
        _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
        val _tmpStillUrl: String?
        _tmpStillUrl = _stmt.getText(_columnIndexOfStillUrl)
        val _tmpClearLogoUrl: String?
        _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
        val _tmpProgressMs: Long
        _tmpProgressMs = _stmt.getLong(_columnIndexOfProgressMs)
        val _tmpDurationMs: Long
        _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item =
            EpisodeWatchEntity(_tmpEpisodeKey,_tmpPlaylistId,_tmpSeriesId,_tmpSeriesName,_tmpSeasonNum,_tmpEpisodeNum,_tmpTitle,_tmpStreamUrl,_tmpStillUrl,_tmpClearLogoUrl,_tmpProgressMs,_tmpDurationMs,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the first column of every matching row as text, for one playlist, in query order. No
   * matching rows gives an empty list.
   */
  private fun getFavoriteChannelStreamIdsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        // The value is read by position with no name lookup, so the id must be the first selected
        // column.
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * This has the same shape as the stream-id reader: one playlist binding in slot 1, first column
   * read as text, and an empty list when nothing matches.
   */
  private fun getFavoriteChannelUidsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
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
  }

  /**
   * This has the same shape as the other favourite readers: playlistId in slot 1, column 0 read as
   * text, and an empty list when nothing matches.
   */
  private fun getFavoriteMovieStreamIdsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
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
  }

  /**
   * This has the same shape as the other favourite readers: playlistId in slot 1, column 0 read as
   * text, and an empty list when nothing matches.
   */
  private fun getFavoriteMovieUidsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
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
  }

  /**
   * This has the same shape as the other favourite readers: playlistId in slot 1, column 0 read as
   * text, and an empty list when nothing matches.
   */
  private fun getFavoriteSeriesIdsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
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
  }

  /**
   * This has the same shape as the other favourite readers: playlistId in slot 1, column 0 read as
   * text, and an empty list when nothing matches.
   */
  private fun getFavoriteSeriesUidsLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<String> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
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
  }

  /**
   * activePlaylistId takes slot 1 and nowEpoch takes slot 2. nowEpoch arrives as an Int, so it can
   * only carry values up to Int.MAX_VALUE seconds.
   */
  private fun getForYouCandidateMoviesLambda0(
    sql: String,
    activePlaylistId: Long,
    nowEpoch: Int,
    _connection: SQLiteConnection,
  ): List<VodMovieEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, activePlaylistId)
      _argIndex = 2
      // Integer binding takes a Long. Widening from Int is lossless, so every Int value binds
      // unchanged.
      _stmt.bindLong(_argIndex, nowEpoch.toLong())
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
      val _columnIndexOfContainerExtension: Int = getColumnIndexOrThrow(_stmt,
          "containerExtension")
      val _columnIndexOfStreamUrl: Int = getColumnIndexOrThrow(_stmt, "streamUrl")
      val _columnIndexOfTmdbId: Int = getColumnIndexOrThrow(_stmt, "tmdbId")
      val _columnIndexOfRating: Int = getColumnIndexOrThrow(_stmt, "rating")
      val _columnIndexOfPlot: Int = getColumnIndexOrThrow(_stmt, "plot")
      val _columnIndexOfTagline: Int = getColumnIndexOrThrow(_stmt, "tagline")
      val _columnIndexOfGenres: Int = getColumnIndexOrThrow(_stmt, "genres")
      // The cast field is filled from the column named castJson, so the column and property names
      // differ. Renaming either side means checking this lookup.
      val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "castJson")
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
        val _tmpPosterUrl: String?
        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
        val _tmpBackdropUrl: String?
        _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl)
        val _tmpClearLogoUrl: String?
        _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
        val _tmpCategoryId: String?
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
        // SQLite returns 0.0 from getDouble on a NULL cell, so a missing rating reads as 0.0
        // rather than failing.
        _tmpRating = _stmt.getDouble(_columnIndexOfRating)
        val _tmpPlot: String?
        _tmpPlot = _stmt.getText(_columnIndexOfPlot)
        val _tmpTagline: String?
        _tmpTagline = _stmt.getText(_columnIndexOfTagline)
        val _tmpGenres: String?
        _tmpGenres = _stmt.getText(_columnIndexOfGenres)
        val _tmpCast: String?
        _tmpCast = _stmt.getText(_columnIndexOfCast)
        val _tmpDirector: String?
        _tmpDirector = _stmt.getText(_columnIndexOfDirector)
        val _tmpDurationSecs: Int
        _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
        val _tmpTrailerKey: String?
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
        _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
        _tmpTmdbEnriched = _tmp_1 != 0
        // Arguments are positional and must follow the VodMovieEntity constructor order. Several
        // neighbours share a type, such as the three Long watch fields, so a swap would compile
        // unnoticed.
        _item =
            VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCast,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The binding is the same as for the movie candidates: activePlaylistId in slot 1 and nowEpoch
   * widened into slot 2. Rows map to SeriesEntity, which reads lastModified where movies read
   * addedAt.
   */
  private fun getForYouCandidateSeriesLambda0(
    sql: String,
    activePlaylistId: Long,
    nowEpoch: Int,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, activePlaylistId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, nowEpoch.toLong())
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
      // As with the movie reader, the cast field comes from the castJson column.
      val _columnIndexOfCast: Int = getColumnIndexOrThrow(_stmt, "castJson")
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
        val _tmpPosterUrl: String?
        _tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
        val _tmpBackdropUrl: String?
        _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl)
        val _tmpClearLogoUrl: String?
        _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
        val _tmpCategoryId: String?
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
        val _tmpPlot: String?
        _tmpPlot = _stmt.getText(_columnIndexOfPlot)
        val _tmpTagline: String?
        _tmpTagline = _stmt.getText(_columnIndexOfTagline)
        val _tmpGenres: String?
        _tmpGenres = _stmt.getText(_columnIndexOfGenres)
        val _tmpCast: String?
        _tmpCast = _stmt.getText(_columnIndexOfCast)
        val _tmpDirector: String?
        _tmpDirector = _stmt.getText(_columnIndexOfDirector)
        val _tmpTrailerKey: String?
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
        // Arguments are positional and must follow the SeriesEntity constructor order exactly.
        _item =
            SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCast,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads per-category counts for one playlist without any column-name lookup. Each row becomes a
   * CategoryCountTuple built from its first two columns.
   */
  private fun getLiveCategoryCountsOnceLambda0(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<CategoryCountTuple> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _result: MutableList<CategoryCountTuple> = mutableListOf()
      while (_stmt.step()) {
        val _item: CategoryCountTuple
        val _tmpCatKey: String
        // Result column indexes are 0-based, unlike the 1-based bind slots. Nothing is looked up
        // by name here, so renaming the selected columns does not break this read, but reordering
        // them does.
        _tmpCatKey = _stmt.getText(0)
        val _tmpChannelCount: Int
        // The count is read by position, so the query must select the category key first and the
        // count second. A count outside Int range keeps only its low 32 bits after toInt().
        _tmpChannelCount = _stmt.getLong(1).toInt()
        _item = CategoryCountTuple(_tmpCatKey,_tmpChannelCount)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Looks up a single live channel by playlist and stream id. playlistId takes slot 1 and streamId
   * takes slot 2.
   */
  private fun getLiveChannelByStreamIdLambda0(
    sql: String,
    playlistId: Long,
    streamId: String,
    _connection: SQLiteConnection,
  ): LiveChannelEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, streamId)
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
      val _result: LiveChannelEntity?
      if (_stmt.step()) {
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
        val _tmpLogoUrl: String?
        _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl)
        val _tmpCategoryId: String?
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpCategoryName: String
        _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
        val _tmpEpgChannelId: String?
        _tmpEpgChannelId = _stmt.getText(_columnIndexOfEpgChannelId)
        val _tmpStreamUrl: String
        _tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
        val _tmpFallbackHlsUrl: String?
        _tmpFallbackHlsUrl = _stmt.getText(_columnIndexOfFallbackHlsUrl)
        val _tmpHasCatchup: Boolean
        val _tmp: Int
        // hasCatchup is stored as an integer; any nonzero value means true.
        _tmp = _stmt.getLong(_columnIndexOfHasCatchup).toInt()
        _tmpHasCatchup = _tmp != 0
        val _tmpCatchupDays: Int
        _tmpCatchupDays = _stmt.getLong(_columnIndexOfCatchupDays).toInt()
        val _tmpCatchupSource: String?
        _tmpCatchupSource = _stmt.getText(_columnIndexOfCatchupSource)
        val _tmpUserAgent: String?
        _tmpUserAgent = _stmt.getText(_columnIndexOfUserAgent)
        val _tmpReferrer: String?
        _tmpReferrer = _stmt.getText(_columnIndexOfReferrer)
        val _tmpStalkerCmd: String?
        _tmpStalkerCmd = _stmt.getText(_columnIndexOfStalkerCmd)
        val _tmpIsFavorite: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
        _tmpIsFavorite = _tmp_1 != 0
        val _tmpLastWatchedAt: Long
        _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
        // Arguments are positional and must follow the LiveChannelEntity constructor order.
        // Several nullable String fields sit next to each other, so a swap would compile
        // unnoticed.
        _result =
            LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
      } else {
        // No row matched, so the caller gets null instead of an exception.
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
