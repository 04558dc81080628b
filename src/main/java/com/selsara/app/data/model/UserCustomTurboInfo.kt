package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Metadados da base TV Turbo customizada do usuario.
 */
@Serializable
data class UserCustomTurboInfo(
    val status: String = "",
    val isCustomized: Boolean = false,
    val customKey: String = "",
    val hash: String = "",
    val builtAt: Long = 0L,
    val dbUrl: String = "",
    val apiDbUrl: String = "",
    val storageDbUrl: String = "",
    val metaUrl: String = "",
    val catCount: Int = 0,
    val liveCount: Int = 0,
    val vodCount: Int = 0,
    val seriesCount: Int = 0,
    val epgCount: Int = 0,
    val epgUrl: String = "",
    val categories: List<CustomTurboCategoryItem> = emptyList()
)
