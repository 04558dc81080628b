/*
 * Posts one enriched media record as JSON to the cache-media route of each configured cloud
 * endpoint in turn, stopping at the first that answers with a success status. The payload carries
 * the type, cleaned title, year, a query hash and the serialized media. Blank endpoints are
 * skipped, and failed responses or thrown errors move on to the next, with nothing reported back.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.TmdbEnrichedMedia
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal suspend fun TmdbRepository.uploadMediaCacheToCloud(normalizedType: String, cleanedTitle: String, year: String, media: TmdbEnrichedMedia) {
        val payload = buildJsonObject {
            put("mediaType", normalizedType)
            put("cleanTitle", cleanedTitle)
            put("year", year)
            // A blank title sends an empty qHash instead of a hash.
            put("qHash", if (cleanedTitle.isNotBlank()) querySignatureHash(cleanedTitle, year) else "")
            put("data", NetworkClient.json.encodeToJsonElement(TmdbEnrichedMedia.serializer(), media))
        }
        val body = NetworkClient.json.encodeToString(JsonObject.serializer(), payload).toRequestBody("application/json".toMediaType())
        // Try each endpoint until one accepts the upload
        for (baseUrl in NetworkClient.cloudEndpoints) {
            if (baseUrl.isBlank()) continue
            val request = Request.Builder()
                .url("${baseUrl.trimEnd('/')}/api/v2/tmdb/cache-media")
                .header("User-Agent", "TiviMates")
                .post(body)
                .build()
            // runCatching turns a network exception into false, so one unreachable endpoint does
            // not end the loop.
            val ok = runCatching { cloudFastClient.newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
            if (ok) return
        }
    }
