/*
 * Holds one serializable category; parentId falls back to 0 when the input omits it.
 */
package com.selsara.app.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class XtreamCategory(
    val categoryId: String,
    val categoryName: String,
    val parentId: Int = 0
)
