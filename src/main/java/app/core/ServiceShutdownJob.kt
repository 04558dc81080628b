package app.core

import kotlinx.coroutines.cancel

// Marks the tracked state as closed once, then waits for the close signal.
class ServiceShutdownJob(
    private val service: ServiceHolder
) {
    suspend fun run() {
        val tracker = service.stateTracker
        val cause = CloseCause(8)
        // The check and the writes share one lock, so the closed state is published only once,
        // even with concurrent callers.
        synchronized(tracker.lock) {
            if (!tracker.closed) {
                Logger.logDebug("CXCP")
                tracker.closed = true
                tracker.state = SessionState.CLOSED
                tracker.closeCause = cause
                tracker.publish(SessionState.CLOSED, cause)
                tracker.pendingRequest = null
            }
        }
        // Later callers skip the block but still wait here.
        service.closeSignal.await()
    }
}

// Waits for the close signal, then cancels the service's coroutine context.
class ServiceCancelJob(
    private val service: ServiceHolder
) {
    suspend fun run() {
        service.closeSignal.await()
        // Cancellation waits for the close signal.
        service.scopeHolder.context.cancel()
    }
}
