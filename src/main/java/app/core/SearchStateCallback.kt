// The search screen's focus effect (LaunchedEffect keyed on the TV flag and the content-focus request
// count): on a TV the results screen takes focus through the content focus requester.
package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A suspend lambda (scope, continuation) in the compiled form renderSearchResults builds: [state] and the
 * content focus requester, a null continuation and the lambda's arity (1).
 */
class SearchStateCallback(
    private val state: SelsaRaUiState,
    private val focusRequester: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val arity: Int,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    private fun run() {
        if (state.isTvDevice) {
            ClickableModifiers.tryInvoke(focusRequester)
        }
    }
}
