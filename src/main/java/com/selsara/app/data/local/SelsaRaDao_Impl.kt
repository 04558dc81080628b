package com.selsara.app.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.core.B0
import app.core.E
import app.core.c0
import app.core.f
import app.core.v0
import app.core.as3
import app.core.cs3
import app.core.zf3
import com.selsara.app.data.model.MediaKind
import kotlinx.coroutines.flow.Flow
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.MediaControlTargetType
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
    this.__insertAdapterOfLiveChannelEntity = LiveChannelInsertAdapter()
    // As with channels, replacing a movie also rewrites isFavorite, watchProgressMs,
    // watchDurationMs and lastWatchedAt. These come from the entity, not from the stored row.
    this.__insertAdapterOfVodMovieEntity = VodMovieInsertAdapter()
    // Replacing a series rewrites isFavorite and lastWatchedAt from the entity. This has the same
    // consequence for refreshed data as channels and movies.
    this.__insertAdapterOfSeriesEntity = SeriesInsertAdapter()
    this.__insertAdapterOfEpisodeWatchEntity = EpisodeWatchInsertAdapter()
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
    this.__insertAdapterOfEpgProgramEntity = EpgProgramInsertAdapter()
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
    this.__updateAdapterOfVodMovieEntity = VodMovieUpdateAdapter()
    this.__updateAdapterOfSeriesEntity = SeriesUpdateAdapter()
  }

  public override fun observeAllPlaylistsIncludingHidden(): Flow<List<PlaylistEntity>> {
    val _sql: String = "SELECT * FROM playlists ORDER BY isHidden ASC, sortOrder ASC, id ASC"
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      observeAllPlaylistsIncludingHidden(_sql, this, _connection)
    }
  }

  public override fun observeActivePlaylist(): Flow<PlaylistEntity?> {
    val _sql: String = "SELECT * FROM playlists WHERE isActive = 1 LIMIT 1"
    return createFlow(__db, false, arrayOf("playlists")) { _connection ->
      getActivePlaylist(_sql, this, _connection)
    }
  }

  public override suspend fun getActivePlaylist(): PlaylistEntity? {
    val _sql: String = "SELECT * FROM playlists WHERE isActive = 1 LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getActivePlaylist(_sql, this, _connection)
    }
  }

  public override suspend fun getAllPlaylists(): List<PlaylistEntity> {
    val _sql: String = "SELECT * FROM playlists ORDER BY sortOrder ASC, id ASC"
    return performSuspending(__db, true, false) { _connection ->
      getAllPlaylistsLambda0(_sql, _connection)
    }
  }

  public override suspend fun getPlaylistById(playlistId: Long): PlaylistEntity? {
    val _sql: String = "SELECT * FROM playlists WHERE id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getPlaylistById(_sql, playlistId, _connection)
    }
  }

  public override suspend fun setActivePlaylist(playlistId: Long) {
    val _sql: String = "UPDATE playlists SET isActive = CASE WHEN id = ? THEN 1 ELSE 0 END"
    return performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) { bindLong(1, playlistId) }
    }
  }

  public override suspend fun deleteVodMoviesForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      executeWrite("DELETE FROM vod_movies WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
    }
  }

  public override suspend fun deleteUserMediaControlsForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      executeWrite("DELETE FROM user_media_controls WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
    }
  }

  public override suspend fun deletePlaylistCascade(playlistId: Long) {
    performInTransactionSuspending(__db) {
      super@SelsaRaDao_Impl.deletePlaylistCascade(playlistId)
    }
  }

  public override suspend fun pruneUnpreservedCatalogRows(playlistId: Long) {
    performInTransactionSuspending(__db) {
      super@SelsaRaDao_Impl.pruneUnpreservedCatalogRows(playlistId)
    }
  }

  public override suspend fun rewritePlaylistStreamHosts(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    performInTransactionSuspending(__db) {
      super@SelsaRaDao_Impl.rewritePlaylistStreamHosts(playlistId, oldHost, newHost)
    }
  }

  public override suspend fun rewriteEpisodeWatchHost(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    val _sql: String = "UPDATE episode_watch_progress SET streamUrl = REPLACE(streamUrl, ?, ?) WHERE playlistId = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindText(1, oldHost)
        bindText(2, newHost)
        bindLong(3, playlistId)
      }
    }
  }

  public override suspend fun updateCategoryOrganization(categoryKey: String, sortOrder: Int, hidden: Boolean) {
    val _sql: String = "UPDATE categories SET sortOrder = ?, isHidden = ? WHERE uid = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, sortOrder.toLong())
        bindLong(2, if (hidden) 1L else 0L)
        bindText(3, categoryKey)
      }
    }
  }

  public override suspend fun unhideAllForPlaylist(playlistId: Long, updatedAt: Long) {
    val _sql: String = "UPDATE categories SET isHidden = 0 WHERE playlistId = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) { bindLong(1, playlistId) }
    }
  }

  public override suspend fun upsertCategories(categories: List<MediaCategoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfMediaCategoryEntity.insert(_connection, categories)
  }

  public override fun observeCategories(playlistId: Long, kind: MediaKind): Flow<List<MediaCategoryEntity>> {
    return createFlow(__db, false, arrayOf("categories")) { _connection ->
      observeCategories2(playlistId, this, kind, _connection)
    }
  }

  public override suspend fun getAllCategoriesForPlaylist(playlistId: Long): List<MediaCategoryEntity> {
    val _sql: String = "SELECT * FROM categories WHERE playlistId = ? ORDER BY kind ASC, sortOrder ASC, name COLLATE NOCASE ASC"
    return performSuspending(__db, true, false) { _connection ->
      getAllCategoriesForPlaylist(_sql, playlistId, this, _connection)
    }
  }

  public override suspend fun upsertLiveChannels(channels: List<LiveChannelEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLiveChannelEntity.insert(_connection, channels)
  }

  public override suspend fun upsertLiveChannel(channel: LiveChannelEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLiveChannelEntity.insert(_connection, channel)
  }

  public override fun observeTotalLiveCount(playlistId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM live_channels WHERE playlistId = ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeTotalLiveCountQuery(_sql, playlistId, _connection)
    }
  }

  public override fun observeFavoriteLiveChannels(playlistId: Long): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND isFavorite = 1 ORDER BY num ASC, name ASC"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeFavoriteLiveChannels(_sql, playlistId, _connection)
    }
  }

  public override fun observeRecentLiveChannels(playlistId: Long, limit: Int): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeRecentLiveChannelsQuery(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getLiveChannelByUid(uid: String): LiveChannelEntity? {
    val _sql: String = "SELECT * FROM live_channels WHERE uid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getLiveChannelByUid(_sql, uid, _connection)
    }
  }

  public override suspend fun getLiveChannelByStreamId(playlistId: Long, streamId: String): LiveChannelEntity? {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND streamId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getLiveChannelByStreamIdLambda0(_sql, playlistId, streamId, _connection)
    }
  }

  public override suspend fun getFavoriteChannelStreamIds(playlistId: Long): List<String> {
    val _sql: String = "SELECT streamId FROM live_channels WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteChannelStreamIdsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getFavoriteChannelUids(playlistId: Long): List<String> {
    val _sql: String = "SELECT uid FROM live_channels WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteChannelUidsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getRecentChannelStreamIds(playlistId: Long): List<String> {
    val _sql: String = "SELECT streamId FROM live_channels WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      getRecentChannelStreamIdsQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getRecentChannelStates(playlistId: Long): List<LiveChannelEntity> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      getPreservedLiveChannels(_sql, playlistId, _connection)
    }
  }

  public override suspend fun setChannelFavorite(uid: String, favorite: Boolean) {
    val _sql: String = "UPDATE live_channels SET isFavorite = ? WHERE uid = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, if (favorite) 1L else 0L)
        bindText(2, uid)
      }
    }
  }

  public override suspend fun markChannelWatchedByStreamId(playlistId: Long, streamId: String, watchedAt: Long) {
    val _sql: String = "UPDATE live_channels SET lastWatchedAt = ? WHERE playlistId = ? AND streamId = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, watchedAt)
        bindLong(2, playlistId)
        bindText(3, streamId)
      }
    }
  }

  public override fun observeLiveCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM live_channels WHERE playlistId = ? GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeLiveCategoryCountsLambda0(_sql, playlistId, _connection)
    }
  }

  public override fun observeAllLiveChannels(playlistId: Long, limit: Int): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? ORDER BY num ASC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      getAllLiveChannelsFast(_sql, playlistId, limit, _connection)
    }
  }

  public override fun observeLiveChannelsByCategory(playlistId: Long, categoryId: String, limit: Int): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND categoryId = ? ORDER BY num ASC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeLiveChannelsByCategoryLambda0(_sql, playlistId, categoryId, limit, _connection)
    }
  }

  public override fun observeLiveChannelsByCategoryFiltered(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
  ): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND categoryId = ? AND (? = '' OR name LIKE ('%' || ? || '%')) ORDER BY num ASC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeLiveChannelsByCategoryFilteredLambda0(_sql, playlistId, categoryId, query, limit, _connection)
    }
  }

  public override fun observeLiveChannelsFiltered(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow<List<LiveChannelEntity>> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND (? = '' OR name LIKE ('%' || ? || '%')) ORDER BY num ASC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
      observeLiveChannelsFilteredLambda0(_sql, playlistId, query, limit, _connection)
    }
  }

  public override suspend fun getAllLiveChannelsFast(playlistId: Long, limit: Int): List<LiveChannelEntity> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? ORDER BY num ASC, name ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      getAllLiveChannelsFast(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getLiveChannelsByCategoryFast(playlistId: Long, categoryId: String, limit: Int): List<LiveChannelEntity> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND categoryId = ? ORDER BY num ASC, name ASC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      getLiveChannelsByCategoryFast(_sql, playlistId, categoryId, limit, _connection)
    }
  }

  public override fun observeAllMovies(playlistId: Long, limit: Int): Flow<List<VodMovieEntity>> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? ORDER BY addedAt DESC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      readAllMovies(playlistId, limit, _connection)
    }
  }

  public override fun observeMoviesByCategory(playlistId: Long, categoryId: String, limit: Int): Flow<List<VodMovieEntity>> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND categoryId = ? ORDER BY addedAt DESC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeMoviesByCategoryLambda0(_sql, playlistId, categoryId, limit, _connection)
    }
  }

  public override suspend fun searchMovies(playlistId: Long, query: String): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND (name LIKE '%' || ?2 || '%' OR cleanTitle LIKE '%' || ?2 || '%') ORDER BY name ASC LIMIT 200"
    return performSuspending(__db, true, false) { _connection ->
      searchMovies(_sql, playlistId, query, _connection)
    }
  }

  public override fun observeTotalVodCount(playlistId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM vod_movies WHERE playlistId = ?"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeTotalVodCountQuery(_sql, playlistId, _connection)
    }
  }

  public override fun observeFavoriteMovies(playlistId: Long): Flow<List<VodMovieEntity>> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND isFavorite = 1 ORDER BY lastWatchedAt DESC, name ASC"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeFavoriteMovies(_sql, playlistId, _connection)
    }
  }

  public override fun observeContinueWatchingMovies(playlistId: Long, limit: Int): Flow<List<VodMovieEntity>> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND watchProgressMs > 0 ORDER BY lastWatchedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeContinueWatchingMovies(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getMovieByUid(uid: String): VodMovieEntity? {
    val _sql: String = "SELECT * FROM vod_movies WHERE uid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getMovieByUid(_sql, uid, _connection)
    }
  }

  public override fun observeMovieByUid(uid: String): Flow<VodMovieEntity?> {
    val _sql: String = "SELECT * FROM vod_movies WHERE uid = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeMovieByUidLambda0(_sql, uid, _connection)
    }
  }

  public override suspend fun getMovieByStreamId(playlistId: Long, streamId: String): VodMovieEntity? {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND streamId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getMovieByStreamId(_sql, playlistId, streamId, _connection)
    }
  }

  public override suspend fun findMoviesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND cleanTitle = ? COLLATE NOCASE LIMIT 200"
    return performSuspending(__db, true, false) { _connection ->
      searchMovies(_sql, playlistId, cleanTitle, _connection)
    }
  }

  public override suspend fun getFavoriteMovieStreamIds(playlistId: Long): List<String> {
    val _sql: String = "SELECT streamId FROM vod_movies WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteMovieStreamIdsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getFavoriteMovieUids(playlistId: Long): List<String> {
    val _sql: String = "SELECT uid FROM vod_movies WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteMovieUidsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun setMovieFavorite(uid: String, favorite: Boolean) {
    val _sql: String = "UPDATE vod_movies SET isFavorite = ? WHERE uid = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, if (favorite) 1L else 0L)
        bindText(2, uid)
      }
    }
  }

  public override suspend fun upsertMovie(movie: VodMovieEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVodMovieEntity.insert(_connection, movie)
  }

  public override fun observeAllSeries(playlistId: Long, limit: Int): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? ORDER BY lastModified DESC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeAllSeries(_sql, playlistId, limit, _connection)
    }
  }

  public override fun observeSeriesByCategory(playlistId: Long, categoryId: String, limit: Int): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND categoryId = ? ORDER BY lastModified DESC, name ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesByCategoryQuery(_sql, playlistId, categoryId, limit, _connection)
    }
  }

  public override fun observeSeriesByCategoryFiltered(
    playlistId: Long,
    categoryId: String,
    query: String,
    limit: Int,
  ): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ?1 AND (?2 = '' OR categoryId = ?2 OR categoryName LIKE ('%' || ?2 || '%')) AND (?3 = '' OR name LIKE ('%' || ?3 || '%') OR cleanTitle LIKE ('%' || ?3 || '%')) ORDER BY lastModified DESC, name ASC LIMIT ?4"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesByCategoryFilteredQuery(_sql, playlistId, categoryId, query, limit, _connection)
    }
  }

  public override fun observeSeriesFiltered(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ?1 AND (?2 = '' OR name LIKE ('%' || ?2 || '%') OR cleanTitle LIKE ('%' || ?2 || '%')) ORDER BY lastModified DESC, name ASC LIMIT ?3"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesFilteredQuery(_sql, playlistId, query, limit, _connection)
    }
  }

  public override fun observeRecentlyAddedSeries(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ?1 AND (?2 = '' OR name LIKE ('%' || ?2 || '%') OR cleanTitle LIKE ('%' || ?2 || '%')) ORDER BY lastModified DESC, name ASC LIMIT ?3"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesFilteredQuery(_sql, playlistId, query, limit, _connection)
    }
  }

  public override fun observeRecentlyAddedMovies(
    playlistId: Long,
    query: String,
    limit: Int,
  ): Flow<List<VodMovieEntity>> {
    // Bound as playlistId, query, limit, the same order as the category lambda's three slots.
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ?1 AND (?2 = '' OR name LIKE ('%' || ?2 || '%') OR COALESCE(cleanTitle, '') LIKE ('%' || ?2 || '%')) ORDER BY addedAt DESC, name ASC LIMIT ?3"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      observeMoviesByCategoryLambda0(_sql, playlistId, query, limit, _connection)
    }
  }

  public override suspend fun searchSeries(playlistId: Long, query: String): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND (name LIKE '%' || ?2 || '%' OR cleanTitle LIKE '%' || ?2 || '%') ORDER BY name ASC LIMIT 200"
    return performSuspending(__db, true, false) { _connection ->
      findSeriesByCleanTitleNoCase(_sql, playlistId, query, _connection)
    }
  }

  public override fun observeTotalSeriesCount(playlistId: Long): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM tv_series WHERE playlistId = ?"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeTotalSeriesCountQuery(_sql, playlistId, _connection)
    }
  }

  public override fun observeFavoriteSeries(playlistId: Long): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND isFavorite = 1 ORDER BY lastWatchedAt DESC, name ASC LIMIT 50"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeFavoriteSeriesLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getRecentWatchedSeries(playlistId: Long, limit: Int): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      getRecentWatchedSeriesQuery(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getSeriesByUid(uid: String): SeriesEntity? {
    val _sql: String = "SELECT * FROM tv_series WHERE uid = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getSeriesByUidQuery(_sql, uid, _connection)
    }
  }

  public override fun observeSeriesByUid(uid: String): Flow<SeriesEntity?> {
    val _sql: String = "SELECT * FROM tv_series WHERE uid = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesByUidQuery(_sql, uid, _connection)
    }
  }

  public override suspend fun getSeriesBySeriesId(playlistId: Long, seriesId: String): SeriesEntity? {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND seriesId = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getSeriesBySeriesIdQuery(_sql, playlistId, seriesId, _connection)
    }
  }

  public override suspend fun findSeriesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND cleanTitle = ? COLLATE NOCASE LIMIT 200"
    return performSuspending(__db, true, false) { _connection ->
      findSeriesByCleanTitleNoCase(_sql, playlistId, cleanTitle, _connection)
    }
  }

  public override suspend fun getFavoriteSeriesIds(playlistId: Long): List<String> {
    val _sql: String = "SELECT seriesId FROM tv_series WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteSeriesIdsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getFavoriteSeriesUids(playlistId: Long): List<String> {
    val _sql: String = "SELECT uid FROM tv_series WHERE playlistId = ? AND isFavorite = 1"
    return performSuspending(__db, true, false) { _connection ->
      getFavoriteSeriesUidsLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun setSeriesFavorite(uid: String, favorite: Boolean) {
    val _sql: String = "UPDATE tv_series SET isFavorite = ? WHERE uid = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, if (favorite) 1L else 0L)
        bindText(2, uid)
      }
    }
  }

  public override suspend fun markSeriesWatchedById(playlistId: Long, seriesId: String, watchedAt: Long) {
    val _sql: String = "UPDATE tv_series SET lastWatchedAt = ? WHERE playlistId = ? AND seriesId = ?"
    performSuspending(__db, false, true) { _connection ->
      executeWrite(_sql, _connection) {
        bindLong(1, watchedAt)
        bindLong(2, playlistId)
        bindText(3, seriesId)
      }
    }
  }

  public override fun observeSeriesCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM tv_series WHERE playlistId = ? GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observeSeriesCategoryCountsQuery(_sql, playlistId, _connection)
    }
  }

  public override fun observeVodCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM vod_movies WHERE playlistId = ? GROUP BY categoryId"
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
      getVodCategoryCountsOnceQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun upsertSingleSeries(series: SeriesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeriesEntity.insert(_connection, series)
  }

  public override suspend fun updateSeries(series: SeriesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfSeriesEntity.handle(_connection, series)
  }

  public override suspend fun getEpgForChannel(
    playlistId: Long,
    channelId: String,
    startMillis: Long,
    endMillis: Long,
  ): List<EpgProgramEntity> {
    val _sql: String = "SELECT * FROM epg_programs WHERE playlistId = ? AND channelEpgId = ? AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec ASC LIMIT 24"
    return performSuspending(__db, true, false) { _connection ->
      getEpgForChannelLambda0(_sql, playlistId, channelId, startMillis, endMillis, _connection)
    }
  }

  public override suspend fun getEpgForChannelIds(
    playlistId: Long,
    channelIds: List<String>,
    startMillis: Long,
    endMillis: Long,
  ): List<EpgProgramEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM epg_programs WHERE playlistId = ? AND LOWER(channelEpgId) IN (")
    val _inputSize: Int = channelIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND endEpochSec > ? AND startEpochSec < ? ORDER BY startEpochSec ASC LIMIT 720")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      getEpgForChannelIdsLambda0(_sql, playlistId, channelIds, _inputSize, startMillis, endMillis, _connection)
    }
  }

  public override fun observeEpgWindow(
    playlistId: Long,
    startMillis: Long,
    endMillis: Long,
    limit: Int,
  ): Flow<List<EpgProgramEntity>> {
    val _sql: String = "SELECT * FROM epg_programs WHERE playlistId = ? AND endEpochSec > ? AND startEpochSec < ? ORDER BY channelEpgId ASC, startEpochSec ASC LIMIT ?"
    return createFlow(__db, false, arrayOf("epg_programs")) { _connection ->
      observeEpgWindow(_sql, playlistId, startMillis, endMillis, limit, _connection)
    }
  }

  public override fun observeContinueWatchingEpisodes(playlistId: Long, limit: Int): Flow<List<EpisodeWatchEntity>> {
    val _sql: String = "SELECT * FROM episode_watch_progress WHERE playlistId = ? AND progressMs > 0 ORDER BY updatedAt DESC LIMIT ?"
    return createFlow(__db, false, arrayOf("episode_watch_progress")) { _connection ->
      observeContinueWatchingEpisodes(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getPreservedMovies(playlistId: Long): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND (isFavorite = 1 OR watchProgressMs > 0 OR lastWatchedAt > 0)"
    return performSuspending(__db, true, false) { _connection ->
      getPreservedMoviesQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getPreservedLiveChannels(playlistId: Long): List<LiveChannelEntity> {
    val _sql: String = "SELECT * FROM live_channels WHERE playlistId = ? AND (isFavorite = 1 OR lastWatchedAt > 0)"
    return performSuspending(__db, true, false) { _connection ->
      getPreservedLiveChannels(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getPreservedSeries(playlistId: Long): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND (isFavorite = 1 OR lastWatchedAt > 0)"
    return performSuspending(__db, true, false) { _connection ->
      getPreservedSeriesQuery(_sql, playlistId, _connection)
    }
  }

  public override fun observePreservedSeries(playlistId: Long): Flow<List<SeriesEntity>> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND (isFavorite = 1 OR lastWatchedAt > 0)"
    return createFlow(__db, false, arrayOf("tv_series")) { _connection ->
      observePreservedSeriesQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getAllEpisodeWatches(playlistId: Long): List<EpisodeWatchEntity> {
    val _sql: String = "SELECT * FROM episode_watch_progress WHERE playlistId = ? ORDER BY updatedAt DESC LIMIT 500"
    return performSuspending(__db, true, false) { _connection ->
      getAllEpisodeWatches(_sql, playlistId, _connection)
    }
  }

  public override suspend fun upsertEpisodeWatch(watch: EpisodeWatchEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpisodeWatchEntity.insert(_connection, watch)
  }

  public override suspend fun upsertEpisodeWatches(watches: List<EpisodeWatchEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpisodeWatchEntity.insert(_connection, watches)
  }

  public override suspend fun getEpisodeProgressForSeries(playlistId: Long, seriesId: String): List<EpisodeWatchEntity> {
    val _sql: String = "SELECT * FROM episode_watch_progress WHERE playlistId = ? AND seriesId = ? ORDER BY seasonNum ASC, episodeNum ASC"
    return performSuspending(__db, true, false) { _connection ->
      getEpisodeProgressForSeriesLambda0(_sql, playlistId, seriesId, _connection)
    }
  }

  public override suspend fun getUserMediaControls(playlistId: Long): List<UserMediaControlEntity> {
    val _sql: String = "SELECT * FROM user_media_controls WHERE playlistId = ? ORDER BY updatedAt DESC"
    return performSuspending(__db, true, false) { _connection ->
      getUserMediaControlsQuery(_sql, playlistId, this, _connection)
    }
  }

  public override suspend fun getUserMediaControlByKey(uid: String): UserMediaControlEntity? {
    val _sql: String = "SELECT * FROM user_media_controls WHERE controlKey = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      getUserMediaControlByKeyQuery(_sql, uid, this, _connection)
    }
  }

  public override suspend fun upsertUserMediaControl(control: UserMediaControlEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserMediaControlEntity.insert(_connection, control)
  }

  public override suspend fun upsertUserMediaControls(controls: List<UserMediaControlEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserMediaControlEntity.insert(_connection, controls)
  }

  public override fun observeUserMediaControls(playlistId: Long): Flow<List<UserMediaControlEntity>> {
    val _sql: String = "SELECT * FROM user_media_controls WHERE playlistId = ? ORDER BY updatedAt DESC"
    return createFlow(__db, false, arrayOf("user_media_controls")) { _connection ->
      observeUserMediaControlsQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getForYouCandidateMovies(playlistId: Long, limit: Int): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND lastWatchedAt = 0 AND watchDurationMs = 0 ORDER BY rating DESC, addedAt DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      getForYouCandidateMoviesLambda0(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun getForYouCandidateSeries(playlistId: Long, limit: Int): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? ORDER BY rating DESC, lastModified DESC LIMIT ?"
    return performSuspending(__db, true, false) { _connection ->
      getForYouCandidateSeriesLambda0(_sql, playlistId, limit, _connection)
    }
  }

  public override suspend fun findMovieVariantsByTmdb(playlistId: Long, tmdbId: Int): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND tmdbId = ? ORDER BY rating DESC, name ASC LIMIT 120"
    return performSuspending(__db, true, false) { _connection ->
      searchMovies(_sql, playlistId, tmdbId.toString(), _connection)
    }
  }

  public override suspend fun findMovieVariantsIndexed(playlistId: Long, keys: List<String>): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND cleanTitle = ?"
    return performSuspending(__db, true, false) { _connection ->
      keys.distinct().flatMap { key -> searchMovies(_sql, playlistId, key, _connection) }
          .sortedWith(compareByDescending<VodMovieEntity> { it.rating }.thenBy { it.name }).take(30)
    }
  }


  public override suspend fun findSeriesVariantsByTmdb(playlistId: Long, tmdbId: Int): List<SeriesEntity> {
    val _sql: String = "SELECT * FROM tv_series WHERE playlistId = ? AND tmdbId = ? ORDER BY rating DESC, name ASC LIMIT 120"
    return performSuspending(__db, true, false) { _connection ->
      findSeriesVariantsByTmdb(_sql, playlistId, tmdbId, _connection)
    }
  }

  public override suspend fun findSeriesVariantsIndexed(playlistId: Long, keys: List<String>): List<SeriesEntity> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM tv_series WHERE playlistId = ? AND cleanTitle IN (")
    appendPlaceholders(_stringBuilder, keys.size)
    _stringBuilder.append(") ORDER BY rating DESC, name ASC LIMIT 30")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      findSeriesVariantsIndexed(_sql, playlistId, keys, _connection)
    }
  }

  public override suspend fun getWatchedMoviesForSync(playlistId: Long): List<VodMovieEntity> {
    val _sql: String = "SELECT * FROM vod_movies WHERE playlistId = ? AND lastWatchedAt > 0 ORDER BY uid"
    return performSuspending(__db, true, false) { _connection ->
      getPreservedMoviesQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getLiveCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM live_channels WHERE playlistId = ? GROUP BY categoryId"
    return performSuspending(__db, true, false) { _connection ->
      getLiveCategoryCountsOnceLambda0(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getVodCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM vod_movies WHERE playlistId = ? GROUP BY categoryId"
    return performSuspending(__db, true, false) { _connection ->
      getVodCategoryCountsOnceQuery(_sql, playlistId, _connection)
    }
  }

  public override suspend fun getSeriesCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple> {
    val _sql: String = "SELECT categoryId, COUNT(*) AS total FROM tv_series WHERE playlistId = ? GROUP BY categoryId"
    return performSuspending(__db, true, false) { _connection ->
      getSeriesCategoryCountsOnceQuery(_sql, playlistId, _connection)
    }
  }

  /**
   * Deletes every category row of one playlist. The false/true pair asks performSuspending for a
   * writable connection inside a transaction, so a failure rolls the delete back.
   */
  public override suspend fun deleteCategoriesForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteCategoriesForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Same write-in-transaction pattern as the other playlist-wide deletes. A playlist with no rows
   * simply deletes nothing.
   */
  public override suspend fun deleteEpgForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpgForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Removes a single progress row by its key. A key that matches nothing is not an error.
   */
  public override suspend fun deleteEpisodeWatchByKey(key: String) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchByKeyOnConnection(key, _connection)
    }
  }

  public override suspend fun deleteEpisodeWatchesForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchesForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Both playlistId and seriesUid narrow the delete, so one series' progress in one playlist is
   * cleared while other playlists keep theirs.
   */
  public override suspend fun deleteEpisodeWatchesForSeries(playlistId: Long, seriesUid: String) {
    performSuspending(__db, false, true) { _connection ->
      deleteEpisodeWatchesForSeriesOnConnection(playlistId, seriesUid, _connection)
    }
  }

  public override suspend fun deleteLiveChannelsForPlaylist(playlistId: Long) {
    performSuspending(__db, false, true) { _connection ->
      deleteLiveChannelsForPlaylistOnConnection(playlistId, _connection)
    }
  }

  /**
   * Deletes only the playlist row itself. Channels, movies, series, categories, EPG and progress
   * have their own per-playlist deletes, which must be called separately.
   */
  public override suspend fun deletePlaylistById(id: Long) {
    performSuspending(__db, false, true) { _connection ->
      deletePlaylistByIdOnConnection(id, _connection)
    }
  }

  private fun deleteCategoriesForPlaylistOnConnection(playlistId: Long, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM categories WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
  }

  private fun deleteEpgForPlaylistOnConnection(playlistId: Long, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM epg_programs WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
  }

  private fun deleteEpisodeWatchByKeyOnConnection(key: String, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM episode_watch_progress WHERE episodeKey = ?", _connection) { bindText(1, key) }
  }

  private fun deleteEpisodeWatchesForPlaylistOnConnection(playlistId: Long, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM episode_watch_progress WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
  }

  private fun deleteEpisodeWatchesForSeriesOnConnection(playlistId: Long, seriesUid: String, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM episode_watch_progress WHERE playlistId = ? AND seriesId = ?", _connection) {
      bindLong(1, playlistId)
      bindText(2, seriesUid)
    }
  }

  private fun deleteLiveChannelsForPlaylistOnConnection(playlistId: Long, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM live_channels WHERE playlistId = ?", _connection) { bindLong(1, playlistId) }
  }

  private fun deletePlaylistByIdOnConnection(id: Long, _connection: SQLiteConnection) {
    executeWrite("DELETE FROM playlists WHERE id = ?", _connection) { bindLong(1, id) }
  }

  private fun rethrow(_ex: Throwable): Throwable = _ex

  /**
   * Runs one write statement: prepares it, lets bind set its arguments, steps once and closes it.
   */
  private fun executeWrite(sql: String, _connection: SQLiteConnection, bind: SQLiteStatement.() -> Unit) {
    val _stmt: SQLiteStatement = _connection.prepare(sql)
    try {
      _stmt.bind()
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }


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
  public override fun observePreservedLiveChannels(playlist: Long): Flow<List<LiveChannelEntity>> {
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
    return createFlow(__db, false, arrayOf("live_channels")) { _connection ->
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
  public override fun observePreservedMovies(playlist: Long): Flow<List<VodMovieEntity>> {
    val _sql: String = """
        |
        |        SELECT * FROM vod_movies
        |        WHERE playlistId = ?
        |          AND (isFavorite = 1 OR watchProgressMs > 0)
        |        
        """.trimMargin()
    // This has the same one-shot, read-only, non-transactional execution as
    // observePreservedLiveChannels.
    return createFlow(__db, false, arrayOf("vod_movies")) { _connection ->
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


  public override suspend fun insertPlaylist(playlist: PlaylistEntity): Long = performSuspending(__db, false, true) { _connection ->
    val _result: Long = __insertAdapterOfPlaylistEntity.insertAndReturnId(_connection, playlist)
    _result
  }

  public override suspend fun upsertSeries(items: List<SeriesEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfSeriesEntity.insert(_connection, items)
  }

  public override suspend fun upsertMovies(items: List<VodMovieEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVodMovieEntity.insert(_connection, items)
  }

  public override suspend fun insertEpgPrograms(items: List<EpgProgramEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEpgProgramEntity.insert(_connection, items)
  }

  public override suspend fun updatePlaylist(playlist: PlaylistEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfPlaylistEntity.handle(_connection, playlist)
  }

  public override suspend fun updateMovie(movie: VodMovieEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVodMovieEntity.handle(_connection, movie)
  }

  public override suspend fun updateMovieWatchProgress(
    uid: String,
    progressMs: Long,
    durationMs: Long,
    timestamp: Long,
  ) {
    val _sql: String = "UPDATE vod_movies SET watchProgressMs = ?, watchDurationMs = ?, lastWatchedAt = ? WHERE uid = ?"
    // The UPDATE runs with one step(). No affected-row count is returned, so an unknown uid
    // changes nothing silently. The statement is closed in finally even if a bind or step throws.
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
        // uid goes last because it belongs to the WHERE clause after the three SET values.
        _stmt.bindText(_argIndex, uid)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun markChannelWatched(uid: String, timestamp: Long) {
    // A nonzero timestamp shields the channel from pruneUnpreservedLiveChannels, while 0 makes it
    // prunable again.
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
    val _sql: String = "UPDATE vod_movies SET streamUrl = REPLACE(streamUrl, ?, ?) WHERE playlistId = ?"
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

  public override suspend fun rewriteLiveChannelHost(
    playlistId: Long,
    oldHost: String,
    newHost: String,
  ) {
    // Each REPLACE has its own pair of placeholders, so the host pair is bound twice: 1–2 for
    // streamUrl and 3–4 for fallbackHlsUrl. Rows of other playlists are untouched.
    val _sql: String = "UPDATE live_channels SET streamUrl = REPLACE(streamUrl, ?, ?), fallbackHlsUrl = REPLACE(fallbackHlsUrl, ?, ?) WHERE playlistId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 2
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 3
        _stmt.bindText(_argIndex, oldHost)
        _argIndex = 4
        _stmt.bindText(_argIndex, newHost)
        _argIndex = 5
        _stmt.bindLong(_argIndex, playlistId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun resetChannelProfileFlags(playlistId: Long) {
    // Zeroing both columns makes every channel of the playlist match pruneUnpreservedLiveChannels.
    // Run a restore before any prune if marks are to be kept.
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
    // Watch progress and duration are cleared along with the favourite flag. Once this runs, a
    // restore must supply the progress again.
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
    // Only isFavorite and lastWatchedAt are reset, since tv_series rows keep no progress columns
    // here.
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

  public override suspend fun pruneExpiredEpg(cutoffEpochSec: Long) {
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
    // Only rows with isFavorite exactly 0 and lastWatchedAt exactly 0 are deleted, so favourites
    // and anything ever watched survive. After resetChannelProfileFlags on the same playlist,
    // every channel of it matches.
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
    // Favourites and movies with a nonzero lastWatchedAt are kept, and the rest of the playlist's
    // movies are deleted. After resetMovieProfileFlags on the same playlist, nothing is kept.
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
    // Only rows where isFavorite is exactly 0 and lastWatchedAt is exactly 0 are deleted. After
    // resetSeriesProfileFlags on the same playlist, every series of it matches.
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
    // This only ever sets favourites. Stream ids missing from the list keep whatever flag they
    // already have, so it restores marks without clearing any. With an empty list the clause
    // becomes IN (), which SQLite accepts and which matches no row.
    _stringBuilder.append("UPDATE live_channels SET isFavorite = 1 WHERE playlistId = ? AND streamId IN (")
    val _inputSize: Int = streamIds.size
    // This writes one "?" per element, comma-separated, e.g. three ids give "?,?,?". The element
    // count plus one must stay within SQLite's limit on bound parameters.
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
        // One step() applies the UPDATE to every matching row at once.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun restoreFavoriteMoviesByStreamIds(playlistId: Long, streamIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    // This has the same shape as the channel restore. It only sets isFavorite = 1, and an empty
    // list updates nothing.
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
        // Placeholder 1 is playlistId, so stream ids start at 2. Example: two ids fill
        // placeholders 2 and 3.
        _argIndex = 2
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
    // This matches on seriesId, not uid, so the same external id restores the favourite after a
    // resync has produced new rows.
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
        // Placeholder 1 holds playlistId, and the series ids follow in list order from 2.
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
    // Only a row whose stored lastWatchedAt is strictly older than the incoming one is
    // overwritten, so newer progress already on the device beats a restore. Example: with 1000
    // stored, restoring 900 or 1000 changes nothing, and restoring 1200 writes all three values.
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
        // The sixth placeholder is the guard and takes the same lastWatchedAt as the third. Both
        // bindings must stay the same value, or a row could get a timestamp other than the one it
        // was compared against.
        _stmt.bindLong(_argIndex, lastWatchedAt)
        _stmt.step()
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
    // The title match is a substring LIKE. A % or _ typed by the user acts as a wildcard, and
    // SQLite's default LIKE ignores case only for ASCII letters. endEpochSec > now keeps airing
    // and upcoming programmes, but one ending exactly at now is dropped. At most 60 rows come
    // back, earliest start first.
    val _sql: String = "SELECT * FROM epg_programs WHERE playlistId = ? AND title LIKE '%' || ? || '%' AND endEpochSec > ? ORDER BY startEpochSec ASC LIMIT 60"
    // This is a read-only call with no transaction, so concurrent writes between calls can change
    // what the next read sees.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        _argIndex = 3
        _stmt.bindLong(_argIndex, nowEpochSec)
        // Columns are looked up by name, so SELECT * column order does not matter. A column
        // missing from the table throws before any row is read.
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
    // The keyword fills three placeholders, one for each of name, genres and plot. Results are
    // ordered by rating, highest first; ties come back in no defined order.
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
        // SQLite treats a negative LIMIT as no limit, and a limit of 0 returns an empty list.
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
          // A NULL tmdbId stays null. A stored value is narrowed to Int, and it fits because
          // writes bind it from an Int.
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
          // durationSecs is narrowed back to Int; writes bind it from an Int.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          // Any nonzero stored value reads as true, not only 1.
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
    // This searches series the same way as movies: a substring match on name, genres or plot,
    // ordered by rating and capped by the bound limit.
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
        // As with movies, a negative limit returns every match and 0 returns none.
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
    // This is a substring match on name only, with no row cap, ordered by channel number
    // ascending.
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
          // num is narrowed to Int; writes bind it from an Int.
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
          // hasCatchup reads as true for any nonzero value.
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

  public override suspend fun deleteSeriesForPlaylist(playlistId: Long) {
    // All series of the playlist are deleted regardless of isFavorite or lastWatchedAt.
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
    observeContinueWatchingMovies("SELECT * FROM vod_movies WHERE playlistId = ? ORDER BY addedAt DESC, name ASC LIMIT ?", playlistId, limit, _connection)

  // Runs the favorite-channels row reader with its fixed query.
  public fun readFavoriteLiveChannels(playlistId: Long, _connection: SQLiteConnection) =
    observeFavoriteLiveChannels("SELECT * FROM live_channels WHERE playlistId = ? AND isFavorite = 1 ORDER BY num ASC, name ASC LIMIT 500", playlistId, _connection)

  // Runs the series category count reader with its fixed query.
  public fun readSeriesCategoryCounts(playlistId: Long, _connection: SQLiteConnection) =
    getSeriesCategoryCountsOnceQuery("SELECT categoryId, COUNT(*) AS total FROM tv_series WHERE playlistId = ? GROUP BY categoryId", playlistId, _connection)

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

  // Query bodies: each prepares the statement, binds its arguments and maps every row to an entity.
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


  public companion object {
    /** One run of observeCategories' query (MediaQueryFunction kind 1 is its flow's block). */
    @JvmStatic
    public fun observeCategories2(playlistId: Long, impl: SelsaRaDao_Impl, kind: MediaKind, _connection: SQLiteConnection): List<MediaCategoryEntity> =
      impl.observeCategories("SELECT * FROM categories WHERE playlistId = ? AND kind = ? ORDER BY sortOrder ASC, name COLLATE NOCASE ASC", playlistId, impl, kind, _connection)

    /**
     * Runs a caller-supplied SQL whose first placeholder is the playlist id and whose second is
     * the search text. The SQL's column list must include every column resolved below, or
     * getColumnIndexOrThrow fails before any row is read.
     */
    private val searchMovies: (String, Long, String, SQLiteConnection) -> List<VodMovieEntity> = fun(
      _sql: String,
      playlistId: Long,
      query: String,
      _connection: SQLiteConnection
    ): List<VodMovieEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite placeholders are numbered from 1. Swapping these two binds would silently compare
        // the id against text and return no rows.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
        // Column positions are resolved once per query, not per row, so the loop only reads by
        // index.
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
        // An empty result set yields an empty list, never null.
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
            // Stored as a 64-bit integer and narrowed with toInt(). A value outside the Int range
            // wraps, e.g. 4294967297 becomes 1.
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
          // Narrowed the same way, so durations above Int.MAX_VALUE seconds (about 68 years) would
          // wrap.
          _tmpDurationSecs = _stmt.getLong(_columnIndexOfDurationSecs).toInt()
          val _tmpTrailerKey: String
          _tmpTrailerKey = _stmt.getText(_columnIndexOfTrailerKey)
          val _tmpAddedAt: Long
          _tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
          val _tmpIsFavorite: Boolean
          val _tmp: Int
          // Booleans are stored as integers. Any non-zero value reads as true, not just 1.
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
          // Arguments are positional and must follow the VodMovieEntity constructor order exactly.
          // Several neighbouring fields are all String, so a swap still compiles but scrambles the
          // data.
          _item =
              VodMovieEntity(_tmpUid,_tmpPlaylistId,_tmpStreamId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpContainerExtension,_tmpStreamUrl,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpDurationSecs,_tmpTrailerKey,_tmpAddedAt,_tmpIsFavorite,_tmpWatchProgressMs,_tmpWatchDurationMs,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    /**
     * Mirror of searchMovies for series. The bind order is the same: playlist id at 1, query text
     * at 2.
     */
    private val searchSeries: (String, Long, String, SQLiteConnection) -> List<SeriesEntity> =
        fun(
          _sql: String,
          playlistId: Long,
          query: String,
          _connection: SQLiteConnection
        ): List<SeriesEntity> {
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, playlistId)
        _argIndex = 2
        _stmt.bindText(_argIndex, query)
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
          val _tmpTmdbId: Int?
          if (_stmt.isNull(_columnIndexOfTmdbId)) {
            _tmpTmdbId = null
          } else {
            // Same NULL-then-narrow handling as in searchMovies.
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
          // Same integer-to-boolean rule as above: non-zero means true.
          _tmp = _stmt.getLong(_columnIndexOfIsFavorite).toInt()
          _tmpIsFavorite = _tmp != 0
          val _tmpLastWatchedAt: Long
          _tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
          val _tmpTmdbEnriched: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfTmdbEnriched).toInt()
          _tmpTmdbEnriched = _tmp_1 != 0
          // Positional arguments must follow the SeriesEntity constructor order. Here lastModified
          // sits where movies have addedAt.
          _item =
              SeriesEntity(_tmpUid,_tmpPlaylistId,_tmpSeriesId,_tmpName,_tmpCleanTitle,_tmpYear,_tmpPosterUrl,_tmpBackdropUrl,_tmpClearLogoUrl,_tmpCategoryId,_tmpCategoryName,_tmpTmdbId,_tmpRating,_tmpPlot,_tmpTagline,_tmpGenres,_tmpCastJson,_tmpDirector,_tmpTrailerKey,_tmpLastModified,_tmpIsFavorite,_tmpLastWatchedAt,_tmpTmdbEnriched)
          _result.add(_item)
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    /** The write and read the DAO's ActionHandler kinds 15-18 run on the connection. */
    @JvmStatic
    public fun upsertUserMediaControl2(dao: SelsaRaDao_Impl, control: UserMediaControlEntity, connection: SQLiteConnection): Any {
      dao.__insertAdapterOfUserMediaControlEntity.insert(connection, control)
      return Unit
    }

    @JvmStatic
    public fun getUserMediaControlByKey2(key: String, dao: SelsaRaDao_Impl, connection: SQLiteConnection): UserMediaControlEntity? =
        dao.getUserMediaControlByKeyQuery("SELECT * FROM user_media_controls WHERE controlKey = ? LIMIT 1", key, dao, connection)

    @JvmStatic
    public fun saveLiveChannel(dao: SelsaRaDao_Impl, channel: LiveChannelEntity, connection: SQLiteConnection): Any {
      dao.__insertAdapterOfLiveChannelEntity.insert(connection, channel)
      return Unit
    }

    @JvmStatic
    public fun saveEpisodeWatch(dao: SelsaRaDao_Impl, watch: EpisodeWatchEntity, connection: SQLiteConnection): Any {
      dao.__insertAdapterOfEpisodeWatchEntity.insert(connection, watch)
      return Unit
    }
  }
}
