/*
 * Serializable record of one episode; every field but episodeNumber has a default, and both image
 * URLs may be null.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TmdbEpisodeMetadata(
    val episodeNumber: Int,
    val name: String = "",
    val overview: String = "",
    val airDate: String = "",
    val runtime: Int = 0,
    val rating: Double = 0.0,
    val stillUrl: String? = null,
    val stillOriginalUrl: String? = null
)
