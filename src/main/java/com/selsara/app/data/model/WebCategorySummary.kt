/*
 * Serializable category record with identity, kind, order and flags.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Only categoryId, name and kind must appear in input.
 */
@Serializable
data class WebCategorySummary(
    val uid: String = "",
    val categoryId: String,
    val name: String,
    val kind: String,
    val sortOrder: Int = 0,
    val isHidden: Boolean = false,
    val isLocked: Boolean = false,
)
