// Dp comparisons and the constraints of BoxWithConstraintsScope (Dp getters, mangled) under the name
// their Java callers use. Dp values travel as floats.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.dp

object DpUtils {
    /** Dp.compareTo. */
    @JvmStatic
    fun compare(first: Float, second: Float): Int = first.dp.compareTo(second.dp)

    /** BoxWithConstraintsScope.maxWidth. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** Density.roundToPx(dp): the dp value in whole pixels. */
    @JvmStatic
    fun roundToPx(density: androidx.compose.ui.unit.Density, dp: Float): Int = with(density) { dp.dp.roundToPx() }

}
