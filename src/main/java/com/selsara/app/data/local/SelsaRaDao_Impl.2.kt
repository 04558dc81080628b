package com.selsara.app.data.local

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import app.core.zf3

/**
 * Maps rows of the playlist, series, category, episode-watch and live-channel tables onto
 * entities. Every reader follows one pattern: prepare, bind arguments from index 1, read rows, and
 * close the statement in finally. This releases the statement even when a read or a converter
 * throws.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
public class SelsaRaDao_Impl(
  __db: RoomDatabase,
) : SelsaRaDao {
  /**
   * One converter instance serves every read on this object. The private helpers reach it through
   * their impl argument to turn stored text into PlaylistType and MediaKind.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  /**
   * Returns every series row the statement yields for the playlist and title, or an empty list
   * when nothing matches. The sql must take the playlist id as its first placeholder and the title
   * as its second, since they are bound in that order.
   */
  private fun findSeriesByCleanTitleNoCase(
    sql: String,
    playlistId: Long,
    cleanTitle: String,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      // SQLite argument indexes start at 1, not 0.
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindText(_argIndex, cleanTitle)
      // Every column position is resolved once here, before stepping, and reused for each row.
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
        // The NULL check must come first. Reading NULL as a long yields 0, so without it a series
        // with no tmdbId would come back as 0 instead of null.
        val _tmpTmdbId: Int?
        if (_stmt.isNull(_columnIndexOfTmdbId)) {
          _tmpTmdbId = null
        } else {
          // toInt keeps only the low 32 bits, so a stored value above 2147483647 would not survive
          // unchanged.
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
        // Flags are stored as integers. Any nonzero value reads as true: 1 and 2 both give true,
        // and only 0 gives false.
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
        // Arguments are positional and must follow the SeriesEntity constructor order. Most are
        // Strings, so a reordering in the entity would still compile and put values into the wrong
        // properties.
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      // The list is returned from inside try, and finally still closes the statement first. Every
      // row has already been read into an entity by then.
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same row mapping as findSeriesByCleanTitleNoCase, but the second argument is a tmdbId instead
   * of a title. The id is widened to a long for binding, so 1399 binds as 1399L.
   */
  private fun findSeriesVariantsByTmdb(
    sql: String,
    playlistId: Long,
    tmdbId: Int,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      _stmt.bindLong(_argIndex, tmdbId.toLong())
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
        _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds playlistId at index 1 and then each uid in list order from index 2. The sql must hold
   * exactly one placeholder per uid after the playlist one: three uids bind at 2, 3 and 4, so the
   * sql needs four placeholders in all. With an empty list only the playlist id is bound.
   */
  private fun findSeriesVariantsIndexed(
    sql: String,
    playlistId: Long,
    uids: List<String>,
    _connection: SQLiteConnection,
  ): List<SeriesEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
      // Duplicate uids are each bound to their own placeholder. Whether duplicates change the rows
      // returned depends on the sql, not on this loop.
      for (_item: String in uids) {
        _stmt.bindText(_argIndex, _item)
        _argIndex++
      }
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
      val _result: MutableList<SeriesEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item_1: SeriesEntity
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
        _item_1 = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  // Runs the all-movies row reader with its fixed query.
  public fun readAllMovies(playlistId: Long, limit: Int, _connection: SQLiteConnection) =
    observeAllMovies("SELECT * FROM vod_movies WHERE playlistId = ? ORDER BY addedAt DESC, name ASC LIMIT ?", playlistId, limit, _connection)

  // Runs the favorite-channels row reader with its fixed query.
  public fun readFavoriteLiveChannels(playlistId: Long, _connection: SQLiteConnection) =
    observeFavoriteLiveChannels("SELECT * FROM live_channels WHERE playlistId = ? AND isFavorite = 1 ORDER BY num ASC, name ASC LIMIT 500", playlistId, _connection)

  // Runs the series category count reader with its fixed query.
  public fun readSeriesCategoryCounts(playlistId: Long, _connection: SQLiteConnection) =
    getSeriesCategoryCountsOnce("SELECT categoryId, COUNT(*) AS total FROM tv_series WHERE playlistId = ? GROUP BY categoryId", playlistId, _connection)

  /**
   * Reads at most one row: the first the statement yields, or null when it yields none. Further
   * rows are ignored, so the sql alone decides which playlist is returned when several match. No
   * arguments are bound.
   */
  private fun getActivePlaylist(
    sql: String,
    impl: SelsaRaDao_Impl,
    _connection: SQLiteConnection,
  ): PlaylistEntity? {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      val _columnIndexOfId: Int = zf3.i(_stmt, "id")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfType: Int = zf3.i(_stmt, "type")
      val _columnIndexOfServerUrl: Int = zf3.i(_stmt, "serverUrl")
      val _columnIndexOfUsername: Int = zf3.i(_stmt, "username")
      val _columnIndexOfPassword: Int = zf3.i(_stmt, "password")
      val _columnIndexOfM3uUrl: Int = zf3.i(_stmt, "m3uUrl")
      val _columnIndexOfEpgUrl: Int = zf3.i(_stmt, "epgUrl")
      val _columnIndexOfMacAddress: Int = zf3.i(_stmt, "macAddress")
      val _columnIndexOfStreamFormat: Int = zf3.i(_stmt, "streamFormat")
      val _columnIndexOfIsActive: Int = zf3.i(_stmt, "isActive")
      val _columnIndexOfStatus: Int = zf3.i(_stmt, "status")
      val _columnIndexOfExpDateEpochSec: Int = zf3.i(_stmt, "expDateEpochSec")
      val _columnIndexOfActiveConnections: Int = zf3.i(_stmt, "activeConnections")
      val _columnIndexOfMaxConnections: Int = zf3.i(_stmt, "maxConnections")
      val _columnIndexOfLastSyncedAt: Int = zf3.i(_stmt, "lastSyncedAt")
      val _columnIndexOfChannelCount: Int = zf3.i(_stmt, "channelCount")
      val _columnIndexOfVodCount: Int = zf3.i(_stmt, "vodCount")
      val _columnIndexOfSeriesCount: Int = zf3.i(_stmt, "seriesCount")
      val _columnIndexOfSortOrder: Int = zf3.i(_stmt, "sortOrder")
      val _columnIndexOfIsHidden: Int = zf3.i(_stmt, "isHidden")
      val _columnIndexOfIsLocked: Int = zf3.i(_stmt, "isLocked")
      val _columnIndexOfServerCode: Int = zf3.i(_stmt, "serverCode")
      val _columnIndexOfServerHosts: Int = zf3.i(_stmt, "serverHosts")
      val _columnIndexOfAllowedPrefixes: Int = zf3.i(_stmt, "allowedPrefixes")
      val _columnIndexOfCustomTurboKey: Int = zf3.i(_stmt, "customTurboKey")
      val _columnIndexOfCustomTurboBuiltAt: Int = zf3.i(_stmt, "customTurboBuiltAt")
      val _columnIndexOfCustomTurboHash: Int = zf3.i(_stmt, "customTurboHash")
      val _result: PlaylistEntity?
      if (_stmt.step()) {
        val _tmpId: Long
        _tmpId = _stmt.getLong(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpType: PlaylistType
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfType)
        // The stored type text goes through the shared converter. Handling of text that matches no
        // PlaylistType is left to SelsaRaConverters.
        _tmpType = impl.__selsaRaConverters.toPlaylistType(_tmp)
        val _tmpServerUrl: String
        _tmpServerUrl = _stmt.getText(_columnIndexOfServerUrl)
        val _tmpUsername: String
        _tmpUsername = _stmt.getText(_columnIndexOfUsername)
        val _tmpPassword: String
        _tmpPassword = _stmt.getText(_columnIndexOfPassword)
        val _tmpM3uUrl: String
        _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl)
        val _tmpEpgUrl: String
        _tmpEpgUrl = _stmt.getText(_columnIndexOfEpgUrl)
        val _tmpMacAddress: String
        _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
        val _tmpStreamFormat: String
        _tmpStreamFormat = _stmt.getText(_columnIndexOfStreamFormat)
        val _tmpIsActive: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsActive).toInt()
        _tmpIsActive = _tmp_1 != 0
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        // expDateEpochSec stays null when the column is NULL, which keeps "no date" apart from an
        // epoch value of 0.
        val _tmpExpDateEpochSec: Long?
        if (_stmt.isNull(_columnIndexOfExpDateEpochSec)) {
          _tmpExpDateEpochSec = null
        } else {
          _tmpExpDateEpochSec = _stmt.getLong(_columnIndexOfExpDateEpochSec)
        }
        val _tmpActiveConnections: Int
        // Counts stored as 64-bit integers are narrowed with toInt. Values within Int range pass
        // unchanged, for example 3 active out of 5 maximum connections.
        _tmpActiveConnections = _stmt.getLong(_columnIndexOfActiveConnections).toInt()
        val _tmpMaxConnections: Int
        _tmpMaxConnections = _stmt.getLong(_columnIndexOfMaxConnections).toInt()
        val _tmpLastSyncedAt: Long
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
        val _tmpServerCode: String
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
        // Positional like the other readers, so the order must match the PlaylistEntity
        // constructor. Many neighbouring String fields, such as serverUrl, username and password,
        // would silently swap if the order drifted.
        _result = PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every category of the playlist, of any kind, or an empty list when it has none. Only
   * the playlist id is bound.
   */
  private fun getAllCategoriesForPlaylist(
    sql: String,
    playlistId: Long,
    impl: SelsaRaDao_Impl,
    _connection: SQLiteConnection,
  ): List<MediaCategoryEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _columnIndexOfUid: Int = zf3.i(_stmt, "uid")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfCategoryId: Int = zf3.i(_stmt, "categoryId")
      val _columnIndexOfName: Int = zf3.i(_stmt, "name")
      val _columnIndexOfKind: Int = zf3.i(_stmt, "kind")
      val _columnIndexOfSortOrder: Int = zf3.i(_stmt, "sortOrder")
      val _columnIndexOfIsHidden: Int = zf3.i(_stmt, "isHidden")
      val _columnIndexOfIsAdult: Int = zf3.i(_stmt, "isAdult")
      val _columnIndexOfItemCount: Int = zf3.i(_stmt, "itemCount")
      val _result: MutableList<MediaCategoryEntity> = mutableListOf()
      while (_stmt.step()) {
        val _item: MediaCategoryEntity
        val _tmpUid: String
        _tmpUid = _stmt.getText(_columnIndexOfUid)
        val _tmpPlaylistId: Long
        _tmpPlaylistId = _stmt.getLong(_columnIndexOfPlaylistId)
        val _tmpCategoryId: String
        _tmpCategoryId = _stmt.getText(_columnIndexOfCategoryId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpKind: MediaKind
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfKind)
        // kind is stored as text and mapped to MediaKind by the shared converter.
        _tmpKind = impl.__selsaRaConverters.toMediaKind(_tmp)
        val _tmpSortOrder: Int
        _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
        val _tmpIsHidden: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
        _tmpIsHidden = _tmp_1 != 0
        val _tmpIsAdult: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsAdult).toInt()
        _tmpIsAdult = _tmp_2 != 0
        val _tmpItemCount: Int
        _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
        _item = MediaCategoryEntity(_tmpUid,_tmpPlaylistId,_tmpCategoryId,_tmpName,_tmpKind,_tmpSortOrder,_tmpIsHidden,_tmpIsAdult,_tmpItemCount)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every episode-watch row for the playlist, in the order the sql gives, or an empty list
   * when there are none.
   */
  private fun getAllEpisodeWatches(
    sql: String,
    playlistId: Long,
    _connection: SQLiteConnection,
  ): List<EpisodeWatchEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      val _columnIndexOfEpisodeKey: Int = zf3.i(_stmt, "episodeKey")
      val _columnIndexOfPlaylistId: Int = zf3.i(_stmt, "playlistId")
      val _columnIndexOfSeriesId: Int = zf3.i(_stmt, "seriesId")
      val _columnIndexOfSeriesName: Int = zf3.i(_stmt, "seriesName")
      val _columnIndexOfSeasonNum: Int = zf3.i(_stmt, "seasonNum")
      val _columnIndexOfEpisodeNum: Int = zf3.i(_stmt, "episodeNum")
      val _columnIndexOfTitle: Int = zf3.i(_stmt, "title")
      val _columnIndexOfStreamUrl: Int = zf3.i(_stmt, "streamUrl")
      val _columnIndexOfStillUrl: Int = zf3.i(_stmt, "stillUrl")
      val _columnIndexOfClearLogoUrl: Int = zf3.i(_stmt, "clearLogoUrl")
      val _columnIndexOfProgressMs: Int = zf3.i(_stmt, "progressMs")
      val _columnIndexOfDurationMs: Int = zf3.i(_stmt, "durationMs")
      val _columnIndexOfUpdatedAt: Int = zf3.i(_stmt, "updatedAt")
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
        val _tmpStillUrl: String
        _tmpStillUrl = _stmt.getText(_columnIndexOfStillUrl)
        val _tmpClearLogoUrl: String
        _tmpClearLogoUrl = _stmt.getText(_columnIndexOfClearLogoUrl)
        val _tmpProgressMs: Long
        // progressMs and durationMs are read as independent millisecond values; 600000 is ten
        // minutes. This reader does not relate one to the other.
        _tmpProgressMs = _stmt.getLong(_columnIndexOfProgressMs)
        val _tmpDurationMs: Long
        _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
        val _tmpUpdatedAt: Long
        _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
        _item = EpisodeWatchEntity(_tmpEpisodeKey,_tmpPlaylistId,_tmpSeriesId,_tmpSeriesName,_tmpSeasonNum,_tmpEpisodeNum,_tmpTitle,_tmpStreamUrl,_tmpStillUrl,_tmpClearLogoUrl,_tmpProgressMs,_tmpDurationMs,_tmpUpdatedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Binds playlistId first and limit second, so the sql must use them in that order. The limit is
   * widened to a long, so 200 binds as 200L. In SQLite a negative LIMIT means no upper bound.
   */
  private fun getAllLiveChannelsFast(
    sql: String,
    playlistId: Long,
    limit: Int,
    _connection: SQLiteConnection,
  ): List<LiveChannelEntity> {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, playlistId)
      _argIndex = 2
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
        // hasCatchup follows the same rule as the other flags: any nonzero stored value reads as
        // true.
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
        _item = LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }
}
