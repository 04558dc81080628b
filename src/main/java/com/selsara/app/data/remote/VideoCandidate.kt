/*
 * Pairs a video key with an integer priority value.
 */
package com.selsara.app.data.remote

data class VideoCandidate(
    val key: String,
    val priority: Int
)
