package com.selsara.app.data.local

import com.selsara.app.data.model.SeriesEntity

/** Orders series by rating, highest first. */
internal class SeriesVariantRatingComparator : Comparator<SeriesEntity> {
    /**
     * Arguments are swapped for descending order, so a null rating would sort last.
     */
    override fun compare(o1: SeriesEntity, o2: SeriesEntity): Int =
        compareValues(o2.rating, o1.rating)
}
