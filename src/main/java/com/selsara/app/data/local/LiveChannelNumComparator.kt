/*
 * Applies the primary comparator first and breaks its ties by num ascending, so channels of equal
 * primary rank line up by number.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.LiveChannelEntity

internal class LiveChannelNumComparator(private val primary: Comparator<LiveChannelEntity>) : Comparator<LiveChannelEntity> {
    override fun compare(o1: LiveChannelEntity, o2: LiveChannelEntity): Int {
        val c = primary.compare(o1, o2)
        if (c != 0) return c
        return compareValues(o1.num, o2.num)
    }
}
