// R8's merged lambda class of many call sites (the kind picks the body). A Function1 for the plain
// callbacks; a Function2 (scope, continuation) for the suspend effect bodies that LaunchedEffect runs.
package app.core

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ActionCallback private constructor(private val kind: Int, private val first: Any?, private val second: Any?) :
    (Any?) -> Any?, (Any?, Any?) -> Any?, kotlin.jvm.internal.FunctionBase<Any?> {

    /** Kotlin's casts to a function type ask the arity: 2 for the effect body (kind 2), else 1 (a class of both types reads as 1). */
    override val arity: Int get() = if (kind == 2) 2 else 1

    /** Kind 2: the settings screen's tab-switch effect, which scrolls the settings list back to its top. */
    constructor(listState: LazyListState, unused: Any?, kind: Int) : this(kind, listState, unused)

    /** Kinds 21, 22, 24, 26 and 27: callbacks that write their argument into [state]. */
    constructor(state: MutableState<Any?>, kind: Int) : this(kind, state, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // The legal screen's tab pick: the chosen document.
        // Kind 22: the playlists card's link-key field keeps the typed text in its state.
        21, 22 -> { (first as MutableState<Any?>).value = value; Unit }
        // Kinds 26/27: the settings PIN fields (current and new PIN) keep the typed text in their state.
        26, 27 -> { (first as MutableState<Any?>).value = value; Unit }
        // Kind 18: AnimatedCategorySection's panel keeps its layout coordinates in its state.
        18 -> { (first as MutableState<Any?>).value = value; Unit }
        // A settings row's focus listener (kind 23: a multi-view slot card): highlighted while it holds focus.
        23, 24 -> { (first as MutableState<Any?>).value = (value as FocusState).isFocused; Unit }
        // Kinds 12, 13 and 14: the search screen's channel card, EPG card and screen focus listeners.
        12, 13, 14 -> { (first as MutableState<Any?>).value = (value as FocusState).isFocused; Unit }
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
