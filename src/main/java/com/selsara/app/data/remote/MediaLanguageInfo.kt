/*
 * Bundles a language code, display label, edition tag and canonical title.
 */
package com.selsara.app.data.remote

data class MediaLanguageInfo(
    val code: String,
    val displayLabel: String,
    val editionTag: String,
    val canonicalTitle: String
)
