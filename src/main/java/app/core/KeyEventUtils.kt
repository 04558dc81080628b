// androidx.compose.ui.input.key.KeyEvent's type (KeyEvent_androidKt.getType, mangled) under the name its
// Java callers use: 2 is KeyDown, 1 KeyUp, 0 Unknown (the values of KeyEventType).
package app.core

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

object KeyEventUtils {
    @JvmStatic
    fun type(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }

    @JvmStatic
    fun getType(event: android.view.KeyEvent): Int = type(event)
}
