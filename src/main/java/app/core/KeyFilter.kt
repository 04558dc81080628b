package app.core

import androidx.compose.ui.input.key.Key

/**
 * The keys KeyEventHandler2 compares with, packed as Key.keyCode: on the vertical navigation rail
 * LEFT_KEY/RIGHT_KEY step to the previous/next destination (D-pad up/down); SELECT_KEY is the D-pad centre.
 */
object KeyFilter {
    @JvmField val LEFT_KEY: Long = Key.DirectionUp.keyCode
    @JvmField val RIGHT_KEY: Long = Key.DirectionDown.keyCode
    @JvmField val SELECT_KEY: Long = Key.DirectionCenter.keyCode

    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = key == other
}
