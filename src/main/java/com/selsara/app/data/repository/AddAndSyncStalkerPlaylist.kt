/*
 * Adds a MAG / Stalker portal as a new playlist and makes it active. A server code, taken as given
 * or derived from the portal URL, is resolved to a list of hosts; each host plus a portal path
 * becomes a candidate URL. The handshake tries the candidates in order, and no database write
 * happens until one succeeds. After that the playlist is inserted, made active and synced; if any
 * of those steps fails, the insert is undone.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.NetworkClient
import java.io.IOException
import java.util.Locale
import com.selsara.app.data.remote.resolveServerCodeEntry

internal suspend fun IptvRepository.addAndSyncStalkerPlaylist(
    explicitServerCode: String,
    macAddress: String,
    portalUrl: String,
    onProgress: (String) -> Unit,
    name: String = "",
    epgUrl: String = "",
    allowedPrefixes: List<String> = emptyList(),
    explicitServerHosts: List<String> = emptyList()
): PlaylistEntity {
    // A blank explicit code falls back to a token derived from the portal URL.
    val rawServerCode = explicitServerCode.trim()
        .ifBlank {
            DnsBootstrapResolver
                .normalizeServerCodeToken(portalUrl)
        }
    val normalizedServerCode = rawServerCode.uppercase(Locale.ROOT)
    val knownEndpoint = normalizedServerCode.takeIf { it.isNotBlank() }
        ?.let { DnsBootstrapResolver.resolveServerCodeEntry(it) }
    // An unknown code keeps the uppercased input, so the host list can still come from
    // explicitHosts alone.
    val resolvedServerCode = knownEndpoint?.code ?: normalizedServerCode
    val resolvedServerHosts = if (resolvedServerCode.isNotBlank()) {
        // Explicit hosts come first, then the known endpoint's hosts. Entries are compared after
        // normalization and trailing-slash trimming, so duplicates and blanks are dropped.
        buildList {
            explicitServerHosts.forEach { raw ->
                NetworkClient.normalizeIptvBaseUrl(raw).trimEnd('/').takeIf { it.isNotBlank() && it !in this }?.let(::add)
            }
            knownEndpoint?.hosts.orEmpty().forEach { raw ->
                NetworkClient.normalizeIptvBaseUrl(raw).trimEnd('/').takeIf { it.isNotBlank() && it !in this }?.let(::add)
            }
        }
    } else {
        emptyList()
    }
    val normalizedMac = stalkerClient.normalizeMacAddress(macAddress)

    // With no hosts, the single candidate is portalUrl unchanged.
    val handshakeCandidates = if (resolvedServerHosts.isNotEmpty()) {
        // A portal value equal to the server code carries no path, so it is ignored and "/c/" is
        // used.
        val existingPath = portalUrl.trim().takeIf {
            it.isNotEmpty() && !it.equals(resolvedServerCode, ignoreCase = true)
        }
        // A portal given as a plain path is appended to each host as is; otherwise only its path part is kept.
        val fallbackPath = existingPath?.let { existing ->
            if (existing.startsWith("/")) existing else {
                val portalBase = stalkerClient.normalizePortalBase(existing)
                val authority = extractBaseAuthority(portalBase)
                if (authority.isNotBlank() && portalBase.startsWith(authority, ignoreCase = true)) {
                    portalBase.substring(authority.length).ifBlank { "/c/" }
                } else {
                    "/c/"
                }
            }
        } ?: "/c/"
        resolvedServerHosts.map { base -> base.trimEnd('/') + fallbackPath }
    } else {
        listOf(portalUrl)
    }

    onProgress("Handshaking with MAG / Stalker Portal…")

    // The candidate list is never empty, so first() cannot throw; the value is overwritten with
    // whichever candidate succeeds.
    var resolvedPortalUrl: String = handshakeCandidates.first()
    var lastError: Throwable? = null
    // The first successful handshake stops the search. If every candidate fails, the last failure
    // is rethrown, or an IOException when none was recorded.
    val session = handshakeCandidates.firstNotNullOfOrNull { candidate ->
        runCatching {
            stalkerClient.handshake(candidate, normalizedMac)
        }.onSuccess {
            resolvedPortalUrl = candidate
        }.onFailure { throwable ->
            lastError = throwable
        }.getOrNull()
    } ?: throw (lastError ?: IOException("Failed connecting to Stalker Portal"))

    val baseUrl = stalkerClient.normalizePortalBase(resolvedPortalUrl)
    // The session's referer URL is preferred as the stored server URL.
    val refererBase = session.refererUrl.trimEnd('/').ifBlank { baseUrl }
    val entity = PlaylistEntity(
        name = name.trim().ifBlank { extractHostOrDefault(refererBase, "MAG Portal") },
        type = PlaylistType.STALKER,
        serverUrl = refererBase,
        macAddress = normalizedMac,
        epgUrl = epgUrl.takeIf { it.isNotBlank() }?.let { NetworkClient.normalizeProviderUrl(it, true) }.orEmpty(),
        isActive = true,
        status = "Active",
        serverCode = resolvedServerCode,
        serverHosts = resolvedServerHosts.joinToString("|"),
        allowedPrefixes = CategoryPrefixFilter
            .INSTANCE.normalizePrefixes(allowedPrefixes)
            .joinToString("|")
    )
    // The active playlist is read before the insert so the rollback can restore it.
    val previousActivePlaylistId = dao.getActivePlaylist()?.id
    val playlistId = dao.insertPlaylist(entity)

    try {
        dao.setActivePlaylist(playlistId)
        syncPlaylist(playlistId, onProgress)
        // If the row cannot be read back, the inserted entity is returned with its new id.
        return dao.getPlaylistById(playlistId) ?: entity.copy(id = playlistId)
    } catch (error: Throwable) {
        // Roll back the new playlist and restore the previously active one.
        dao.deletePlaylistCascade(playlistId)
        previousActivePlaylistId?.let { dao.setActivePlaylist(it) }
        throw error
    }
}
