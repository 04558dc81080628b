package com.selsara.app.data.repository

import com.selsara.app.data.model.LiveChannelEntity

/**
 * Toggles live channel favorites, storing the channel if it is not in the database yet.
 */
suspend fun toggleChannelFavorite(
    channel: LiveChannelEntity,
    repository: IptvRepository
) {
    val targetState = !channel.isFavorite
    val existing = repository.dao.getLiveChannelByUid(channel.uid)

    // A stored row only has its flag flipped; otherwise the whole channel is inserted with the new
    // flag.
    if (existing != null) {
        repository.dao.setChannelFavorite(channel.uid, targetState)
    } else {
        val backupEntity = channel.copy(isFavorite = targetState)
        repository.dao.upsertLiveChannel(backupEntity)
    }
}
