/*
 * Fetches the full paragraphs of a news article by trying each configured endpoint in turn, and
 * falls back to splitting a summary into sentences. The suspend function runs on the IO dispatcher
 * and sends the URL-encoded article address as a query parameter. It passes each response to the
 * private parser, which returns an empty list for anything unusable, so the loop moves on to the
 * next endpoint.
 */
package com.selsara.app.data.remote

import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import okhttp3.Request
import okhttp3.Response

suspend fun fetchFullNewsArticleParagraphs(articleUrl: String, fallbackSummary: String): List<String> = withContext(Dispatchers.IO) {
    val u = articleUrl.trim()
    // Input that does not start with "http" skips the network entirely and goes straight to the
    // fallback.
    if (u.startsWith("http", ignoreCase = true)) {
        val enc = URLEncoder.encode(u, "UTF-8")
        for (base in NetworkClient.turboContainerEndpoints) {
            if (base.isBlank()) continue
            val url = base.trimEnd('/') + "/api/v2/home/news-article?url=$enc"
            val req = Request.Builder()
                .url(url)
                .header("User-Agent", "TiviMates")
                .header("Accept", "application/json")
                .get()
                .build()
            try {
                NetworkClient.apiHttpClient.newCall(req).execute().use { resp ->
                    val list = parseArticleParagraphs(resp)
                    // The first non-empty result wins, and the remaining endpoints are not tried.
                    if (list.isNotEmpty()) return@withContext list
                }
            } catch (_: Throwable) {
                // Network failures and JSON decode exceptions thrown by the parser are swallowed,
                // so the next endpoint still gets a chance.
                continue
            }
        }
    }
    // Splits after sentence punctuation, so "Goal. Win!" becomes ["Goal.", "Win!"], while a blank
    // summary yields an empty list.
    fallbackSummary.split(Regex("(?<=[.!?])\\s+")).map { it.trim() }.filter { it.isNotBlank() }.ifEmpty { listOfNotNull(fallbackSummary.ifBlank { null }) }
}

private fun parseArticleParagraphs(resp: Response): List<String> {
    if (!resp.isSuccessful) return emptyList()
    val body = resp.body?.string()?.trim().orEmpty()
    // A body that does not begin with an object brace is rejected before any decoding is
    // attempted.
    if (!body.startsWith("{")) return emptyList()
    val root = NetworkClient.json.decodeFromString<JsonElement>(body) as? JsonObject ?: return emptyList()
    val arr = root["paragraphs"] as? JsonArray ?: return emptyList()
    val out = mutableListOf<String>()
    // Elements that are not primitives, and JSON nulls, are skipped.
    arr.forEach { el -> (el as? JsonPrimitive)?.contentOrNull?.trim()?.let { out.add(it) } }
    return out.filter { it.isNotBlank() }
}
