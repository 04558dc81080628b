// material3 Icon and the app's GlyphIcon for Java callers: their Color/Dp parameters are value classes
// whose JVM names are mangled. Colours travel packed, sizes as plain dp numbers. Java calls the compiled
// form: (arguments..., Composer, changed, default mask).
package app.core

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object IconViews {
    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    @Composable
    fun icon(icon: ImageVector, contentDescription: String? = null, modifier: Modifier, tint: Long) {
        Icon(icon, contentDescription, modifier, Color(tint.toULong()))
    }
}

object GlyphViews {
    /** GlyphIcon(glyph, size.dp, filled); the modifier slot is left at its default by every caller. */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun glyph(glyph: GlyphType, modifier: Modifier? = null, size: Float, filled: Boolean) {
        GlyphIcon(glyph, size.dp, filled)
    }
}
