// The app's glyph icon (GlyphIconsKt.drawGlyphLayer) under the name ComposeLambda calls, AppIconImage(icon,
// modifier, size, ghost, composer, changed, mask); ComposeLambda names GlyphType AppIcon.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AppIconKt {
    @JvmStatic
    fun AppIconImage(icon: GlyphType, modifier: Modifier?, size: Float, ghost: Boolean, composer: Composer, changed: Int, mask: Int) =
        GlyphIconsKt.drawGlyphLayer(icon, modifier, size, ghost, composer, changed, mask)
}
