package com.selsara.app.data.remote

/**
 * Not serializable; source falls back to "BBC World News" unless given.
 */
data class WorldNewsArticleItem(
    val id: String,
    val title: String,
    val summary: String,
    val url: String,
    val publishedAt: String,
    val imageUrl: String,
    val source: String = "BBC World News"
) {
    /** publishedAt (RSS "EEE, dd MMM yyyy HH:mm:ss Z" or ISO 8601) as epoch milliseconds; 0 when unreadable. */
    val sortTime: Long
        get() = listOf("EEE, dd MMM yyyy HH:mm:ss Z", "EEE, dd MMM yyyy HH:mm:ss z", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss.SSSX")
            .firstNotNullOfOrNull { pattern ->
                runCatching { java.text.SimpleDateFormat(pattern, java.util.Locale.US).parse(publishedAt.trim())?.time }.getOrNull()
            } ?: 0L
}
