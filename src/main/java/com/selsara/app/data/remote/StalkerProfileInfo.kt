/*
 * Serializable profile record; every field has a default, so absent fields decode to empty
 * strings, Active status and a null expiry epoch.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class StalkerProfileInfo(
    val id: String = "",
    val status: String = "Active",
    val expireDateRaw: String = "",
    val expDateEpochSec: Long? = null,
)
