/*
 * Gathers helpers of several kinds in the FutureUtils object: waiting on futures either by
 * suspending a coroutine or by blocking through interrupts, forwarding one future's outcome to
 * another, binary searches over the sorted front of an array, character tests, a flow-to-channel
 * adapter, camera identifier and emoji config factories and a lazily cached vector icon. Most of
 * the rest is Compose UI for a live-TV screen: renderLiveChannelList lays out categories, a filter
 * field, a paged LazyColumn of ChannelRow items and a player box, and ChannelRow relies on the
 * tvFocusable modifier for D-pad focus, scaling and clicks. The parental PIN dialog keeps the
 * typed digits in remembered state and passes each digit to appendPinDigit, which on the fourth
 * digit moves the prompt forward through the view model's uiState flow. The long-press menu, cast
 * picker and language-variant dialogs likewise read view-model state and call back into the view
 * model to change it.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Log
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Future
import app.core.a82
import app.core.b90
import app.core.bv0
import app.core.cn
import app.core.dj4
import app.core.dq
import app.core.e21
import app.core.e94
import app.core.ek4
import app.core.fg1
import app.core.fh3
import app.core.fk0
import app.core.fw
import app.core.gn0
import app.core.hu2
import app.core.jg0
import app.core.js2
import app.core.kv2
import app.core.kx1
import app.core.lw
import app.core.m33
import app.core.m50
import app.core.n44
import app.core.nc0
import app.core.ng0
import app.core.nz
import app.core.og0
import app.core.oy0
import app.core.p22
import app.core.pu2
import app.core.q70
import app.core.qd1
import app.core.qj2
import app.core.r82
import app.core.rz4
import app.core.sg1
import app.core.t7
import app.core.u64
import app.core.ua
import app.core.ue0
import app.core.v2
import app.core.v6
import app.core.v65
import app.core.vf2
import app.core.vl0
import app.core.wg0
import app.core.ww1
import app.core.x30
import app.core.x60
import app.core.xw1
import app.core.yf1
import app.core.z7
import app.core.z80
import app.core.z91
import app.core.zf1
import app.core.zf4
import app.core.zp2
import app.core.zu0
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import app.core.*
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref.FloatRef
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.StarBorder
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.asCoroutineDispatcher
import androidx.compose.foundation.gestures.scrollable

/** Shared helpers for futures, searching, emoji font lookup, icons and list sections. */
public object FutureUtils {

    /** Cached icon built lazily elsewhere in this class. */
    var cachedIcon: xw1? = null

    /** Cached "Rounded.Fullscreen" icon, built on first use. */
    var cachedFullscreenIcon: xw1? = null

    /**
     * A read-only empty list. Nothing can be added to it, so a caller that needs a list to fill
     * must make its own copy first.
     */
    val defaultHandler = emptyList<Any?>()

    /**
     * Returns the value of [vf] right away when it is already done, otherwise suspends
     * through [continuation] until it completes. Cancelling the continuation cancels [vf].
     */
    fun awaitFuture(vf: vf2, continuation: zf4): Any? {
        // Fast path: a future that has already finished is answered at once without creating a
        // coroutine, and its result is whatever v2.e yields for it.
        try {
            if (vf.isDone) {
                return v2.e(vf)
            }
        } catch (e: ExecutionException) {
            // An ExecutionException only wraps the real failure, so its cause is rethrown and
            // callers can catch the original exception type. If the wrapper has no cause, the !!
            // turns this into a NullPointerException instead.
            throw e.cause!!
        }
        // Slow path. The lambda suspends in a cancellable coroutine, registers sg1 (given the
        // future, the continuation and the tag 5) as a listener that runs on zu0.INSTANCE, and
        // registers z7(19, vf) to run if the waiting coroutine is cancelled. Resuming the
        // continuation is left to the listener.
        val await: suspend () -> Any? = {
            kotlinx.coroutines.suspendCancellableCoroutine { cancellable ->
                vf.addListener(sg1(vf, cancellable, 5), zu0.INSTANCE)
                cancellable.invokeOnCancellation(z7(19, vf))
            }
        }
        // Runs the suspending lambda directly in the caller's continuation. The caller gets
        // COROUTINE_SUSPENDED while the future is pending and must pass that marker upward. The
        // real value arrives later through the continuation.
        return await.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Binary search over the first [size] entries; returns the index or the inverted insertion point. */
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        // When size is 0, high starts at -1, the loop never runs, and the result is 0.inv() = -1,
        // meaning insert at index 0.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // Unsigned shift of the sum halves it correctly even when low + high overflows Int,
            // because the overflowed bits still read as the true unsigned sum.
            val mid = (low + high) ushr 1
            val value = array[mid]
            if (value < key) {
                low = mid + 1
                continue
            }
            // The value is already known not to be smaller than the key, so value <= key here
            // means the two are equal.
            if (value <= key) {
                return mid
            }
            high = mid - 1
        }
        // inv() gives -(low + 1). The result is negative for every miss, so it can never be
        // confused with a found index, including index 0.
        return low.inv()
    }

    /** Binary search over the first [size] entries; returns the index or the inverted insertion point. */
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
        // Same search as binarySearchInt, but the array comes first and size sits between it and
        // the key, so callers must keep that argument order. Example: [10, 20], size 2, key 20.
        // mid 0 reads 10 < 20, so low becomes 1. mid 1 matches and 1 is returned.
        var high = size - 1
        var low = 0
        while (low <= high) {
            val mid = (low + high) ushr 1
            val value = array[mid]
            if (value < key) {
                low = mid + 1
                continue
            }
            if (value <= key) {
                return mid
            }
            high = mid - 1
        }
        return low.inv()
    }

    /**
     * The deprecated constructor always allocates a new box and skips the small-value cache that
     * valueOf uses. Two results for the same number are therefore equal by value but never
     * identical by reference (===). boxLong below behaves the same way.
     */
    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun boxInt(value: Int): Int? = java.lang.Integer(value) as Int?

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun boxLong(value: Long): Long? = java.lang.Long(value) as Long?

    @JvmStatic
    fun checkRadix(radix: Int) {
        // Valid radixes are 2 to 36 inclusive, the ten digits plus 26 letters. The message
        // includes the rejected radix followed by the range, which IntRange prints as 2..36.
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException(
                m50.p("radix ", radix, " was not in valid range ").append(IntRange(2, 36)).toString()
            )
        }
    }

    /**
     * Chooses the buffer capacity and overflow policy for wrapping a z91 flow in gn0. A b90 flow
     * with an upstream is unwrapped, so its own settings carry over instead of being stacked as a
     * second buffer.
     */
    fun toChannelFlow(flow: z91): gn0 {
        // The starting capacity is one less than z80.b, but never below 0. Example: a default of
        // 64 gives 63; a default of 1 or less gives 0.
        val defaultCapacity = z80.b
        var capacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
        // Only a b90 whose f() returns an upstream is unwrapped. Any other flow, or a b90 without
        // an upstream, falls through to the plain wrapper at the end.
        if (flow is b90) {
            // The flow's own overflow policy is kept in both branches below. Only the capacity can
            // change.
            val overflow = flow.W
            val upstream = flow.f()
            if (upstream != null) {
                val flowCapacity = flow.V
                // A capacity V other than -3, -2 or 0 is taken unchanged as the capacity.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity
                } else if (overflow != lw.SUSPEND || flowCapacity == 0) {
                    capacity = 0
                }
                // The buffer wraps the upstream flow, not the b90 itself, and keeps the b90's U
                // value.
                return gn0(capacity, overflow, flow.U, upstream)
            }
        }
        // Fallback: the whole flow is wrapped with the default-derived capacity, SUSPEND overflow
        // and e21.U.
        return gn0(capacity, lw.SUSPEND, e21.U, flow)
    }

    /**
     * Builds an identifier from one or two camera ids plus a compatibility id.
     */
    fun createCameraIdentifier(primaryCameraId: String, secondaryCameraId: String?, compatibilityId: dq): x30 {
        // The primary id always goes first. A secondary id is appended only when present, so the
        // list holds one or two entries in that order.
        val cameraIds = arrayListOf(primaryCameraId)
        if (secondaryCameraId != null) {
            cameraIds.add(secondaryCameraId)
        }
        // The CameraX factory receives the ordered id list together with the compatibility id
        // unchanged.
        return androidx.camera.core.CameraIdentifier.Factory.create(cameraIds, compatibilityId)
    }

    /** Looks up a system-installed emoji font provider; returns null if none is usable. */
    fun createEmojiConfig(context: Context): qd1? = androidx.emoji2.text.DefaultEmojiCompatConfig.create(context)

    /** Paints each paragraph and moves the canvas down by that paragraph's height. */
    fun paintParagraphs(
        multiParagraph: js2,
        canvas: q70,
        brush: fw,
        alpha: Float,
        shadow: n44,
        decoration: dj4,
        drawStyle: oy0
    ) {
        // All drawing, and any movement between paragraphs, happens inside js2.paint. This wrapper
        // only forwards its seven arguments in the same order.
        multiParagraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle)
    }

    /**
     * Compares two characters, optionally ignoring case, with per-character mappings that do not
     * depend on a locale.
     */
    fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
        // Identical characters match whatever ignoreCase says, so the case mapping below is
        // skipped for them.
        if (c == other) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        // Case-insensitive path. 'a' against 'A' upper-cases both to 'A' and matches at the first
        // test.
        val upper = Character.toUpperCase(c)
        val otherUpper = Character.toUpperCase(other)
        // The second test lower-cases the upper-cased forms. This catches letters that have more
        // than one upper-case form but share a lower-case form, which the upper-case test alone
        // would miss.
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
    }

    /**
     * Coroutines dispatched to the returned dispatcher run on the threads of the given executor.
     */
    fun asCoroutineDispatcher(executor: Executor): vl0 {
        return executor.asCoroutineDispatcher()
    }

    /**
     * The secondary adapter info may be null, and it is passed to the CameraX factory as is.
     */
    fun cameraIdentifierOf(primary: v6, secondary: v6?): x30 {
        return androidx.camera.core.CameraIdentifier.Factory.fromAdapterInfos(primary, secondary)
    }

    /** Collects the children of the scope's layout node, using the lookahead variant when in a lookahead pass. */
    fun childMeasurables(scope: p22): ArrayList<Any?> {
        // The scope must be a qj2; any other p22 makes this cast throw ClassCastException. w0()
        // yields the layout node whose children are collected.
        val layoutNode = (scope as qj2).w0()
        // The lookahead decision is made once for the parent node and then applied to every child.
        // Children are never judged one by one.
        val lookahead = isLookaheadPass(layoutNode)
        val children = layoutNode.o() as pu2
        // The child count W comes from the backing vector, and the result list is pre-sized to it
        // so adding children never grows it.
        val vector = children.V as kv2
        val result = ArrayList<Any?>(vector.W)
        val size = vector.W
        for (index in 0 until size) {
            val child = children[index] as r82
            // In a lookahead pass each child contributes l(); otherwise it contributes m(). The
            // result keeps the children's order.
            result.add(if (lookahead) child.l() else child.m())
        }
        return result
    }

    /**
     * Turns a content type into its autofill hint strings.
     */
    fun autofillHints(contentType: fk0): Array<String> {
        // The content type must be a ua, and its b must hold strings. The array keeps the
        // collection's iteration order, and an empty collection gives an empty array.
        @Suppress("UNCHECKED_CAST")
        return ((contentType as ua).b as Collection<String>).toTypedArray()
    }

    /**
     * Reads the value of a future that the caller states is already complete.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> getDone(future: Future<V>): V {
        val done = future.isDone
        // The done flag and a message naming the future go to v65.B before anything is read.
        v65.B("Future was expected to be done, $future", done)
        // Reading goes through getUninterruptibly, which would block if the future were in fact
        // still pending.
        return getUninterruptibly(future)
    }

    /**
     * Builds the icon on the first call and stores it in cachedFullscreenIcon. Later calls return
     * the stored instance without rebuilding the path.
     */
    fun roundedFullscreenIcon(): xw1 {
        val cached = cachedFullscreenIcon
        if (cached != null) {
            return cached
        }
        // The builder gets the icon name, four 24.0f dimensions and its remaining settings. The
        // path coordinates below are laid out in that 24-unit space.
        val builder = ww1("Rounded.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        @Suppress("UNUSED_VARIABLE")
        val fillType = rz4.a
        // A single solid fill built from nc0.b is used for the whole path.
        val fill = e94(nc0.b)
        // The path starts at (6, 14). The calls that follow are replayed in order, so moving,
        // removing or reordering one changes the shape of every later segment.
        val path = x60.E(6.0f, 14.0f)
        path.j(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.t(3.0f)
        path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.l(3.0f)
        path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.q(-0.45f, -1.0f, -1.0f, -1.0f)
        path.m(7.0f, 17.0f)
        path.t(-2.0f)
        path.j(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.h()
        path.o(6.0f, 10.0f)
        path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.m(7.0f, 7.0f)
        path.l(2.0f)
        path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.q(-0.45f, -1.0f, -1.0f, -1.0f)
        path.m(6.0f, 5.0f)
        path.j(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.t(3.0f)
        path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.h()
        path.o(17.0f, 17.0f)
        path.l(-2.0f)
        path.j(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.q(0.45f, 1.0f, 1.0f, 1.0f)
        path.l(3.0f)
        path.j(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
        path.t(-3.0f)
        path.j(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.q(-1.0f, 0.45f, -1.0f, 1.0f)
        path.t(2.0f)
        path.h()
        path.o(14.0f, 6.0f)
        path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.l(2.0f)
        path.t(2.0f)
        path.j(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
        path.q(1.0f, -0.45f, 1.0f, -1.0f)
        path.m(19.0f, 6.0f)
        path.j(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
        path.l(-3.0f)
        path.j(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        path.h()
        // Adds the finished path's nodes to the builder with the fill above.
        ww1.a(builder, path.b, 0, fill)
        // Builds the immutable icon. Nothing more can be added to the builder after this.
        val icon = builder.b()
        // Caching happens only after a successful build, so a failure during building leaves the
        // cache empty and the next call tries again.
        cachedFullscreenIcon = icon
        return icon
    }

    /**
     * Returns the packed colour nc0.f as a raw Long; callers convert it to a Color themselves.
     */
    fun highlightColor(): Long {
        return nc0.f
    }

    /**
     * Waits for [future] without giving up on interrupts; if the thread was interrupted
     * while waiting, the interrupt flag is restored afterwards.
     */
    @JvmStatic
    @Throws(ExecutionException::class)
    fun <V> getUninterruptibly(future: Future<V>): V {
        // Records whether any interrupt arrived while waiting, so it can be restored once the wait
        // ends.
        var interrupted = false
        try {
            while (true) {
                try {
                    // Returns the value as soon as get() succeeds. An ExecutionException or
                    // CancellationException from get() is not caught here and goes straight to the
                    // caller.
                    return future.get()
                } catch (e: InterruptedException) {
                    // get() clears the thread's interrupt flag when it throws
                    // InterruptedException. The loop notes the interrupt and waits again rather
                    // than abandoning the result.
                    interrupted = true
                    // Retry
                }
            }
        } finally {
            // Runs on every exit: a value, a failure or a cancellation. An interrupt received
            // during the wait is never silently swallowed.
            if (interrupted) {
                // Setting the flag again lets code higher up the stack still see that the thread
                // was asked to stop.
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * Returns the packed colour nc0.c as a raw Long.
     */
    fun surfaceColor(): Long {
        return nc0.c
    }

    /**
     * A null value gives an absent Optional, and any other value a present one holding it.
     */
    fun optionalOf(value: Any?): kx1 {
        return com.google.common.base.Optional.fromNullable(value)
    }

    /** Whether the node is measured or laid out in a lookahead pass; idle nodes defer to their parent. */
    fun isLookaheadPass(node: r82): Boolean {
        // The answer depends on the ordinal of node.B0.d. Reordering that enum's constants would
        // change which states count as lookahead.
        return when (node.B0.d.ordinal) {
            // Ordinals 0 and 2 answer false, and 1 and 3 answer true.
            0 -> false
            1 -> true
            2 -> false
            3 -> true
            // Ordinal 4 has no answer of its own and asks the parent instead, walking up the tree
            // until it reaches a node in one of the other states.
            4 -> {
                // A node in that state with no parent cannot be resolved and throws. Any ordinal
                // beyond 4 throws ue0(0).
                val parent = node.v() ?: throw IllegalArgumentException("no parent for idle node")
                isLookaheadPass(parent)
            }
            else -> throw ue0(0)
        }
    }

    /**
     * Counts a character as whitespace if Java considers it whitespace or a Unicode space
     * separator. The non-breaking space U+00A0 fails the first test but passes the second.
     */
    fun isWhitespace(c: Char): Boolean {
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    /**
     * A finished future is returned itself. A pending one is wrapped so that cancelling the
     * wrapper does not cancel vf.
     */
    fun asCompletedFuture(vf: vf2): vf2 {
        if (vf.isDone) {
            return vf
        }
        return androidx.camera.core.impl.utils.futures.Futures.nonCancellationPropagating(vf)
    }

    /**
     * Forwards the outcome of [vf] to [callback] on [bv]; when [cancelScope] is set,
     * cancelling the callback's future also cancels [vf].
     */
    fun forceCancellationOnFailure(cancelScope: Boolean, vf: vf2, callback: nz, bv: bv0) {
        // The listener runs on bv once vf completes, and maps each outcome onto the callback.
        vf.addListener({
            try {
                // A successful result goes to the callback through set, using the value that v2.e
                // yields.
                callback.set(v2.e(vf))
            } catch (e: ExecutionException) {
                // A failure is unwrapped to its cause. A wrapper without a cause is passed on as
                // it is, so the callback always receives a non-null throwable.
                callback.setException(e.cause ?: e)
            } catch (e: java.util.concurrent.CancellationException) {
                // A cancelled vf cancels the callback too, rather than becoming a failure.
                callback.setCancelled()
            }
        }, bv)
        // Only when cancelScope is set does cancellation flow the other way, from the callback to
        // vf. The true argument allows vf's running work to be interrupted. The listener runs on
        // the executor that v65.N() returns.
        if (cancelScope) {
            // Cancelling the callback's future also cancels vf.
            callback.addCancellationListener({ vf.cancel(true) }, v65.N())
        }
    }


    fun scrollElement(state: ek4, orientation: m33, enabled: Boolean, reversed: Boolean, flingBehavior: hu2): zp2 {
        return Modifier.scrollable(state, orientation, enabled, reversed, interactionSource = flingBehavior)
    }

    /** Modifier.scrollable as the library text field scroll calls it (a plain InteractionSource is not passed on). */
    @JvmStatic
    fun scrollableModifier(
        state: androidx.compose.foundation.gestures.ScrollableState,
        orientation: androidx.compose.foundation.gestures.Orientation,
        enabled: Boolean,
        reverseDirection: Boolean,
        interactionSource: androidx.compose.foundation.interaction.InteractionSource?,
    ): Modifier = Modifier.scrollable(
        state, orientation, enabled, reverseDirection,
        interactionSource = interactionSource as? androidx.compose.foundation.interaction.MutableInteractionSource,
    )

    // The channel row composable, shared empty arrays and drawable tint helpers.
    // The row draws one live-TV channel with its logo, title, progress, badges and
    // program labels.
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    /**
     * Zero-length arrays hold no elements that could change, so one shared instance can serve
     * every caller instead of a fresh allocation each time.
     */
    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    /**
     * Shared zero-length Object array, as with the empty arrays above.
     */
    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOf<Any>()

    /**
     * Shared zero-length stack trace array, as with the empty arrays above.
     */
    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

    /**
     * Draws one channel row. Two focus signals feed it: isFocusedFlag follows real Compose focus
     * on this row, while isSelectedAndFocused comes from the caller. Colour, weight, scale and the
     * dot markers are chosen from the two together. isSelected picks the focus scale, and
     * isHighlighted swaps the logo for initials and shows a star.
     */
    @JvmStatic
    @Composable
    fun ChannelRow(
        entity: LiveChannelEntity,
        scale: Float,
        isSelectedAndFocused: Boolean,
        isSelected: Boolean,
        isHighlighted: Boolean,
        isLocked: Boolean,
        currentProgram: EpgProgramEntity?,
        nextProgram: EpgProgramEntity?,
        currentTimeMillis: Long,
        onClick: () -> Unit,
        onRowFocused: () -> Unit,
        onLongClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onLeft: () -> Unit,
        onRight: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // One shape is shared by the focus clip in tvFocusable, so the clip and the row corners
        // match.
        val rowCornerShape = RoundedCornerShape(12.dp)
        // Read once per composition and used by the key handler to swap the meaning of left and
        // right.
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // When the composition local is false, every row shows initials instead of loading logos.
        val loadLogos = LocalLoadChannelLogos.current
        val context = LocalContext.current
        // With no current program the fraction is 0. The progress bar is drawn only when a program
        // exists, so that 0 is not shown.
        val progressFraction = currentProgram?.progressFraction(currentTimeMillis) ?: 0.0f
        // Animates toward each new fraction over 300 ms, so the bar slides rather than jumping as
        // time passes.
        val animatedProgress by animateFloatAsState(
            targetValue = progressFraction,
            animationSpec = tween(durationMillis = 300),
            label = "epgChannelProgress"
        )
        // Set only by onFocusChanged below. It is kept across recompositions but starts false
        // again when the row leaves composition, for example when a lazy list disposes an
        // off-screen row.
        var isFocusedFlag by remember { mutableStateOf(false) }
        
        // True when either focus signal is on. It controls the gold border, the initials colour,
        // the program line and the next-program line.
        val effectiveIsFocused = isSelectedAndFocused || isFocusedFlag
        // Real focus wins and gives the primary colour. The caller's flag alone gives the muted
        // colour, and neither gives the border colour. Each change blends over 160 ms.
        val textColorAnimated by animateColorAsState(
            targetValue = if (isFocusedFlag) color(ThemePalettes.getPrimaryColor())
                          else if (isSelectedAndFocused) color(ThemePalettes.mutedTextColor)
                          else color(ThemePalettes.borderColor),
            animationSpec = tween(durationMillis = 160),
            label = "chRowTitle"
        )

        // The outer 1.02 scale is used only for a row the caller marks as focused that is neither
        // the playing row nor actually focused. Every other row stays at 1.0.
        val targetScale = if (!isSelected && isSelectedAndFocused && !isFocusedFlag) 1.02f else 1.0f
        // A damping ratio of 1.0 gives a critically damped spring, so the row settles at its
        // target scale without overshooting.
        val rowScaleAnimated by animateFloatAsState(
            targetValue = targetScale,
            animationSpec = spring(dampingRatio = 1.0f, stiffness = 400.0f),
            label = "chRowScale"
        )

        // The row is scaled twice: by rowScaleAnimated here and, while it holds focus, by
        // tvFocusable's own factor further in (1.02 for the playing row, 1.045 otherwise). The
        // factors multiply. Example: a focused row that is not playing draws at 1.0 × 1.045. The
        // vertical padding follows scale, so at scale 0.8 it is 6.4 dp.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Scaling in a graphics layer changes only how the row is drawn, not its
                    // measured size, so neighbouring rows do not shift when it grows.
                    scaleX = rowScaleAnimated
                    scaleY = rowScaleAnimated
                }
                // Left and right keys trade places in right-to-left layouts
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only key-down events reach this branch. Returning true consumes the event,
                    // so focus search and other handlers do not also act on it.
                    when (event.key) {
                        // The Menu key opens the same menu as a long press, for remotes that
                        // cannot long-press.
                        Key.Menu -> {
                            onLongClick()
                            true
                        }
                        Key.DirectionLeft -> {
                            if (isRtl) onRight() else onLeft()
                            true
                        }
                        Key.DirectionRight -> {
                            if (isRtl) onLeft() else onRight()
                            true
                        }
                        else -> false
                    }
                }
                .onFocusChanged {
                    // Tracks focus on this row, including focus that the clickable inside
                    // tvFocusable receives.
                    isFocusedFlag = it.isFocused
                }
                .tvFocusable(
                    onRowFocused,
                    if (isSelected) 1.02f else 1.045f,
                    rowCornerShape,
                    false,
                    FocusItemKind.ITEM,
                    onClick,
                    onLongClick
                )
                .padding(horizontal = 10.dp, vertical = (8.0f * scale).dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A small primary dot marks a row the caller flags as focused while real focus is
            // elsewhere, so the position stays visible.
            if (isSelectedAndFocused && !isFocusedFlag) {
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .background(color(ThemePalettes.getPrimaryColor()), CircleShape)
                )
            }
            // The logo box grows with scale: 34 dp at 1.0, 27.2 dp at 0.8.
            Box(
                modifier = Modifier
                    .size((34.0f * scale).dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color(ThemePalettes.getBaseColor()).copy(alpha = 0.65f))
                    .border(
                        0.75.dp,
                        if (effectiveIsFocused) color(ThemePalettes.goldColor).copy(alpha = 0.42f) else color(ThemePalettes.borderColor),
                        RoundedCornerShape(8.dp)
                    )
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                val logoUrl = entity.logoUrl
                // A logo is requested only when logos are enabled, the row is not highlighted and
                // the URL is neither null nor blank. A highlighted row always shows initials.
                if (loadLogos && !isHighlighted && !logoUrl.isNullOrBlank()) {
                    // The request is rebuilt only when the context or URL changes, so
                    // recomposition does not start a new image load. The fixed 96×96 size caps the
                    // decoded bitmap whatever the source resolution.
                    val request = remember(context, logoUrl) {
                        ImageRequest.Builder(context)
                            .data(entity.logoUrl)
                            .size(96, 96)
                            .build()
                    }
                    AsyncImage(
                        model = request,
                        contentDescription = entity.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // No logo to load: show initials fallback
                    val initials = entity.name.trim().take(2).uppercase(Locale.ROOT)
                    // Example: a name of "  news 24 " trims to "news 24" and becomes "NE". A
                    // one-letter name gives a single letter, and an empty name gives empty text.
                    Text(
                        text = initials,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (effectiveIsFocused) {
                                color(ThemePalettes.goldColor)
                            } else {
                                color(ThemePalettes.surfaceColor)
                            },
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            // Weight 1 gives the text column whatever width the logo, channel number and favourite
            // button leave over.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The accent dot appears only when both focus signals are on, which the grey
                    // dot at the row start cannot show.
                    if (isSelectedAndFocused && isFocusedFlag) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(color(ThemePalettes.getAccentColor()), CircleShape)
                        )
                    }
                    // The star follows isHighlighted, not the favourite state shown by the button
                    // at the end of the row.
                    if (isHighlighted) {
                        Icon(
                            imageVector = Icons.Rounded.Star,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = color(Color2.withAlpha(ThemePalettes.getPalette().secondaryColor, 0.80f))
                        )
                    }
                    // The lock icon appears for restricted channels. Clicks are not blocked here,
                    // so any PIN check happens in the callbacks.
                    if (isLocked) {
                        Icon(
                            imageVector = Icons.Rounded.Lock,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = color(ThemePalettes.goldColor)
                        )
                    }
                    // weight(1f, fill = false) lets a long name shrink and end in an ellipsis,
                    // while a short name stays at its natural width so the catch-up badge sits
                    // right after it.
                    Text(
                        text = entity.name,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = textColorAnimated,
                            fontSize = (14.0f * scale).sp,
                            fontWeight = if (isFocusedFlag) {
                                FontWeight.Bold
                            } else if (isSelectedAndFocused) {
                                FontWeight.SemiBold
                            } else {
                                FontWeight.Normal
                            },
                            letterSpacing = if (isFocusedFlag) 0.25.sp else 0.sp,
                            shadow = focusGlowShadow(isFocusedFlag)
                        )
                    )

                    // hasCatchup is compared with true, so a null value counts the same as false
                    // and hides the badge.
                    if (entity.hasCatchup == true) {
                        Row(
                            modifier = Modifier
                                .background(
                                    color(ThemePalettes.getAccentColor()).copy(alpha = 0.15f),
                                    RoundedCornerShape(5.dp)
                                )
                                .border(
                                    0.75.dp,
                                    color(ThemePalettes.goldColor).copy(alpha = 0.6f),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppIcon(GlyphType.CATCHUP_REWIND, size = 10.dp)
                            Text(
                                text = "CATCH-UP",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = color(ThemePalettes.goldColor),
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                }

                // The program line appears when a current program exists or when the row has
                // either kind of focus. A focused row without EPG data shows "Live Broadcast" in
                // the tertiary colour.
                if (currentProgram != null || effectiveIsFocused) {
                    Text(
                        text = currentProgram?.title ?: "Live Broadcast",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (currentProgram != null) {
                                if (isFocusedFlag) color(ThemePalettes.goldColor) else color(ThemePalettes.surfaceColor)
                            } else {
                                color(ThemePalettes.tertiaryColor)
                            }
                        )
                    )
                }

                // The progress bar appears only with a current program, on a faint white track at
                // 10% alpha.
                if (currentProgram != null) {
                    // The inner bar's width is the animated fraction of the track, kept between 3%
                    // and 100%. Example: 0.5 fills half the track, and 0.01 shows as 0.03.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.5.dp)
                            .clip(RoundedCornerShape(50))
                            .background(Color.White.copy(alpha = 0.1f))
                    ) {
                        // The filled part never shrinks below 3% so a just-started program stays visible
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(animatedProgress.coerceIn(0.03f, 1.0f))
                                .background(color(ThemePalettes.getPrimaryColor()))
                        )
                    }
                }

                // The next program appears only when the row has some focus, keeping unfocused
                // rows at two lines. Its start time comes from startEpochSec, in seconds,
                // formatted by formatClockTime.
                if (nextProgram != null && effectiveIsFocused) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Next",
                            color = color(Color2.withAlpha(ThemePalettes.getPalette().secondaryColor, 0.80f)),
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                        // The label reads as the title followed by the start time in brackets. A
                        // long title is cut with an ellipsis, and the time is lost with it.
                        Text(
                            text = nextProgram.title + " (" + ButtonDefaults.formatClockTime(nextProgram.startEpochSec) + ")",
                            color = color(ThemePalettes.surfaceColor),
                            fontSize = 10.5.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // A channel number of 0 or below is treated as absent and not shown.
            if (entity.num > 0) {
                Text(
                    text = entity.num.toString(),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = if (isFocusedFlag) {
                            color(ThemePalettes.goldColor)
                        } else if (isSelectedAndFocused) {
                            color(ThemePalettes.mutedTextColor)
                        } else {
                            color(ThemePalettes.tertiaryColor)
                        },
                        fontWeight = if (isFocusedFlag) FontWeight.Bold else FontWeight.Light
                    )
                )
            }
            // canFocus = false keeps D-pad focus on the row, so remote users move between rows
            // rather than stopping on each star. Only a direct click or tap reaches
            // onFavoriteClick.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .focusProperties { canFocus = false }
                    .clip(CircleShape)
                    .clickable(onClick = onFavoriteClick),
                contentAlignment = Alignment.Center
            ) {
                // A favourite shows the gold glyph. A non-favourite shows an outline star whose
                // tint brightens while the row is focused.
                if (entity.isFavorite) {
                    AppIcon(GlyphType.STAR_GOLD, size = 16.dp)
                } else {
                    Icon(
                        imageVector = Icons.Rounded.StarBorder,
                        contentDescription = "Favorite",
                        modifier = Modifier.size(16.dp),
                        tint = if (isFocusedFlag) {
                            color(ThemePalettes.goldColor).copy(alpha = 0.75f)
                        } else {
                            color(ThemePalettes.tertiaryColor).copy(alpha = 0.65f)
                        }
                    )
                }
            }
        }
    }


    // Shared empty arrays and caches, plus the composables for the long-press menu,
    // the cast device picker, the status chip and the parental PIN prompt.
    val emptyObjectArray = emptyArray<Any>()
    /**
     * An empty stack trace array kept beside the empty arrays above.
     */
    val emptyStackTrace = emptyArray<StackTraceElement>()
    /**
     * A read-only empty list that can be shared. It cannot be added to.
     */
    val EMPTY_LIST = emptyList<Any?>()

    /**
     * Both intValue and intValueOf simply return source.intValue(), so they always give the same
     * result.
     */
    fun intValue(source: IntSource): Int = source.intValue()

    fun intValueOf(source: IntSource): Int = source.intValue()

    // ─────────────────────────────────────────────────────────────────────────
    // Long-press options menu
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun LongPressMenuSheet(
        target: LongPressMenuTarget,
        actions: MainViewModel,
        options: List<*>
    ) {
        // The localized strings of the app come from this composition local and are passed to the
        // sheet content.
        val appCtx = LocalAppContext.current
        val screenH = LocalConfiguration.current.screenHeightDp
        // The sheet is 20 dp shorter than the screen but never below 260 dp. Example: a 540 dp
        // screen gives 520 dp, while a 200 dp screen gives 180 dp, which is raised to 260 dp.
        val menuHeight = (screenH - 20).dp
        val compactMenuHeight = 260.dp
        val dialogHeight = if (menuHeight < compactMenuHeight) compactMenuHeight else menuHeight
        val scrollState = rememberScrollState()
        // One requester is created per sheet and passed to remoteMenuSheet, which must attach it
        // to a focusable element before the effect below asks for focus.
        val focusRequester = remember { FocusRequester() }
        val channel = target.channel

        // Move focus into the sheet whenever it opens for a new target.
        LaunchedEffect(target) {
            // The effect runs after the first composition, when the requester is attached. Keying
            // it on target moves focus again when the same sheet is reused for another item.
            focusRequester.requestFocus()
        }

        // Back, a tap outside and a tap on the scrim all call dismissLongPressMenu.
        // usePlatformDefaultWidth = false lets the content span the full width.
        Dialog(
            onDismissRequest = actions::dismissLongPressMenu,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {
            // The dimmed full-screen box is itself clickable, so a tap anywhere outside the sheet
            // dismisses it. indication = null keeps a ripple from flashing across the whole
            // screen.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(color = Color.Black.copy(alpha = 0.55f))
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = actions::dismissLongPressMenu
                    )
            ) {
                // The sheet row sits on top of the scrim. Its tap detector consumes taps on its
                // own area, including the empty space beside the sheet, so those taps never reach
                // the scrim's dismiss click.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dialogHeight)
                        .padding(start = 14.dp)
                        .align(Alignment.CenterStart)
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = { /* absorb taps so they don't dismiss */ })
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Gets everything needed to draw and act: the target and its channel, the
                    // option list, the strings, the view model for actions, the focus requester
                    // and a scroll state remembered by this sheet. The options are centred
                    // vertically.
                    remoteMenuSheet(
                        target = target,
                        channel = channel,
                        options = options,
                        strings = appCtx,
                        actions = actions,
                        focusRequester = focusRequester,
                        scrollState = scrollState,
                        contentVerticalArrangement = Arrangement.Center
                    )
                    // The weighted spacer takes the remaining width, pushing the sheet against the
                    // start edge.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Cast-to-device picker
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun CastDevicePicker(
        castManager: UpnpCastClient,
        pendingRequest: PlaybackRequest?,
        onDismiss: () -> Unit
    ) {
        // The context is needed only for the failure toasts. The scope is tied to this picker's
        // time in composition.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val appCtx = LocalAppContext.current
        // The device list, scanning flag and selected device come from the cast client's state
        // flows. Each new value recomposes the picker.
        val devices by castManager.availableDevices.collectAsState()
        val isScanning by castManager.isScanning.collectAsState()
        val selectedDevice by castManager.selectedDevice.collectAsState()
        // Casting counts as active whenever a device is selected. The header label and the stop
        // item depend on that.
        val isCasting = selectedDevice != null
        val currentName = selectedDevice?.friendlyName.orEmpty()

        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {

            Column {

                // ── Header ──
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The weighted spacer pushes the connection label to the end of the header
                    // row.
                    Spacer(Modifier.weight(1f))
                    if (isCasting) {
                        // A device with an empty friendly name is shown as "Connected".
                        UrlSettingsLabel(currentName.ifEmpty { "Connected" })
                    }
                }

                Spacer(Modifier.height(8.dp))
                HorizontalDivider(color = SelsaRaGreen.copy(alpha = 0.3f))
                Spacer(Modifier.height(4.dp))

                // Cast to TV button
                if (pendingRequest != null) {
                    // Offered only when there is something to play. The cast is launched in a
                    // coroutine: success closes the picker, and failure shows a short toast and
                    // leaves the picker open for another try.
                    ListItem(
                        headlineContent = {
                            UrlSettingsLabel(appCtx.cast_to_tv, color = TextWhite)
                        },
                        supportingContent = {
                            UrlSettingsLabel(appCtx.cast_play_on_tv, color = SelsaRaMuted)
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            scope.launch {
                                when (val result = castManager.cast(pendingRequest)) {
                                    is CastResult.Success -> onDismiss()
                                    is CastResult.Failure ->
                                        Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    )
                }

                // Stop casting button
                if (isCasting) {
                    // Stopping is launched in the picker's scope, and onDismiss is called straight
                    // away, without waiting for stop() to finish.
                    ListItem(
                        headlineContent = { UrlSettingsLabel(appCtx.cast_stop, color = TextWhite) },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            scope.launch { castManager.stop() }
                            onDismiss()
                        }
                    )
                }

                HorizontalDivider(color = SelsaRaColors.BorderDim)

                // Device list
                if (devices.isEmpty()) {
                    // With no devices the box holds only a spinner while scanning, and stays empty
                    // once scanning ends.
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(32.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            if (isScanning) {
                                CircularProgressIndicator(color = SelsaRaGreen, modifier = Modifier.size(32.dp))
                                Spacer(Modifier.height(12.dp))
                            }
                        }
                    }
                } else {
                    LazyColumn {
                        // Rows are keyed by udn so each row keeps its state as devices come and go
                        // between scans. LazyColumn requires keys to be unique, so two devices
                        // with the same udn would make it throw.
                        items(devices, key = { it.udn }) { device ->
                            ListItem(
                                headlineContent = {
                                    UrlSettingsLabel(device.name, color = TextWhite)
                                },
                                supportingContent = {
                                    if (device.modelName.isNotEmpty()) {
                                        // The model line is left out when the model name is empty,
                                        // so the row shows its name alone.
                                        UrlSettingsLabel(device.modelName, color = SelsaRaMuted)
                                    }
                                },
                                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                                modifier = Modifier.clickable {
                                    scope.launch {
                                        // Casting to a chosen device uses the same success and
                                        // failure handling as the cast item above, but names the
                                        // device explicitly.
                                        when (val result = castManager.cast(pendingRequest, device)) {
                                            is CastResult.Success -> onDismiss()
                                            is CastResult.Failure ->
                                                Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                }
                            )
                        }
                    }
                }

                Spacer(Modifier.height(8.dp))
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Status Chip
    // ─────────────────────────────────────────────────────────────────────────

    @JvmStatic
    @Composable
    fun StatusChip(
        icon: ImageVector,
        color: Color,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The chip fills the width and has horizontal padding only, so its height comes from the
        // 28 dp icon circle. The same 14 dp rounded shape is used for focus, background and border
        // so their edges line up.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .focusElement(
                    focusedScale = 1.03f,
                    shape = RoundedCornerShape(14.dp),
                    onClick = onClick
                )
                .background(
                    SelsaRaColors.DialogSurface,
                    RoundedCornerShape(14.dp)
                )
                .border(1.dp, SelsaRaColors.Card, RoundedCornerShape(14.dp))
                .padding(horizontal = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The icon sits on a circle of its own colour at 16% alpha, so any colour passed in
            // also sets the tint of the backdrop.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .background(color.copy(alpha = 0.16f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                androidx.compose.material3.Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.size(16.dp)
                )
            }
            // The label takes the remaining width and ends in an ellipsis, so a long label cannot
            // push the icon out of the row.
            Text(
                text = label,
                style = MaterialTheme.typography.labelMedium.copy(
                    fontWeight = FontWeight.ExtraBold,
                    color = TextWhite
                ),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
        }
    }

    /**
     * StatusChip with its arguments in the order its decompiled restart block (TitleBarContent)
     * passes them: the colour as a packed long, the composer and the changed flags explicit.
     */
    @JvmStatic
    fun StatusChip(changed: Int, defaults: Int, color: Long, label: String, composer: androidx.compose.runtime.Composer,
                   onClick: () -> Unit, icon: ImageVector, modifier: Modifier) {
        // The Long holds the packed bits of a Compose Color. toULong reinterprets those bits
        // without changing them, so a value taken from Color.value converts back to the same
        // colour.
        val chip: @Composable () -> Unit = { StatusChip(icon, Color(color.toULong()), label, onClick, modifier) }
        @Suppress("UNCHECKED_CAST")
        (chip as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, changed)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // PIN prompt — the parental unlock gate and the three change-PIN steps,
    // entered on a remote-friendly digit pad.
    // ─────────────────────────────────────────────────────────────────────────

    @JvmStatic
    @Composable
    fun ParentalPinPrompt(
        prompt: PinPromptState,
        actions: MainViewModel
    ) {
        // mode chooses the title, step hint and subtitle, and appendPinDigit decides what a
        // complete PIN does in each mode.
        val mode = prompt.mode
        val appCtx = LocalAppContext.current
        // Keyed on mode and error, so the typed digits reset whenever the step changes or a new
        // error message arrives.
        val pin = remember(mode, prompt.error) { mutableStateOf("") }
        // Attached to the "1" key further down, so the digit pad receives focus.
        val focusRequester = remember { FocusRequester() }

        // Move focus onto the digit pad whenever the prompt step changes.
        LaunchedEffect(mode) {
            // Runs again on every step change, so after each accepted step focus returns to the
            // "1" key.
            focusRequester.requestFocus()
        }

        // The unlock gate has its own title. All three change steps share one title.
        val title = when (mode) {
            PinState.UNLOCK_ACCESS -> appCtx.change_pin_gate_title
            PinState.CHANGE_VERIFY_OLD,
            PinState.CHANGE_ENTER_NEW,
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_title
        }
        // Only the change flow numbers its steps. The unlock gate gets null, and the step hint row
        // is left out.
        val stepHint = when (mode) {
            PinState.UNLOCK_ACCESS -> null
            PinState.CHANGE_VERIFY_OLD -> "1 / 3"
            PinState.CHANGE_ENTER_NEW -> "2 / 3"
            PinState.CHANGE_CONFIRM_NEW -> "3 / 3"
        }
        // The unlock subtitle is a fixed English sentence. The change steps use localized hints.
        val sheetSubtitle = when (mode) {
            PinState.UNLOCK_ACCESS ->
                "Enter 4-digit PIN to unlock all protected lists, categories & media until app closes"
            PinState.CHANGE_VERIFY_OLD -> appCtx.change_pin_step_current_hint
            PinState.CHANGE_ENTER_NEW -> appCtx.change_pin_step_new_hint
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_step_confirm_hint
        }
        val screenH = LocalConfiguration.current.screenHeightDp
        // Below 480 dp of screen height the sheet content is not centred. The sheet height is the
        // screen height less 16 dp, but at least 260 dp. Example: 400 dp gives 384 dp, and 250 dp
        // gives 234 dp raised to 260 dp.
        val shortScreen = screenH < 480
        val sheetOuterHeight = (screenH - 16).dp
        val sheetTargetHeight = 260.dp
        val sheetHeight = if (sheetOuterHeight < sheetTargetHeight) sheetTargetHeight else sheetOuterHeight

        // Each digit goes through appendPinDigit, which may check or submit the PIN and then clear
        // it.
        fun pushDigit(d: Char) {
            appendPinDigit(actions, pin, d)
        }

        // Backspace does nothing on an empty PIN. Otherwise it drops the last digit and never
        // touches the view model.
        fun pushBackspace() {
            if (pin.value.isEmpty()) return
            pin.value = pin.value.dropLast(1)
        }

        // Twelve labels laid out as a 4×3 grid by index row * 3 + col. Example: row 3, col 2 is
        // index 11, the backspace. The empty label at index 9 becomes a disabled blank key.
        val pad = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")

        // Dismissing the dialog in any way calls dismissParentalPinPrompt.
        Dialog(
            onDismissRequest = actions::dismissParentalPinPrompt,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {

            // The sheet has a fixed height, and its close button sits on the right.
            ModalSheet(
                onDismiss = { actions.dismissParentalPinPrompt() },
                fillHeight = false,
                centerContent = !shortScreen,
                closeSide = SheetCloseSide.Right,
                padding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                heightOverride = sheetHeight,
                headerTitle = {
                    UrlSettingsLabel(
                        title,
                        color = TextColorBases.Accent,
                        style = MaterialTheme.typography.titleSmall
                            .copy(fontWeight = FontWeight.Black, letterSpacing = 0.3.sp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth()
                    )
                },
                headerSubtitle = {
                    if (sheetSubtitle != null) {
                        // Shown only when a subtitle exists, limited to two lines.
                        UrlSettingsLabel(
                            sheetSubtitle,
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = TextColorBases.Muted,
                                fontWeight = FontWeight.Medium
                            ),
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                },
                closeContentDescription = appCtx.cd_close,
            ) {
                    // The text row above the digit boxes shows the step hint and any error from
                    // the view model.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {

                        Column(
                            modifier = Modifier.weight(1f).padding(start = 1.dp),
                            verticalArrangement = Arrangement.spacedBy(3.dp)
                        ) {
                            if (stepHint != null) {
                                UrlSettingsLabel(
                                    text = stepHint,
                                    style = MaterialTheme.typography.labelSmall.copy(
                                        color = SelsaRaGreen,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                            // The error comes from the prompt state, not from local state. A new
                            // message also clears the typed digits, because pin is remembered with
                            // error as a key.
                            val error = prompt.error
                            if (error != null) {
                                UrlSettingsLabel(
                                    text = error,
                                    style = MaterialTheme.typography.labelSmall.copy(
                                        color = MaterialTheme.colorScheme.error,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                            }
                        }
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Four boxes, one per PIN digit. Box idx is filled when idx < the number
                        // of typed digits. Example: two digits fill boxes 0 and 1. The digits
                        // themselves are never drawn, only a dot.
                        repeat(4) { idx ->
                            val filled = idx < pin.value.length
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(40.dp)
                                    .clip(RoundedCornerShape(9.dp))
                                    .background(
                                        if (filled) SelsaRaGreen.copy(alpha = 0.16f)
                                        else SelsaRaColors.FieldFill
                                    )
                                    .border(
                                        1.dp,
                                        if (filled) SelsaRaGreen else SelsaRaColors.ControlOutlineSubtle,
                                        RoundedCornerShape(9.dp)
                                    ),
                                contentAlignment = Alignment.Center
                            ) {
                                if (filled) {
                                    Box(
                                        modifier = Modifier
                                            .size(9.dp)
                                            .clip(CircleShape)
                                            .background(SelsaRaGreen)
                                    )
                                }
                            }
                        }
                    }

                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 4.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .weight(2.6f)
                                .fillMaxHeight(),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Four rows of three keys each read their label from pad by position.
                            repeat(4) { row ->
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    repeat(3) { col ->
                                        val d = pad[row * 3 + col]
                                        // The backspace key is announced with its localized
                                        // description, digits by their own label, and the blank
                                        // key by an empty string.
                                        val cd = if (d == "⌫") appCtx.pin_pad_backspace else d
                                        // The blank key gets a no-op handler and is disabled
                                        // below. A digit key passes its single character on.
                                        val onClickFn: () -> Unit = when (d) {
                                            "" -> { -> Unit }
                                            "⌫" -> { -> pushBackspace() }
                                            else -> { -> pushDigit(d.first()) }
                                        }
                                        // Only the "1" key carries the requester, so focus
                                        // requests land on the top-left of the pad.
                                        val keyModifier = if (row == 0 && col == 0) {
                                            Modifier.weight(1f).focusRequester(focusRequester)
                                        } else {
                                            Modifier.weight(1f)
                                        }
                                        // enabled is false only for the blank label.
                                        PinKeyButton(
                                            label = d,
                                            onClick = onClickFn,
                                            contentDescription = cd,
                                            modifier = keyModifier,
                                            enabled = d.isNotEmpty()
                                        )
                                    }
                                }
                            }
                        }

                    }
            }
        }
    }

    /**
     * Adds one digit to the PIN and, when it makes four, runs the current prompt step against the
     * view model's uiState. The four digits are cleared afterwards whatever the outcome.
     */
    @JvmStatic
    fun appendPinDigit(
        actions: MainViewModel,
        pinState: MutableState<String>,
        digit: Char
    ) {
        // A full PIN ignores further digits, so the length never goes past four.
        if (pinState.value.length >= 4) return
        pinState.value += digit
        // Nothing is checked until the fourth digit. Shorter PINs stay local and are never seen by
        // the view model.
        if (pinState.value.length == 4) {
            // PairingViewModel is the view model's other name, so this cast always holds.
            val viewModel = actions as PairingViewModel

            val uiState = viewModel.uiState
            // Only digits are compared. If anything else had been typed, the count would fall
            // below four, the step would be skipped, and the PIN would still be cleared.
            val typed = pinState.value.filter { it.isDigit() }
            if (typed.length == 4) {
                // With no prompt open, the digits are simply cleared.
                val prompt = uiState.value.pinPrompt
                if (prompt != null) {
                    // Messages are in the language set in the settings, not the device locale.
                    val ordinary = LocaleProvider.forLanguageCode(uiState.value.settings.appLanguage)
                    // A blank stored PIN counts as "0000", so a PIN exists before the user sets
                    // one.
                    val realPin = uiState.value.settings.parentalPin.ifBlank { "0000" }
                    when (prompt.mode) {
                        // Unlock gate. A match closes the prompt, sets parentalUnlocked and then
                        // runs the action that was waiting for the unlock.
                        PinState.UNLOCK_ACCESS -> {
                            if (typed == realPin) {
                                val themeContinuation = viewModel.pendingUnlockAction
                                // The pending action is cleared before it runs, so it runs once
                                // even if it opens the prompt again.
                                viewModel.pendingUnlockAction = null
                                uiState.update {
                                    it.copy(
                                        pinPrompt = null,
                                        parentalUnlocked = true
                                    )
                                }
                                // Invoked after the state update, so the action already sees
                                // parentalUnlocked as true.
                                themeContinuation?.invoke()
                            } else {
                                // A wrong PIN keeps the prompt open in the same mode with the
                                // error set.
                                uiState.update { it.copy(pinPrompt = prompt.copy(error = ordinary.pin_incorrect)) }
                            }
                        }
                        // Step 1 of 3: the current PIN must match before the prompt moves to
                        // entering a new one with an empty pendingPin.
                        PinState.CHANGE_VERIFY_OLD -> {
                            if (typed == realPin) {
                                uiState.update {
                                    it.copy(
                                        pinPrompt = prompt.copy(
                                            mode = PinState.CHANGE_ENTER_NEW,
                                            pendingPin = "",
                                            error = null
                                        )
                                    )
                                }
                            } else {
                                uiState.update {
                                    it.copy(pinPrompt = prompt.copy(error = ordinary.change_pin_current_incorrect))
                                }
                            }
                        }
                        // Step 2 of 3 accepts any four digits. They are kept as pendingPin for the
                        // confirmation.
                        PinState.CHANGE_ENTER_NEW -> {
                            uiState.update {
                                it.copy(
                                    pinPrompt = prompt.copy(
                                        mode = PinState.CHANGE_CONFIRM_NEW,
                                        pendingPin = typed,
                                        error = null
                                    )
                                )
                            }
                        }
                        // Step 3 of 3 compares against pendingPin. Example: a new PIN of 1234
                        // confirmed as 1243 goes back to step 2 with the mismatch error, and the
                        // new PIN must be typed twice again.
                        PinState.CHANGE_CONFIRM_NEW -> {
                            if (typed == prompt.pendingPin) {
                                // Saving runs in viewModelScope, so it continues after the dialog
                                // closes. The prompt closes and the saved message shows without
                                // waiting for the save.
                                viewModel.viewModelScope.launch {
                                    viewModel.persistOrCommitPin(typed)
                                }
                                uiState.update {
                                    it.copy(
                                        pinPrompt = null,
                                        statusMessage = ordinary.change_pin_saved
                                    )
                                }
                            } else {
                                uiState.update {
                                    it.copy(
                                        pinPrompt = prompt.copy(
                                            mode = PinState.CHANGE_ENTER_NEW,
                                            pendingPin = "",
                                            error = ordinary.change_pin_mismatch
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Runs after every four-digit submission, so the next attempt starts empty even if the
            // mode and error did not change.
            pinState.value = ""
        }
    }


    // Shared empty int array.
    @JvmField
    val emptyIntArray = IntArray(0)

    /** Draws a 40 dp round clickable button with a bordered background and a 20 dp icon centred in it. */
    @JvmStatic
    @Composable
    fun drawPageHeader(
        icon: ImageVector,
        title: String,
        tint: Color,
        onClick: ContentValueSource,
        modifier: Modifier = Modifier,
    ) {
        // Draws a 40 dp circular button. The modifier is applied from the inside out: size first,
        // then scaleOnClick with factor 1.1, then the background and a 1-wide border, all in the
        // same circle shape.
        val shape = CircleShape
        Box(
            modifier = BorderModifiers.border(
                BackgroundModifiers.background(
                    ClickModifiers.scaleOnClick(ModifierUtils.size(modifier, 40), onClick, 1.1f, shape),
                    AppColors.buttonBackground(),
                    shape,
                ),
                1,
                AppColors.buttonBorder,
                shape,
            ),
            contentAlignment = AlignmentConstants.Center,
        ) {
            // title serves as the icon's content description. The icon is 20 dp inside the 40 dp
            // circle.
            Icon(
                icon,
                title,
                ModifierUtils.size(Modifier, 20),
                tint,
            )
        }
    }

    /**
     * Casting the holder's value as Boolean throws if it is null or of any other type.
     */
    @JvmStatic
    fun readFlag(stateHolder: StateHolder): Boolean = stateHolder.value as Boolean

    /**
     * The language-variant chooser: [state]'s title over one row per variant (a movie or a series of the
     * same title in another language); choosing one closes the chooser and opens that variant.
     */
    @JvmStatic
    @Composable
    fun renderLanguageVariantModal(state: LanguageVariantModalState, actions: MainViewModel) {
        // Dismissing the dialog calls dismissLanguageVariantModal. Outside the 420 dp column,
        // dismissal follows the Dialog defaults.
        Dialog(onDismissRequest = { actions.dismissLanguageVariantModal() }) {
            Column(
                modifier = Modifier.width(420.dp).clip(RoundedCornerShape(18.dp))
                    .background(SelsaRaColors.DialogSurface).padding(18.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The subtitle serves as the heading, limited to two lines.
                Text(text = state.subtitle, color = TextWhite, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                    maxLines = 2, overflow = TextOverflow.Ellipsis)
                LazyColumn(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Movies and series show their names. Any other variant shows its toString()
                    // text.
                    items(state.variants) { variant ->
                        val label = when (variant) {
                            is com.selsara.app.data.model.VodMovieEntity -> variant.name
                            is com.selsara.app.data.model.SeriesEntity -> variant.name
                            else -> variant.toString()
                        }
                        Text(
                            text = label,
                            color = TextWhite,
                            fontSize = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                                .background(SelsaRaColors.Card)
                                .clickable {
                                    // The chooser closes before the variant opens, so the opened
                                    // screen does not start with the dialog still on top.
                                    actions.dismissLanguageVariantModal()
                                    // Only movies and series open anything. A click on any other
                                    // variant only closes the chooser.
                                    when (variant) {
                                        is com.selsara.app.data.model.VodMovieEntity -> actions.openMovie(variant)
                                        is com.selsara.app.data.model.SeriesEntity -> actions.openSeries(variant)
                                    }
                                }
                                .padding(horizontal = 14.dp, vertical = 10.dp)
                        )
                    }
                }
            }
        }
    }

    /**
     * The Live TV screen: the categories (ALL, FAVORITES, RECENT, then the playlist's), the filter field and
     * the channel list, which loads more (+240) as it nears its end; the player of the playing channel sits
     * beside the list ([playerSurface], the video of the playing channel), or fills the screen while
     * [SelsaRaUiState.isLiveFullscreen] ([playerSlot], the player screen with its controls).
     */
    @JvmStatic
    @Composable
    fun renderLiveChannelList(
        state: SelsaRaUiState,
        actions: MainViewModel,
        modifier: Modifier,
        playerSurface: @Composable (Modifier) -> Unit,
        playerSlot: @Composable () -> Unit
    ) {
        // Without an active playlist, category selection and filtering use playlist id 0.
        val strings = LocalAppContext.current
        val playlistId = state.activePlaylist?.id ?: 0L
        val selected = state.selectedLiveChannel
        // Hidden channels are left out, as the movie grid leaves its hidden movies out.
        val channels = state.liveChannels.filter { !state.isTargetHidden(com.selsara.app.data.model.MediaControlTargetType.LIVE_CHANNEL, it.streamId) }
        // The scale setting is a percentage. Example: 100 gives 1.0 and 85 gives 0.85 for every
        // row's sizes.
        val scale = state.settings.channelListScalePercent / 100f
        val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
        // The time is read once per composition of this screen. Current and next programs and
        // progress move on only when it recomposes.
        val nowMillis = System.currentTimeMillis()
        // The list state is remembered, so the scroll position survives recomposition. The paging
        // effect below watches it.
        val listState = androidx.compose.foundation.lazy.rememberLazyListState()
        // Seeded from state.liveFilterQuery only on first composition. Later changes to that field
        // do not replace what the user has typed.
        var query by remember { mutableStateOf(state.liveFilterQuery) }
        // Back leaves fullscreen for the list, keeping the channel playing in the preview.
        androidx.activity.compose.BackHandler(enabled = state.isLiveFullscreen && selected != null) {
            // Leaving fullscreen only flips the flag. The selected channel stays, so its player
            // moves back into the side box.
            actions.uiState.update { it.copy(isLiveFullscreen = false) }
        }
        // The row that holds the focus: where it leaves the list (hidden from its long-press sheet), the row now at its
        // place takes the focus (the last row's neighbour above it), as the movie grid's poster at the same place keeps it.
        val focusedRow = remember { arrayOfNulls<String>(1) }
        // One requester is kept per channel uid, created the first time the row appears and kept
        // after that. The effect below uses them to move focus to a given row.
        val rowFocus = remember { HashMap<String, FocusRequester>() }
        // Holds the list from the previous run of the effect, so the effect can find where the
        // focused row used to sit.
        val shownChannels = remember { arrayOf(channels) }
        // Reads the latest uiState rather than the state this composition received, so it sees a
        // channel hidden a moment ago.
        fun listed(uid: String) = actions.uiState.value.let { now ->
            now.liveChannels.any { it.uid == uid && !now.isTargetHidden(com.selsara.app.data.model.MediaControlTargetType.LIVE_CHANNEL, it.streamId) }
        }
        // When the focused row drops out of the list, focus moves to the row now at its old index,
        // or to the last row if the list got shorter. Example: [A, B, C] with B focused becomes
        // [A, C], and C takes focus. With C focused and the list becoming [A, B], B takes focus.
        LaunchedEffect(channels) {
            val index = shownChannels[0].indexOfFirst { it.uid == focusedRow[0] }
            shownChannels[0] = channels
            // Nothing moves when no row was marked, when the list is empty, or when the marked row
            // is still listed.
            if (index < 0 || channels.isEmpty() || channels.any { it.uid == focusedRow[0] }) return@LaunchedEffect
            val next = channels[minOf(index, channels.lastIndex)].uid
            // Waits one frame so the new rows are composed and their requesters attached.
            // runCatching absorbs the exception requestFocus throws when a requester is not
            // attached.
            androidx.compose.runtime.withFrameNanos { }
            runCatching { rowFocus[next]?.requestFocus() }
        }
        // Nearing the end of the loaded channels asks for the next page.
        LaunchedEffect(listState, channels.size) {
            // Watches the index of the last visible row. snapshotFlow emits only when that index
            // changes. Example: with 240 channels, reaching index 230 asks for the next page. The
            // effect restarts when the list size changes.
            androidx.compose.runtime.snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                .collect { last -> if (channels.isNotEmpty() && last >= channels.size - 10) actions.loadMoreLiveChannels() }
        }
        Box(modifier = modifier.fillMaxSize().background(color(ThemePalettes.getBaseColor()))) {
            // Fullscreen shows the player screen alone, and the category list, filter and rows are
            // not composed.
            if (state.isLiveFullscreen && selected != null) {
                Box(modifier = Modifier.fillMaxSize()) { playerSlot() }
            } else {
                Row(
                    modifier = Modifier.fillMaxSize().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(14.dp)
                ) {
                    // The three fixed entries come first, followed by the playlist's categories in
                    // their own order.
                    val categories = listOf("ALL" to strings.allChannels, "FAVORITES" to strings.favorites,
                        "RECENT" to strings.recent) + state.liveCategories.map { it.categoryId to it.name }
                    LazyColumn(
                        modifier = Modifier.width(200.dp).fillMaxHeight(),
                        verticalArrangement = Arrangement.spacedBy(6.dp)
                    ) {
                        items(categories) { (id, name) ->
                            val isCurrent = id == state.selectedLiveCategoryId
                            // A playlist category missing from liveCategoryCounts shows its name
                            // without a count in brackets.
                            val count = when (id) {
                                "ALL" -> state.totalLiveCount
                                "FAVORITES" -> state.favoriteChannels.size
                                "RECENT" -> state.recentChannels.size
                                else -> state.liveCategoryCounts[id]
                            }
                            // The fixed entries have no matching category, so they have no
                            // long-press menu and are never treated as restricted.
                            val category = state.liveCategories.firstOrNull { it.categoryId == id }
                            // A held OK or MENU on a playlist category opens its long-press menu, as a channel row opens its own.
                            val openMenu = { if (category != null) actions.openCategoryLongPressMenu(category) }
                            Text(
                                text = if (count != null) "$name ($count)" else name,
                                color = color(if (isCurrent) ThemePalettes.getAccentColor() else ThemePalettes.surfaceColor),
                                fontSize = 13.sp,
                                fontWeight = if (isCurrent) FontWeight.Bold else FontWeight.Medium,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                                modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
                                    .onKeyEvent {
                                        // Menu is consumed only for playlist categories. On a
                                        // fixed entry the key passes on to other handlers.
                                        val menu = it.type == KeyEventType.KeyDown && it.key == Key.Menu && category != null
                                        if (menu) openMenu()
                                        menu
                                    }
                                    .combinedClickable(onLongClick = openMenu) {
                                        // A locked or adult category asks for the PIN first, as the category pills do.
                                        actions.showCallbackDialog(category != null && state.isCategoryRestricted(category), name) {
                                            actions.selectCategory(playlistId, id, query)
                                        }
                                    }
                                    .padding(horizontal = 12.dp, vertical = 8.dp)
                            )
                        }
                    }
                    Column(modifier = Modifier.weight(1f).fillMaxHeight()) {
                        // Each keystroke updates the local text and re-filters the current
                        // category at once.
                        androidx.compose.material3.OutlinedTextField(
                            value = query,
                            onValueChange = {
                                query = it
                                actions.filterCategory(playlistId, state.selectedLiveCategoryId, it)
                            },
                            placeholder = { Text(strings.searchHint) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                        Spacer(modifier = Modifier.height(10.dp))
                        LazyColumn(
                            state = listState,
                            // The shell hands focus to the channel list when Live TV opens.
                            modifier = Modifier.fillMaxWidth().weight(1f).focusRequester(ButtonDefaults.LocalContentFocusRequester.current),
                            verticalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            // Rows are keyed by uid, so their state and focus follow the channel
                            // when the list changes. Duplicate uids would make LazyColumn throw.
                            items(channels, key = { it.uid }) { channel ->
                                val nowSec = nowMillis / 1000
                                val programs = state.getEpgPrograms(channel)
                                // The current program is the first in list order with start ≤ now
                                // < end. Example: at 10:05, a 10:00–10:30 program qualifies.
                                val current = programs.firstOrNull { it.startEpochSec <= nowSec && it.endEpochSec > nowSec }
                                // The next program is the first in list order that starts at or
                                // after the current one's end, or after now when nothing is
                                // airing, and is not the current one. The results assume the list
                                // is sorted by start time.
                                val next = programs.firstOrNull { it.startEpochSec >= (current?.endEpochSec ?: nowSec) && it !== current }
                                // Playing means the same uid as the selected channel. That row
                                // gets the smaller focus scale, a star and initials instead of its
                                // logo.
                                val isPlaying = channel.uid == selected?.uid
                                // With isSelectedAndFocused fixed to false here, ChannelRow's
                                // marker dots and its 1.02 outer scale never appear on this
                                // screen, and real focus alone drives the row's look.
                                ChannelRow(
                                    entity = channel,
                                    scale = scale,
                                    isSelectedAndFocused = false,
                                    isSelected = isPlaying,
                                    isHighlighted = isPlaying,
                                    isLocked = state.isChannelRestricted(channel),
                                    currentProgram = current,
                                    nextProgram = next,
                                    currentTimeMillis = nowMillis,
                                    // A click previews the channel; a click on the playing one goes fullscreen.
                                    onClick = { actions.playLiveChannel(channel, isPlaying) },
                                    onRowFocused = {},
                                    onLongClick = { actions.updateChannelControl(channel) },
                                    onFavoriteClick = { actions.toggleFavorite(channel) },
                                    // LEFT goes back to the categories.
                                    onLeft = { focusManager.moveFocus(androidx.compose.ui.focus.FocusDirection.Left) },
                                    onRight = {},
                                    // A row that loses the focus as it leaves the list keeps its mark for the effect above.
                                    modifier = Modifier.onFocusChanged {
                                        // Gaining focus marks the row. Losing focus clears the
                                        // mark only if the channel is still listed, so a row that
                                        // left the list keeps its mark for the refocus effect.
                                        if (it.hasFocus) focusedRow[0] = channel.uid else if (focusedRow[0] == channel.uid && listed(channel.uid)) focusedRow[0] = null
                                    }.focusRequester(rowFocus.getOrPut(channel.uid) { FocusRequester() })
                                )
                            }
                        }
                    }
                    // The preview box takes 0.8 weight at a 16:9 ratio and stays black until a
                    // channel is selected.
                    Box(
                        modifier = Modifier.weight(0.8f).aspectRatio(16f / 9f).clip(RoundedCornerShape(12.dp))
                            .background(Color.Black)
                    ) {
                        // The player surface fills the preview box and is composed only while a
                        // channel is selected.
                        if (selected != null) playerSurface(Modifier.fillMaxSize())
                    }
                }
            }
        }
    }
}

/**
 * Tints the whole drawable with one colour, replacing any earlier tint or tint list.
 */
fun Drawable.tintDrawable(color: Int) {
    this.setTint(color)
}


/**
 * Tints by a ColorStateList, so the colour follows the drawable's state, for example pressed or
 * focused.
 */
fun Drawable.tintDrawableList(list: ColorStateList) {
    this.setTintList(list)
}

/**
 * A top-level variable apart from FutureUtils.cachedIcon. Setting either one leaves the other
 * unchanged.
 */
var cachedIcon: xw1? = null
/**
 * Top-level copies of the empty arrays, apart from the fields of the same names inside
 * FutureUtils.
 */
val EMPTY_INT_ARRAY = IntArray(0)
val EMPTY_OBJECT_ARRAY = arrayOf<Any>()
val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

/** A packed colour of the app's palette (ThemePalettes) as a Compose Color. */
private fun color(packed: Long): Color = Color(packed.toULong())

/** The glow under a focused channel title: the primary colour, blurred; none when not focused. */
private fun focusGlowShadow(focused: Boolean): Shadow? =
    if (focused) Shadow(color(ThemePalettes.getPrimaryColor()).copy(alpha = 0.55f), blurRadius = 10f) else null

/** Whether channel rows load the channels' logos; a screen may provide it from the settings. */
val LocalLoadChannelLogos = staticCompositionLocalOf { true }

/** What a D-pad target in a list is: a plain item. */
enum class FocusItemKind { ITEM }

/**
 * The D-pad target of a row: focusable and clickable (OK clicks it, a long press opens its menu),
 * clipped to [shape] and drawn at [scale] while it holds focus; [onFocused] runs each time it gains focus.
 */
fun Modifier.tvFocusable(
    onFocused: () -> Unit, scale: Float, shape: Shape, @Suppress("UNUSED_PARAMETER") selected: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: FocusItemKind, onClick: () -> Unit, onLongClick: () -> Unit,
): Modifier = composed {
    // Local focus state, remembered separately by each modified element, so rows do not share it.
    var focused by remember { mutableStateOf(false) }
    // Placed before the clickable, so it sees the focus state of the focus target that
    // combinedClickable adds.
    onFocusChanged {
        focused = it.isFocused
        // onFocused runs only when focus is gained. Losing focus only resets the scale.
        if (it.isFocused) onFocused()
    }
        .graphicsLayer {
            // Drawn scale only: layout size is unchanged, so neighbours do not move when the row
            // grows.
            scaleX = if (focused) scale else 1f
            scaleY = if (focused) scale else 1f
        }
        .clip(shape)
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
}

/** An app glyph (GlyphIconsKt) [size] square. */
@Composable
private fun AppIcon(glyph: GlyphType, size: androidx.compose.ui.unit.Dp) {
    // A fixed-size box gives the glyph its bounds, and the glyph is drawn inside it.
    Box(modifier = Modifier.size(size)) {
        // The glyph call gets the current composer and zero flags directly, with the size as a
        // plain dp number.
        GlyphIconsKt.drawGlyphLayer(glyph, Modifier, size.value, false, androidx.compose.runtime.currentComposer, 0, 0)
    }
}
