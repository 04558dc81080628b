/*
 * Refreshes a stored playlist's account status, expiry date and connection counts from its
 * provider, then saves the merged values through updateStoredPlaylist and returns the saved row.
 * The work splits by playlist type: Xtream tries candidate hosts in order until one authenticates,
 * M3U works only when Xtream credentials can be derived from its URL, and Stalker syncs the portal
 * using the MAC address. Missing inputs or a failed call return the stored playlist unchanged. A
 * non-positive id or an unknown playlist returns null.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.NetworkClient
import com.selsara.app.data.remote.resolveServerCodeEntry

internal suspend fun IptvRepository.refreshPlaylistAccountExpiration(playlistId: Long): PlaylistEntity? {
        if (playlistId <= 0L) return null
        val playlist = dao.getPlaylistById(playlistId) ?: return null

        // Demo playlists return before any network call; the DEMO branch below exists only so the
        // when covers every type.
        if (playlist.type == PlaylistType.DEMO) {
            return playlist
        }

        return when (playlist.type) {
            PlaylistType.XTREAM -> {
                val username = playlist.username.orEmpty()
                val password = playlist.password.orEmpty()
                if (username.isBlank() || password.isBlank()) return playlist

                val hosts = if (!playlist.serverCode.isNullOrBlank()) {
                    val codeHosts = DnsBootstrapResolver.resolveServerCodeEntry(playlist.serverCode)
                        ?.hosts
                        ?.map { NetworkClient.normalizeIptvBaseUrl(it).trimEnd('/') }
                        ?.filter { it.isNotBlank() }
                        ?.takeIf { it.isNotEmpty() }
                        ?: playlist.parsedServerHosts().map { it.trim().trimEnd('/') }.filter { it.isNotBlank() }
                    val primary = playlist.serverUrl.orEmpty().trim().trimEnd('/')
                    buildList {
                        // The configured server URL is tried first when the host list contains it (or is empty)
                        if (primary.isNotBlank() &&
                            (codeHosts.isEmpty() || codeHosts.any { it.equals(primary, ignoreCase = true) })
                        ) {
                            add(primary)
                        }
                        for (host in codeHosts) {
                            // Matching ignores case, so a host that differs from one already added
                            // only in letter case is skipped.
                            if (none { it.equals(host, ignoreCase = true) }) add(host)
                        }
                    }
                } else {
                    // Without a server code, only the trimmed serverUrl is tried; if it is blank
                    // the list is empty and the stored playlist is returned.
                    listOfNotNull(playlist.serverUrl?.trim()?.trimEnd('/')?.takeIf { it.isNotBlank() })
                }

                for (host in hosts) {
                    // Both a thrown exception and a null result move on to the next host; the
                    // first success ends the loop.
                    val auth = runCatching { xtreamClient.authenticate(host, username, password) }
                        .getOrNull()
                        ?: continue
                    val info = auth.userInfo
                    // A blank status or null expiry keeps the stored value, but the connection
                    // counts are always replaced by the response.
                    val updated = updateStoredPlaylist(playlistId, playlist) { it.copy(
                        status = info.status.ifBlank { playlist.status },
                        expDateEpochSec = info.expDateEpochSec ?: playlist.expDateEpochSec,
                        activeConnections = info.activeCons,
                        maxConnections = info.maxConnections
                    ) }
                    return updated
                }

                playlist
            }

            PlaylistType.M3U -> {
                // A null result means no Xtream credentials could be derived from the M3U URL, so
                // nothing is updated.
                val auth = resolveM3uXtreamAuthIfPossible(playlist.m3uUrl) ?: return playlist
                val info = auth.userInfo
                val updated = updateStoredPlaylist(playlistId, playlist) { it.copy(
                    status = info.status.ifBlank { playlist.status },
                    expDateEpochSec = info.expDateEpochSec ?: playlist.expDateEpochSec,
                    activeConnections = info.activeCons,
                    maxConnections = info.maxConnections
                ) }
                updated
            }

            PlaylistType.STALKER -> {
                val portalUrl = playlist.serverUrl.orEmpty()
                val mac = playlist.macAddress.orEmpty()
                if (portalUrl.isBlank() || mac.isBlank()) return playlist

                val synced = runCatching { stalkerClient.syncPortal(playlist.id, portalUrl, mac) }
                    .getOrNull()
                    ?: return playlist

                val profile = synced.profile
                // Stalker updates only status and expiry; the stored connection counts are left as
                // they were.
                val updated = updateStoredPlaylist(playlistId, playlist) { it.copy(
                    status = profile.status.ifBlank { playlist.status },
                    expDateEpochSec = profile.expDateEpochSec ?: playlist.expDateEpochSec
                ) }
                updated
            }

            PlaylistType.DEMO -> playlist
        }
    }
