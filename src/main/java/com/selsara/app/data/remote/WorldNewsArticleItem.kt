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
)
