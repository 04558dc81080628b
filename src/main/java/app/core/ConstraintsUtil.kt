// Dp comparisons and BoxWithConstraintsScope sizes under the name their Java callers use: Dp is an
// inline class, so Java sees a Dp as its float value and cannot call the mangled getters itself.
package app.core

import androidx.compose.foundation.layout.BoxWithConstraintsScope

object ConstraintsUtil {
    /** Dp.compareTo: the two dp values compared as floats. */
    @JvmStatic
    fun compare(first: Float, second: Float): Int = first.compareTo(second)

    /** BoxWithConstraintsScope.maxWidth in dp. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** BoxWithConstraintsScope.maxHeight in dp. */
    @JvmStatic
    fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value
}
