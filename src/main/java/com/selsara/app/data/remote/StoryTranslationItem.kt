package com.selsara.app.data.remote

// ─── Story translation data ───

data class StoryTranslationItem(
    val langCode: String,
    val label: String,
    val overview: String
)
