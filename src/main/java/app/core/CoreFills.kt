// Names the app.core files brought into the build by issue 9 (h10) use: library classes under the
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
