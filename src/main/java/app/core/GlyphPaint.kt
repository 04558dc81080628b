// Paint pieces of the glyph canvas routines (GlyphIconsKt.java) that Java cannot build itself: Stroke
// with its default arguments (the mask marks the defaulted ones, as in the compiled $default form) and
// the gradient brushes, whose colour lists hold boxed colours (Color2) and whose points are packed
// Offsets (x in the high 32 bits, y in the low ones).
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

object GlyphPaint {
    private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    /** Stroke(width, miter, cap, join, pathEffect); mask bits 1..4 leave miter, cap, join, pathEffect at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun stroke(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int, marker: Any?): Stroke = Stroke(
        width = width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else strokeCap(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else strokeJoin(join),
        pathEffect = if (mask and 16 != 0) null else pathEffect,
    )

    private fun strokeCap(code: Int) = when (code) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt }

    private fun strokeJoin(code: Int) = when (code) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }

    /** Brush.linearGradient(colors, start, end) (the LinearGradient constructor; stops are not used here). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun linearGradient(colors: List<*>, stops: List<Float>?, start: Long, end: Long): Brush =
        Brush.linearGradient(Color2.colors(colors), offset(start), offset(end))

    /** Brush.verticalGradient(colors, startY); mask bits 2 and 3 leave endY and the tile mode at their defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalGradient(colors: List<*>, startY: Float, mask: Int): Brush =
        Brush.verticalGradient(Color2.colors(colors), startY = startY)

    /** Brush.radialGradient(colors, center, radius); mask bit 3 leaves the tile mode at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun radialGradient(colors: List<*>, center: Long, radius: Float, mask: Int): Brush =
        Brush.radialGradient(Color2.colors(colors), offset(center), radius)
}
