/*
 * Resolves every target code at once in the caller's scope and returns only when all finish.
 * Changes come back only through the shared anyChanged flag.
 */
package com.selsara.app.data.remote

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.refreshLiveZoneAndServerCodes(
    allTargetCodes: List<String>,
    anyChanged: Ref.BooleanRef,
    activeZone: String,
) {
    val tasks = allTargetCodes.map { code ->
        async {
            refreshServerCode(code, anyChanged, activeZone)
        }
    }
    tasks.awaitAll()
}
