/*
 * Builds a single JSON body from the pairing code, the summarized local playlists, the category
 * summaries, the acknowledged ids and an optional status note. It then posts that body to each
 * configured cloud endpoint in order. The function returns Unit whatever happens, so a caller
 * cannot tell whether any endpoint accepted the sync.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.PairedPlaylistSummary
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.WebCategorySummary
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Posts this device's playlist summaries and category snapshot to the
 * pairing sync endpoint, acknowledging the given command ids. Best-effort:
 * failures are ignored and the next endpoint is tried; stops after the
 * first successful response.
 */
internal suspend fun CloudSyncAndUpdateClient.syncPairedDevicePlaylists(
    pairingCode: String,
    localPlaylists: List<PlaylistEntity>,
    summaries: List<WebCategorySummary>,
    webPlaylists: List<String>,
    message: String,
) {
    // A blank or whitespace-only code ends the call before any request is made; the code is
    // trimmed again below, so surrounding spaces never reach the server.
    if (pairingCode.trim().isEmpty()) return
    val playlistSummaries = summarizePlaylistsForWeb(localPlaylists)
    val payload = buildJsonObject {
        put("code", pairingCode.trim())
        put(
            "playlists",
            NetworkClient.json.encodeToJsonElement(
                ListSerializer(PairedPlaylistSummary.serializer()),
                playlistSummaries,
            ),
        )
        put(
            "categories",
            NetworkClient.json.encodeToJsonElement(
                ListSerializer(WebCategorySummary.serializer()),
                summaries,
            ),
        )
        put(
            "ackedCommandIds",
            JsonArray(
                webPlaylists.map { JsonPrimitive(it) },
            ),
        )
        // A blank message leaves out the statusNote key entirely, rather than sending an empty
        // string.
        if (message.isNotBlank()) put("statusNote", message)
    }.toString()
    // The payload string is built once and reused for every endpoint attempt.
    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue
        val req = Request.Builder()
            .url("${endpoint.trimEnd('/')}/api/v2/pair/device-sync")
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .post(payload.toRequestBody(CloudSyncAndUpdateClient.JSON_MEDIA_TYPE))
            .build()
        // Both a non-2xx status and a thrown exception count as failure; use closes the response
        // in either case.
        val ok = try {
            NetworkClient.apiHttpClient.newCall(req).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            false
        }
        if (ok) return
    }
}
