/*
 * Holds one demo series' fields. DemoPlaylistProvider stores creator as the entity's director and
 * builds its episodes separately.
 */
package com.selsara.app.data.remote

data class SeriesSeed(
    val seriesId: String,
    val title: String,
    val year: String,
    val categoryId: String,
    val categoryName: String,
    val rating: Double,
    val genres: String,
    val creator: String,
    val tagline: String,
    val plot: String,
    val posterUrl: String,
    val backdropUrl: String
)
