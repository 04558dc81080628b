package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Server-provided entry for one code: a label, the hosts it streams from, the
 * turboEnabled flag, the turbo catalog, fast-boot and DB URLs, DB and EPG
 * readiness, optional per-category `catPrefixes`, content counts and the
 * update time.
 */
@Serializable
data class ServerCodeEntry(
    val code: String,
    val label: String = "",
    val hosts: List<String> = emptyList(),
    val turboEnabled: Boolean = false,
    val turboCatalogUrl: String = "",
    val turboCatalogPath: String = "",
    val turboFastBootUrl: String = "",
    val turboDbUrl: String = "",
    val turboStorageDbUrl: String = "",
    val turboDbMetaUrl: String = "",
    val turboDbReady: Boolean = false,
    val turboDbSizeBytes: Long = 0L,
    val turboEpgReady: Boolean = false,
    val epgProgramCount: Int = 0,
    val catPrefixes: List<String> = emptyList(),
    val channelCount: Int = 0,
    val vodCount: Int = 0,
    val seriesCount: Int = 0,
    val updatedAt: Long = 0L,
    val fromSecureDns: Boolean = false
)
