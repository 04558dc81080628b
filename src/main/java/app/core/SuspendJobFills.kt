// Names SuspendJob uses for library, Kotlin and app classes under other names: each points at the
// real class or member (kinds 1 and 9 are the app's: the focus target per screen, an episode download).
package app.core

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.decode.ImageSource
import coil3.network.NetworkResponseBody
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import okio.Buffer
import okio.FileSystem

typealias ComposeFunction2 = (Any?, Any?) -> Any?
typealias UnaryBlock = (Any?) -> Any?
typealias TaskJob = Job
typealias JobNode = Job
typealias DeferredValue = kotlinx.coroutines.Deferred<Any?>

/** The Job key of a coroutine context. */
object ContextKeys {
    @JvmField val JOB: CoroutineContext.Key<Job> = Job
}

fun CoroutineScope.coroutineContext(): CoroutineContext = coroutineContext

/** Kind 1: the focus-request counter, the states it reads and the screen each target belongs to. */
typealias IntState = androidx.compose.runtime.IntState
typealias StateValue = State<Any?>
typealias Screen = HomeScreenTab

fun State<*>.getValue(): Any? = value

object StateChecks {
    val DEFAULT get() = this

    fun isEnabled(state: StateValue) = state.value == true

    fun isReady(state: StateValue) = state.value == true
}

/** requestFocus: true once the target took focus. */
fun FocusRequests.tryRequest(target: FocusRequester): Boolean = requestFocus(target)

/** kotlinx.coroutines' launch, delay and withContext, the last two called with their continuation. */
object CoroutineHelpers {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int): Job =
        CoroutineLauncher.launch(scope, context, start, block, mask)

    fun delay(timeMillis: Long, continuation: Continuation<Any?>): Any? = SubtitlesHelper.delay(timeMillis, continuation)

    fun withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, continuation: Continuation<Any?>): Any? =
        CoroutineRunner.runWithContext(context, block, continuation)
}

/** Kind 9: downloadEpisode called with its continuation. */
fun MainViewModel.Companion.downloadEpisode(
    vm: MainViewModel, pt: PlaylistEntity, s: SeriesEntity, ep: EpisodeItem, dir: String, continuation: Continuation<Any?>,
): Any? = suspend { MainViewModel.downloadEpisode(vm, pt, s, ep, dir) }.startCoroutineUninterceptedOrReturn(continuation)

object StringHelpers {
    fun concat(first: String?, second: String?): String = first + second
}

/** Kotlin Refs under their merged names, made with the unused arity the call sites pass. */
typealias ValueRef = kotlin.jvm.internal.Ref.ObjectRef<Any?>
typealias FlagRef = kotlin.jvm.internal.Ref.BooleanRef

@Suppress("UNUSED_PARAMETER")
fun ValueRef(arity: Int): ValueRef = ValueRef()

@Suppress("UNUSED_PARAMETER")
fun FlagRef(arity: Int): FlagRef = FlagRef()

/** Kind 0: a channel read through its iterator, hasNext called with its continuation. */
typealias ReceiveSource = kotlinx.coroutines.channels.ReceiveChannel<Any?>
typealias UpdateChannel = kotlinx.coroutines.channels.Channel<Any?>
typealias ReceiveIterator = ChannelIterator<Any?>

fun ChannelIterator<Any?>.hasNext(continuation: Continuation<Any?>): Any? =
    suspend { hasNext() }.startCoroutineUninterceptedOrReturn(continuation)

object ReceiveResults {
    fun valueOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

/** Kinds 2 and 3: foundation's mutate priority. */
typealias MutationPriority = androidx.compose.foundation.MutatePriority
typealias InterruptPriority = androidx.compose.foundation.MutatePriority

/** Kind 4: Coil's network response, cache snapshot and fetch result, and the body read into a buffer. */
typealias HttpResult = coil3.network.NetworkResponse
typealias CacheSnapshot = coil3.disk.DiskCache.Snapshot
typealias FetchResult = coil3.fetch.SourceFetchResult
typealias DataOrigin = coil3.decode.DataSource
typealias DataBuffer = Buffer

fun BufferSource(buffer: Buffer, fileSystem: FileSystem, metadata: ImageSource.Metadata?): ImageSource =
    ImageSource(buffer, fileSystem, metadata)

object BodyReader {
    fun readBuffer(body: NetworkResponseBody, continuation: Continuation<Any?>): Any? =
        suspend { Buffer().also { body.writeTo(it) } }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Kind 5: the lifecycle, its states, events and observers. */
typealias LifecycleState = Lifecycle.State
typealias LifecycleEvent = Lifecycle.Event
typealias StateObserver = androidx.lifecycle.LifecycleObserver
typealias RepeatBlock = suspend CoroutineScope.() -> Unit

fun SimpleMutex(): Mutex = Mutex()

object ContinuationIntercepts {
    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

/** Kind 8: the pointer scope a gesture runs in, forEachGesture called with its continuation. */
typealias PointerScope = PointerInputScope

object Gestures {
    @Suppress("DEPRECATION")
    fun forEachGesture(scope: PointerInputScope, block: suspend PointerInputScope.() -> Unit, continuation: Continuation<Any?>): Any? =
        suspend { scope.forEachGesture(block) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Kind 10: whether the scope is active, and the stdlib's map and collection sizing. */
object ScopeChecks {
    fun isActive(scope: CoroutineScope) = scope.isActive
}

object MapSizing {
    fun capacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> ((expectedSize / 0.75f) + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}

object IterableSizing {
    fun sizeOrDefault(iterable: Iterable<*>, default: Int) = if (iterable is Collection<*>) iterable.size else default
}

/** Kind 11: the lifecycle owner and observer, the recomposer and its frame clock. */
typealias LifecycleProvider = LifecycleOwner
typealias RecomposerObserver = androidx.lifecycle.LifecycleEventObserver
typealias FrameRecomposer = Recomposer

fun LifecycleOwner.lifecycle(): Lifecycle = lifecycle

val Recomposer.effectContext: CoroutineContext get() = effectCoroutineContext

object FrameClocks {
    fun forContext(context: CoroutineContext): MonotonicFrameClock? = context[MonotonicFrameClock]
}
