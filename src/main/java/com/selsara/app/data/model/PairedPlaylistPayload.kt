/*
 * Holds one playlist's settings as a serializable value: server address and hosts, credentials,
 * M3U and EPG links, MAC address, a backup flag and custom turbo fields.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input missing any key; an
 * empty object gives name "Paired Playlist", type "xtream" and keepProfileBackup true.
 */
@Serializable
data class PairedPlaylistPayload(
    val name: String = "Paired Playlist",
    val type: String = "xtream",
    val serverUrl: String = "",
    val serverCode: String = "",
    val serverHosts: List<String> = emptyList(),
    val allowedPrefixes: List<String> = emptyList(),
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val macAddress: String = "",
    val keepProfileBackup: Boolean = true,
    val customTurboKey: String = "",
    val customTurboDbUrl: String = "",
    val customTurboStorageUrl: String = "",
    val customTurboMetaUrl: String = "",
    val customTurboBuiltAt: Long = 0L,
    val customTurboHash: String = ""
)
