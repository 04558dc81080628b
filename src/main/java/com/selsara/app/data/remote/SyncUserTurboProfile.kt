/*
 * Sends an Xtream or M3U playlist's credentials, URLs, derived keys and known custom-turbo build
 * state to each turbo container endpoint in order. For each endpoint, it parses the JSON object
 * reply into a UserTurboSyncServerResponse. The first endpoint that yields a parsed response wins.
 * Other playlist types, and a run in which every endpoint fails, return null.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.UserCustomTurboInfo
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the playlist's account details to the turbo-profile sync endpoints
 * and returns the first parsable response, or null for unsupported playlist
 * types or when no endpoint answers usefully.
 */
internal suspend fun syncUserTurboProfile(
    client: CloudSyncAndUpdateClient,
    playlist: PlaylistEntity,
    forceRefresh: Boolean,
): CloudSyncAndUpdateClient.UserTurboSyncServerResponse? {
    // Any other playlist type returns null before keys are derived or any request is sent.
    if (playlist.type != PlaylistType.XTREAM && playlist.type != PlaylistType.M3U) {
        return null
    }
    val syncKey = client.deriveAccountProfileKey(playlist)
    val linkKey = client.deriveLinkSyncKey(playlist)
    val payload = buildJsonObject {
        put("syncKey", syncKey)
        put("linkKey", linkKey)
        put("username", playlist.username)
        put("password", playlist.password)
        put("playlistName", playlist.name)
        put("playlistType", playlist.type.name.lowercase())
        put("serverCode", playlist.serverCode)
        put("serverUrl", playlist.serverUrl)
        put("m3uUrl", playlist.m3uUrl)
        put("allowedPrefixes", playlist.allowedPrefixes)
        put("knownCustomBuiltAt", playlist.customTurboBuiltAt)
        put("knownCustomHash", playlist.customTurboHash)
        put("forceRefresh", forceRefresh)
    }.toString()
    // Endpoints are tried in list order, and blank entries are skipped.
    for (endpoint in NetworkClient.turboContainerEndpoints) {
        if (endpoint.isBlank()) continue
        val request = Request.Builder()
            .url("${endpoint.trimEnd('/')}/api/v2/users/turbo-profile/sync")
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .post(payload.toRequestBody(CloudSyncAndUpdateClient.JSON_MEDIA_TYPE))
            .build()
        try {
            // Any path that produces null here, whether a bad status, an unusable body or a thrown
            // exception, moves on to the next endpoint.
            NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use null
                // A missing body becomes an empty string, which then fails the "{" check.
                val body = response.body?.string()?.trim().orEmpty()
                // Bodies that do not open with "{", such as JSON arrays or HTML error pages, are
                // rejected without attempting a parse.
                if (!body.startsWith("{")) return@use null
                val obj = NetworkClient.json.parseToJsonElement(body) as? JsonObject
                    ?: return@use null
                parseTurboSyncResponse(obj)
            }
        } catch (e: Exception) {
            // Malformed JSON throws during parsing and is caught here, so it is treated the same
            // as a failed endpoint.
            null
        }?.let { return it }
    }
    return null
}

// Missing or malformed fields fall back to empty/false/0; builtAt falls back to the custom turbo's own timestamp.
private fun parseTurboSyncResponse(
    obj: JsonObject,
): CloudSyncAndUpdateClient.UserTurboSyncServerResponse? {
    val status = obj["status"]?.let { (it as? JsonPrimitive)?.content }.orEmpty()
    // toBooleanStrictOrNull accepts only exactly "true" or "false", so values such as "1" or
    // "TRUE" become false.
    val isCustomized = (obj["isCustomized"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false
    val upToDate = (obj["upToDate"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false
    // Reading the primitive's content means both the number 123 and the string "123" parse to
    // 123L.
    val builtAt = (obj["builtAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
    val customTurbo = (obj["customTurbo"] as? JsonObject)?.let {
        // A customTurbo object that fails to decode becomes null instead of discarding the whole
        // response.
        runCatching {
            NetworkClient.json.decodeFromJsonElement(UserCustomTurboInfo.serializer(), it)
        }.getOrNull()
    }
    // For example, a top-level builtAt of 0 with a customTurbo.builtAt of 500 gives 500, while a
    // builtAt of 700 gives 700 regardless of customTurbo.
    return CloudSyncAndUpdateClient.UserTurboSyncServerResponse(
        status = status,
        isCustomized = isCustomized,
        upToDate = upToDate,
        builtAt = if (builtAt > 0) builtAt else customTurbo?.builtAt ?: 0L,
        customTurbo = customTurbo,
    )
}
