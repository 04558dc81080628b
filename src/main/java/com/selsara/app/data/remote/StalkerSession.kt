/*
 * Serializable session record; none of its four fields has a default, so decoding requires all of
 * them.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class StalkerSession(
    val endpointUrl: String,
    val refererUrl: String,
    val normalizedMac: String,
    val token: String,
)
