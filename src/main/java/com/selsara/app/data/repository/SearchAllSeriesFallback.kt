/*
 * Searches a playlist's series through the DAO, then passes the matches to
 * LanguageVariantDetector.deduplicateSeries with 100 as its second argument.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.remote.LanguageVariantDetector

suspend fun IptvRepository.searchAllSeriesFallback(playlistId: Long, cleanQuery: String): List<SeriesEntity> =
        LanguageVariantDetector.deduplicateSeries(dao.searchSeries(playlistId, cleanQuery), 100)
