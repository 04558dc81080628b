/*
 * Swapping o2 and o1 reverses Boolean's natural false-before-true order, so favorites sort first
 * and equal flags give 0.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.LiveChannelEntity

/** Orders live channels with favorites first. */
internal class LiveChannelFavoriteComparator : Comparator<LiveChannelEntity> {
    override fun compare(o1: LiveChannelEntity, o2: LiveChannelEntity): Int =
        compareValues(o2.isFavorite, o1.isFavorite)
}
