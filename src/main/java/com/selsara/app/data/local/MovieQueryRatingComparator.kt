/*
 * Defers to the primary comparator and, only on a tie, orders by rating descending, because o2 and
 * o1 are swapped.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.VodMovieEntity

internal class MovieQueryRatingComparator(private val primary: Comparator<VodMovieEntity>) : Comparator<VodMovieEntity> {
    override fun compare(o1: VodMovieEntity, o2: VodMovieEntity): Int {
        val c = primary.compare(o1, o2)
        if (c != 0) return c
        return compareValues(o2.rating, o1.rating)
    }
}
