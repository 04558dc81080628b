// Stand-ins for what the library kinds of ScreenLambda3 read. R8 merged library Function1 lambdas into
// that class next to the app's own kinds (0, 2, 3, 5, 6, 7 and 9: the cast and guide lists, the player's
// full-screen effect, the gallery QR pick, the EPG search row, a settings tab's cards, the genre list):
// kind 1 fills a library builder from a modifier node's slots, kind 4 is foundation's mouse-wheel
// scrolling (MouseWheelScrollingLogic: a delta taken from its channel while the animation runs) and
// kind 8 foundation's text-field cursor (the drawWithContent of Modifier.cursor: the blinking line at
// the caret). The objects they read are internal to those libraries; the real libraries run their own
// code. Nothing in the app creates those kinds (only the library copies SeekAnimator and ComposeBlock's
// case 12 do). Each stand-in has only the members those kinds call.
package app.core

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.text.TextLayoutResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlin.math.abs

/** Kinds 1 and 8: a packed value the lambda reads (kind 8: the field value's selection, start in the high half). */
class ItemPlacement {
    @JvmField var packedSize: Long = 0L
}

/** Kind 1: the source whose node state fills the builder's slots. */
class ItemSource {
    @JvmField var state: SourceState? = null
}

/** Kind 1: the modifier node that holds the leading and trailing slots and reads the composition locals. */
abstract class SourceState : Modifier.Node(), CompositionLocalConsumerModifierNode {
    @JvmField var leading: Any? = null
    @JvmField var trailing: Any? = null
}

/** Kind 1: the layout handed to the builder. */
class ItemLayout

/** Kind 1: the builder the lambda fills. */
class ItemBuilder {
    @JvmField var header: ItemPlacement? = null
    @JvmField var footer: Any? = null
    @JvmField var layout: ItemLayout? = null
    @JvmField var content: Function1<*, *>? = null
    @JvmField var leadingSlot: Any? = null
    @JvmField var trailingSlot: Any? = null
    @JvmField var textStyle: Any? = null
}

/** Kind 4: a mouse-wheel scroll delta; deltas taken while animating are summed. */
class WheelScrollDelta(@JvmField val value: Float) {
    fun combine(other: WheelScrollDelta): WheelScrollDelta = WheelScrollDelta(value + other.value)
}

/** Kind 4: MouseWheelScrollingLogic: source is its channel of deltas. */
class ClosableHolder(@JvmField val source: ReceiveChannel<Any?>) {
    @JvmField var consumed: WheelScrollDelta? = null

    /** Marks a delta taken from the channel as handled. */
    fun consume(delta: WheelScrollDelta) {
        consumed = delta
    }

    companion object {
        /** The next delta waiting in the channel, or null when there is none. */
        @JvmStatic
        fun extractDelta(channel: ReceiveChannel<*>): WheelScrollDelta? = channel.tryReceive().getOrNull() as? WheelScrollDelta
    }
}

/** Kind 4: Ref.ObjectRef of the summed delta. */
class StateHolderRef {
    @JvmField var value: Any? = null
}

/** Kind 4: the scrolling logic's conversions between a scroll amount and a packed offset (x in the high half). */
class WheelScrollingLogic(@JvmField val vertical: Boolean) {
    fun toPosition(value: Float): Long {
        val x = if (vertical) 0f else value
        val y = if (vertical) value else 0f
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    fun fromPosition(packed: Long): Float =
        if (vertical) Float.fromBits(packed.toInt()) else Float.fromBits((packed ushr 32).toInt())
}

/** Kind 4: a scroll delta too small to move anything (under half a pixel, or NaN). */
object FloatUtils {
    @JvmStatic
    fun isZero(value: Float): Boolean = value.isNaN() || abs(value) < 0.5f
}

/** Kind 8: the cursor's blink animation state (CursorAnimationState): alphaState is the cursor's alpha. */
class CoroutineFlowHolder(@JvmField val animate: Boolean) {
    @JvmField val alphaState: MutableFloatState = mutableFloatStateOf(0f)
}

/** Kind 8: the field's offset mapping, original to transformed text offsets. */
fun interface ItemIndexMapper {
    fun mapIndex(offset: Int): Int
}

/** Kind 8: the legacy text field state; its layout is null until the text is laid out. */
class CursorFieldState {
    @JvmField var layout: LineLayout? = null
    fun getLayout(): LineLayout? = layout
}

/** Kind 8: TextLayoutResultProxy; textLayout is the text's layout result. */
class LineLayout(@JvmField val textLayout: TextLayoutResult)

/** Kind 8: the ContentDrawScope of the cursor's drawWithContent. */
abstract class LaserDrawScope {
    @JvmField val canvasScope: CanvasScope = CanvasScope()

    abstract fun drawContent()

    /** [dp] in pixels. */
    abstract fun toPx(dp: Float): Float

    /** A line from [start] to [end] (packed offsets) in [brush]. */
    abstract fun drawLine(brush: androidx.compose.ui.graphics.Brush, start: Long, end: Long, strokeWidth: Float, alpha: Float)

    class CanvasScope {
        @JvmField val drawContext: DrawContext = DrawContext()
    }

    /** The canvas size, packed (width in the high half). */
    class DrawContext {
        @JvmField var size: Long = 0L
        fun getSize(): Long = size
    }
}

/** Kind 8: a token the lambda reads and does not use. */
object ColorTokens {
    @JvmField val defaultToken: Int = 0
}
