/*
 * Models one reply from polling a pairing request, decoded with kotlinx.serialization.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Only status must be present when decoding; the others default to empty or null.
 */
@Serializable
data class PairingPollResponse(
    val status: String,
    val code: String = "",
    val challengeNumbers: List<String> = emptyList(),
    val playlist: PairedPlaylistPayload? = null,
    val commands: List<WebPlaylistCommand> = emptyList()
)
