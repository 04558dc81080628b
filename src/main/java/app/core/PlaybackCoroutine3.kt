/*
 * Runs one timed action chosen by kind, casting payload to the type that action needs and using
 * timeMillis as a velocity, a delay or a timeout. Kind 1 waits, then cancels and releases a
 * session that is not finished, closed or closing. Kind 2 starts an animation with a Delay. Any
 * other kind waits and then fails the timer task's continuation.
 */
package app.core

class PlaybackCoroutine3(
    private val kind: Int,
    private val payload: Any,
    private val timeMillis: Long,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                val controller = payload as SyncScheduler
                // Kind 0 does not wait; timeMillis is passed as the fling velocity.
                controller.nestedScrollHandler.dispatchPreFling(
                    availableVelocity = timeMillis,
                )
            }
            1 -> {
                DelayHelper.delayFor(timeMillis)
                val session = payload as TransferSession
                // Holding the session lock keeps the state checks and the release together, so
                // other holders of that lock cannot interleave with them.
                synchronized(session.lock) {
                    if (!session.isFinished) {
                        val s = session.state
                        if (s != StateSentinels.CLOSED && s != StateSentinels.CLOSING) {
                            session.toString()
                            session.worker.cancel()
                            session.release()
                            session.notifyChanged()
                        }
                    }
                }
            }
            2 -> {
                val animationState = payload as AnimationState2
                animationState.startAnimation(Delay(timeMillis), HomeUtils.defaultDispatcher)
            }
            else -> {
                // Wait out the timeout in two steps, then fail the pending continuation.
                DelayHelper.delayFor(initialDelayMs = timeMillis - 8)
                // The two delays add up to timeMillis; for example, 1000 gives 992 and then 8.
                DelayHelper.delayFor(initialDelayMs = 8L)
                val timerTask = payload as TimerTask
                val timerTaskContinuation = timerTask.continuation
                // If no continuation is pending, nothing is resumed.
                timerTaskContinuation?.resumeWith(result = Result.failure(ResultValue(timeMillis)))
            }
        }
    }
}
