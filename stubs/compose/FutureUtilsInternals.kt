// Stand-in: library internals that the library copies in FutureUtils reach and the real libraries hide
// (kotlinx.coroutines' private SharingConfig and internal default channel capacity; Compose ui's internal
// LayoutNode, its children vector and ContentType's hint set). Called members only; only those copies use them.
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow

/** kotlinx.coroutines SharingConfig: the upstream flow and the buffer a shared flow is built with. */
class gn0(
    @JvmField val bufferCapacity: Int,
    @JvmField val onBufferOverflow: BufferOverflow,
    @JvmField val context: CoroutineContext,
    @JvmField val upstream: Flow<*>,
)

/** kotlinx.coroutines Channel.Factory: b is the default buffer (the kotlinx.coroutines.channels.defaultBuffer property, 64). */
object z80 {
    @JvmField
    val b: Int = (System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull() ?: 64).coerceAtLeast(1)
}

/** A measure scope that is a Compose ui LayoutNode's own (internal in androidx.compose.ui). */
interface p22

interface qj2 : p22 {
    fun w0(): r82
}

/** Compose ui LayoutNode: B0 the layout delegate, o() the children, v() the parent, l()/m() the (lookahead) measure pass delegates. */
interface r82 {
    val B0: r82Delegate

    fun o(): Any?

    fun v(): r82?

    fun l(): Any?

    fun m(): Any?
}

/** LayoutNode's layout delegate: d the layout state. */
interface r82Delegate {
    val d: Enum<*>
}

/** MutableVectorWithMutationTracking: V the vector, get the child at an index. */
interface pu2 {
    val V: Any?

    operator fun get(index: Int): Any?
}

/** androidx.compose.runtime.collection.MutableVector: W the size. */
interface kv2 {
    val W: Int
}

/** Compose ui ContentType with its hint set b. */
interface ua {
    val b: Any?
}
