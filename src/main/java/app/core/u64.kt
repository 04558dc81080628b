// The minified name of androidx.compose.foundation.layout.SizeKt (mangled for its Dp parameters):
// b = fillMaxHeight, e = fillMaxWidth, f = height, l = width, j = size. Dp values as floats.
package app.core

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object u64 {
    /** Modifier.fillMaxHeight(). */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    @JvmStatic
    fun b(modifier: Modifier): Modifier = modifier.fillMaxHeight()

    @JvmStatic
    fun e(modifier: Modifier): Modifier = modifier.fillMaxWidth()

    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    @JvmStatic
    fun l(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.size(width, height). */
    @JvmStatic
    fun k(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** Modifier.widthIn(min, max); NaN is Dp.Unspecified. */
    @JvmStatic
    fun m(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(min.dp, max.dp)

    /** Modifier.fillMaxSize() on a modifier. */
    @JvmStatic
    fun c(modifier: Modifier): Modifier = modifier.fillMaxSize()

}
