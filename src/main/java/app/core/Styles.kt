// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cloud
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

object Styles {
    @JvmStatic fun bold(): FontWeight = FontWeight.Bold
    @JvmStatic fun medium(): FontWeight = FontWeight.Medium
    @JvmStatic fun semiBold(): FontWeight = FontWeight.SemiBold
    @JvmStatic fun strong(): FontWeight = FontWeight.ExtraBold
    @JvmStatic fun cloudIcon(): ImageVector = Icons.Rounded.Cloud
}
