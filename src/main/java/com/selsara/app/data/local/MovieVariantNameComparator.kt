/*
 * Defers to the primary comparator and, only when it returns 0, orders movies by name ascending
 * with natural ordering.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.VodMovieEntity

internal class MovieVariantNameComparator(private val primary: Comparator<VodMovieEntity>) : Comparator<VodMovieEntity> {
    override fun compare(o1: VodMovieEntity, o2: VodMovieEntity): Int {
        val c = primary.compare(o1, o2)
        if (c != 0) return c
        return compareValues(o1.name, o2.name)
    }
}
