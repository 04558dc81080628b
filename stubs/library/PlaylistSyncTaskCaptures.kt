// Stand-ins for what the library kinds of PlaylistSyncTask read. R8 merged library suspend lambdas
// into that class next to the app's own kinds (20 to 26): kind 0 is a foundation pointer-input block,
// 2 Compose's scroll capture, 3 and 27 camera2-pipe's graph/session loader, 4 and 5 kotlinx's
// shareIn/StartedWhileSubscribed, 10 InfiniteTransition's frame loop, 13 and 14 mutex-guarded blocks,
// 15 lifecycle's repeatOnLifecycle, 16 camera2-pipe's camera opener, 17 Room's transaction, 18
// Compose's SessionMutex, 19 Room's invalidation tracker flow. The objects they capture are internal
// to those libraries (the obfuscated names are the build's own); the real libraries run their own
// code. Nothing in the app creates those kinds (it creates kind 21, the movie download). Each
// stand-in has only the members those kinds use.
package app.core

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect
import androidx.room.RoomDatabase
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.dropWhile

/** Kind 0: the pointer-input scope the block runs in. */
typealias qd = androidx.compose.ui.input.pointer.PointerInputScope

/** Kind 0: the gesture helpers the block captures. */
class pc

class qc2

/** Kind 0: the pointer-input block body, run in coroutineScope. */
@Suppress("UNUSED_PARAMETER")
class nc(receiver: qd, block: Function1<*, *>, helper: pc, callbacks: qc2, completion: Any?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** Kind 2: ComposeScrollCaptureCallback and its suspend image-request helper. */
class eg0 {
    companion object {
        /** The area captured for the request; the stand-in captures nothing beyond the request. */
        @Suppress("UNUSED_PARAMETER")
        suspend fun a(callback: eg0, session: ScrollCaptureSession, rect: IntRect): IntRect = rect
    }
}

/** Kinds 3 and 27: camera2-pipe's request arguments. */
class jx4

class xh0

/** Kinds 3 and 27: a pending camera2-pipe result, awaited with D(). */
class jt0 {
    class Pending {
        suspend fun D(): Any? = null
    }

    @Suppress("UNUSED_PARAMETER")
    fun i(map: Map<*, *>, request: jx4, options: xh0): Pending = Pending()

    companion object {
        fun j(loader: jt0): jt0 = loader
    }
}

class qx4 {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun j(transformer: qx4, request: jx4, map: Map<*, *>, options: xh0): jt0.Pending = jt0.Pending()
    }
}

/** Kind 5: StartedWhileSubscribed.command's transformLatest block. */
@Suppress("UNUSED_PARAMETER")
class oa4(started: SharingStarted, completion: Any?) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, count: Any?) {}
}

/** Kind 5: dropWhile over the command flow. */
class ja1(private val upstream: Flow<Any?>, private val predicate: suspend (Any?) -> Boolean) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.dropWhile(predicate).collect(collector)
}

/** Kinds 5 and 16: predicate lambdas (dropWhile { it == STOP }, a camera state test). */
@Suppress("UNUSED_PARAMETER")
class v5(kind: Int, arity: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = true
}

/** Kind 5: SharingStarted.Lazily's `first { it > 0 }`. */
@Suppress("UNUSED_PARAMETER")
class x50(kind: Int, arity: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as? Int ?: 0) > 0
}

/** Kind 10: the InfiniteTransition the frame loop drives. */
typealias uz1 = androidx.compose.animation.core.InfiniteTransition

/** Kind 10: InfiniteTransition's frame callback. */
@Suppress("UNUSED_PARAMETER")
class hg(state: androidx.compose.runtime.MutableState<*>, transition: uz1, durationScale: Ref.FloatRef, scope: CoroutineScope, kind: Int) :
    (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}

/** Kind 10: snapshotFlow's block reading the duration scale. */
@Suppress("UNUSED_PARAMETER")
class ee(kind: Int, scope: CoroutineScope) : () -> Any? {
    override fun invoke(): Any? = 1f
}

/** Kind 10: `first { it > 0f }`. */
@Suppress("UNUSED_PARAMETER")
class tz1(kind: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = (value as? Float ?: 0f) > 0f
}

/** Kind 13: the holder of the mutex (V). */
class xk2(@JvmField val V: Any?)

/** Kinds 14 and 15: a library suspend block. */
open class u

/** Kind 14: the block run under Mutex.withLock. */
@Suppress("UNUSED_PARAMETER")
class rt1(block: u, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** Kind 15: repeatOnLifecycle's lifecycle and its minimum state. */
typealias vd2 = androidx.lifecycle.Lifecycle

typealias jd2 = androidx.lifecycle.Lifecycle.State

/** Kind 15: repeatOnLifecycle's body. */
@Suppress("UNUSED_PARAMETER")
class lg(lifecycle: vd2, state: jd2, scope: CoroutineScope, block: u, completion: Any?, kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}

/** Kind 16: camera2-pipe's camera opener, its metadata source and callback. */
class d10

class jt2(@JvmField val kind: Int)

class up3 {
    /** An opened camera: its state flow (u). */
    class Camera(@JvmField val u: Flow<Any?>)

    class Attempt(@JvmField val a: Camera?)

    @Suppress("UNUSED_PARAMETER")
    fun a(cameraId: String, metadata: d10, callback: jt2): Attempt = Attempt(null)
}

/** Kind 16: CameraStateOpened and the open result. */
class s50(@JvmField val a: Any?)

class ir(@JvmField val device: Any?, @JvmField val camera: Any?)

/** Kind 16: CameraId's toString. */
class w30 {
    companion object {
        fun b(cameraId: String): String = "CameraId(value=$cameraId)"
    }
}

/** Kind 17: Room's TransactionElement. */
class ro4(@JvmField val interceptor: kotlin.coroutines.ContinuationInterceptor) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<ro4>
}

/** Kind 18: Compose's SessionMutex.Session: its job (a) and value (b). */
class t24(@JvmField val a: Job, @JvmField val b: Any?)

/** Kind 19: Room's trigger-based invalidation tracker. */
class iq4 {
    /** The observed tables' reference counts. */
    class TableStates {
        @Suppress("UNUSED_PARAMETER")
        fun a(tableIds: IntArray): Boolean = false

        @Suppress("UNUSED_PARAMETER")
        fun b(tableIds: IntArray) {}
    }

    /** The table version flow the collector is fed from. */
    class Versions {
        @Suppress("UNUSED_PARAMETER")
        suspend fun a(collector: g90): Any? = Unit
    }

    @JvmField val a: RoomDatabase? = null
    @JvmField val h = TableStates()
    @JvmField val i = Versions()
}

/** Kind 19: the previous-versions holder and the collector lambda. */
class fm3(@JvmField var element: Any?)

@Suppress("UNUSED_PARAMETER")
class g90(previous: fm3, collector: FlowCollector<Any?>, tableNames: Array<String>, tableIds: IntArray)

/** Kind 19: Room's syncTriggers block. */
@Suppress("UNUSED_PARAMETER")
class w5(tracker: iq4, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = Unit
}
