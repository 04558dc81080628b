// Stand-ins for what the library kinds of ActionDispatcher read. R8 merged library function references
// into that class next to the app's own kinds (the MainViewModel setters): kind 3 is camera2-pipe's
// request pruning (PruningCamera2DeviceManager: RequestOpen, RequestClose, RequestCloseAll and their
// deferreds), kinds 11 to 13 belong to Compose foundation's text field (the context-menu tap node, a
// callback registration, TextFieldKeyInput's key handling). The objects they read are internal to those
// libraries; the real libraries run their own code. Nothing in the app creates those kinds (it creates
// kinds 6 to 10 and 15). Each stand-in has only the members those kinds call; ActionDispatcher imports
// them under the minified names it uses.
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import kotlinx.coroutines.CoroutineScope

/** Kind 3 (k50): a camera2-pipe device-manager request. */
interface PipeRequest

/** Kind 3 (xh3): the pruning device manager whose queue is pruned. */
interface PipeDeviceManager

/** Kind 3 (wn3): a request kind that is moved to the front of the queue. */
interface PipeFrontRequest : PipeRequest

/** Kind 3 (qe0): a CompletableDeferred; M registers a completion handler. */
interface PipeDeferred {
    fun M(handler: Any?): Any?
}

/** Kind 3 (w30): camera2-pipe's CameraId, boxed. */
data class PipeCameraId(val value: Any?)

/** Kind 3 (yn3): RequestClose: a is the camera, b the deferred completed once it is closed. */
class PipeRequestClose(@JvmField val a: Any?, @JvmField val b: PipeDeferred) : PipeRequest

/** Kind 3: the virtual camera a RequestOpen carries: a is its camera id, a(null) disconnects it. */
interface PipeVirtualCamera {
    val a: Any?
    fun a(reason: Any?)
}

/** Kind 3 (fo3): RequestOpen: a is the virtual camera, b the ids of the cameras it shares. */
class PipeRequestOpen(@JvmField val a: PipeVirtualCamera, @JvmField val b: List<PipeCameraId>) : PipeRequest

/** Kind 3 (RequestCloseAll): a is the deferred completed once every camera is closed. */
class PipeRequestCloseAll(@JvmField val a: PipeDeferred) : PipeRequest

/** Kind 3 (a0): the completion handler that hands a close-all's result on to a dropped request's deferred. */
class PipeCompletionForward(@JvmField val kind: Int, @JvmField val target: PipeDeferred)

/** Kind 3 (ih3): the completion handler that hands a later close's result on to a superseded close. */
class PipeSupersededClose(@JvmField val kind: Int, @JvmField val request: PipeRequestClose)

/** Kind 11 (StateHolderScreen, a library copy left out of the build): the text context-menu gesture node. */
abstract class TextContextMenuNode : Modifier.Node() {
    /** The node's coroutine scope. */
    fun t0(): CoroutineScope = coroutineScope
}

/** Kind 11 (xi4): the traverse key of the node that shows the menu. */
object TextContextMenuKey {
    @JvmField val a: Any = this
}

/** Kind 11 (wi4): the ancestor node that shows the menu. */
interface TextContextMenuAncestor : TraversableNode

/** Kind 11 (qi4): the callback the menu is shown with. */
class TextContextMenuCallback(@JvmField val node: TextContextMenuNode, @JvmField val offset: Long)

/** Kind 11 (s): the coroutine that shows the menu at the tapped offset. */
class TextContextMenuTask(
    @JvmField val node: TextContextMenuNode,
    @JvmField val offset: Long,
    @JvmField val ancestor: TextContextMenuAncestor,
    @JvmField val callback: TextContextMenuCallback,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** Kind 11 (j03): the tapped Offset, boxed; a is its packed value. */
class TextTapOffset(@JvmField val a: Long)

/** Kind 12 (ActionBinding): b is where the callback is registered. */
interface CallbackBinding {
    val b: Registry

    interface Registry {
        fun a(callback: Function1<*, *>)
    }
}

/** Kind 13 (KeyWrapper): Compose's KeyEvent, boxed; a is the platform event. */
class KeyInputEvent(@JvmField val a: android.view.KeyEvent)

/** Kind 13 (KeyRouter): TextFieldKeyInput, with the members its key handling reads. */
interface TextKeyInput {
    /** The selection state; a is cleared when text is typed. */
    val f: SelectionState
    val d: Boolean
    /** The pending dead-key accent. */
    val i: DeadKeyState
    val j: KeyMapping
    val c: KeyInputValue
    val g: Any?
    val a: LayoutHolder
    val k: Function1<KeyInputValue, Unit>
    val h: UndoTracker?

    /** Applies the edit commands. */
    fun a(commands: List<*>)

    interface SelectionState {
        var a: Any?
    }

    interface DeadKeyState {
        var a: Int?
    }

    interface KeyMapping {
        fun i(event: android.view.KeyEvent): KeyCommand?
    }

    interface KeyCommand {
        val U: Boolean
    }

    interface LayoutHolder {
        fun d(): Any?
    }

    interface UndoTracker {
        var e: Boolean
    }
}

/** Kind 13 (uk4): TextFieldValue; a is its text, b its selection; a(...) is its copy. */
class KeyInputValue(@JvmField val a: Any?, @JvmField val b: Any?) {
    companion object {
        @JvmStatic
        fun a(value: KeyInputValue, text: Any?, selection: Any?, mask: Int): KeyInputValue =
            KeyInputValue(if (mask and 1 != 0) value.a else text, if (mask and 2 != 0) value.b else selection)
    }
}

/** Kind 13 (rl4): TextRange's equality. */
object KeyInputRange {
    @JvmStatic
    fun b(first: Any?, second: Any?): Boolean = first == second
}

/** Kind 13 (bm3): the handled flag the command may clear. */
class KeyHandledRef(@Suppress("UNUSED_PARAMETER") kind: Int) {
    @JvmField var U: Boolean = false
}

/** Kind 13 (zj4): TextFieldPreparedSelection; f is the selection and g the text after the command. */
class KeyInputSelection(value: KeyInputValue, @JvmField val layout: Any?, @JvmField val layoutResult: Any?, @JvmField val state: Any?) {
    @JvmField var f: Any? = value.b
    @JvmField var g: Any? = value.a
}

/** Kind 13 (j5): the action that runs a key command on the prepared selection. */
class KeyCommandAction(
    @JvmField val command: TextKeyInput.KeyCommand,
    @JvmField val input: TextKeyInput,
    @JvmField val handled: KeyHandledRef,
    @JvmField val kind: Int,
) : (KeyInputSelection) -> Unit {
    override fun invoke(selection: KeyInputSelection) {
    }
}
