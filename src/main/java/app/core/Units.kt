// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SportsHockey
import androidx.compose.ui.graphics.vector.ImageVector

object Units {
    /** A packed sp TextUnit. */
    @JvmStatic fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
    @JvmStatic fun spFloat(value: Double): Long = sp(value.toFloat())
    @JvmStatic fun hockeyIcon(): ImageVector = Icons.Rounded.SportsHockey
}
