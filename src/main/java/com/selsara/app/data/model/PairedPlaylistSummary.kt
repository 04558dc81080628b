package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Summary of one playlist as reported by a paired device, with its connection details,
 * display state and content counts.
 */
@Serializable
data class PairedPlaylistSummary(
    val id: Long,
    val name: String,
    val type: String,
    val hostPreview: String = "",
    val serverUrl: String = "",
    val serverCode: String = "",
    val hostCount: Int = 1,
    val allowedPrefixes: List<String> = emptyList(),
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val macAddress: String = "",
    val username: String = "",
    val isActive: Boolean = false,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isLocked: Boolean = false,
    val channelCount: Int = 0,
    val vodCount: Int = 0,
    val seriesCount: Int = 0
)
