/*
 * Replaces the profile's non-demo playlists by position: existing ones, in sort order, are updated
 * and re-synced from matching payloads, extra payloads become new playlists, and leftovers are
 * deleted; the last kept playlist becomes active.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType

internal suspend fun IptvRepository.applyAdminMultiPlaylistOverride(
    payloads: List<PairedPlaylistPayload>,
    keepProfileBackup: Boolean,
    onProgress: (String) -> Unit,
    parentalPin: String?,
    defaultSubtitleLanguage: String?,
    defaultAudioLanguage: String?
): List<PlaylistEntity> {
    // Empty input returns early, so nothing is deleted.
    if (payloads.isEmpty()) return emptyList()
    val existing = dao.getAllPlaylists().filter { it.type != PlaylistType.DEMO }
        .sortedBy { it.sortOrder }
    val resultIds = mutableListOf<Long>()

    payloads.forEachIndexed { index, basePayload ->
        val payload = basePayload.copy(keepProfileBackup = keepProfileBackup)
        onProgress("Updating playlist ${index + 1}/${payloads.size}: '${payload.name}'…")
        if (index < existing.size) {
            val target = existing[index]
            val updated = updateExistingPlaylistFromWeb(
                id = target.id,
                payload = payload,
                parentalPin = parentalPin,
                defaultSubtitleLanguage = defaultSubtitleLanguage,
                defaultAudioLanguage = defaultAudioLanguage
            )
            // A null update leaves this slot out of the results but does not delete it, since
            // deletion only reaches indices past the payload count.
            if (updated != null) {
                // sortOrder is set to the payload index so the stored order matches the payload
                // list.
                if (updated.sortOrder != index) dao.updatePlaylist(updated.copy(sortOrder = index))
                syncPlaylist(target.id, onProgress)
                resultIds += target.id
            }
        } else {
            val created = addAndSyncPairedPlaylist(payload, onProgress)
            if (created.sortOrder != index) dao.updatePlaylist(created.copy(sortOrder = index))
            resultIds += created.id
        }
    }

    // Strict replace: profile only keeps exactly these playlists.
    if (existing.size > payloads.size) {
        // For example, five existing playlists and three payloads delete the ones at indices 3 and
        // 4.
        for (i in payloads.size until existing.size) deletePlaylist(existing[i].id)
    }
    if (resultIds.isNotEmpty()) switchPlaylist(resultIds.last())
    // Playlists are read again so the sortOrder changes show, and the row order comes from the
    // dao.
    return dao.getAllPlaylists().filter { it.id in resultIds }
}
