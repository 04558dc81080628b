/*
 * Asks each configured cloud endpoint in turn for the fast account status and turns the first JSON
 * object reply into a HeartbeatServerDirective. Demo playlists and playlists whose derived profile
 * key is blank are never sent. A failed request, a non-success status, a non-object body or a
 * parse error moves on to the next endpoint. Null comes back only once every endpoint has been
 * tried.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import java.net.URLEncoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request

/**
 * Prüft, ob der Server dieses Konto als deaktiviert markiert hat.
 * Liefert die Server-Anweisung oder null, wenn kein Endpoint eine gültige Antwort gibt.
 */
suspend fun CloudSyncAndUpdateClient.checkInstantDisableStatus(
    playlist: PlaylistEntity
): CloudSyncAndUpdateClient.HeartbeatServerDirective? {
    if (playlist.type == PlaylistType.DEMO) return null
    val accountProfileKey = deriveAccountProfileKey(playlist)
    if (accountProfileKey.isBlank()) return null
    // Encoding stops characters such as spaces, & or = in the key from breaking the query string.
    val safeKey = URLEncoder.encode(accountProfileKey, "UTF-8")

    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue

        // Trailing slashes are trimmed so that an endpoint ending in '/' does not produce a double
        // slash before the path.
        val url = "${endpoint.trimEnd('/')}/api/v2/users/status-fast?key=$safeKey"

        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .get()
            .build()

        try {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    val bodyText = response.body?.string()?.trim().orEmpty()
                    if (bodyText.startsWith("{")) {
                        val root = NetworkClient.json.decodeFromString(JsonElement.serializer(), bodyText) as? JsonObject ?: return@use
                        val status = (root["status"] as? JsonPrimitive)?.content ?: "ok"
                        // toBooleanStrictOrNull accepts only exactly 'true' or 'false', so values
                        // like 'TRUE' or '1' count as not disabled. Missing fields fall back in
                        // the same way, to status 'ok' and deletedAt 0.
                        val isDisabled = (root["isDisabled"] as? JsonPrimitive)?.content?.toBooleanStrictOrNull() ?: false
                        val supportUrl = (root["supportUrl"] as? JsonPrimitive)?.content?.takeIf {
                            // Only https support links are kept, and any other value is replaced
                            // by the built-in fallback.
                            it.startsWith("https://", ignoreCase = true)
                        } ?: "https://support.example"
                        val deletedAt = (root["deletedAt"] as? JsonPrimitive)?.content?.toLongOrNull() ?: 0L

                        return CloudSyncAndUpdateClient.HeartbeatServerDirective(
                            status = status,
                            isDisabled = isDisabled,
                            supportUrl = supportUrl,
                            deletedAt = deletedAt
                        )
                    }
                }
            }
        } catch (_: Exception) { continue }
    }
    return null
}
