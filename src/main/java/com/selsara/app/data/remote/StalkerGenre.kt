/*
 * Serializable genre record; censored falls back to false when absent from the decoded input.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class StalkerGenre(
    val id: String,
    val title: String,
    val censored: Boolean = false,
)
