/*
 * Starts a PlaylistSyncAction in the scope, waits for the source's success flag, then emits events
 * depending on whether the action already finished; every path clears the pending handle.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

// Runs a delayed action alongside an awaited result and emits the matching events
class DelayedActionRunner(
    private val source: DataSource3,
    private val delayMillis: Long,
    private val sink: StateSink,
    private val state: ActionState
) {
    suspend fun run(scope: CoroutineScope) {
        val job = CoroutineLauncher.launch(scope) {
            PlaylistSyncAction(state, delayMillis, sink).run(this)
        }
        val flag = source.awaitSuccess()
        // A finished action has its stored handle reported as success or failure; a null handle
        // emits nothing.
        if (!job.isActive) {
            val handle = state.pendingHandle
            if (handle != null) {
                val event = if (flag) SuccessEvent(handle) else FailureEvent(handle)
                sink.emit(event)
            }
            state.pendingHandle = null
            return
        }
        job.join()
        // After the join, only success emits: a new DelayHandle, then its SuccessEvent.
        if (flag) {
            val handle = DelayHandle(delayMillis)
            val event = SuccessEvent(handle)
            sink.emit(handle)
            sink.emit(event)
            state.pendingHandle = null
        } else {
            state.pendingHandle = null
        }
    }
}
