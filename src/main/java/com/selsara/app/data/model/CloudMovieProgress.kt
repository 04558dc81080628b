package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Synced watch progress for one movie.
 *
 * [streamId] is the panel-native id of the title. [progressMs] is the
 * resume position, [durationMs] the title's length and [lastWatchedAt]
 * the time of the last playback.
 */
@Serializable
data class CloudMovieProgress(
    val streamId: String,
    val progressMs: Long = 0L,
    val durationMs: Long = 0L,
    val lastWatchedAt: Long = 0L,
)
