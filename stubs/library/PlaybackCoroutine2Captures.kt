// Stand-ins for what the library kind of CodeGuid (PlaybackCoroutine2.kt) reads: R8 merged Compose
// foundation's bring-into-view scroll (kind 0: the content-in-view node animates its scroll, then
// settles or cancels the pending requests) into that class, and the node, its scroll step and
// animation state are internal to foundation. Nothing in the app creates that kind (the app's kinds
// are 1, 2 and 3); the real library runs its own code. Each stand-in has the members kind 0 calls.
package app.core

import kotlinx.coroutines.Job

/** Kind 0's node: its pending bring-into-view requests, its scroller and its flags. */
class ScrollIntoViewNode {
    @JvmField val pendingRequests = PendingRequests()
    @JvmField val scroller = Scroller()
    @JvmField var isAnimationRunning = false
    @JvmField var isTrackingFocusedChild = false

    class PendingRequests {
        fun resumeAll() {}

        @Suppress("UNUSED_PARAMETER")
        fun cancelAll(cause: Throwable?) {}
    }

    class Scroller {
        @Suppress("UNUSED_PARAMETER")
        suspend fun scroll(priority: ScrollPriority, step: ScrollIntoViewStep) {}
    }
}

class ScrollAnimationState

class ScrollIntoViewSpec

/** Kind 0's scroll step. */
@Suppress("UNUSED_PARAMETER")
class ScrollIntoViewStep(state: ScrollAnimationState, node: ScrollIntoViewNode, spec: ScrollIntoViewSpec, containerSize: Long, job: Job)
