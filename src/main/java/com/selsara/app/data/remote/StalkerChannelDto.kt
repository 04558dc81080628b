/*
 * Serializable channel record whose omitted fields take defaults when decoded, such as genreId "*"
 * and zero archive hours.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class StalkerChannelDto(
    val id: String,
    val number: Int,
    val name: String,
    val cmd: String,
    val logo: String = "",
    val genreId: String = "*",
    val xmltvId: String = "",
    val hasArchive: Boolean = false,
    val archiveDurationHours: Int = 0
)
