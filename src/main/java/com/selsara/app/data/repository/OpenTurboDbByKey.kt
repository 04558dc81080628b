package com.selsara.app.data.repository

import kotlin.jvm.internal.Ref

/**
 * Returns the opened Turbo DB for the key currently held in [resolvedDirectTurboKey].
 */
internal fun IptvRepository.openTurboDbByKey(resolvedDirectTurboKey: Ref.ObjectRef<String>) =
            turboDbManager!!.getOpenedDb(resolvedDirectTurboKey.element)
