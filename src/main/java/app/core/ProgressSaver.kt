/*
 * Saves a request's playback position through the coordinator's repository. At most once per 20
 * seconds, tracked in the coordinator's shared lastDurationMs, it also schedules a profile push
 * 1.5 seconds later.
 */
package app.core

import com.selsara.app.data.model.PlaybackRequest

internal class ProgressSaver(
    private val owner: PlaybackCoordinator,
    private val request: PlaybackRequest,
    private val position: Long,
    private val duration: Long,
) {
    suspend fun run() = with(owner) {
        repository.savePlaybackProgress(request, position, duration)
        val now = System.currentTimeMillis()
        if (now - lastDurationMs >= DURATION_MS) {
            lastDurationMs = now
            scheduleProfilePush(1_500L)
        }
    }

    companion object {
        private const val DURATION_MS = 20_000L
    }
}
