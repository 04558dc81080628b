// Stand-ins for what the library kinds of ActionLambda2 read: R8 merged library suspend lambdas
// (foundation scrolling and mouse wheel, Coil's network fetcher, material3 slider drag, kotlinx
// channel loops) into that class, and the objects they capture are internal to those libraries.
// Nothing in the app creates those kinds (only 20 and 21 are created, by SelsaRaApplication and
// ToneGenerator2); the real libraries run their own code. Each stand-in has the members those
// kinds call.
package app.core

import androidx.compose.foundation.MutatorMutex
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.decode.DataSource
import coil3.decode.ImageSource
import coil3.network.NetworkHeaders
import coil3.network.NetworkResponse
import coil3.network.NetworkResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import okio.Buffer
import okio.FileSystem
import java.util.concurrent.atomic.AtomicInteger

/** Kind 3's launched task. */
class LaunchedAction(@Suppress("UNUSED_PARAMETER") kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}

/** Kind 4: foundation's mouse-wheel scrolling logic and its event channel. */
class MouseWheelScrollHolder(val events: ReceiveChannel<Any?>, val density: Density, val target: Any?) {
    var job: Job? = null

    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun handleEvent(holder: MouseWheelScrollHolder, target: Any?, event: Any?, lower: Float, upper: Float) {}
    }
}

/** [dp] in pixels at this density. */
fun Density.toPx(dp: Dp): Float = dp.value * density

object ScrollDefaults {
    val lowerBound: Dp = 0.dp
    val upperBound: Dp = 0.dp
}

/** Kind 6: Coil's network fetcher: the response, its body read into an image source, its mime type. */
typealias SourceRequest = NetworkResponse
typealias AudioModeExtractor = ImageSource
typealias DataSourceSpec = DataSource

fun NetworkHeaders.contentType(): String? = this["Content-Type"]

class SourceLoader(val url: String) {
    companion object {
        suspend fun readBody(@Suppress("UNUSED_PARAMETER") loader: SourceLoader, body: NetworkResponseBody): ImageSource {
            val buffer = Buffer()
            body.writeTo(buffer)
            return ImageSource(buffer, FileSystem.SYSTEM)
        }

        /** The response's content type, without its parameters. */
        @Suppress("UNUSED_PARAMETER")
        fun resolveMimeType(url: String, contentType: String?): String? = contentType?.substringBefore(';')?.trim()
    }
}

/** Kind 7's argument. */
typealias Payload = Any?

/** Kind 9: an action of one of four sorts and the handler of each sort. */
sealed class ActionSource
class PrimaryAction : ActionSource()
class SecondaryAction : ActionSource()
class TertiaryAction : ActionSource()
class FallbackAction : ActionSource()

interface ActionSourceHandler {
    fun handlePrimary(action: PrimaryAction)
    fun handleSecondary(action: SecondaryAction)
    fun handleTertiary(action: TertiaryAction)
    fun handleFallback(action: FallbackAction)
}

/** Kind 10: a channel whose handler receives each value. */
class HandlerChannel(val handler: Any?)

/** Kind 13: an interaction source's flow and the collector that reacts to it. */
class InteractionStateHolder(val state: InteractionFlows) {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        fun collector(holder: InteractionStateHolder, scope: CoroutineScope): FlowCollector<Any?> = FlowCollector {}
    }
}

class InteractionFlows(val flow: Flow<Any?>)

/** Kind 14: a scroll by a packed delta, and foundation's scrolling logic. */
class ScrollSpec(val reversed: Boolean, val delta: Long)

class ScrollLogicHost(val scrollLogic: ScrollLogic)

class ScrollLogic {
    @Suppress("UNUSED_PARAMETER")
    fun dispatchScroll(offset: Long, fling: Boolean) {}
}

/** Offsets packed as two floats in one long (x in the high half). */
object PackedOffsets {
    fun scale(packed: Long, factor: Float): Long {
        val x = Float.fromBits((packed ushr 32).toInt()) * factor
        val y = Float.fromBits(packed.toInt()) * factor
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}

/** Kind 15: kotlinx.coroutines' counted receive loop. */
class CounterLoop(val remaining: Any?, val scope: Any?, val action: Any?, val channel: Any?)

class LoopCounter(val count: AtomicInteger)

typealias EventBuffer = ReceiveChannel<Any?>

/** Kind 16: material3 slider drag: the dragging flag, the mutex and the drag scope. */
class SliderDragState(val isBusy: DragFlag, val mutex: MutatorMutex, val target: Any?)

class DragFlag {
    var dragging = false

    fun setValue(value: Boolean) {
        dragging = value
    }
}

typealias UserEvent = suspend (Any?) -> Unit

/** Kind 17: the owner of the animation that is run to 0. */
class AnimatableOwner(val state: Any?)

/** Kind 18: what finishes once the job is done. */
fun interface JobFinisher {
    fun finish()
}

/** Kind 19: what is released once every job is done. */
fun interface ReleaseHandle {
    fun release()
}

class AwaitGroup(val jobs: List<Job>) {
    companion object {
        suspend fun awaitAll(group: AwaitGroup) = group.jobs.joinAll()
    }
}
