// androidx.compose.ui.graphics.Color under its minified name nc0: colours travel as packed longs.
// nc0(value) boxes a packed colour; a boxes too; c(color, alpha) is copy(alpha); the fields are the
// Color.Companion constants (b Black, c DarkGray, d Gray, e LightGray, f White).
package app.core

import androidx.compose.ui.graphics.Color

object nc0 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.DarkGray.value.toLong()

    @JvmField
    val d: Long = Color.Gray.value.toLong()

    @JvmField
    val e: Long = Color.LightGray.value.toLong()

    @JvmField
    val f: Long = Color.White.value.toLong()

    /** The boxed Color of a packed colour. */
    @JvmStatic
    operator fun invoke(value: Long): Color = Color(value.toULong())

    /** The boxed Color of a packed colour. */
    @JvmStatic
    fun a(value: Long): Color = Color(value.toULong())

    /** The packed colour with its alpha replaced. */
    @JvmStatic
    fun c(value: Long, alpha: Float): Long = Color(value.toULong()).copy(alpha = alpha).value.toLong()
}
