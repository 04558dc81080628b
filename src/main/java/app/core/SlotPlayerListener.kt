package app.core

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize

/**
 * The listener MultiViewController gives the player of one slot: it mirrors buffering, playing and
 * the video size into the slot's ChannelState and hands playback errors to restartWithFallback.
 */
class SlotPlayerListener(private val controller: MultiViewController, private val slot: Int) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        controller.updateState(slot) { state -> (state as ChannelState).copy(buffering = playbackState == Player.STATE_BUFFERING) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        controller.updateState(slot) { state ->
            val current = state as ChannelState
            current.copy(isPlaying = isPlaying, error = if (isPlaying) null else current.error)
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        controller.updateState(slot) { state -> (state as ChannelState).copy(videoWidth = videoSize.width, videoHeight = videoSize.height) }
    }

    override fun onPlayerError(error: PlaybackException) {
        MultiViewController.restartWithFallback(controller, slot, error.message ?: error.errorCodeName)
    }
}
