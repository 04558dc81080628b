// Dp comparisons and BoxWithConstraintsScope sizes under the name their Java callers use: Dp is an
// inline class, so Java sees a Dp as its float value and cannot call the mangled getters itself.
// An instance is a boxed Dp (its float value), as Java callers compare them.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraintsScope

class ConstraintsUtil(@JvmField val value: Float) : Comparable<ConstraintsUtil> {
    override fun compareTo(other: ConstraintsUtil): Int = value.compareTo(other.value)

    companion object {
    /** Dp.compareTo: the two dp values compared as floats. */
    @JvmStatic
    fun compare(first: Float, second: Float): Int = first.compareTo(second)

    /** Dp.compareTo against a whole dp value. */
    @JvmStatic
    fun widthDelta(first: Float, second: Int): Int = first.compareTo(second.toFloat())

    /** BoxWithConstraintsScope.maxWidth in dp. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** BoxWithConstraintsScope.maxHeight in dp. */
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
    }
}

/** A BoxWithConstraintsScope's maximum sizes in dp, as the renewal card reads them. */
class BoxConstraintsScope(private val scope: BoxWithConstraintsScope) {
    fun maxWidth(): Float = scope.maxWidth.value

    fun maxHeight(): Float = scope.maxHeight.value
}
