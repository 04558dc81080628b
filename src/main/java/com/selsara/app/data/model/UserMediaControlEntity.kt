/*
 * Holds one user's favorite, locked, hidden and pinned-to-home flags for a single media target
 * within a playlist, serializable with kotlinx.serialization.
 */
package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Fields that have defaults may be missing from decoded input and then take those defaults.
 */
@Serializable
data class UserMediaControlEntity(
    val controlKey: String,
    val playlistId: Long,
    val targetType: MediaControlTargetType,
    val targetId: String,
    val title: String,
    val subtitle: String = "",
    val posterUrl: String = "",
    val isFavorite: Boolean = false,
    val isLocked: Boolean = false,
    val isHidden: Boolean = false,
    val isPinnedToHome: Boolean = false,
    val updatedAt: Long = 0L
)
