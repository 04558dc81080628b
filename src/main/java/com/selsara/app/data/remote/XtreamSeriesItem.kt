package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * One get_series entry; only name and seriesId are required.
 */
@Serializable
data class XtreamSeriesItem(
    val num: Int = 0,
    val name: String,
    val seriesId: String,
    val cover: String = "",
    val plot: String = "",
    val cast: String = "",
    val director: String = "",
    val genre: String = "",
    val releaseDate: String = "",
    val lastModified: Long = 0L,
    val rating: Double = 0.0,
    val categoryId: String = "all",
    val backdropPath: String = "",
    val youtubeTrailer: String = "",
    val tmdbId: Int? = null
) {
    /** The repository reads the backdrop under this name. */
    val backdropUrl: String get() = backdropPath
}
