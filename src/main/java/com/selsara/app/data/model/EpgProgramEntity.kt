package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * One scheduled program in a channel's TV guide.
 */
@Serializable
data class EpgProgramEntity(
    val id: Long = 0,
    val playlistId: Long,
    val channelEpgId: String,
    val title: String,
    val description: String = "",
    val startEpochSec: Long,                   // UTC epoch seconds
    val endEpochSec: Long,
    val iconUrl: String = "",
) {
    /** Progress 0..1 within the airing for the given "now" timestamp (UTC seconds). */
    fun progressFraction(epochSec: Long): Float {
        // A span of at least one second keeps zero-length or inverted airings from dividing by
        // zero.
        val total = (endEpochSec - startEpochSec).coerceAtLeast(1L)
        val played = epochSec - startEpochSec
        // E.g. 1000..4600 at 2800 gives 0.5; earlier times clamp to 0, later ones to 1.
        return (played.toFloat() / total).coerceIn(0f, 1f)
    }
}
