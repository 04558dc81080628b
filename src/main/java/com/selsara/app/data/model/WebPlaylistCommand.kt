/*
 * Serializable command carrying an action, target playlists, optional payload and category
 * updates.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * All fields have defaults, so any may be omitted when decoding.
 */
@Serializable
data class WebPlaylistCommand(
    val commandId: String = "",
    val action: String = "add",
    val playlistId: Long = 0L,
    val playlistIds: List<Long> = emptyList(),
    val playlist: PairedPlaylistPayload? = null,
    val categoryUpdates: List<WebCategorySummary> = emptyList(),
) {
    // Alias for commandId; not serialized.
    val id: String
        get() = commandId
}
