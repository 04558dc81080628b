package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.CloudSyncData
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

internal suspend fun CloudSyncAndUpdateClient.pushCloudBackup(
    syncKey: String,
    data: CloudSyncData
): Result<Unit> {
    val trimmedKey = syncKey.trim()
    if (trimmedKey.isEmpty()) {
        return Result.failure(IllegalArgumentException("Cloud Sync Key cannot be empty"))
    }
    val payloadData = if (data.updatedAt > 0L) data else data.copy(updatedAt = System.currentTimeMillis())
    val dataJson = NetworkClient.json.encodeToJsonElement(CloudSyncData.serializer(), payloadData) as JsonObject
    // The backup fields are sent both nested under "data" and at the top level.
    val payload = JsonObject(
        buildMap {
            put("syncKey", JsonPrimitive(trimmedKey))
            put("data", dataJson)
            dataJson.forEach { (key, value) -> put(key, value) }
        }
    ).toString()
    var lastError: Throwable? = null
    NetworkClient.cloudEndpoints.forEach { endpoint ->
        if (endpoint.isBlank()) return@forEach
        val url = endpoint.trimEnd('/') + "/api/v2/sync/push?syncKey=" + Uri.encode(trimmedKey)
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("X-Sync-Key", trimmedKey)
            .header("Accept", "application/json")
            .post(payload.toRequestBody(CloudSyncAndUpdateClient.JSON_MEDIA_TYPE))
            .build()
        val result = runCatching { NetworkClient.apiHttpClient.newCall(request).execute() }
        result.fold(
            onSuccess = { response ->
                try {
                    response.use {
                        if (it.isSuccessful) {
                            return Result.success(Unit)
                        }
                        lastError = IOException("Cloud backup push failed (HTTP ${it.code})")
                    }
                } catch (error: Throwable) {
                    lastError = error
                }
            },
            onFailure = { error ->
                lastError = error
            }
        )
    }
    return Result.failure(lastError ?: IOException("Unable to reach TiviMates Cloud Sync servers"))
}
