/*
 * Pairs a channel uid with the time it was last watched.
 */
package com.selsara.app.data.local

data class RecentChannelTuple(
    val uid: String,
    val lastWatchedAt: Long
)
