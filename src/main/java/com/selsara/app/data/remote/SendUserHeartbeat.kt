package com.selsara.app.data.remote

import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.remote.CloudSyncAndUpdateClient.HeartbeatServerDirective
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun CloudSyncAndUpdateClient.sendUserHeartbeat(
    playlist: PlaylistEntity,
    deviceName: String,
    appVersion: String,
    lastAppliedOverrideAt: Long,
    deviceId: String,
    allDevicePlaylists: List<PlaylistEntity>
): HeartbeatServerDirective? {
    if (playlist.type == PlaylistType.DEMO) return null
    val syncKey = deriveAccountProfileKey(playlist)
    val linkKey = deriveLinkSyncKey(playlist)
    val linkCode = deriveShortLinkCode(playlist)
    val otherDevicePlaylists = allDevicePlaylists.filter { it.type != PlaylistType.DEMO }
    val body = JsonObject(
        buildMap {
            put("syncKey", JsonPrimitive(syncKey))
            put("linkKey", JsonPrimitive(linkKey))
            put("linkCode", JsonPrimitive(linkCode))
            put("username", JsonPrimitive(playlist.username))
            put("password", JsonPrimitive(playlist.password))
            put("playlistName", JsonPrimitive(playlist.name))
            put("playlistType", JsonPrimitive(playlist.type.name.lowercase()))
            put("serverCode", JsonPrimitive(playlist.serverCode))
            put("serverUrl", JsonPrimitive(playlist.serverUrl))
            put("m3uUrl", JsonPrimitive(playlist.m3uUrl))
            put("epgUrl", JsonPrimitive(playlist.epgUrl))
            put("macAddress", JsonPrimitive(playlist.macAddress))
            put("allowedPrefixes", JsonPrimitive(playlist.allowedPrefixes))
            put("deviceName", JsonPrimitive(deviceName))
            put("deviceId", JsonPrimitive(deviceId))
            if (otherDevicePlaylists.isNotEmpty()) {
                put("devicePlaylists", JsonArray(otherDevicePlaylists.map { pl ->
                    JsonObject(mapOf(
                        "name" to JsonPrimitive(pl.name),
                        "type" to JsonPrimitive(pl.type.name.lowercase()),
                        "serverCode" to JsonPrimitive(pl.serverCode),
                        "serverUrl" to JsonPrimitive(pl.serverUrl),
                        "username" to JsonPrimitive(pl.username),
                        "password" to JsonPrimitive(pl.password),
                        "m3uUrl" to JsonPrimitive(pl.m3uUrl),
                        "epgUrl" to JsonPrimitive(pl.epgUrl),
                        "macAddress" to JsonPrimitive(pl.macAddress),
                        "allowedPrefixes" to JsonPrimitive(pl.allowedPrefixes)
                    ))
                }))
            }
            put("appVersion", JsonPrimitive(appVersion))
            put("lastAppliedOverrideAt", JsonPrimitive(lastAppliedOverrideAt))
            put("knownCustomBuiltAt", JsonPrimitive(playlist.customTurboBuiltAt))
            put("knownCustomHash", JsonPrimitive(playlist.customTurboHash))
        }
    ).toString()
    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue
        val url = endpoint.trimEnd('/') + "/api/v2/users/heartbeat"
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .post(body.toRequestBody(CloudSyncAndUpdateClient.JSON_MEDIA_TYPE))
            .build()
        val payload = try {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use null
                response.body?.string()?.trim().orEmpty()
            }
        } catch (e: Exception) {
            null
        } ?: continue
        val parsed = try {
            parseHeartbeatDirective(payload)
        } catch (e: Exception) {
            null
        }
        if (parsed != null) return parsed
    }
    return null
}

private fun CloudSyncAndUpdateClient.parseHeartbeatDirective(
    payload: String
): HeartbeatServerDirective? {
    return if (payload.startsWith("{")) {
        val obj = NetworkClient.json.parseToJsonElement(payload) as? JsonObject ?: return null
        val status = (obj["status"] as? JsonPrimitive)?.content ?: "ok"
        val disabled = (obj["isDisabled"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false
        val supportUrl = (obj["supportUrl"] as? JsonPrimitive)?.content
            ?.takeIf { it.startsWith("https://", ignoreCase = true) }
            ?: "https://support.example"
        if (status == "deleted") {
            val deletedAt = (obj["deletedAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
            HeartbeatServerDirective(status, false, supportUrl, null, emptyList(), 0L, deletedAt, null)
        } else if (status == "override") {
                val overrideObj = obj["override"] as? JsonObject
                if (overrideObj != null) {
                    val overrideAt = (overrideObj["overrideUpdatedAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L
                    val primaryOverride = runCatching {
                        NetworkClient.json.decodeFromJsonElement(PairedPlaylistPayload.serializer(), overrideObj)
                    }.getOrNull()
                    val devicePlaylistsList = (overrideObj["playlists"] as? JsonArray ?: JsonArray(emptyList())).mapNotNull { element ->
                        runCatching {
                            NetworkClient.json.decodeFromJsonElement(PairedPlaylistPayload.serializer(), element)
                        }.getOrNull()
                    }
                    HeartbeatServerDirective("override", disabled, supportUrl, primaryOverride, devicePlaylistsList, overrideAt, 0L, null)
                } else {
                    val customState = (obj["customTurbo"] as? JsonObject)?.let { cs ->
                        runCatching { NetworkClient.json.decodeFromJsonElement(UserCustomTurboInfo.serializer(), cs) }.getOrNull()
                    }
                    HeartbeatServerDirective(status, disabled, supportUrl, null, emptyList(), 0L, 0L, customState)
                }
            } else {
                val customState = (obj["customTurbo"] as? JsonObject)?.let { cs ->
                    runCatching { NetworkClient.json.decodeFromJsonElement(UserCustomTurboInfo.serializer(), cs) }.getOrNull()
                }
                HeartbeatServerDirective(status, disabled, supportUrl, null, emptyList(), 0L, 0L, customState)
            }
    } else {
        null
    }
}
