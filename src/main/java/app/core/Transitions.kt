// Compose animation enter/exit transitions for Java callers: their defaults (IntSize lambdas,
// alignments) are value classes Java cannot build. The int is the compiler's default-argument mask.
package app.core

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.ui.unit.IntSize

object Transitions {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun fadeIn(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition =
        fadeIn(animationSpec = spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun fadeOut(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition =
        fadeOut(animationSpec = spec as FiniteAnimationSpec<Float>)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun expandIn(spec: FiniteAnimationSpec<*>, mask: Int): EnterTransition =
        expandIn(animationSpec = spec as FiniteAnimationSpec<IntSize>)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun shrinkOut(spec: FiniteAnimationSpec<*>, mask: Int): ExitTransition =
        shrinkOut(animationSpec = spec as FiniteAnimationSpec<IntSize>)
}
