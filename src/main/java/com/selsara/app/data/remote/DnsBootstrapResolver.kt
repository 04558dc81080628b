package com.selsara.app.data.remote

import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.security.VaultBridge
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.util.Locale

object DnsBootstrapResolver {

    /**
     * Refreshes the pair/web/intro hosts and the server codes from the current encrypted DNS zone.
     * Hosts that fail to resolve or look invalid keep their current value.
     * Returns whether anything was updated.
     */
    suspend fun refreshLiveZoneAndServerCodes(): Boolean {
        // A blank stored zone counts as unset and falls back to the vault default.
        val zone = currentHosts?.ptrZone?.takeIf { it.isNotBlank() }
            ?: VaultBridge.defaultPtrZone()
        // With no zone, nothing is resolved and the cloud refresh is skipped too.
        if (zone.isBlank()) return false

        var changed = false
        // A failed lookup becomes "", which fails the host checks below, so the current host is
        // kept.
        val pair = runCatching { resolveEncryptedCnameSlot(zone, "pair") }.getOrDefault("").trim()
        val web = runCatching { resolveEncryptedCnameSlot(zone, "web") }.getOrDefault("").trim()
        val intro = runCatching { resolveEncryptedCnameSlot(zone, "intro") }.getOrDefault("").trim()
        val hosts = currentHosts
        // Without current hosts, the resolved hosts are dropped.
        if (hosts != null) {
            val pairHost = pair.takeIf { it.contains('.') && !it.contains(' ') } ?: hosts.pairHost
            val webHost = web.takeIf { isValidHost(it) } ?: hosts.webHost
            val introHost = intro.takeIf { it.contains('.') && !it.contains(' ') } ?: hosts.introHost
            if (pairHost != hosts.pairHost || webHost != hosts.webHost || introHost != hosts.introHost) {
                currentHosts = hosts.copy(
                    webHost = webHost,
                    pairHost = pairHost,
                    introHost = introHost,
                )
                changed = true
            }
        }

        val raw = runCatching { resolveEncryptedCnameSlot(zone, "sc_list") }.getOrDefault("")
        // Codes may be split by comma, semicolon or space; "ab, cd;AB" gives ["AB", "CD"].
        val codes = raw.split(',', ';', ' ')
            .map { it.trim().uppercase(Locale.ROOT) }
            .filter { it.isNotBlank() }
            .distinct()
        // Only codes that are not known yet get resolved.
        val newCodes = (codes - serverCodesMap.keys).distinct()
        if (newCodes.isNotEmpty()) {
            coroutineScope {
                // Each lookup catches its own failure, so one bad code does not cancel the others.
                val results = newCodes.map { code ->
                    async { runCatching { resolveServerCodeViaCname(zone, code) }.getOrNull() }
                }.awaitAll()
                // awaitAll keeps input order, so zip pairs each code with its own result.
                newCodes.zip(results).forEach { (code, entry) ->
                    if (entry != null) {
                        serverCodesMap[code] = entry
                        changed = true
                    }
                }
            }
        }
        // Cloud refresh failures are ignored and never change the returned flag.
        runCatching { refreshServerCodesFromCloud(currentHosts) }
        return changed
    }

    /**
     * Resolves a single server code through the CNAME records of the given zone.
     */
    suspend fun resolveServerCodeBundle(
        context: android.content.Context,
        activeZone: String,
        code: String,
    ): Result<ServerCodeEntry> = runCatching {
        resolveServerCodeViaCname(activeZone, code)
    }
}
