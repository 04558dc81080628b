/*
 * Pairs a playlist with an epoch-second timestamp as a Pair.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistEntity

fun observeEpgWindowPair(playlist: PlaylistEntity, epochSec: Long) = playlist to epochSec
