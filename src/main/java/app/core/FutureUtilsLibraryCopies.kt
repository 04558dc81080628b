// Library copies that R8 merged into FutureUtils: kotlinx.coroutines' undispatched start of a block on its
// receiver (completeSuspend) and foundation's ScrollingLogic.doFlingAnimation (awaitTimeout). The real ones
// stand in kotlinx.coroutines and androidx.compose.foundation; this file stays out of the build.
package app.core

import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.FloatRef

object FutureUtilsLibraryCopies {
    // Starts the block on the target without dispatching; if it finished at once,
    // the completion is resumed through its interceptor.
    @JvmStatic
    fun completeSuspend(target: Target, completion: Continuation<Unit>) {
        // When the block suspends, it resumes the completion itself later, so resuming here
        // too would resume it twice.
        if (TargetBlocks.start.startCoroutineUninterceptedOrReturn(target, completion) !== COROUTINE_SUSPENDED) {
            // Resuming through the interceptor sends the caller back to its dispatcher instead
            // of running it inline on this stack.
            completion.intercepted().resumeWith(Result.success(Unit))
        }
    }

    // Runs the action at default priority; the action leaves its float result in the ref,
    // which is then turned into the returned velocity.
    @JvmStatic
    suspend fun awaitTimeout(holder: CoroutineContextHolder, ms: Long): FlingVelocity {
        // The element starts at 0f, so an action that never writes it yields the velocity for
        // 0f.
        val nonLocalReturn = FloatRef()
        holder.scroll(MutatePriority.Default, PlaylistSyncAction(holder, ms, nonLocalReturn, null, 2))
        // This is read only after scroll returns, once the action has finished writing it.
        return holder.toVelocity(nonLocalReturn.element)
    }
}
