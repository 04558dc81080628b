package app.core

import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity

/**
 * Reconciles the four players with the resolved slot channels, on the main thread; nothing
 * happens once the controller's slots are released.
 */
internal fun MultiViewController.replaceChannels(
    resolvedChannels: List<LiveChannelEntity?>,
    focusIndex: Int,
    bufferProfile: BufferProfile,
) {
    if (!frozen) {
        // Out-of-range focus is clamped, e.g. 5 becomes 3.
        activeIndex = focusIndex.coerceIn(0, 3)
        // Slots past the end of resolvedChannels get null and are released.
        for (slot in 0 until 4) {
            val channel = resolvedChannels.getOrNull(slot)
            val current = channels[slot]
            var player = players[slot]
            // Only the focused slot is audible
            val volume = if (slot == activeIndex) 1.0f else 0.0f
            if (channel == null) {
                if (player != null || current != null) {
                    MultiViewController.releasePlayer(this, slot)
                }
            } else {
                // A changed resolved URL counts as a new channel and restarts the slot.
                val sameChannel = current != null && current.uid == channel.uid &&
                    current.streamUrl == channel.streamUrl
                val sameProfile = profiles[slot] == bufferProfile
                // An unchanged slot only gets volume and playWhenReady; it is not re-prepared.
                if (player != null && sameChannel && sameProfile) {
                    player.volume = volume
                    if (!player.playWhenReady) {
                        player.playWhenReady = true
                    }
                } else {
                    // A new buffer profile needs a freshly built player
                    if (player == null || !sameProfile) {
                        MultiViewController.releasePlayer(this, slot)
                        player = MultiViewController.createPlayer(this, slot, bufferProfile)
                    }
                    channels[slot] = channel
                    profiles[slot] = bufferProfile
                    loading[slot] = false
                    urls[slot] = channel.streamUrl.trim()
                    updateState(slot) { state -> (state as ChannelState).copy(index = slot, channel = channel) }
                    val source = createMediaSource2(channel, channel.streamUrl.trim(), bufferProfile)
                    player.volume = volume
                    // true resets the position to the new item's default start.
                    player.setMediaSource(source, true)
                    player.playWhenReady = true
                    player.prepare()
                }
            }
        }
        // Sent once, after all four slots are settled.
        MultiViewController.publishPlayers(this)
    }
}
