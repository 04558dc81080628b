/*
 * Moves a seek position toward a target, one fixed-size step at a time, and keeps looping while a
 * continuation flag stays set. Each pass compares the target in animationState with the current
 * value in the animateTarget holder. A large gap moves by one signed step and plays an animation
 * whose length grows with the remaining distance. A small gap, or the flag read from
 * telemetryState, applies the whole gap at once. After each pass, ClosableHolder.awaitNext or the
 * frame callback decides whether another pass runs.
 */
package app.core

import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import app.core.bi
import app.core.bm3
import app.core.br2
import app.core.cm3
import app.core.fm3
import app.core.zx3

internal class SeekAnimator(
    private val animationState: cm3,
    private val animateTarget: fm3,
    private val telemetryState: fm3,
    private val stepSeconds: Float,
    private val player: ClosableHolder,
    private val speedSupport: Float,
    private val maxSeekSteps: CoroutineContextHolder
) {
    suspend fun run(errorDetails: zx3) {
        val animationRunnable = bm3(0)
        animationRunnable.U = true

        while (animationRunnable.U) {
            // The flag is cleared at the start of each pass, so the loop continues only if the
            // frame callback or awaitNext sets it again.
            animationRunnable.U = false
            val target = animationState.U
            val current = ((animateTarget.U as bi).V.value as Number).toFloat()
            val diff = target - current
            val after = (telemetryState.U as br2).c
            if (!after && !(abs(diff) < stepSeconds)) {
                // For example, with stepSeconds 10, a target of 95 and a current value of 40, diff
                // is 55 and delta is +10.
                val delta = sign(diff) * stepSeconds
                player.applyDelta(errorDetails, delta)
                val currentAnimatorRef = animateTarget.U as bi
                val newAnimatorRef = SharedDefaults.copyWithValue(
                    currentAnimatorRef,
                    (currentAnimatorRef.V.value as Number).toFloat() + delta
                )
                animateTarget.U = newAnimatorRef
                val newCurrent = (newAnimatorRef.V.value as Number).toFloat()
                val distanceSeconds = animationState.U - newCurrent
                // The duration is the remaining distance divided by speedSupport and rounded; for
                // example, a remaining 45 with speedSupport 0.5 gives 90, and anything above 100
                // becomes 100.
                val spSeconds = abs(distanceSeconds) / speedSupport
                val rawSeconds = spSeconds.roundToInt()
                // Animation length is capped at 100.
                val animationTicksSeconds = if (rawSeconds > 100) 100 else rawSeconds
                val animatorRef = animateTarget.U as bi
                val targetValue = animationState.U
                val lastValue = cm3()
                lastValue.U = (animatorRef.V.value as Number).toFloat()
                AnimationRunner.playAnimation(
                    animatorRef,
                    targetValue,
                    SpecFactory.build(animationTicksSeconds, 2, Easings.DEFAULT),
                    FrameLambda(
                        lastValue,
                        player,
                        errorDetails,
                        ScreenLambda3(player, telemetryState, animationState, maxSeekSteps, animationRunnable, 4),
                        10
                    )
                )
                // If the animation did not request another pass, the wait is 50 minus the
                // animation length, for example 50 - 30 = 20, so a longer animation leaves a
                // shorter wait.
                if (!animationRunnable.U) {
                    animationRunnable.U = ClosableHolder.awaitNext(
                        player, telemetryState, animationState, maxSeekSteps, animateTarget, 50L - animationTicksSeconds
                    )
                }
            } else {
                // The whole remaining gap is applied in one call, then awaitNext waits the full
                // 50.
                player.applyDelta(errorDetails, diff)
                animationRunnable.U = ClosableHolder.awaitNext(
                    player, telemetryState, animationState, maxSeekSteps, animateTarget, 50L
                )
            }
        }
    }
}
