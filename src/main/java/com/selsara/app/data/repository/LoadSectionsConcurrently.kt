/*
 * Starts the VOD, series and EPG downloads as three concurrent coroutines in the caller's scope
 * and returns their results as a Triple in that order.
 */
package com.selsara.app.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.loadSectionsConcurrently(
    repository: IptvRepository,
    vodUrls: List<String>,
    serUrls: List<String>,
    epgUrls: List<String>,
) = let {
    val vodDownLoad = async { downloadVodSections(repository, vodUrls) }
    val seriesDownLoad = async { downloadSeriesSections(repository, serUrls) }
    val epgDownLoad = async { downloadEpgSections(repository, epgUrls) }

    // The Triple is built only after all three downloads finish.
    Triple(vodDownLoad.await(), seriesDownLoad.await(), epgDownLoad.await())
}
