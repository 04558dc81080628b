// androidx.compose.ui.input.key.KeyEvent's type under the name some Java callers use; hands on to
// KeyEventHelper.getType (2 is KeyDown, 1 KeyUp, 0 Unknown).
package app.core

object KeyEventUtils {
    @JvmStatic
    fun type(event: android.view.KeyEvent): Int = KeyEventHelper.getType(event)

    @JvmStatic
    fun getType(event: android.view.KeyEvent): Int = KeyEventHelper.getType(event)
}
