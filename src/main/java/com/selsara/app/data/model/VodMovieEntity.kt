/*
 * Defines the stored row for one movie stream in a playlist, with its source fields, metadata
 * fetched from TMDB, and the user's favorite and resume state. The same class is serializable, and
 * an adult flag is computed from its text fields whenever an instance is built.
 */
package com.selsara.app.data.model

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a playlist deletes its movies too; the unique playlistId and streamId pair rejects a
 * second row for the same stream in one playlist but allows that streamId under another playlist.
 */
@Entity(
    tableName = "vod_movies",
    foreignKeys = [
        ForeignKey(
            entity = PlaylistEntity::class,
            parentColumns = ["id"],
            childColumns = ["playlistId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [
        Index("playlistId"),
        Index("cleanTitle"),
        Index("categoryId"),
        Index("addedAt"),
        Index(value = ["playlistId", "streamId"], unique = true)
    ]
)
/**
 * Because isAdult is set in the class body, copy() recomputes it from the copied fields, and Room
 * and serialization both skip it, so it is never stored.
 */
@kotlinx.serialization.Serializable
data class VodMovieEntity(
    @PrimaryKey
    val uid: String,
    val playlistId: Long,
    val streamId: String,
    val name: String,
    val cleanTitle: String = "",
    val year: String = "",
    val posterUrl: String = "",
    val backdropUrl: String = "",
    val clearLogoUrl: String = "",
    val categoryId: String = "all",
    val categoryName: String = "Movies",
    val containerExtension: String = "mp4",
    val streamUrl: String, // Direct stream URL
    
    // TMDB metadata
    val tmdbId: Int? = null,
    val rating: Double = 0.0,
    val plot: String = "",
    val tagline: String = "",
    val genres: String = "",
    val castJson: String = "",
    val director: String = "",
    val durationSecs: Int = 0,
    val trailerKey: String = "",
    
    val addedAt: Long = 0,
    
    // Favorites & Progress
    val isFavorite: Boolean = false,
    val watchProgressMs: Long = 0, // Resume position in milliseconds
    val watchDurationMs: Long = 0, // Total duration in milliseconds
    val lastWatchedAt: Long = 0,
    
    val tmdbEnriched: Boolean = false // Has TMDB metadata been fetched?
) {
    /** Whether this movie is adult content (detected from category name, title or genres) */
    @androidx.room.Ignore
    @kotlinx.serialization.Transient
    val isAdult: Boolean = AdultContentDetector.isAdultText(categoryName, name, cleanTitle, genres)
}
