/*
 * Sends a paired payload to the Xtream, Stalker or M3U sync path based on its type string. An
 * inline custom-turbo block is built first, and it is passed to the Xtream and M3U paths but not
 * to the Stalker path.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.UserCustomTurboInfo

/**
 * Adds a playlist described by a paired [payload], dispatching on its type.
 * When the payload has no server code but carries a custom-turbo key, an
 * inline custom-turbo block is built from it.
 */
internal suspend fun IptvRepository.addAndSyncPairedPlaylistBody(
    payload: PairedPlaylistPayload,
    onProgress: (SyncProgress) -> Unit
): PlaylistEntity {
    // A custom-turbo block is built only when the payload has no server code and has a non-blank
    // key. When a server code is present, null is passed, even if a key was sent.
    val inlineTurbo = if (
        payload.serverCode.isBlank() && payload.customTurboKey.isNotBlank()
    ) {
        // Apart from the fixed status "customized" and isCustomized = true, every field is copied
        // from the payload's matching custom-turbo fields.
        UserCustomTurboInfo(
            status = "customized",
            isCustomized = true,
            customKey = payload.customTurboKey,
            hash = payload.customTurboHash,
            builtAt = payload.customTurboBuiltAt,
            dbUrl = payload.customTurboDbUrl,
            storageDbUrl = payload.customTurboStorageUrl,
            metaUrl = payload.customTurboMetaUrl
        )
    } else null

    // The type is trimmed and lowercased, so " Xtream " matches "xtream". Any unknown or blank
    // type goes to the M3U path. A blank serverUrl falls back to the server code for the Xtream
    // and Stalker paths, and a blank m3uUrl falls back to serverUrl. The Xtream path always uses
    // the "ts" stream format.
    return when (payload.type.trim().lowercase()) {
        "xtream" -> addAndSyncXtreamPlaylist(
            name = payload.name,
            serverUrl = payload.serverUrl.ifBlank { payload.serverCode },
            username = payload.username,
            password = payload.password,
            streamFormat = "ts",
            explicitServerCode = payload.serverCode,
            explicitServerHosts = payload.serverHosts,
            allowedPrefixes = payload.allowedPrefixes,
            preBuiltCustomTurbo = inlineTurbo,
            onProgress = onProgress
        )
        "stalker", "mag" -> addAndSyncStalkerPlaylist(
            name = payload.name,
            portalUrl = payload.serverUrl.ifBlank { payload.serverCode },
            macAddress = payload.macAddress,
            explicitServerCode = payload.serverCode,
            explicitServerHosts = payload.serverHosts,
            allowedPrefixes = payload.allowedPrefixes,
            epgUrl = payload.epgUrl,
            onProgress = onProgress
        )
        else -> addAndSyncM3uPlaylistBody(
            name = payload.name,
            m3uUrl = payload.m3uUrl.ifBlank { payload.serverUrl },
            epgUrl = payload.epgUrl,
            explicitServerCode = payload.serverCode,
            explicitServerHosts = payload.serverHosts,
            allowedPrefixes = payload.allowedPrefixes,
            preBuiltCustomTurbo = inlineTurbo,
            onProgress = onProgress
        )
    }
}
