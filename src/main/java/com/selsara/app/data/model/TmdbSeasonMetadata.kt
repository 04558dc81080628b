/*
 * Serializable season record holding its episodes, empty by default; tmdbId and seasonNumber are
 * the only fields without defaults.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TmdbSeasonMetadata(
    val tmdbId: Int,
    val seasonNumber: Int,
    val name: String = "",
    val overview: String = "",
    val posterUrl: String? = null,
    val episodes: List<TmdbEpisodeMetadata> = emptyList(),
    val cached: Boolean = false
)
