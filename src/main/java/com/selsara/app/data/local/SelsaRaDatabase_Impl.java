/*
 * Describes the on-device SQLite schema for playlists, their categories, live channels, movies,
 * series, programme guide entries, episode progress and per-item user settings, and runs that
 * schema through the database library's open lifecycle. On a fresh file createAllTables builds
 * every table and index. On an existing file onValidateSchema compares each table with its
 * expected shape. Before a migration, onPreMigrate removes leftover full-text sync triggers. The
 * same eight table names are listed in clearAllTables, createInvalidationTracker, dropAllTables
 * and createAllTables, so adding or renaming a table means editing each of those lists. The single
 * data access object is built lazily on first use and then reused.
 */
package com.selsara.app.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.core.ChannelFactory;
import app.core.Checks;
import app.core.ClassReferenceFactory;
import app.core.IntParser;
import app.core.SqlUtilKt;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;

/**
 * Concrete database class behind SelsaRaDatabase. It supplies the open delegate, the change
 * tracker and the empty auto-migration hooks the library asks for, and it holds the lazily built
 * DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SelsaRaDatabase_Impl extends SelsaRaDatabase {
  // dao() casts whatever this holder yields to SelsaRaDao. The factory given here must therefore
  // produce a SelsaRaDao_Impl, or every dao() call throws ClassCastException.
  private final Lazy<SelsaRaDao_Impl> _selsaRaDao = LazyKt.lazy(() -> createSelsaRaDao(this));

  // Empties the eight entity tables without dropping them, so the schema, indexes and identity row
  // survive and the database stays valid for the next open.
  @java.lang.Override
  public void clearAllTables() {
    // The false flag tells performClear that no foreign-key handling is needed, which matches the
    // empty foreign-key sets checked in onValidateSchema. A table missing from this list would
    // keep its rows after a clear.
    super.performClear(false, "playlists", "categories", "live_channels", "vod_movies", "tv_series", "epg_programs", "episode_watch_progress", "user_media_controls");
  }

  // Supplies no automatic migration steps, so moving between schema versions depends only on
  // migrations registered outside this method.
  @java.lang.Override
  public java.util.List<Migration> createAutoMigrations(
      java.util.Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // The argument is checked for null but never read, because no step here needs a spec instance.
    Checks.checkParameterNotNull(autoMigrationSpecs, "autoMigrationSpecs");
    // A raw, empty ArrayList is returned, which means the library applies no auto-migration from
    // this class.
    ArrayList l = new ArrayList();
    return l;
  }

  // Builds the tracker that tells observers which tables changed after a write. It must name every
  // table that queries read, or those queries will not refresh when their data changes.
  @java.lang.Override
  public InvalidationTracker createInvalidationTracker() {
    // Stays empty because the schema declares no full-text tables whose shadow tables would need
    // mapping back to a parent table.
    final java.util.Map<java.lang.String, java.lang.String> shadowTablesMap = new java.util.LinkedHashMap<>();
    // Stays empty because no views exist, so no view has to be traced back to the tables it reads.
    final java.util.Map<java.lang.String, java.util.Set<java.lang.String>> viewTables = new java.util.LinkedHashMap<>();
    // Same eight names and order as clearAllTables. A table left off this list is not watched for
    // changes.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "playlists", "categories", "live_channels", "vod_movies", "tv_series", "epg_programs", "episode_watch_progress", "user_media_controls");
  }

  // Private constructor wrapper. createSelsaRaDao forwards to it, so the lazy field and any
  // outside caller build the DAO the same way.
  private static SelsaRaDao_Impl newSelsaRaDao(SelsaRaDatabase_Impl _db) {
    return new SelsaRaDao_Impl(_db);
  }

  // Public entry point for the DAO factory held in _selsaRaDao. Each call builds a new
  // SelsaRaDao_Impl bound to the given database.
  public static SelsaRaDao_Impl createSelsaRaDao(SelsaRaDatabase_Impl _db) {
    // Does no caching of its own. Sharing one DAO comes from the Lazy field, not from this method.
    return newSelsaRaDao(_db);
  }

  // Returns the single DAO kept by _selsaRaDao, so repeated calls share one instance.
  @Override
  public SelsaRaDao dao() {
    // getValue runs the factory once, on the first call, and later calls get the same object. The
    // cast holds because SelsaRaDao_Impl is the type the factory returns.
    return (SelsaRaDao) this._selsaRaDao.getValue();
  }

  // Returns an empty set, which agrees with createAutoMigrations contributing no steps, so the
  // builder is not asked for any AutoMigrationSpec instance.
  @java.lang.Override
  public java.util.Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    java.util.Set<KClass<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new LinkedHashSet();
    return _autoMigrationSpecsSet;
  }

  // The only DAO is SelsaRaDao, so the map holds exactly one key. The converter list comes from
  // SelsaRaDao_Impl itself.
  @java.lang.Override
  public java.util.Map<KClass<?>, java.util.List<KClass<?>>> getRequiredTypeConverterClasses() {
    final java.util.Map<KClass<?>, java.util.List<KClass<?>>> _typeConvertersMap = new LinkedHashMap<>();
    // Keyed by the DAO interface class. The value list belongs to SelsaRaDao_Impl, so a converter
    // added to the DAO shows up here without changes to this file.
    _typeConvertersMap.put(ClassReferenceFactory.classRefOf(SelsaRaDao.class), SelsaRaDao_Impl.Companion.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Builds the delegate that creates, drops, migrates and validates the schema. The library calls
  // its hooks as the connection is opened.
  @java.lang.Override
  public RoomOpenDelegate createOpenDelegate() {
    // The 5 is the schema version passed to the delegate. The first hash string is the same value
    // that createAllTables writes into room_master_table, so the two must change together. The
    // second string goes into the delegate unchanged.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(5, "0119e49272aeb2b257601381f9bfa5e3", "d747e1d9eba1cdfaad636bfa3b137190") {
      // Runs when the file has no schema yet. Every statement uses IF NOT EXISTS, so running it
      // against a partly built file skips objects that are already there instead of failing.
      @java.lang.Override
      public void createAllTables(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
        // playlists is the only table here with no secondary index. Its id is an autoincrementing
        // integer key. expDateEpochSec is the one column without NOT NULL, so that field may be
        // stored as null while every other field needs a value.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `serverUrl` TEXT NOT NULL, `username` TEXT NOT NULL, `password` TEXT NOT NULL, `m3uUrl` TEXT NOT NULL, `epgUrl` TEXT NOT NULL, `macAddress` TEXT NOT NULL, `streamFormat` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `status` TEXT NOT NULL, `expDateEpochSec` INTEGER, `activeConnections` INTEGER NOT NULL, `maxConnections` INTEGER NOT NULL, `lastSyncedAt` INTEGER NOT NULL, `channelCount` INTEGER NOT NULL, `vodCount` INTEGER NOT NULL, `seriesCount` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `serverCode` TEXT NOT NULL, `serverHosts` TEXT NOT NULL, `allowedPrefixes` TEXT NOT NULL, `customTurboKey` TEXT NOT NULL, `customTurboBuiltAt` INTEGER NOT NULL, `customTurboHash` TEXT NOT NULL)", connection);
        // The category key is the text uid, not a number, so the caller must supply a uid before
        // inserting a row.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `categories` (`uid` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `categoryId` TEXT NOT NULL, `name` TEXT NOT NULL, `kind` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isAdult` INTEGER NOT NULL, `itemCount` INTEGER NOT NULL, PRIMARY KEY(`uid`))", connection);
        // Non-unique lookup index on playlistId then kind, for filtering a playlist's categories
        // by kind.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_categories_playlistId_kind` ON `categories` (`playlistId`, `kind`)", connection);
        // The only unique index in the schema. With playlistId 3 and categoryId "12", rows of kind
        // "a" and kind "b" can both exist, but a second row of kind "a" breaks the constraint.
        SqlUtilKt.execSql("CREATE UNIQUE INDEX IF NOT EXISTS `index_categories_playlistId_categoryId_kind` ON `categories` (`playlistId`, `categoryId`, `kind`)", connection);
        // live_channels is keyed by text uid. Every column is NOT NULL, so fields with no data
        // must be stored as empty strings or zeros.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `live_channels` (`uid` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `num` INTEGER NOT NULL, `name` TEXT NOT NULL, `logoUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `epgChannelId` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `fallbackHlsUrl` TEXT NOT NULL, `hasCatchup` INTEGER NOT NULL, `catchupDays` INTEGER NOT NULL, `catchupSource` TEXT NOT NULL, `userAgent` TEXT NOT NULL, `referrer` TEXT NOT NULL, `stalkerCmd` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `lastWatchedAt` INTEGER NOT NULL, PRIMARY KEY(`uid`))", connection);
        // Every index on this table starts with playlistId, so each one narrows to a single
        // playlist first. The longer ones serve sorts too. For example, (playlistId, categoryId,
        // num, name) can return one category's channels already ordered by number and then name.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_categoryId` ON `live_channels` (`playlistId`, `categoryId`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_categoryId_num_name` ON `live_channels` (`playlistId`, `categoryId`, `num`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_num_name` ON `live_channels` (`playlistId`, `num`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_lastWatchedAt` ON `live_channels` (`playlistId`, `lastWatchedAt`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_epgChannelId` ON `live_channels` (`playlistId`, `epgChannelId`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_isFavorite` ON `live_channels` (`playlistId`, `isFavorite`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_name` ON `live_channels` (`playlistId`, `name`)", connection);
        // vod_movies uses a text uid key. tmdbId is its only nullable column, and rating is the
        // only REAL column. The rest are NOT NULL text or integer columns.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `vod_movies` (`uid` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `streamId` TEXT NOT NULL, `name` TEXT NOT NULL, `cleanTitle` TEXT NOT NULL, `year` TEXT NOT NULL, `posterUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `clearLogoUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `containerExtension` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `tmdbId` INTEGER, `rating` REAL NOT NULL, `plot` TEXT NOT NULL, `tagline` TEXT NOT NULL, `genres` TEXT NOT NULL, `castJson` TEXT NOT NULL, `director` TEXT NOT NULL, `durationSecs` INTEGER NOT NULL, `trailerKey` TEXT NOT NULL, `addedAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `watchProgressMs` INTEGER NOT NULL, `watchDurationMs` INTEGER NOT NULL, `lastWatchedAt` INTEGER NOT NULL, `tmdbEnriched` INTEGER NOT NULL, PRIMARY KEY(`uid`))", connection);
        // As on live_channels, the seven movie indexes all lead with playlistId. The addedAt and
        // name pair can serve ordering by date added within a playlist or one of its categories.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_categoryId` ON `vod_movies` (`playlistId`, `categoryId`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_categoryId_addedAt_name` ON `vod_movies` (`playlistId`, `categoryId`, `addedAt`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_addedAt_name` ON `vod_movies` (`playlistId`, `addedAt`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_isFavorite` ON `vod_movies` (`playlistId`, `isFavorite`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_lastWatchedAt` ON `vod_movies` (`playlistId`, `lastWatchedAt`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_name` ON `vod_movies` (`playlistId`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_cleanTitle` ON `vod_movies` (`playlistId`, `cleanTitle`)", connection);
        // tv_series has the same layout as vod_movies, with seriesId in place of streamId and
        // lastModified in place of addedAt. It has no stream, container, duration or
        // watch-progress columns. tmdbId is the only nullable column.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `tv_series` (`uid` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `name` TEXT NOT NULL, `cleanTitle` TEXT NOT NULL, `year` TEXT NOT NULL, `posterUrl` TEXT NOT NULL, `backdropUrl` TEXT NOT NULL, `clearLogoUrl` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `tmdbId` INTEGER, `rating` REAL NOT NULL, `plot` TEXT NOT NULL, `tagline` TEXT NOT NULL, `genres` TEXT NOT NULL, `castJson` TEXT NOT NULL, `director` TEXT NOT NULL, `trailerKey` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `lastWatchedAt` INTEGER NOT NULL, `tmdbEnriched` INTEGER NOT NULL, PRIMARY KEY(`uid`))", connection);
        // The seven series indexes mirror the movie indexes, with lastModified taking the place of
        // addedAt in the sort-friendly composites.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_categoryId` ON `tv_series` (`playlistId`, `categoryId`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_categoryId_lastModified_name` ON `tv_series` (`playlistId`, `categoryId`, `lastModified`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_lastModified_name` ON `tv_series` (`playlistId`, `lastModified`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_isFavorite` ON `tv_series` (`playlistId`, `isFavorite`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_lastWatchedAt` ON `tv_series` (`playlistId`, `lastWatchedAt`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_name` ON `tv_series` (`playlistId`, `name`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_cleanTitle` ON `tv_series` (`playlistId`, `cleanTitle`)", connection);
        // epg_programs uses an autoincrementing integer id like playlists. Programme rows are
        // therefore not deduplicated by any key: inserting the same channel and time twice stores
        // two rows.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `epg_programs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playlistId` INTEGER NOT NULL, `channelEpgId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `startEpochSec` INTEGER NOT NULL, `endEpochSec` INTEGER NOT NULL, `iconUrl` TEXT NOT NULL)", connection);
        // The four-column index can find one channel's programmes in a playlist ordered by start
        // time, and the (playlistId, endEpochSec) index below can find programmes by end time, for
        // example those that have already ended.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_epg_programs_playlistId_channelEpgId_startEpochSec_endEpochSec` ON `epg_programs` (`playlistId`, `channelEpgId`, `startEpochSec`, `endEpochSec`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_epg_programs_playlistId_endEpochSec` ON `epg_programs` (`playlistId`, `endEpochSec`)", connection);
        // Progress is keyed by the text episodeKey, so saving the same key again targets the same
        // row and does not add a new one.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `episode_watch_progress` (`episodeKey` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `seriesId` TEXT NOT NULL, `seriesName` TEXT NOT NULL, `seasonNum` INTEGER NOT NULL, `episodeNum` INTEGER NOT NULL, `title` TEXT NOT NULL, `streamUrl` TEXT NOT NULL, `stillUrl` TEXT NOT NULL, `clearLogoUrl` TEXT NOT NULL, `progressMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`episodeKey`))", connection);
        // Lets all progress rows for one series in one playlist be found without scanning the
        // table.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_episode_watch_progress_playlistId_seriesId` ON `episode_watch_progress` (`playlistId`, `seriesId`)", connection);
        // Each row is keyed by controlKey and holds per-item flags for favourite, locked, hidden
        // and pinned-to-home, together with the title, subtitle and poster to display.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS `user_media_controls` (`controlKey` TEXT NOT NULL, `playlistId` INTEGER NOT NULL, `targetType` TEXT NOT NULL, `targetId` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `posterUrl` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `isLocked` INTEGER NOT NULL, `isHidden` INTEGER NOT NULL, `isPinnedToHome` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`controlKey`))", connection);
        // Four indexes follow: one on playlistId alone and three that pair playlistId with a
        // single flag. This lets filters such as pinned or hidden items of a playlist use an
        // index.
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId` ON `user_media_controls` (`playlistId`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isPinnedToHome` ON `user_media_controls` (`playlistId`, `isPinnedToHome`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isHidden` ON `user_media_controls` (`playlistId`, `isHidden`)", connection);
        SqlUtilKt.execSql("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isLocked` ON `user_media_controls` (`playlistId`, `isLocked`)", connection);
        // The identity table is created here and not in the entity list, so clearAllTables and
        // dropAllTables leave it in place.
        SqlUtilKt.execSql("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)", connection);
        // OR REPLACE keeps a single identity row under the fixed id even when this runs again. The
        // stored hash must equal the first hash given to the delegate.
        SqlUtilKt.execSql("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0119e49272aeb2b257601381f9bfa5e3')", connection);
      }

      // Drops exactly the eight entity tables, and their indexes go with them. room_master_table
      // is not dropped, and a table left off this list would survive a destructive reset.
      @java.lang.Override
      public void dropAllTables(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `playlists`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `categories`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `live_channels`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `vod_movies`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `tv_series`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `epg_programs`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `episode_watch_progress`", connection);
        SqlUtilKt.execSql("DROP TABLE IF EXISTS `user_media_controls`", connection);
      }

      // Takes no action once tables are created; nothing is seeded.
      @java.lang.Override
      public void onCreate(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
      }

      // Runs on every open after creation or migration has finished.
      @java.lang.Override
      public void onOpen(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
        // Prepares change tracking on this connection. If it were skipped, observers would not
        // hear about writes.
        internalInitInvalidationTracker(connection);
      }

      // Runs before migrations and removes leftover full-text content-sync triggers so that they
      // cannot fire against tables a migration changes.
      @java.lang.Override
      public void onPreMigrate(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
        // The names are gathered first and the triggers are dropped afterwards, so no DROP runs
        // while the SELECT statement is still open on the same connection.
        java.util.List<java.lang.String> _tables = ChannelFactory.newListBuilder();
        // sqlite_master lists every schema object. This filter keeps only triggers, whatever table
        // they belong to.
        final SQLiteStatement _stmt = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          // step() returns false when no rows are left, so a database with no triggers leaves the
          // list empty and the drop loop below does nothing.
          while (_stmt.step()) {
            final String _item;
            _item = _stmt.getText(0);
            _tables.add(_item);
          }
        } catch (final Throwable _tmpException) {
          try {
            throw _tmpException;
          } finally {
            AutoCloseableKt.closeFinally(_stmt, _tmpException);
          }
        }
        // Reached only when reading succeeded, so the statement is closed exactly once on every
        // path.
        AutoCloseableKt.closeFinally(_stmt, null);
        // Turns the builder into a finished list before iterating, so the loop does not walk the
        // builder while it is still open.
        final ListIterator<java.lang.String> _iterator = ChannelFactory.<java.lang.String>buildList(_tables).listIterator(0);
        while (_iterator.hasNext()) {
          final String table = _iterator.next();
          // Only names with this prefix are removed. A trigger named
          // room_fts_content_sync_x_BEFORE_UPDATE is dropped, while a trigger named audit_x is
          // kept.
          if (IntParser.startsWith(table, "room_fts_content_sync_", false)) {
            // IF EXISTS makes the drop harmless if the trigger has already gone. The name is
            // joined to the SQL unquoted, as read from sqlite_master.
            SqlUtilKt.execSql("DROP TRIGGER IF EXISTS "+table, connection);
          }
        }
      }

      // Takes no action after migrations; the open flow then goes on to validation.
      @java.lang.Override
      public void onPostMigrate(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
      }

      // Checks each table against the shape the entities expect, in the same order the tables are
      // created. It returns at the first mismatch, so a failure report names only one table even
      // if several differ.
      @java.lang.Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Checks.checkParameterNotNull(connection, "connection");
        // A LinkedHashMap keeps the columns in declaration order, and this map is what is compared
        // with the live table.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsPlaylists = new LinkedHashMap<>();
        // Column arguments are name, declared type, not-null flag, primary-key position, default
        // value and one more marker. Position 1 marks the key column and 0 marks every other
        // column.
        _columnsPlaylists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPlaylists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("serverUrl", new TableInfo.Column("serverUrl", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("m3uUrl", new TableInfo.Column("m3uUrl", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("epgUrl", new TableInfo.Column("epgUrl", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("streamFormat", new TableInfo.Column("streamFormat", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
        // notNull is false here to match the missing NOT NULL in the CREATE statement. If a
        // migration made this column NOT NULL, the check would fail on this table.
        _columnsPlaylists.put("expDateEpochSec", new TableInfo.Column("expDateEpochSec", "INTEGER", false, 0, null, 1));
        _columnsPlaylists.put("activeConnections", new TableInfo.Column("activeConnections", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("maxConnections", new TableInfo.Column("maxConnections", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("lastSyncedAt", new TableInfo.Column("lastSyncedAt", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("channelCount", new TableInfo.Column("channelCount", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("vodCount", new TableInfo.Column("vodCount", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("seriesCount", new TableInfo.Column("seriesCount", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("serverCode", new TableInfo.Column("serverCode", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("serverHosts", new TableInfo.Column("serverHosts", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("allowedPrefixes", new TableInfo.Column("allowedPrefixes", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("customTurboKey", new TableInfo.Column("customTurboKey", "TEXT", true, 0, null, 1));
        _columnsPlaylists.put("customTurboBuiltAt", new TableInfo.Column("customTurboBuiltAt", "INTEGER", true, 0, null, 1));
        _columnsPlaylists.put("customTurboHash", new TableInfo.Column("customTurboHash", "TEXT", true, 0, null, 1));
        // Stays empty for all eight tables, because none of them declares a foreign key.
        final java.util.Set _foreignKeysPlaylists = new LinkedHashSet<>();
        // Stays empty because playlists has no CREATE INDEX statement. An index added to the live
        // table but not listed here would make validation fail.
        final java.util.Set<TableInfo.Index> _indicesPlaylists = new LinkedHashSet<>();
        final TableInfo _infoPlaylists = new TableInfo("playlists", _columnsPlaylists, _foreignKeysPlaylists, _indicesPlaylists);
        // Reads the columns, foreign keys and indexes that the opened file really has for this
        // table.
        final TableInfo _existingPlaylists = SqlUtilKt.readTableSchema("playlists", connection);
        // Compares the expected table with the one found in the file. Any difference in column
        // type, nullability, key position or the listed indexes fails validation.
        if (!_infoPlaylists.equals(_existingPlaylists)) {
          // The failure message names the table and its entity class, then prints the expected and
          // the found layouts one after the other so the difference can be read off.
          return new RoomOpenDelegate.ValidationResult(false, "playlists(com.selsara.app.data.model.PlaylistEntity).\n"
                  + " Expected:\n" + _infoPlaylists + "\n"
                  + " Found:\n" + _existingPlaylists);
        }
        // categories is checked the same way: nine columns, with uid as the key at position 1.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsCategories = new LinkedHashMap<>();
        _columnsCategories.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsCategories.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCategories.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
        _columnsCategories.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("isAdult", new TableInfo.Column("isAdult", "INTEGER", true, 0, null, 1));
        _columnsCategories.put("itemCount", new TableInfo.Column("itemCount", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysCategories = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesCategories = new LinkedHashSet<>();
        // Index entries give the name, the unique flag, the column list and one sort order per
        // column. All are ASC, matching the CREATE INDEX statements, which name no order.
        _indicesCategories.add(new TableInfo.Index("index_categories_playlistId_kind", false, ChannelFactory.listOf(new String[] {"playlistId", "kind"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        // true here marks the single unique index. It must stay in step with the UNIQUE keyword in
        // createAllTables, or validation fails.
        _indicesCategories.add(new TableInfo.Index("index_categories_playlistId_categoryId_kind", true, ChannelFactory.listOf(new String[] {"playlistId", "categoryId", "kind"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC"})));
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = SqlUtilKt.readTableSchema("categories", connection);
        if (!_infoCategories.equals(_existingCategories)) {
          return new RoomOpenDelegate.ValidationResult(false, "categories(com.selsara.app.data.model.MediaCategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // The nineteen live-channel columns are all not null, matching the CREATE statement, where
        // every column carries NOT NULL.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsLiveChannels = new LinkedHashMap<>();
        _columnsLiveChannels.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsLiveChannels.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsLiveChannels.put("streamId", new TableInfo.Column("streamId", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, 1));
        _columnsLiveChannels.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("logoUrl", new TableInfo.Column("logoUrl", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("epgChannelId", new TableInfo.Column("epgChannelId", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("fallbackHlsUrl", new TableInfo.Column("fallbackHlsUrl", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("hasCatchup", new TableInfo.Column("hasCatchup", "INTEGER", true, 0, null, 1));
        _columnsLiveChannels.put("catchupDays", new TableInfo.Column("catchupDays", "INTEGER", true, 0, null, 1));
        _columnsLiveChannels.put("catchupSource", new TableInfo.Column("catchupSource", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("userAgent", new TableInfo.Column("userAgent", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("referrer", new TableInfo.Column("referrer", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("stalkerCmd", new TableInfo.Column("stalkerCmd", "TEXT", true, 0, null, 1));
        _columnsLiveChannels.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsLiveChannels.put("lastWatchedAt", new TableInfo.Column("lastWatchedAt", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysLiveChannels = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesLiveChannels = new LinkedHashSet<>();
        // The seven live-channel indexes must match createAllTables exactly in name, column order
        // and uniqueness.
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_categoryId", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_categoryId_num_name", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId", "num", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_num_name", false, ChannelFactory.listOf(new String[] {"playlistId", "num", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_lastWatchedAt", false, ChannelFactory.listOf(new String[] {"playlistId", "lastWatchedAt"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_epgChannelId", false, ChannelFactory.listOf(new String[] {"playlistId", "epgChannelId"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_isFavorite", false, ChannelFactory.listOf(new String[] {"playlistId", "isFavorite"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesLiveChannels.add(new TableInfo.Index("index_live_channels_playlistId_name", false, ChannelFactory.listOf(new String[] {"playlistId", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoLiveChannels = new TableInfo("live_channels", _columnsLiveChannels, _foreignKeysLiveChannels, _indicesLiveChannels);
        final TableInfo _existingLiveChannels = SqlUtilKt.readTableSchema("live_channels", connection);
        if (!_infoLiveChannels.equals(_existingLiveChannels)) {
          return new RoomOpenDelegate.ValidationResult(false, "live_channels(com.selsara.app.data.model.LiveChannelEntity).\n"
                  + " Expected:\n" + _infoLiveChannels + "\n"
                  + " Found:\n" + _existingLiveChannels);
        }
        // vod_movies lists its 28 columns in the same order as the CREATE statement.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsVodMovies = new LinkedHashMap<>();
        _columnsVodMovies.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsVodMovies.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("streamId", new TableInfo.Column("streamId", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("cleanTitle", new TableInfo.Column("cleanTitle", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("clearLogoUrl", new TableInfo.Column("clearLogoUrl", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("containerExtension", new TableInfo.Column("containerExtension", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
        // tmdbId is the only column on this table expected to allow null.
        _columnsVodMovies.put("tmdbId", new TableInfo.Column("tmdbId", "INTEGER", false, 0, null, 1));
        // rating is the only REAL column, matching the REAL type in the CREATE statement. A stored
        // affinity of INTEGER or TEXT would fail the check.
        _columnsVodMovies.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsVodMovies.put("plot", new TableInfo.Column("plot", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("tagline", new TableInfo.Column("tagline", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("castJson", new TableInfo.Column("castJson", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("director", new TableInfo.Column("director", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("durationSecs", new TableInfo.Column("durationSecs", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("trailerKey", new TableInfo.Column("trailerKey", "TEXT", true, 0, null, 1));
        _columnsVodMovies.put("addedAt", new TableInfo.Column("addedAt", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("watchProgressMs", new TableInfo.Column("watchProgressMs", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("watchDurationMs", new TableInfo.Column("watchDurationMs", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("lastWatchedAt", new TableInfo.Column("lastWatchedAt", "INTEGER", true, 0, null, 1));
        _columnsVodMovies.put("tmdbEnriched", new TableInfo.Column("tmdbEnriched", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysVodMovies = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesVodMovies = new LinkedHashSet<>();
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_categoryId", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_categoryId_addedAt_name", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId", "addedAt", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_addedAt_name", false, ChannelFactory.listOf(new String[] {"playlistId", "addedAt", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_isFavorite", false, ChannelFactory.listOf(new String[] {"playlistId", "isFavorite"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_lastWatchedAt", false, ChannelFactory.listOf(new String[] {"playlistId", "lastWatchedAt"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_name", false, ChannelFactory.listOf(new String[] {"playlistId", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesVodMovies.add(new TableInfo.Index("index_vod_movies_playlistId_cleanTitle", false, ChannelFactory.listOf(new String[] {"playlistId", "cleanTitle"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoVodMovies = new TableInfo("vod_movies", _columnsVodMovies, _foreignKeysVodMovies, _indicesVodMovies);
        final TableInfo _existingVodMovies = SqlUtilKt.readTableSchema("vod_movies", connection);
        if (!_infoVodMovies.equals(_existingVodMovies)) {
          return new RoomOpenDelegate.ValidationResult(false, "vod_movies(com.selsara.app.data.model.VodMovieEntity).\n"
                  + " Expected:\n" + _infoVodMovies + "\n"
                  + " Found:\n" + _existingVodMovies);
        }
        // tv_series repeats the movie checks on a smaller column set. tmdbId is again the only
        // nullable column.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsTvSeries = new LinkedHashMap<>();
        _columnsTvSeries.put("uid", new TableInfo.Column("uid", "TEXT", true, 1, null, 1));
        _columnsTvSeries.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsTvSeries.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("cleanTitle", new TableInfo.Column("cleanTitle", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("year", new TableInfo.Column("year", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("backdropUrl", new TableInfo.Column("backdropUrl", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("clearLogoUrl", new TableInfo.Column("clearLogoUrl", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("tmdbId", new TableInfo.Column("tmdbId", "INTEGER", false, 0, null, 1));
        _columnsTvSeries.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, 1));
        _columnsTvSeries.put("plot", new TableInfo.Column("plot", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("tagline", new TableInfo.Column("tagline", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("genres", new TableInfo.Column("genres", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("castJson", new TableInfo.Column("castJson", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("director", new TableInfo.Column("director", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("trailerKey", new TableInfo.Column("trailerKey", "TEXT", true, 0, null, 1));
        _columnsTvSeries.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        _columnsTvSeries.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsTvSeries.put("lastWatchedAt", new TableInfo.Column("lastWatchedAt", "INTEGER", true, 0, null, 1));
        _columnsTvSeries.put("tmdbEnriched", new TableInfo.Column("tmdbEnriched", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysTvSeries = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesTvSeries = new LinkedHashSet<>();
        // The seven series indexes are listed here with the same names and columns as in
        // createAllTables.
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_categoryId", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_categoryId_lastModified_name", false, ChannelFactory.listOf(new String[] {"playlistId", "categoryId", "lastModified", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_lastModified_name", false, ChannelFactory.listOf(new String[] {"playlistId", "lastModified", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_isFavorite", false, ChannelFactory.listOf(new String[] {"playlistId", "isFavorite"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_lastWatchedAt", false, ChannelFactory.listOf(new String[] {"playlistId", "lastWatchedAt"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_name", false, ChannelFactory.listOf(new String[] {"playlistId", "name"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesTvSeries.add(new TableInfo.Index("index_tv_series_playlistId_cleanTitle", false, ChannelFactory.listOf(new String[] {"playlistId", "cleanTitle"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoTvSeries = new TableInfo("tv_series", _columnsTvSeries, _foreignKeysTvSeries, _indicesTvSeries);
        final TableInfo _existingTvSeries = SqlUtilKt.readTableSchema("tv_series", connection);
        if (!_infoTvSeries.equals(_existingTvSeries)) {
          return new RoomOpenDelegate.ValidationResult(false, "tv_series(com.selsara.app.data.model.SeriesEntity).\n"
                  + " Expected:\n" + _infoTvSeries + "\n"
                  + " Found:\n" + _existingTvSeries);
        }
        // epg_programs is keyed by the integer id at position 1. Its two indexes below both lead
        // with playlistId.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsEpgPrograms = new LinkedHashMap<>();
        _columnsEpgPrograms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsEpgPrograms.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsEpgPrograms.put("channelEpgId", new TableInfo.Column("channelEpgId", "TEXT", true, 0, null, 1));
        _columnsEpgPrograms.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsEpgPrograms.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        _columnsEpgPrograms.put("startEpochSec", new TableInfo.Column("startEpochSec", "INTEGER", true, 0, null, 1));
        _columnsEpgPrograms.put("endEpochSec", new TableInfo.Column("endEpochSec", "INTEGER", true, 0, null, 1));
        _columnsEpgPrograms.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", true, 0, null, 1));
        final java.util.Set _foreignKeysEpgPrograms = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesEpgPrograms = new LinkedHashSet<>();
        _indicesEpgPrograms.add(new TableInfo.Index("index_epg_programs_playlistId_channelEpgId_startEpochSec_endEpochSec", false, ChannelFactory.listOf(new String[] {"playlistId", "channelEpgId", "startEpochSec", "endEpochSec"}), ChannelFactory.listOf(new String[] {"ASC", "ASC", "ASC", "ASC"})));
        _indicesEpgPrograms.add(new TableInfo.Index("index_epg_programs_playlistId_endEpochSec", false, ChannelFactory.listOf(new String[] {"playlistId", "endEpochSec"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoEpgPrograms = new TableInfo("epg_programs", _columnsEpgPrograms, _foreignKeysEpgPrograms, _indicesEpgPrograms);
        final TableInfo _existingEpgPrograms = SqlUtilKt.readTableSchema("epg_programs", connection);
        if (!_infoEpgPrograms.equals(_existingEpgPrograms)) {
          return new RoomOpenDelegate.ValidationResult(false, "epg_programs(com.selsara.app.data.model.EpgProgramEntity).\n"
                  + " Expected:\n" + _infoEpgPrograms + "\n"
                  + " Found:\n" + _existingEpgPrograms);
        }
        // episode_watch_progress has thirteen not-null columns keyed by episodeKey, and a single
        // playlistId-plus-seriesId index.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsEpisodeWatchProgress = new LinkedHashMap<>();
        _columnsEpisodeWatchProgress.put("episodeKey", new TableInfo.Column("episodeKey", "TEXT", true, 1, null, 1));
        _columnsEpisodeWatchProgress.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("seriesId", new TableInfo.Column("seriesId", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("seriesName", new TableInfo.Column("seriesName", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("seasonNum", new TableInfo.Column("seasonNum", "INTEGER", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("episodeNum", new TableInfo.Column("episodeNum", "INTEGER", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("streamUrl", new TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("stillUrl", new TableInfo.Column("stillUrl", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("clearLogoUrl", new TableInfo.Column("clearLogoUrl", "TEXT", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("progressMs", new TableInfo.Column("progressMs", "INTEGER", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("durationMs", new TableInfo.Column("durationMs", "INTEGER", true, 0, null, 1));
        _columnsEpisodeWatchProgress.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysEpisodeWatchProgress = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesEpisodeWatchProgress = new LinkedHashSet<>();
        _indicesEpisodeWatchProgress.add(new TableInfo.Index("index_episode_watch_progress_playlistId_seriesId", false, ChannelFactory.listOf(new String[] {"playlistId", "seriesId"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoEpisodeWatchProgress = new TableInfo("episode_watch_progress", _columnsEpisodeWatchProgress, _foreignKeysEpisodeWatchProgress, _indicesEpisodeWatchProgress);
        final TableInfo _existingEpisodeWatchProgress = SqlUtilKt.readTableSchema("episode_watch_progress", connection);
        if (!_infoEpisodeWatchProgress.equals(_existingEpisodeWatchProgress)) {
          return new RoomOpenDelegate.ValidationResult(false, "episode_watch_progress(com.selsara.app.data.model.EpisodeWatchEntity).\n"
                  + " Expected:\n" + _infoEpisodeWatchProgress + "\n"
                  + " Found:\n" + _existingEpisodeWatchProgress);
        }
        // user_media_controls has twelve not-null columns keyed by controlKey. Its four indexes
        // are checked below.
        final java.util.Map<java.lang.String, TableInfo.Column> _columnsUserMediaControls = new LinkedHashMap<>();
        _columnsUserMediaControls.put("controlKey", new TableInfo.Column("controlKey", "TEXT", true, 1, null, 1));
        _columnsUserMediaControls.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 0, null, 1));
        _columnsUserMediaControls.put("targetType", new TableInfo.Column("targetType", "TEXT", true, 0, null, 1));
        _columnsUserMediaControls.put("targetId", new TableInfo.Column("targetId", "TEXT", true, 0, null, 1));
        _columnsUserMediaControls.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        _columnsUserMediaControls.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, 1));
        _columnsUserMediaControls.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", true, 0, null, 1));
        _columnsUserMediaControls.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1));
        _columnsUserMediaControls.put("isLocked", new TableInfo.Column("isLocked", "INTEGER", true, 0, null, 1));
        _columnsUserMediaControls.put("isHidden", new TableInfo.Column("isHidden", "INTEGER", true, 0, null, 1));
        _columnsUserMediaControls.put("isPinnedToHome", new TableInfo.Column("isPinnedToHome", "INTEGER", true, 0, null, 1));
        _columnsUserMediaControls.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        final java.util.Set _foreignKeysUserMediaControls = new LinkedHashSet<>();
        final java.util.Set<TableInfo.Index> _indicesUserMediaControls = new LinkedHashSet<>();
        // A single-column index is built with listOfSingle, but it is compared the same way as the
        // multi-column entries that follow.
        _indicesUserMediaControls.add(new TableInfo.Index("index_user_media_controls_playlistId", false, ChannelFactory.listOfSingle("playlistId"), ChannelFactory.listOfSingle("ASC")));
        _indicesUserMediaControls.add(new TableInfo.Index("index_user_media_controls_playlistId_isPinnedToHome", false, ChannelFactory.listOf(new String[] {"playlistId", "isPinnedToHome"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesUserMediaControls.add(new TableInfo.Index("index_user_media_controls_playlistId_isHidden", false, ChannelFactory.listOf(new String[] {"playlistId", "isHidden"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        _indicesUserMediaControls.add(new TableInfo.Index("index_user_media_controls_playlistId_isLocked", false, ChannelFactory.listOf(new String[] {"playlistId", "isLocked"}), ChannelFactory.listOf(new String[] {"ASC", "ASC"})));
        final TableInfo _infoUserMediaControls = new TableInfo("user_media_controls", _columnsUserMediaControls, _foreignKeysUserMediaControls, _indicesUserMediaControls);
        final TableInfo _existingUserMediaControls = SqlUtilKt.readTableSchema("user_media_controls", connection);
        if (!_infoUserMediaControls.equals(_existingUserMediaControls)) {
          return new RoomOpenDelegate.ValidationResult(false, "user_media_controls(com.selsara.app.data.model.UserMediaControlEntity).\n"
                  + " Expected:\n" + _infoUserMediaControls + "\n"
                  + " Found:\n" + _existingUserMediaControls);
        }
        // Reached only when all eight tables matched. A null message means there is nothing to
        // report.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    // The delegate keeps no state of its own, so each call to createOpenDelegate builds a fresh
    // one.
    return _openDelegate;
  }
}
