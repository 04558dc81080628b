/*
 * Dispatches one of five player commands on a PlayerController by an integer code: 0 pauses, 1
 * resumes, 2 releases, 3 clears the request and telemetry, and any other value toggles pause. The
 * branches work on the controller's shared fields, so the paused flag, pending job and load and
 * stall start times stay in step with the player. Every branch except the reset does nothing once
 * released is set.
 */
package app.core

import androidx.media3.common.Player
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update

fun runPlayerControl(which: Int, controller: PlayerController) {
  when (which) {
    0 -> { // pausePlayer
      if (!controller.released) {
        controller.paused = true
        // Dropping the pending job and zeroing both start times means no load or stall timing
        // carries over across the pause.
        controller.pendingJob?.cancel()
        controller.pendingJob = null
        controller.loadStartTime = 0L
        controller.stallStartTime = 0L
        controller.playerState.value?.pause()
      }
    }
    1 -> { // resumePlayer
      if (!controller.released) {
        val player = controller.playerState.value ?: return
        controller.paused = false
        // An idle player must be prepared before play can start, and an ended one is moved back to
        // its default position so play restarts instead of staying at the end.
        if (player.playbackState == Player.STATE_IDLE) player.prepare()
        if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
        player.play()
      }
    }
    2 -> { // release
      if (controller.released) return
      // Set before any teardown so a second release, or any later pause, resume or toggle, returns
      // early.
      controller.released = true
      controller.initJob?.cancel()
      controller.scope.cancel()
      controller.playerState.value?.let {
        // Errors from player teardown are swallowed so the sound controller and the references
        // below are still cleared.
        try {
          it.removeListener(controller.listener)
          it.stop()
          it.release()
        } catch (_: Throwable) {}
      }
      controller.soundController.release()
      controller.playerState.value = null
      controller.trackSelector = null
    }
    3 -> { // resetTelemetry
      controller.paused = true
      controller.requestState.value = null
      controller.currentUrl = ""
      controller.resolvedUrl = ""
      // This branch runs without checking released, unlike the other branches.
      controller.stopPlayer()
      controller.telemetryState.update { it.copy(isBuffering = false, isPlaying = false, errorText = null) }
    }
    else -> { // togglePause
      if (!controller.released) {
        val player = controller.playerState.value ?: return
        if (player.isPlaying) {
          controller.paused = true
          controller.pendingJob?.cancel()
          controller.pendingJob = null
          controller.loadStartTime = 0L
          controller.stallStartTime = 0L
          player.pause()
        } else {
          controller.paused = false
          // Unlike the resume branch, an ended player is both moved back and prepared again here.
          if (player.playbackState == Player.STATE_IDLE || player.playbackState == Player.STATE_ENDED) {
            if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
            player.prepare()
          }
          player.play()
        }
      }
    }
  }
}
