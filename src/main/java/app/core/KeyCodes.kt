// androidx.compose.ui.input.key.Key (a value class whose members Java cannot name) under the name its
// Java callers use. Keys travel as packed longs (Key.keyCode).
package app.core

import androidx.compose.ui.input.key.Key

object KeyCodes {
    /** Key(nativeKeyCode). */
    @JvmStatic
    fun toKey(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    @JvmStatic
    fun keyOf(nativeKeyCode: Int): Long = toKey(nativeKeyCode)

    @JvmStatic
    fun mapKeyCode(nativeKeyCode: Int): Long = toKey(nativeKeyCode)

    /** Key equality: the packed codes are equal. */
    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = key == other

    /** The EPG's key that chains focus back to the player, the channel or the program (D-pad left). */
    @JvmField
    val CHAIN_FOCUS_KEY: Long = Key.DirectionLeft.keyCode

    /** The EPG's key that moves focus to the time header (D-pad up). */
    @JvmField
    val SINGLE_FOCUS_KEY: Long = Key.DirectionUp.keyCode
    /** KeyEventAction's confirm keys (run its first action, else its second): D-pad centre and Enter. */
    @JvmField
    val CONFIRM_KEY: Long = Key.DirectionCenter.keyCode

    @JvmField
    val ALT_CONFIRM_KEY: Long = Key.Enter.keyCode

    /** KeyEventAction's pair of keys for its two actions (chosen: D-pad left runs the first, right the second). */
    @JvmField
    val PRIMARY_KEY: Long = Key.DirectionLeft.keyCode

    @JvmField
    val SECONDARY_KEY: Long = Key.DirectionRight.keyCode

    /** True when [key] points toward the end edge: D-pad right, or left in a right-to-left layout. */
    @JvmStatic
    fun isTowardEnd(key: Long, isRtl: Boolean): Boolean =
        key == (if (isRtl) Key.DirectionLeft else Key.DirectionRight).keyCode

    /** True when [key] points toward the start edge: D-pad left, or right in a right-to-left layout. */
    @JvmStatic
    fun isTowardStart(key: Long, isRtl: Boolean): Boolean =
        key == (if (isRtl) Key.DirectionRight else Key.DirectionLeft).keyCode
}
