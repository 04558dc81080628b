/*
 * Holds one series' metadata, tied to a playlist by playlistId, as an immutable
 * kotlinx-serializable record. Every field except uid, playlistId, seriesId and name has a
 * default, so partial input still decodes. The adult flag is derived from the text fields whenever
 * an instance is built.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * isAdult is declared in the body rather than the constructor, so equals, hashCode and copy ignore
 * it. A copy with a new categoryName or genres recomputes the flag, and decoding reruns its
 * initializer instead of reading a stored value.
 */
@Serializable
data class SeriesEntity(
    val uid: String,
    val playlistId: Long,
    val seriesId: String,
    val name: String,
    val cleanTitle: String = "",
    val year: String = "",
    val posterUrl: String = "",
    val backdropUrl: String = "",
    val clearLogoUrl: String = "",
    val categoryId: String = "all",
    val categoryName: String = "Series",
    val tmdbId: Int? = null,
    val rating: Double = 0.0,
    val plot: String = "",
    val tagline: String = "",
    val genres: String = "",
    val castJson: String = "",
    val director: String = "",
    val trailerKey: String = "",
    val lastModified: Long = 0L,
    val isFavorite: Boolean = false,
    val lastWatchedAt: Long = 0L,
    val tmdbEnriched: Boolean = false
) {
    /** Adult-content flag, computed from the category name, name, clean title and genres; not serialized. */
    @Transient
    val isAdult: Boolean = AdultContentDetector.isAdultText(categoryName, name, cleanTitle, genres)
}
