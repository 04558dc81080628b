// androidx.compose.foundation.shape.RoundedCornerShapeKt (RoundedCornerShape(Dp) is mangled) for the
// Java callers of the library copy ShapeDefaults, which stays out of the build. Dp values as floats.
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedCornerShapes {
    /** CircleShape, RoundedCornerShape(50%). */
    @JvmField
    val defaultShape: RoundedCornerShape = CircleShape

    @JvmStatic
    fun createDefaultShape(): RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size). */
    @JvmStatic
    fun roundedCorner(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmStatic
    fun roundedShape(size: Float): RoundedCornerShape = RoundedCornerShape(size.dp)

    @JvmField
    val circle: RoundedCornerShape = CircleShape
}
