/*
 * Bundles a session and a profile with lists of category and channel entities; unlike the other
 * records here, it carries no Serializable annotation.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity

data class StalkerSyncResult(
    val session: StalkerSession,
    val profile: StalkerProfileInfo,
    val categories: List<MediaCategoryEntity>,
    val channels: List<LiveChannelEntity>,
)
