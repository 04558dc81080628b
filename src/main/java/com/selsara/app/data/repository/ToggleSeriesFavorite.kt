package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity

/**
 * Toggles series items favorite status, storing the series if it is not in the database yet.
 */
suspend fun toggleSeriesFavorite(
    series: SeriesEntity,
    repository: IptvRepository
) {
    val isFav = !series.isFavorite
    val existing = repository.dao.getSeriesByUid(series.uid)
    // Existing series keep their stored fields; only an absent series is saved whole, carrying the
    // new flag.
    if (existing != null) {
        repository.dao.setSeriesFavorite(series.uid, isFav)
    } else {
        val persistentSeries = series.copy(isFavorite = isFav)
        repository.dao.upsertSingleSeries(persistentSeries)
    }
}
