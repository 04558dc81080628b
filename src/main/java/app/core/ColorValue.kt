// androidx.compose.ui.graphics.Color under another name its Java callers use: the members that are
// mangled (value class) hand on to Color2. The colours travel as packed longs.
package app.core

import androidx.compose.ui.graphics.Color

object ColorValue {
    @JvmField
    val transparent: Long = Color2.transparent

    /** copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(value: Long, alpha: Float): Long = Color2.withAlpha(value, alpha)

    /** The packed value of a boxed Color (the value of an animated colour State). */
    @JvmStatic
    fun unbox(color: Any?): Long = (color as Color).value.toLong()

    /** White. */
    @JvmField
    val LIGHT: Long = Color.White.value.toLong()

    /** Transparent. */
    @JvmField
    val CLEAR: Long = Color.Transparent.value.toLong()

    /** Black. */
    @JvmField
    val BLACK: Long = Color.Black.value.toLong()

    @JvmField
    val WHITE: Long = Color.White.value.toLong()
}
