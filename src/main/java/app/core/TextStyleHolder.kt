// androidx.compose.ui.text.TextStyle.copy (mangled) under the name its Java callers use. The mask
// marks the arguments left as they are: bit 0 colour, 1 font size, 2 font weight, 7 letter spacing.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object TextStyleHolder {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = style.copy(
        color = if (mask and 1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 2 != 0) style.fontSize else ComposeJava.textUnit(fontSize),
        fontWeight = if (mask and 4 != 0) style.fontWeight else fontWeight,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else ComposeJava.textUnit(letterSpacing)
    )

    /** copy$default, the name R8 left on the copy with defaults. */
    @JvmStatic
    @JvmName("copy\$default")
    fun copyDefault(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

    @JvmStatic
    fun copyStyle(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

    /** copy with the font style too (mask bit 3 keeps the style's own), as the movie card's tagline asks. */
    @JvmStatic
    fun withDefaults(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle {
        val copied = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)
        return if (mask and 8 == 0 && fontStyle is androidx.compose.ui.text.font.FontStyle) copied.copy(fontStyle = fontStyle) else copied
    }

    /** copy(...), under the name some callers use. */
    @JvmStatic
    fun create(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

    /** copy(...), under the name the player settings cards use. */
    @JvmStatic
    fun textStyle(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

    @JvmStatic
    fun copyWith(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

    /** copy under the name the update card uses. */
    @JvmStatic
    fun styleOf(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int
    ): TextStyle = copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)
}
