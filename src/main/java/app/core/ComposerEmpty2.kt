// The gradient brushes of androidx.compose.ui.graphics.Brush.Companion under the name their Java
// callers use (R8 merged them into one holder). Offsets arrive packed as (x bits << 32) | y bits.
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object ComposerEmpty2 {
    private fun offset(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** Brush.linearGradient(colors, start, end); mask bits 2 and 4 leave start and end at their defaults. */
    @JvmStatic
    fun linearBrush(colors: List<Color>, start: Long, end: Long, mask: Int): Brush = Brush.linearGradient(
        colors,
        if (mask and 2 != 0) Offset.Zero else offset(start),
        if (mask and 4 != 0) Offset.Infinite else offset(end)
    )

    /** Brush.radialGradient(colors, center, radius) (ProgressDotsLambda's glows); mask bit 8 keeps the tile mode. */
    @JvmStatic
    fun radialBrush(colors: List<*>, center: Long, radius: Float, mask: Int): Brush = Gradients.radialGradient(colors, center, radius, mask)

    /** Brush.linearGradient(*colorStops, start, end). */
    @JvmStatic
    fun linearBrushStops(stops: Array<Pair<Float, Color>>, start: Long, end: Long): Brush =
        Brush.linearGradient(*stops, start = offset(start), end = offset(end))

    @JvmStatic
    fun radialBrushStops(stops: Array<Pair<Float, Color>>, start: Long, end: Long): Brush =
        linearBrushStops(stops, start, end)

    /** Brush.verticalGradient(*colorStops). */
    @JvmStatic
    fun verticalBrushStops(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

    @JvmStatic
    fun fadeBrushStops(stops: Array<Pair<Float, Color>>): Brush = Brush.verticalGradient(*stops)

    /**
     * Brush.verticalGradient(colors, startY = 0, endY); the colours arrive boxed. Mask bit 4 (the
     * default endY) runs the gradient to the bottom, as the library default does.
     */
    @JvmStatic
    fun verticalGradient(colors: List<*>, endY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map { if (it is Color2) it.toColor() else it as Color }, 0f, if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY)

    /** Brush.horizontalGradient from one packed colour to another. */
    @JvmStatic
    fun horizontalBrush(start: Long, end: Long): Brush =
        Brush.horizontalGradient(listOf(Color(start.toULong()), Color(end.toULong())))


    /** Brush.linearGradient of boxed colours (Color2, as Java callers list them). */
    @JvmStatic
    fun linearGradient(colors: List<*>, start: Long, end: Long, mask: Int): Brush = BrushFactory.gradient(colors, start, end, mask)

    /** Brush.verticalGradient of boxed colours (Color2); the mask leaves start, end and tile mode at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun gradient(colors: List<*>, startY: Float, mask: Int): Brush = Brush.verticalGradient(colors.map { (it as Color2).toColor() })

    // The hero banner's (HeroBannerContent) names for these.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun r(stops: Array<Pair<*, *>>): Brush = Brush.horizontalGradient(*(stops as Array<Pair<Float, Color>>))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(stops: Array<Pair<*, *>>): Brush = Brush.verticalGradient(*(stops as Array<Pair<Float, Color>>))

    /** Brush.linearGradient of boxed colours (Color2): the card and border of GradientBackdropContent. */
    @JvmStatic
    fun gradientOf(colors: List<*>): Brush = Brush.linearGradient(colors.map { (it as Color2).toColor() })
}
