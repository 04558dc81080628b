/*
 * Bundles a user's favorites, recent channels, movie and episode progress, media controls,
 * playlists, language defaults, parental PIN and custom turbo info into one kotlinx-serializable
 * snapshot for cloud sync.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any field still decodes, leaving that field
 * as an empty list, an empty string, null or 0L.
 */
@Serializable
data class CloudSyncData(
    val favoriteChannelIds: List<String> = emptyList(),
    val favoriteMovieIds: List<String> = emptyList(),
    val favoriteSeriesIds: List<String> = emptyList(),
    val recentChannelStreamIds: List<String> = emptyList(),
    val movieWatchProgress: List<CloudMovieProgress> = emptyList(),
    val mediaControls: List<UserMediaControlEntity> = emptyList(),
    val parentalPin: String = "",

    val defaultSubtitleLanguage: String = "",
    val defaultAudioLanguage: String = "",
    val playlists: List<PlaylistEntity> = emptyList(),
    val episodeWatches: List<EpisodeWatchEntity> = emptyList(),
    val customTurbo: UserCustomTurboInfo? = null,
    val updatedAt: Long = 0L
)
