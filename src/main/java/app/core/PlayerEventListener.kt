/*
 * Turns Media3 player callbacks into the controller's timing marks and telemetry state. Most
 * callbacks just forward to the Player.Listener defaults. The active ones read the current player
 * from playerState and keep two marks. loadStartTime is set when buffering begins and cleared once
 * playback or a frame arrives. stallStartTime is the moment uninterrupted playback began. Readings
 * are folded into telemetryState with update. Errors and the end of live streams go to
 * handlePlaybackError, while the end of on-demand content and stopping positions go to the
 * sessionHandle and clockHandle callbacks.
 */
package app.core

import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import kotlinx.coroutines.flow.update

/**
 * Holds no state of its own; every mark and flag it changes lives on the controller.
 */
class PlayerEventListener(val controller: PlayerController) : Player.Listener {
    override fun onAudioAttributesChanged(attributes: AudioAttributes) = super.onAudioAttributesChanged(attributes)
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        // Each new audio session gets the current sound mode and boost percent from settings
        // reapplied.
        controller.soundController.applyToSession(audioSessionId, controller.settings.audioSoundMode, controller.settings.audioBoostPercent)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = super.onAvailableCommandsChanged(availableCommands)
    override fun onCues(cueGroup: CueGroup) = super.onCues(cueGroup)

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = super.onDeviceInfoChanged(deviceInfo)
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = super.onDeviceVolumeChanged(volume, muted)
    override fun onEvents(player: Player, events: Player.Events) = super.onEvents(player, events)
    override fun onIsLoadingChanged(isLoading: Boolean) = super.onIsLoadingChanged(isLoading)

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Events that arrive while no player is published are ignored.
        val player = controller.playerState.value ?: return
        val now = SystemClock.elapsedRealtime()
        
        // Playing and ready: remember when uninterrupted playback began
        if (isPlaying && player.playbackState == Player.STATE_READY) {
            // Only the first transition sets the mark, so repeated playing events keep the
            // earliest start time.
            if (controller.stallStartTime == 0L) {
                controller.stallStartTime = now
            }
            // We are playing! Reset load start time since we have successfully loaded the stream
            controller.loadStartTime = 0L
        } else {
            // Not playing: clear the playback start mark
            controller.stallStartTime = 0L
            // Report the position reached in non-live content.
            val request = controller.requestState.value
            // Position is clamped to zero, and an unset or non-positive duration becomes 0, so the
            // report below only fires for content with a known length that has advanced.
            val pos = player.currentPosition.coerceAtLeast(0L)
            val dur = player.duration.takeIf { it > 0 && it != C.TIME_UNSET } ?: 0L
            // Live requests are never reported; pausing a 60-minute film at 12 minutes passes
            // 720000 and 3600000 ms to clockHandle.
            if (request != null && !request.isLive && pos > 0L && dur > 0L) {
                controller.clockHandle?.invoke(request, pos, dur)
            }
        }

        // A recovery message survives pauses and is cleared only when playback resumes.
        controller.telemetryState.update { current ->
            current.copy(
                isPlaying = isPlaying,
                currentPositionMs = player.currentPosition.coerceAtLeast(0L),
                recoveryMessage = if (isPlaying) null else current.recoveryMessage,
            )
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) = super.onLoadingChanged(isLoading)
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) = super.onMediaItemTransition(mediaItem, reason)
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = super.onMediaMetadataChanged(mediaMetadata)
    override fun onMetadata(metadata: Metadata) = super.onMetadata(metadata)
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) = super.onPlayWhenReadyChanged(playWhenReady, reason)
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = super.onPlaybackParametersChanged(playbackParameters)
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Steps run in this order: live-end interruption, content-end report, timer marks,
        // telemetry, then the stats refresh.
        val player = controller.playerState.value ?: return
        val request = controller.requestState.value
        
        // A live stream reaching its end counts as an interruption unless paused
        if (!controller.paused && playbackState == Player.STATE_ENDED && request != null && request.isLive && !request.isCatchup) {
            controller.handlePlaybackError("Live stream interrupted", isCodec = false, fault = null)
            // Returning skips the telemetry update below, leaving the state to
            // handlePlaybackError.
            return
        }
        // videoLabel remembers the last request whose end was reported, so sessionHandle fires
        // once per request id even if STATE_ENDED repeats; catch-up playback counts as on-demand
        // here.
        if (playbackState == Player.STATE_ENDED && request != null && (!request.isLive || request.isCatchup) && controller.videoLabel != request.id) {
            controller.videoLabel = request.id
            controller.sessionHandle?.invoke(request)
        }

        val now = SystemClock.elapsedRealtime()
        val buffering = playbackState == Player.STATE_BUFFERING
        
        if (buffering) {
            // Only start the timer if it's the FIRST time we're entering buffering for this load
            if (controller.loadStartTime == 0L) {
                controller.loadStartTime = now
            }
            // Buffering clears the playing mark, so every stall restarts the
            // uninterrupted-playback clock.
            controller.stallStartTime = 0L
        } else {
            // Not buffering: stop the load timer
            controller.loadStartTime = 0L
            // Reaching READY alone does not set the mark; the player must also be playing,
            // matching onIsPlayingChanged.
            if (playbackState == Player.STATE_READY && player.isPlaying) {
                if (controller.stallStartTime == 0L) {
                    controller.stallStartTime = now
                }
            }
        }

        // Error text clears as soon as the state is READY, but the recovery message waits until
        // the player is also playing.
        controller.telemetryState.update { current ->
            current.copy(
                isBuffering = buffering,
                isPlaying = player.isPlaying,
                currentPositionMs = player.currentPosition.coerceAtLeast(0L),
                durationMs = player.duration.takeIf { value -> value > 0L && value != C.TIME_UNSET } ?: 0L,
                bufferedDurationMs = player.totalBufferedDuration.coerceAtLeast(0L),
                errorText = if (playbackState == Player.STATE_READY) null else current.errorText,
                recoveryMessage = if (playbackState == Player.STATE_READY && player.isPlaying) null else current.recoveryMessage,
            )
        }
        
        // Refresh numeric stats once the player is ready.
        if (playbackState == Player.STATE_READY) {
            controller.updateTelemetry(player)
        }
    }
    override fun onPlaybackSuppressionReasonChanged(suppressionReason: Int) = super.onPlaybackSuppressionReasonChanged(suppressionReason)
    override fun onPlayerError(error: PlaybackException) {
        // Errors raised while paused or with no active request are dropped.
        if (controller.paused || controller.requestState.value == null) return
        // The error code picks the codec path; any code not listed is treated as a plain stream
        // interruption.
        val isCodecError = when (error.errorCode) {
            3001, 3003, // Container parsing errors
            4001, 4002, 4003, 4004, 4005, 4006, // Decoder errors
            5001, 5002, 5003, 5004 -> true // Audio track errors
            else -> false
        }
        
        val text = if (isCodecError) "Decoder codec mismatch" else "Stream interrupted"
        // The exception itself is passed on as the fault, unlike the live-end case, which passes
        // null.
        controller.handlePlaybackError(text, isCodec = isCodecError, fault = error)
    }
    override fun onPlayerErrorChanged(error: PlaybackException?) = super.onPlayerErrorChanged(error)
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = super.onPlayerStateChanged(playWhenReady, playbackState)
    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = super.onPlaylistMetadataChanged(mediaMetadata)
    override fun onPositionDiscontinuity(reason: Int) = super.onPositionDiscontinuity(reason)
    override fun onRenderedFirstFrame() {
        // Zap latency is measured once, on the first frame after the engine started
        var finalTtff = controller.telemetryState.value.zapLatencyMs
        
        // errorReported acts as the once-only flag here, so later frames keep the earlier
        // zapLatencyMs. An engine start at 10000 ms and a first frame at 10450 ms give 450 ms; an
        // engineStartTime of 0 skips the measurement.
        if (!controller.errorReported && controller.engineStartTime > 0L) {
            controller.errorReported = true
            finalTtff = SystemClock.elapsedRealtime() - controller.engineStartTime
            if (finalTtff < 1L) finalTtff = 1L // Cap minimum to 1ms if instant
        }
        
        // The first frame always ends the primary load stall.
        controller.loadStartTime = 0L
        // An existing playing mark is kept; otherwise the first frame starts it.
        if (controller.stallStartTime == 0L) {
            controller.stallStartTime = SystemClock.elapsedRealtime()
        }
        val player = controller.playerState.value
        
        // The first frame clears buffering, error and recovery text, whatever earlier callbacks
        // set.
        controller.telemetryState.update { current ->
            current.copy(
                zapLatencyMs = finalTtff,
                isBuffering = false,
                errorText = null,
                recoveryMessage = null,
            )
        }

        if (player != null) {
            controller.updateTelemetry(player)
        }
    }

    override fun onRepeatModeChanged(repeatMode: Int) = super.onRepeatModeChanged(repeatMode)
    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = super.onSeekBackIncrementChanged(seekBackIncrementMs)
    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    override fun onSurfaceSizeChanged(width: Int, height: Int) = super.onSurfaceSizeChanged(width, height)

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = super.onTimelineChanged(timeline, reason)
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = super.onTrackSelectionParametersChanged(parameters)

    override fun onTracksChanged(tracks: Tracks) {
        // Track choices are rebuilt from the new Tracks before telemetry is re-read, when a player
        // is present.
        controller.updateTrackOptions(tracks)
        controller.playerState.value?.let(controller::updateTelemetry)
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // Zero sizes, reported while the video size is unknown, are skipped so the last real
        // dimensions stay in telemetry.
        if (videoSize.width > 0 && videoSize.height > 0) {
            controller.telemetryState.update { current ->
                current.copy(
                    videoWidth = videoSize.width,
                    videoHeight = videoSize.height,
                )
            }
        }
        // Telemetry is refreshed even when the size itself was skipped.
        controller.playerState.value?.let(controller::updateTelemetry)
    }

    override fun onVolumeChanged(volume: Float) = super.onVolumeChanged(volume)

    override fun onCues(cues: MutableList<Cue>) = super.onCues(cues)


    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) = super.onPositionDiscontinuity(oldPosition, newPosition, reason)
}
