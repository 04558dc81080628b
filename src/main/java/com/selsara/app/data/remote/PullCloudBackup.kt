/*
 * Fetches a cloud backup for a sync key by trying each configured endpoint in order and returns
 * the first backup that decodes. A 404 ends the search at once as "no backup". Other HTTP errors,
 * non-JSON bodies and exceptions are kept as the last error, and the next endpoint is tried.
 */
package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.CloudSyncData
import java.io.IOException
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

internal suspend fun CloudSyncAndUpdateClient.pullCloudBackup(
    syncKey: String
): Result<CloudSyncData> {
    val normalizedKey = syncKey.trim()
    if (normalizedKey.isEmpty()) {
        return Result.failure(IllegalArgumentException("Enter a valid Cloud Sync Key"))
    }

    var lastError: Throwable? = null
    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue

        // The key is sent both as an encoded path segment and in the X-Sync-Key header.
        val url = endpoint.trimEnd('/') + "/api/v2/sync/pull/" + Uri.encode(normalizedKey)
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("X-Sync-Key", normalizedKey)
            .header("Accept", "application/json")
            .get()
            .build()

        try {
            val response = NetworkClient.apiHttpClient.newCall(request).execute()
            response.use { resp ->
                if (resp.code == 404) {
                    return Result.failure(IllegalStateException("No backup found for Sync Key '$normalizedKey'"))
                }
                if (!resp.isSuccessful) {
                    lastError = IOException("Cloud backup pull returned HTTP ${resp.code}")
                    return@use
                }

                val raw = resp.body?.string().orEmpty().trim()
                if (raw.isEmpty() || !raw.startsWith("{")) {
                    lastError = IOException("Invalid JSON returned from Cloud Sync")
                    return@use
                }

                val root = NetworkClient.json.parseToJsonElement(raw) as? JsonObject
                    ?: throw IOException("Malformed Cloud Sync payload")
                // Wrappers are checked in the order "data", "payload", "backup"; otherwise the
                // root object itself is decoded.
                val payload = (root["data"] as? JsonObject)
                    ?: (root["payload"] as? JsonObject)
                    ?: (root["backup"] as? JsonObject)
                    ?: root
                // A decoding failure throws here, is recorded below as the last error, and the
                // next endpoint is tried.
                return Result.success(NetworkClient.json.decodeFromJsonElement(CloudSyncData.serializer(), payload))
            }
        } catch (throwable: Throwable) {
            lastError = throwable
        }
    }

    // The generic message is used only when no endpoint recorded an error, as when all of them are
    // blank.
    return Result.failure(lastError ?: IOException("Unable to reach TiviMates Cloud Sync servers"))
}
