/*
 * Orders playlists by ascending sortOrder; compareValues puts any null before non-null values.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

internal class PlaylistSortOrderComparator : Comparator<PlaylistEntity> {
    override fun compare(a: PlaylistEntity, b: PlaylistEntity): Int =
        compareValues(a.sortOrder, b.sortOrder)
}
