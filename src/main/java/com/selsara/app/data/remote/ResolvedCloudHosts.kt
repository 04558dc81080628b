/*
 * Holds one host name per remote service and derives https base URLs from them. Blank hosts fall
 * back along chains: web to API, CDN to web, and pair to a VaultBridge-supplied host and then web.
 * Optional services yield an empty URL instead of a bare scheme when their host is blank.
 */
package com.selsara.app.data.remote

import com.selsara.app.security.VaultBridge

data class ResolvedCloudHosts(
    val apiHost: String,
    val mcHost: String = "",
    val edgeHost: String = "",
    val storageHost: String = "",
    val webHost: String = "",
    val pairHost: String = "",
    val introHost: String = "",
    val fallbackHost: String = "",
    val cdnHost: String = "",
    val tmdbApiHost: String = "",
    val tmdbImageHost: String = "",
    val ptrZone: String = "",
    val rawPtr: String = "",
    val source: String = ""
) {
    val effectiveWebHost: String
        get() = webHost.ifBlank { apiHost }

    val effectiveCdnHost: String
        get() = cdnHost.ifBlank { effectiveWebHost }

    val effectivePairHost: String
        get() = pairHost.ifBlank { VaultBridge.pairFallbackHost() }.ifBlank { effectiveWebHost }

    val apiBaseUrl: String
        get() = "https://${apiHost}"

    val cdnBaseUrl: String
        get() = "https://${effectiveCdnHost}"

    val mcBaseUrl: String
        get() = mcHost.takeIf { it.isNotBlank() }?.let { "https://${it}" }.orEmpty()

    val edgeBaseUrl: String
        get() = edgeHost.takeIf { it.isNotBlank() }?.let { "https://${it}" }.orEmpty()

    val storageBaseUrl: String
        get() = storageHost.takeIf { it.isNotBlank() }?.let { "https://${it}" }.orEmpty()

    val fallbackBaseUrl: String
        get() = fallbackHost.takeIf { it.isNotBlank() }?.let { "https://${it}" }.orEmpty()

    val pairPortalUrl: String
        get() {
            val host = effectivePairHost.trim().trimEnd('/')
            return if (host.startsWith("http://", ignoreCase = true) || host.startsWith("https://", ignoreCase = true)) {
                host
            } else {
                "https://${host}"
            }
        }

    val webPortalUrl: String
        get() = "https://${effectiveWebHost}"
}
