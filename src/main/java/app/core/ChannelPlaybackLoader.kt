package app.core

import android.os.Looper
import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.launch

/**
 * Resolves every multi-view slot to a URL first, then reconciles four players against the result.
 */
internal suspend fun MainViewModel.loadChannelPlayback(
    targetState: SelsaRaUiState,
) {
    val playlists = targetState.playlists.associateBy { it.id }
    // Null slots stay null and keep their index. Channels without a stalkerCmd keep their
    // streamUrl unchanged.
    val resolvedChannels = targetState.multiViewSlots.map { channel ->
        if (channel == null || channel.stalkerCmd.isNullOrBlank()) return@map channel
        // If the channel's playlist id is not in the list, the active playlist is used.
        val playlist = playlists[channel.playlistId] ?: targetState.activePlaylist
        val request = PlaybackRequest(
            channelUid = channel.uid,
            channelName = channel.name,
            directUrl = channel.streamUrl,
            stalkerCmd = channel.stalkerCmd,
            playlistId = channel.playlistId,
            isLive = true,
        )
        // Resolution runs one slot at a time and finishes before any player is touched.
        val url = repository.resolvePlaybackUrl(playlist, request)
        channel.copy(
            streamUrl = url,
        )
    }
    val focusIndex = targetState.multiViewFocusIndex
    val bufferProfile = targetState.settings.bufferProfile
    // Players are only touched on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
        if (!playerController.released) {
            // Out-of-range focus is clamped, e.g. 5 becomes 3.
            playerController.focusedSlot = focusIndex.coerceIn(0, 3)
            // Slots past the end of resolvedChannels get null and are released.
            for (slot in 0 until 4) {
                val channel = resolvedChannels.getOrNull(slot)
                val current = playerController.slotChannels[slot]
                var player = playerController.players[slot]
                // Only the focused slot is audible
                val volume = if (slot == playerController.focusedSlot) 1.0f else 0.0f
                if (channel == null) {
                    if (player != null || current != null) {
                        playerController.releaseSlot(slot)
                    }
                } else {
                    // A changed resolved URL counts as a new channel and restarts the slot.
                    val sameChannel = current != null && current.uid == channel.uid &&
                        current.streamUrl == channel.streamUrl
                    val sameProfile = playerController.slotProfiles[slot] == bufferProfile
                    // An unchanged slot only gets volume and playWhenReady; it is not re-prepared.
                    if (player != null && sameChannel && sameProfile) {
                        player.volume = volume
                        if (!player.playWhenReady) {
                            player.playWhenReady = true
                        }
                    } else {
                        // A new buffer profile needs a freshly built player
                        if (player == null || !sameProfile) {
                            playerController.releaseSlot(slot)
                            player = playerController.createPlayer(slot, bufferProfile)
                        }
                        playerController.slotChannels[slot] = channel
                        playerController.slotProfiles[slot] = bufferProfile
                        playerController.slotReady[slot] = false
                        playerController.slotUrls[slot] = channel.streamUrl.trim()
                        playerController.updateSlot(slot) { state -> state.copy(index = slot, channel = channel) }
                        val source = playerController.buildMediaSource(channel, channel.streamUrl.trim(), bufferProfile)
                        player.volume = volume
                        // true resets the position to the new item's default start.
                        player.setMediaSource(source, true)
                        player.playWhenReady = true
                        player.prepare()
                    }
                }
            }
            // Sent once, after all four slots are settled.
            playerController.notifySlotsChanged()
        }
    } else {
        // Off the main thread the already resolved channels are handed to replaceChannels on the
        // controller scope.
        playerController.scope.launch {
            playerController.replaceChannels(resolvedChannels, focusIndex, bufferProfile)
        }
    }
}
