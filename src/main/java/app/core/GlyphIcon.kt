package app.core

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * One glyph at [size]: drawn in full when [filled] (or highlighted), as the ghost (dimmed) layer
 * otherwise.
 */
@Composable
fun GlyphIcon(glyph: GlyphType, size: Dp, filled: Boolean) {
    GlyphIconsKt.drawGlyphLayer(glyph, Modifier.size(size), size.value, !filled, currentComposer, 0, 0)
}
