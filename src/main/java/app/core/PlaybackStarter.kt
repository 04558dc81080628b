package app.core

import android.os.SystemClock
import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Prefetches [request] (or waits [delayMs]), then prepares its source on [playerState]
 * if the player is neither released nor paused and still shows [containerId].
 */
internal suspend fun startPlayback(
    isPrefetch: Boolean,
    request: PlaybackRequest,
    sourceId: String,
    delayMs: Long,
    playerState: PlayerController,
    containerId: String,
    resolved: RecoveryStepPlan,
    resumePositionMs: Long,
    prefetch: suspend (PlaybackRequest) -> Unit
) {
    if (isPrefetch) {
        val prefetchReq = request.copy(id = sourceId)
        withContext(Dispatchers.IO) { prefetch(prefetchReq) }
    } else if (delayMs > 0) {
        delay(delayMs)
    }
    // Rechecked after the suspension above, because the player may have been released or paused
    // while prefetching or waiting.
    if (playerState.released || playerState.paused) return
    // Skips when the player now shows a different request than [containerId].
    if (playerState.requestState.value?.id != containerId) return
    playerState.engineStartTime = SystemClock.elapsedRealtime()
    playerState.errorReported = false
    playerState.loadStartTime = SystemClock.elapsedRealtime()
    playerState.prepareSource(request, resolved.streamUrl, resumePositionMs, resolved.engine)
}
