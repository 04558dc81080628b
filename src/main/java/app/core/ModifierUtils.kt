// The size modifiers of androidx.compose.foundation.layout.SizeKt (mangled for their Dp parameters)
// under the names their Java callers use. Dp values travel as floats.
package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ModifierUtils {
    /** AnimatedCategorySection's panel after its width: the full height. */
    @JvmField val defaultModifier: Modifier = Modifier.fillMaxHeight()

    /** AnimatedCategorySection's category row: the rest of the panel. */
    @JvmField val listModifier: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxSize(). */
    @JvmField
    val fillMaxSize: Modifier = Modifier.fillMaxSize()

    /** The full-size base of the series detail's layers: Modifier.fillMaxSize(). */
    @JvmField
    val base: Modifier = Modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxSize(modifier: Modifier): Modifier = modifier.fillMaxSize()

    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun fillWidth(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun heightOf(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun fillMaxHeight(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    /** Modifier.fillMaxSize() (fullSize). */
    @JvmField
    val fullSize: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxHeight() (fullHeight). */
    @JvmField
    val fullHeight: Modifier = Modifier.fillMaxHeight()

    /** Modifier.fillMaxWidth(fraction), under another name its callers use. */
    @JvmStatic
    fun fillFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.width(width), the Dp value as an int. */
    @JvmStatic
    fun widthOf(modifier: Modifier, width: Int): Modifier = modifier.width(width.dp)

    /** Modifier.size(size), the Dp value as an int. */
    @JvmStatic
    fun sizeOf(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun size(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** modifier.fillMaxWidth(fraction), under the name some callers use. */
    @JvmStatic
    fun fillMaxWidthFraction(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** modifier.height(height). */
    @JvmStatic
    fun fixedHeight(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** Modifier.size(size) in dp: the icon badge's box and glyph sizes (their callers pass 34/38 and 18/21), not a padding. */
    @JvmStatic
    fun withPadding(modifier: Modifier, padding: Float): Modifier = modifier.size(padding.dp)


    /** Modifier.fillMaxHeight(), under the field name the TV guide reads. */
    @JvmField
    val fillMaxHeight: Modifier = Modifier.fillMaxHeight()

    /** modifier.fillMaxSize(). */
    @JvmStatic
    fun fillMaxSizeOf(modifier: Modifier): Modifier = modifier.fillMaxSize()

    /** Modifier.fillMaxSize(), under the name the player overlay reads. */
    @JvmField
    val fill: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxSize(), the element the renewal card draws its backdrop in. */
    @JvmField
    val fillMaxSizeElement: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(). */
    @JvmStatic
    fun fullWidth(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    /** size(size): the renewal reminder's QR box. */
    @JvmStatic
    fun padded(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** widthIn(min, max). */
    @JvmStatic
    fun sized(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** fillMaxWidth(fraction). */
    @JvmStatic
    fun weighted(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** fillMaxSize(): what a QR image fills in its box. */
    @JvmField
    val contentModifier: Modifier = Modifier.fillMaxSize()

    // The hero banner's (HeroBannerContent) names for these.
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun l(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
