/*
 * Downloads EPG section bytes through the importer, giving null when the repository has none.
 */
package com.selsara.app.data.repository

internal suspend fun downloadEpgSections(repository: IptvRepository, epgUrls: List<String>) =
    repository.fastTurboImporter?.downloadSectionBytes(epgUrls)
