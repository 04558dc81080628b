package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/**
 * The listener of multi-view slot [slot]: mirrors its player's state into the slot state and hands
 * a playback error to MultiViewController.restartWithFallback.
 */
class SlotPlayerListener(private val controller: MultiViewController, private val slot: Int) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        val buffering = playbackState == Player.STATE_BUFFERING
        val player = controller.players[slot]
        update { state ->
            state.copy(
                buffering = buffering,
                playing = player?.isPlaying == true,
                error = if (playbackState == Player.STATE_READY) null else state.error,
            )
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        update { state -> state.copy(playing = isPlaying, buffering = if (isPlaying) false else state.buffering) }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        if (videoSize.width > 0 && videoSize.height > 0) {
            update { state -> state.copy(videoWidth = videoSize.width, videoHeight = videoSize.height) }
        }
    }

    private fun update(change: (ChannelState) -> ChannelState) {
        controller.updateState(slot) { state: Any? -> change(state as ChannelState) }
    }

    override fun onPlayerError(error: PlaybackException) {
        MultiViewController.restartWithFallback(controller, slot, error.message ?: "Stream interrupted")
    }
}
