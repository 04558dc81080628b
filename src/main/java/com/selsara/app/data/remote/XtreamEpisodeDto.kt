/*
 * Holds one episode's details as a serializable record, with defaults filling any field missing
 * from the decoded input.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Only id and episodeNum have no defaults, so decoding fails when either is absent.
 */
@Serializable
data class XtreamEpisodeDto(
    val id: String,
    val episodeNum: Int,
    val title: String = "",
    val containerExtension: String = "mp4",
    val plot: String = "",
    val movieImage: String = "",
    val releaseDate: String = "",
    val rating: Double = 0.0,
    val durationSecs: Int = 0,
    val season: Int = 1
)
