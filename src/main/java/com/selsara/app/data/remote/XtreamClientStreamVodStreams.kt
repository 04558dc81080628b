/*
 * Streams the movie catalogue from get_vod_streams in batches through streamJsonArray, with
 * parseVodStream turning each JSON object into an XtreamVodStream. The parser tracks several image
 * keys separately and picks the icon only after the object is closed.
 */
package com.selsara.app.data.remote

import android.util.JsonReader

suspend fun XtreamClient.streamVodStreams(
    serverUrl: String,
    username: String,
    password: String,
    batchSize: Int,
    onBatch: suspend (List<XtreamVodStream>) -> Unit
): Int {
    val baseUrl = normalizeServerUrl(serverUrl)
    val url = buildApiUrl(baseUrl, username, password, "get_vod_streams")
    return streamJsonArray(
        url = url,
        batchSize = batchSize,
        onBatch = onBatch,
        parseItem = { reader, fallbackId -> parseVodStream(baseUrl, reader, fallbackId) }
    )
}

private fun XtreamClient.parseVodStream(baseUrl: String, reader: JsonReader, fallbackId: Int): XtreamVodStream? {
    var streamId = ""
    var name = ""
    var streamIcon = ""
    var cover = ""
    var added = 0L
    var categoryId = "all"
    var rating = 0.0
    var tmdbId: Int? = null
    // container_extension is trimmed and loses a leading dot, and a blank result reverts to mp4,
    // so ".mkv" becomes "mkv".
    var containerExtension = "mp4"
    var streamType = "movie"
    var num = fallbackId + 1

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.nextName() ?: "") {
            "num" -> num = reader.nextIntSafe(fallbackId + 1)
            "name" -> name = reader.nextStringSafe().trim()
            "stream_id" -> streamId = reader.nextStringSafe().trim()
            "stream_icon" -> streamIcon = reader.nextStringSafe().trim()
            // The first non-empty image among these keys is the fallback poster.
            "movie_image", "cover", "cover_big" -> {
                val candidate = reader.nextStringSafe().trim()
                if (cover.isBlank() && candidate.isNotBlank()) cover = candidate
            }
            "added" -> added = reader.nextLongSafe(0L)
            "category_id" -> categoryId = reader.nextStringSafe("all").ifBlank { "all" }
            "rating" -> rating = reader.nextDoubleSafe(0.0)
            "tmdb", "tmdb_id" -> {
                // Only positive ids are kept, so a 0 (the default passed to nextIntSafe) leaves
                // tmdbId unchanged.
                val candidate = reader.nextIntSafe(0)
                if (candidate > 0) tmdbId = candidate
            }
            "container_extension" -> containerExtension = reader.nextStringSafe("mp4").trim().removePrefix(".").ifBlank { "mp4" }
            "stream_type" -> streamType = reader.nextStringSafe("movie")
            else -> reader.skipValue()
        }
    }
    reader.endObject()

    // A VOD entry without a stream_id yields null.
    if (streamId.isBlank()) return null
    // stream_icon takes priority, and only when it is blank does the first image from movie_image,
    // cover or cover_big become the icon: stream_icon "" with cover "p.png" gives an icon built
    // from "p.png". A blank name becomes "Movie N", with N = fallbackId + 1.
    return XtreamVodStream(
        num = num,
        name = name.ifBlank { "Movie ${fallbackId + 1}" },
        streamType = streamType,
        streamId = streamId,
        streamIcon = NetworkClient.normalizeMediaImageUrl(
            streamIcon.ifBlank { cover },
            baseUrl
        ),
        rating = rating,
        added = added,
        categoryId = categoryId,
        containerExtension = containerExtension,
        tmdbId = tmdbId
    )
}
