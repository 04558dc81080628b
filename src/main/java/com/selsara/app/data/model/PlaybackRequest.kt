/*
 * Carries what playing one item needs: a main stream URL with fallback and alternate URLs, artwork
 * URLs, user agent and referrer strings, and series position.
 */
package com.selsara.app.data.model

/**
 * Only id, title and streamUrl must be given; the other text fields default to empty strings
 * rather than null, numbers to zero, isLive to true and contentType to MediaKind.LIVE.
 */
data class PlaybackRequest(
    val id: String,
    val title: String,
    val subtitle: String = "",
    val streamUrl: String,
    val fallbackStreamUrl: String = "",
    val alternateStreamUrls: List<String> = emptyList(),
    val logoUrl: String = "",
    val clearLogoUrl: String = "",
    val backdropUrl: String = "",
    val isLive: Boolean = true,
    val isCatchup: Boolean = false,
    val startPositionMs: Long = 0L,
    val userAgent: String = "",
    val referrer: String = "",
    val stalkerCmd: String = "",
    val playlistId: Long = 0L,
    val contentType: MediaKind = MediaKind.LIVE,
    val seriesId: String = "",
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
)
