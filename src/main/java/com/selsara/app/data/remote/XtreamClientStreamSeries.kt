/*
 * Streams the series catalogue from get_series in batches, following the same path as live and
 * VOD: normalize the server URL, build the API URL, and let streamJsonArray call parseSeriesItem
 * for each array element. parseSeriesItem reads one object field by field, skips unknown keys, and
 * returns null for entries without a series_id.
 */
package com.selsara.app.data.remote

import android.util.JsonReader

suspend fun XtreamClient.streamSeries(
    serverUrl: String,
    username: String,
    password: String,
    batchSize: Int,
    onBatch: suspend (List<XtreamSeriesItem>) -> Unit
): Int {
    val baseUrl = normalizeServerUrl(serverUrl)
    val url = buildApiUrl(baseUrl, username, password, "get_series")
    return streamJsonArray(
        url = url,
        batchSize = batchSize,
        onBatch = onBatch,
        parseItem = { reader, fallbackId -> parseSeriesItem(baseUrl, reader, fallbackId) }
    )
}

private fun XtreamClient.parseSeriesItem(baseUrl: String, reader: JsonReader, fallbackId: Int): XtreamSeriesItem? {
    var seriesId = ""
    var name = ""
    var cover = ""
    var streamIcon = ""
    // Filled from backdrop_path by readFirstBackdropSafe, then resolved against the base URL like
    // the cover.
    var backdrop = ""
    var plot = ""
    var genre = ""
    var cast = ""
    var director = ""
    var releaseDate = ""
    var rating = 0.0
    // Stays null unless tmdb or tmdb_id carries a positive number; a later positive value
    // overwrites an earlier one.
    var tmdbId: Int? = null
    var youtubeKey = ""
    var lastModified = 0L
    var categoryId = "all"
    var num = fallbackId + 1

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.nextName() ?: "") {
            "num" -> num = reader.nextIntSafe(fallbackId + 1)
            "name" -> name = reader.nextStringSafe().trim()
            "series_id" -> seriesId = reader.nextStringSafe().trim()
            "cover" -> cover = reader.nextStringSafe().trim()
            "stream_icon", "cover_big" -> {
                val candidate = reader.nextStringSafe().trim()
                // The first non-blank value among stream_icon and cover_big, in the order the keys
                // appear, is kept as the cover fallback.
                if (streamIcon.isBlank() && candidate.isNotBlank()) streamIcon = candidate
            }
            "backdrop_path" -> backdrop = reader.readFirstBackdropSafe()
            "plot" -> plot = reader.nextStringSafe().trim()
            "cast" -> cast = reader.nextStringSafe().trim()
            "director" -> director = reader.nextStringSafe().trim()
            "genre" -> genre = reader.nextStringSafe().trim()
            "rating" -> rating = reader.nextDoubleSafe(0.0)
            "last_modified" -> lastModified = reader.nextLongSafe(0L)
            "release_date", "releaseDate" -> {
                val candidate = reader.nextStringSafe().trim()
                // Both spellings are accepted, and the first non-blank one seen wins.
                if (releaseDate.isBlank() && candidate.isNotBlank()) releaseDate = candidate
            }
            "tmdb", "tmdb_id" -> {
                val candidate = reader.nextIntSafe(0)
                if (candidate > 0) tmdbId = candidate
            }
            "youtube_trailer" -> youtubeKey = extractYoutubeKey(reader.nextStringSafe())
            "category_id" -> categoryId = reader.nextStringSafe("all").ifBlank { "all" }
            else -> reader.skipValue()
        }
    }
    // Consumes the closing brace so the shared reader is ready for the next element.
    reader.endObject()

    if (seriesId.isBlank()) return null
    if (name.isBlank()) name = "Series ${fallbackId + 1}"
    // cover wins over streamIcon, so cover "" with cover_big "a.jpg" builds the cover URL from
    // "a.jpg"; a missing name becomes "Series N" with N = fallbackId + 1.
    return XtreamSeriesItem(
        num = num,
        name = name,
        seriesId = seriesId,
        cover = NetworkClient.normalizeMediaImageUrl(cover.ifBlank { streamIcon }, baseUrl),
        plot = plot,
        cast = cast,
        director = director,
        genre = genre,
        releaseDate = releaseDate,
        lastModified = lastModified,
        rating = rating,
        categoryId = categoryId,
        backdropPath = NetworkClient.normalizeMediaImageUrl(backdrop, baseUrl),
        youtubeTrailer = youtubeKey,
        tmdbId = tmdbId
    )
}
