package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.core.mv2
import app.core.pv2
import app.core.sv2

internal object GuardedCollectJob {
    // Runs the block on the receiver while holding the guard's lock, as the guard's current holder.
    fun <T, R> create(
        priority: mv2,
        guard: sv2,
        block: suspend T.() -> R,
        receiver: T,
    ): suspend CoroutineScope.() -> R = {
        val holder = pv2(priority, this.coroutineContext[Job]!!)
        sv2.a(guard, holder)
        val mutex = guard.b
        mutex.lock()
        try {
            try {
                receiver.block()
            } finally {
                // Clears the holder only if it is still this one, so a later holder is not erased.
                guard.a.compareAndSet(holder, null)
            }
        } finally {
            // The outer finally releases the lock even when the block or the cleanup throws.
            mutex.unlock()
        }
    }
}
