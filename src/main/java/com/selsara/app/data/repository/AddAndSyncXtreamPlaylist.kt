/*
 * Fetches a turbo database in the background while trying each candidate host in turn, and returns
 * the first host that authenticates with its auth response, paired with the opened database or
 * null. A non-blank server code downloads the database by that code, a blank one goes through
 * dbDeferredDirect, and no fetch starts without a turboDbManager. If every host fails, the
 * background fetch is cancelled and an error is thrown.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.ServerCodeEntry
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.XtreamAuthResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

internal suspend fun IptvRepository.addAndSyncXtreamPlaylistDbs(
    scope: CoroutineScope,
    finalServerCode: String,
    effectiveCodeEntry: ServerCodeEntry?,
    onProgress: (String) -> Unit,
    candidateServers: List<String>,
    cleanUser: String,
    cleanPass: String,
    preBuiltCustomTurbo: UserCustomTurboInfo?,
    resolvedDirectTurboInfo: Ref.ObjectRef<UserCustomTurboInfo?>,
    name: String
): Pair<Pair<String, XtreamAuthResponse>, TurboStorageDbManager.OpenedTurboDb?> {
    // The deferred is null whenever turboDbManager is null, so the await below then gives null.
    val dbDeferred = if (finalServerCode.isNotBlank() && turboDbManager != null) {
        val dbUrls = DnsBootstrapResolver.buildTurboSqliteDbUrls(finalServerCode, effectiveCodeEntry)
        val metaUrls = DnsBootstrapResolver.buildTurboSqliteMetaUrls(finalServerCode, effectiveCodeEntry)
        scope.async {
            dbDeferredDownload(finalServerCode, dbUrls, metaUrls)
        }
    } else if (finalServerCode.isBlank() && turboDbManager != null) {
        scope.async {
            dbDeferredDirect(
                preBuiltCustomTurbo = preBuiltCustomTurbo,
                resolvedDirectTurboInfo = resolvedDirectTurboInfo,
                onProgress = onProgress,
                candidateServers = candidateServers,
                cleanUser = cleanUser,
                cleanPass = cleanPass,
                name = name
            )
        }
    } else null

    onProgress("Connecting…")
    var activeServerUrl: String? = null
    var authResponse: XtreamAuthResponse? = null
    var lastError: Throwable? = null
    // Hosts are tried in list order and the first success ends the loop; each failure overwrites
    // lastError, so only the last host's error is kept.
    for ((idx, base) in candidateServers.withIndex()) {
        // With three hosts, idx 1 reports "backup host 2/3".
        if (idx > 0) onProgress("Primary host busy — trying backup host ${idx + 1}/${candidateServers.size}…")
        try {
            val attempt = xtreamClient.authenticateAndResolveBase(
                rawServerUrl = base,
                username = cleanUser,
                password = cleanPass
            )
            // Trailing slashes are removed, so the returned base URL never ends in one.
            activeServerUrl = attempt.first.trimEnd('/')
            authResponse = attempt.second
            break
        } catch (t: Throwable) {
            lastError = t
        }
    }
    if (activeServerUrl == null) {
        // Cancelling stops the database fetch from running on after the playlist has failed to
        // connect.
        dbDeferred?.cancel()
        // An empty candidate list leaves lastError null, which gives the IllegalArgumentException.
        throw lastError ?: IllegalArgumentException("Unable to connect to any host for this playlist")
    }
    // authResponse is set in the same step as activeServerUrl, so it is non-null here.
    val authPair = activeServerUrl to authResponse!!
    // This waits for the database only after authentication succeeds; an exception from the fetch
    // is rethrown by await.
    val dbOpened = dbDeferred?.await()
    return authPair to dbOpened
}
