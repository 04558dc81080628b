// Animation specs and the clip modifier under the holder name their Java callers use.
package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Effects {
    /** tween(durationMillis, easing = easing); the delay stays at its default (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)

    /** infiniteRepeatable(animation, repeatMode), the spec an InfiniteTransition animates by; start offset at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun repeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, repeatMode)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
