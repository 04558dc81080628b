/*
 * Pairs the active playlist and playlistId into a ColorStop2, with the playlist first.
 */
package com.selsara.app.data.repository

import app.core.ColorStop2
import com.selsara.app.data.model.PlaylistEntity

internal class SeriesViaTurboTransform {
    suspend operator fun invoke(active: PlaylistEntity?, playlistId: Long): ColorStop2 =
        ColorStop2(active, playlistId)
}
