// Stand-ins for what ActionCollector's library cases read, where the library keeps the class internal:
// camera-pipe's camera-id listeners and its controller's camera states (cases 0 and 1), kotlinx
// coroutines' flow abort (2, 3), foundation's interaction tracker (8), material's ripple state layer
// (10). Nothing in the app creates those cases; the real libraries run their own code. Each stand-in
// has only the members those cases call.
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.interaction.Interaction
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Case 0: a camera id's description and the listeners told of a change. */
@Suppress("UNUSED_PARAMETER")
fun androidx.camera.camera2.pipe.CameraId.Companion.describe(id: String) {}

fun interface ChangeListener {
    fun onChanged(value: Any?)
}

interface ListenerHolder {
    val listeners: List<ChangeListener>
}

/** Case 1: the camera's states, its controller and the transfer session finished on close. */
open class CameraState
class CameraStateOpen(@JvmField val session: Any?) : CameraState()
class CameraStateClosingMarker : CameraState()
class CameraClosedState : CameraState()

enum class CameraControllerState { STARTED, CLOSING, CLOSED }

interface CameraController {
    val lock: Any
    val state: CameraControllerState
    var pending: Any?
    val scope: CoroutineScope
    suspend fun loop()
    fun close()
}

class TransferSession {
    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun finish(session: TransferSession, state: CameraState) {}
    }
}

/** Cases 2 and 3: the exception a flow operator stops its upstream with. */
class AbortSignal(@JvmField val owner: Any) : CancellationException("Flow was aborted, no more elements needed")

/** Case 8: the active interactions and the node whose flags they set. */
class Collector {
    @JvmField val items = ArrayList<Any?>()
    val size: Int get() = items.size

    fun add(item: Any?) = items.add(item)

    fun remove(item: Any?) = items.remove(item)
}

class TaskRunner2 {
    @JvmField val flags = java.util.concurrent.atomic.AtomicInteger()
}

/** Case 10: the ripple node, its state layer and the layer's alpha animation. */
interface AlphaSource {
    fun current(): Any?
}

interface ChannelHolder {
    val ready: Boolean
    fun handle(event: Interaction)
    val queue: MutableList<Interaction>
    var highlightLayer: HighlightLayer?
    val bounded: Boolean
    val alphaSource: AlphaSource
}

class HighlightLayer {
    var bounded = false
    lateinit var alphaSource: AlphaSource
    lateinit var alpha: Animatable<Float, *>
    lateinit var interactions: MutableList<Interaction>
    var current: Interaction? = null

    suspend fun animateAlpha(target: Float, spec: AnimationSpec<Float>) {
        alpha.animateTo(target, spec)
    }

    suspend fun fadeOut(spec: AnimationSpec<Float>) {
        alpha.animateTo(0f, spec)
    }
}

fun animatedFloat(initial: Float) = Animatable(initial)

@Suppress("UNUSED_PARAMETER")
fun invalidateDraw(node: Any?) {}

/** The last case: the hover count's node and its flag. */
class ViewStateHolder {
    @JvmField var flag = false
}

@Suppress("UNUSED_PARAMETER")
fun invalidateNode(node: Any?) {}
