// Compose animation-core spec builders (AnimationSpecKt) under the name their Java callers use. The
// int after the leading arguments is the Kotlin default-argument mask of the original call.
package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec

object AnimationSpecs {
    /** tween(durationMillis), delay 0 when bit 2 of mask is set, FastOutSlowInEasing when bit 4 is. */
    @JvmStatic
    fun <T> tween(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<T> =
        androidx.compose.animation.core.tween(
            durationMillis,
            0,
            if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
        )

    /** infiniteRepeatable(animation, repeatMode) with the default start offset; Restart when bit 2 of mask is set. */
    @JvmStatic
    fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, mask: Int): InfiniteRepeatableSpec<T> =
        androidx.compose.animation.core.infiniteRepeatable(animation, if (mask and 2 != 0) RepeatMode.Restart else repeatMode)
}
