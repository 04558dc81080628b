// Stand-ins for what the library kinds of FunctionHandler capture and touch: R8 merged library
// Function1 lambdas into that class (Compose runtime's Recomposer completion and snapshot
// observer, foundation scroll/text-field/selection/link lambdas, Room's database and open
// helper, CameraX camera2-pipe graph factory and camera state, kotlinx.coroutines resume), and
// what they read is internal to those libraries. The app creates only kind 3 (QR scanner's
// executor disposal) and kind 17 (a Drawable drawn on a Canvas), and ComposeBlockLambda's library
// case names kind 20; the real libraries run their own code. Each stand-in has the members those
// kinds use, under the names the merged class calls.
package app.core

import android.hardware.camera2.CaptureResult
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation

/** Kind 0: a yield node and its continuation. */
class YieldNodeRef(@JvmField val b: Continuation<Any?>)

/** Kinds 1/2: camera2-pipe's camera state and its channels. */
class CameraStateRef(@JvmField val e: CameraChannelsRef)
class CameraChannelsRef(@JvmField val e: Any?, @JvmField val f: Any?)
class ActiveCameraRef
class CameraOpenedEvent(@JvmField val camera: ActiveCameraRef)
interface CameraEventSink {
    fun c(event: Any?)
}

/** Kind 4: a value target. */
interface ValueTargetRef {
    fun z(value: Any?)
}

/** Kind 5: the Recomposer's lock, effect job, state flow, pending work and close cause. */
class RecomposerRef {
    @JvmField val c: Any = Any()
    @JvmField var d: Job? = null
    @JvmField val u: MutableStateFlow<Recomposer.State> = MutableStateFlow(Recomposer.State.Inactive)
    @JvmField var r: Any? = null
    @JvmField var e: Throwable? = null
}

/** Kind 5's completion handler: the recomposer is shut down once its effect job ends. */
class RecomposerShutdown(private val recomposer: RecomposerRef, private val cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        synchronized(recomposer.c) {
            recomposer.e = cause ?: p1
            recomposer.u.value = Recomposer.State.ShutDown
        }
    }
}

/** Kind 6: a configuration callback. */
interface ConfigCallbackRef {
    fun a(config: Any?)
}

/** Kind 7: camera2-pipe frame metadata. */
interface FrameMetadataRef {
    fun c(key: CaptureResult.Key<*>): Any?
}

/** Kind 8: Room's database and its open helper. */
class RoomDatabaseRef {
    @JvmField var h: Any? = null
}

/** Kind 9: Room's open delegate. */
interface OpenHelperFactoryRef {
    fun createOpenHelper(config: Any?): Any?
}

/** Kind 10: a node with an optional predicate. */
class PredicateHolderRef(@JvmField val W: PredicateRef?)
interface PredicateRef {
    fun b(value: Any?): Any?
}

/** Kinds 11/20: foundation scroll state and text-field scroller position values. */
interface IntStateRef {
    fun h(): Int
    fun i(value: Int)
}
class ScrollStateRef(@JvmField val a: IntStateRef, @JvmField val e: IntStateRef) {
    @JvmField var f: Float = 0f
}
interface FloatStateRef {
    fun h(): Float
    fun i(value: Float)
}
class ScrollerPositionRef(@JvmField val a: FloatStateRef, @JvmField val b: FloatStateRef)

/** Kind 12: an offset mapping and a packed offset. */
class PackedOffsetRef(@JvmField val a: Long)
interface OffsetMapperRef {
    val k: Any?
    val j: Any?
    fun c(k: Any?, offset: Long, j: Any?): Long
}

/** Kind 13: foundation's selection manager, text state and pointer change. */
class TextValueRef(@JvmField val V: CharSequence)
class TextLayoutRef(@JvmField val a: TextValueRef)
interface CoordinatesRef {
    fun d(): Any?
}
interface TextStateRef {
    fun k(): Boolean
    fun n(): TextLayoutRef
    val d: CoordinatesRef?
}
interface SelectionManagerRef {
    val X: Any?
    fun p(layout: TextLayoutRef, position: Long, isStart: Boolean, adjustment: Any?)
}
object SelectionAdjustmentRef {
    @JvmField val m0: Any? = null
}
interface PointerChangeRef {
    val c: Long
    fun a()
}

/** Kind 14: a scatter set and a recompose scope. */
interface ScatterSetRef {
    fun a(value: Any?)
}
interface RecomposeScopeRef {
    fun g(flags: Int)
}

/** Kind 15: the snapshot observer's lock and its pending changes. */
class ObservedSetRef
class PendingChangesRef {
    @JvmField var b: Any? = null
    @JvmField var d: Int = 0
    @JvmField var c: ObservedSetRef? = null
    @JvmField val f: ScopeMapRef = ScopeMapRef()
    @Suppress("UNUSED_PARAMETER")
    fun b(value: Any?, token: Int, scope: Any?, observed: ObservedSetRef) {}
}
class ScopeMapRef {
    @Suppress("UNUSED_PARAMETER")
    fun m(scope: Any?, observed: ObservedSetRef) {}
}
class ObserverHolderRef {
    @JvmField val g: Any = Any()
    @JvmField val i: PendingChangesRef = PendingChangesRef()
}

/** Kind 16: an animation and the converter from its vector. */
class ConverterRef(@JvmField val b: (Any?) -> Any?)
object ConverterDefaults {
    @JvmField val i: ConverterRef = ConverterRef { it }
}
class AnimationRef(@JvmField val e: androidx.compose.runtime.State<*>, @JvmField val f: Any?)

/** Kind 19: traversable nodes and the context-menu data node. */
interface TraversableNodeRef
class ContextMenuDataNodeRef(@JvmField val i0: Any?) : TraversableNodeRef

/** Kind 21: link annotations and their styles on a range. */
class LinkStylesRef
open class LinkAnnotationRef
class UrlLinkRef(@JvmField val a: String, @JvmField val b: LinkStylesRef?) : LinkAnnotationRef()
class ClickableLinkRef(@JvmField val a: String, @JvmField val b: LinkStylesRef?) : LinkAnnotationRef()
class AnnotatedRangeRef(@JvmField val a: Any?) {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(range: AnnotatedRangeRef, item: Any?, start: Int, mask: Int): AnnotatedRangeRef = AnnotatedRangeRef(item)
    }
}

/** Kind 22: a holder whose reference is cleared. */
class ClearableRef {
    @JvmField var j: Any? = null
}

/** Kind 23: the disposal result for an owner. */
class DisposeResultRef(@Suppress("UNUSED_PARAMETER") kind: Int, @Suppress("UNUSED_PARAMETER") owner: Any?) : DisposableEffectResult {
    override fun dispose() {}
}

/** The default kind: camera2-pipe's graph factory, its pipe and the graph ids. */
class GraphFactoryRef(@JvmField val a: CameraPipeRef)
class CameraPipeRef {
    @JvmField val c: Any = Any()
    @JvmField var d: Boolean = false
    @Suppress("UNUSED_PARAMETER")
    fun c(config: Any?, id: GraphIdRef): Any? = null
}
class GraphIdRef(@JvmField val label: String) {
    companion object {
        @JvmField val b: GraphCounterRef = GraphCounterRef()
    }
}
class GraphCounterRef {
    @Volatile @JvmField var value: Int = 0

    companion object {
        @JvmField val b: AtomicIntegerFieldUpdater<GraphCounterRef> =
            AtomicIntegerFieldUpdater.newUpdater(GraphCounterRef::class.java, "value")
    }
}
