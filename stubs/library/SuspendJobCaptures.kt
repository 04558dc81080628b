// Stand-ins for what the library kinds of SuspendJob read. R8 merged library suspend lambdas into that
// class next to the app's own kinds: kinds 2 and 3 belong to Compose foundation's MutatorMutex (its
// mutator, holder and lock), kind 4 to Coil 3's network fetcher, kind 5 to lifecycle's
// repeatOnLifecycle, kinds 6, 7 and 10 to CameraX camera2-pipe (session switching, surfaces, streams),
// kind 8 to foundation's tap gestures and kind 11 to Compose ui's window recomposer (animation scale,
// recompose loop); kind 0 (a channel drained to its latest value) is unclear. The objects they capture
// are internal to those libraries; the real libraries run their own code. Nothing in the app creates
// those kinds. Each stand-in has only the members those kinds call.
package app.core

import android.content.Context
import android.provider.Settings
import android.util.Log
import android.view.Surface
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import coil3.decode.ImageSource
import java.util.LinkedList
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import okio.FileSystem

/** Kind 0: what each received value is handed to, and the task launched for it. */
interface UpdateHandler

@Suppress("UNUSED_PARAMETER")
class UpdateTask(item: Any?, handler: UpdateHandler, first: StateValue, second: StateValue, completion: Continuation<Any?>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}

/** Kinds 2, 3, 6 and 7: a mutex locked with the caller's continuation. */
class SuspendMutex {
    private val mutex = Mutex()

    fun lock(continuation: Continuation<Any?>): Any? = suspend { mutex.lock() }.startCoroutineUninterceptedOrReturn(continuation)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

/** Kind 2: MutatorMutex, its current mutator and lock. */
class Mutator(@JvmField val priority: MutatePriority, @JvmField val job: Job)

class PriorityMutex {
    @JvmField val current = AtomicReference<Mutator?>(null)
    @JvmField val lock = SuspendMutex()

    companion object {
        /** Makes the mutator the holder and cancels the one it replaces. */
        fun tryMutate(mutex: PriorityMutex, mutator: Mutator) {
            mutex.current.getAndSet(mutator)?.job?.cancel()
        }
    }
}

/** Kind 3: the interrupting form of the same mutex. */
class Mutation(@JvmField val job: Job)

class MutationInterruptedException(message: String) : CancellationException(message)

class InterruptingMutex {
    @JvmField val current = AtomicReference<Mutation?>(null)
    @JvmField val lock = SuspendMutex()
}

/** Kind 4: Coil's network fetcher: its URL, cache writes and reads, and the mime type it reports. */
class ImageDownloader(@JvmField val url: String) {
    @Suppress("UNUSED_PARAMETER")
    fun toCacheResponse(snapshot: CacheSnapshot): HttpResult? = null

    fun toImageSource(snapshot: CacheSnapshot): ImageSource = ImageSource(snapshot.data, fileSystem(), null, snapshot)

    fun fileSystem(): FileSystem = FileSystem.SYSTEM

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun writeToCache(
            downloader: ImageDownloader, snapshot: CacheSnapshot?, cached: HttpResult?, response: HttpResult, continuation: Continuation<Any?>,
        ): Any? = snapshot

        @Suppress("UNUSED_PARAMETER")
        fun mimeTypeOf(url: String, contentType: String?): String? = contentType?.substringBefore(';')?.trim()
    }
}

/** Kind 5: the wait repeatOnLifecycle suspends in, and the observer that starts and stops its block. */
@Suppress("UNUSED_PARAMETER")
class CancellableWait(mode: Int, @JvmField val delegate: Continuation<Any?>) {
    fun initCancellability() {}

    fun getResult(): Any? = COROUTINE_SUSPENDED
}

@Suppress("UNUSED_PARAMETER")
class RepeatObserver(
    upEvent: Lifecycle.Event?, jobRef: ValueRef, scope: CoroutineScope, downEvent: Lifecycle.Event?,
    waiter: CancellableWait, mutex: Mutex, block: RepeatBlock,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {}
}

/** Kinds 6 and 7: camera-pipe's session controller, its sessions and pending requests. */
class PendingRequest

class CameraSession {
    @Suppress("UNUSED_PARAMETER")
    fun shutdown(continuation: Continuation<Any?>): Any? = true
}

class SessionController {
    @JvmField var activeSession: CameraSession? = null
    @JvmField val mutex = SuspendMutex()
    @JvmField val pending = LinkedList<PendingRequest?>()

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun switchSession(controller: SessionController, request: PendingRequest?, session: CameraSession, continuation: Continuation<Any?>): Any? =
            COROUTINE_SUSPENDED
    }
}

@Suppress("UNUSED_PARAMETER")
class SessionCompletion(controller: SessionController, deferred: DeferredValue, request: PendingRequest?, session: CameraSession) :
    (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {}
}

/** Kinds 6, 7 and 10: camera-pipe's log levels. */
object CameraLog {
    fun isLoggable(tag: String) = Log.isLoggable(tag, Log.DEBUG)

    fun isWarnEnabled() = Log.isLoggable("CXCP", Log.WARN)

    fun isDebugEnabled() = Log.isLoggable("CXCP", Log.DEBUG)
}

/** Kind 8: the press scope and the tap gesture run for each gesture. */
typealias CallbackBlock = Function<*>

class PressScope(@JvmField val pointerScope: PointerInputScope)

@Suppress("UNUSED_PARAMETER")
class TapGestureTask(
    scope: CoroutineScope, onPress: CallbackBlock, onDoubleTap: UnaryBlock, onLongPress: UnaryBlock, onTap: UnaryBlock,
    pressScope: PressScope, completion: Continuation<Any?>?,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(p1: PointerInputScope) {}
}

/** Kind 10: camera-pipe's surface configurator, graph state, surfaces, streams and their sink. */
class GraphState(private val ready: Boolean) {
    fun isReady() = ready
}

class DeferredSurface

class SurfaceClosedException(@JvmField val surface: DeferredSurface) : Exception()

class WaitTimeoutException : Exception()

class SurfaceConfigurator(@JvmField val graphState: State<Any?>) {
    @Suppress("UNUSED_PARAMETER")
    fun onSurfaceFailed(surface: DeferredSurface) {}
}

class StreamRef(@JvmField val value: Int) {
    companion object {
        fun format(streamId: Int) = "StreamId-$streamId"
    }
}

interface SurfaceSink {
    fun setSurface(streamId: Int, surface: Surface)
}

class StreamRegistry {
    @Suppress("UNUSED_PARAMETER")
    fun register(streamId: Int, surface: DeferredSurface, sink: SurfaceSink) {}
}

class SurfaceManager {
    @JvmField val lock = Any()
    @JvmField var surfaceMap: Map<Surface, Any?> = emptyMap()
    @JvmField val streamRegistry = StreamRegistry()

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun awaitSurfaces(manager: SurfaceManager, requested: List<*>, timeoutMillis: Long, continuation: Continuation<Any?>): Any? =
            requested.map { null }

        @Suppress("UNUSED_PARAMETER")
        fun refresh(manager: SurfaceManager) {}
    }
}

/** Kind 11: the window's animation duration scale, its collector and the recompose loop. */
class DurationScale {
    @JvmField val scaleFactor = mutableFloatStateOf(1f)
}

fun <T> StateFlow<T>.getValue(): T = value

object AnimationScales {
    fun flowFor(context: Context): StateFlow<Float> =
        MutableStateFlow(Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f))
}

@Suppress("UNUSED_PARAMETER")
class ScaleCollector(private val scales: StateFlow<Float>, private val durationScale: DurationScale, completion: Continuation<Any?>?, kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = scales.collect { durationScale.scaleFactor.floatValue = it }
}

@Suppress("UNUSED_PARAMETER")
class RecomposeBlock(recomposer: Recomposer, completion: Continuation<Any?>?)

@Suppress("UNUSED_PARAMETER")
class RecomposeTask(private val recomposer: Recomposer, block: RecomposeBlock, clock: MonotonicFrameClock?, completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = recomposer.runRecomposeAndApplyChanges()
}
