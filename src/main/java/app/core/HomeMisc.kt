// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// Small holders of the home sections, one object each as the calls name them.
object CategoryProviders {
    @JvmStatic @Composable fun rememberCategories(): LazyListState = rememberLazyListState()
}
object ScaleModes { @JvmField val crop: ContentScale = ContentScale.Crop }
object FontFamilies {
    @JvmField val mono: FontFamily = FontFamily.Monospace
    /** The link key's digits. */
    @JvmField val valueFamily: FontFamily = FontFamily.Monospace
}
object TextAligns { @JvmStatic fun center(): Any = TextAlign.Center }
object Requirements { @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message) }
object CardColors { @JvmStatic fun badgeBackground(): Long = Color.Black.copy(alpha = 0.35f).value.toLong() }
object GradientFactory {
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun horizontalGradient(colors: List<Color>, startX: Float, mask: Int): Brush = Brush.horizontalGradient(colors, startX)
    @JvmStatic fun verticalGradient(colors: List<Color>): Brush = Brush.verticalGradient(colors)
}
object TextLook {
    /** TextStyle.copy of the given fields; a clear mask bit marks a field given (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily, 7 letterSpacing). */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?, letterSpacing: Long,
             unused1: Any?, unused2: Long, unused3: Any?, mask: Int): TextStyle = style.copy(
        color = if (mask and 1 == 0) Color(color.toULong()) else style.color,
        fontSize = if (mask and 2 == 0) TextUnitOf(fontSize) else style.fontSize,
        fontWeight = if (mask and 4 == 0) fontWeight else style.fontWeight,
        fontFamily = if (mask and 32 == 0) fontFamily else style.fontFamily,
        letterSpacing = if (mask and 128 == 0) TextUnitOf(letterSpacing) else style.letterSpacing,
    )
}

/** A TextUnit from its packed form (type in the high word: 1 sp, 2 em; value bits in the low word). */
internal fun TextUnitOf(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
