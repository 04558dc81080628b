/*
 * Defines the Room database, its hand-written upgrade steps from schema version 1 up to 5, and one
 * shared instance handed out by Companion.getInstance. The first caller builds the database under
 * a lock with all four migrations registered, so Room can walk an older file forward one step at a
 * time. If no path exists, or the file is newer than the schema, the data is dropped and the
 * schema rebuilt. Column additions swallow their errors and indexes use IF NOT EXISTS, so
 * rerunning a step on a partly updated file does not fail on them.
 */
package com.selsara.app.data.local;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.core.StringUtils;

import kotlin.ResultKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SelsaRaDatabase extends RoomDatabase {
  public static final Companion Companion;
  public static final int $stable;
  /**
   * INSTANCE is volatile, so a thread on the lock-free path of getInstance sees an instance that
   * another thread has fully published.
   */
  private static volatile SelsaRaDatabase INSTANCE;
  private static final Migration MIGRATION_1_2;
  private static final Migration MIGRATION_2_3;
  private static final Migration MIGRATION_3_4;
  private static final Migration MIGRATION_4_5;

  static {
    Companion = new Companion(null);
    $stable = 8;
    // This step adds the per-playlist user controls table and extra indexes, and gives playlists
    // ordering, hidden and locked columns.
    MIGRATION_1_2 = new Migration(1, 2){
      @Override
      public void migrate(SupportSQLiteDatabase db) {
        // Flags are stored as INTEGER 0 or 1, and controlKey alone is the primary key, so there is
        // one row per controlKey.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_media_controls` (\n    `controlKey` TEXT NOT NULL,\n    `playlistId` INTEGER NOT NULL,\n    `targetType` TEXT NOT NULL,\n    `targetId` TEXT NOT NULL,\n    `title` TEXT NOT NULL,\n    `subtitle` TEXT NOT NULL,\n    `posterUrl` TEXT NOT NULL,\n    `isFavorite` INTEGER NOT NULL,\n    `isLocked` INTEGER NOT NULL,\n    `isHidden` INTEGER NOT NULL,\n    `isPinnedToHome` INTEGER NOT NULL,\n    `updatedAt` INTEGER NOT NULL,\n    PRIMARY KEY(`controlKey`)\n)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId` ON `user_media_controls` (`playlistId`)");
        // Each flag index starts with playlistId, which suits lookups filtered first by playlist
        // and then by that flag.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isPinnedToHome` ON `user_media_controls` (`playlistId`, `isPinnedToHome`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isHidden` ON `user_media_controls` (`playlistId`, `isHidden`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_user_media_controls_playlistId_isLocked` ON `user_media_controls` (`playlistId`, `isLocked`)");
        // Unlike the column additions below, these run unguarded. They need vod_movies and
        // tv_series to already have a cleanTitle column, and any error propagates out of migrate.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_cleanTitle` ON `vod_movies` (`playlistId`, `cleanTitle`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_cleanTitle` ON `tv_series` (`playlistId`, `cleanTitle`)");
        // Columns may already exist; failures are ignored
        try {
          // SQLite adds a NOT NULL column to a table with rows only if it has a non-null default,
          // so existing playlists get 0.
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `sortOrder` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
          // createFailure only wraps the exception and its result is discarded, so an error such
          // as a duplicate column name is dropped.
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `isHidden` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `isLocked` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
      }
    };
    MIGRATION_2_3 = new Migration(2, 3){
      @Override
      public void migrate(SupportSQLiteDatabase db) {
        try {
          // Empty-string defaults keep existing rows valid under NOT NULL.
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `serverCode` TEXT NOT NULL DEFAULT ''");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `serverHosts` TEXT NOT NULL DEFAULT ''");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `allowedPrefixes` TEXT NOT NULL DEFAULT ''");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        // Each of these indexes starts with playlistId, and IF NOT EXISTS lets the step run again
        // without error.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_categoryId_num_name` ON `live_channels` (`playlistId`, `categoryId`, `num`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_num_name` ON `live_channels` (`playlistId`, `num`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_live_channels_playlistId_lastWatchedAt` ON `live_channels` (`playlistId`, `lastWatchedAt`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_categoryId_addedAt_name` ON `vod_movies` (`playlistId`, `categoryId`, `addedAt`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_vod_movies_playlistId_addedAt_name` ON `vod_movies` (`playlistId`, `addedAt`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_categoryId_lastModified_name` ON `tv_series` (`playlistId`, `categoryId`, `lastModified`, `name`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tv_series_playlistId_lastModified_name` ON `tv_series` (`playlistId`, `lastModified`, `name`)");
      }
    };
    MIGRATION_3_4 = new Migration(3, 4){
      @Override
      public void migrate(SupportSQLiteDatabase db) {
        try {
          // Existing categories start with an itemCount of 0.
          db.execSQL("ALTER TABLE `categories` ADD COLUMN `itemCount` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
      }
    };
    MIGRATION_4_5 = new Migration(4, 5){
      @Override
      public void migrate(SupportSQLiteDatabase db) {
        try {
          // Existing playlists get '' for the two text columns and 0 for customTurboBuiltAt.
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `customTurboKey` TEXT NOT NULL DEFAULT ''");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `customTurboBuiltAt` INTEGER NOT NULL DEFAULT 0");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
        try {
          db.execSQL("ALTER TABLE `playlists` ADD COLUMN `customTurboHash` TEXT NOT NULL DEFAULT ''");
        } catch (Throwable e) {
          ResultKt.createFailure(e);
        }
      }
    };
  }

  /**
   * Room generates the implementation of this class and of dao.
   */
  public abstract SelsaRaDao dao();

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final SelsaRaDatabase getInstance(Context context) {
      SelsaRaDatabase database1;
      SelsaRaDatabase database = SelsaRaDatabase.INSTANCE;
      if(database == null) {
        // The lock is on the Companion. The second read inside it stops two threads that both saw
        // null from building two databases.
        synchronized(this) {
          database1 = SelsaRaDatabase.INSTANCE;
          if(database1 == null) {
            // Using the application context means the singleton never holds an Activity.
            Context applicationContext = context.getApplicationContext();
            String name = "selsara_pro.db";
            if (StringUtils.isBlank(name)) {
              throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.Builder<SelsaRaDatabase> builder = Room.databaseBuilder(applicationContext, SelsaRaDatabase.class, name);
            // The steps are chained, so a version-2 file runs 2 to 3, then 3 to 4, then 4 to 5.
            builder.addMigrations(new Migration[]{SelsaRaDatabase.MIGRATION_1_2, SelsaRaDatabase.MIGRATION_2_3, SelsaRaDatabase.MIGRATION_3_4, SelsaRaDatabase.MIGRATION_4_5});
            // When no migration path reaches the target version, Room drops the tables and
            // recreates them, losing stored data. The true argument makes it drop every table in
            // the file.
            builder.fallbackToDestructiveMigration(true);
            // Opening a file with a higher version than the schema wipes it the same way instead
            // of failing.
            builder.fallbackToDestructiveMigrationOnDowngrade(true);
            SelsaRaDatabase built = builder.build();
            SelsaRaDatabase.INSTANCE = (SelsaRaDatabase)built;
            database1 = (SelsaRaDatabase)built;
          }
        }
        return database1;
      }
      // Once INSTANCE is set, calls return here without taking the lock.
      return database;
    }
  }

}
