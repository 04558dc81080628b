/*
 * Holds a serializable playlist record with its connection settings, sync counts and display
 * flags, and turns its delimited text fields into lists. The prefix and host parsers split stored
 * strings into trimmed, deduplicated entries, and the candidate builder joins the primary URL with
 * the parsed hosts.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PlaylistEntity(
    val id: Long = 0,
    val name: String,
    val type: PlaylistType,
    val serverUrl: String = "",
    val username: String = "",
    val password: String = "",
    val m3uUrl: String = "",
    val epgUrl: String = "",
    val macAddress: String = "",
    val streamFormat: String = "ts",
    val isActive: Boolean = false,
    val status: String = "Active",
    val expDateEpochSec: Long? = null,
    val activeConnections: Int = 0,
    val maxConnections: Int = 1,
    val lastSyncedAt: Long = 0,
    val channelCount: Int = 0,
    val vodCount: Int = 0,
    val seriesCount: Int = 0,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isLocked: Boolean = false,
    val serverCode: String = "",
    val serverHosts: String = "",
    val allowedPrefixes: String = "",
    val customTurboKey: String = "",
    val customTurboBuiltAt: Long = 0L,
    val customTurboHash: String = ""
) {
    /**
     * Splits on pipes or commas, strips brackets, colons and dashes from each end and uppercases,
     * dropping blanks and ALL; for example "us, [uk]|all" yields [US, UK].
     */
    fun parsedAllowedPrefixes(): List<String> =
        allowedPrefixes.split('|', ',')
            .map { it.trim().trim(':', '|', '-', '[', ']', '(', ')').trim().uppercase() }
            .filter { it.isNotBlank() && it != "ALL" }
            .distinct()

    /** Parse the pipe-separated serverHosts string into a list of non-blank hosts. */
    fun parsedServerHosts(): List<String> =
        serverHosts.split('|').map { it.trim() }.filter { it.isNotBlank() }.distinct()

    /** Host candidates: primary serverUrl, plus the serverHosts entries when a serverCode is set, deduped. */
    fun candidateXtreamHosts(): List<String> = buildList {
        if (serverUrl.isNotBlank()) add(serverUrl.trim().trimEnd('/'))
        // Extra hosts count only when a server code is set; otherwise the result holds at most the
        // primary URL.
        if (serverCode.isNotBlank()) {
            parsedServerHosts().forEach {
                val trimmed = it.trim().trimEnd('/')
                if (trimmed.isNotBlank() && trimmed !in this) add(trimmed)
            }
        }
    }
}
