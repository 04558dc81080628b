/*
 * Holds one episode's details, stream location and watch progress as an immutable value.
 */
package com.selsara.app.data.model

/**
 * Runtime is durationSecs in seconds, but watch progress and duration are milliseconds.
 */
data class EpisodeItem(
    val id: String,
    val seriesId: String,
    val seasonNumber: Int,
    val episodeNumber: Int,
    val title: String,
    val overview: String = "",
    val stillUrl: String = "",
    val airDate: String = "",
    val durationSecs: Int = 0,
    val rating: Double = 0.0,
    val streamUrl: String,
    val containerExtension: String = "mp4",
    val watchProgressMs: Long = 0L,
    val watchDurationMs: Long = 0L
)
