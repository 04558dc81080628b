/*
 * Holds one demo live channel's raw fields before DemoPlaylistProvider adds the playlist id and
 * catchup settings.
 */
package com.selsara.app.data.remote

data class ChannelSeed(
    val streamId: String,
    val num: Int,
    val name: String,
    val logoUrl: String,
    val categoryId: String,
    val categoryName: String,
    val epgId: String,
    val streamUrl: String,
    val fallbackUrl: String
)
