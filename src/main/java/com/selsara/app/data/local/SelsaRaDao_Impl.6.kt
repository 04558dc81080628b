package com.selsara.app.data.local

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

@Suppress("KotlinRedundantDiagnosticSuppress", "LocalVariableName", "MayBeConstant",
  "RedundantVisibilityModifier", "RemoveRedundantBackticks", "SimpleRedundantLet",
  "UNCHECKED_CAST", "UnusedPrivateMember")
/**
 * Implements SelsaRaDao on top of the given RoomDatabase. The query bodies below only read. Each
 * one takes its SQL text and an open connection from the caller.
 */
public class SelsaRaDao_Impl(
  private val __db: RoomDatabase,
) : SelsaRaDao {
  /**
   * One converter instance serves every query on this DAO, so the text form of playlist types and
   * media kinds is the same for bound arguments and for rows read back.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  // Query bodies: each prepares the statement, binds its arguments and maps every row to an entity.
  private companion object {
    // Reads every playlist row and binds nothing, so the SQL passed in must contain no
    // placeholders. It takes impl only to reach the converter, because this companion has no
    // instance of its own.
    private fun observeAllPlaylistsIncludingHidden(
      _sql: String,
      impl: SelsaRaDao_Impl,
      _connection: SQLiteConnection,
    ): List<PlaylistEntity> {
      // Prepared before the try on purpose. If prepare throws, there is no statement to close.
      // Once it succeeds, the finally below closes it on every exit path.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        // Columns are looked up by name once, before any step, so the select list may come in any
        // order. A missing column throws here, before a row is read, and the statement is still
        // closed.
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
        // Rows are appended in the order the statement returns them. A query that matches nothing
        // yields an empty list, never null.
        val _result: MutableList<PlaylistEntity> = mutableListOf()
        // Each step moves to the next row and returns false once the result set is exhausted,
        // which ends the loop.
        while (_stmt.step()) {
          val _item: PlaylistEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: PlaylistType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfType)
          // The stored text goes through the converter. Whatever it does with an unrecognised
          // value happens inside the try, so the statement is still closed.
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
          // SQLite has no boolean type, so flags are stored as integers and any nonzero value
          // reads as true. For example, 1 and 2 both give true and 0 gives false. toInt keeps only
          // the low 32 bits of the stored Long.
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
          // Counters are read as 64-bit integers and narrowed to Int. A value inside Int range,
          // such as 150, passes through unchanged.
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
          // Same flag rule as isActive: nonzero means true.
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
          // The arguments are positional, so their order must match the PlaylistEntity constructor
          // exactly. Most of them are Strings, so a reordered constructor would still compile and
          // pair values with the wrong fields.
          _item = PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpServerUrl,_tmpUsername,_tmpPassword,_tmpM3uUrl,_tmpEpgUrl,_tmpMacAddress,_tmpStreamFormat,_tmpIsActive,_tmpStatus,_tmpExpDateEpochSec,_tmpActiveConnections,_tmpMaxConnections,_tmpLastSyncedAt,_tmpChannelCount,_tmpVodCount,_tmpSeriesCount,_tmpSortOrder,_tmpIsHidden,_tmpIsLocked,_tmpServerCode,_tmpServerHosts,_tmpAllowedPrefixes,_tmpCustomTurboKey,_tmpCustomTurboBuiltAt,_tmpCustomTurboHash)
          _result.add(_item)
        }
        // The list is the value of the try expression. The finally runs after it is computed and
        // before it is returned.
        _result
      } finally {
        // Closing releases only the prepared statement. The connection belongs to the caller and
        // stays open.
        _stmt.close()
      }
    }

    // Binds playlistId first and limit second, so the SQL's first placeholder must be the playlist
    // and its second the limit.
    private fun observeAllSeries(
      _sql: String,
      playlistId: Long,
      limit: Int,
      _connection: SQLiteConnection,
    ): List<SeriesEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        // Placeholder indexes start at 1, as SQLite binding requires.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        // limit is widened to Long because integer binding takes a Long. For example, 50 binds as
        // 50L.
        _stmt.bindLong(_argIndex, limit.toLong())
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
        // Column lookups are done and both arguments are bound before the first step, as SQLite
        // requires for bindings to take effect.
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
          // tmdbId is nullable. A NULL column maps to null rather than 0, so a row with no id
          // stays distinct from an id of 0.
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            _tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId).toInt()
          }
          val _tmpRating: Double
          // rating is read as a floating-point value; for example, a stored 7.5 comes back as 7.5.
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
          // isFavorite and tmdbEnriched follow the nonzero-is-true rule.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // Positional, like the playlist mapping: the order must match the SeriesEntity
          // constructor.
          _item = SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Binds playlistId first and the kind second. It takes impl to reach the converter for both
    // the bound kind and each row's kind.
    private fun observeCategories(
      _sql: String,
      playlistId: Long,
      impl: SelsaRaDao_Impl,
      kind: MediaKind,
      _connection: SQLiteConnection,
    ): List<MediaCategoryEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        // The kind is bound as the converter's text form, so the filter compares against the same
        // strings stored in the kind column. toMediaKind below maps each row's text back to the
        // enum.
        val _tmp: String = impl.__selsaRaConverters.fromMediaKind(kind)
        _stmt.bindText(_argIndex, _tmp)
        val _columnIndexOfUid: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "categoryId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfKind: Int = getColumnIndexOrThrow(_stmt, "kind")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _columnIndexOfIsHidden: Int = getColumnIndexOrThrow(_stmt, "isHidden")
        val _columnIndexOfIsAdult: Int = getColumnIndexOrThrow(_stmt, "isAdult")
        val _columnIndexOfItemCount: Int = getColumnIndexOrThrow(_stmt, "itemCount")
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
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfKind)
          // Goes through the same converter as the bound argument, so a kind written and read on
          // this DAO round-trips.
          _tmpKind = impl.__selsaRaConverters.toMediaKind(_tmp_1)
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          val _tmpIsHidden: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsHidden).toInt()
          _tmpIsHidden = _tmp_2 != 0
          val _tmpIsAdult: Boolean
          val _tmp_3: Int
          // isHidden and isAdult are integer flags, true when nonzero.
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAdult).toInt()
          _tmpIsAdult = _tmp_3 != 0
          val _tmpItemCount: Int
          _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          // Positional: the order must match the MediaCategoryEntity constructor.
          _item = MediaCategoryEntity(_tmpUid,_tmpPlaylistId,_tmpCategoryId,_tmpName,_tmpKind,_tmpSortOrder,_tmpIsHidden,_tmpIsAdult,_tmpItemCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Same binding order as observeAllSeries: playlistId at 1, then limit at 2.
    private fun observeContinueWatchingEpisodes(
      _sql: String,
      playlistId: Long,
      limit: Int,
      _connection: SQLiteConnection,
    ): List<EpisodeWatchEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, limit.toLong())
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
        // Progress and duration are separate millisecond columns. Nothing here relates them, so a
        // row may hold any pair of values.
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
          // Season and episode numbers are narrowed from Long to Int, keeping the low 32 bits.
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
          _tmpProgressMs = _stmt.getLong(_columnIndexOfProgressMs)
          val _tmpDurationMs: Long
          _tmpDurationMs = _stmt.getLong(_columnIndexOfDurationMs)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          // Positional: the order must match the EpisodeWatchEntity constructor.
          _item = EpisodeWatchEntity(_tmpEpisodeKey,_tmpPlaylistId,_tmpSeriesId,_tmpSeriesName,_tmpSeasonNum,_tmpEpisodeNum,_tmpTitle,_tmpStreamUrl,_tmpStillUrl,_tmpClearLogoUrl,_tmpProgressMs,_tmpDurationMs,_tmpUpdatedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Binds playlistId at 1 and limit at 2. Each row is mapped with the same columns and
    // constructor order as observeFavoriteMovies, so a change to VodMovieEntity has to be made in
    // both.
    private fun observeContinueWatchingMovies(
      _sql: String,
      playlistId: Long,
      limit: Int,
      _connection: SQLiteConnection,
    ): List<VodMovieEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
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
          // Nullable, like the series tmdbId: NULL becomes null, not 0.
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
          // durationSecs is narrowed to Int. A stored 5400, for example, reads as 5400.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // isFavorite and tmdbEnriched are integer flags, true when nonzero.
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
          // Positional: the order must match the VodMovieEntity constructor, and the same order is
          // used in observeFavoriteMovies.
          _item = VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Four placeholders are bound in this order: playlistId, windowStart, windowEnd, limit.
    // windowStart and windowEnd are both Longs, so swapping them at a call site still compiles and
    // binds.
    private fun observeEpgWindow(
      _sql: String,
      playlistId: Long,
      windowStart: Long,
      windowEnd: Long,
      limit: Int,
      _connection: SQLiteConnection,
    ): List<EpgProgramEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        // Indexes 1 to 4 must line up with the placeholders in the SQL text. An extra or missing
        // placeholder changes which value lands where.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, windowStart)
        _argIndex = 3
        _stmt.bindLong(_argIndex, windowEnd)
        _argIndex = 4
        _stmt.bindLong(_argIndex, limit.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfChannelEpgId: Int = getColumnIndexOrThrow(_stmt, "channelEpgId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        // Start and end are read as plain Longs, with no conversion of units or time zone.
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
          val _tmpIconUrl: String
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          // Positional: the order must match the EpgProgramEntity constructor.
          _item = EpgProgramEntity(_tmpId,_tmpPlaylistId,_tmpChannelEpgId,_tmpTitle,_tmpDescription,_tmpStartEpochSec,_tmpEndEpochSec,_tmpIconUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Binds only playlistId, so the SQL must contain exactly one placeholder.
    private fun observeFavoriteLiveChannels(
      _sql: String,
      playlistId: Long,
      _connection: SQLiteConnection,
    ): List<LiveChannelEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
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
        // catchupDays is read independently of hasCatchup. Nothing here forces it to zero when the
        // flag is false.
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
          // hasCatchup and isFavorite are integer flags, true when nonzero.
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
          // Positional: the order must match the LiveChannelEntity constructor. Most arguments are
          // Strings, so a reorder would still compile.
          _item = LiveChannelEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpNum,_tmpName,_tmpLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpEpgChannelId,_tmpStreamUrl,_tmpFallbackHlsUrl,_tmpHasCatchup,_tmpCatchupDays,_tmpCatchupSource,_tmpUserAgent,_tmpReferrer,_tmpStalkerCmd,_tmpIsFavorite,_tmpLastWatchedAt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }

    // Binds only playlistId, at index 1, like observeFavoriteLiveChannels. The row mapping is the
    // same as in observeContinueWatchingMovies.
    private fun observeFavoriteMovies(
      _sql: String,
      playlistId: Long,
      _connection: SQLiteConnection,
    ): List<VodMovieEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      return try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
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
          // NULL becomes null, so a missing tmdbId stays distinct from 0.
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
          // Positional: the order must match the VodMovieEntity constructor, as in
          // observeContinueWatchingMovies.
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
