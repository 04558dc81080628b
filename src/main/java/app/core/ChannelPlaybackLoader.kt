/*
 * Resolves a playable URL for each multi-view slot of a UI state, then reconciles the four slot
 * players with the result. loadChannelPlayback suspends while each slot that has a stalker command
 * gets its URL from the repository. It then hands the list, the focused slot and the buffer
 * profile to replaceChannels, either inline on the main thread or through the controller's scope.
 * replaceChannels keeps the per-slot channels, profiles, URLs and players in step and publishes
 * the players once.
 */
package app.core

import android.os.Looper
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.repository.resolvePlaybackUrl
import kotlinx.coroutines.launch

internal suspend fun MainViewModel.loadChannelPlayback(
    targetState: SelsaRaUiState,
) {
    val playlists = targetState.playlists.associateBy { it.id }
    // Slots are resolved one after another, so the result keeps the positions of multiViewSlots,
    // with empty slots staying null.
    val resolvedChannels = targetState.multiViewSlots.map { slot ->
        val channel = slot as LiveChannelEntity?
        if (channel == null || channel.stalkerCmd.isNullOrBlank()) return@map channel
        // A channel whose playlistId matches no known playlist falls back to the active playlist.
        val playlist = playlists[channel.playlistId] ?: targetState.activePlaylist
        val request = PlaybackRequest(
            id = channel.uid,
            title = channel.name,
            streamUrl = channel.streamUrl,
            stalkerCmd = channel.stalkerCmd,
            playlistId = channel.playlistId,
            isLive = true,
        )
        // If this throws, the exception leaves loadChannelPlayback before any player is touched.
        val url = repository.resolvePlaybackUrl(request, playlist)
        channel.copy(
            streamUrl = url,
        )
    }
    val focusIndex = targetState.activeMultiViewSlotIndex
    val bufferProfile = targetState.settings.bufferProfile
    // Players are only touched on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
        playerController.replaceChannels(resolvedChannels, focusIndex, bufferProfile)
    } else {
        // Off the main thread the work is launched in the controller's scope, so this function can
        // return before the players change.
        playerController.scope.launch {
            playerController.replaceChannels(resolvedChannels, focusIndex, bufferProfile)
        }
    }
}

/** Reconciles the four slots' players with [resolvedChannels]; runs on the main thread. */
internal fun MultiViewController.replaceChannels(resolvedChannels: List<LiveChannelEntity?>, focusIndex: Int, bufferProfile: BufferProfile) {
    val playerController = this
        // A frozen controller ignores the call: focus, slots and published players all stay as
        // they were.
        if (!playerController.frozen) {
            // Focus is clamped to the four slots, so 5 becomes 3 and -1 becomes 0.
            playerController.activeIndex = focusIndex.coerceIn(0, 3)
            for (slot in 0 until 4) {
                // A list shorter than four leaves the remaining slots null, which releases their
                // players below.
                val channel = resolvedChannels.getOrNull(slot)
                val current = playerController.channels[slot]
                var player = playerController.players[slot]
                // Only the focused slot is audible
                val volume = if (slot == playerController.activeIndex) 1.0f else 0.0f
                if (channel == null) {
                    if (player != null || current != null) {
                        MultiViewController.releasePlayer(playerController, slot)
                    }
                } else {
                    // The same uid with a changed URL counts as a different channel and gets a new
                    // source.
                    val sameChannel = current != null && current.uid == channel.uid &&
                        current.streamUrl == channel.streamUrl
                    val sameProfile = playerController.profiles[slot] == bufferProfile
                    // Same channel and profile: the player keeps its buffer, and only the volume
                    // and play flag are refreshed.
                    if (player != null && sameChannel && sameProfile) {
                        player.volume = volume
                        if (!player.playWhenReady) {
                            player.playWhenReady = true
                        }
                    } else {
                        // A new buffer profile needs a freshly built player
                        if (player == null || !sameProfile) {
                            MultiViewController.releasePlayer(playerController, slot)
                            player = MultiViewController.createPlayer(playerController, slot, bufferProfile)
                        }
                        playerController.channels[slot] = channel
                        playerController.profiles[slot] = bufferProfile
                        playerController.loading[slot] = false
                        playerController.urls[slot] = channel.streamUrl.trim()
                        playerController.updateState(slot) { state: Any? -> (state as ChannelState).copy(index = slot, channel = channel) }
                        val source = playerController.createMediaSource2(channel, channel.streamUrl.trim(), bufferProfile)
                        player.volume = volume
                        // true resets the position, so a reused player starts the new stream
                        // fresh.
                        player.setMediaSource(source, true)
                        player.playWhenReady = true
                        player.prepare()
                    }
                }
            }
            MultiViewController.publishPlayers(playerController)
        }
}
