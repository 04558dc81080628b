/*
 * Models one live channel entry for kotlinx.serialization decoding.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Only name and streamId have no default, so decoding fails without them; any other missing field
 * takes the default shown.
 */
@Serializable
data class XtreamLiveStream(
    val num: Int = 0,
    val name: String,
    val streamType: String = "live",
    val streamId: String,
    val streamIcon: String = "",
    val epgChannelId: String = "",
    val added: Long = 0,
    val categoryId: String = "all",
    val tvArchive: Int = 0,
    val tvArchiveDuration: Int = 0,
    val directSource: String = ""
)
