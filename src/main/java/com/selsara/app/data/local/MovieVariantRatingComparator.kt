package com.selsara.app.data.local

import com.selsara.app.data.model.VodMovieEntity

/** Orders movies by rating, highest first. */
internal class MovieVariantRatingComparator : Comparator<VodMovieEntity> {
    /**
     * Arguments are swapped for descending order, so a null rating would sort last.
     */
    override fun compare(o1: VodMovieEntity, o2: VodMovieEntity): Int =
        compareValues(o2.rating, o1.rating)
}
