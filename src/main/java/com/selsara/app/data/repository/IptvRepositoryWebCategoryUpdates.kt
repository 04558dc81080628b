/*
 * Applies category order, visibility and lock changes from web summaries to one playlist. Existing
 * user controls are read once, before the transaction, so favorite, pinned and poster values can
 * carry over. Inside a single transaction each category's organization row is updated, then
 * control rows are built for categories that already have a control or are hidden or locked, and
 * all are upserted in one batch at the end.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.WebCategorySummary
import java.util.ArrayList

internal suspend fun IptvRepository.applyWebCategoryUpdates(
    playlistId: Long,
    updates: List<WebCategorySummary>
) {
    // A non-positive playlist id or an empty list does nothing.
    if (playlistId <= 0L || updates.isEmpty()) return
    val now = System.currentTimeMillis()
    // If control keys repeat, associateBy keeps the last entry.
    val existingControls = dao.getUserMediaControls(playlistId).associateBy { it.controlKey }
    val controlsToPersist = ArrayList<UserMediaControlEntity>(updates.size)

    runInDbTransaction {
        updates.forEach { summary ->
            val kind = runCatching { MediaKind.valueOf(summary.kind.uppercase()) }
                .getOrDefault(MediaKind.LIVE)
            // An unknown kind string falls back to LIVE. A blank uid is rebuilt, so playlist 5,
            // VOD, category "12" gives "5_VOD_12".
            val uid = summary.uid.ifBlank { "${playlistId}_${kind}_${summary.categoryId}" }
            dao.updateCategoryOrganization(
                categoryKey = uid,
                sortOrder = summary.sortOrder,
                hidden = summary.isHidden
            )

            val targetType = when (kind) {
                MediaKind.LIVE -> MediaControlTargetType.LIVE_CATEGORY
                MediaKind.VOD -> MediaControlTargetType.VOD_CATEGORY
                MediaKind.SERIES -> MediaControlTargetType.SERIES_CATEGORY
            }
            // The target type name is used here, so the same category gets "5_VOD_CATEGORY_12",
            // which differs from its uid.
            val controlKey = "${playlistId}_${targetType.name}_${summary.categoryId}"
            val existing = existingControls[controlKey]
            // Only categories that already have a control or need one (hidden/locked) are stored
            if (existing == null && !summary.isHidden && !summary.isLocked) return@forEach

            controlsToPersist += UserMediaControlEntity(
                controlKey = controlKey,
                playlistId = playlistId,
                targetType = targetType,
                targetId = summary.categoryId,
                title = summary.name,
                subtitle = kind.name,
                posterUrl = existing?.posterUrl.orEmpty(),
                isFavorite = existing?.isFavorite ?: false,
                isLocked = summary.isLocked,
                isHidden = summary.isHidden,
                isPinnedToHome = existing?.isPinnedToHome ?: false,
                updatedAt = now
            )
        }

        // The DAO is skipped when no category qualified.
        if (controlsToPersist.isNotEmpty()) {
            dao.upsertUserMediaControls(controlsToPersist)
        }
    }
}
