// FocusRequester.requestFocus() for Java callers (its Java form is hidden behind a mangled default).
package app.core

import androidx.compose.ui.focus.FocusRequester

object FocusRequests {
    @JvmStatic
    fun requestFocus(requester: FocusRequester) = requester.requestFocus()
}
