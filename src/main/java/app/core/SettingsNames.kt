// Names the settings screen's tab jump (SettingsTabJump.kt) uses for Compose focus types.
package app.core

import androidx.compose.ui.focus.FocusRequester

/** The selected settings tab's name. */
typealias QueryContext = androidx.compose.runtime.MutableState<String>

object FocusHandles {
    /** Requests focus; false when the requester cannot take it (not attached yet). */
    @JvmStatic
    fun request(handle: FocusRequester): Boolean = ClickableModifiers.tryRequestFocus(handle)
}
