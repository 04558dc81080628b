/*
 * Waits for live events to be ready, then builds a reminder from the first channel found for a
 * sport match, returning null when the lookup fails or the channel name is blank.
 */
package app.core

import com.selsara.app.data.remote.LiveSportMatchItem

class SportMatchReminderLoader(
    private val liveEvents: LiveEventFlow,
    private val sportMatch: LiveSportMatchItem,
    private val store: PairingViewModel,
    private val userId: Long,
    private val notifyEnabled: Boolean
) {
    suspend fun load(): ColorStop2? {
        val sportMatchValue = sportMatch
        liveEvents.awaitReady()
        try {
            val results = runCatching { store.repository.findChannelsForSportMatch(userId, sportMatchValue, 1, notifyEnabled).first() }
            val channelName = results.getOrNull()?.channel?.name?.trim().orEmpty()
            return if (channelName.isNotEmpty()) ColorStop2(sportMatch.reminderKey(), channelName) else null
        } finally {
            liveEvents.release()
        }
    }
}
