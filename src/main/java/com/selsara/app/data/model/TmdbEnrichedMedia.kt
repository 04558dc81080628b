package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Personas/metadatos opcionales para películas o series desde TMDB.
 */
@Serializable
data class TmdbEnrichedMedia(
    val tmdbId: Int,
    val mediaType: String = "movie",
    val title: String = "",
    val originalTitle: String = "",
    val tagline: String = "",
    val overview: String = "",
    val year: String = "",
    val releaseDate: String = "",
    val rating: Double = 0.0,
    val voteCount: Int = 0,
    val runtime: Int = 0,
    val genres: List<String> = emptyList(),
    val logoUrl: String? = null,
    val logoOriginalUrl: String? = null,
    val posterUrl: String? = null,
    val backdropUrl: String? = null,
    val backdropOriginalUrl: String? = null,
    val trailerYoutubeKey: String? = null,
    val director: String = "",
    val cast: List<CastMember> = emptyList(),
    val cached: Boolean = false
)
