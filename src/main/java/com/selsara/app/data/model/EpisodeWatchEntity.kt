package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/** Per-episode watch state. */
@Serializable
data class EpisodeWatchEntity(
    val episodeKey: String,
    val playlistId: Long,
    val seriesId: String,
    val seriesName: String = "",
    val seasonNum: Int,
    val episodeNum: Int,
    val title: String,
    val streamUrl: String,
    val stillUrl: String = "",
    val clearLogoUrl: String = "",
    val progressMs: Long = 0,
    val durationMs: Long = 0,
    val updatedAt: Long = 0
)
