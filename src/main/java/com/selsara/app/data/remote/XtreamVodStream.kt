/*
 * Describes one video-on-demand entry as a kotlinx.serialization data class.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Decoding requires only name and streamId; any other missing field takes its default value.
 */
@Serializable
data class XtreamVodStream(
    val num: Int = 0,
    val name: String,
    val streamType: String = "movie",
    val streamId: String,
    val streamIcon: String = "",
    val rating: Double = 0.0,
    val added: Long = 0L,
    val categoryId: String = "all",
    val containerExtension: String = "mp4",
    val tmdbId: Int? = null
)
