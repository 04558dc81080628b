// Stand-ins for what the library kinds of ViewActionAdapter read: R8 merged Compose ui's focus
// invalidation pass (kind 16), a data source's fetch (kind 14) and a recomposer's pending-state read
// (kind 17) into that class, and the objects they capture are internal to the library. Nothing in
// the app creates those kinds (the app creates the view-model references, kinds 0-12, 15, 18-29);
// the real library runs its own code. Each stand-in has the members those kinds call.
package app.core

import androidx.compose.ui.focus.FocusState

/** Kind 16's receiver: the focus nodes queued for invalidation and the owner's focus controller. */
class FocusInvalidator(
    @JvmField val targetNodes: NodeSet,
    @JvmField val eventNodes: NodeSet,
    @JvmField val focusController: FocusController,
) {
    @JvmField var scheduled: Boolean = false
}

/** A scatter set laid out as in androidx.collection: one metadata byte a slot, 8 slots a long. */
class NodeSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray) {
    private val members = LinkedHashSet<Any?>()

    fun contains(element: Any?): Boolean = element in members

    fun remove(element: Any?): Boolean = members.remove(element)

    fun clear() = members.clear()
}

class FocusController(@JvmField val rootTarget: FocusTarget) {
    private var active: FocusTarget? = null

    fun getActiveTarget(): FocusTarget? = active

    fun clearFocus() {
        active = null
    }
}

open class UiNode {
    @JvmField var attached: Boolean = false
    @JvmField var parent: UiNode? = null
    @JvmField var kindSet: Int = 0
    @JvmField var childKindSet: Int = 0
}

class TailNode : UiNode()

class NodeList(@JvmField val head: Any?, @JvmField val tail: Any?)

open class LayoutElement(@JvmField val nodes: NodeList?) {
    open fun getParent(): LayoutElement? = null
}

class FocusTarget(@JvmField val node: UiNode, private val layout: LayoutElement) {
    @JvmField var attached: Boolean = false
    private var state: FocusState? = null

    fun invalidateFocus() {}

    fun getFocusState(): FocusState? = state

    fun requireLayoutElement(): LayoutElement = layout
}

interface FocusEventListener {
    fun onFocusEvent(state: FocusState)
}

/** Kind 14's receiver. */
interface DataSource2 {
    fun fetch(): Any?
}

/** Kind 17's receiver. */
interface PendingStateSource {
    fun wrapPending(): Any?
}
