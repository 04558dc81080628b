// Stand-ins for what the library kind of PlaylistStreamCoroutine reads: kind 0, Compose foundation's
// text selection gestures (the pointer scope, the drag observer foundation keeps internal and the two
// gesture blocks it launches undispatched). Nothing in the app creates that kind; the real library
// runs its own code. Each stand-in has only the members that kind calls.
package app.core

import kotlin.coroutines.Continuation

/** Kind 0: the pointer input scope the gestures read. */
class ComponentCallbackListener

/** Kind 0: the text drag observer. */
interface SeekCallbacks

/** Kind 0: one of the two gesture blocks (variant 1 or 2). */
@Suppress("UNUSED_PARAMETER")
class CoroutineBlock(scope: ComponentCallbackListener, observer: SeekCallbacks, continuation: Continuation<*>?, variant: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = Unit
}
