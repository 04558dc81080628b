// Brush.verticalGradient(colors, startY) as the playback overlay's Java calls it: the colours come as Color or
// as the app's Color2 boxes; mask bit 1 (startY default) and the end and tile mode keep their defaults.
package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object Gradients {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun verticalGradient(colors: List<*>, startY: Float, mask: Int): Brush =
        Brush.verticalGradient(colors.map { if (it is Color2) Color(it.value.toULong()) else it as Color }, if (mask and 2 != 0) 0f else startY)
}
