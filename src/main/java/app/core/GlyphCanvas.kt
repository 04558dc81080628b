// Holder of the glyph badge (GlyphIconsKt.java): the canvas its glyph lambdas draw on.
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope

object LayoutKt {
    /** Canvas(modifier, onDraw) with the caller's composer. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun drawCanvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) {
        composer.call { Canvas(modifier) { (onDraw as (DrawScope) -> Any?)(this) } }
    }
}
