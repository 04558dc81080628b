/*
 * Clears profile data for a positive playlist id in one transaction.
 */
package com.selsara.app.data.repository

internal suspend fun IptvRepository.clearPlaylistProfileDataInTransaction(playlistId: Long) {
    if (playlistId <= 0L) return
    runInDbTransaction {
        clearPlaylistProfileData(playlistId)
    }
}
