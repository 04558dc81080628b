package com.selsara.app.data.repository

/** Downloads and activates the Turbo DB for [effectiveCode]. */
internal suspend fun IptvRepository.downloadAndActivateTurboDb(
        effectiveCode: String,
        dbUrls: List<String>,
        metaUrls: List<String>
    ) = turboDbManager!!.downloadAndActivate(effectiveCode, dbUrls, false, metaUrls)
