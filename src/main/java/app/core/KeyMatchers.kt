// Sets of androidx.compose.ui.input.key.Key values (packed longs, see KeyCodes) that the app's key
// handlers test a key against.
package app.core

import androidx.compose.ui.input.key.Key

object KeyMatchers {
    /** The keys that select (click) the focused item: D-pad centre, Enter and the keypad's Enter. */
    @JvmField
    val SELECT_KEYS: Set<Long> = setOf(Key.DirectionCenter.keyCode, Key.Enter.keyCode, Key.NumPadEnter.keyCode)

    @JvmStatic
    fun matches(key: Long, keys: Set<Long>): Boolean = key in keys

    /** The key toward the start edge (KeyCodes.isTowardStart): a settings tab hands focus toward the rail. */
    @JvmStatic
    fun isFocusMoveKey(key: Long, isRtl: Boolean): Boolean = KeyCodes.isTowardStart(key, isRtl)

    /** The key toward the end edge (KeyCodes.isTowardEnd): a settings tab is left toward its content. */
    @JvmStatic
    fun isExitKey(key: Long, isRtl: Boolean): Boolean = KeyCodes.isTowardEnd(key, isRtl)
}
