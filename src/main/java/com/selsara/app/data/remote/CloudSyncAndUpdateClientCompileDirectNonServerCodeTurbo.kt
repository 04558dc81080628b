/*
 * Builds one JSON payload from the line details and posts that same string to each turbo container
 * endpoint and then to the resolved edge host. It stops at the first usable answer. HTTP errors,
 * non-object bodies, exceptions, an undecodable customTurbo or a blank customKey all move on to
 * the next URL.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.UserCustomTurboInfo
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends the line credentials or the M3U URL to the turbo endpoints and returns the
 * customized turbo info when a server reports one. Returns null if the server reports
 * that the line is not customized or no endpoint gives a usable answer.
 */
suspend fun CloudSyncAndUpdateClient.compileDirectNonServerCodeTurbo(
    serverUrl: String,
    user: String,
    pass: String,
    m3uUrl: String = "",
    playlistName: String,
    manualEpgUrl: String
): UserCustomTurboInfo? {
    val hasCredentials = serverUrl.isNotBlank() && user.isNotBlank() && pass.isNotBlank()
    val hasShareableUrl = m3uUrl.isNotBlank() && (m3uUrl.startsWith("http://", ignoreCase = true) || m3uUrl.startsWith("https://", ignoreCase = true))
    // Either complete credentials or an http(s) M3U URL is required. For example, a blank password
    // together with an 'ftp' URL returns null without sending any request.
    if (!hasCredentials && !hasShareableUrl) return null

    val payload = kotlinx.serialization.json.buildJsonObject {
        // A blank name is replaced by a fixed default, and serverCode is always sent empty.
        put("playlistName", JsonPrimitive(playlistName.ifBlank { "TiviMates Line" }))
        put("serverUrl", JsonPrimitive(serverUrl.trim()))
        put("serverCode", JsonPrimitive(""))
        put("username", JsonPrimitive(user.trim()))
        put("password", JsonPrimitive(pass.trim()))
        put("m3uUrl", JsonPrimitive(m3uUrl.trim()))
        put("epgUrl", JsonPrimitive(manualEpgUrl.trim()))
    }.toString()

    val turboUrls = mutableListOf<String>()
    for (endpoint in NetworkClient.turboContainerEndpoints) {
        if (endpoint.isBlank()) continue
        turboUrls += "${endpoint.trimEnd('/')}/api/v2/turbo/direct-trim"
    }
    // The edge URL is tried last, after all container endpoints, and it uses a different path.
    val edge = NetworkClient.resolvedEdgeHost
    if (edge.isNotBlank()) {
        turboUrls += "https://$edge/edge/turbo/trim"
    }

    // distinct posts only once to a repeated URL; for example, two endpoints that differ only by
    // trailing slashes become the same URL.
    for (url in turboUrls.distinct()) {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .post(payload.toRequestBody(CloudSyncAndUpdateClient.JSON_MEDIA_TYPE))
            .build()

        try {
            NetworkClient.bulkHttpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) return@use
                val bodyText = response.body?.string()?.trim().orEmpty()
                if (!bodyText.startsWith("{")) return@use
                val root = NetworkClient.json.decodeFromString(JsonElement.serializer(), bodyText) as? JsonObject
                    ?: return@use
                val isCustomized = (root["isCustomized"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false
                // This returns from the whole function, not just the use block. Once a server says
                // the line is not customized, later URLs are not tried.
                if (!isCustomized) return null
                val customTurboObj = root["customTurbo"] as? JsonObject
                val customTurbo = if (customTurboObj != null) {
                    runCatching {
                        NetworkClient.json.decodeFromJsonElement(UserCustomTurboInfo.serializer(), customTurboObj)
                    }.getOrNull()
                } else {
                    null
                } ?: return@use
                // A decoded turbo with a blank customKey is ignored, and the next URL is tried.
                if (customTurbo.customKey.isNotBlank()) return customTurbo
            }
        } catch (_: Exception) {
            continue
        }
    }
    return null
}
