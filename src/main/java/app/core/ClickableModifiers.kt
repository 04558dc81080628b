package app.core

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** Focus helpers of the app's D-pad navigation. */
object ClickableModifiers {
    /**
     * Moves focus to [requester]; false when it could not take focus, also when it is not attached
     * to a node yet (the requester then throws).
     */
    @JvmStatic
    fun tryInvoke(requester: FocusRequester): Boolean =
        runCatching { requester.requestFocus(FocusDirection.Enter) }.getOrDefault(false)

    /** Moves focus to [requester], as tryInvoke; false when it could not take focus. */
    @JvmStatic
    fun canInvoke(requester: FocusRequester): Boolean = tryInvoke(requester)
}
