// androidx.compose.ui.graphics.Color under the name its Java callers use: the members that are
// mangled (value class) hand on to the real ones here. The colours travel as packed longs.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** A boxed Color (as Java code holds one, e.g. in the colour list of a gradient): the packed value. */
class Color2(@JvmField val value: Long) {
    fun toColor(): Color = Color(value.toULong())

    companion object {
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    /** The boxed Color of a packed value. */
    @JvmStatic
    @JvmName("of")
    fun of(value: Long): Color? = Color(value.toULong())

    /** copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()

    @JvmField val TRANSPARENT: Long = transparent
    @JvmField val BLACK: Long = Color.Black.value.toLong()
    @JvmField val Black: Long = BLACK
    @JvmField val black: Long = BLACK
    @JvmField val WHITE: Long = Color.White.value.toLong()
    @JvmField val white: Long = WHITE
    /** White, the base of GradientBackdropContent's border highlight. */
    @JvmField val BASE_COLOR: Long = WHITE
    @JvmField val UNSPECIFIED: Long = Color.Unspecified.value.toLong()
    @JvmField val Unspecified: Long = UNSPECIFIED

    /** The boxed Color of a packed value. */
    @JvmStatic
    @JvmName("box")
    fun box(value: Long): Color? = Color(value.toULong())

    /** The packed value of a boxed Color. */
    @JvmStatic
    fun unbox(color: Any): Long = (color as Color).value.toLong()

    @JvmStatic
    fun copyWithAlpha(value: Long, alpha: Float): Long = withAlpha(value, alpha)

    @JvmStatic
    fun copyAlpha(value: Long, alpha: Float): Long = withAlpha(value, alpha)

    /** Color equality: the packed values are equal. */
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun sameColor(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun colorEquals(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun red(value: Long): Float = Color(value.toULong()).red

    @JvmStatic
    fun green(value: Long): Float = Color(value.toULong()).green

    @JvmStatic
    fun blue(value: Long): Float = Color(value.toULong()).blue

    @JvmStatic
    fun alpha(value: Long): Float = Color(value.toULong()).alpha

    @JvmStatic
    fun colorSpace(value: Long): androidx.compose.ui.graphics.colorspace.ColorSpace = Color(value.toULong()).colorSpace

    /** SolidColor(Color(value)), the brush of one colour. */
    @JvmStatic
    fun solidColor(value: Long): androidx.compose.ui.graphics.SolidColor = androidx.compose.ui.graphics.SolidColor(Color(value.toULong()))

    /** compositeOver(background). */
    @JvmStatic
    fun compositeOver(value: Long, background: Long): Long =
        Color(value.toULong()).compositeOver(Color(background.toULong())).value.toLong()

    /** ColorScheme.surface, packed. */
    @JvmStatic
    fun surfaceOf(scheme: androidx.compose.material3.ColorScheme): Long = scheme.surface.value.toLong()

    /** The white the glyph badges tint with alpha. */
    @JvmField
    val baseColor: Long = Color.White.value.toLong()

    /** The fixed gold the search glyph's lens fades into. */
    @JvmField
    val accentColor: Long = ThemePalettes.goldColor

    // The bouncing dots' colours (ProgressDotsLambda): the first commit names them but gives no values, so
    // these are chosen to fit the white/gold palette above: a dark core for the floor shadow, a white shine
    // on each dot, and transparent for the end of the radial glows so they fade out without an edge.
    @JvmField val HIGHLIGHT: Long = Color.Black.value.toLong()
    @JvmField val SHINE: Long = Color.White.value.toLong()
    @JvmField val GRADIENT_END: Long = Color.Transparent.value.toLong()

    /** The colours of a list of boxed colours (Color2), Colors or packed longs. */
    @JvmStatic
    fun colors(list: List<*>): List<Color> = list.map {
        when (it) {
            is Color2 -> it.toColor()
            is Color -> it
            is Long -> Color(it.toULong())
            else -> Color.Unspecified
        }
    }
    }
}
