/*
 * Packs a playlist and timestamp into one Pair value.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

class PlaylistTimestampPair {

    suspend operator fun invoke(entity: PlaylistEntity?, timestamp: Long): Pair<PlaylistEntity?, Long> = Pair(entity, timestamp)
}
