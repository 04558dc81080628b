/*
 * Turns a server code into a ServerCodeEntry with hosts by trying these sources in order: the
 * cached serverCodesMap, a CNAME lookup under the PTR zone, a cloud refresh, then each cloud
 * resolve endpoint. Every source only merges into serverCodesMap, so each step rechecks the map
 * and returns the first entry with hosts; null means none produced any.
 */
package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.security.VaultBridge
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

internal suspend fun DnsBootstrapResolver.resolveServerCodeEntry(rawCodeOrInput: String): ServerCodeEntry? {
    val code = normalizeServerCodeToken(rawCodeOrInput)
    if (code.isEmpty()) return null
    awaitInitialLookup(1_800L)
    serverCodesMap[code]?.takeIf { it.hosts.isNotEmpty() }?.let { return it }

    // Falls back to the vault's default zone when the current hosts carry no non-blank zone; the
    // CNAME step is skipped if both are blank.
    val ptrZone = currentHosts?.ptrZone?.takeIf { it.isNotBlank() } ?: VaultBridge.defaultPtrZone()
    if (ptrZone.isNotBlank()) {
        // A hit is merged into serverCodesMap; the returned entry itself is not used here.
        runCatching { resolveServerCodeViaCname(ptrZone, code) }
    }

    refreshServerCodesFromCloud(currentHosts)
    serverCodesMap[code]?.takeIf { it.hosts.isNotEmpty() }?.let { return it }

    for (cloud in NetworkClient.cloudEndpoints) {
        if (cloud.isBlank()) continue
        val url = "${cloud.trimEnd('/')}/api/v2/server-codes/resolve/${Uri.encode(code)}"
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .get()
            .build()
        // Network, HTTP or JSON failures are swallowed, so the next endpoint is still tried.
        runCatching {
            NetworkClient.apiHttpClient.newCall(request).execute().use { resp ->
                if (resp.isSuccessful) {
                    val raw = resp.body?.string()?.trim().orEmpty()
                    val obj = NetworkClient.json.parseToJsonElement(raw) as? JsonObject
                    obj?.let { parseServerCodeJson(it) }
                        ?.takeIf { it.hosts.isNotEmpty() }
                        ?.let { mergeServerCodeEntry(it) }
                }
            }
        }
        serverCodesMap[code]?.takeIf { it.hosts.isNotEmpty() }?.let { return it }
    }

    return null
}
