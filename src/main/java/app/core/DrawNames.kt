// Compose ui-graphics drawing (DrawScope, Color, Path, Stroke) under the names the decompiled Java
// uses. Their Java forms are mangled for the value classes (Color, Offset, Size, CornerRadius, Dp),
// so colours travel as packed Longs and geometry as (x bits << 32) | y bits, as in Compose.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private fun unpackX(packed: Long) = Float.fromBits((packed ushr 32).toInt())

private fun unpackY(packed: Long) = Float.fromBits(packed.toInt())

private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

private fun color(packed: Long) = Color(packed.toULong())

/** DrawScope members (size, Dp to px) for Java callers. */
object DrawScopes {
    /** The drawing area's size, packed (width bits << 32) | height bits. */
    @JvmStatic
    fun size(scope: DrawScope): Long = packFloats(scope.size.width, scope.size.height)

    /** dp in pixels at the scope's density. */
    @JvmStatic
    fun toPx(scope: DrawScope, dp: Float): Float = with(scope) { dp.dp.toPx() }

    /** drawOval(brush, topLeft, size) with the default alpha, style and blend (ProgressDotsLambda's dots). */
    @JvmStatic
    fun drawOval(scope: DrawScope, brush: Brush, topLeft: Long, size: Long) =
        scope.drawOval(brush, Offset(unpackX(topLeft), unpackY(topLeft)), Size(unpackX(size), unpackY(size)))
}

/** DrawScope's round-rect and path drawing (merged with an outlined node-update step). */
object RoundRectStyle {
    /** drawRoundRect(brush, topLeft, size, cornerRadius) with the default alpha, style and blend. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawRoundRectBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle?, mask: Int) =
        scope.drawRoundRect(
            brush,
            Offset(unpackX(topLeft), unpackY(topLeft)),
            Size(unpackX(size), unpackY(size)),
            CornerRadius(unpackX(cornerRadius), unpackY(cornerRadius)),
        )

    /** drawRoundRect(color, topLeft, size, cornerRadius), filled unless a style is given. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawRoundRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) =
        scope.drawRoundRect(
            color(color),
            Offset(unpackX(topLeft), unpackY(topLeft)),
            Size(unpackX(size), unpackY(size)),
            CornerRadius(unpackX(cornerRadius), unpackY(cornerRadius)),
            style = style ?: Fill,
        )

    /** drawPath(path, color, style). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun drawPath(scope: DrawScope, path: Path, color: Long, style: DrawStyle, mask: Int) =
        scope.drawPath(path, color(color), style = style)

    /** The outlined composite-key-hash set and reconcile of an inlined Layout. */
    @JvmStatic
    fun applyKeyHash(hash: Int, composer: Composer, setKeyHash: Function2<*, *, *>, reconciling: Composer, init: Function1<*, *>) =
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init)
}

/** Color constants and copies, as packed Longs; box gives the Color object a List or Brush needs. */
object DismissIconTheme {
    @JvmField
    val black: Long = Color.Black.value.toLong()

    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun box(color: Long): Any = color(color)
}

/** androidx.compose.ui.graphics.Path(). */
object PathFactory {
    @JvmStatic
    fun create(): Path = Path()
}

/** The DrawStyles: Fill, and a Stroke with a join and a path effect. */
object PathStyles {
    @JvmField
    val FILL: DrawStyle = Fill

    /** Stroke(width, join = joinCode (0 miter, 1 round, 2 bevel), pathEffect) with the default miter and cap. */
    @JvmStatic
    fun stroke(width: Float, joinCode: Int, pathEffect: PathEffect?): DrawStyle =
        Stroke(width = width, join = when (joinCode) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter }, pathEffect = pathEffect)
}
