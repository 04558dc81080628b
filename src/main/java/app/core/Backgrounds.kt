// The background modifiers under the holder name their Java callers use; colours packed.
package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object Backgrounds {
    /** modifier.background(brush, shape): a null shape is the default RectangleShape, the alpha stays 1 (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, shape ?: RectangleShape)

    /** modifier.background(color, shape). */
    @JvmStatic
    fun solidBackground(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /** modifier.background(color, shape): a null shape is the default RectangleShape (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun background(modifier: Modifier, color: Long, shape: Shape?, mask: Int): Modifier =
        modifier.background(Color(color.toULong()), shape ?: RectangleShape)
}
