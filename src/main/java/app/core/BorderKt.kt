// androidx.compose.foundation.BorderKt's border (mangled for its Dp and Color parameters) under the
// merged name its Java callers use, with the icon caches R8 merged into the same class. Dp values
// travel as floats, colours as packed longs.
package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object BorderKt {
    /** The error-outline icon, built on first use. */
    @JvmField
    var cachedErrorIcon: ImageVector? = null

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)
}
