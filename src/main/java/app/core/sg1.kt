// Merged runnable sg1; kind 5 hands the outcome of a finished future to a continuation
// (kotlinx-coroutines-guava's ToContinuation).
package app.core

import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class sg1(
    private val future: Future<*>,
    private val continuation: CancellableContinuation<Any?>,
    @Suppress("unused") private val kind: Int,
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
            return
        }
        try {
            continuation.resume(v2.e(future))
        } catch (e: ExecutionException) {
            continuation.resumeWithException(e.cause ?: e)
        }
    }
}
