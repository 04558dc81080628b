// The Compose geometry values (Offset, IntSize) of the pointer lambdas, read for Java: their own
// getters are mangled value-class members that Java cannot name.
package app.core

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

object GestureNames {
    /** Offset.x of a boxed Offset (a tap position). */
    @JvmStatic
    fun offsetX(offset: Any?): Float = (offset as Offset).x

    /** IntSize.width of a boxed IntSize (a measured size). */
    @JvmStatic
    fun widthOf(size: Any?): Int = (size as IntSize).width
}
