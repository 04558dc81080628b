// SpanStyle (its constructor takes value classes, hidden from Java) under the holder name its Java
// callers use: colour packed; the mask marks the arguments left at their defaults (bit 0 colour, bit 2
// font weight), as R8's call sites pass them.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

object SpanStyles {
    /** SpanStyle(color, fontWeight = fontWeight); the other arguments stay at their defaults (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun of(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontSynthesis: Any?, fontFamily: Any?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: Any?, shadow: Any?, mask: Int,
    ): SpanStyle = SpanStyle(
        color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        fontWeight = if (mask and 4 != 0) null else fontWeight,
    )

    /** SpanStyle(color, fontWeight = fontWeight). */
    @JvmStatic
    fun of(color: Long, fontWeight: FontWeight?): SpanStyle = SpanStyle(color = Color(color.toULong()), fontWeight = fontWeight)

    /** SpanStyle(brush, fontWeight = fontWeight). */
    @JvmStatic
    fun of(brush: androidx.compose.ui.graphics.Brush?, fontWeight: FontWeight?): SpanStyle = SpanStyle(brush = brush, fontWeight = fontWeight)
}
