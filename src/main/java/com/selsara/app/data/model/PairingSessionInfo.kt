/*
 * Serializable pairing code with its pair URLs; expiresIn defaults to 900 when absent.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PairingSessionInfo(
    val code: String,
    val pairUrl: String,
    val domainPairUrl: String = "",
    val expiresIn: Int = 900,
)
