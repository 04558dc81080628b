/*
 * Holds the hand-written fields for one demo movie, which DemoPlaylistProvider maps into a VOD
 * entity whose uid adds the playlist id.
 */
package com.selsara.app.data.remote

data class MovieSeed(
    val streamId: String,
    val title: String,
    val year: String,
    val categoryId: String,
    val categoryName: String,
    val rating: Double,
    val durationSecs: Int,
    val genres: String,
    val director: String,
    val tagline: String,
    val plot: String,
    val posterUrl: String,
    val backdropUrl: String,
    val streamUrl: String,
    val ext: String
)
