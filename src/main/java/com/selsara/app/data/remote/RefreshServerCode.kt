/*
 * Resolves one code under the active zone and raises the shared flag when its hosts differ from
 * the cached ones.
 */
package com.selsara.app.data.remote

import kotlin.jvm.internal.Ref

internal suspend fun refreshServerCode(code: String, anyChanged: Ref.BooleanRef, activeZone: String) {
    // An uncached code compares against an empty list, so any non-empty result counts as changed.
    val old = DnsBootstrapResolver.serverCodesMap[code]?.hosts ?: emptyList()
    val entry = runCatching { DnsBootstrapResolver.resolveServerCodeViaCname(activeZone, code) }
        .getOrNull()
    // A failed or null resolve leaves the flag alone.
    if (entry != null && entry.hosts != old) {
        anyChanged.element = true
    }
}
