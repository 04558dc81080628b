/*
 * Places favorite series first by comparing isFavorite with the arguments reversed; equal flags
 * give 0.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.SeriesEntity

internal class SeriesQueryFavoriteComparator : Comparator<SeriesEntity> {
    override fun compare(o1: SeriesEntity, o2: SeriesEntity): Int =
        compareValues(o2.isFavorite, o1.isFavorite)
}
