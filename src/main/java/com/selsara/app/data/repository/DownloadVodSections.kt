/*
 * Downloads VOD section bytes through the importer, giving null when the repository has none.
 */
package com.selsara.app.data.repository

internal suspend fun downloadVodSections(repository: IptvRepository, vodUrls: List<String>) =
    repository.fastTurboImporter?.downloadSectionBytes(vodUrls)
