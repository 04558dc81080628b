/*
 * Returns the active playlist unchanged and does not use playlistId.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

internal class SeriesCategoryCountsTransform {
    suspend operator fun invoke(it: PlaylistEntity?, playlistId: Long): PlaylistEntity? = it
}
