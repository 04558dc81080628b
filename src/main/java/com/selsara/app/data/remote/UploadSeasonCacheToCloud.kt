/*
 * Posts a season's metadata, keyed by TMDB id and season number, as JSON to the cache-season route
 * of each configured cloud endpoint in turn. The first success status ends the loop; blank
 * endpoints are skipped, and failed calls fall through to the next. If none succeeds, the function
 * returns quietly.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.TmdbSeasonMetadata
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun TmdbRepository.uploadSeasonCacheToCloud(tmdbId: Int, seasonNumber: Int, season: TmdbSeasonMetadata) {
        val payload = buildJsonObject {
            put("tmdbId", tmdbId)
            put("seasonNumber", seasonNumber)
            put("data", NetworkClient.json.encodeToJsonElement(TmdbSeasonMetadata.serializer(), season))
        }
        // The body is built once and reused for every endpoint attempt.
        val body = NetworkClient.json.encodeToString(JsonObject.serializer(), payload).toRequestBody("application/json".toMediaType())
        // Try each endpoint until one accepts the upload
        for (baseUrl in NetworkClient.cloudEndpoints) {
            if (baseUrl.isBlank()) continue
            val request = Request.Builder()
                .url("${baseUrl.trimEnd('/')}/api/v2/tmdb/cache-season")
                .header("User-Agent", "TiviMates")
                .post(body)
                .build()
            // Exceptions become false here, so the loop keeps trying the remaining endpoints.
            val ok = runCatching { cloudFastClient.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
            if (ok) return
        }
    }
