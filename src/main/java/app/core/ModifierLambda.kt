// The two modifier lambdas GlyphIconsKt.drawIconBadge remembers for an animated State<Float>: kind 7
// is the graphicsLayer block that scales the badge by the state ("iconBadgeScale"), kind 8 the
// drawBehind block that paints the badge's accent glow at the state's strength ("iconBadgeGlow").
package app.core

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope

class ModifierLambda(private val state: State<*>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        val value = (state.value as? Number)?.toFloat() ?: 0f
        when {
            kind == 7 && receiver is GraphicsLayerScope -> {
                receiver.scaleX = value
                receiver.scaleY = value
            }
            kind == 8 && receiver is DrawScope && value > 0f -> {
                val accent = Color(ThemePalettes.getPalette().accentColor.toULong())
                receiver.drawRect(Brush.radialGradient(listOf(accent.copy(alpha = 0.3f * value), Color.Transparent)))
            }
        }
    }
}
