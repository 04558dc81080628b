package com.selsara.app.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class SelsaRaDao_Impl(
  __db: RoomDatabase,
) : SelsaRaDao {
  /**
   * A single converter instance serves every adapter in this DAO.
   */
  private val __selsaRaConverters: SelsaRaConverters = SelsaRaConverters()

  private val __db: RoomDatabase

  private val __insertAdapterOfPlaylistEntity: EntityInsertAdapter<PlaylistEntity>

  private val __insertAdapterOfMediaCategoryEntity: EntityInsertAdapter<MediaCategoryEntity>

  private val __insertAdapterOfLiveChannelEntity: EntityInsertAdapter<LiveChannelEntity>

  private val __insertAdapterOfVodMovieEntity: EntityInsertAdapter<VodMovieEntity>

  private val __insertAdapterOfSeriesEntity: EntityInsertAdapter<SeriesEntity>

  private val __insertAdapterOfEpisodeWatchEntity: EntityInsertAdapter<EpisodeWatchEntity>

  private val __insertAdapterOfUserMediaControlEntity:
      EntityInsertAdapter<UserMediaControlEntity>

  private val __insertAdapterOfEpgProgramEntity: EntityInsertAdapter<EpgProgramEntity>

  private val __updateAdapterOfPlaylistEntity: EntityDeleteOrUpdateAdapter<PlaylistEntity>

  private val __updateAdapterOfVodMovieEntity: EntityDeleteOrUpdateAdapter<VodMovieEntity>

  private val __updateAdapterOfSeriesEntity: EntityDeleteOrUpdateAdapter<SeriesEntity>
  /**
   * Each adapter is built once here, and its SQL text and bind logic are reused for every call on
   * this DAO.
   */
  init {
    this.__db = __db
    // An id of 0 is bound as NULL so SQLite assigns a new row id.
    this.__insertAdapterOfPlaylistEntity = object : EntityInsertAdapter<PlaylistEntity>() {
      // INSERT OR REPLACE deletes any row that conflicts on a unique constraint and inserts this
      // one in its place. Every column comes from the entity, so fields left at defaults overwrite
      // stored values. The column list order must match bind indices 1 to 28.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `playlists` (`id`,`name`,`type`,`serverUrl`,`username`,`password`,`m3uUrl`,`epgUrl`,`macAddress`,`streamFormat`,`isActive`,`status`,`expDateEpochSec`,`activeConnections`,`maxConnections`,`lastSyncedAt`,`channelCount`,`vodCount`,`seriesCount`,`sortOrder`,`isHidden`,`isLocked`,`serverCode`,`serverHosts`,`allowedPrefixes`,`customTurboKey`,`customTurboBuiltAt`,`customTurboHash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        // The enum is stored as the text returned by the converter. Changing that text makes
        // existing rows unreadable or mismatched, unless stored data is migrated.
        statement.bindText(3, __selsaRaConverters.fromPlaylistType(entity.type))
        statement.bindText(4, entity.serverUrl)
        statement.bindText(5, entity.username)
        statement.bindText(6, entity.password)
        statement.bindText(7, entity.m3uUrl)
        statement.bindText(8, entity.epgUrl)
        statement.bindText(9, entity.macAddress)
        statement.bindText(10, entity.streamFormat)
        // SQLite has no boolean type, so flags are stored as integers, with 1 for true and 0 for
        // false. Queries filtering on these columns must compare against 1 or 0.
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindText(12, entity.status)
        // expDateEpochSec is the only nullable number in this entity. A null is stored as SQL
        // NULL, not 0, so "no expiry" and "expired at epoch 0" stay distinct.
        val _tmpExpDateEpochSec: Long? = entity.expDateEpochSec
        if (_tmpExpDateEpochSec == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpExpDateEpochSec)
        }
        statement.bindLong(14, entity.activeConnections.toLong())
        statement.bindLong(15, entity.maxConnections.toLong())
        statement.bindLong(16, entity.lastSyncedAt)
        statement.bindLong(17, entity.channelCount.toLong())
        statement.bindLong(18, entity.vodCount.toLong())
        statement.bindLong(19, entity.seriesCount.toLong())
        statement.bindLong(20, entity.sortOrder.toLong())
        val _tmp_1: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(21, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        statement.bindText(23, entity.serverCode)
        statement.bindText(24, entity.serverHosts)
        statement.bindText(25, entity.allowedPrefixes)
        statement.bindText(26, entity.customTurboKey)
        statement.bindLong(27, entity.customTurboBuiltAt)
        statement.bindText(28, entity.customTurboHash)
      }
    }
    this.__insertAdapterOfMediaCategoryEntity = object :
        EntityInsertAdapter<MediaCategoryEntity>() {
      // There is no nullif here. The text uid is always supplied by the caller, so rows with the
      // same uid replace each other instead of getting new ids.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `categories` (`uid`,`playlistId`,`categoryId`,`name`,`kind`,`sortOrder`,`isHidden`,`isAdult`,`itemCount`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MediaCategoryEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.categoryId)
        statement.bindText(4, entity.name)
        // The kind is stored as converter text. Its values must stay stable across releases
        // because rows already on disk keep the old text.
        statement.bindText(5, __selsaRaConverters.fromMediaKind(entity.kind))
        statement.bindLong(6, entity.sortOrder.toLong())
        val _tmp: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(7, _tmp.toLong())
        val _tmp_1: Int = if (entity.isAdult) 1 else 0
        statement.bindLong(8, _tmp_1.toLong())
        statement.bindLong(9, entity.itemCount.toLong())
      }
    }
    // REPLACE writes isFavorite and lastWatchedAt from the entity too. A channel rebuilt from
    // fresh source data with these at defaults loses the user's favourite flag and watch time,
    // unless the caller copies them over first.
    this.__insertAdapterOfLiveChannelEntity = object :
        EntityInsertAdapter<LiveChannelEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `live_channels` (`uid`,`playlistId`,`streamId`,`num`,`name`,`streamType`,`streamIcon`,`epgChannelId`,`epgCode`,`categoryId`,`categoryName`,`categoryIds`,`tvArchive`,`customSid`,`directSource`,`streamUrl`,`fallbackHlsUrl`,`streamExtension`,`initialChannelId`,`isFavorite`,`lastWatchedAt`,`countries`,`languages`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LiveChannelEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.streamId)
        statement.bindLong(4, entity.num.toLong())
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.streamType)
        statement.bindText(7, entity.streamIcon)
        statement.bindText(8, entity.epgChannelId)
        statement.bindText(9, entity.epgCode)
        statement.bindText(10, entity.categoryId)
        statement.bindText(11, entity.categoryName)
        statement.bindText(12, entity.categoryIds)
        val _tmp: Int = if (entity.tvArchive) 1 else 0
        statement.bindLong(13, _tmp.toLong())
        statement.bindText(14, entity.customSid)
        val _tmp_1: Int = if (entity.directSource) 1 else 0
        statement.bindLong(15, _tmp_1.toLong())
        statement.bindText(16, entity.streamUrl)
        statement.bindText(17, entity.fallbackHlsUrl)
        statement.bindText(18, entity.streamExtension)
        statement.bindText(19, entity.initialChannelId)
        val _tmp_2: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(20, _tmp_2.toLong())
        statement.bindLong(21, entity.lastWatchedAt)
        statement.bindText(22, entity.countries)
        statement.bindText(23, entity.languages)
      }
    }
    // As with channels, replacing a movie also rewrites isFavorite, watchProgressMs,
    // watchDurationMs and lastWatchedAt. These come from the entity, not from the stored row.
    this.__insertAdapterOfVodMovieEntity = object : EntityInsertAdapter<VodMovieEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vod_movies` (`uid`,`playlistId`,`streamId`,`name`,`categoryId`,`containerExtension`,`extension`,`streamIcon`,`poster`,`backdrop`,`synopsis`,`genre`,`director`,`actors`,`country`,`language`,`releaseDate`,`year`,`rating`,`rating5`,`youtubeTrailer`,`mpaa`,`duration`,`durationMillis`,`defaultSource`,`fallbackHlsUrl`,`extraHlsUrl`,`extraDashUrl`,`extraHls2Url`,`extraDash2Url`,`isFavorite`,`watchProgressMs`,`watchDurationMs`,`lastWatchedAt`,`addedAt`,`tmdbId`,`tmdbType`,`normalizedTitle`,`imdbId`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VodMovieEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.streamId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.categoryId)
        statement.bindText(6, entity.containerExtension)
        statement.bindText(7, entity.extension)
        statement.bindText(8, entity.streamIcon)
        statement.bindText(9, entity.poster)
        statement.bindText(10, entity.backdrop)
        statement.bindText(11, entity.synopsis)
        statement.bindText(12, entity.genre)
        statement.bindText(13, entity.director)
        statement.bindText(14, entity.actors)
        statement.bindText(15, entity.country)
        statement.bindText(16, entity.language)
        statement.bindText(17, entity.releaseDate)
        statement.bindText(18, entity.year)
        statement.bindText(19, entity.rating)
        // rating5 is bound as a REAL, unlike rating, which is kept as text. Sorting or comparing
        // on rating5 is numeric, while on rating it is lexical.
        statement.bindDouble(20, entity.rating5)
        statement.bindText(21, entity.youtubeTrailer)
        statement.bindText(22, entity.mpaa)
        statement.bindText(23, entity.duration)
        statement.bindLong(24, entity.durationMillis)
        statement.bindText(25, entity.defaultSource)
        statement.bindText(26, entity.fallbackHlsUrl)
        statement.bindText(27, entity.extraHlsUrl)
        statement.bindText(28, entity.extraDashUrl)
        statement.bindText(29, entity.extraHls2Url)
        statement.bindText(30, entity.extraDash2Url)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(31, _tmp.toLong())
        statement.bindLong(32, entity.watchProgressMs)
        statement.bindLong(33, entity.watchDurationMs)
        statement.bindLong(34, entity.lastWatchedAt)
        statement.bindLong(35, entity.addedAt)
        statement.bindLong(36, entity.tmdbId)
        statement.bindText(37, entity.tmdbType)
        statement.bindText(38, entity.normalizedTitle)
        statement.bindText(39, entity.imdbId)
        val _tmp_1: Int = if (entity.tmdbEnriched) 1 else 0
        statement.bindLong(40, _tmp_1.toLong())
      }
    }
    // Replacing a series rewrites isFavorite and lastWatchedAt from the entity. This has the same
    // consequence for refreshed data as channels and movies.
    this.__insertAdapterOfSeriesEntity = object : EntityInsertAdapter<SeriesEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `tv_series` (`uid`,`playlistId`,`seriesId`,`name`,`categoryId`,`cover`,`synopsis`,`genre`,`director`,`actors`,`rating`,`rating5`,`releaseDate`,`year`,`youtubeTrailer`,`backdrop`,`episodeRunTime`,`seasons`,`episodes`,`isFavorite`,`lastWatchedAt`,`lastModified`,`tmdbId`,`tmdbType`,`normalizedTitle`,`imdbId`,`tmdbEnriched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.seriesId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.categoryId)
        statement.bindText(6, entity.cover)
        statement.bindText(7, entity.synopsis)
        statement.bindText(8, entity.genre)
        statement.bindText(9, entity.director)
        statement.bindText(10, entity.actors)
        statement.bindText(11, entity.rating)
        statement.bindDouble(12, entity.rating5)
        statement.bindText(13, entity.releaseDate)
        statement.bindText(14, entity.year)
        statement.bindText(15, entity.youtubeTrailer)
        statement.bindText(16, entity.backdrop)
        statement.bindText(17, entity.episodeRunTime)
        statement.bindText(18, entity.seasons)
        statement.bindText(19, entity.episodes)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindLong(21, entity.lastWatchedAt)
        statement.bindLong(22, entity.lastModified)
        statement.bindLong(23, entity.tmdbId)
        statement.bindText(24, entity.tmdbType)
        statement.bindText(25, entity.normalizedTitle)
        statement.bindText(26, entity.imdbId)
        val _tmp_1: Int = if (entity.tmdbEnriched) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfEpisodeWatchEntity = object : EntityInsertAdapter<EpisodeWatchEntity>()
        {
      // Same rule as for playlists. An id of 0 always produces a new row. A non-zero id replaces
      // the row with that id, so passing a stale id overwrites that row's progress.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `episode_watch_progress` (`id`,`playlistId`,`seriesId`,`seriesName`,`seriesPoster`,`episodeUid`,`episodeSourceId`,`episodeTitle`,`season`,`episodeNumber`,`poster`,`containerExtension`,`streamUrl`,`fallbackHlsUrl`,`progressMs`,`durationMs`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EpisodeWatchEntity) {
        // An id of 0 is bound as-is, and nullif in the SQL turns it into NULL.
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.seriesId)
        statement.bindText(4, entity.seriesName)
        statement.bindText(5, entity.seriesPoster)
        statement.bindText(6, entity.episodeUid)
        statement.bindText(7, entity.episodeSourceId)
        statement.bindText(8, entity.episodeTitle)
        statement.bindText(9, entity.season)
        statement.bindText(10, entity.episodeNumber)
        statement.bindText(11, entity.poster)
        statement.bindText(12, entity.containerExtension)
        statement.bindText(13, entity.streamUrl)
        statement.bindText(14, entity.fallbackHlsUrl)
        statement.bindLong(15, entity.progressMs)
        statement.bindLong(16, entity.durationMs)
        statement.bindLong(17, entity.updatedAt)
      }
    }
    // Replacing a control row rewrites all four flags together. To change one flag, the caller
    // must pass the others with their current values, or they are reset.
    this.__insertAdapterOfUserMediaControlEntity = object :
        EntityInsertAdapter<UserMediaControlEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_media_controls` (`controlKey`,`playlistId`,`targetType`,`targetId`,`title`,`subtitle`,`posterUrl`,`isFavorite`,`isLocked`,`isHidden`,`isPinnedToHome`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserMediaControlEntity) {
        statement.bindText(1, entity.controlKey)
        statement.bindLong(2, entity.playlistId)
        // The target type is stored as converter text. The same stability rule applies to it.
        statement.bindText(3, __selsaRaConverters.fromMediaControlTargetType(entity.targetType))
        statement.bindText(4, entity.targetId)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.subtitle)
        statement.bindText(7, entity.posterUrl)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.isPinnedToHome) 1 else 0
        statement.bindLong(11, _tmp_3.toLong())
        statement.bindLong(12, entity.updatedAt)
      }
    }
    this.__insertAdapterOfEpgProgramEntity = object : EntityInsertAdapter<EpgProgramEntity>() {
      // Unlike the other tables, EPG rows use INSERT OR IGNORE. If a row hits a unique constraint,
      // the new row is dropped and the stored row keeps all its old values. To refresh a
      // programme's title or times, the old row has to be deleted first.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `epg_programs` (`uid`,`playlistId`,`channelId`,`epgChannelId`,`title`,`description`,`langCode`,`startUtcMillis`,`endUtcMillis`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EpgProgramEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.channelId)
        statement.bindText(4, entity.epgChannelId)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.description)
        statement.bindText(7, entity.langCode)
        // Programme times are bound as UTC milliseconds. Both bounds must use the same unit for
        // range comparisons on these columns to work.
        statement.bindLong(8, entity.startUtcMillis)
        statement.bindLong(9, entity.endUtcMillis)
      }
    }
    this.__updateAdapterOfPlaylistEntity = object : EntityDeleteOrUpdateAdapter<PlaylistEntity>()
        {
      // UPDATE OR ABORT only changes an existing row whose id matches the 29th parameter. It never
      // inserts, so an entity with no matching row changes zero rows. A constraint violation
      // aborts this statement and undoes any changes it already made.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `playlists` SET `id` = ?,`name` = ?,`type` = ?,`serverUrl` = ?,`username` = ?,`password` = ?,`m3uUrl` = ?,`epgUrl` = ?,`macAddress` = ?,`streamFormat` = ?,`isActive` = ?,`status` = ?,`expDateEpochSec` = ?,`activeConnections` = ?,`maxConnections` = ?,`lastSyncedAt` = ?,`channelCount` = ?,`vodCount` = ?,`seriesCount` = ?,`sortOrder` = ?,`isHidden` = ?,`isLocked` = ?,`serverCode` = ?,`serverHosts` = ?,`allowedPrefixes` = ?,`customTurboKey` = ?,`customTurboBuiltAt` = ?,`customTurboHash` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: PlaylistEntity) {
        // The id is written to itself through SET. The row is still located by the copy bound at
        // index 29.
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, __selsaRaConverters.fromPlaylistType(entity.type))
        statement.bindText(4, entity.serverUrl)
        statement.bindText(5, entity.username)
        statement.bindText(6, entity.password)
        statement.bindText(7, entity.m3uUrl)
        statement.bindText(8, entity.epgUrl)
        statement.bindText(9, entity.macAddress)
        statement.bindText(10, entity.streamFormat)
        val _tmp: Int = if (entity.isActive) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        statement.bindText(12, entity.status)
        // The same null handling applies as on insert. Without it, a null expiry would have no
        // value to bind.
        val _tmpExpDateEpochSec: Long? = entity.expDateEpochSec
        if (_tmpExpDateEpochSec == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpExpDateEpochSec)
        }
        statement.bindLong(14, entity.activeConnections.toLong())
        statement.bindLong(15, entity.maxConnections.toLong())
        statement.bindLong(16, entity.lastSyncedAt)
        statement.bindLong(17, entity.channelCount.toLong())
        statement.bindLong(18, entity.vodCount.toLong())
        statement.bindLong(19, entity.seriesCount.toLong())
        statement.bindLong(20, entity.sortOrder.toLong())
        val _tmp_1: Int = if (entity.isHidden) 1 else 0
        statement.bindLong(21, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isLocked) 1 else 0
        statement.bindLong(22, _tmp_2.toLong())
        statement.bindText(23, entity.serverCode)
        statement.bindText(24, entity.serverHosts)
        statement.bindText(25, entity.allowedPrefixes)
        statement.bindText(26, entity.customTurboKey)
        statement.bindLong(27, entity.customTurboBuiltAt)
        statement.bindText(28, entity.customTurboHash)
        // This is the WHERE key, bound after the 28 SET values (28 + 1 = 29). If a column is added
        // to the SET list, this index must move along with it.
        statement.bindLong(29, entity.id)
      }
    }
    this.__updateAdapterOfVodMovieEntity = object : EntityDeleteOrUpdateAdapter<VodMovieEntity>()
        {
      // The key is uid, bound again as parameter 41 (40 SET values + 1). SET `uid` = ? writes back
      // the same uid, so the row keeps its identity.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `vod_movies` SET `uid` = ?,`playlistId` = ?,`streamId` = ?,`name` = ?,`categoryId` = ?,`containerExtension` = ?,`extension` = ?,`streamIcon` = ?,`poster` = ?,`backdrop` = ?,`synopsis` = ?,`genre` = ?,`director` = ?,`actors` = ?,`country` = ?,`language` = ?,`releaseDate` = ?,`year` = ?,`rating` = ?,`rating5` = ?,`youtubeTrailer` = ?,`mpaa` = ?,`duration` = ?,`durationMillis` = ?,`defaultSource` = ?,`fallbackHlsUrl` = ?,`extraHlsUrl` = ?,`extraDashUrl` = ?,`extraHls2Url` = ?,`extraDash2Url` = ?,`isFavorite` = ?,`watchProgressMs` = ?,`watchDurationMs` = ?,`lastWatchedAt` = ?,`addedAt` = ?,`tmdbId` = ?,`tmdbType` = ?,`normalizedTitle` = ?,`imdbId` = ?,`tmdbEnriched` = ? WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VodMovieEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.streamId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.categoryId)
        statement.bindText(6, entity.containerExtension)
        statement.bindText(7, entity.extension)
        statement.bindText(8, entity.streamIcon)
        statement.bindText(9, entity.poster)
        statement.bindText(10, entity.backdrop)
        statement.bindText(11, entity.synopsis)
        statement.bindText(12, entity.genre)
        statement.bindText(13, entity.director)
        statement.bindText(14, entity.actors)
        statement.bindText(15, entity.country)
        statement.bindText(16, entity.language)
        statement.bindText(17, entity.releaseDate)
        statement.bindText(18, entity.year)
        statement.bindText(19, entity.rating)
        statement.bindDouble(20, entity.rating5)
        statement.bindText(21, entity.youtubeTrailer)
        statement.bindText(22, entity.mpaa)
        statement.bindText(23, entity.duration)
        statement.bindLong(24, entity.durationMillis)
        statement.bindText(25, entity.defaultSource)
        statement.bindText(26, entity.fallbackHlsUrl)
        statement.bindText(27, entity.extraHlsUrl)
        statement.bindText(28, entity.extraDashUrl)
        statement.bindText(29, entity.extraHls2Url)
        statement.bindText(30, entity.extraDash2Url)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(31, _tmp.toLong())
        statement.bindLong(32, entity.watchProgressMs)
        statement.bindLong(33, entity.watchDurationMs)
        statement.bindLong(34, entity.lastWatchedAt)
        statement.bindLong(35, entity.addedAt)
        statement.bindLong(36, entity.tmdbId)
        statement.bindText(37, entity.tmdbType)
        statement.bindText(38, entity.normalizedTitle)
        statement.bindText(39, entity.imdbId)
        val _tmp_1: Int = if (entity.tmdbEnriched) 1 else 0
        statement.bindLong(40, _tmp_1.toLong())
        // This is the WHERE key. It must always be the last index, one past the 40 SET columns.
        statement.bindText(41, entity.uid)
      }
    }
    this.__updateAdapterOfSeriesEntity = object : EntityDeleteOrUpdateAdapter<SeriesEntity>() {
      // This updates by uid like the movie adapter. There are 27 SET values, and the 28th
      // parameter is the WHERE key.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `tv_series` SET `uid` = ?,`playlistId` = ?,`seriesId` = ?,`name` = ?,`categoryId` = ?,`cover` = ?,`synopsis` = ?,`genre` = ?,`director` = ?,`actors` = ?,`rating` = ?,`rating5` = ?,`releaseDate` = ?,`year` = ?,`youtubeTrailer` = ?,`backdrop` = ?,`episodeRunTime` = ?,`seasons` = ?,`episodes` = ?,`isFavorite` = ?,`lastWatchedAt` = ?,`lastModified` = ?,`tmdbId` = ?,`tmdbType` = ?,`normalizedTitle` = ?,`imdbId` = ?,`tmdbEnriched` = ? WHERE `uid` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SeriesEntity) {
        statement.bindText(1, entity.uid)
        statement.bindLong(2, entity.playlistId)
        statement.bindText(3, entity.seriesId)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.categoryId)
        statement.bindText(6, entity.cover)
        statement.bindText(7, entity.synopsis)
        statement.bindText(8, entity.genre)
        statement.bindText(9, entity.director)
        statement.bindText(10, entity.actors)
        statement.bindText(11, entity.rating)
        statement.bindDouble(12, entity.rating5)
        statement.bindText(13, entity.releaseDate)
        statement.bindText(14, entity.year)
        statement.bindText(15, entity.youtubeTrailer)
        statement.bindText(16, entity.backdrop)
        statement.bindText(17, entity.episodeRunTime)
        statement.bindText(18, entity.seasons)
        statement.bindText(19, entity.episodes)
        val _tmp: Int = if (entity.isFavorite) 1 else 0
        statement.bindLong(20, _tmp.toLong())
        statement.bindLong(21, entity.lastWatchedAt)
        statement.bindLong(22, entity.lastModified)
        statement.bindLong(23, entity.tmdbId)
        statement.bindText(24, entity.tmdbType)
        statement.bindText(25, entity.normalizedTitle)
        statement.bindText(26, entity.imdbId)
        val _tmp_1: Int = if (entity.tmdbEnriched) 1 else 0
        statement.bindLong(27, _tmp_1.toLong())
        // This is the WHERE key, one past the 27 SET columns. It must move whenever a SET column
        // is added or removed.
        statement.bindText(28, entity.uid)
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
