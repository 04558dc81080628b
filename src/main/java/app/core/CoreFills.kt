// Names the app.core files brought into the build use: library classes under the
// names those files give them, and small forwarders to the real members.
package app.core

import androidx.compose.ui.focus.FocusRequester
import com.selsara.app.data.model.MediaCategoryEntity
import kotlinx.coroutines.CoroutineScope

/** The scope a launched block runs in. */
typealias TaskScope = CoroutineScope
/** A focus requester a block moves focus to (CategoryScrollJob: the selected chip, then a fallback). */
typealias ActionTarget = FocusRequester
/** The selected category (CategoryScrollJob). */
typealias CategorySelection = MediaCategoryEntity

object ActionTargets {
    /** Moves focus to [target]; false when it could not take focus (not attached to a node yet). */
    @JvmStatic
    fun trigger(target: FocusRequester): Boolean = ClickableModifiers.tryInvoke(target)
}

/** KeyEventHelper.getType under the name KeyEventHandler3 calls: 2 key down, 1 key up. */
object KeyEventActions {
    @JvmStatic
    fun getAction(event: android.view.KeyEvent): Int = KeyEventHelper.getType(event)
}

/** KeyEventHelper.getType under the name KeyEventHandler calls: 2 key down, 1 key up. */
object InputUtils {
    @JvmStatic
    fun getAction(event: android.view.KeyEvent): Int = KeyEventHelper.getType(event)
}

/** Compose's Key values (packed longs, as KeyCodes) that KeyEventHandler3 compares. */
object KeyConstants {
    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = KeyCodes.matches(key, other)

    @JvmField
    val ENTER: Long = androidx.compose.ui.input.key.Key.Enter.keyCode

    @JvmField
    val DPAD_CENTER: Long = androidx.compose.ui.input.key.Key.DirectionCenter.keyCode

    @JvmField
    val BACK: Long = androidx.compose.ui.input.key.Key.Back.keyCode
}
