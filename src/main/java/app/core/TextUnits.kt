// Small holders of the lowered files, member by member: ui-unit TextUnitKt (qf3: sp and em as packed
// text units, see ComposeJava.textUnit), kotlin's MapsKt/StringsKt helpers (ql2, wc4), animation-core's LinearEasing (g01), PaddingValues (o53), LinearGradient (le2), Brush's
// gradients (wc), the precondition helper (a02) and the weight element (i92).
package app.core

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A packed text unit of [value] in [type] (1 sp, 2 em). */
private fun packTextUnit(value: Float, type: Long): Long = (type shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)

object qf3 {
    /** value.sp (Double), packed: the font sizes (9.5) and letter spacings (0.25 to 1.6) its callers give are sp. */
    @JvmStatic
    fun n(value: Double): Long = packTextUnit(value.toFloat(), 1)

    /** value.sp, packed. */
    @JvmStatic
    fun o(value: Int): Long = packTextUnit(value.toFloat(), 1)

    /** TextUnit.pack(type, value): type is the unit bits already shifted (1L shl 32 for sp). */
    @JvmStatic
    fun s(type: Long, value: Float): Long = type or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}

object ql2 {
    /** The capacity of a hash map that holds [expectedSize] entries (MapsKt.mapCapacity). */
    @JvmStatic
    fun V(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

object wc4 {
    /** startsWith(prefix, ignoreCase). */
    @JvmStatic
    fun G(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}

object g01 {
    @JvmField
    val a: Easing = LinearEasing

    /** LinearOutSlowInEasing (field-order guess, names-02.md). */
    @JvmField
    val b: Easing = androidx.compose.animation.core.LinearOutSlowInEasing
}

object o53 {
    /** PaddingValues(start, top, end, bottom) in dp. */
    @JvmStatic
    operator fun invoke(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
        PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
}

object le2 {
    /** Brush.linearGradient(colors, start, end) with packed offsets; stops pair with the colours when given. */
    @JvmStatic
    operator fun invoke(colors: List<*>, stops: List<*>?, start: Long, end: Long): Brush {
        @Suppress("UNCHECKED_CAST")
        val colorList = colors as List<Color>
        return if (stops == null) {
            Brush.linearGradient(colorList, offsetOf(start), offsetOf(end))
        } else {
            Brush.linearGradient(*stops.mapIndexed { i, s -> (s as Float) to colorList[i] }.toTypedArray(), start = offsetOf(start), end = offsetOf(end))
        }
    }

    private fun offsetOf(packed: Long): Offset =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits((packed and 0xFFFFFFFFL).toInt()))
}

object wc {
    /** Brush.horizontalGradient(colors). */
    @JvmStatic
    fun q(colors: List<*>): Brush {
        @Suppress("UNCHECKED_CAST")
        return Brush.horizontalGradient(colors as List<Color>)
    }

    /** Brush.verticalGradient(colorStops) with stops as (Float, Color) pairs. */
    @JvmStatic
    fun r(stops: Array<*>): Brush {
        @Suppress("UNCHECKED_CAST")
        return Brush.verticalGradient(*(stops as Array<Pair<Float, Color>>))
    }

    /** Brush.verticalGradient(colors); the mask marks startY, endY and tileMode as defaults (14). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun x(colors: List<*>, startY: Float, mask: Int): Brush {
        @Suppress("UNCHECKED_CAST")
        return Brush.verticalGradient(colors as List<Color>, if (mask and 2 != 0) 0f else startY)
    }

    /** Brush.verticalGradient(*colorStops). */
    @JvmStatic
    fun y(vararg stops: Pair<*, *>): Brush {
        @Suppress("UNCHECKED_CAST")
        return Brush.verticalGradient(*(stops as Array<Pair<Float, Color>>))
    }
}

object a02 {
    /** Throws IllegalArgumentException(message) (InlineClassHelperKt.throwIllegalArgumentException). */
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

object i92 {
    /** Modifier.weight(weight, fill) of a Row or Column child. */
    @JvmStatic
    operator fun invoke(weight: Float, fill: Boolean): Modifier = LayoutScopes.weight(weight, fill)
}
