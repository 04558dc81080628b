// R8-merged static holder e6, member by member: ui's Color(argb) as a packed colour and foundation's
// background (colours packed; a null shape is RectangleShape).
package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object e6 {
    /** Color(argb) packed. */
    @JvmStatic
    fun b(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb) packed. */
    @JvmStatic
    fun c(argb: Long): Long = Color(argb).value.toLong()

    /** Modifier.background(brush, shape); the mask marks shape (2) and alpha (4) as defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun h(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier = modifier.background(brush, shape ?: RectangleShape)

    /** Modifier.background(color, shape). */
    @JvmStatic
    fun i(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** Modifier.background(color). */
    @JvmStatic
    fun j(color: Long, modifier: Modifier): Modifier = modifier.background(Color(color.toULong()))
}
