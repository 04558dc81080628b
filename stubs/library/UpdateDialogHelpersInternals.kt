// Stand-ins for what the library parts of UpdateDialogHelpers reach: R8 merged into that class a
// Compose semantics-node lookup, a context-menu filter, OkHttp's status-line parsing and
// kotlinx.coroutines' withTimeout, whose objects are internal to those libraries. Nothing in the
// app calls those parts (the app calls UpdateDialog and UpdateStateHandler); the real libraries run
// their own code. Each stand-in has the members those parts call.
package app.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.time.toDuration

/** The class's merged interface. */
interface HelperContract

/** A layout node: its modifier node chain and its semantics configuration. */
class TreeNode {
    class Chain(@JvmField val head: NodeEntry?)

    @JvmField val nodes = Chain(null)

    fun collapsedConfig(): SemanticsConfigStandIn? = null
}

/** A modifier node with its kind bits and the next node of the chain. */
open class NodeEntry {
    @JvmField var kindSet = 0
    @JvmField var aggregateChildKindSet = 0
    @JvmField var child: NodeEntry? = null
}

interface ModifierNode {
    val node: NodeEntry
}

open class DelegateHolderNode : NodeEntry() {
    @JvmField var delegate: NodeEntry? = null
}

class NodeVector(@JvmField var content: Array<NodeEntry?>) {
    @JvmField var size = 0

    fun add(entry: NodeEntry) {
        content[size++] = entry
    }
}

class SemanticsConfigStandIn

/** A semantics node (outer node, merging, layout node, configuration). */
class SemanticsNodeStandIn(val outerNode: NodeEntry, val mergingEnabled: Boolean, val layoutNode: TreeNode, val config: SemanticsConfigStandIn)

/** The context-menu parts: a modifier node, the builder's lists, the collected data. */
class VerticalBias

open class MenuComponent

object MenuSeparator {
    @JvmField val instance = MenuComponent()
}

object ContextMenuNodeKey {
    @JvmField val key = Any()
}

class MenuVector {
    @JvmField val content = arrayOfNulls<Any?>(16)
    @JvmField var size = 0
}

val ModeParser.components: MenuVector get() = MenuVector()
val ModeParser.filters: MenuVector get() = MenuVector()

@Suppress("UNUSED_PARAMETER")
class MenuBuilderLambda(kind: Int, target: Any?) : (Any?) -> Any? {
    constructor(collector: MenuBuilderLambda, addFilter: Any?) : this(0, addFilter)

    override fun invoke(p1: Any?): Any? = null
}

object NodeTraversal {
    @Suppress("UNUSED_PARAMETER")
    fun visitAncestors(node: VerticalBias, key: Any, visitor: MenuBuilderLambda) {}
}

class ObjectList {
    @JvmField val content = arrayOfNulls<Any?>(16)
    @JvmField var size = 0
    @JvmField var listView: ObjectListView? = null

    fun add(element: Any?) {
        content[size++] = element
    }

    fun isEmpty() = size == 0

    fun removeAt(index: Int) {
        size--
    }
}

class ObjectListView(@JvmField val kind: Int, @JvmField val list: ObjectList)

class MenuData(@JvmField val components: ObjectListView)

/** withTimeout's coroutine: the time, the caller's continuation and its context. */
class TimedCoroutine(@JvmField val time: Long, @JvmField val continuation: Continuation<Any?>) : Runnable, Job by Job() {
    @JvmField val parentContext: CoroutineContext = continuation.context

    override fun run() {}
}

class CoroutineTimeoutError(message: String, @JvmField val coroutine: Any?) : RuntimeException(message)

class Holder(@JvmField var value: Any?)

@Suppress("UNUSED_PARAMETER")
class DisposeHandler(kind: Int, private val handle: DisposableHandle) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = handle.dispose()
}

@Suppress("UNUSED_PARAMETER")
fun Content.invokeOnCompletion(job: Job, onCancelling: Boolean, handler: DisposeHandler): DisposableHandle = job.invokeOnCompletion(handler)

/** The dispatcher's timer. */
interface TimerSource {
    fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext): DisposableHandle
}

@Suppress("UNUSED_PARAMETER")
fun CoroutineLauncher.delayOf(context: CoroutineContext): TimerSource = object : TimerSource {
    override fun invokeOnTimeout(timeMillis: Long, block: Runnable, context: CoroutineContext) = DisposableHandle {}
}

object CoroutineStarts {
    @Suppress("UNUSED_PARAMETER")
    fun startUndispatched(coroutine: TimedCoroutine, flag: Boolean, receiver: Any?, block: Any?): Any? = null
}

/** Durations as nanoseconds. */
object TimeSpan {
    fun plus(a: Long, b: Long): Long = a + b

    fun wholeMillis(nanos: Long): Long = nanos / 1_000_000L
}

object TimeConversions {
    fun toTimeSpan(value: Long, unit: TimeUnitKind): Long = value.toDuration(unit).inWholeNanoseconds
}
