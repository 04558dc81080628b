/*
 * Downloads and activates the turbo database for a server code from the given candidate URLs
 * without forcing a refresh, and returns null when there is no manager.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager

internal suspend fun IptvRepository.dbDeferredDownload(
    finalServerCode: String,
    dbUrls: List<String>,
    metaUrls: List<String>
): TurboStorageDbManager.OpenedTurboDb? {
    return turboDbManager?.downloadAndActivate(
        code = finalServerCode,
        candidateDbUrls = dbUrls,
        forceRefresh = false,
        candidateMetaUrls = metaUrls
    )
}
