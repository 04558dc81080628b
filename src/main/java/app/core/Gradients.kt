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

    /**
     * Brush.radialGradient(colors, center, radius) for ProgressFadeLambda's glow: center packed as (x bits << 32) |
     * y bits; mask bit 8 leaves the tile mode at its default (Clamp).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun radialGradient(colors: List<*>, center: Long, radius: Float, mask: Int): Brush =
        Brush.radialGradient(colors.map { if (it is Color2) Color(it.value.toULong()) else it as Color },
            androidx.compose.ui.geometry.Offset(Float.fromBits((center ushr 32).toInt()), Float.fromBits(center.toInt())), radius)
}
