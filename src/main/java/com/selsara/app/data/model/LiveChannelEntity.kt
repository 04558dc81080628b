/*
 * Describes one playlist live channel as a serializable record and flags adult content from its
 * category and name.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Only uid, playlistId, streamId, name and streamUrl lack defaults, so decoded data missing any
 * other field still builds.
 */
@Serializable
data class LiveChannelEntity(
    val uid: String,
    val playlistId: Long,
    val streamId: String,
    val num: Int = 0,
    val name: String,
    val logoUrl: String = "",
    val categoryId: String = "all",
    val categoryName: String = "General",
    val epgChannelId: String = "",
    val streamUrl: String,
    val fallbackHlsUrl: String = "",
    val hasCatchup: Boolean = false,
    val catchupDays: Int = 0,
    val catchupSource: String = "",
    val userAgent: String = "",
    val referrer: String = "",
    val stalkerCmd: String = "",
    val isFavorite: Boolean = false,
    val lastWatchedAt: Long = 0,
) {
    /**
     * Never serialized; it is recomputed from categoryName and name whenever an instance is
     * created.
     */
    @Transient
    val isAdult: Boolean = AdultContentDetector.isAdultText(categoryName, name)
}
