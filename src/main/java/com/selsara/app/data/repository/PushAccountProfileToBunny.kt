package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.pushCloudBackup

/**
 * Pushes the account cloud backup under the account profile key and, best effort,
 * under the link sync key. Returns the result of the account profile push.
 */
internal suspend fun IptvRepository.pushAccountProfileToBunny(
    playlist: PlaylistEntity,
    parentalPin: String,
    defaultSubtitleLanguage: String,
    defaultAudioLanguage: String
): Result<Unit> {
    // Demo playlists report success without pushing anything.
    if (playlist.type == PlaylistType.DEMO) return Result.success(Unit)

    // Without an account profile key there is nothing to push.
    val profileRef = cloudClient.deriveAccountProfileKey(playlist)
    if (profileRef.isBlank()) return Result.success(Unit)

    val allPlaylists = dao.getAllPlaylists().filter { it.type != PlaylistType.DEMO }
    // If only demo playlists exist, the backup still lists the playlist being pushed.
    val syncData = buildAccountCloudSyncData(
        playlist,
        parentalPin,
        defaultSubtitleLanguage,
        defaultAudioLanguage
    ).copy(playlists = allPlaylists.ifEmpty { listOf(playlist) })

    val linkRef = cloudClient.deriveLinkSyncKey(playlist)
    val accountPushResult = cloudClient.pushCloudBackup(profileRef, syncData)

    if (!linkRef.isBlank()) {
        // The link profile push is best effort; its outcome is ignored.
        runCatching {
            cloudClient.pushCloudBackup(linkRef, syncData)
        }
    }

    // Only the account profile push decides the result. A failed link push never shows here.
    return accountPushResult
}
