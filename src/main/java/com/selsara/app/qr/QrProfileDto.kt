package com.selsara.app.qr

import kotlinx.serialization.Serializable

/**
 * Raw profile fields decoded from a QR payload; every field is optional and
 * falls back to its default when absent.
 */
@Serializable
internal data class QrProfileDto(
    val app: String = "SelsaRa",
    val name: String = "QR Profile",
    val type: String = "xtream",
    val serverUrl: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val macAddress: String = "",
    val streamFormat: String = "ts"
)
