/*
 * Streams the live channel list from the get_live_streams endpoint in batches. streamLiveStreams
 * normalizes the server URL, builds the API URL and hands the batching and the callback to
 * streamJsonArray, returning its Int result. For each array element, streamJsonArray calls
 * parseLiveStream with a JsonReader positioned at the object and a fallbackId. parseLiveStream
 * reads that whole object into an XtreamLiveStream or returns null.
 */
package com.selsara.app.data.remote

import android.util.JsonReader

suspend fun XtreamClient.streamLiveStreams(
    serverUrl: String,
    username: String,
    password: String,
    batchSize: Int,
    onBatch: suspend (List<XtreamLiveStream>) -> Unit
): Int {
    // The normalized base URL serves both the API request and the resolution of each channel icon.
    val baseUrl = normalizeServerUrl(serverUrl)
    val url = buildApiUrl(baseUrl, username, password, "get_live_streams")
    return streamJsonArray(
        url = url,
        batchSize = batchSize,
        onBatch = onBatch,
        parseItem = { reader, fallbackId -> parseLiveStream(baseUrl, reader, fallbackId) }
    )
}

private fun XtreamClient.parseLiveStream(baseUrl: String, reader: JsonReader, fallbackId: Int): XtreamLiveStream? {
    var streamId = ""
    var name = ""
    var streamIcon = ""
    var epgChannelId = ""
    var added = 0L
    var categoryId = "all"
    var streamType = "live"
    var tvArchive = 0
    var tvArchiveDuration = 0
    var directSource = ""
    // Defaults apply when a key is absent: with fallbackId 4, num is 5 and a blank name becomes
    // "Channel 5".
    var num = fallbackId + 1

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.nextName() ?: "") {
            "num" -> num = reader.nextIntSafe(fallbackId + 1)
            "name" -> name = reader.nextStringSafe().trim()
            "stream_type" -> streamType = reader.nextStringSafe("live")
            "stream_id" -> streamId = reader.nextStringSafe().trim()
            "stream_icon" -> streamIcon = reader.nextStringSafe().trim()
            "epg_channel_id" -> epgChannelId = reader.nextStringSafe().trim()
            "added" -> added = reader.nextLongSafe(0L)
            "category_id" -> categoryId = reader.nextStringSafe("all").ifBlank { "all" }
            "tv_archive" -> tvArchive = reader.nextIntSafe(0)
            "tv_archive_duration" -> tvArchiveDuration = reader.nextIntSafe(0)
            "direct_source" -> directSource = reader.nextStringSafe().trim()
            else -> reader.skipValue()
        }
    }
    // Closing the object leaves the reader on the next array element, so every branch above must
    // consume exactly one value.
    reader.endObject()

    // An entry without a stream_id yields null instead of a channel.
    if (streamId.isBlank()) return null
    if (name.isBlank()) name = "Channel ${fallbackId + 1}"

    return XtreamLiveStream(
        num = num,
        name = name,
        streamType = streamType,
        streamId = streamId,
        streamIcon = NetworkClient.normalizeMediaImageUrl(streamIcon, baseUrl),
        epgChannelId = epgChannelId,
        added = added,
        categoryId = categoryId,
        tvArchive = tvArchive,
        tvArchiveDuration = tvArchiveDuration,
        directSource = directSource
    )
}
