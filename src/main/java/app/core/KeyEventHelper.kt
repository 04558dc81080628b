package app.core

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** Compose's KeyEvent.type for the Java callers, as KeyEventType's int: 2 key down, 1 key up, 0 other. */
object KeyEventHelper {
    @JvmStatic
    fun getType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    /** getType under the name KeyNavigationHandler calls. */
    @JvmStatic
    fun typeOf(event: android.view.KeyEvent): Int = getType(event)
}
