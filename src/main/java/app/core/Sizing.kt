// The size modifiers of foundation-layout (SizeKt) under the holder name their Java callers use; Dp
// travel as floats.
package app.core

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn

object Sizing {
    /** modifier.widthIn(min, max). */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** modifier.heightIn(min, max); mask bit 0 leaves min unspecified, bit 1 max. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (mask and 1 != 0) Dp.Unspecified else min.dp, if (mask and 2 != 0) Dp.Unspecified else max.dp)

    /** The empty Modifier a chain starts from. */
    @JvmField
    val baseModifier: Modifier = Modifier

    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** modifier.widthIn(min, max) (the up-next card: 276 to 368 wide, as high as its content; a fixed size left it mostly empty). */
    @JvmStatic
    fun boxSize(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmField
    val FILL_MAX_SIZE: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fillWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

}
