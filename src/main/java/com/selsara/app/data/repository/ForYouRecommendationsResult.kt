/*
 * Bundles movie and series recommendation lists, each paired with a subtitle string; every
 * property defaults to empty.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

data class ForYouRecommendationsResult(
    val movies: List<VodMovieEntity> = emptyList(),
    val moviesMatchSubtitle: String = "",
    val series: List<SeriesEntity> = emptyList(),
    val seriesMatchSubtitle: String = "",
)
