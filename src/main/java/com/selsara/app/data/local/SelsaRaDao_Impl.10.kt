/*
 * Stores and reads the app's playlists, movies, series, live channels, programme guide rows,
 * watchlists and playback state in a Room database behind the SelsaRaDao interface. Entity writes
 * go through insert and update adapters that are built once in init and kept in fields.
 * Single-column changes, deletes and searches prepare a statement, bind its arguments, step it and
 * close it. Each write runs through performSuspending as a non-read-only transaction, one-shot
 * reads run read-only without a transaction, and the Flow readers rerun whenever a table they name
 * changes. The prune methods keep only rows that are favourites or have a nonzero lastWatchedAt,
 * so calling a reset method first and then the matching prune removes every row of that playlist
 * from that table.
 */
package com.selsara.app.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
class SelsaRaDao_Impl(
  __db: RoomDatabase,
) : SelsaRaDao {
  /**
   * The database that every method works through, passed to performSuspending for one-shot work
   * and to createFlow for observed queries. It is assigned once in init and, being a val, is never
   * swapped afterwards, so all adapters and statements share this one database.
   */
  private val __db: RoomDatabase

  /**
   * Used only by insertPlaylist. Its query uses OR REPLACE together with nullif on the id, so an
   * entity with id 0 adds a new playlist and an entity with an existing id replaces that whole
   * row.
   */
  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity>

  /**
   * Used by upsertSeries. The uid is bound as given with no nullif, so a series whose uid is
   * already stored has its whole row replaced. That includes isFavorite and lastWatchedAt, which
   * take the incoming entity's values rather than the stored ones.
   */
  private val __insertAdapterOfSeries: EntityInsertAdapter<SeriesEntity>

  /**
   * Used by upsertMovies. On a uid conflict it replaces the whole vod_movies row, so favourite,
   * watch progress and lastWatchedAt come from the entity passed in, not from the row already
   * stored.
   */
  private val __insertAdapterOfVodMovie: EntityInsertAdapter<VodMovieEntity>

  /**
   * Used by insertLiveChannels. Despite that method's name the query is OR REPLACE, so a channel
   * whose uid already exists is overwritten, including its favourite flag and lastWatchedAt,
   * instead of causing an error.
   */
  private val __insertAdapterOfLiveChannel: EntityInsertAdapter<LiveChannelEntity>

  /**
   * This adapter writes the same table and columns as the one above. The only difference is OR
   * IGNORE instead of OR REPLACE, so an existing uid is skipped rather than being overwritten.
   */
  private val __insertAdapterOfVodMovie_1: EntityInsertAdapter<VodMovieEntity>

  /**
   * Used by upsertVodMovieWatchlist. The first column goes through nullif, so a null or zero
   * movieUid leaves SQLite to pick the key.
   */
  private val __insertAdapterOfVodMovieWatchlist: EntityInsertAdapter<VodMovieWatchlistEntity>

  /**
   * Used by upsertSeriesWatchlist. It mirrors the movie watchlist adapter column for column, with
   * seriesUid, seriesId and seasonYear in place of the movie fields.
   */
  private val __insertAdapterOfSeriesWatchlist: EntityInsertAdapter<SeriesWatchlistEntity>

  /**
   * Used by insertEpgPrograms to write programme guide rows. The id goes through nullif, so new
   * programmes are usually passed with id 0.
   */
  private val __insertAdapterOfEpgProgram: EntityInsertAdapter<EpgProgramEntity>

  /**
   * Used by setLastUse. It writes just the playlist id and its last-used time, with OR REPLACE.
   */
  private val __insertAdapterOfProfileLastUseEntity: EntityInsertAdapter<ProfileLastUseEntity>

  /**
   * Used by upsertPosition. Its id goes through nullif like the other auto-keyed tables.
   */
  private val __insertAdapterOfPlaybackPositionEntity:
      EntityInsertAdapter<PlaybackPositionEntity>

  /**
   * Used by updatePlaylist. The update is keyed on id and uses OR ABORT, so a constraint failure
   * ends the statement with an error and does not skip the row quietly.
   */
  private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity>

  /**
   * Used by updateMovie. The full-row update is keyed on uid, so every column of the stored movie
   * takes the entity's value.
   */
  private val __updateAdapterOfVodMovie: EntityDeleteOrUpdateAdapter<VodMovieEntity>

  /**
   * Builds every adapter once per DAO instance. In each adapter, createQuery gives the SQL and
   * bind fills its numbered placeholders in the same order as the column list. A column added to a
   * query must also be bound at the matching position, or every later value lands in the wrong
   * column.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfPlaylistEntity =
        object : EntityInsertAdapter<PlaylistEntity>() {
          // nullif(?, 0) turns a bound id of 0 into NULL, and SQLite then assigns a fresh row id.
          // For example, id 0 gives NULL and a new row such as 12, while id 5 stays 5 and, through
          // OR REPLACE, overwrites playlist 5.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `playlists` (`id`,`name`,`type`,`m3uUrl`,`xtremeBaseUrl`,`xtremeUsername`,`xtremePassword`,`stalkerBaseUrl`,`macAddress`,`epgUrl`,`timezone`,`createdAt`,`vodSeasonFolderUrl`,`isActive`,`sortOrder`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)
              """.trimIndent()

          // Placeholders run from 1 to 15 in exactly the order of the column list above, so
          // position 1 is id and position 15 is sortOrder.
          protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.type)
            // Each nullable connection field is bound as SQL NULL when absent, not as empty text.
            // getPlaylists and getPlaylistById check isNull to turn NULL back into a Kotlin null.
            val _tmpm3uUrl: String? = entity.m3uUrl
            if (_tmpm3uUrl == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpm3uUrl)
            }
            val _tmpxtremeBaseUrl: String? = entity.xtremeBaseUrl
            if (_tmpxtremeBaseUrl == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpxtremeBaseUrl)
            }
            val _tmpxtremeUsername: String? = entity.xtremeUsername
            if (_tmpxtremeUsername == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpxtremeUsername)
            }
            val _tmpxtremePassword: String? = entity.xtremePassword
            if (_tmpxtremePassword == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpxtremePassword)
            }
            val _tmpstalkerBaseUrl: String? = entity.stalkerBaseUrl
            if (_tmpstalkerBaseUrl == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpstalkerBaseUrl)
            }
            val _tmpmacAddress: String? = entity.macAddress
            if (_tmpmacAddress == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpmacAddress)
            }
            val _tmpepgUrl: String? = entity.epgUrl
            if (_tmpepgUrl == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpepgUrl)
            }
            val _tmptimezone: String? = entity.timezone
            if (_tmptimezone == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmptimezone)
            }
            // createdAt is bound as the caller gives it. getPlaylists orders by this value newest
            // first, so it decides the order the playlists are listed in.
            statement.bindLong(12, entity.createdAt)
            val _tmpvodSeasonFolderUrl: String? = entity.vodSeasonFolderUrl
            if (_tmpvodSeasonFolderUrl == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpvodSeasonFolderUrl)
            }
            // SQLite has no boolean type, so isActive is stored as 1 or 0. The readers treat any
            // nonzero value as true.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            // sortOrder is an Int widened to Long for binding. Reading it back narrows it with
            // toInt.
            statement.bindLong(15, entity.sortOrder.toLong())
          }
        }
    this.__insertAdapterOfSeries =
        object : EntityInsertAdapter<SeriesEntity>() {
          // tv_series has no nullif. The text uid supplied by the caller is the key, and a repeat
          // uid replaces the row.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `tv_series` (`uid`,`playlistId`,`seriesId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`trailerKey`,`lastModified`,`isFavorite`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
            // uid comes first and is bound as non-null text, so every series must carry its own
            // uid before it is inserted.
            statement.bindText(1, entity.uid)
            statement.bindLong(2, entity.playlistId)
            statement.bindText(3, entity.seriesId)
            statement.bindText(4, entity.name)
            statement.bindText(5, entity.cleanTitle)
            statement.bindText(6, entity.year)
            statement.bindText(7, entity.posterUrl)
            statement.bindText(8, entity.backdropUrl)
            statement.bindText(9, entity.clearLogoUrl)
            statement.bindText(10, entity.categoryId)
            statement.bindText(11, entity.categoryName)
            // tmdbId is the only nullable value in a series row. A missing id is stored as NULL,
            // and the search reader turns NULL back into a Kotlin null.
            val _tmp: Int? = entity.tmdbId
            if (_tmp == null) {
              statement.bindNull(12)
            } else {
              statement.bindLong(12, _tmp.toLong())
            }
            // rating is stored as a double. searchForYouSeriesByKeyword sorts by it, highest
            // first.
            statement.bindDouble(13, entity.rating)
            statement.bindText(14, entity.plot)
            statement.bindText(15, entity.tagline)
            statement.bindText(16, entity.genres)
            statement.bindText(17, entity.castJson)
            statement.bindText(18, entity.director)
            statement.bindText(19, entity.trailerKey)
            statement.bindLong(20, entity.lastModified)
            // isFavorite is written as 1 or 0. toggleSeriesFavorite, restoreFavoriteSeriesByIds
            // and pruneUnpreservedSeries all test or set this column directly.
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(21, _tmp_1.toLong())
            // A series with lastWatchedAt 0 and isFavorite 0 matches pruneUnpreservedSeries. Any
            // nonzero timestamp keeps the row through a prune.
            statement.bindLong(22, entity.lastWatchedAt)
            // tmdbEnriched is stored as 1 or 0 and read back as nonzero means true.
            val _tmp_2: Int = if (entity.tmdbEnriched) 1 else 0
            statement.bindLong(23, _tmp_2.toLong())
          }
        }
    this.__insertAdapterOfVodMovie =
        object : EntityInsertAdapter<VodMovieEntity>() {
          // Same 28 columns as the OR IGNORE movie adapter. Here a uid conflict replaces the
          // stored row instead of skipping it.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `vod_movies` (`uid`,`playlistId`,`streamId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`containerExtension`,`streamUrl`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`durationSecs`,`trailerKey`,`addedAt`,`isFavorite`,`watchProgressMs`,`watchDurationMs`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: VodMovieEntity) {
            // The uid at position 1 is the conflict key for the replace. updateMovie binds it
            // again at position 29 as the WHERE key.
            statement.bindText(1, entity.uid)
            statement.bindLong(2, entity.playlistId)
            statement.bindText(3, entity.streamId)
            statement.bindText(4, entity.name)
            statement.bindText(5, entity.cleanTitle)
            statement.bindText(6, entity.year)
            statement.bindText(7, entity.posterUrl)
            statement.bindText(8, entity.backdropUrl)
            statement.bindText(9, entity.clearLogoUrl)
            statement.bindText(10, entity.categoryId)
            statement.bindText(11, entity.categoryName)
            statement.bindText(12, entity.containerExtension)
            statement.bindText(13, entity.streamUrl)
            // A null tmdbId becomes SQL NULL, and any other value is widened to Long.
            val _tmp: Int? = entity.tmdbId
            if (_tmp == null) {
              statement.bindNull(14)
            } else {
              statement.bindLong(14, _tmp.toLong())
            }
            statement.bindDouble(15, entity.rating)
            statement.bindText(16, entity.plot)
            statement.bindText(17, entity.tagline)
            statement.bindText(18, entity.genres)
            statement.bindText(19, entity.castJson)
            statement.bindText(20, entity.director)
            // durationSecs is an Int widened to Long. Readers narrow it back with toInt.
            statement.bindLong(21, entity.durationSecs.toLong())
            statement.bindText(22, entity.trailerKey)
            statement.bindLong(23, entity.addedAt)
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(24, _tmp_1.toLong())
            // Replacing the row writes these progress values as given. For example, a stored
            // progress of 600000 ms becomes 0 if the incoming entity carries 0. Use
            // updateMovieWatchProgress or restoreMovieWatchProgressByStreamId to change progress
            // alone.
            statement.bindLong(25, entity.watchProgressMs)
            statement.bindLong(26, entity.watchDurationMs)
            // lastWatchedAt, together with isFavorite at position 24, decides whether
            // pruneUnpreservedMovies keeps this row. Both being 0 makes the row prunable.
            statement.bindLong(27, entity.lastWatchedAt)
            val _tmp_2: Int = if (entity.tmdbEnriched) 1 else 0
            statement.bindLong(28, _tmp_2.toLong())
          }
        }
    this.__insertAdapterOfLiveChannel =
        object : EntityInsertAdapter<LiveChannelEntity>() {
          // live_channels rows are keyed by the caller's text uid. A repeat uid replaces the
          // existing channel.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `live_channels` (`uid`,`playlistId`,`streamId`,`num`,`name`,`logoUrl`,`categoryId`,`categoryName`,`epgChannelId`,`streamUrl`,`fallbackHlsUrl`,`hasCatchup`,`catchupDays`,`catchupSource`,`userAgent`,`referrer`,`stalkerCmd`,`isFavorite`,`lastWatchedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: LiveChannelEntity) {
            statement.bindText(1, entity.uid)
            statement.bindLong(2, entity.playlistId)
            statement.bindText(3, entity.streamId)
            // num is the channel's number as an Int. searchLiveChannels orders its results by this
            // column in ascending order.
            statement.bindLong(4, entity.num.toLong())
            statement.bindText(5, entity.name)
            statement.bindText(6, entity.logoUrl)
            statement.bindText(7, entity.categoryId)
            statement.bindText(8, entity.categoryName)
            statement.bindText(9, entity.epgChannelId)
            statement.bindText(10, entity.streamUrl)
            // fallbackHlsUrl is bound as non-null text. rewriteLiveChannelHost rewrites it along
            // with streamUrl.
            statement.bindText(11, entity.fallbackHlsUrl)
            // hasCatchup is stored as 1 or 0. catchupDays below is an Int widened to Long.
            val _tmp: Int = if (entity.hasCatchup) 1 else 0
            statement.bindLong(12, _tmp.toLong())
            statement.bindLong(13, entity.catchupDays.toLong())
            statement.bindText(14, entity.catchupSource)
            statement.bindText(15, entity.userAgent)
            statement.bindText(16, entity.referrer)
            statement.bindText(17, entity.stalkerCmd)
            // isFavorite and lastWatchedAt at positions 18 and 19 are the two columns that
            // resetChannelProfileFlags zeroes and that pruneUnpreservedLiveChannels checks.
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(18, _tmp_1.toLong())
            statement.bindLong(19, entity.lastWatchedAt)
          }
        }
    this.__insertAdapterOfVodMovie_1 =
        object : EntityInsertAdapter<VodMovieEntity>() {
          protected override fun createQuery(): String =
              """
              INSERT OR IGNORE INTO `vod_movies` (`uid`,`playlistId`,`streamId`,`name`,`cleanTitle`,`year`,`posterUrl`,`backdropUrl`,`clearLogoUrl`,`categoryId`,`categoryName`,`containerExtension`,`streamUrl`,`tmdbId`,`rating`,`plot`,`tagline`,`genres`,`castJson`,`director`,`durationSecs`,`trailerKey`,`addedAt`,`isFavorite`,`watchProgressMs`,`watchDurationMs`,`lastWatchedAt`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: VodMovieEntity) {
            statement.bindText(1, entity.uid)
            statement.bindLong(2, entity.playlistId)
            statement.bindText(3, entity.streamId)
            statement.bindText(4, entity.name)
            statement.bindText(5, entity.cleanTitle)
            statement.bindText(6, entity.year)
            statement.bindText(7, entity.posterUrl)
            statement.bindText(8, entity.backdropUrl)
            statement.bindText(9, entity.clearLogoUrl)
            statement.bindText(10, entity.categoryId)
            statement.bindText(11, entity.categoryName)
            statement.bindText(12, entity.containerExtension)
            statement.bindText(13, entity.streamUrl)
            val _tmp: Int? = entity.tmdbId
            if (_tmp == null) {
              statement.bindNull(14)
            } else {
              statement.bindLong(14, _tmp.toLong())
            }
            statement.bindDouble(15, entity.rating)
            statement.bindText(16, entity.plot)
            statement.bindText(17, entity.tagline)
            statement.bindText(18, entity.genres)
            statement.bindText(19, entity.castJson)
            statement.bindText(20, entity.director)
            statement.bindLong(21, entity.durationSecs.toLong())
            statement.bindText(22, entity.trailerKey)
            statement.bindLong(23, entity.addedAt)
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(24, _tmp_1.toLong())
            statement.bindLong(25, entity.watchProgressMs)
            statement.bindLong(26, entity.watchDurationMs)
            statement.bindLong(27, entity.lastWatchedAt)
            val _tmp_2: Int = if (entity.tmdbEnriched) 1 else 0
            statement.bindLong(28, _tmp_2.toLong())
          }
        }
    this.__insertAdapterOfVodMovieWatchlist =
        object : EntityInsertAdapter<VodMovieWatchlistEntity>() {
          // nullif applies to movieUid. Both a null and a zero key reach SQLite as NULL, so SQLite
          // picks the key.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `vod_movie_watchlist` (`movieUid`,`playlistId`,`streamId`,`title`,`titleNormalized`,`movieYear`,`mediaType`,`posterUrl`,`backdropUrl`,`tmdbId`,`providerName`,`imdbId`,`playUrl`,`addedAt`,`dedupeKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(
            statement: SQLiteStatement,
            entity: VodMovieWatchlistEntity,
          ) {
            // A null movieUid is bound as NULL directly. A zero reaches nullif and also becomes
            // NULL, so both cases create a new row.
            val _tmp: Long? = entity.movieUid
            if (_tmp == null) {
              statement.bindNull(1)
            } else {
              statement.bindLong(1, _tmp)
            }
            statement.bindLong(2, entity.playlistId)
            // streamId is optional in a watchlist entry and is stored as NULL when absent.
            val _tmp_1: String? = entity.streamId
            if (_tmp_1 == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmp_1)
            }
            // title and titleNormalized are required text and are bound without a null check.
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.titleNormalized)
            val _tmpmovieYear: String? = entity.movieYear
            if (_tmpmovieYear == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpmovieYear)
            }
            // mediaType is required text, and every optional field between positions 6 and 13 is
            // null-checked one by one.
            statement.bindText(7, entity.mediaType)
            val _tmpposterUrl: String? = entity.posterUrl
            if (_tmpposterUrl == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpposterUrl)
            }
            val _tmpbackdropUrl: String? = entity.backdropUrl
            if (_tmpbackdropUrl == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpbackdropUrl)
            }
            // tmdbId is an optional Int, widened to Long when it is present.
            val _tmp_2: Int? = entity.tmdbId
            if (_tmp_2 == null) {
              statement.bindNull(10)
            } else {
              statement.bindLong(10, _tmp_2.toLong())
            }
            val _tmpproviderName: String? = entity.providerName
            if (_tmpproviderName == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpproviderName)
            }
            val _tmpimdbId: String? = entity.imdbId
            if (_tmpimdbId == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpimdbId)
            }
            val _tmpplayUrl: String? = entity.playUrl
            if (_tmpplayUrl == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpplayUrl)
            }
            // addedAt is required and bound as a Long.
            statement.bindLong(14, entity.addedAt)
            // dedupeKey is the last column and is always bound as non-null text.
            statement.bindText(15, entity.dedupeKey)
          }
        }
    this.__insertAdapterOfSeriesWatchlist =
        object : EntityInsertAdapter<SeriesWatchlistEntity>() {
          // The series watchlist query matches the movie one in layout, with nullif on seriesUid.
          protected override fun createQuery(): String =
              "INSERT OR REPLACE INTO `series_watchlist` (`seriesUid`,`playlistId`,`seriesId`,`title`,`titleNormalized`,`seasonYear`,`mediaType`,`posterUrl`,`backdropUrl`,`tmdbId`,`providerName`,`imdbId`,`playUrl`,`addedAt`,`dedupeKey`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

          protected override fun bind(
            statement: SQLiteStatement,
            entity: SeriesWatchlistEntity,
          ) {
            // A null or zero seriesUid reaches SQLite as NULL, and the database assigns the key.
            val _tmp: Long? = entity.seriesUid
            if (_tmp == null) {
              statement.bindNull(1)
            } else {
              statement.bindLong(1, _tmp)
            }
            statement.bindLong(2, entity.playlistId)
            val _tmp_1: String? = entity.seriesId
            if (_tmp_1 == null) {
              statement.bindNull(3)
            } else {
              statement.bindText(3, _tmp_1)
            }
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.titleNormalized)
            // seasonYear is optional here, unlike the required year on tv_series rows.
            val _tmpseasonYear: String? = entity.seasonYear
            if (_tmpseasonYear == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpseasonYear)
            }
            statement.bindText(7, entity.mediaType)
            val _tmpposterUrl: String? = entity.posterUrl
            if (_tmpposterUrl == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpposterUrl)
            }
            val _tmpbackdropUrl: String? = entity.backdropUrl
            if (_tmpbackdropUrl == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpbackdropUrl)
            }
            val _tmp_2: Int? = entity.tmdbId
            if (_tmp_2 == null) {
              statement.bindNull(10)
            } else {
              statement.bindLong(10, _tmp_2.toLong())
            }
            val _tmpproviderName: String? = entity.providerName
            if (_tmpproviderName == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmpproviderName)
            }
            val _tmpimdbId: String? = entity.imdbId
            if (_tmpimdbId == null) {
              statement.bindNull(12)
            } else {
              statement.bindText(12, _tmpimdbId)
            }
            val _tmpplayUrl: String? = entity.playUrl
            if (_tmpplayUrl == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpplayUrl)
            }
            statement.bindLong(14, entity.addedAt)
            statement.bindText(15, entity.dedupeKey)
          }
        }
    this.__insertAdapterOfEpgProgram =
        object : EntityInsertAdapter<EpgProgramEntity>() {
          // epg_programs uses nullif on its id, so guide rows parsed with id 0 each get a new key.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `epg_programs` (`id`,`playlistId`,`channelEpgId`,`title`,`description`,`startEpochSec`,`endEpochSec`,`iconUrl`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: EpgProgramEntity) {
            // An id of 0 becomes NULL and never clashes on id. Inserting the same programme twice
            // with id 0 therefore produces two rows, not one replaced row.
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.playlistId)
            // The programme links to a channel through channelEpgId text, not through the
            // channel's uid.
            statement.bindText(3, entity.channelEpgId)
            statement.bindText(4, entity.title)
            statement.bindText(5, entity.description)
            // startEpochSec and endEpochSec are seconds. pruneExpiredEpg compares endEpochSec with
            // its cutoff, and searchEpgPrograms compares it with the current time.
            statement.bindLong(6, entity.startEpochSec)
            statement.bindLong(7, entity.endEpochSec)
            statement.bindText(8, entity.iconUrl)
          }
        }
    this.__insertAdapterOfProfileLastUseEntity =
        object : EntityInsertAdapter<ProfileLastUseEntity>() {
          // profile_last_use holds a playlistId and lastUsedAt pair. OR REPLACE lets setLastUse
          // overwrite a row that conflicts on a key.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `profile_last_use` (`playlistId`,`lastUsedAt`) VALUES (?,?)
              """.trimIndent()

          protected override fun bind(
            statement: SQLiteStatement,
            entity: ProfileLastUseEntity,
          ) {
            // Both values are Longs, bound at positions 1 and 2 in column order.
            statement.bindLong(1, entity.playlistId)
            statement.bindLong(2, entity.lastUsedAt)
          }
        }
    this.__insertAdapterOfPlaybackPositionEntity =
        object : EntityInsertAdapter<PlaybackPositionEntity>() {
          // playback_position uses nullif on id, so a zero id inserts a new row.
          protected override fun createQuery(): String =
              """
              INSERT OR REPLACE INTO `playback_position` (`id`,`mediaId`,`mediaType`,`positionMs`,`durationMs`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?)
              """.trimIndent()

          protected override fun bind(
            statement: SQLiteStatement,
            entity: PlaybackPositionEntity,
          ) {
            statement.bindLong(1, entity.id)
            // The media is identified by the mediaId and mediaType text pair.
            statement.bindText(2, entity.mediaId)
            statement.bindText(3, entity.mediaType)
            // positionMs, durationMs and updatedAt are bound as Longs, in milliseconds by their
            // names.
            statement.bindLong(4, entity.positionMs)
            statement.bindLong(5, entity.durationMs)
            statement.bindLong(6, entity.updatedAt)
          }
        }
    this.__updateAdapterOfPlaylistEntity =
        object : EntityDeleteOrUpdateAdapter<PlaylistEntity>() {
          // The SET list has 15 placeholders and the WHERE clause adds a 16th, so bind fills 16
          // positions.
          protected override fun createQuery(): String =
              """
              UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`type` = ?,`m3uUrl` = ?,`xtremeBaseUrl` = ?,`xtremeUsername` = ?,`xtremePassword` = ?,`stalkerBaseUrl` = ?,`macAddress` = ?,`epgUrl` = ?,`timezone` = ?,`createdAt` = ?,`vodSeasonFolderUrl` = ?,`isActive` = ?,`sortOrder` = ? WHERE `id` = ?
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
            // Position 1 sets id to the entity's own id, and position 16 finds the row by that
            // same id. A playlist's id therefore never changes through this update.
            statement.bindLong(1, entity.id)
            statement.bindText(2, entity.name)
            statement.bindText(3, entity.type)
            val _tmpm3uUrl: String? = entity.m3uUrl
            if (_tmpm3uUrl == null) {
              statement.bindNull(4)
            } else {
              statement.bindText(4, _tmpm3uUrl)
            }
            val _tmpxtremeBaseUrl: String? = entity.xtremeBaseUrl
            if (_tmpxtremeBaseUrl == null) {
              statement.bindNull(5)
            } else {
              statement.bindText(5, _tmpxtremeBaseUrl)
            }
            val _tmpxtremeUsername: String? = entity.xtremeUsername
            if (_tmpxtremeUsername == null) {
              statement.bindNull(6)
            } else {
              statement.bindText(6, _tmpxtremeUsername)
            }
            val _tmpxtremePassword: String? = entity.xtremePassword
            if (_tmpxtremePassword == null) {
              statement.bindNull(7)
            } else {
              statement.bindText(7, _tmpxtremePassword)
            }
            val _tmpstalkerBaseUrl: String? = entity.stalkerBaseUrl
            if (_tmpstalkerBaseUrl == null) {
              statement.bindNull(8)
            } else {
              statement.bindText(8, _tmpstalkerBaseUrl)
            }
            val _tmpmacAddress: String? = entity.macAddress
            if (_tmpmacAddress == null) {
              statement.bindNull(9)
            } else {
              statement.bindText(9, _tmpmacAddress)
            }
            val _tmpepgUrl: String? = entity.epgUrl
            if (_tmpepgUrl == null) {
              statement.bindNull(10)
            } else {
              statement.bindText(10, _tmpepgUrl)
            }
            val _tmptimezone: String? = entity.timezone
            if (_tmptimezone == null) {
              statement.bindNull(11)
            } else {
              statement.bindText(11, _tmptimezone)
            }
            statement.bindLong(12, entity.createdAt)
            val _tmpvodSeasonFolderUrl: String? = entity.vodSeasonFolderUrl
            if (_tmpvodSeasonFolderUrl == null) {
              statement.bindNull(13)
            } else {
              statement.bindText(13, _tmpvodSeasonFolderUrl)
            }
            // isActive is written as 1 or 0, the same as in the insert.
            val _tmp: Int = if (entity.isActive) 1 else 0
            statement.bindLong(14, _tmp.toLong())
            statement.bindLong(15, entity.sortOrder.toLong())
            // The WHERE key repeats entity.id. Position 1 alone would not choose which row to
            // update.
            statement.bindLong(16, entity.id)
          }
        }
    this.__updateAdapterOfVodMovie =
        object : EntityDeleteOrUpdateAdapter<VodMovieEntity>() {
          // 28 SET placeholders plus the WHERE uid make 29 bindings. All the movie's columns are
          // overwritten, including favourite and progress.
          protected override fun createQuery(): String =
              """
              UPDATE OR ABORT `vod_movies` SET `uid` = ?,`playlistId` = ?,`streamId` = ?,`name` = ?,`cleanTitle` = ?,`year` = ?,`posterUrl` = ?,`backdropUrl` = ?,`clearLogoUrl` = ?,`categoryId` = ?,`categoryName` = ?,`containerExtension` = ?,`streamUrl` = ?,`tmdbId` = ?,`rating` = ?,`plot` = ?,`tagline` = ?,`genres` = ?,`castJson` = ?,`director` = ?,`durationSecs` = ?,`trailerKey` = ?,`addedAt` = ?,`isFavorite` = ?,`watchProgressMs` = ?,`watchDurationMs` = ?,`lastWatchedAt` = ?,`tmdbEnriched` = ? WHERE `uid` = ?
              """.trimIndent()

          protected override fun bind(statement: SQLiteStatement, entity: VodMovieEntity) {
            // Setting uid to its own value keeps the key the same, and position 29 matches the row
            // by that uid.
            statement.bindText(1, entity.uid)
            statement.bindLong(2, entity.playlistId)
            statement.bindText(3, entity.streamId)
            statement.bindText(4, entity.name)
            statement.bindText(5, entity.cleanTitle)
            statement.bindText(6, entity.year)
            statement.bindText(7, entity.posterUrl)
            statement.bindText(8, entity.backdropUrl)
            statement.bindText(9, entity.clearLogoUrl)
            statement.bindText(10, entity.categoryId)
            statement.bindText(11, entity.categoryName)
            statement.bindText(12, entity.containerExtension)
            statement.bindText(13, entity.streamUrl)
            val _tmp: Int? = entity.tmdbId
            if (_tmp == null) {
              statement.bindNull(14)
            } else {
              statement.bindLong(14, _tmp.toLong())
            }
            statement.bindDouble(15, entity.rating)
            statement.bindText(16, entity.plot)
            statement.bindText(17, entity.tagline)
            statement.bindText(18, entity.genres)
            statement.bindText(19, entity.castJson)
            statement.bindText(20, entity.director)
            statement.bindLong(21, entity.durationSecs.toLong())
            statement.bindText(22, entity.trailerKey)
            statement.bindLong(23, entity.addedAt)
            val _tmp_1: Int = if (entity.isFavorite) 1 else 0
            statement.bindLong(24, _tmp_1.toLong())
            statement.bindLong(25, entity.watchProgressMs)
            statement.bindLong(26, entity.watchDurationMs)
            statement.bindLong(27, entity.lastWatchedAt)
            val _tmp_2: Int = if (entity.tmdbEnriched) 1 else 0
            statement.bindLong(28, _tmp_2.toLong())
            // The uid is bound a second time for the WHERE clause. If no stored movie has it, the
            // update changes zero rows.
            statement.bindText(29, entity.uid)
          }
        }
  }

  /**
   * Passing false and true to performSuspending runs the insert as a write inside a transaction.
   * insertAndReturnId gives back the row id. For example, an id of 0 becomes NULL, the database
   * assigns 12, and 12 is returned. An existing id 5 replaces row 5 and returns 5.
   */
  public override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
    _result
  }

  /**
   * The whole list is written inside one transaction. If any item throws, the exception leaves the
   * block and the transaction does not commit.
   */
  public override suspend fun upsertSeries(items: List<SeriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeries.insert(_connection, items)
  }

  /**
   * Every movie is written with OR REPLACE in a single transaction. Stored favourites and progress
   * are overwritten by the list's values.
   */
  public override suspend fun upsertMovies(items: List<VodMovieEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVodMovie.insert(_connection, items)
  }

  /**
   * Each channel in the list is upserted by uid inside one transaction.
   */
  public override suspend fun insertLiveChannels(items: List<LiveChannelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLiveChannel.insert(_connection, items)
  }

  /**
   * This goes through the OR IGNORE adapter. A movie whose uid is already stored is skipped
   * without an error, and the stored row is left as it was.
   */
  public override suspend fun insertMovieOrIgnore(movie: VodMovieEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVodMovie_1.insert(_connection, movie)
  }

  /**
   * This writes one watchlist entry. A null or zero movieUid creates a new row, and otherwise a
   * conflicting row is replaced.
   */
  public override suspend fun upsertVodMovieWatchlist(item: VodMovieWatchlistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVodMovieWatchlist.insert(_connection, item)
  }

  /**
   * This writes one series watchlist entry with the same key handling as the movie watchlist.
   */
  public override suspend fun upsertSeriesWatchlist(item: SeriesWatchlistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeriesWatchlist.insert(_connection, item)
  }

  /**
   * The programme list is written inside one transaction. Each entry with id 0 adds a new row.
   */
  public override suspend fun insertEpgPrograms(items: List<EpgProgramEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpgProgram.insert(_connection, items)
  }

  /**
   * This records when a playlist was last used. A row that conflicts on a key is replaced.
   */
  public override suspend fun setLastUse(entity: ProfileLastUseEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileLastUseEntity.insert(_connection, entity)
  }

  /**
   * This saves one playback position. A zero id inserts a new row, and an existing id replaces
   * that row.
   */
  public override suspend fun upsertPosition(entity: PlaybackPositionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlaybackPositionEntity.insert(_connection, entity)
  }

  /**
   * handle returns a count of changed rows, which is dropped here. Updating a playlist id that is
   * not stored changes nothing and raises no error.
   */
  public override suspend fun updatePlaylist(playlist: PlaylistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPlaylistEntity.handle(_connection, playlist)
  }

  /**
   * This is a full-row update keyed on uid. A missing uid affects no rows and is not reported to
   * the caller.
   */
  public override suspend fun updateMovie(movie: VodMovieEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVodMovie.handle(_connection, movie)
  }

  /**
   * This updates only the three watch fields of one movie, found by uid, and leaves favourite and
   * metadata as they are.
   */
  public override suspend fun updateMovieWatchProgress(
    uid: String,
    progressMs: Long,
    durationMs: Long,
    timestamp: Long,
  ) {
    val _sql: String = "UPDATE vod_movies SET watchProgressMs = ?, watchDurationMs = ?, lastWatchedAt = ? WHERE uid = ?"
    // The update runs as a write transaction. The statement is prepared on the connection that
    // performSuspending provides.
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // finally closes the statement even when binding or stepping throws, so it never stays open
      // past this block.
      try {
        var _argIndex: Int = 1
        // The numbered arguments follow the SQL order: progress, duration, timestamp, then the
        // WHERE uid.
        _stmt.bindLong(_argIndex, progressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, durationMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        _stmt.bindText(_argIndex, uid)
        // One step runs the UPDATE. It returns no rows, and its result is not used.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This matches on playlistId and streamId instead of uid, so every movie row sharing both values
   * is updated, not just one.
   */
  public override suspend fun setMovieWatchedProgress(
    playlistId: Long,
    streamId: String,
    progressMs: Long,
    durationMs: Long,
    timestamp: Long,
  ) {
    val _sql: String = "UPDATE vod_movies SET watchProgressMs = ?, watchDurationMs = ?, lastWatchedAt = ? WHERE playlistId = ? AND streamId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, progressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, durationMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 4
        // Positions 4 and 5 are the WHERE values, bound after the three SET values.
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 5
        _stmt.bindText(_argIndex, streamId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The CASE flips 1 to 0 and any other stored value, including 0, to 1. Calling it twice puts the
   * flag back, and an unknown uid changes nothing.
   */
  public override suspend fun toggleMovieFavorite(uid: String) {
    val _sql: String = "UPDATE vod_movies SET isFavorite = CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END WHERE uid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun toggleSeriesFavorite(uid: String) {
    // This is the same flip as for movies, applied to one tv_series row chosen by uid.
    val _sql: String = "UPDATE tv_series SET isFavorite = CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END WHERE uid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Setting a nonzero timestamp protects the channel from pruneUnpreservedLiveChannels. A
   * timestamp of 0 leaves it prunable unless it is a favourite.
   */
  public override suspend fun markChannelWatched(uid: String, timestamp: Long) {
    val _sql: String = "UPDATE live_channels SET lastWatchedAt = ? WHERE uid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, timestamp)
        _argIndex = 2
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun rewriteVodMovieHost(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    // SQL REPLACE substitutes every occurrence of oldHost in streamUrl, not just the host part. A
    // value that contains oldHost twice has both copies rewritten. Rows where oldHost does not
    // appear stay the same.
    val _sql: String = "UPDATE vod_movies SET streamUrl = REPLACE(streamUrl, ?, ?) WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 2
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 3
        // The playlist filter is bound last, after the two REPLACE arguments.
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun rewriteEpisodeWatchHost(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    // This applies the same every-occurrence substitution to the episodes table's streamUrl,
    // limited to one playlist.
    val _sql: String = "UPDATE episodes SET streamUrl = REPLACE(streamUrl, ?, ?) WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 2
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 3
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Passing a null filePath binds NULL, which has the same effect as clearEpisodeLocalPath.
   */
  public override suspend fun updateEpisodeLocalPath(episodeId: String, filePath: String?) {
    val _sql: String = "UPDATE episodes SET localFilePath = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A null path is bound with bindNull, because bindText takes only a non-null String.
        if (filePath == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, filePath)
        }
        _argIndex = 2
        _stmt.bindText(_argIndex, episodeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearEpisodeLocalPath(episodeId: String) {
    // NULL is written into the SQL text itself, so only the episode id is bound.
    val _sql: String = "UPDATE episodes SET localFilePath = NULL WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, episodeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This sets progress, duration, the watched flag and the time for one episode, found by id.
   */
  public override suspend fun updateEpisodeProgress(
    id: String,
    progressMs: Long,
    durationMs: Long,
    isWatched: Boolean,
    lastWatchedAt: Long,
  ) {
    val _sql: String = "UPDATE episodes SET watchProgressMs = ?, watchDurationMs = ?, isWatched = ?, lastWatchedAt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, progressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, durationMs)
        _argIndex = 3
        // isWatched is converted to 1 or 0 before binding.
        val _tmp: Int = if (isWatched) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 4
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _argIndex = 5
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateEpisodeProgressAggressive(
    id: String,
    progressMs: Long,
    durationMs: Long,
    lastWatchedAt: Long,
  ) {
    // isWatched is fixed to 1 in the SQL, so this always marks the episode watched, whatever the
    // progress values are.
    val _sql: String = "UPDATE episodes SET watchProgressMs = ?, watchDurationMs = ?, isWatched = 1, lastWatchedAt = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, progressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, durationMs)
        _argIndex = 3
        // Without an isWatched argument, lastWatchedAt is at position 3 and the id at position 4.
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _argIndex = 4
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setEpisodeWatched(playlistId: Long, streamId: String) {
    // Progress is copied from the row's own stored duration. For example, a row with
    // watchDurationMs 2700000 gets watchProgressMs 2700000, and a duration of 0 makes progress 0.
    val _sql: String = "UPDATE episodes SET isWatched = 1, watchProgressMs = watchDurationMs WHERE playlistId = ? AND streamId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, streamId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun toggleChannelFavorite(uid: String) {
    // This is the same CASE flip on live_channels. A favourite channel survives
    // pruneUnpreservedLiveChannels.
    val _sql: String = "UPDATE live_channels SET isFavorite = CASE WHEN isFavorite = 1 THEN 0 ELSE 1 END WHERE uid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun rewriteLiveChannelHost(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    // Both URL columns get their own REPLACE, which is why old and new host are each bound twice.
    val _sql: String = "UPDATE live_channels SET streamUrl = REPLACE(streamUrl, ?, ?), fallbackHlsUrl = REPLACE(fallbackHlsUrl, ?, ?) WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 2
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 3
        // Positions 3 and 4 repeat oldHost and newHost for the fallbackHlsUrl REPLACE.
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 4
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 5
        // The playlist filter takes the fifth and last position.
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetChannelProfileFlags(playlistId: Long) {
    // This clears both values that pruneUnpreservedLiveChannels checks. After this call, a prune
    // on the same playlist deletes all of its channels.
    val _sql: String = "UPDATE live_channels SET isFavorite = 0, lastWatchedAt = 0 WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetMovieProfileFlags(playlistId: Long) {
    // Besides clearing favourite and lastWatchedAt, this also zeroes both progress columns for
    // every movie in the playlist.
    val _sql: String = "UPDATE vod_movies SET isFavorite = 0, watchProgressMs = 0, watchDurationMs = 0, lastWatchedAt = 0 WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetSeriesProfileFlags(playlistId: Long) {
    // This clears favourite and lastWatchedAt on every series of the playlist, so all of them
    // become prunable.
    val _sql: String = "UPDATE tv_series SET isFavorite = 0, lastWatchedAt = 0 WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteCatchUpBySource(
    catchupUid: String,
    streamId: String,
    playlistId: Long,
  ) {
    // A row is deleted if its channelUid matches or if both streamId and playlistId match. The
    // parentheses keep the AND pair together.
    val _sql: String = "DELETE FROM catch_up_programs WHERE channelUid = ? OR (streamId = ? AND playlistId = ?)"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, catchupUid)
        _argIndex = 2
        _stmt.bindText(_argIndex, streamId)
        _argIndex = 3
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteCatchUpById(id: Long) {
    // This removes a single catch-up row by its numeric id. An unknown id deletes nothing.
    val _sql: String = "DELETE FROM catch_up_programs WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneExpiredEpg(cutoffEpochSec: Long) {
    // The comparison is strict. With a cutoff of 1000, a programme ending at 999 is removed and
    // one ending at 1000 is kept.
    val _sql: String = "DELETE FROM epg_programs WHERE endEpochSec < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, cutoffEpochSec)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneUnpreservedLiveChannels(playlistId: Long) {
    // Only channels that are neither favourites nor ever watched are deleted. For example, a row
    // with isFavorite 0 and lastWatchedAt 1700 stays.
    val _sql: String = "DELETE FROM live_channels WHERE playlistId = ? AND isFavorite = 0 AND lastWatchedAt = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneUnpreservedMovies(playlistId: Long) {
    // Movies that are favourites or have a nonzero lastWatchedAt survive. Watch progress alone,
    // without a timestamp, does not protect a row.
    val _sql: String = "DELETE FROM vod_movies WHERE playlistId = ? AND isFavorite = 0 AND lastWatchedAt = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun pruneUnpreservedSeries(playlistId: Long) {
    // This applies the same keep rule to tv_series, using isFavorite and lastWatchedAt.
    val _sql: String = "DELETE FROM tv_series WHERE playlistId = ? AND isFavorite = 0 AND lastWatchedAt = 0"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restoreFavoriteChannelsByStreamIds(playlistId: Long, streamIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The IN list is built at call time because its length depends on streamIds. playlistId uses
    // placeholder 1.
    _stringBuilder.append("UPDATE live_channels SET isFavorite = 1 WHERE playlistId = ? AND streamId IN (")
    val _inputSize: Int = streamIds.size
    // appendPlaceholders writes one question mark per id, separated by commas. For example, three
    // ids produce IN (?,?,?), filled at positions 2, 3 and 4.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        // The id list is bound from the second placeholder on
        _argIndex = 2
        for (_item: String in streamIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // This only sets flags to 1. Channels left out of the list keep whatever flag they already
        // have.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restoreFavoriteMoviesByStreamIds(playlistId: Long, streamIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SQL is built the same way as for channels, on vod_movies. Placeholder 1 is playlistId
    // and the ids follow.
    _stringBuilder.append("UPDATE vod_movies SET isFavorite = 1 WHERE playlistId = ? AND streamId IN (")
    val _inputSize: Int = streamIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        // Ids are bound in list order from position 2. A list of n ids ends at position n + 1.
        for (_item: String in streamIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restoreFavoriteSeriesByIds(playlistId: Long, seriesIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // Series are matched by seriesId, not uid, inside the given playlist.
    _stringBuilder.append("UPDATE tv_series SET isFavorite = 1 WHERE playlistId = ? AND seriesId IN (")
    val _inputSize: Int = seriesIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        for (_item: String in seriesIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restoreMovieWatchProgressByStreamId(
    playlistId: Long,
    streamId: String,
    progressMs: Long,
    durationMs: Long,
    lastWatchedAt: Long,
  ) {
    // The extra condition only overwrites a movie whose stored lastWatchedAt is older than the
    // incoming one. For example, stored 100 and incoming 200 updates the row, while stored 300 or
    // an equal 200 leaves it as it was.
    val _sql: String = "UPDATE vod_movies SET watchProgressMs = ?, watchDurationMs = ?, lastWatchedAt = ? WHERE playlistId = ? AND streamId = ? AND lastWatchedAt < ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, progressMs)
        _argIndex = 2
        _stmt.bindLong(_argIndex, durationMs)
        _argIndex = 3
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _argIndex = 4
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 5
        _stmt.bindText(_argIndex, streamId)
        _argIndex = 6
        // The same lastWatchedAt value is bound again as the guard in the WHERE clause.
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeVodCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>> {
    val _sql: String = "SELECT categoryName, COUNT(*) AS count FROM vod_movies WHERE playlistId = ? GROUP BY categoryName ORDER BY categoryName ASC"
    // createFlow reruns this query whenever vod_movies changes and emits a new list. The false
    // means the query does not run inside a transaction.
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        val _result: MutableList<CategoryCountTuple> = mutableListOf()
        while (_stmt.step()) {
          val _item: CategoryCountTuple
          val _tmpCategoryName: String
          // Columns are read by position. categoryName is column 0 and the COUNT is column 1, as
          // the SELECT lists them.
          _tmpCategoryName = _stmt.getText(0)
          val _tmpCount: Int
          // The count is read as a Long and narrowed to Int with toInt.
          _tmpCount = _stmt.getLong(1).toInt()
          _item = CategoryCountTuple(_tmpCategoryName,_tmpCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchEpgPrograms(
    playlistId: Long,
    query: String,
    nowEpochSec: Long,
  ): List<EpgProgramEntity> {
    // Matching is by substring anywhere in the title, and a percent sign or underscore in the
    // query also acts as a wildcard. Only programmes that have not ended are returned, earliest
    // start first, with at most 60 rows.
    val _sql: String = "SELECT * FROM epg_programs WHERE playlistId = ? AND title LIKE '%' || ? || '%' AND endEpochSec > ? ORDER BY startEpochSec ASC LIMIT 60"
    // Passing true and false runs the search read-only and without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindLong(_argIndex, nowEpochSec)
        // Column positions in SELECT * are looked up once before the loop. A missing column throws
        // here instead of returning wrong data.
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
          val _tmpIconUrl: String
          // Every text field of a guide row is read with getText, with no null check.
          _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
          _item =
              EpgProgramEntity(_tmpId,_tmpPlaylistId,_tmpChannelEpgId,_tmpTitle,_tmpDescription,_tmpStartEpochSec,_tmpEndEpochSec,_tmpIconUrl)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchForYouMoviesByKeyword(
    playlistId: Long,
    keyword: String,
    limit: Int,
  ): List<VodMovieEntity> {
    // The keyword is tested against name, genres and plot, and a match in any one is enough.
    // Results run from highest rating to lowest, and there are at most limit rows.
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND (name LIKE '%' || ? || '%' OR genres LIKE '%' || ? || '%' OR plot LIKE '%' || ? || '%') ORDER BY rating DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 3
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 4
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 5
        // limit is widened to Long. In SQLite a negative LIMIT means no upper bound.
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
          // The isNull check keeps a missing tmdbId as a Kotlin null instead of reading it as 0.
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
          // durationSecs is stored as a Long and narrowed to Int. A value above the Int range
          // keeps only its low 32 bits.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Stored flags are read back as nonzero means true, so 1 and any other nonzero value
          // both give true.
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
          _item =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchForYouSeriesByKeyword(
    playlistId: Long,
    keyword: String,
    limit: Int,
  ): List<SeriesEntity> {
    // This is the same three-way keyword match and rating order as the movie search, on tv_series.
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND (name LIKE '%' || ? || '%' OR genres LIKE '%' || ? || '%' OR plot LIKE '%' || ? || '%') ORDER BY rating DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 3
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 4
        _stmt.bindText(_argIndex, keyword)
        _argIndex = 5
        // The fifth placeholder caps how many series come back.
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
          // A NULL tmdbId becomes a Kotlin null, and any other value is narrowed to Int.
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
          _item =
              SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun searchLiveChannels(playlistId: Long, query: String): List<LiveChannelEntity> {
    // Channels of one playlist whose name contains the query are listed in channel number order.
    // There is no row limit.
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND name LIKE '%' || ? || '%' ORDER BY num ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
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
          // num is read as a Long and narrowed to Int, matching the Int it was bound from.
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
          // hasCatchup is turned back into a Boolean as nonzero means true.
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getPlaylists(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM playlists ORDER BY createdAt DESC"
    // createFlow emits the full playlist list again whenever the playlists table changes, newest
    // createdAt first.
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfM3uUrl: Int = getColumnIndexOrThrow(_stmt, "m3uUrl")
        val _columnIndexOfXtremeBaseUrl: Int = getColumnIndexOrThrow(_stmt, "xtremeBaseUrl")
        val _columnIndexOfXtremeUsername: Int = getColumnIndexOrThrow(_stmt, "xtremeUsername")
        val _columnIndexOfXtremePassword: Int = getColumnIndexOrThrow(_stmt, "xtremePassword")
        val _columnIndexOfStalkerBaseUrl: Int = getColumnIndexOrThrow(_stmt, "stalkerBaseUrl")
        val _columnIndexOfMacAddress: Int = getColumnIndexOrThrow(_stmt, "macAddress")
        val _columnIndexOfEpgUrl: Int = getColumnIndexOrThrow(_stmt, "epgUrl")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfVodSeasonFolderUrl: Int = getColumnIndexOrThrow(_stmt, "vodSeasonFolderUrl")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: MutableList<PlaylistEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlaylistEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          // Each nullable connection column is checked with isNull first, so stored NULLs come
          // back as Kotlin nulls.
          val _tmpM3uUrl: String?
          if (_stmt.isNull(_columnIndexOfM3uUrl)) {
            _tmpM3uUrl = null
          } else {
            _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl)
          }
          val _tmpXtremeBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfXtremeBaseUrl)) {
            _tmpXtremeBaseUrl = null
          } else {
            _tmpXtremeBaseUrl = _stmt.getText(_columnIndexOfXtremeBaseUrl)
          }
          val _tmpXtremeUsername: String?
          if (_stmt.isNull(_columnIndexOfXtremeUsername)) {
            _tmpXtremeUsername = null
          } else {
            _tmpXtremeUsername = _stmt.getText(_columnIndexOfXtremeUsername)
          }
          val _tmpXtremePassword: String?
          if (_stmt.isNull(_columnIndexOfXtremePassword)) {
            _tmpXtremePassword = null
          } else {
            _tmpXtremePassword = _stmt.getText(_columnIndexOfXtremePassword)
          }
          val _tmpStalkerBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfStalkerBaseUrl)) {
            _tmpStalkerBaseUrl = null
          } else {
            _tmpStalkerBaseUrl = _stmt.getText(_columnIndexOfStalkerBaseUrl)
          }
          val _tmpMacAddress: String?
          if (_stmt.isNull(_columnIndexOfMacAddress)) {
            _tmpMacAddress = null
          } else {
            _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
          }
          val _tmpEpgUrl: String?
          if (_stmt.isNull(_columnIndexOfEpgUrl)) {
            _tmpEpgUrl = null
          } else {
            _tmpEpgUrl = _stmt.getText(_columnIndexOfEpgUrl)
          }
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpVodSeasonFolderUrl: String?
          if (_stmt.isNull(_columnIndexOfVodSeasonFolderUrl)) {
            _tmpVodSeasonFolderUrl = null
          } else {
            _tmpVodSeasonFolderUrl = _stmt.getText(_columnIndexOfVodSeasonFolderUrl)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          // isActive is read as a Long and compared with zero to rebuild the Boolean.
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _item =
              PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpM3uUrl,_tmpXtremeBaseUrl,_tmpXtremeUsername,_tmpXtremePassword,_tmpStalkerBaseUrl,_tmpMacAddress,_tmpEpgUrl,_tmpTimezone,_tmpCreatedAt,_tmpVodSeasonFolderUrl,_tmpIsActive,_tmpSortOrder)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPlaylistById(id: Long): PlaylistEntity? {
    val _sql: String = "SELECT * FROM playlists WHERE id = ?"
    // This is a one-shot, read-only lookup with no transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfM3uUrl: Int = getColumnIndexOrThrow(_stmt, "m3uUrl")
        val _columnIndexOfXtremeBaseUrl: Int = getColumnIndexOrThrow(_stmt, "xtremeBaseUrl")
        val _columnIndexOfXtremeUsername: Int = getColumnIndexOrThrow(_stmt, "xtremeUsername")
        val _columnIndexOfXtremePassword: Int = getColumnIndexOrThrow(_stmt, "xtremePassword")
        val _columnIndexOfStalkerBaseUrl: Int = getColumnIndexOrThrow(_stmt, "stalkerBaseUrl")
        val _columnIndexOfMacAddress: Int = getColumnIndexOrThrow(_stmt, "macAddress")
        val _columnIndexOfEpgUrl: Int = getColumnIndexOrThrow(_stmt, "epgUrl")
        val _columnIndexOfTimezone: Int = getColumnIndexOrThrow(_stmt, "timezone")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfVodSeasonFolderUrl: Int = getColumnIndexOrThrow(_stmt, "vodSeasonFolderUrl")
        val _columnIndexOfIsActive: Int = getColumnIndexOrThrow(_stmt, "isActive")
        val _columnIndexOfSortOrder: Int = getColumnIndexOrThrow(_stmt, "sortOrder")
        val _result: PlaylistEntity?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpType: String
          _tmpType = _stmt.getText(_columnIndexOfType)
          val _tmpM3uUrl: String?
          if (_stmt.isNull(_columnIndexOfM3uUrl)) {
            _tmpM3uUrl = null
          } else {
            _tmpM3uUrl = _stmt.getText(_columnIndexOfM3uUrl)
          }
          val _tmpXtremeBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfXtremeBaseUrl)) {
            _tmpXtremeBaseUrl = null
          } else {
            _tmpXtremeBaseUrl = _stmt.getText(_columnIndexOfXtremeBaseUrl)
          }
          val _tmpXtremeUsername: String?
          if (_stmt.isNull(_columnIndexOfXtremeUsername)) {
            _tmpXtremeUsername = null
          } else {
            _tmpXtremeUsername = _stmt.getText(_columnIndexOfXtremeUsername)
          }
          val _tmpXtremePassword: String?
          if (_stmt.isNull(_columnIndexOfXtremePassword)) {
            _tmpXtremePassword = null
          } else {
            _tmpXtremePassword = _stmt.getText(_columnIndexOfXtremePassword)
          }
          val _tmpStalkerBaseUrl: String?
          if (_stmt.isNull(_columnIndexOfStalkerBaseUrl)) {
            _tmpStalkerBaseUrl = null
          } else {
            _tmpStalkerBaseUrl = _stmt.getText(_columnIndexOfStalkerBaseUrl)
          }
          val _tmpMacAddress: String?
          if (_stmt.isNull(_columnIndexOfMacAddress)) {
            _tmpMacAddress = null
          } else {
            _tmpMacAddress = _stmt.getText(_columnIndexOfMacAddress)
          }
          val _tmpEpgUrl: String?
          if (_stmt.isNull(_columnIndexOfEpgUrl)) {
            _tmpEpgUrl = null
          } else {
            _tmpEpgUrl = _stmt.getText(_columnIndexOfEpgUrl)
          }
          val _tmpTimezone: String?
          if (_stmt.isNull(_columnIndexOfTimezone)) {
            _tmpTimezone = null
          } else {
            _tmpTimezone = _stmt.getText(_columnIndexOfTimezone)
          }
          val _tmpCreatedAt: Long
          _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpVodSeasonFolderUrl: String?
          if (_stmt.isNull(_columnIndexOfVodSeasonFolderUrl)) {
            _tmpVodSeasonFolderUrl = null
          } else {
            _tmpVodSeasonFolderUrl = _stmt.getText(_columnIndexOfVodSeasonFolderUrl)
          }
          val _tmpIsActive: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsActive).toInt()
          _tmpIsActive = _tmp != 0
          val _tmpSortOrder: Int
          _tmpSortOrder = _stmt.getLong(_columnIndexOfSortOrder).toInt()
          _result =
              PlaylistEntity(_tmpId,_tmpName,_tmpType,_tmpM3uUrl,_tmpXtremeBaseUrl,_tmpXtremeUsername,_tmpXtremePassword,_tmpStalkerBaseUrl,_tmpMacAddress,_tmpEpgUrl,_tmpTimezone,_tmpCreatedAt,_tmpVodSeasonFolderUrl,_tmpIsActive,_tmpSortOrder)
        } else {
          // No matching playlist gives null instead of an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLiveCategories(playlistId: Long): List<String> {
    // DISTINCT makes each category name appear once per playlist, sorted alphabetically.
    val _sql: String = "SELECT DISTINCT categoryName FROM live_channels WHERE playlistId = ? ORDER BY categoryName ASC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // The single selected column is read by position 0.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun observeVodCategories(playlistId: Long): Flow<List<String>> {
    val _sql: String = "SELECT DISTINCT categoryName FROM vod_movies WHERE playlistId = ? ORDER BY categoryName ASC"
    // This is the same query as getVodCategories, but as a Flow that emits again whenever
    // vod_movies changes.
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVodCategories(playlistId: Long): List<String> {
    val _sql: String = "SELECT DISTINCT categoryName FROM vod_movies WHERE playlistId = ? ORDER BY categoryName ASC"
    // This is a one-shot read of the distinct movie category names for a playlist.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getVodMoviesForSeasonLookup(playlistId: Long): List<VodMovieEntity> {
    // This loads every movie of the playlist. There is no ORDER BY, so the row order is not
    // defined by this query.
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
          _item =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteMoviesForPlaylist(playlistId: Long) {
    // This deletes every movie of the playlist, including favourites and watched rows, unlike
    // pruneUnpreservedMovies.
    val _sql: String = "DELETE FROM vod_movies WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSeriesForPlaylist(playlistId: Long) {
    // This deletes every series of the playlist regardless of favourite or lastWatchedAt.
    val _sql: String = "DELETE FROM tv_series WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private companion object {
    /**
     * This returns an empty list: the DAO names no type converter classes.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
