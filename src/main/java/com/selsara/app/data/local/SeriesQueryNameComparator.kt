/*
 * Defers to the primary comparator and, only when it returns 0, orders series by name ascending
 * with natural ordering.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.SeriesEntity

internal class SeriesQueryNameComparator(private val primary: Comparator<SeriesEntity>) : Comparator<SeriesEntity> {
    override fun compare(o1: SeriesEntity, o2: SeriesEntity): Int {
        val c = primary.compare(o1, o2)
        if (c != 0) return c
        return compareValues(o1.name, o2.name)
    }
}
