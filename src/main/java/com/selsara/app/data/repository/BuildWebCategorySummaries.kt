/*
 * Builds a summary for each category of a playlist. The category's own hidden and adult flags are
 * combined with any user media control whose target matches the category's kind and id.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.WebCategorySummary

suspend fun IptvRepository.buildWebCategorySummaries(playlistId: Long): List<WebCategorySummary> {
        // Ids of zero or below return an empty list and the database is never queried.
        if (playlistId <= 0L) return emptyList()
        val categories = dao.getAllCategoriesForPlaylist(playlistId)
        // Keys join the target type name and the target id with an underscore, so each category
        // needs only one map lookup. If two controls share a key, associateBy keeps the last one.
        val controls = dao.getUserMediaControls(playlistId).associateBy { it.targetType.name + "_" + it.targetId }
        return categories.map { category ->
            val targetType = when (category.kind) {
                MediaKind.LIVE -> MediaControlTargetType.LIVE_CATEGORY
                MediaKind.VOD -> MediaControlTargetType.VOD_CATEGORY
                MediaKind.SERIES -> MediaControlTargetType.SERIES_CATEGORY
            }
            val control = controls[targetType.name + "_" + category.categoryId]
            // The category is hidden if either source hides it, and it is locked if a control
            // locks it or the category is marked adult.
            WebCategorySummary(
                uid = category.uid,
                categoryId = category.categoryId,
                name = category.name,
                kind = category.kind.name,
                sortOrder = category.sortOrder,
                isHidden = category.isHidden || control?.isHidden == true,
                isLocked = control?.isLocked == true || category.isAdult
            )
        }
    }
