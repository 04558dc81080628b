/*
 * Moves a swipe animation state to a target float, either snapping there or animating with a
 * motion spec picked from springs. Invoke returns early when the current value already equals the
 * target and snaps when animation is off. Otherwise the current value is matched against the low,
 * high and mid thresholds to pick a spring. A previous spring, when one was passed in, takes
 * precedence in choosing the spec, and no spec means a snap.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class AnimateToTarget(
    private val animatable: AnimationState2<SwipeValue, *>,
    private val target: Float,
    private val animate: Boolean,
    private val thresholds: ThresholdsHolder,
    private val lastSpring: SpringEvent?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentValue = (animatable.currentValue.value as SwipeValue).value
        if (SwipeValue.equals(currentValue, target)) return
        if (!animate) {
            animatable.snapTo(SwipeValue(target))
            return
        }
        val current = (animatable.currentValue.value as SwipeValue).value
        // A current value equal to none of the three thresholds gives no spring, which, without a
        // previous spring, ends in a snap.
        val targetSpring: SpringEvent? = if (SwipeValue.equals(current, thresholds.low)) {
            ZeroSpring(0L)
        } else if (SwipeValue.equals(current, thresholds.high)) {
            HighSpring()
        } else if (SwipeValue.equals(current, thresholds.mid)) {
            MidSpring()
        } else {
            null
        }
        // The previous spring, when known, decides the spec; otherwise the new one does.
        val spec: MotionSpec? =
            if (lastSpring != null) {
                // Any other kind of previous spring gives no spec, so the state snaps.
                if (lastSpring is ZeroSpring || lastSpring is FloatSpring || lastSpring is HighSpring || lastSpring is MidSpring) {
                    AnimationSpecs.outgoing
                } else null
            } else {
                if (targetSpring != null) {
                    // Only ZeroSpring, HighSpring and MidSpring are created above, so the
                    // FloatSpring test never matches here and ZeroSpring takes the plain incoming
                    // spec.
                    if (targetSpring !is ZeroSpring && targetSpring !is FloatSpring) {
                        if (targetSpring is HighSpring) AnimationSpecs.highIncoming
                        else if (targetSpring is MidSpring) AnimationSpecs.incoming
                        else null
                    } else AnimationSpecs.incoming
                } else null
            }
        if (spec != null) {
            animatable.animateWithSpec(SwipeValue(target), spec)
        } else {
            animatable.snapTo(SwipeValue(target))
        }
    }
}
