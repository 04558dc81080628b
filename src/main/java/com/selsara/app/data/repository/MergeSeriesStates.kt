/*
 * Merges each incoming series with entries from the existing series map, then upserts all merged
 * results through runInDbTransaction.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity

private suspend fun IptvRepository.mergeSeriesStates(
    seriesList: List<SeriesEntity>,
    existingSeriesByUid: Map<String, SeriesEntity>
) {
    val merged = seriesList.map { series -> mergeSeriesState(series, existingSeriesByUid) }
    runInDbTransaction { dao.upsertSeries(merged) }
}
