/*
 * Builds a server-code entry from encrypted CNAME slots under a PTR zone: a count slot, then that
 * many numbered host slots looked up concurrently.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.ServerCodeEntry
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun DnsBootstrapResolver.resolveServerCodeViaCname(ptrZone: String, code: String): ServerCodeEntry? {
    val codeUpper = code.trim().uppercase()
    val codeLower = codeUpper.lowercase()
    // The count slot s<code>n is clamped to 1..16, and a non-numeric value gives 3; for example,
    // "40" gives 16.
    val maxServers = resolveEncryptedCnameSlot(ptrZone, "s${codeLower}n").trim().toIntOrNull()?.coerceIn(1, 16) ?: 3

    val hosts = coroutineScope {
        (1..maxServers).map { index ->
            async {
                resolveEncryptedCnameSlot(ptrZone, "s${codeLower}h$index")
            }
        }.awaitAll()
    }.map { it.trim() }
        .filter { it.isNotBlank() }
        .map { NetworkClient.normalizeIptvBaseUrl(it).trimEnd('/') }
        .filter { it.isNotBlank() }
        .distinct()

    if (hosts.isEmpty()) return null
    val entry = ServerCodeEntry(code = codeUpper, hosts = hosts, fromSecureDns = true)
    mergeServerCodeEntry(entry, true)
    // Returns the merged map entry, keyed by the uppercased code, not the local object.
    return serverCodesMap[codeUpper]
}
