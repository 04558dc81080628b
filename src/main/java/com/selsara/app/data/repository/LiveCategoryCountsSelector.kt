package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

/**
 * The timestamp argument is ignored; the given entity, even null, is returned.
 */
class LiveCategoryCountsSelector {

    // Passes the playlist through; the combined value only triggers a new emission.
    suspend operator fun invoke(entity: PlaylistEntity?, timestamp: Long): PlaylistEntity? = entity
}
