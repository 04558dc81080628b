/*
 * Downloads series section bytes through the importer, giving null when the repository has none.
 */
package com.selsara.app.data.repository

internal suspend fun downloadSeriesSections(repository: IptvRepository, serUrls: List<String>) =
    repository.fastTurboImporter?.downloadSectionBytes(serUrls)
