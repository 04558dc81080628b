// Rounded shapes under the holder name their Java callers use; Dp as floats.
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    /** The round shape of the up-next ring's inner circle (CircleShape). */
    @JvmField
    val defaultShape: RoundedCornerShape = CircleShape

    /** The plain rectangle: RectangleShape. */
    @JvmField
    val DEFAULT: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** RoundedCornerShape(radius). */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** A pill: RoundedCornerShape(50 percent). */
    @JvmStatic
    fun createShape(): RoundedCornerShape = RoundedCornerShape(50)
}
