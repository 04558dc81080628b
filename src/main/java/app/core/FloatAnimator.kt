/*
 * Eases position back to zero over frames from the clock that FrameClocks returns for the calling
 * coroutine, handing each step's delta to onFrame and calling afterFrame once per frame. The loop
 * halves the remaining offset each frame until it is below 0.01, then a final frame delivers the
 * rest. From position 1 the deltas are 0.5, 0.25 and so on; after seven frames 0.0078125 remains,
 * which the final frame settles. Only one animation may run at a time, and the finally block
 * resets the shared state even on cancellation.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlin.math.abs

internal class FloatAnimator(p: CoroutineScopeProvider) {
    private val scope = p[Converters.floatConverter]
    private var lastFrameTime = Long.MIN_VALUE
    var position = 0f
    private var isAnimating = false

    private var animationValue = ZERO

    suspend fun animateToZero(
        onFrame: FrameCallback,
        afterFrame: PlaybackActionDispatcher
    ) {
        // position and the frame state belong to one running loop, so an overlapping call is
        // reported through StateChecks.fail.
        if (isAnimating) {
            StateChecks.fail("animateToZero called while previous animation is running")
        }

        // Scale factor of the calling context, 1 when none is set
        val coefficient = currentDelayCoefficient()

        // Start animating
        isAnimating = true
        try {
            while (abs(position) >= 0.01f) {
                FrameClocks.of(coroutineContext).awaitFrame { frameTime ->
                    lastFrameTime = frameTime
                    // Only zero versus non-zero matters here; every non-zero coefficient halves
                    // the offset in the same way.
                    val delta = if (coefficient == 0f) position else position / 2f
                    onFrame(delta)
                    position -= delta
                }

                afterFrame()
                // A zero coefficient allows a single frame only
                if (coefficient == 0f) break
            }

            // Settle whatever offset is left in one last frame
            if (position != 0f) {
                FrameClocks.of(coroutineContext).awaitFrame {
                    onFrame(position)
                    position = 0f
                }

                afterFrame()
            }
        } finally {
            // This runs on cancellation too, so a later call is not blocked, though position keeps
            // any offset not yet delivered.
            lastFrameTime = Long.MIN_VALUE
            animationValue = ZERO
            isAnimating = false
        }
    }

    private suspend fun currentDelayCoefficient(): Float {
        // With no fraction element in the context, the null-safe chain falls back to 1f.
        return (coroutineContext[ContextHolder.fractionKey] as FractionProvider?)?.getFraction() ?: 1f;
    }

    companion object {
        private val ZERO = ClickHandler(0f)
    }
}
