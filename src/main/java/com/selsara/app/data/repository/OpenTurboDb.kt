package com.selsara.app.data.repository

/** Returns the opened Turbo DB for [effectiveCode]. */
internal fun IptvRepository.openTurboDb(effectiveCode: String) =
        turboDbManager!!.getOpenedDb(effectiveCode)
