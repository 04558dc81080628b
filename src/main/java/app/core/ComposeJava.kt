// Compose members whose JVM names are mangled (value class parameters), under plain names, for the
// Java forwarders of app.core (ColorUtils...). Colours travel as packed longs, Dp values as floats.
package app.core

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

object ComposeJava {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /** A packed TextUnit: the unit type in bits 32-39 (1 sp, 2 em), the value's float bits below. */
    @JvmStatic
    fun textUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    /** PaddingValues(start, top, end, bottom) from dp values as floats. */
    @JvmStatic
    fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

}
