/*
 * Resolves the cloud hosts again, keeps them as the current hosts, refreshes the server codes,
 * then completes the initial-lookup latch if it is still open.
 */
package com.selsara.app.data.remote

import android.content.Context

suspend fun refreshFromDns(context: Context? = null): ResolvedCloudHosts? {
    // Clear the stale bootstrap cache.
    if (context != null) {
        com.selsara.app.security.VaultBridge.ensureInitialized(context)
        try {
            context.applicationContext.getSharedPreferences("selsara_dns_bootstrap", android.content.Context.MODE_PRIVATE)
                .edit().clear().apply()
        } catch (_: Throwable) {}
    }

    val done = DnsBootstrapResolver.initialLookupLatch
    val resolved = DnsBootstrapResolver.resolveLiveTwoStageBundle()
    // A null resolve keeps the previous hosts, so callers get the last known set.
    if (resolved != null) DnsBootstrapResolver.currentHosts = resolved
    // Also refresh the server codes once after the initial resolve
    try {
        // Errors here are ignored so the latch below still completes.
        DnsBootstrapResolver.refreshServerCodesFromCloud(DnsBootstrapResolver.currentHosts)
    } catch (_: Throwable) {}
    // The latch completes at most once, so awaitInitialLookup callers resume even when this
    // resolve failed.
    if (!done.isCompleted) done.complete(DnsBootstrapResolver.currentHosts)

    return DnsBootstrapResolver.currentHosts
}
