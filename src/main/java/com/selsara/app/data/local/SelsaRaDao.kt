/*
 * Room access layer for a media library grouped by playlist: playlists, categories, live channels,
 * movies, series, guide programs, episode progress and user media controls. Nearly every query is
 * scoped by playlistId; the methods returning Flow are re-run by Room whenever a queried table
 * changes, while the suspend methods read or write once. User state such as favorites, positions
 * and last-watched times sits on the catalog rows themselves, so the getPreserved, prune, reset
 * and restore methods read, keep, clear and reapply it around catalog rewrites. Many browse
 * queries also hide offline rows and rows whose category is hidden, through a LEFT JOIN on
 * catalogKey. The members with bodies run several of the single-table statements inside one
 * transaction.
 */
package com.selsara.app.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SelsaRaDao {
    /**
     * No isHidden filter here, so every playlist row is emitted, newest addedAt first.
     */
    @Query("SELECT * FROM playlists ORDER BY addedAt DESC")
    fun observePlaylists(): Flow<List<PlaylistEntity>>

    /**
     * isHidden ASC puts visible playlists (0) before hidden ones (1), newest first within each
     * group. Example: visible rows added at 5 and 9 and a hidden one at 7 come out as 9, 5, 7.
     */
    @Query("SELECT * FROM playlists ORDER BY isHidden ASC, addedAt DESC")
    fun observeAllPlaylistsIncludingHidden(): Flow<List<PlaylistEntity>>

    /**
     * LIMIT 1 without ORDER BY, so if several rows had isActive = 1 the emitted one is not fixed;
     * setActivePlaylist leaves the flag on at most one row. Emits null when no playlist is active.
     */
    @Query("SELECT * FROM playlists WHERE isActive = 1 LIMIT 1")
    fun observeActivePlaylist(): Flow<PlaylistEntity?>

    /**
     * One-shot read with the same rule and the same null result as observeActivePlaylist.
     */
    @Query("SELECT * FROM playlists WHERE isActive = 1 LIMIT 1")
    suspend fun getActivePlaylist(): PlaylistEntity?

    @Query("SELECT * FROM playlists ORDER BY addedAt DESC")
    suspend fun getAllPlaylists(): List<PlaylistEntity>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM playlists WHERE id = :playlistId LIMIT 1")
    suspend fun getPlaylistById(playlistId: Long): PlaylistEntity?

    @Query("SELECT * FROM playlists WHERE id = :playlistId LIMIT 1")
    fun observePlaylistById(playlistId: Long): Flow<PlaylistEntity?>

    /**
     * REPLACE means a key conflict deletes the stored row and inserts the passed one, so every
     * column takes the new entity's value. Room returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPlaylist(playlist: PlaylistEntity): Long

    /**
     * Matches the row by primary key and writes every column of the entity; nothing changes if no
     * row has that key.
     */
    @Update
    suspend fun updatePlaylist(playlist: PlaylistEntity)

    // Marks only the given playlist as active and clears the flag on all others.
    @Query("UPDATE playlists SET isActive = CASE WHEN id = :playlistId THEN 1 ELSE 0 END")
    suspend fun setActivePlaylist(playlistId: Long)

    /**
     * Removes only the playlist row; deletePlaylistCascade calls it last, after the child tables
     * are cleared.
     */
    @Query("DELETE FROM playlists WHERE id = :playlistId")
    suspend fun deletePlaylistById(playlistId: Long)

    /**
     * The per-table deletes below each remove every row carrying the playlistId and do nothing for
     * an unknown id; deletePlaylistCascade runs them together.
     */
    @Query("DELETE FROM media_categories WHERE playlistId = :playlistId")
    suspend fun deleteCategoriesForPlaylist(playlistId: Long)

    @Query("DELETE FROM live_channels WHERE playlistId = :playlistId")
    suspend fun deleteLiveChannelsForPlaylist(playlistId: Long)

    @Query("DELETE FROM vod_movies WHERE playlistId = :playlistId")
    suspend fun deleteVodMoviesForPlaylist(playlistId: Long)

    @Query("DELETE FROM series WHERE playlistId = :playlistId")
    suspend fun deleteSeriesForPlaylist(playlistId: Long)

    /**
     * Drops the whole guide of the playlist, not only past programs; pruneUnpreservedCatalogRows
     * calls it as well.
     */
    @Query("DELETE FROM epg_programs WHERE playlistId = :playlistId")
    suspend fun deleteEpgForPlaylist(playlistId: Long)

    /**
     * Removes saved episode progress with no exception for recent or unfinished episodes.
     */
    @Query("DELETE FROM episode_watches WHERE playlistId = :playlistId")
    suspend fun deleteEpisodeWatchesForPlaylist(playlistId: Long)

    @Query("DELETE FROM user_media_controls WHERE playlistId = :playlistId")
    suspend fun deleteUserMediaControlsForPlaylist(playlistId: Long)

    /**
     * Deletes a movie only when all four tests hold: offline, not a favorite, no saved position
     * and never watched. Example: isOffline=1, isFavorite=0, watchPositionMs=0, lastWatchedAt=0 is
     * removed; the same row with watchPositionMs=5000 stays. Rows still online are never touched.
     */
    @Query("DELETE FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 1 AND isFavorite = 0 AND watchPositionMs <= 0 AND lastWatchedAt <= 0")
    suspend fun pruneUnpreservedMovies(playlistId: Long)

    /**
     * Same rule without a position column: an offline series survives only when it is a favorite
     * or has lastWatchedAt above 0.
     */
    @Query("DELETE FROM series WHERE playlistId = :playlistId AND isOffline = 1 AND isFavorite = 0 AND lastWatchedAt <= 0")
    suspend fun pruneUnpreservedSeries(playlistId: Long)

    /**
     * Offline channels are kept only if favorite or watched at least once.
     */
    @Query("DELETE FROM live_channels WHERE playlistId = :playlistId AND isOffline = 1 AND isFavorite = 0 AND lastWatchedAt <= 0")
    suspend fun pruneUnpreservedLiveChannels(playlistId: Long)

    /**
     * Not scoped to a playlist: removes programs of every playlist that ended strictly before
     * cutoffTime, so one ending exactly at the cutoff stays.
     */
    @Query("DELETE FROM epg_programs WHERE endTime < :cutoffTime")
    suspend fun pruneExpiredEpg(cutoffTime: Long)

    /**
     * One transaction for the whole body, so if any delete fails every earlier one is rolled back
     * and the playlist is not left half removed.
     */
    @Transaction
    suspend fun deletePlaylistCascade(playlistId: Long) {
        // Child tables are emptied first and the playlist row is removed last.
        deleteCategoriesForPlaylist(playlistId)
        deleteLiveChannelsForPlaylist(playlistId)
        deleteVodMoviesForPlaylist(playlistId)
        deleteSeriesForPlaylist(playlistId)
        deleteEpgForPlaylist(playlistId)
        deleteUserMediaControlsForPlaylist(playlistId)
        deleteEpisodeWatchesForPlaylist(playlistId)
        deletePlaylistById(playlistId)
    }

    /**
     * Trims the catalog of one playlist in a single transaction: offline channels, movies and
     * series without user state go, then all of the playlist's guide programs. Online rows and
     * offline rows with a favorite or watch history remain.
     */
    @Transaction
    suspend fun pruneUnpreservedCatalogRows(playlistId: Long) {
        pruneUnpreservedLiveChannels(playlistId)
        pruneUnpreservedMovies(playlistId)
        pruneUnpreservedSeries(playlistId)
        deleteEpgForPlaylist(playlistId)
    }

    /**
     * Picks only movie URLs that begin with oldHost, then REPLACE swaps every occurrence of
     * oldHost in the URL, not just the leading one. Example: oldHost "h1", newHost "h2" turns
     * "h1/movie/7.mp4" into "h2/movie/7.mp4". % and _ in oldHost act as LIKE wildcards, and SQLite
     * LIKE ignores ASCII case by default while REPLACE matches exactly, so a URL that matches only
     * by case passes the filter yet is left unchanged.
     */
    @Query(
        "UPDATE vod_movies " +
            "SET url = REPLACE(url, :oldHost, :newHost) " +
            "WHERE playlistId = :playlistId AND url LIKE :oldHost || '%'"
    )
    suspend fun rewriteVodMovieHost(
        playlistId: Long,
        oldHost: String,
        newHost: String
    )

    /**
     * Same host rewrite and matching rules for live channel URLs.
     */
    @Query(
        "UPDATE live_channels " +
            "SET url = REPLACE(url, :oldHost, :newHost) " +
            "WHERE playlistId = :playlistId AND url LIKE :oldHost || '%'"
    )
    suspend fun rewriteLiveChannelHost(
        playlistId: Long,
        oldHost: String,
        newHost: String
    )

    /**
     * Same rewrite applied to the stored episodeUrl of saved progress, so resume links point at
     * the new host.
     */
    @Query(
        "UPDATE episode_watches " +
            "SET episodeUrl = REPLACE(episodeUrl, :oldHost, :newHost) " +
            "WHERE playlistId = :playlistId AND episodeUrl LIKE :oldHost || '%'"
    )
    suspend fun rewriteEpisodeWatchHost(
        playlistId: Long,
        oldHost: String,
        newHost: String
    )

    /**
     * Runs the three rewrites in one transaction, so live, movie and episode URLs change together
     * or not at all.
     */
    @Transaction
    suspend fun rewritePlaylistStreamHosts(
        playlistId: Long,
        oldHost: String,
        newHost: String
    ) {
        // Returns before any write when either host is blank or both are equal: a blank newHost
        // would make REPLACE strip oldHost out of every matching URL, and equal hosts would only
        // rewrite rows to the same value.
        if (oldHost.isBlank() || newHost.isBlank() || oldHost == newHost) return
        rewriteLiveChannelHost(playlistId, oldHost, newHost)
        rewriteVodMovieHost(playlistId, oldHost, newHost)
        rewriteEpisodeWatchHost(playlistId, oldHost, newHost)
    }

    /**
     * Keyed by the category uid alone, not by playlist, and leaves updatedAt untouched, unlike
     * unhideAllForPlaylist. An unknown key changes nothing.
     */
    @Query("UPDATE media_categories SET sortOrder = :sortOrder, isHidden = :hidden WHERE uid = :categoryKey")
    suspend fun updateCategoryOrganization(categoryKey: String, sortOrder: Int, hidden: Boolean)

    /**
     * Unhides every category of the playlist at once and stamps the caller's updatedAt; sortOrder
     * is kept.
     */
    @Query("UPDATE media_categories SET isHidden = 0, updatedAt = :updatedAt WHERE playlistId = :playlistId")
    suspend fun unhideAllForPlaylist(playlistId: Long, updatedAt: Long)

    /**
     * An existing category with the same key is replaced whole, so isHidden and sortOrder come
     * from the passed entity, not from values set earlier through updateCategoryOrganization.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertCategories(categories: List<MediaCategoryEntity>)

    /**
     * Manual sortOrder first, then title ignoring case, so categories sharing a sortOrder fall
     * back to alphabetical order. Hidden categories are included.
     */
    @Query("SELECT * FROM media_categories WHERE playlistId = :playlistId AND kind = :kind ORDER BY sortOrder ASC, title COLLATE NOCASE ASC")
    fun observeCategories(playlistId: Long, kind: MediaKind): Flow<List<MediaCategoryEntity>>

    /**
     * Every kind in one list, sorted by the stored kind value, then as in observeCategories.
     */
    @Query("SELECT * FROM media_categories WHERE playlistId = :playlistId ORDER BY kind ASC, sortOrder ASC, title COLLATE NOCASE ASC")
    suspend fun getAllCategoriesForPlaylist(playlistId: Long): List<MediaCategoryEntity>

    /**
     * REPLACE upserts overwrite isFavorite and lastWatchedAt with whatever the new entities hold;
     * getPreservedLiveChannels and restoreFavoriteChannelsByStreamIds read and reapply that state.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLiveChannels(channels: List<LiveChannelEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertLiveChannel(channel: LiveChannelEntity)

    /**
     * Counts online channels only; channels in hidden categories are still counted, since there is
     * no join on media_categories here.
     */
    @Query("SELECT COUNT(*) FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0")
    fun observeTotalLiveCount(playlistId: Long): Flow<Int>

    /**
     * Online favorites in manual order, then by name ignoring case; no hidden-category filter.
     */
    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND isFavorite = 1 AND isOffline = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC")
    fun observeFavoriteLiveChannels(playlistId: Long): Flow<List<LiveChannelEntity>>

    /**
     * Only channels watched at least once (lastWatchedAt > 0), newest first, capped at limit, 20
     * by default.
     */
    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND lastWatchedAt > 0 AND isOffline = 0 ORDER BY lastWatchedAt DESC LIMIT :limit")
    fun observeRecentLiveChannels(playlistId: Long, limit: Int = 20): Flow<List<LiveChannelEntity>>

    /**
     * The uid lookup spans all playlists; getLiveChannelByStreamId needs the playlist because
     * stream ids are matched within one.
     */
    @Query("SELECT * FROM live_channels WHERE uid = :uid LIMIT 1")
    suspend fun getLiveChannelByUid(uid: String): LiveChannelEntity?

    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND streamId = :streamId LIMIT 1")
    suspend fun getLiveChannelByStreamId(playlistId: Long, streamId: String): LiveChannelEntity?

    @Query("SELECT streamId FROM live_channels WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteChannelStreamIds(playlistId: Long): List<String>

    /**
     * Offline favorites are included, unlike observeFavoriteLiveChannels.
     */
    @Query("SELECT uid FROM live_channels WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteChannelUids(playlistId: Long): List<String>

    /**
     * Offline channels are included as long as they were watched.
     */
    @Query("SELECT streamId FROM live_channels WHERE playlistId = :playlistId AND lastWatchedAt > 0")
    suspend fun getRecentChannelStreamIds(playlistId: Long): List<String>

    /**
     * Full rows of every channel watched at least once, offline ones included, newest first with
     * no cap.
     */
    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND lastWatchedAt > 0 ORDER BY lastWatchedAt DESC")
    suspend fun getRecentChannelStates(playlistId: Long): List<LiveChannelEntity>

    /**
     * updatedAt comes from the database clock: strftime('%s','now') yields whole seconds and times
     * 1000 gives milliseconds ending in 000, e.g. 12 seconds becomes 12000.
     */
    @Query("UPDATE live_channels SET isFavorite = :favorite, updatedAt = strftime('%s','now') * 1000 WHERE uid = :uid")
    suspend fun setChannelFavorite(uid: String, favorite: Boolean)

    /**
     * lastWatchedAt takes the caller's value while updatedAt takes the database clock, so the two
     * can differ.
     */
    @Query("UPDATE live_channels SET lastWatchedAt = :watchedAt, updatedAt = strftime('%s','now') * 1000 WHERE uid = :uid")
    suspend fun markChannelWatched(uid: String, watchedAt: Long)

    /**
     * Updates every row of the playlist sharing this streamId if more than one exists.
     */
    @Query("UPDATE live_channels SET lastWatchedAt = :watchedAt, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND streamId = :streamId")
    suspend fun markChannelWatchedByStreamId(playlistId: Long, streamId: String, watchedAt: Long)

    /**
     * One row per categoryId with its number of online channels; a category with no online channel
     * yields no row rather than a zero. Hidden categories are counted too.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    fun observeLiveCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>>

    /**
     * The LEFT JOIN keeps channels whose catalogKey has no category row (isHidden IS NULL) and
     * drops only those whose category row has isHidden = 1. Ordered by category name, then manual
     * order, then name, capped at limit, 300 by default.
     */
    @Query(
        "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.isOffline = 0 " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.categoryName COLLATE NOCASE ASC, live_channels.sortOrder ASC, live_channels.name COLLATE NOCASE ASC LIMIT :limit"
    )
    fun observeAllLiveChannels(playlistId: Long, limit: Int = 300): Flow<List<LiveChannelEntity>>

    /**
     * Same visibility rule within one category: rows are chosen by categoryId while the hidden
     * check goes through catalogKey.
     */
    @Query(
        "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.categoryId = :categoryId AND live_channels.isOffline = 0 " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.sortOrder ASC, live_channels.name COLLATE NOCASE ASC LIMIT :limit"
    )
    fun observeLiveChannelsByCategory(playlistId: Long, categoryId: String, limit: Int = 300): Flow<List<LiveChannelEntity>>

    /**
     * Prefix match: name LIKE query || '%' keeps names starting with query, ignoring ASCII case;
     * an empty query keeps every name, and % or _ in the query act as wildcards.
     */
    @Query(
        "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.categoryId = :categoryId AND live_channels.isOffline = 0 " +
            "AND live_channels.name LIKE :query || '%' " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.sortOrder ASC, live_channels.name COLLATE NOCASE ASC LIMIT :limit"
    )
    fun observeLiveChannelsByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 300): Flow<List<LiveChannelEntity>>

    /**
     * Prefix filter over all online channels without the media_categories join, so channels in
     * hidden categories are returned too.
     */
    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0 AND name LIKE :query || '%' ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeLiveChannelsFiltered(playlistId: Long, query: String, limit: Int = 300): Flow<List<LiveChannelEntity>>

    /**
     * Manual order first, then category and name, default cap 60000; the limit applies to the
     * inner select and again outside, so at most limit rows come back.
     */
    @Query(
        "SELECT * FROM ( " +
            "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.isOffline = 0 AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.sortOrder ASC, live_channels.categoryName COLLATE NOCASE ASC, live_channels.name COLLATE NOCASE ASC LIMIT :limit" +
            ") LIMIT :limit"
    )
    suspend fun getAllLiveChannelsFast(playlistId: Long, limit: Int = 60000): List<LiveChannelEntity>

    /**
     * One-shot read with the filter, order and default cap of observeLiveChannelsByCategory.
     */
    @Query(
        "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.categoryId = :categoryId AND live_channels.isOffline = 0 " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.sortOrder ASC, live_channels.name COLLATE NOCASE ASC LIMIT :limit"
    )
    suspend fun getLiveChannelsByCategoryFast(playlistId: Long, categoryId: String, limit: Int = 300): List<LiveChannelEntity>

    /**
     * Substring search: query may appear anywhere in the channel name or its category name.
     * Results are fixed at 120 rows in manual order, and an empty query matches every visible
     * online channel.
     */
    @Query(
        "SELECT * FROM ( " +
            "SELECT live_channels.* FROM live_channels " +
            "LEFT JOIN media_categories ON media_categories.uid = live_channels.catalogKey " +
            "WHERE live_channels.playlistId = :playlistId AND live_channels.isOffline = 0 AND (live_channels.name LIKE '%' || :query || '%' OR live_channels.categoryName LIKE '%' || :query || '%') AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY live_channels.sortOrder ASC, live_channels.name COLLATE NOCASE ASC LIMIT 120" +
            ") LIMIT 120"
    )
    suspend fun searchLiveChannels(playlistId: Long, query: String): List<LiveChannelEntity>

    /**
     * Visible online movies ordered like observeAllLiveChannels, default cap 240.
     */
    @Query(
        "SELECT * FROM ( " +
            "SELECT vod_movies.* FROM vod_movies " +
            "LEFT JOIN media_categories ON media_categories.uid = vod_movies.catalogKey " +
            "WHERE vod_movies.playlistId = :playlistId AND vod_movies.isOffline = 0 " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY vod_movies.categoryName COLLATE NOCASE ASC, vod_movies.sortOrder ASC, vod_movies.name COLLATE NOCASE ASC LIMIT :limit" +
            ") LIMIT :limit"
    )
    fun observeAllMovies(playlistId: Long, limit: Int = 240): Flow<List<VodMovieEntity>>

    /**
     * Movies of one categoryId with the hidden-category check, manual order then name.
     */
    @Query(
        "SELECT vod_movies.* FROM vod_movies " +
            "LEFT JOIN media_categories ON media_categories.uid = vod_movies.catalogKey " +
            "WHERE vod_movies.playlistId = :playlistId AND vod_movies.categoryId = :categoryId AND vod_movies.isOffline = 0 " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY vod_movies.sortOrder ASC, vod_movies.name COLLATE NOCASE ASC LIMIT :limit"
    )
    fun observeMoviesByCategory(playlistId: Long, categoryId: String, limit: Int = 240): Flow<List<VodMovieEntity>>

    /**
     * Adds a prefix match on name to observeMoviesByCategory; an empty query keeps all.
     */
    @Query(
        "SELECT vod_movies.* FROM vod_movies " +
            "LEFT JOIN media_categories ON media_categories.uid = vod_movies.catalogKey " +
            "WHERE vod_movies.playlistId = :playlistId AND vod_movies.categoryId = :categoryId AND vod_movies.isOffline = 0 " +
            "AND vod_movies.name LIKE :query || '%' " +
            "AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY vod_movies.sortOrder ASC, vod_movies.name COLLATE NOCASE ASC LIMIT :limit"
    )
    fun observeMoviesByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 240): Flow<List<VodMovieEntity>>

    /**
     * Prefix filter over all online movies with no hidden-category join.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 AND name LIKE :query || '%' ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeMoviesFiltered(playlistId: Long, query: String, limit: Int = 240): Flow<List<VodMovieEntity>>

    /** Newest movies first (addedAt); an empty query matches all. */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND (:query = '' OR name LIKE '%' || :query || '%' OR COALESCE(cleanTitle, '') LIKE '%' || :query || '%') ORDER BY addedAt DESC, name ASC LIMIT :limit")
    fun observeRecentlyAddedMovies(playlistId: Long, query: String, limit: Int = 240): Flow<List<VodMovieEntity>>

    /**
     * Substring search over name, category name and plot; a NULL plot makes that term unknown, so
     * the other two decide. Capped at 120.
     */
    @Query(
        "SELECT * FROM ( " +
            "SELECT vod_movies.* FROM vod_movies " +
            "LEFT JOIN media_categories ON media_categories.uid = vod_movies.catalogKey " +
            "WHERE vod_movies.playlistId = :playlistId AND vod_movies.isOffline = 0 AND (vod_movies.name LIKE '%' || :query || '%' OR vod_movies.categoryName LIKE '%' || :query || '%' OR vod_movies.plot LIKE '%' || :query || '%') AND (media_categories.isHidden IS NULL OR media_categories.isHidden = 0) " +
            "ORDER BY vod_movies.sortOrder ASC, vod_movies.name COLLATE NOCASE ASC LIMIT 120" +
            ") LIMIT 120"
    )
    suspend fun searchMovies(playlistId: Long, query: String): List<VodMovieEntity>

    /**
     * Online movies only; movies in hidden categories still count.
     */
    @Query("SELECT COUNT(*) FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0")
    fun observeTotalVodCount(playlistId: Long): Flow<Int>

    /**
     * Online favorite movies in manual order, then by name; no hidden-category check.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isFavorite = 1 AND isOffline = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC")
    fun observeFavoriteMovies(playlistId: Long): Flow<List<VodMovieEntity>>

    /**
     * Online movies with a saved position, newest lastWatchedAt first; a movie whose
     * watchPositionMs is 0 is left out even if lastWatchedAt is set.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND watchPositionMs > 0 AND isOffline = 0 ORDER BY lastWatchedAt DESC LIMIT :limit")
    fun observeContinueWatchingMovies(playlistId: Long, limit: Int = 20): Flow<List<VodMovieEntity>>

    /**
     * uid lookups are not scoped to a playlist.
     */
    @Query("SELECT * FROM vod_movies WHERE uid = :uid LIMIT 1")
    suspend fun getMovieByUid(uid: String): VodMovieEntity?

    @Query("SELECT * FROM vod_movies WHERE uid = :uid LIMIT 1")
    fun observeMovieByUid(uid: String): Flow<VodMovieEntity?>

    /**
     * LIMIT 1 returns a single row if the stream id repeats within the playlist.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND streamId = :streamId LIMIT 1")
    suspend fun getMovieByStreamId(playlistId: Long, streamId: String): VodMovieEntity?

    @Query("SELECT * FROM ( SELECT * FROM vod_movies WHERE playlistId = :playlistId AND cleanTitleKey = :cleanTitle COLLATE NOCASE LIMIT 200 ) LIMIT 200")
    suspend fun findMoviesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): List<VodMovieEntity>

    /**
     * Offline favorites are included.
     */
    @Query("SELECT streamId FROM vod_movies WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteMovieStreamIds(playlistId: Long): List<String>

    @Query("SELECT uid FROM vod_movies WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteMovieUids(playlistId: Long): List<String>

    /**
     * updatedAt is the database clock in whole seconds times 1000.
     */
    @Query("UPDATE vod_movies SET isFavorite = :favorite, updatedAt = strftime('%s','now') * 1000 WHERE uid = :uid")
    suspend fun setMovieFavorite(uid: String, favorite: Boolean)

    /**
     * The updatedAt argument is written to lastWatchedAt, while the updatedAt column is set from
     * the database clock.
     */
    @Query("UPDATE vod_movies SET watchPositionMs = :positionMs, watchDurationMs = :durationMs, lastWatchedAt = :updatedAt, updatedAt = strftime('%s','now') * 1000 WHERE uid = :uid")
    suspend fun updateMovieWatchProgress(uid: String, positionMs: Long, durationMs: Long, updatedAt: Long)

    /**
     * Writes the same four columns as updateMovieWatchProgress on every movie of the playlist with
     * this streamId.
     */
    @Query("UPDATE vod_movies SET watchPositionMs = :positionMs, watchDurationMs = :durationMs, lastWatchedAt = :updatedAt, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND streamId = :streamId")
    suspend fun restoreMovieWatchProgressByStreamId(
        playlistId: Long,
        streamId: String,
        positionMs: Long,
        durationMs: Long,
        updatedAt: Long
    )

    /**
     * Per-category counts of online movies; categories with none produce no row.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    fun observeVodCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>>

    /**
     * REPLACE upsert: favorite and watch columns come from the new entities, not the stored rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMovies(movies: List<VodMovieEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertMovie(movie: VodMovieEntity)

    /**
     * Writes every column of the row with the same primary key and never inserts, unlike
     * upsertMovie.
     */
    @Update
    suspend fun updateMovie(movie: VodMovieEntity)

    /**
     * Series browsing has no hidden-category join, unlike movies and live channels, so series in
     * hidden categories are listed.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 ORDER BY categoryName COLLATE NOCASE ASC, sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeAllSeries(playlistId: Long, limit: Int = 240): Flow<List<SeriesEntity>>

    /**
     * Series of one categoryId, manual order then name, default cap 240.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND categoryId = :categoryId AND isOffline = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeSeriesByCategory(playlistId: Long, categoryId: String, limit: Int = 240): Flow<List<SeriesEntity>>

    /**
     * Prefix match on name within one category; an empty query keeps all.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND categoryId = :categoryId AND isOffline = 0 AND name LIKE :query || '%' ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeSeriesByCategoryFiltered(playlistId: Long, categoryId: String, query: String, limit: Int = 240): Flow<List<SeriesEntity>>

    /**
     * Prefix match on name across all online series of the playlist.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 AND name LIKE :query || '%' ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit")
    fun observeSeriesFiltered(playlistId: Long, query: String, limit: Int = 240): Flow<List<SeriesEntity>>

    /** Newest series first (lastModified); an empty query matches all. */
    @Query("SELECT * FROM tv_series WHERE playlistId = :playlistId AND (:query = '' OR name LIKE '%' || :query || '%' OR cleanTitle LIKE '%' || :query || '%') ORDER BY lastModified DESC, name ASC LIMIT :limit")
    fun observeRecentlyAddedSeries(playlistId: Long, query: String, limit: Int = 240): Flow<List<SeriesEntity>>

    /**
     * Substring search over name, category name and plot, capped at 120, without a hidden-category
     * filter.
     */
    @Query("SELECT * FROM ( SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 AND (name LIKE '%' || :query || '%' OR categoryName LIKE '%' || :query || '%' OR plot LIKE '%' || :query || '%') ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT 120 ) LIMIT 120")
    suspend fun searchSeries(playlistId: Long, query: String): List<SeriesEntity>

    /**
     * Online series only, hidden categories included.
     */
    @Query("SELECT COUNT(*) FROM series WHERE playlistId = :playlistId AND isOffline = 0")
    fun observeTotalSeriesCount(playlistId: Long): Flow<Int>

    /**
     * Online favorite series in manual order, then name.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND isFavorite = 1 AND isOffline = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC")
    fun observeFavoriteSeries(playlistId: Long): Flow<List<SeriesEntity>>

    /**
     * One-shot list of watched online series, newest first, default 30.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND lastWatchedAt > 0 AND isOffline = 0 ORDER BY lastWatchedAt DESC LIMIT :limit")
    suspend fun getRecentWatchedSeries(playlistId: Long, limit: Int = 30): List<SeriesEntity>

    /**
     * uid lookups span all playlists.
     */
    @Query("SELECT * FROM series WHERE uid = :uid LIMIT 1")
    suspend fun getSeriesByUid(uid: String): SeriesEntity?

    @Query("SELECT * FROM series WHERE uid = :uid LIMIT 1")
    fun observeSeriesByUid(uid: String): Flow<SeriesEntity?>

    /**
     * Lookup by the provider's seriesId within one playlist.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND seriesId = :seriesId LIMIT 1")
    suspend fun getSeriesBySeriesId(playlistId: Long, seriesId: String): SeriesEntity?

    @Query("SELECT * FROM ( SELECT * FROM series WHERE playlistId = :playlistId AND cleanTitleKey = :cleanTitle COLLATE NOCASE LIMIT 200 ) LIMIT 200")
    suspend fun findSeriesByCleanTitleNoCase(playlistId: Long, cleanTitle: String): List<SeriesEntity>

    @Query("SELECT streamId FROM series WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteSeriesIds(playlistId: Long): List<String>

    /**
     * Offline favorites are included.
     */
    @Query("SELECT uid FROM series WHERE playlistId = :playlistId AND isFavorite = 1")
    suspend fun getFavoriteSeriesUids(playlistId: Long): List<String>

    /**
     * updatedAt is the database clock in whole seconds times 1000.
     */
    @Query("UPDATE series SET isFavorite = :favorite, updatedAt = strftime('%s','now') * 1000 WHERE uid = :uid")
    suspend fun setSeriesFavorite(uid: String, favorite: Boolean)

    /**
     * Stamps lastWatchedAt on every series of the playlist with this seriesId; any value above 0
     * puts it in getRecentWatchedSeries and keeps an offline row out of pruneUnpreservedSeries.
     */
    @Query("UPDATE series SET lastWatchedAt = :watchedAt, lastWatchedAt = :watchedAt, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND seriesId = :seriesId")
    suspend fun markSeriesWatchedById(playlistId: Long, seriesId: String, watchedAt: Long)

    /**
     * Per-category counts of online series.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM series WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    fun observeSeriesCategoryCounts(playlistId: Long): Flow<List<CategoryCountTuple>>

    /**
     * REPLACE upsert; isFavorite and lastWatchedAt come from the new entities.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSeries(series: List<SeriesEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertSingleSeries(series: SeriesEntity)

    /**
     * Writes every column by primary key and never inserts.
     */
    @Update
    suspend fun updateSeries(series: SeriesEntity)

    /**
     * A program with the same primary key as a stored one replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertEpgPrograms(programs: List<EpgProgramEntity>)

    /**
     * Overlap test: a program is kept if it ends after the window start and begins before the
     * window end. Example: a 10:00–12:00 window takes 09:30–10:30 and 11:45–13:00 but not
     * 12:00–13:00 or 09:00–10:00. At most 24 programs, earliest first.
     */
    @Query("SELECT * FROM epg_programs WHERE playlistId = :playlistId AND channelId = :channelId AND endTime > :startMillis AND startTime < :endMillis ORDER BY startTime ASC LIMIT 24")
    suspend fun getEpgForChannel(
        playlistId: Long,
        channelId: String,
        startMillis: Long,
        endMillis: Long
    ): List<EpgProgramEntity>

    /**
     * Same overlap test for several channels; the 720 cap is shared and rows are sorted by start
     * time across all channels, so the latest programs are cut first when the cap is reached. An
     * empty channelIds list matches nothing.
     */
    @Query("SELECT * FROM epg_programs WHERE playlistId = :playlistId AND channelId IN (:channelIds) AND endTime > :startMillis AND startTime < :endMillis ORDER BY startTime ASC LIMIT 720")
    suspend fun getEpgForChannelIds(
        playlistId: Long,
        channelIds: List<String>,
        startMillis: Long,
        endMillis: Long
    ): List<EpgProgramEntity>

    /**
     * Guide of the whole playlist for a window, sorted by channel then start, default cap 12000;
     * the cap removes programs from the channels last in channelId order.
     */
    @Query("SELECT * FROM epg_programs WHERE playlistId = :playlistId AND endTime > :startMillis AND startTime < :endMillis ORDER BY channelId ASC, startTime ASC LIMIT :limit")
    fun observeEpgWindow(
        playlistId: Long,
        startMillis: Long,
        endMillis: Long,
        limit: Int = 12000
    ): Flow<List<EpgProgramEntity>>

    /**
     * Case-insensitive substring match on title by applying lower() to both sides; keeps programs
     * that end after untilMillis, earliest first, at most 80.
     */
    @Query("SELECT * FROM epg_programs WHERE playlistId = :playlistId AND lower(title) LIKE '%' || lower(:query) || '%' AND endTime > :untilMillis ORDER BY startTime ASC LIMIT 80")
    suspend fun searchEpgPrograms(
        playlistId: Long,
        query: String,
        untilMillis: Long
    ): List<EpgProgramEntity>

    /**
     * Builds resume rows from episode_watches plus a name and poster taken from series. The stored
     * seriesId is tried against series.uid (series_1) and then against series.cleanTitleKey
     * (series_2); NULLIF turns an empty value into NULL so COALESCE moves on, ending at a fixed
     * fallback name and an empty poster. Only rows with lastWatchedAt above 0, newest first,
     * default 20.
     */
    @Query(
        "SELECT episode_watches.playlistId, episode_watches.seriesId, episode_watches.episodeKey, episode_watches.seasonNumber, " +
            "episode_watches.episodeNumber, episode_watches.episodeUrl, episode_watches.extension, episode_watches.watchPositionMs, " +
            "episode_watches.watchDurationMs, episode_watches.isWatched, episode_watches.lastWatchedAt, episode_watches.updatedAt, " +
            "COALESCE(NULLIF(series_1.name, ''), NULLIF(series_2.name, ''), 'Bilinmeyen Dizi') AS seriesName, " +
            "COALESCE(NULLIF(series_1.posterUrl, ''), NULLIF(series_2.posterUrl, ''), '') AS posterUrl " +
            "FROM episode_watches " +
            "LEFT JOIN series ON series.playlistId = episode_watches.playlistId AND series.seriesId = episode_watches.seriesId " +
            "LEFT JOIN series AS series_1 ON series_1.playlistId = episode_watches.playlistId AND series_1.uid = episode_watches.seriesId " +
            "LEFT JOIN series AS series_2 ON series_2.playlistId = episode_watches.playlistId AND series_2.cleanTitleKey = episode_watches.seriesId " +
            "WHERE episode_watches.playlistId = :playlistId AND episode_watches.lastWatchedAt > 0 " +
            "ORDER BY episode_watches.lastWatchedAt DESC LIMIT :limit"
    )
    fun observeContinueWatchingEpisodes(playlistId: Long, limit: Int = 20): Flow<List<EpisodeWatchEntity>>

    /**
     * Online movies carrying any user state: favorite, saved position or a watch time.
     * pruneUnpreservedMovies applies the same test to offline rows when choosing what to keep.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR watchPositionMs > 0 OR lastWatchedAt > 0)")
    suspend fun getPreservedMovies(playlistId: Long): List<VodMovieEntity>

    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR watchPositionMs > 0 OR lastWatchedAt > 0)")
    fun observePreservedMovies(playlistId: Long): Flow<List<VodMovieEntity>>

    /**
     * Clears favorite and all watch fields on every movie of the playlist; updatedAt is left
     * unchanged.
     */
    @Query("UPDATE vod_movies SET isFavorite = 0, watchPositionMs = 0, watchDurationMs = 0, lastWatchedAt = 0 WHERE playlistId = :playlistId")
    suspend fun resetMovieProfileFlags(playlistId: Long)

    /**
     * Online channels that are favorites or were watched.
     */
    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR lastWatchedAt > 0)")
    suspend fun getPreservedLiveChannels(playlistId: Long): List<LiveChannelEntity>

    @Query("SELECT * FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR lastWatchedAt > 0)")
    fun observePreservedLiveChannels(playlistId: Long): Flow<List<LiveChannelEntity>>

    /**
     * Clears favorite and watch time on every channel of the playlist without touching updatedAt.
     */
    @Query("UPDATE live_channels SET isFavorite = 0, lastWatchedAt = 0 WHERE playlistId = :playlistId")
    suspend fun resetChannelProfileFlags(playlistId: Long)

    /**
     * Sets isFavorite only for listed stream ids; others keep their current flag, so calling
     * resetChannelProfileFlags first makes the list the exact favorite set. An empty list matches
     * nothing.
     */
    @Query("UPDATE live_channels SET isFavorite = 1, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND streamId IN (:streamIds)")
    suspend fun restoreFavoriteChannelsByStreamIds(playlistId: Long, streamIds: List<String>)

    /**
     * Online series that are favorites or were watched.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR lastWatchedAt > 0)")
    suspend fun getPreservedSeries(playlistId: Long): List<SeriesEntity>

    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 AND (isFavorite = 1 OR lastWatchedAt > 0)")
    fun observePreservedSeries(playlistId: Long): Flow<List<SeriesEntity>>

    /**
     * Clears favorite and watch time on every series of the playlist.
     */
    @Query("UPDATE series SET isFavorite = 0, lastWatchedAt = 0 WHERE playlistId = :playlistId")
    suspend fun resetSeriesProfileFlags(playlistId: Long)

    /**
     * Marks listed stream ids as favorites and leaves other movies as they are.
     */
    @Query("UPDATE vod_movies SET isFavorite = 1, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND streamId IN (:streamIds)")
    suspend fun restoreFavoriteMoviesByStreamIds(playlistId: Long, streamIds: List<String>)

    /**
     * Matches on seriesId, not streamId, and leaves other series unchanged.
     */
    @Query("UPDATE series SET isFavorite = 1, updatedAt = strftime('%s','now') * 1000 WHERE playlistId = :playlistId AND seriesId IN (:seriesIds)")
    suspend fun restoreFavoriteSeriesByIds(playlistId: Long, seriesIds: List<String>)

    /**
     * All saved episode progress of the playlist, newest first, with no cap.
     */
    @Query("SELECT * FROM episode_watches WHERE playlistId = :playlistId ORDER BY lastWatchedAt DESC")
    suspend fun getAllEpisodeWatches(playlistId: Long): List<EpisodeWatchEntity>

    /**
     * A row with the same primary key as a stored one replaces it whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertEpisodeWatch(watch: EpisodeWatchEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertEpisodeWatches(watches: List<EpisodeWatchEntity>)

    @Query("DELETE FROM episode_watches WHERE uid = :uid")
    suspend fun deleteEpisodeWatchByKey(uid: String)

    /**
     * Removes every progress row of one series within the playlist.
     */
    @Query("DELETE FROM episode_watches WHERE playlistId = :playlistId AND seriesId = :seriesId")
    suspend fun deleteEpisodeWatchesForSeries(playlistId: Long, seriesId: String)

    /**
     * Each saved episode row of the series, whole, so callers match its progress by season and
     * episode number.
     */
    @Query("SELECT * FROM episode_watch_progress WHERE playlistId = :playlistId AND seriesId = :seriesId ORDER BY seasonNum ASC, episodeNum ASC")
    suspend fun getEpisodeProgressForSeries(playlistId: Long, seriesId: String): List<EpisodeWatchEntity>

    /**
     * All controls of the playlist, most recently updated first.
     */
    @Query("SELECT * FROM user_media_controls WHERE playlistId = :playlistId ORDER BY updatedAt DESC")
    suspend fun getUserMediaControls(playlistId: Long): List<UserMediaControlEntity>

    /**
     * Lookup by uid, not scoped to a playlist.
     */
    @Query("SELECT * FROM user_media_controls WHERE uid = :uid LIMIT 1")
    suspend fun getUserMediaControlByKey(uid: String): UserMediaControlEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUserMediaControl(control: UserMediaControlEntity)

    /**
     * REPLACE upsert: rows with existing keys are replaced whole.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertUserMediaControls(controls: List<UserMediaControlEntity>)

    /**
     * Flow form of getUserMediaControls with the same order.
     */
    @Query("SELECT * FROM user_media_controls WHERE playlistId = :playlistId ORDER BY updatedAt DESC")
    fun observeUserMediaControls(playlistId: Long): Flow<List<UserMediaControlEntity>>

    /**
     * Candidate pool of unwatched online movies: both lastWatchedAt and watchDurationMs must be 0,
     * so any movie ever started is left out. Manual order then name, default 500.
     */
    @Query("SELECT * FROM ( SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 AND lastWatchedAt = 0 AND watchDurationMs = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit ) LIMIT :limit")
    suspend fun getForYouCandidateMovies(playlistId: Long, limit: Int = 500): List<VodMovieEntity>

    /**
     * Series candidates are not filtered by watch state; only offline rows are left out.
     */
    @Query("SELECT * FROM ( SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 ORDER BY sortOrder ASC, name COLLATE NOCASE ASC LIMIT :limit ) LIMIT :limit")
    suspend fun getForYouCandidateSeries(playlistId: Long, limit: Int = 500): List<SeriesEntity>

    /**
     * Keyword may appear anywhere in name, plot or genre; with no ORDER BY, which 140 rows come
     * back when more match is up to SQLite.
     */
    @Query("SELECT * FROM ( SELECT * FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 AND (name LIKE '%' || :keyword || '%' OR plot LIKE '%' || :keyword || '%' OR genre LIKE '%' || :keyword || '%') LIMIT :limit ) LIMIT :limit")
    suspend fun searchForYouMoviesByKeyword(playlistId: Long, keyword: String, limit: Int = 140): List<VodMovieEntity>

    /**
     * Same keyword match for online series, with the same unordered cap.
     */
    @Query("SELECT * FROM ( SELECT * FROM series WHERE playlistId = :playlistId AND isOffline = 0 AND (name LIKE '%' || :keyword || '%' OR plot LIKE '%' || :keyword || '%' OR genre LIKE '%' || :keyword || '%') LIMIT :limit ) LIMIT :limit")
    suspend fun searchForYouSeriesByKeyword(playlistId: Long, keyword: String, limit: Int = 140): List<SeriesEntity>

    /**
     * Every movie of the playlist sharing this tmdbId, offline ones included, in manual order, at
     * most 120.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND tmdbId = :tmdbId ORDER BY sortOrder ASC LIMIT 120")
    suspend fun findMovieVariantsByTmdb(playlistId: Long, tmdbId: Int): List<VodMovieEntity>

    /**
     * Exact match of cleanTitleKey against any listed key, without the NOCASE used by
     * findMoviesByCleanTitleNoCase; at most 240.
     */
    @Query("SELECT * FROM ( SELECT * FROM vod_movies WHERE playlistId = :playlistId AND cleanTitleKey IN (:keys) ORDER BY sortOrder ASC LIMIT 240 ) LIMIT 240")
    suspend fun findMovieVariantsIndexed(playlistId: Long, keys: List<String>): List<VodMovieEntity>

    /**
     * Series sharing this tmdbId, offline included, at most 120.
     */
    @Query("SELECT * FROM series WHERE playlistId = :playlistId AND tmdbId = :tmdbId ORDER BY sortOrder ASC LIMIT 120")
    suspend fun findSeriesVariantsByTmdb(playlistId: Long, tmdbId: Int): List<SeriesEntity>

    /**
     * Exact cleanTitleKey match against any listed key, at most 240.
     */
    @Query("SELECT * FROM ( SELECT * FROM series WHERE playlistId = :playlistId AND cleanTitleKey IN (:keys) ORDER BY sortOrder ASC LIMIT 240 ) LIMIT 240")
    suspend fun findSeriesVariantsIndexed(playlistId: Long, keys: List<String>): List<SeriesEntity>

    /**
     * Returns all watched movies, without a LIMIT.
     */
    @Query("SELECT * FROM vod_movies WHERE playlistId = :playlistId AND lastWatchedAt > 0 AND isOffline = 0 ORDER BY uid")
    suspend fun getWatchedMoviesForSync(playlistId: Long): List<VodMovieEntity>

    /**
     * Returns all live category counts in one aggregated query.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM live_channels WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    suspend fun getLiveCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple>

    /**
     * Online movies per categoryId, read once without observing.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM vod_movies WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    suspend fun getVodCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple>

    /**
     * Online series per categoryId, read once without observing.
     */
    @Query("SELECT categoryId, COUNT(*) AS count FROM series WHERE playlistId = :playlistId AND isOffline = 0 GROUP BY categoryId")
    suspend fun getSeriesCategoryCountsOnce(playlistId: Long): List<CategoryCountTuple>
}
