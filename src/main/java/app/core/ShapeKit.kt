// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ShapeKit {
    @JvmField val circle: Shape = CircleShape
    @JvmStatic fun circleShape(): Shape = CircleShape
    @JvmStatic fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)
}
