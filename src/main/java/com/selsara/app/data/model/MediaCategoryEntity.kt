package com.selsara.app.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Fields with defaults may be missing from input, and isAutoAdult is rebuilt from isAdult and name
 * on every decode.
 */
@Serializable
data class MediaCategoryEntity(
    val uid: String,
    val playlistId: Long,
    val categoryId: String,
    val name: String,
    val kind: MediaKind,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isAdult: Boolean = false,
    val itemCount: Int = 0
) {
    // Computed once at construction and left out of serialization.
    @Transient
    val isAutoAdult: Boolean = isAdult || AdultContentDetector.isAdultText(name)

    companion object {
        /** A blank live category of no playlist: the default before one is chosen (ProviderFactory kind 28). */
        @JvmStatic
        fun createDefault(): MediaCategoryEntity = MediaCategoryEntity("", 0L, "", "", MediaKind.LIVE)
    }
}
