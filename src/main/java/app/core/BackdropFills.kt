// The names GradientBackdropContent (the gradient card behind an info row) calls: the card's data,
// its two graphicsLayer blocks and the foundation/animation modifiers under the holder names its Java
// uses. Colours travel packed, dp values as numbers.
package app.core

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.IntSize

/** One info row drawn on the card: its first text, its accent colour (packed) and its second text. */
class InfoRowData(@JvmField val primary: String?, @JvmField val color: Long, @JvmField val secondary: String?)

/** The card's layer: shifted by startX dp and faded in by endX (0 to 1, as its border brightens). */
class GradientStartFunction(private val startX: Float, private val endX: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.translationX = startX * layer.density
        layer.alpha = endX
    }
}

/** The card's shadow: elevation in dp. */
class GradientEndFunction(private val elevation: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.shadowElevation = elevation * layer.density
    }
}

object GraphicsModifiers {
    /** Color(argb): the packed colour of an ARGB literal. */
    @JvmStatic
    fun colorOf(argb: Long): Long = Color(argb).value.toLong()

    /** Modifier.graphicsLayer(block). */
    @JvmStatic
    fun withLayer(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)

    /** Modifier.background(brush, shape); mask bit 4 leaves alpha at 1. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun background(modifier: Modifier, brush: Brush, shape: Shape, mask: Int): Modifier = modifier.background(brush, shape)
}

object ShadowModifiers {
    /** Modifier.graphicsLayer(block) with the shadow block. */
    @JvmStatic
    fun withShadow(modifier: Modifier, block: (GraphicsLayerScope) -> Unit): Modifier = modifier.graphicsLayer(block)
}

object ContentSizeModifiers {
    /** Modifier.animateContentSize(spec). */
    @JvmStatic
    fun animateSize(modifier: Modifier, spec: FiniteAnimationSpec<IntSize>): Modifier = modifier.animateContentSize(spec)
}

object ModifierOps {
    /** tween(durationMillis, easing = easing); mask bit 2 leaves the delay at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> tweenSpec(durationMillis: Int, mask: Int, easing: Easing): FiniteAnimationSpec<T> = tween(durationMillis, easing = easing)

    /** Modifier.clip(shape). */
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
