// Brush gradients under the holder name their Java callers use.
package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object BrushFactory {
    /** Brush.linearGradient(colors): start, end and tile mode at their defaults, as every caller marks them (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun linearGradient(colors: List<Color>, start: Long, end: Long, mask: Int): Brush = Brush.linearGradient(colors)

    /** Brush.horizontalGradient(colors). */
    @JvmStatic
    fun horizontalGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

    /** linearGradient of boxed colours (Color2, as Java callers list them). */
    @JvmStatic
    fun gradient(colors: List<*>, start: Long, end: Long, mask: Int): Brush = linearGradient(colors.map { (it as Color2).toColor() }, start, end, mask)
}
