package com.selsara.app.data.local

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.flow.Flow

/**
 * This is the Room-backed SelsaRaDao. Every method opens its own statement per run and maps rows
 * by hand into entity constructors.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SelsaRaDao_Impl(
  private val __db: RoomDatabase,
) : SelsaRaDao {
  /**
   * The converter instance is created once per DAO and reused for every row that needs a
   * PlaylistType.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  public override fun observeMoviesByCategoryFiltered(
    playlist: Long,
    category: String,
    query: String,
    limit: Int,
  ): Flow<List<VodMovieEntity>> {
    // The query uses numbered parameters, so ?2 and ?3 each appear three times in the SQL but are
    // bound only once below. An empty category or query turns that filter off, because the `?N =
    // ''` term is true for every row. Otherwise a row matches the category on an exact categoryId
    // or on categoryName containing the text. Example: category "Action" matches categoryId
    // "Action" and also categoryName "Action & Adventure". SQLite's LIKE ignores case only for
    // ASCII letters. A % or _ inside the bound text acts as a LIKE wildcard, since it is not
    // escaped.
    val _sql: String = """
        |
        |        SELECT * FROM vod_movies
        |        WHERE playlistId = ?1
        |          AND (?2 = '' OR categoryId = ?2 OR categoryName LIKE ('%' || ?2 || '%'))
        |          AND (?3 = '' OR name LIKE ('%' || ?3 || '%') OR COALESCE(cleanTitle, '') LIKE ('%' || ?3 || '%'))
        |        ORDER BY addedAt DESC, name ASC
        |        LIMIT ?4
        |        
        """.trimMargin()
    // The second argument (false) means the read runs outside a transaction. The flow runs the
    // whole query again and emits a new complete list each time the vod_movies table is
    // invalidated. A write to any playlist's movies triggers this, not only writes to this
    // playlist.
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The index passed to each bind call is the N of ?N in the SQL. Renumbering the SQL
        // parameters requires changing these indexes too.
        _stmt.bindLong(_argIndex, playlist)
        _argIndex = 2
        _stmt.bindText(_argIndex, category)
        _argIndex = 3
        _stmt.bindText(_argIndex, query)
        _argIndex = 4
        // SQLite treats a negative LIMIT as no upper bound and LIMIT 0 as an empty result. So -1
        // returns every matching row, and 0 always emits an empty list.
        _stmt.bindLong(_argIndex, limit.toLong())
        // Column positions are looked up by name once per run, before the row loop, so the mapping
        // does not depend on the column order of `SELECT *`. If a column named here is missing
        // from the table, this throws before any row is read.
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
          // tmdbId is the only nullable column in this entity, so it is the only one checked with
          // isNull. The other columns are read directly into non-null types.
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
          // Long.toInt() keeps only the low 32 bits. A stored value above Int.MAX_VALUE wraps
          // instead of failing, for example 4294967301 becomes 5. The same conversion applies to
          // every Int column read in this file.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // SQLite has no boolean type, so the flag is stored as an integer. 0 reads as false and
          // any other value in Int range reads as true.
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
          // The constructor arguments are positional and must follow VodMovieEntity's parameter
          // order exactly. Many neighbouring parameters are Strings, so moving a property in the
          // entity without changing this call would compile and silently put values in the wrong
          // fields.
          _item = VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        // The statement is closed even when binding, the column lookup or a row conversion throws,
        // so a failed emission does not leave it open on the connection.
        _stmt.close()
      }
    }
  }

  public override fun observeMoviesFiltered(
    playlist: Long,
    query: String,
    limit: Int,
  ): Flow<List<VodMovieEntity>> {
    // This is the same filter as the category variant without the category term. ?2 is the search
    // text and ?3 is the limit. An empty query returns the newest rows for the playlist, up to the
    // limit.
    val _sql: String = """
        |
        |        SELECT * FROM vod_movies
        |        WHERE playlistId = ?1
        |          AND (?2 = '' OR name LIKE ('%' || ?2 || '%') OR COALESCE(cleanTitle, '') LIKE ('%' || ?2 || '%'))
        |        ORDER BY addedAt DESC, name ASC
        |        LIMIT ?3
        |        
        """.trimMargin()
    // This re-queries on every vod_movies invalidation, in the same way as the category variant.
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlist)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        // The limit follows the same rules as above: negative means no cap and 0 means empty.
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
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _item = VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The flow emits null while no playlist has this id, and emits the row again after it is
   * inserted or changed. It reacts to every change in the playlists table, not only to this row.
   */
  public override fun observePlaylistById(id: Long): Flow<PlaylistEntity?> {
    // id is unique, so LIMIT 1 only lets SQLite stop after the first match. The body below steps
    // at most once.
    val _sql: String = "SELECT * FROM playlists WHERE id = ? LIMIT 1"
    // The flow is keyed to the playlists table only.
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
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
        // This is assigned in both branches: the entity when a row exists, null when the result
        // set is empty.
        val _result: PlaylistEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: com.selsara.app.data.model.PlaylistType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // type is stored as text and turned into PlaylistType by the shared converter instance,
          // in the same way for every playlist row.
          _tmpType = __selsaRaConverters.toPlaylistType(_tmp)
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
          // expDateEpochSec is nullable, so an absent expiry stays null instead of reading as 0.
          val _tmpExpDateEpochSec: Long?
          if (_stmt.isNull(_columnIndexOfExpDateEpochSec)) {
            _tmpExpDateEpochSec = null
          } else {
            _tmpExpDateEpochSec = _stmt.getLong(_columnIndexOfExpDateEpochSec)
          }
          val _tmpActiveConnections: Int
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
          // Positional again. The 28 arguments must match PlaylistEntity's parameter order, and
          // many neighbours are Strings or Longs whose swap would not be caught by the compiler.
          _result = PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observePlaylists(): Flow<List<PlaylistEntity>> {
    // Playlists with equal sortOrder are ordered by id, so ties still come out in a fixed order.
    val _sql: String = "SELECT * FROM playlists ORDER BY sortOrder, id"
    // This re-emits the full list whenever the playlists table is invalidated. An empty table
    // emits an empty list.
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
        val _result: MutableList<PlaylistEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaylistEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: com.selsara.app.data.model.PlaylistType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          _tmpType = __selsaRaConverters.toPlaylistType(_tmp)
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
          val _tmpExpDateEpochSec: Long?
          if (_stmt.isNull(_columnIndexOfExpDateEpochSec)) {
            _tmpExpDateEpochSec = null
          } else {
            _tmpExpDateEpochSec = _stmt.getLong(_columnIndexOfExpDateEpochSec)
          }
          val _tmpActiveConnections: Int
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
          // Positional construction; this is the same parameter-order rule as the single-row read.
          _item = PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This runs once and returns a snapshot; it does not emit later changes. It selects channels
   * that are favourites or have ever been watched (lastWatchedAt > 0).
   */
  public override suspend fun observePreservedLiveChannels(playlist: Long): List<LiveChannelEntity> {
    // The filter tests isFavorite = 1 exactly. A stored flag of 2 would read as true in the entity
    // but would not be selected here.
    val _sql: String = """
        |
        |        SELECT * FROM live_channels
        |        WHERE playlistId = ?
        |          AND (isFavorite = 1 OR lastWatchedAt > 0)
        |        
        """.trimMargin()
    // performSuspending is called with isReadOnly = true and inTransaction = false. It suspends
    // the caller instead of blocking it.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlist)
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
        // Zero matching rows produce an empty list, not null.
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
          // The 19 arguments follow LiveChannelEntity's parameter order. Reordering the entity
          // requires updating this call.
          _item = LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * For movies the watch test is watchProgressMs > 0, not lastWatchedAt. A movie with a watch time
   * recorded but zero progress is therefore not returned unless it is a favourite.
   */
  public override suspend fun observePreservedMovies(playlist: Long): List<VodMovieEntity> {
    val _sql: String = """
        |
        |        SELECT * FROM vod_movies
        |        WHERE playlistId = ?
        |          AND (isFavorite = 1 OR watchProgressMs > 0)
        |        
        """.trimMargin()
    // This has the same one-shot, read-only, non-transactional execution as
    // observePreservedLiveChannels.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlist)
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
        // Zero matching rows produce an empty list, not null.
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
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          _item = VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

}
