// R8's merged lambda class of many call sites (the kind picks the body). A Function1 for the plain
// callbacks; a Function2 (scope, continuation) for the suspend effect bodies that LaunchedEffect runs.
package app.core

import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ActionCallback private constructor(private val kind: Int, private val first: Any?, private val second: Any?) :
    (Any?) -> Any?, (Any?, Any?) -> Any? {

    /** Kind 2: the settings screen's tab-switch effect, which scrolls the settings list back to its top. */
    constructor(listState: LazyListState, unused: Any?, kind: Int) : this(kind, listState, unused)

    override fun invoke(value: Any?): Any? = when (kind) {
        else -> throw IllegalStateException("ActionCallback kind $kind is not a callback")
    }

    /** A suspend body, started on the caller's continuation: returns its result or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { run(scope as CoroutineScope) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun run(scope: CoroutineScope) {
        when (kind) {
            2 -> (first as LazyListState).scrollToItem(0)
            else -> throw IllegalStateException("ActionCallback kind $kind is not an effect")
        }
    }
}
