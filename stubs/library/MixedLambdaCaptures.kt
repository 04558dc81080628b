// Stand-ins for what the library kinds of the merged lambda classes read, where the library keeps
// the class internal: ScreenLambda2 kind 0 (foundation's box measure policy), PlaybackSuspendLambda
// kinds 0 and 1 (Coil 3's engine interceptor: its image loader, request options, memory cache and
// component callbacks). Nothing in the app creates those kinds; the real libraries run their own
// code. Each stand-in has only the members those kinds call.
package app.core

import android.content.Context

/** ScreenLambda2 kind 0: the box's measure policy and its alignment. */
class BoxPlacementPolicy(@JvmField val alignment: androidx.compose.ui.Alignment)

/** PlaybackSuspendLambda kinds 0 and 1: the interceptor, its request options and results. */
class PlaybackRepository(@JvmField val callbacksRegistry: CallbacksRegistry, @JvmField val cacheStore: CacheStore) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun resolvePlayback(
        audio: AudioSettings?, display: DisplaySettings?, config: PlaybackConfig, data: Any?,
        scale: AnimationScaleSource?, revision: AlignmentConstants,
    ): Any? = null

    @Suppress("UNUSED_PARAMETER")
    suspend fun loadPlayback(config: PlaybackConfig, data: Any?, scale: AnimationScaleSource, revision: AlignmentConstants): LoadOutcome =
        LoadOutcome(null, null, null, false)
}

class PlaybackConfig
class AudioSettings
class DisplaySettings
class AnimationScaleSource
class CacheKey
class PlayerState(@JvmField val isActive: Boolean)

class LoadOutcome(@JvmField val payload: Any?, @JvmField val origin: Any?, @JvmField val sourceKey: String?, @JvmField val isSampled: Boolean)

class LoadSuccess(
    payload: Any?, config: PlaybackConfig, origin: Any?, key: CacheKey?, sourceKey: String?, isSampled: Boolean, isActive: Boolean,
)

class CacheStore {
    @Suppress("UNUSED_PARAMETER")
    fun store(key: CacheKey, config: PlaybackConfig, outcome: LoadOutcome): Boolean = false
}

class CallbacksRegistry(@JvmField val ownerRef: Any?, @JvmField val callbacks: Any?) {
    @JvmField var context: Context? = null

    fun shutdown() {}
}

class CallbacksOwner(@JvmField val config: Config) {
    class Config(@JvmField val context: Context)
}

/** MultiCaseSuspendLambda kind 2: camera-pipe's surface manager binding a deferred's result. */
class SurfaceManagerStopping
class DeferredSport

object ConfigLocalKey {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun bind(result: DeferredSport, manager: SurfaceManagerStopping) {}
}

/** MultiCaseSuspendLambda kinds 3 and 5: camera-pipe's state flows and their collectors. */
interface HotFlow : kotlinx.coroutines.flow.Flow<Any?>

interface StateListener

@Suppress("UNUSED_PARAMETER")
fun FlowCollector2(kind: Int, handler: Any?): kotlinx.coroutines.flow.FlowCollector<Any?> =
    kotlinx.coroutines.flow.FlowCollector { }

/** Kind 5's hot flow returned, which it never does. */
class UnexpectedReturnException(@Suppress("UNUSED_PARAMETER") code: Int) : IllegalStateException("hot flow returned")

/** MultiCaseSuspendLambda kind 4: compose ui's window recomposer, its context and the block run in it. */
interface CompositionOwner {
    val context: kotlin.coroutines.CoroutineContext
}

@Suppress("UNUSED_PARAMETER")
class ViewEventDispatcher(kind: Int, arity: Int, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? = Unit
}

/** PlaylistSyncAction kind 0: foundation's clickable node (whether the press waits, its current press). */
interface PressTarget {
    fun shouldDelayPress(): Boolean
    var currentPress: Any?
}

val pressIndicationDelay: Long = android.view.ViewConfiguration.getTapTimeout().toLong()

/** PlaylistSyncAction kind 2: foundation's default fling, its source, receiver, state and step. */
interface FlingSource {
    fun speedFor(velocity: Long): Float
}

interface ScrollReceiver
class FlingState

@Suppress("UNUSED_PARAMETER")
class FlingStep(state: FlingState, source: FlingSource, receiver: ScrollReceiver, kind: Int)

@Suppress("UNUSED_PARAMETER")
suspend fun animateFrom(start: Float, spec: Any?, step: FlingStep) {}

/** PlaylistSyncAction kind 3: a host's pending step, run before the next one is queued. */
class ScrollHost(@JvmField val pendingStep: PendingRef?)
class PendingRef(@JvmField val subject: Any?)

@Suppress("UNUSED_PARAMETER")
class PendingStep(subject: Any?, kind: Int) : Runnable {
    override fun run() {}
}

interface StepQueue {
    fun submit(item: StepItem)
}

class StepItem

/** createService's library kinds: Coil's service-loader registry and what it sorts and makes, and
 *  three unidentified library defaults (kinds 12, 17, 28 and the last). */
class zq0 private constructor() {
    companion object {
        @JvmField val a = zq0()
    }
}

class z43
class lq3

@Suppress("UNUSED_PARAMETER")
class gv3(map: MutableMap<Any?, Any?>)

@OptIn(coil3.annotation.InternalCoilApi::class)
typealias kg4 = coil3.util.DecoderServiceLoaderTarget

object j24 {
    @JvmField val a: Lazy<List<Any?>> = lazy { emptyList() }
    @JvmField val b: Lazy<List<Any?>> = lazy { emptyList() }
}

@Suppress("UNUSED_PARAMETER")
class yc1(kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = 0
}
