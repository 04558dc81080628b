/*
 * Builds the turbo database for a playlist that has no server code. It reuses a pre-built custom
 * turbo or compiles a new one from the first candidate server and its XMLTV EPG URL. It then
 * stores the result in resolvedDirectTurboInfo for the caller and downloads and activates the
 * database under the normalized key.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.local.TurboStorageDbManager
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.DnsBootstrapResolver
import java.util.Locale
import kotlin.jvm.internal.Ref
import com.selsara.app.data.remote.compileDirectNonServerCodeTurbo

internal suspend fun IptvRepository.dbDeferredDirect(
    preBuiltCustomTurbo: UserCustomTurboInfo?,
    resolvedDirectTurboInfo: Ref.ObjectRef<UserCustomTurboInfo?>,
    onProgress: (String) -> Unit,
    candidateServers: List<String>,
    cleanUser: String,
    cleanPass: String,
    name: String
): TurboStorageDbManager.OpenedTurboDb? {
    // A pre-built custom turbo with a usable key skips compiling a new one.
    val customTurboInfo = preBuiltCustomTurbo?.takeIf { it.customKey.isNotBlank() } ?: run {
        onProgress("Trimming playlist & XMLTV EPG for instant loading…")
        // first() throws if candidateServers is empty.
        val xmltvUrl = xtreamClient.buildXmltvEpgUrl(candidateServers.first(), cleanUser, cleanPass)
        cloudClient.compileDirectNonServerCodeTurbo(
            playlistName = name,
            serverUrl = candidateServers.first(),
            user = cleanUser,
            pass = cleanPass,
            manualEpgUrl = xmltvUrl
        )
    }
    // A compile result that is null or has a blank key returns null and leaves the reference
    // unchanged.
    if (customTurboInfo != null && customTurboInfo.customKey.isNotBlank()) {
        resolvedDirectTurboInfo.element = customTurboInfo
        // For example, " ab12 " becomes "AB12".
        val cust = customTurboInfo.customKey.trim().uppercase(Locale.ROOT)
        val dbUrls = DnsBootstrapResolver.buildUserCustomTurboDbUrls(cust, customTurboInfo)
        val metaUrls = DnsBootstrapResolver.buildUserCustomTurboMetaUrls(cust, customTurboInfo)
        return turboDbManager?.downloadAndActivate(
            code = cust,
            candidateDbUrls = dbUrls,
            forceRefresh = false,
            candidateMetaUrls = metaUrls
        )
    }
    return null
}
