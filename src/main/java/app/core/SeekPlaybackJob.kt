package app.core

import android.os.SystemClock
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.CoroutineScope

internal object SeekPlaybackJob {
    // Variant 0 seeks relative to the current position; any other variant seeks to an absolute position.
    fun create(variant: Int, controller: PlaybackController, valueMs: Long): suspend CoroutineScope.() -> Unit = {
        when (variant) {
            0 -> {
                // Seeks are ignored while seekLocked is set.
                if (!controller.seekLocked) {
                    val positionMs = controller.currentPositionMs() + valueMs
                    // Clamps at the start; position 3000 with value -5000 seeks to 0.
                    controller.seekTo(if (positionMs >= 0L) positionMs else 0L)
                }
            }
            else -> {
                if (!controller.seekLocked) {
                    val player: ExoPlayer? = controller.player.value
                    if (player != null) {
                        val playerDurationMs = player.duration
                        // Prefer the player's duration, then the telemetry's; short or unknown durations count as none.
                        val durationMs = if (playerDurationMs > 1000L && playerDurationMs != C.TIME_UNSET) {
                            playerDurationMs
                        } else {
                            val telemetryDurationMs = controller.telemetry.value.durationMs
                            // A duration of 0 means no usable duration.
                            if (telemetryDurationMs > 1000L) telemetryDurationMs else 0L
                        }
                        var targetMs = 0L
                        if (durationMs > 1000L) {
                            // Keep the target a little before the end of the stream.
                            val maxMs = durationMs - 400L
                            // For example, a duration of 60000 and a value of 70000 give 59600.
                            targetMs = valueMs.coerceIn(0L, if (maxMs < 0L) 0L else maxMs)
                        } else if (valueMs >= 0L) {
                            targetMs = valueMs
                        }
                        val request = controller.playbackRequest.value
                        // Only non-live requests record the pending target and the time it was
                        // requested.
                        if (request != null && !request.isLive) {
                            controller.pendingSeekPositionMs = targetMs
                            controller.pendingSeekRealtimeMs = SystemClock.elapsedRealtime()
                        }
                        player.seekTo(targetMs)
                        val telemetry = controller.telemetry
                        // Retries until the swap succeeds, so concurrent telemetry changes are
                        // kept and only the position is replaced.
                        while (true) {
                            val current = telemetry.value
                            if (telemetry.compareAndSet(current, current.copy(positionMs = targetMs))) break
                        }
                    }
                }
            }
        }
    }

    // Hands the value to the scope's owner together with its current state.
    fun create(value: Long): suspend ValueScope.() -> Unit = {
        val owner = this.owner
        owner.update(owner.current, value, 1)
    }
}
