// The pointer input scope's size (a value class, mangled for Java) for the Java gesture handlers.
package app.core

import androidx.compose.ui.input.pointer.PointerInputScope

object PointerSizes {
    /** The height in pixels of the area that the pointer input scope covers. */
    @JvmStatic
    fun height(scope: PointerInputScope): Int = scope.size.height

    /** The width in pixels of the area that the pointer input scope covers. */
    @JvmStatic
    fun width(scope: PointerInputScope): Int = scope.size.width
}
