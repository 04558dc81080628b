// Stand-ins for what the library kinds of ChannelActionFunction read. R8 merged library function
// references into that class next to the app's own kinds (0, 5 and 6: MainViewModel.toggleProgramAlarm):
// kind 1 is Compose foundation's focus node that pins its pinnable container while focused, kind 2
// foundation's FocusableNode.onFocusStateChange, kind 3 camera2-pipe's GraphLoop picking and applying one
// queued graph command, kind 4 kotlinx.serialization's JsonElementMarker.readIfAbsent, kind 7 and the
// default a block run in a bound scope. The objects they read are internal to those libraries; nothing in
// the app creates those kinds and the real libraries run their own code. Each stand-in has only the
// members those kinds call.
package app.core

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Kinds 1 and 2: a modifier node's attached flag. */
open class AttachedNode {
    @JvmField var enabled: Boolean = false
}

/** Kinds 1 and 2: the pinned lazy item (pin and release). */
class Releasable {
    fun attach() {}

    fun detach() {}
}

/** Kinds 1 and 2: observeReads of a node. */
object NodeReads {
    @JvmStatic
    fun observeReads(node: Any, block: Function0<*>) {
        block()
    }
}

/** Kinds 1 and 2: the block that reads the node's LocalPinnableContainer into the ref. */
class FocusEventLambda(@JvmField val ref: Ref.ObjectRef<Any?>, @JvmField val node: Any, @JvmField val kind: Int) : Function0<Unit> {
    override fun invoke() {}
}

/** Kind 1: the focus node and its pinned handle. */
class FocusPinNode : AttachedNode() {
    @JvmField var handle: Releasable? = null
}

/** Kind 2: FocusableNode. */
class FocusableInteractionNode(private val scope: CoroutineScope) : AttachedNode() {
    @JvmField var onStateChanged: OneArgFunction? = null
    @JvmField var lifecycle: Releasable? = null
    @JvmField var router: Router? = null
    @JvmField var target: MutableInteractionSource? = null
    @JvmField var pendingStep: FocusInteraction.Focus? = null

    fun getScope(): CoroutineScope = scope

    fun updateState() {}

    fun schedule(source: MutableInteractionSource, interaction: Interaction) {
        source.tryEmit(interaction)
    }
}

/** Kind 2: the bring-into-view job launched on focus. */
class BringIntoViewJob(@JvmField val node: FocusableInteractionNode) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? = Unit
}

/** Kind 2: the focused-bounds observer and the node it notifies. */
class Router(private val applier: AttachedNode) {
    fun getApplier(): AttachedNode = applier
}

/** Kind 2: invalidateSemantics. */
object ViewRefresher {
    @JvmStatic
    fun refresh(node: Any) {}
}

/** Kind 3: a GraphLoop command. */
interface Change

/** Kind 3: the object commands (Abort, Invalidate, Shutdown, Stop). */
enum class ActionKind : Change { CANCEL, SKIP, AWAIT, RELEASE }

class SuspendChange : Change
class ListChange : Change
class LoadChange : Change
class AddChange : Change
class RemoveChange : Change
class MapChange(@JvmField val key: Any?, @JvmField val entries: Map<Any?, Any?>) : Change

class ActionPolicy {
    fun isAllowed(): Boolean = false
}

/** Kind 3: the current request processor (its holder keeps a lock and a queue to drain). */
class Cancellable(@JvmField val holder: Any?) {
    fun cancel() {}
}

class SyncHolder(@JvmField val lock: Any, @JvmField val delegate: Queue) {
    class Queue {
        fun drain() {}
    }
}

/** Kind 3: the map built from new and required parameters. */
class MapCollector {
    private val map = LinkedHashMap<Any?, Any?>()

    fun putAll(entries: Map<*, *>) {
        map.putAll(entries)
    }

    fun build(): Map<Any?, Any?> = map
}

object ListUtil {
    @JvmStatic
    fun combine(first: List<*>?, second: List<*>?): List<Any?> = first.orEmpty() + second.orEmpty()

    @JvmStatic
    fun unmodifiable(list: List<*>): List<Any?> = java.util.Collections.unmodifiableList(list)
}

/** Kind 3: GraphLoop. */
class ActionController {
    @JvmField var pending: Any? = null
    @JvmField var policy: ActionPolicy = ActionPolicy()
    @JvmField var cancellable: Cancellable? = null
    @JvmField var mapState: Map<*, *> = emptyMap<Any?, Any?>()
    @JvmField var mapKey: Any? = null
    @JvmField var mapEntries: Map<*, *> = emptyMap<Any?, Any?>()
    @JvmField var mergedMap: Map<*, *> = emptyMap<Any?, Any?>()
    @JvmField var listState: List<*> = emptyList<Any?>()
    @JvmField var listSource: List<*>? = null

    fun awaitAction(changes: List<Change>, continuation: Continuation<*>): Any? = Unit

    fun handleSuspend(changes: List<Change>, index: Int, change: SuspendChange, continuation: Continuation<*>): Any? = Unit

    fun applyAdd(changes: List<Change>, index: Int, change: AddChange, repeatAllowed: Boolean) {}

    fun applyRemove(changes: List<Change>, index: Int, change: RemoveChange) {}

    fun applyLoad(changes: List<Change>, index: Int, captureAllowed: Boolean) {}

    fun clearCurrent(request: Any?) {}

    fun notifyChanged() {}
}

/** Kind 4: JsonElementMarker. */
class EncodeFlag {
    @JvmField var value: Boolean = false
}

/** Kind 7 and the default: the scope the block runs in. */
class ScopeHolder

object ScopeRunner {
    @JvmStatic
    fun runInScope(continuation: Continuation<*>, block: Function1<*, *>, holder: ScopeHolder): Any? = null
}
