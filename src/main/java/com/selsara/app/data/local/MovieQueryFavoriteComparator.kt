/*
 * Places favorite movies first by comparing isFavorite with the arguments reversed; equal flags
 * give 0.
 */
package com.selsara.app.data.local

import com.selsara.app.data.model.VodMovieEntity

internal class MovieQueryFavoriteComparator : Comparator<VodMovieEntity> {
    override fun compare(o1: VodMovieEntity, o2: VodMovieEntity): Int =
        compareValues(o2.isFavorite, o1.isFavorite)
}
