// androidx.compose.ui.graphics.Color under the name its Java callers use: the members that are
// mangled (value class) hand on to the real ones here. The colours travel as packed longs.
package app.core

import androidx.compose.ui.graphics.Color

object Color2 {
    @JvmField
    val transparent: Long = Color.Transparent.value.toLong()

    /** The boxed Color of a packed value. */
    @JvmStatic
    @JvmName("of")
    fun of(value: Long): Color? = Color(value.toULong())

    /** copy(alpha = alpha). */
    @JvmStatic
    fun withAlpha(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}
