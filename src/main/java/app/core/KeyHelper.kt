package app.core

import androidx.compose.ui.input.key.Key

/** Compose's Key values (a value class over a Long) for the Java callers: the D-pad keys and key equality. */
object KeyHelper {
    @JvmField
    val DIRECTION_LEFT: Long = Key.DirectionLeft.keyCode

    @JvmField
    val DIRECTION_RIGHT: Long = Key.DirectionRight.keyCode

    /** Key equality on the packed key codes. */
    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
