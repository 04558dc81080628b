/*
 * Asks each configured cloud endpoint in order for the state of a pairing session and returns the
 * first successfully decoded response. It returns null when the code is blank or no endpoint gives
 * usable JSON. HTTP errors, bad bodies and exceptions just move on to the next endpoint.
 */
package com.selsara.app.data.remote

import android.net.Uri
import com.selsara.app.data.model.PairingPollResponse
import kotlinx.serialization.json.JsonObject
import okhttp3.Request

internal suspend fun CloudSyncAndUpdateClient.pollPairingSession(
    sessionCode: String
): PairingPollResponse? {
    val code = sessionCode.trim()
    if (code.isEmpty()) return null

    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue
        // The trailing slash is trimmed to avoid a double slash, and the code is encoded as a path
        // segment.
        val url = endpoint.trimEnd('/') + "/api/v2/pair/poll/" + Uri.encode(code)
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .get()
            .build()

        try {
            val response = NetworkClient.apiHttpClient.newCall(request).execute()
            response.use { resp ->
                if (!resp.isSuccessful) return@use
                val raw = resp.body?.string().orEmpty().trim()
                if (raw.isEmpty() || !raw.startsWith("{")) return@use
                val root = NetworkClient.json.parseToJsonElement(raw) as? JsonObject ?: return@use
                // Accepts a response wrapped in "data" or a bare object.
                val payload = (root["data"] as? JsonObject) ?: root
                return NetworkClient.json.decodeFromJsonElement(PairingPollResponse.serializer(), payload)
            }
        } catch (e: Exception) {
            // Try the next endpoint
        }
    }

    return null
}
