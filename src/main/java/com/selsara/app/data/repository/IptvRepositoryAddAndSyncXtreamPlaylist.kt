package com.selsara.app.data.repository

import com.selsara.app.data.model.CategoryPrefixFilter
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.NetworkClient
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.coroutineScope
import com.selsara.app.data.remote.resolveServerCodeEntry

/**
 * Adds a new Xtream playlist with server-code support and syncs it.
 *
 * When [explicitServerCode] is provided (or derived from [serverUrl]), resolves host candidates via
 * [DnsBootstrapResolver] and stores both the canonical server id and a pipe-separated host
 * list in the playlist entity.
 *
 * **Custom Turbo:** in single-host mode, when a Turbo database was opened while connecting,
 * the [UserCustomTurboInfo] resolved there (or the [preBuiltCustomTurbo] supplied by the caller)
 * is stored in the [PlaylistEntity] custom-Turbo columns.
 *
 * **Rollback:** If the sync throws, the partial playlist row is deleted and the
 * previously active playlist (if any) is restored, so the caller never ends up with a
 * half-hydrated or "ghost" active state.
 */
internal suspend fun IptvRepository.addAndSyncXtreamPlaylist(
    serverUrl: String,
    username: String,
    password: String,
    streamFormat: String,
    allowedPrefixes: List<String>,
    name: String,
    explicitServerCode: String,
    explicitServerHosts: List<String>,
    preBuiltCustomTurbo: UserCustomTurboInfo?,
    onProgress: (String) -> Unit
): PlaylistEntity {
    // An explicit code wins. Otherwise serverUrl itself is tried as a code token, and a blank
    // result means single-host mode.
    val normalizedCode = explicitServerCode.trim().ifBlank {
        DnsBootstrapResolver.normalizeServerCodeToken(serverUrl)
    }
    // -- Resolve server code to ordered host list -------------------------
    val resolvedCodeEntry = if (normalizedCode.isNotBlank()) {
        onProgress("Resolving Server Code $normalizedCode…")
        DnsBootstrapResolver.resolveServerCodeEntry(normalizedCode)
    } else null

    // An unresolved code is accepted only when the caller supplied explicit hosts to fall back on.
    if (normalizedCode.isNotBlank() && resolvedCodeEntry == null && explicitServerHosts.isEmpty()) {
        throw IllegalArgumentException("Server Code '$normalizedCode' not found. Check the code or enter full host URL.")
    }

    // -- Extract base URL + credentials ----------------------------------
    val extracted = if (normalizedCode.isBlank()) {
        // Credentials and format are only parsed out of the URL in single-host mode. In
        // server-code mode the username and password must be passed in.
        NetworkClient.extractXtreamFromUrlOrNull(serverUrl)
    } else null
    val baseUrl = extracted?.serverBaseUrl?.takeIf { it.isNotBlank() } ?: serverUrl
    val normalizedUsername = username.trim().ifBlank { extracted?.username.orEmpty() }
    val normalizedPassword = password.trim().ifBlank { extracted?.password.orEmpty() }
    val normalizedStreamFormat = streamFormat.trim().lowercase().ifBlank {
        extracted?.streamFormat ?: "ts"
    }
    // This is checked after URL extraction, so credentials embedded in serverUrl satisfy it.
    require(normalizedUsername.isNotEmpty() && normalizedPassword.isNotEmpty()) {
        "Xtream username and password are required"
    }

    // -- Determine canonical serverId & host candidates ----------------------
    val serverId = resolvedCodeEntry?.code ?: normalizedCode.uppercase()
    val candidateHosts = mutableListOf<String>().apply {
        if (serverId.isNotBlank()) {
            explicitServerHosts.forEach { h ->
                val n = NetworkClient.normalizeIptvBaseUrl(h).trim('/')
                if (n.isNotBlank() && n !in this) add(n)
            }
            resolvedCodeEntry?.hosts.orEmpty().forEach { h ->
                val n = NetworkClient.normalizeIptvBaseUrl(h).trim('/')
                if (n.isNotBlank() && n !in this) add(n)
            }
        } else if (baseUrl.isNotBlank()) {
            val n = NetworkClient.normalizeIptvBaseUrl(baseUrl).trim('/')
            if (n.isNotBlank()) add(n)
        }
    }
    require(candidateHosts.isNotEmpty()) { "No valid Xtream server host provided" }

    // Normalize prefixes once, before connecting to any host.
    val normalizedPrefixes = CategoryPrefixFilter.INSTANCE.normalizePrefixes(allowedPrefixes)

    // May be replaced while connecting, when a custom Turbo is resolved.
    var customTurbo: UserCustomTurboInfo? = preBuiltCustomTurbo
    val resolvedDirectTurbo = Ref.ObjectRef<UserCustomTurboInfo?>()
    // Try the candidate hosts until one authenticates; this may also open a Turbo database.
    val (connection, turboDb) = coroutineScope {
        addAndSyncXtreamPlaylistDbs(
            scope = this,
            finalServerCode = serverId,
            effectiveCodeEntry = resolvedCodeEntry,
            onProgress = onProgress,
            candidateServers = candidateHosts,
            cleanUser = normalizedUsername,
            cleanPass = normalizedPassword,
            preBuiltCustomTurbo = preBuiltCustomTurbo,
            resolvedDirectTurboInfo = resolvedDirectTurbo,
            name = name
        )
    }
    resolvedDirectTurbo.element?.let { customTurbo = it }
    val (workingBase, auth) = connection
    val epgXmlUrl = xtreamClient.buildXmltvEpgUrl(workingBase, normalizedUsername, normalizedPassword)
    // The host that authenticated goes first, followed by the other candidates in their original
    // order. For example, candidates [a, b, c] with b working are stored as "b|a|c".
    val orderedHosts = mutableListOf(workingBase).apply {
        candidateHosts.forEach { if (it !in this) add(it) }
    }

    // A blank serverId means single-host mode. In that mode hosts are stored as an empty string
    // and the name defaults to the host.
    val singleMode = serverId.isBlank()
    // Custom Turbo columns are only filled in single-host mode with an opened Turbo database.
    val customTurboInfo = if (singleMode && turboDb != null) customTurbo else null
    val playlist = PlaylistEntity(
        name = name.trim().ifBlank {
            if (serverId.isNotBlank()) {
                resolvedCodeEntry?.label?.takeIf { it.isNotBlank() } ?: "TiviMates ($serverId)"
            } else {
                extractHostOrDefault(workingBase, "Xtream IPTV")
            }
        },
        type = PlaylistType.XTREAM,
        serverUrl = workingBase,
        username = normalizedUsername,
        password = normalizedPassword,
        epgUrl = epgXmlUrl,
        streamFormat = normalizedStreamFormat,
        isActive = false,
        status = auth.userInfo.status,
        expDateEpochSec = auth.userInfo.expDateEpochSec,
        activeConnections = auth.userInfo.activeCons,
        maxConnections = auth.userInfo.maxConnections,

        serverCode = serverId,
        serverHosts = if (serverId.isNotBlank()) orderedHosts.joinToString("|") else "",
        allowedPrefixes = normalizedPrefixes.joinToString("|"),
        customTurboKey = customTurboInfo?.customKey?.trim()?.uppercase().orEmpty(),
        customTurboBuiltAt = customTurboInfo?.builtAt ?: 0L,
        customTurboHash = customTurboInfo?.hash.orEmpty()
    )

    // Read before the insert, so the catch block can restore whichever playlist was active before.
    val existing = dao.getActivePlaylist()
    val existingPlaylistIdBeforeInsert = existing?.id
    // The row is inserted inactive and only made active after the sync succeeds, so a failed sync
    // never leaves it as the active playlist.
    val playlistId = dao.insertPlaylist(playlist)
    try {
        syncPlaylistInternal(
            playlistId,
            workingBase,
            auth,
            hasTurboDb = turboDb != null,
            isInitialAdd = true,
            onProgress = onProgress
        )
        dao.setActivePlaylist(playlistId)
        // If the row cannot be read back, a copy marked active with the new id is returned
        // instead.
        return dao.getPlaylistById(playlistId) ?: playlist.copy(id = playlistId, isActive = true)
    } catch (exception: Throwable) {
        // Cancel background Turbo lookup for this playlist.
        activeTurboBgJobs.remove(playlistId)?.cancel()
        // Drop in-memory episode cache for this playlist.
        m3uParser.clearCachedEpisodesForPlaylist(playlistId)
        // Delete playlist data.
        dao.deletePlaylistCascade(playlistId)
        // Reinstate previous active playlist.
        if (existingPlaylistIdBeforeInsert != null) {
            dao.setActivePlaylist(existingPlaylistIdBeforeInsert)
        }
        // Catching Throwable means cancellation also triggers the rollback; the original exception
        // is then rethrown unchanged.
        throw exception
    }
}
