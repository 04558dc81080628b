/*
 * Turns an M3U address and an optional server code into a saved playlist. The server code is
 * resolved to an entry, and a deduplicated list of candidate base URLs is built from the explicit
 * hosts and then the entry's hosts. The playlist URL is resolved against the first candidate and
 * normalized, and an EPG URL is chosen. If the URL yields a full set of Xtream credentials, the
 * Xtream sync is tried first and any other failure falls back to the plain M3U import with the
 * same inputs; otherwise the plain import runs at once.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.NetworkClient
import com.selsara.app.data.remote.resolveServerCodeEntry
import kotlin.coroutines.cancellation.CancellationException

/**
 * Adds an M3U playlist. URLs that carry Xtream credentials are synced as
 * Xtream first, falling back to a plain M3U import when that fails.
 */
internal suspend fun IptvRepository.addAndSyncM3uPlaylistBody(
    explicitServerCode: String,
    m3uUrl: String,
    epgUrl: String,
    name: String,
    allowedPrefixes: List<String>,
    preBuiltCustomTurbo: UserCustomTurboInfo?,
    onProgress: (SyncProgress) -> Unit,
    explicitServerHosts: List<String>
): PlaylistEntity {
    // Trimming and uppercasing make " ab1 " and "AB1" look up the same entry.
    val normalizedServerCode = explicitServerCode.trim().uppercase()
    // A blank code skips the lookup, so the entry is null and there are no entry hosts.
    val serverCodeEntry = normalizedServerCode
        .takeIf { it.isNotBlank() }
        ?.let { DnsBootstrapResolver.resolveServerCodeEntry(it) }
    // The entry's own code wins; if the lookup gives null, the normalized input is kept as is.
    val resolvedServerCode = serverCodeEntry?.code ?: normalizedServerCode
    // With no server code the candidate list stays empty, even when explicitServerHosts is not
    // empty.
    val candidateBaseUrls = if (resolvedServerCode.isBlank()) {
        emptyList()
    } else {
        // Explicit hosts are added before entry hosts, so first() below prefers a caller-supplied
        // host.
        buildList {
            explicitServerHosts.forEach { host ->
                val cleaned = NetworkClient.normalizeIptvBaseUrl(host).trimEnd('/')
                if (cleaned.isNotBlank() && cleaned !in this) {
                    add(cleaned)
                }
            }
            serverCodeEntry?.hosts.orEmpty().forEach { host ->
                val cleaned = NetworkClient.normalizeIptvBaseUrl(host).trimEnd('/')
                if (cleaned.isNotBlank() && cleaned !in this) {
                    add(cleaned)
                }
            }
        }
    }

    // The raw input is trimmed before the empty check, so a URL of only spaces is rejected.
    val rawInput = m3uUrl.trim()
    if (rawInput.isEmpty()) {
        throw IllegalArgumentException("M3U playlist URL cannot be empty")
    }

    val effectiveUrl = run {
        // Resolve a leading-slash path against the (resolved) server base
        // when the caller hands us a relative URL.
        val resolvedAbsolute = if (rawInput.startsWith("/") && candidateBaseUrls.isNotEmpty()) {
            candidateBaseUrls.first() + rawInput
        } else rawInput
        // file://, content:// and plain paths are never touched; everything
        // else goes through normalizeProviderUrl.
        when {
            resolvedAbsolute.startsWith("content://", ignoreCase = true) ||
                resolvedAbsolute.startsWith("file://", ignoreCase = true) ||
                resolvedAbsolute.startsWith("/") -> resolvedAbsolute
            else -> {
                // preferHttp is passed as true here and again for the EPG URL.
                val n = NetworkClient.normalizeProviderUrl(resolvedAbsolute, preferHttp = true)
                if (candidateBaseUrls.isNotEmpty())
                    // The host rewrite runs only when a candidate base exists.
                    rewriteStreamHostToActiveBase(n, candidateBaseUrls.first())
                else n
            }
        }
    }
    // This catches an empty result from the normalization or the rewrite.
    if (effectiveUrl.isEmpty()) {
        throw IllegalArgumentException("Invalid M3U playlist URL")
    }

    // An explicit EPG URL takes priority; otherwise one is derived from the final playlist URL.
    val finalEpgUrl = if (epgUrl.isNotBlank()) NetworkClient.normalizeProviderUrl(epgUrl, preferHttp = true)
        else deriveXmltvUrlFromPlaylistUrl(effectiveUrl)

    val creds = if (effectiveUrl.startsWith("http", ignoreCase = true)) {
        NetworkClient.extractXtreamFromUrlOrNull(effectiveUrl)
    } else null

    // A server base, a username and a password must all be non-blank for the Xtream attempt.
    if (creds == null || creds.serverBaseUrl.isBlank() ||
        creds.username.isBlank() || creds.password.isBlank()
    ) {
        return addPureM3uFallback(
            name = name,
            m3uUrl = effectiveUrl,
            epgUrl = finalEpgUrl,
            resolvedServerCode = resolvedServerCode,
            candidateBaseUrls = candidateBaseUrls,
            allowedPrefixes = allowedPrefixes,
            preBuiltCustomTurbo = preBuiltCustomTurbo,
            onProgress = onProgress
        )
    }

    // Cancellation of the Xtream attempt is rethrown. Any other Throwable leads to the M3U import
    // with the same URL, EPG and server inputs.
    return try {
        // The resolved code and the cleaned candidate list are passed on, not the raw caller
        // inputs.
        addAndSyncXtreamPlaylist(
            name = name,
            serverUrl = creds.serverBaseUrl,
            username = creds.username,
            password = creds.password,
            streamFormat = creds.streamFormat,
            explicitServerCode = resolvedServerCode,
            explicitServerHosts = candidateBaseUrls,
            allowedPrefixes = allowedPrefixes,
            preBuiltCustomTurbo = preBuiltCustomTurbo,
            onProgress = onProgress
        )
    } catch (e: CancellationException) {
        // Catching Throwable below would otherwise swallow cancellation and start the fallback
        // import after the coroutine was cancelled.
        throw e
    } catch (e: Throwable) {
        // Xtream sync failed — fall back to a pure M3U import.
        addPureM3uFallback(
            name = name,
            m3uUrl = effectiveUrl,
            epgUrl = finalEpgUrl,
            resolvedServerCode = resolvedServerCode,
            candidateBaseUrls = candidateBaseUrls,
            allowedPrefixes = allowedPrefixes,
            preBuiltCustomTurbo = preBuiltCustomTurbo,
            onProgress = onProgress
        )
    }
}
