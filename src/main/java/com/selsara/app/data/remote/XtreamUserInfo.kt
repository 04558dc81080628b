/*
 * Holds an account's status, expiry and connection limits as a serializable value.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding fills in any missing key, and a missing expiry stays
 * null.
 */
@Serializable
data class XtreamUserInfo(
    val username: String = "",
    val status: String = "Active",
    val auth: Int = 1,
    val expDateEpochSec: Long? = null,
    val isTrial: Boolean = false,
    val activeCons: Int = 0,
    val maxConnections: Int = 1,
    val allowedOutputFormats: List<String> = listOf("ts", "m3u8"),
)
