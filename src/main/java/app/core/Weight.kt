// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.ui.text.font.FontWeight

object Weight {
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val medium: FontWeight = FontWeight.Medium
    @JvmField val bold: FontWeight = FontWeight.Bold
    @JvmField val heavy: FontWeight = FontWeight.ExtraBold
}
