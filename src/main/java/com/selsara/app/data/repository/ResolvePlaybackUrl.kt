/*
 * Picks the URL to play: without a Stalker command, streamUrl is used as is; with one, the portal
 * of the given or looked-up playlist creates the link. A missing playlist or portal, a failed
 * call, or a blank link falls back to streamUrl.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity

internal suspend fun IptvRepository.resolvePlaybackUrl(
    request: PlaybackRequest,
    playlist: PlaylistEntity?
): String {
    val stalkerCmd = request.stalkerCmd
    if (stalkerCmd.isNullOrBlank()) {
        return request.streamUrl
    }

    val resolvedPlaylist = playlist ?: request.playlistId.takeIf { it > 0L }?.let { playlistId ->
        dao.getPlaylistById(playlistId)
    }

    if (resolvedPlaylist == null || resolvedPlaylist.serverUrl.isNullOrBlank()) return request.streamUrl

    return runCatching {
        stalkerClient.resolveCreateLink(
            portalUrl = resolvedPlaylist.serverUrl,
            macAddress = resolvedPlaylist.macAddress,
            cmd = stalkerCmd
        )
    }.getOrNull()
        ?.takeIf { it.isNotBlank() }
        ?: request.streamUrl
}
