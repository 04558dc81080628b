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
import app.core.am
import app.core.b90
import app.core.bh2
import app.core.bv0
import app.core.cn
import app.core.dh2
import app.core.dj4
import app.core.dq
import app.core.dr0
import app.core.dv0
import app.core.e21
import app.core.e6
import app.core.e94
import app.core.ed0
import app.core.ek4
import app.core.el4
import app.core.fc2
import app.core.fe1
import app.core.fg1
import app.core.fh3
import app.core.fk0
import app.core.fw
import app.core.gn0
import app.core.hu2
import app.core.jg0
import app.core.js2
import app.core.kr4
import app.core.ku4
import app.core.kv2
import app.core.kx1
import app.core.kx3
import app.core.lm
import app.core.lw
import app.core.lx3
import app.core.m33
import app.core.m50
import app.core.m70
import app.core.mc1
import app.core.mr3
import app.core.mu4
import app.core.mx3
import app.core.my0
import app.core.n44
import app.core.nc0
import app.core.ng0
import app.core.nh0
import app.core.nv0
import app.core.nz
import app.core.od1
import app.core.og0
import app.core.oy0
import app.core.p22
import app.core.pd1
import app.core.pu2
import app.core.q70
import app.core.qc0
import app.core.qd1
import app.core.qj1
import app.core.qj2
import app.core.r82
import app.core.rd
import app.core.rg1
import app.core.rk2
import app.core.rz4
import app.core.s51
import app.core.s9
import app.core.sg1
import app.core.sk2
import app.core.t7
import app.core.tg1
import app.core.u12
import app.core.u64
import app.core.ua
import app.core.ue0
import app.core.v2
import app.core.v6
import app.core.v65
import app.core.vf2
import app.core.vl0
import app.core.w22
import app.core.wc
import app.core.wg0
import app.core.wp2
import app.core.ww1
import app.core.x30
import app.core.x60
import app.core.xk2
import app.core.xn
import app.core.xu
import app.core.xw1
import app.core.y53
import app.core.yf1
import app.core.z7
import app.core.z80
import app.core.z91
import app.core.zf1
import app.core.zf4
import app.core.zl
import app.core.zl4
import app.core.zp2
import app.core.zu0
import app.core.zv3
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

/** Shared helpers for futures, searching, emoji font lookup, icons and list sections. */
public object FutureUtils {

    /** Cached icon built lazily elsewhere in this class. */
    var cachedIcon: xw1? = null

    /** Cached "Rounded.Fullscreen" icon, built on first use. */
    var cachedFullscreenIcon: xw1? = null

    val defaultValue = xn()
    val defaultToken = zv3(25)
    val defaultMarker = lx3()
    val defaultHandler = dv0(1)
    val defaultMapper = mx3()
    val defaultRange = rd(1022)

    /**
     * Returns the value of [vf] right away when it is already done, otherwise suspends
     * through [continuation] until it completes. Cancelling the continuation cancels [vf].
     */
    fun awaitFuture(vf: vf2, continuation: zf4): Any? {
        try {
            if (vf.isDone) {
                return v2.e(vf)
            }
        } catch (e: ExecutionException) {
            // Callers see the original failure rather than the ExecutionException wrapper.
            throw e.cause!!
        }
        val cancellable = m70(1, xu.z(continuation))
        // If vf finishes before the continuation suspends, the listener still delivers the result.
        vf.addListener(sg1(vf, cancellable, 5), zu0.INSTANCE)
        // Cancellation runs in the other direction: a cancelled continuation cancels vf.
        cancellable.u(z7(19, vf))
        return cancellable.r()
    }

    /** Binary search over the first [size] entries; returns the index or the inverted insertion point. */
    fun binarySearchInt(size: Int, key: Int, array: IntArray): Int {
        // Only indices below size are read, and they must be sorted ascending for the result to
        // mean anything.
        var high = size - 1
        var low = 0
        while (low <= high) {
            // ushr avoids the negative midpoint that low + high would give once the sum passes
            // Int.MAX_VALUE.
            val mid = (low + high) ushr 1
            val value = array[mid]
            if (value < key) {
                low = mid + 1
                continue
            }
            // At this point value >= key, so <= means an exact match. With duplicates, any one
            // matching index may be returned.
            if (value <= key) {
                return mid
            }
            high = mid - 1
        }
        // Encodes a miss as -(insertionPoint) - 1. For example, [1, 3, 5] with key 4 ends at low =
        // 2 and returns -3. An empty range (size 0) returns -1.
        return low.inv()
    }

    /** Binary search over the first [size] entries; returns the index or the inverted insertion point. */
    fun binarySearchLong(array: LongArray, size: Int, key: Long): Int {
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

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun boxInt(value: Int): Int? = java.lang.Integer(value) as Int?

    @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    fun boxLong(value: Long): Long? = java.lang.Long(value) as Long?

    fun checkRadix(radix: Int) {
        // Accepts 2 through 36 inclusive.
        if (2 > radix || radix >= 37) {
            throw IllegalArgumentException(
                m50.p("radix ", radix, " was not in valid range ").append(u12(2, 36, 1)).toString()
            )
        }
    }

    fun toChannelFlow(flow: z91): gn0 {
        val defaultCapacity = z80.b
        // A default of 1 or less gives a capacity of 0; any larger default is reduced by one.
        var capacity = (if (1 >= defaultCapacity) 1 else defaultCapacity) - 1
        if (flow is b90) {
            val overflow = flow.W
            val upstream = flow.f()
            if (upstream != null) {
                val flowCapacity = flow.V
                // Any capacity other than -3, -2 and 0 is kept exactly as the flow declared it.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity
                } else if (overflow != lw.SUSPEND || flowCapacity == 0) {
                    capacity = 0
                }
                return gn0(capacity, overflow, flow.U, upstream)
            }
        }
        // A flow with no upstream to unwrap is wrapped whole, with SUSPEND overflow.
        return gn0(capacity, lw.SUSPEND, e21.U, flow)
    }

    fun createCameraIdentifier(primaryCameraId: String, secondaryCameraId: String?, compatibilityId: dq): x30 {
        // The primary id always comes first, and the secondary is appended only when present.
        val cameraIds = arrayListOf(primaryCameraId)
        if (secondaryCameraId != null) {
            cameraIds.add(secondaryCameraId)
        }
        return x30(cameraIds, compatibilityId)
    }

    /** Looks up a system-installed emoji font provider; returns null if none is usable. */
    fun createEmojiConfig(context: Context): qd1? {
        val signatureHelper: wc = if (Build.VERSION.SDK_INT >= 28) dr0(28) else wc(28)
        val packageManager = context.packageManager
        v65.A(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        var providerInfo: ProviderInfo? = null
        // The first system app in the order returned here wins, and later matches are ignored.
        for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            // Only accept providers from system apps (ApplicationInfo.FLAG_SYSTEM)
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                providerInfo = info
                break
            }
        }
        val request: od1? = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val packageName = providerInfo.packageName
                val signatures = signatureHelper.p(packageManager, packageName)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // All signature bytes go into a single certificate set.
                od1(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                // A provider package that cannot be found yields no config instead of an
                // exception.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }
        return if (request != null) qd1(pd1(context, request)) else null
    }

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
        val paragraphs = multiParagraph.h
        val size = paragraphs.size
        for (index in 0 until size) {
            val info = paragraphs[index] as y53
            info.a.g(canvas, brush, alpha, shadow, decoration, drawStyle)
            // Offsets add up across the loop, and the canvas is left shifted by the total height
            // afterwards.
            canvas.q(0.0f, info.a.b())
        }
    }

    fun charEquals(c: Char, other: Char, ignoreCase: Boolean): Boolean {
        if (c == other) {
            return true
        }
        if (!ignoreCase) {
            return false
        }
        val upper = Character.toUpperCase(c)
        val otherUpper = Character.toUpperCase(other)
        // The lower-case comparison catches pairs whose upper-case forms differ but whose
        // lower-case forms agree.
        return upper == otherUpper || Character.toLowerCase(upper) == Character.toLowerCase(otherUpper)
    }

    fun asCoroutineDispatcher(executor: Executor): vl0 {
        // An nv0 executor hands back its own U rather than getting a second wrapper.
        val dispatcherExecutor = executor as? nv0
        if (dispatcherExecutor != null) {
            return dispatcherExecutor.U
        }
        return s51(executor)
    }

    fun cameraIdentifierOf(primary: v6, secondary: v6?): x30 {
        val secondaryCameraId = if (secondary != null) secondary.U.e() else null
        // Throws ClassCastException unless primary.W is an xk2 whose V is a dq.
        val compatibilityId: dq = (primary.W as xk2).V as dq
        val cameraId: String = primary.U.e()
        return createCameraIdentifier(cameraId, secondaryCameraId, compatibilityId)
    }

    /** Collects the children of the scope's layout node, using the lookahead variant when in a lookahead pass. */
    fun childMeasurables(scope: p22): ArrayList<Any?> {
        val layoutNode = (scope as qj2).w0()
        val lookahead = isLookaheadPass(layoutNode)
        val children = layoutNode.o() as pu2
        val vector = children.V as kv2
        // Presized to the child count, so adding the children never reallocates.
        val result = ArrayList<Any?>(vector.W)
        val size = vector.W
        for (index in 0 until size) {
            val child = children[index] as r82
            result.add(if (lookahead) child.l() else child.m())
        }
        return result
    }

    fun autofillHints(contentType: fk0): Array<String> {
        @Suppress("UNCHECKED_CAST")
        return ((contentType as ua).b as Collection<String>).toTypedArray()
    }

    @Throws(ExecutionException::class)
    fun <V> getDone(future: Future<V>): V {
        val done = future.isDone
        // The future must already be done, so the get that follows never blocks.
        v65.B("Future was expected to be done, $future", done)
        return getUninterruptibly(future)
    }

    fun roundedFullscreenIcon(): xw1 {
        // Built on the first call and reused after that. The cache is a plain field with no
        // locking.
        val cached = cachedFullscreenIcon
        if (cached != null) {
            return cached
        }
        // Uses a 24 by 24 viewport. The path below forms four sub-paths, each one closed by h().
        val builder = ww1("Rounded.Fullscreen", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
        @Suppress("UNUSED_VARIABLE")
        val fillType = rz4.a
        val fill = e94(nc0.b)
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
        ww1.a(builder, path.b, 0, fill)
        val icon = builder.b()
        cachedFullscreenIcon = icon
        return icon
    }

    fun highlightColor(): Long {
        return nc0.f
    }

    /**
     * Waits for [future] without giving up on interrupts; if the thread was interrupted
     * while waiting, the interrupt flag is restored afterwards.
     */
    @Throws(ExecutionException::class)
    fun <V> getUninterruptibly(future: Future<V>): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    // Only InterruptedException is retried. ExecutionException and cancellation
                    // still propagate.
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                    // Retry
                }
            }
        } finally {
            if (interrupted) {
                // Restored after the value is obtained, so later blocking calls on this thread
                // still see the interrupt.
                Thread.currentThread().interrupt()
            }
        }
    }

    fun surfaceColor(): Long {
        return nc0.c
    }

    fun optionalOf(value: Any?): kx1 {
        if (value == null) {
            // Every null maps to the shared kx1.W instance.
            return kx1.W
        }
        return kx1(0, value)
    }

    /** Whether the node is measured or laid out in a lookahead pass; idle nodes defer to their parent. */
    fun isLookaheadPass(node: r82): Boolean {
        // This depends on the declaration order of the enum behind d. Reordering its constants
        // changes the answer.
        return when (node.B0.d.ordinal) {
            0 -> false
            1 -> true
            2 -> false
            3 -> true
            4 -> {
                // A node in the idle state takes its parent's answer, so an idle node with no
                // parent cannot be resolved.
                val parent = node.v() ?: throw IllegalArgumentException("no parent for idle node")
                isLookaheadPass(parent)
            }
            else -> throw ue0(0)
        }
    }

    fun isWhitespace(c: Char): Boolean {
        // isSpaceChar adds non-breaking spaces such as U+00A0, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c)
    }

    fun asCompletedFuture(vf: vf2): vf2 {
        // A finished future is returned as the same instance.
        if (vf.isDone) {
            return vf
        }
        return w22.Y(rg1(vf))
    }

    /**
     * Forwards the outcome of [vf] to [callback] on [bv]; when [cancelScope] is set,
     * cancelling the callback's future also cancels [vf].
     */
    fun forceCancellationOnFailure(cancelScope: Boolean, vf: vf2, callback: nz, bv: bv0) {
        val listener = my0(8, callback)
        vf.addListener(tg1(vf, listener, 0), bv)
        if (cancelScope) {
            val cancelTask = s9(5, vf)
            val directExecutor = v65.N()
            val callbackFuture = callback.c
            // The cancel link is installed only when callback.c exists. The outcome is forwarded
            // either way.
            if (callbackFuture != null) {
                callbackFuture.addListener(cancelTask, directExecutor)
            }
        }
    }

    /** Section with an upper-cased title and item count above a list of [items]. */
    fun ListSection(
        state: kr4,
        items: List<*>,
        listState: fc2,
        index: Int,
        selection: Map<*, *>,
        onItemSelected: fg1,
        onPrimaryAction: yf1,
        onItemToggled: zf1,
        onSecondaryAction: yf1,
        itemContent: mc1,
        trailingContent: mc1,
        onListChanged: yf1,
        modifier: zp2,
        composer: og0,
        changed: Int
    ) {
        val wg = composer as wg0
        wg.d0(-1772893149)
        // Change flags for each parameter: the first group covers the leading arguments
        val dirty = changed or (if (wg.h(state)) 4 else 2) or (if (wg.h(items)) 32 else 16) or
            (if (wg.f(listState)) 256 else 128) or (if (wg.d(index)) 2048 else 1024) or
            (if (wg.h(selection)) 16384 else 8192) or (if (wg.h(onItemSelected)) 131072 else 65536) or
            (if (wg.h(onPrimaryAction)) 1048576 else 524288) or
            (if (wg.h(onItemToggled)) 8388608 else 4194304) or
            (if (wg.h(onSecondaryAction)) 67108864 else 33554432)
        val dirty1 = (if (wg.f(trailingContent)) 4 else 2) or (if (wg.h(onListChanged)) 32 else 16) or
            (if (wg.f(modifier)) 256 else 128)
        // The body is skipped only when the force bit (bit 0) is clear and every parameter reads
        // as unchanged. 0x12492492 (306783378) is the "same" bit of each 3-bit slot in the first
        // group, and 0x92 (146) is the same for the second group.
        if (wg.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146)) {
            val strings = wg.j(zl.a) as am
            val isRtl = wg.j(nh0.n) == a82.Rtl
            val shape = mr3.b(20f)
            // Moves listState's slot (bits 7-9) down to slot 0, so that qj1.s sees it as its first
            // parameter. For example, 256 shr 6 = 4.
            val listStateBits = (dirty shr 6) and 0xe
            // dirty1 and 0x70 is onListChanged's slot, which already sits at slot 1 and matches
            // its position here.
            qj1.s(listState, onListChanged, null, null, wg, listStateBits or (dirty1 and 0x70), 12)
            val bordered = sk2.i(e6.i(cn.n(cn.m(modifier, shape)), qc0.g(), shape), 1f, qc0.b, shape)
            val spacing = 4f
            val padded = rk2.P(bordered, spacing, 12f)
            val measurePolicy = ed0.a(lm.h(6f), t7.h0, wg, 6)
            val key = wg.T
            // Folds the 64-bit key into an Int by xoring its high and low halves.
            val compositeKeyHash = (key xor (key ushr 32)).toInt()
            val locals = wg.l()
            val materialized = w22.p0(wg, padded)
            val factory = jg0.b
            wg.f0()
            if (wg.S) {
                wg.k(factory)
            } else {
                wg.p0()
            }
            fh3.s(measurePolicy, wg, jg0.f)
            fh3.s(locals, wg, jg0.e)
            fh3.j(wg, compositeKeyHash, jg0.g)
            fh3.q(wg, jg0.h)
            fh3.s(materialized, wg, jg0.d)
            // Locale.ROOT keeps the result the same on every device locale; a Turkish locale, for
            // example, would otherwise map 'i' to a dotted capital. The title for three items
            // looks like "LABEL (3)".
            val label = strings.x.uppercase(Locale.ROOT)
            val title = label + " (" + items.size + ")"
            val textStyle = zl4.b(
                (wg.j(mu4.a) as ku4).n, qc0.b().g, 0L, fe1.d0, null, null, 0L, null, 0L, null, 16777210
            )
            el4.b(
                title, rk2.P(wp2.b, 14f, spacing), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                textStyle, wg, 48, 0, 131068
            )
            val expanded = state.b
            val transition = u64.c
            // Non-short-circuit so every changed() call runs
            val invalid = ((dirty1 and 0xe) == 4) or
                (((dirty and 0x380) == 256) or (wg.h(state) or wg.f(strings)) or wg.g(isRtl)) or
                ((dirty and 0x1c00) == 2048) or ((0x70000 and dirty) == 131072) or
                ((0xe000000 and dirty) == 67108864) or wg.h(items) or wg.h(selection) or
                ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x380000) == 1048576)
            var content = wg.Q()
            // The lambda is also built when nothing has been cached yet and the slot still holds
            // ng0.a.
            if (invalid || content == ng0.a) {
                val created = bh2(
                    items, state, strings, listState, isRtl, itemContent, trailingContent, index,
                    onItemSelected, onSecondaryAction, selection, onItemToggled, onPrimaryAction
                )
                wg.m0(created)
                content = created
            }
            qj1.i(listState, expanded, transition, 0.0f, null, content as zf1, wg, listStateBits or 0x180, 24)
            wg.p(true)
        } else {
            wg.W()
        }
        val scope = wg.t()
        if (scope != null) {
            // The restart lambda passes the original changed value, not dirty, so that a
            // recomposition recomputes the flags itself.
            scope.d = dh2(
                state, items, listState, index, selection, onItemSelected, onPrimaryAction, onItemToggled,
                onSecondaryAction, itemContent, trailingContent, onListChanged, modifier, changed
            )
        }
    }

    fun scrollElement(state: ek4, orientation: m33, enabled: Boolean, reversed: Boolean, flingBehavior: hu2): zp2 {
        return kx3(state, orientation, enabled, reversed, flingBehavior)
    }

    // The channel row composable, shared empty arrays and drawable tint helpers.
    // The row draws one live-TV channel with its logo, title, progress, badges and
    // program labels.
    @JvmField
    val SENTINEL = Sentinel()

    /**
     * A zero-length array has no elements to change, so one shared instance can be handed out
     * instead of allocating a new one each time.
     */
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOf<Any>()

    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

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
        val rowCornerShape = RoundedCornerShape(12.dp)
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val loadLogos = LocalLoadChannelLogos.current
        val context = LocalContext.current
        // With no current program the target is 0. The bar is not drawn in that case anyway.
        val progressFraction = currentProgram?.progressFraction(currentTimeMillis) ?: 0.0f
        // Changes to the fraction glide over 300 ms instead of jumping on each time tick.
        val animatedProgress by animateFloatAsState(
            targetValue = progressFraction,
            animationSpec = tween(durationMillis = 300),
            label = "epgChannelProgress"
        )
        // This starts false and is updated only by onFocusChanged below. It is kept across
        // recompositions, so the row remembers whether it actually holds focus.
        var isFocusedFlag by remember { mutableStateOf(false) }
        
        // Two sources of focus are merged here. isSelectedAndFocused comes from the caller, and
        // isFocusedFlag is this row's own focus. Either one turns on the gold border, the gold
        // initials, the program line and the next-program line.
        val effectiveIsFocused = isSelectedAndFocused || isFocusedFlag
        // Colour priority is real focus first, then selected-and-focused, then idle.
        val textColorAnimated by animateColorAsState(
            targetValue = if (isFocusedFlag) ThemePalettes.palette.primaryColor
                          else if (isSelectedAndFocused) ThemePalettes.mutedTextColor
                          else ThemePalettes.idleTitleColor,
            animationSpec = tween(durationMillis = 160),
            label = "chRowTitle"
        )

        // The row grows to 1.02 only when the caller marks it selected-and-focused but it is not
        // isSelected and does not hold real focus. In every other case it stays at 1.0.
        val targetScale = if (!isSelected && isSelectedAndFocused && !isFocusedFlag) 1.02f else 1.0f
        val rowScaleAnimated by animateFloatAsState(
            targetValue = targetScale,
            animationSpec = spring(dampingRatio = 1.0f, stiffness = 400.0f),
            label = "chRowScale"
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // graphicsLayer scales only the drawing, so a grown row overlaps its
                    // neighbours instead of pushing them in the layout.
                    scaleX = rowScaleAnimated
                    scaleY = rowScaleAnimated
                }
                // Left and right keys trade places in right-to-left layouts
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only KeyDown events are handled. Returning true consumes the key, so Menu,
                    // Left and Right never reach the default focus navigation. Every other key is
                    // passed on.
                    when (event.key) {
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
            // The dot before the logo and the dot before the title at the other check are mutually
            // exclusive. When isSelectedAndFocused is true, exactly one of them shows, depending
            // on isFocusedFlag.
            if (isSelectedAndFocused && !isFocusedFlag) {
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .background(ThemePalettes.palette.primaryColor, CircleShape)
                )
            }
            // The logo box follows the row scale; for example, a scale of 1.2 gives a 40.8 dp box.
            Box(
                modifier = Modifier
                    .size((34.0f * scale).dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemePalettes.logoBackgroundColor.copy(alpha = 0.65f))
                    .border(
                        0.75.dp,
                        if (effectiveIsFocused) ThemePalettes.goldColor.copy(alpha = 0.42f) else ThemePalettes.borderColor,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                val logoUrl = entity.logoUrl
                // A highlighted row always shows initials, even when logos are enabled and a URL
                // exists. A blank or null URL also falls back to initials.
                if (loadLogos && !isHighlighted && !logoUrl.isNullOrBlank()) {
                    // The request is keyed on context and URL, so recompositions during animations
                    // reuse it. The 96x96 size caps the decoded bitmap for the small logo box.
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
                    // Locale.ROOT keeps uppercasing independent of the device language. A blank
                    // name gives empty initials.
                    Text(
                        text = initials,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (effectiveIsFocused) {
                                ThemePalettes.goldColor
                            } else {
                                ThemePalettes.surfaceColor
                            },
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isSelectedAndFocused && isFocusedFlag) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(ThemePalettes.focusDotColor, CapsuleShape)
                        )
                    }
                    if (isHighlighted) {
                        Icon(
                            imageVector = HighlightedIcon,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = ThemePalettes.infoColor
                        )
                    }
                    if (isLocked) {
                        Icon(
                            imageVector = LockIcon,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = ThemePalettes.goldColor
                        )
                    }
                    // fill = false lets a short name take only its own width. A long name shrinks
                    // and ellipsizes, so the catch-up badge after it stays on screen.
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

                    // The explicit comparison with true means only a true value shows the badge.
                    if (entity.hasCatchup == true) {
                        Row(
                            modifier = Modifier
                                .background(
                                    ThemePalettes.palette.accentColor.copy(alpha = 0.15f),
                                    RoundedCornerShape(5.dp)
                                )
                                .border(
                                    0.75.dp,
                                    ThemePalettes.badgeBorderColor.copy(alpha = 0.6f),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppIcon(AppIconKind.CATCHUP_REWIND, size = 10.dp)
                            Text(
                                text = "CATCH-UP",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = ThemePalettes.goldColor,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                }

                // A focused channel with no current program shows the placeholder "Live Broadcast"
                // in the secondary colour. An unfocused channel with no program shows no line at
                // all.
                if (currentProgram != null || effectiveIsFocused) {
                    Text(
                        text = currentProgram?.title ?: "Live Broadcast",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (currentProgram != null) {
                                if (isFocusedFlag) ThemePalettes.goldColor else ThemePalettes.surfaceColor
                            } else {
                                ThemePalettes.secondaryTextColor
                            }
                        )
                    )
                }

                // The progress track is drawn only when there is a current program to measure.
                if (currentProgram != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.5.dp)
                            .clip(ProgressBarShape)
                            .background(getDefaultDelay().copy(alpha = 0.1f))
                    ) {
                        // The filled part never shrinks below 3% so a just-started program stays visible
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(animatedProgress.coerceIn(0.03f, 1.0f))
                                .background(ThemePalettes.progressColor)
                        )
                    }
                }

                // The upcoming program is listed only for a focused row, which keeps unfocused
                // rows to two lines.
                if (nextProgram != null && effectiveIsFocused) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Next",
                            color = ThemePalettes.infoColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                        Text(
                            text = nextProgram.title + " (" + formatClockTime(nextProgram.startEpochSec) + ")",
                            color = ThemePalettes.surfaceColor,
                            fontSize = 10.5.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // A channel number of zero or below is treated as absent and not shown.
            if (entity.num > 0) {
                Text(
                    text = entity.num.toString(),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = if (isFocusedFlag) {
                            ThemePalettes.goldColor
                        } else if (isSelectedAndFocused) {
                            ThemePalettes.selectedTextColor
                        } else {
                            ThemePalettes.secondaryTextColor
                        },
                        fontWeight = if (isFocusedFlag) FontWeight.Bold else FontWeight.Light
                    )
                )
            }
            // canFocus = false keeps D-pad focus on the row itself. The star can then be triggered
            // only by a direct click, never by moving focus onto it.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .focusProperties { canFocus = false }
                    .clip(CapsuleShape)
                    .clickable(onClick = onFavoriteClick),
                contentAlignment = Alignment.Center
            ) {
                // A favourite shows the gold star. Otherwise the outlined star is shown, and only
                // the outline carries a content description.
                if (entity.isFavorite) {
                    AppIcon(AppIconKind.STAR_GOLD, size = 16.dp)
                } else {
                    Icon(
                        imageVector = StarBorderIcon,
                        contentDescription = "Favorite",
                        modifier = Modifier.size(16.dp),
                        tint = if (isFocusedFlag) {
                            ThemePalettes.goldColor.copy(alpha = 0.75f)
                        } else {
                            ThemePalettes.secondaryTextColor.copy(alpha = 0.65f)
                        }
                    )
                }
            }
        }
    }


    // Shared empty arrays and caches, plus the composables for the long-press menu,
    // the cast device picker, the status chip and the parental PIN prompt.
    val marker = Marker()
    val emptyObjectArray = emptyArray<Any>()
    val emptyStackTrace = emptyArray<StackTraceElement>()
    val objectPool = ThreeTenBPDOMPersister()
    val EMPTY_LIST = ProcessCoroutinesByNumberSequential<Any?>(1)
    val largeCache = Latch(1022)

    fun intValue(source: IntSource): Int = source.intValue()

    fun intValueOf(source: IntSource): Int = source.intValue()

    // ─────────────────────────────────────────────────────────────────────────
    // Long-press options menu
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun LongPressMenuSheet(
        target: LongPressMenuTarget,
        actions: SelsaRaActions,
        options: List<*>
    ) {
        val appCtx = LocalAppContext.current
        val screenH = LocalConfiguration.current.screenHeightDp
        val menuHeight = (screenH - 20).dp
        val compactMenuHeight = 260.dp
        // The menu height is the screen height less 20dp, with a 260dp floor. A 720dp screen gives
        // 700dp, while a 250dp screen gives 230dp, which is raised to 260dp.
        val dialogHeight = if (menuHeight < compactMenuHeight) compactMenuHeight else menuHeight
        val scrollState = rememberScrollState()
        val focusRequester = remember { FocusRequester() }
        val channel = target.channel

        // Move focus into the sheet whenever it opens for a new target.
        LaunchedEffect(target) {
            focusRequester.requestFocus()
        }

        Dialog(
            onDismissRequest = actions::dismissLongPressMenu,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {
            // The full-screen scrim dismisses on any tap that reaches it, without a ripple. Taps
            // inside the menu row are stopped below.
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
                    // The sheet receives the shared focusRequester, which is focused when the menu
                    // opens.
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
                    // The weighted spacer takes the remaining width, pinning the menu against the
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
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val appCtx = LocalAppContext.current
        // Each cast flow is collected as state, so the picker recomposes while devices are
        // discovered and the session changes.
        val devices by castManager.devices.collectAsState()
        val isScanning by castManager.isScanning.collectAsState()
        val isCasting by castManager.isCasting.collectAsState()
        val currentName by castManager.currentDeviceName.collectAsState()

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
                    Spacer(Modifier.weight(1f))
                    if (isCasting) {
                        // A generic label is shown while casting if the device name is still
                        // empty.
                        UrlSettingsLabel(currentName.ifEmpty { "Connected" })
                    }
                }

                Spacer(Modifier.height(8.dp))
                HorizontalDivider(color = SelsaRaGreen.copy(alpha = 0.3f))
                Spacer(Modifier.height(4.dp))

                // Cast to TV button
                if (pendingRequest != null) {
                    ListItem(
                        headlineContent = {
                            UrlSettingsLabel(appCtx.cast_to_tv, color = TextWhite)
                        },
                        supportingContent = {
                            UrlSettingsLabel(appCtx.cast_play_on_tv, color = SelsaRaMuted)
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            // Casting suspends, so it runs in the composition scope and is
                            // cancelled if the picker leaves composition. On success the picker
                            // closes; on failure it stays open and shows the message.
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
                    ListItem(
                        headlineContent = { UrlSettingsLabel(appCtx.cast_stop, color = TextWhite) },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                        modifier = Modifier.clickable {
                            // Stop is called synchronously and the picker closes right away,
                            // without waiting for any result.
                            castManager.stop()
                            onDismiss()
                        }
                    )
                }

                HorizontalDivider(color = SelsaRaColors.BorderDim)

                // Device list
                if (devices.isEmpty()) {
                    // With no devices the area shows only a spinner while scanning, and stays
                    // empty after scanning ends.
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
                        // Rows are keyed by udn so they stay stable as the list changes.
                        // LazyColumn rejects duplicate keys, so udn must be unique within devices.
                        items(devices, key = { it.udn }) { device ->
                            ListItem(
                                headlineContent = {
                                    UrlSettingsLabel(device.name, color = TextWhite)
                                },
                                supportingContent = {
                                    if (device.modelName.isNotEmpty()) {
                                        UrlSettingsLabel(device.modelName, color = SelsaRaMuted)
                                    }
                                },
                                colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                                modifier = Modifier.clickable {
                                    scope.launch {
                                        // Casting to a chosen device follows the same rule: close
                                        // on success, toast and stay open on failure.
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

    @Composable
    fun StatusChip(
        icon: ImageVector,
        color: Color,
        label: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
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

    // ─────────────────────────────────────────────────────────────────────────
    // PIN prompt — the parental unlock gate and the three change-PIN steps,
    // entered on a remote-friendly digit pad.
    // ─────────────────────────────────────────────────────────────────────────

    @Composable
    fun ParentalPinPrompt(
        prompt: PinPromptState,
        actions: SelsaRaActions
    ) {
        val mode = prompt.mode
        val appCtx = LocalAppContext.current
        // The entry is keyed on the step and the error, so moving to another step or showing a new
        // error starts the cells empty.
        val pin = remember(mode, prompt.error) { mutableStateOf("") }
        val focusRequester = remember { FocusRequester() }

        // Move focus onto the digit pad whenever the prompt step changes.
        LaunchedEffect(mode) {
            focusRequester.requestFocus()
        }

        val title = when (mode) {
            PinState.UNLOCK_ACCESS -> appCtx.change_pin_gate_title
            PinState.CHANGE_VERIFY_OLD,
            PinState.CHANGE_ENTER_NEW,
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_title
        }
        val stepHint = when (mode) {
            // The unlock gate is a single step, so it shows no step counter.
            PinState.UNLOCK_ACCESS -> null
            PinState.CHANGE_VERIFY_OLD -> "1 / 3"
            PinState.CHANGE_ENTER_NEW -> "2 / 3"
            PinState.CHANGE_CONFIRM_NEW -> "3 / 3"
        }
        val sheetSubtitle = when (mode) {
            PinState.UNLOCK_ACCESS ->
                "Enter 4-digit PIN to unlock all protected lists, categories & media until app closes"
            PinState.CHANGE_VERIFY_OLD -> appCtx.change_pin_step_current_hint
            PinState.CHANGE_ENTER_NEW -> appCtx.change_pin_step_new_hint
            PinState.CHANGE_CONFIRM_NEW -> appCtx.change_pin_step_confirm_hint
        }
        val screenH = LocalConfiguration.current.screenHeightDp
        // Below 480dp of height the sheet content is not centered vertically.
        val shortScreen = screenH < 480
        val sheetOuterHeight = (screenH - 16).dp
        val sheetTargetHeight = 260.dp
        // The sheet height is the screen height less 16dp, but never below 260dp. A 540dp screen
        // gives 524dp, while a 200dp screen gives 184dp, which is raised to 260dp.
        val sheetHeight = if (sheetOuterHeight < sheetTargetHeight) sheetTargetHeight else sheetOuterHeight

        fun pushDigit(d: Char) {
            appendPinDigit(actions, pin, d)
        }

        fun pushBackspace() {
            // Backspace on an empty entry does nothing.
            if (pin.value.isEmpty()) return
            pin.value = pin.value.dropLast(1)
        }

        // These are the 4×3 pad cells, read row by row as row * 3 + col. The empty cell is a
        // disabled spacer, and "⌫" is backspace.
        val pad = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫")

        Dialog(
            onDismissRequest = actions::dismissParentalPinPrompt,
            properties = DialogProperties(
                usePlatformDefaultWidth = false,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                decorFitsSystemWindows = false
            )
        ) {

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
                        // Cells 0 to 3 fill left to right. Cell idx is filled once the entry holds
                        // more than idx characters; for example, 2 typed digits fill cells 0 and
                        // 1.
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
                            repeat(4) { row ->
                                Row(
                                    Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    repeat(3) { col ->
                                        val d = pad[row * 3 + col]
                                        // Backspace gets a spoken label from the strings. Digit
                                        // keys use the digit itself as their description.
                                        val cd = if (d == "⌫") appCtx.pin_pad_backspace else d
                                        // The blank cell gets a no-op handler, and enabled is
                                        // false for it below. Digit keys pass their single
                                        // character.
                                        val onClickFn: () -> Unit = when (d) {
                                            "" -> { -> Unit }
                                            "⌫" -> { -> pushBackspace() }
                                            else -> { -> pushDigit(d.first()) }
                                        }
                                        // Only the "1" key holds the focus requester, so focus
                                        // requests for the prompt land on the top-left key.
                                        val keyModifier = if (row == 0 && col == 0) {
                                            Modifier.weight(1f).focusRequester(focusRequester)
                                        } else {
                                            Modifier.weight(1f)
                                        }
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

    fun appendPinDigit(
        actions: SelsaRaActions,
        pinState: MutableState<String>,
        digit: Char
    ) {
        // Digits past the fourth are ignored. The check runs only on the keypress that brings the
        // entry to exactly four characters.
        if (pinState.value.length >= 4) return
        pinState.value += digit
        if (pinState.value.length == 4) {
            // actions must be a PairingViewModel; any other SelsaRaActions makes this cast throw
            // ClassCastException once the fourth digit is entered.
            val viewModel = actions as PairingViewModel

            val uiState = viewModel.uiState
            // The pad only pushes digit characters, so typed normally equals the entry. If
            // anything else got in, the length test below fails, nothing is evaluated, and the
            // entry is just cleared.
            val typed = pinState.value.filter { it.isDigit() }
            if (typed.length == 4) {
                val prompt = uiState.value.pinPrompt
                if (prompt != null) {
                    val ordinary = ClearIconTheme.stringsFor(uiState.value.settings.appLanguage)
                    // A blank stored PIN is treated as "0000", so the gate and the current-PIN
                    // step accept 0000 until a PIN is saved.
                    val realPin = uiState.value.settings.parentalPin.ifBlank { "0000" }
                    when (prompt.mode) {
                        PinState.UNLOCK_ACCESS -> {
                            if (typed == realPin) {
                                // The pending action is taken and the field is nulled before
                                // anything runs. A second successful unlock therefore cannot
                                // replay it.
                                val themeContinuation = viewModel.pendingUnlockAction
                                viewModel.pendingUnlockAction = null
                                uiState.update {
                                    it.copy(
                                        pinPrompt = null,
                                        parentalUnlocked = true
                                    )
                                }
                                // The action is invoked only after the prompt is closed and
                                // parentalUnlocked is true, so it sees the unlocked state.
                                themeContinuation?.invoke()
                            } else {
                                // On a wrong PIN the gate stays open with an error. Because the
                                // error is a remember key, the entry field resets.
                                uiState.update { it.copy(pinPrompt = prompt.copy(error = ordinary.pin_incorrect)) }
                            }
                        }
                        PinState.CHANGE_VERIFY_OLD -> {
                            // This is checked against the same stored PIN as the gate. A mismatch
                            // keeps the step at 1 / 3 and shows an error.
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
                        // The first entry of the new PIN is accepted without any check. It is held
                        // in pendingPin until the confirm step compares against it.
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
                        PinState.CHANGE_CONFIRM_NEW -> {
                            // On a match the prompt closes and the saved message shows at once,
                            // without waiting for the save to finish.
                            if (typed == prompt.pendingPin) {
                                // The save runs in viewModelScope, so it keeps going after this
                                // dialog leaves composition.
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
                                // On a mismatch the flow goes back to step 2 and drops the pending
                                // PIN. The user then enters the new PIN twice again rather than
                                // just retrying the confirmation.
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
            // The entry is cleared after every four-digit attempt, whether it was accepted,
            // rejected or advanced to the next step. This leaves the cells empty for a retry even
            // when the error text hasn't changed and so doesn't re-key the remembered pin.
            pinState.value = ""
        }
    }


    @JvmField
    val EMPTY_CACHE_HOLDER = PlaceholderType()
    // Shared empty int array.
    @JvmField
    val emptyIntArray = IntArray(0)
    @JvmField
    val smallCache = SizedCache(25)
    @JvmField
    val intPool = Registry()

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
        // The click, background and border share one shape so their outlines line up.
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
            Icon(
                icon,
                title,
                ModifierUtils.size(Modifier, 20),
                tint,
            )
        }
    }

    @JvmStatic
    fun readFlag(stateHolder: StateHolder): Boolean = stateHolder.value as Boolean

    // Starts the block on the target without dispatching; if it finished at once,
    // the completion is resumed through its interceptor.
    @JvmStatic
    fun completeSuspend(target: Target, completion: Continuation<Unit>) {
        // When the block suspends, it resumes the completion itself later, so resuming here
        // too would resume it twice.
        if (TargetBlocks.start.startCoroutineUninterceptedOrReturn(target, completion) !== COROUTINE_SUSPENDED) {
            // Resuming through the interceptor sends the caller back to its dispatcher instead
            // of running it inline on this stack.
            completion.intercepted().resumeWith(Result.success(Unit))
        }
    }

    // Runs the action at default priority; the action leaves its float result in the ref,
    // which is then turned into the returned velocity.
    @JvmStatic
    suspend fun awaitTimeout(holder: CoroutineContextHolder, ms: Long): FlingVelocity {
        // The element starts at 0f, so an action that never writes it yields the velocity for
        // 0f.
        val nonLocalReturn = FloatRef()
        holder.scroll(MutatePriority.Default, PlaylistSyncAction(holder, ms, nonLocalReturn, null, 2))
        // This is read only after scroll returns, once the action has finished writing it.
        return holder.toVelocity(nonLocalReturn.element)
    }
}

/**
 * The tint is set on this drawable in place, and nothing is returned.
 */
fun Drawable.tintDrawable(color: Int) {
    this.setTint(color)
}


/**
 * The whole state list is applied in place, so the tint follows the drawable's current state.
 */
fun Drawable.tintDrawableList(list: ColorStateList) {
    this.setTintList(list)
}

var cachedIcon: xw1? = null
/**
 * These arrays have zero length and hold nothing, so one shared instance can serve wherever an
 * empty one is needed.
 */
val EMPTY_INT_ARRAY = IntArray(0)
val EMPTY_OBJECT_ARRAY = arrayOf<Any>()
val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()
val SHARED_INSTANCE = lx3()
/**
 * This is the program list used whenever no channel is selected, in both arrangements.
 */
val EMPTY_ITEMS = dv0(1)

/**
 * This lays out the live TV screen in one of two arrangements. The wide one holds the sidebar,
 * ChannelList and ProgramList in one block. The narrow one shows a 16:9 video area, a tab row, and
 * either ChannelList or ProgramList. Both share the remembered player sizes and offsets. Only bits
 * 1, 2, 4 and 16 of changed are read.
 */
fun LiveTvLayout(
    state: kr4, onExit: yf1, sidebarVisible: gv2, coroutineScope: cm0, channelListState: fc2, categories: List<*>,
    categoryListState: fc2, selectedIndex: Int, compactSidebar: Boolean, viewModel: oq4,
    playerFocus: mc1, channelListFocus: mc1, categoryFocus: mc1, fullscreenFocus: mc1, sidebarFocus: mc1,
    playerContent: pf0, selectedChannel: LiveChannelEntity?, isTvDevice: Boolean, channelCount: Int,
    categoryCounts: Map<String, Int>, allChannels: List<*>, searchState: gv2, onToggleFullscreen: yf1,
    onKeyEvent: bc1, miniPlayerFocus: mc1, searchFocus: mc1, currentTime: ta4, channelListFocused: gv2,
    programListFocused: gv2, strings: am, overlayContent: pf0, boxScope: lv, composer: og0, changed: Int
) {
    val center = t7.Z
    val centerVertically = t7.e0
    val boxScopeInstance = t7.n0
    val topStart = t7.V
    val miniPlayerAlignment = cn.a
    val stopEnd: Float = 1.0f
    val stopStart: Float = 0.0f
    val defaultFlags: Int = 0
    var changedFlags = changed
    // When neither bit 2 nor bit 4 is set, one of them is filled in from comp.f(boxScope): 4 when
    // it returns true, 2 otherwise. This step never sets both.
    if ((changedFlags and 6) == 0) {
        changedFlags = changedFlags or (if ((composer as wg0).f(boxScope)) 4 else 2)
    }
    // The masked value equals 18 only when bits 16 and 2 are set and bit 1 is clear. Example:
    // changed = 18 gives 18 and 0x13 = 18, so shouldRender is false; changed = 0 with comp.f
    // returning false becomes 2, which gives true.
    val shouldRender = (changedFlags and 0x13) != 18
    val forceBit = changedFlags and 1
    val comp = composer as wg0
    // When comp.T returns false nothing below runs except comp.W(). Both arrangements return
    // before reaching that call.
    if (comp.T(forceBit, shouldRender)) {
        val forceWide = state.t()
        val listTitle = state.m
        val recents = state.q
        val favorites = state.p
        val selectedCategory = state.l
        val isWideLayout: Boolean
        // The wide arrangement is used when state.t() forces it, or when sw0.b does not give a
        // negative result for boxScope's first value against 560. A negative result with state.t()
        // false selects the narrow arrangement.
        if (!forceWide && sw0.b((boxScope as mv).b(), 560f) < 0) {
            isWideLayout = false
        } else {
            isWideLayout = true
        }
        val boxConstraints = boxScope as mv
        // This uses the same comparison against 780: a non-negative result gives 224, anything
        // else gives 192. The value is only passed to the wide sidebar.
        val sidebarWidth = if (sw0.b(boxConstraints.b(), 780f) >= 0) 224f else 192f
        // Every remembered value below follows one rule. It is rebuilt when any input compared on
        // the lines before it reports a change, or when the stored value is still emptyMarker.
        // Otherwise the earlier instance is reused, and any captured input left out of that
        // comparison keeps the value from the last build.
        val playChannelChanged = comp.f(onExit) or comp.f(sidebarVisible) or comp.g(isWideLayout) or
                comp.h(coroutineScope) or comp.f(channelListState) or comp.h(state)
        var cachedPlayChannel = comp.Q()
        val emptyMarker = ng0.a
        if (playChannelChanged || cachedPlayChannel === emptyMarker) {
            cachedPlayChannel = og2(onExit, isWideLayout, coroutineScope, sidebarVisible, playerFocus, state,
                channelListFocus, categoryFocus, fullscreenFocus, channelListState)
            comp.m0(cachedPlayChannel)
        }
        val playChannel = cachedPlayChannel as zf1
        val backChanged = comp.f(sidebarVisible) or comp.g(isWideLayout) or comp.h(coroutineScope) or
                comp.h(state) or comp.h(categories) or comp.f(categoryListState)
        var cachedBack = comp.Q()
        if (backChanged || cachedBack === emptyMarker) {
            val backAction = ug2(isWideLayout, coroutineScope, sidebarVisible, sidebarFocus, state, categories,
                categoryListState, 0)
            comp.m0(backAction)
            cachedBack = backAction
        }
        val handleBack = cachedBack as yf1
        val wideKey: Boolean = isWideLayout
        val fullscreenKey: Boolean = state.m()
        val indexKey: Int = selectedIndex
        val effectChanged = comp.g(isWideLayout) or comp.h(state) or comp.f(sidebarVisible) or
                comp.f(handleBack) or comp.f(playChannel)
        var cachedEffect = comp.Q()
        if (effectChanged || cachedEffect === emptyMarker) {
            cachedEffect = xm0(isWideLayout, state, handleBack, playChannel, sidebarVisible, null)
            comp.m0(cachedEffect)
        }
        si0.f(wideKey, fullscreenKey, indexKey, cachedEffect as cg1, comp)
        // This is enabled only outside state.m(), and then only when the sidebar is hidden or a
        // compact sidebar sits in the wide arrangement. Example: the narrow arrangement with the
        // sidebar visible gives false whatever compactSidebar is.
        val backEnabled = !state.m() && (!isVisible(sidebarVisible) || isWideLayout && compactSidebar)
        val handleBackChanged = comp.f(handleBack)
        var cachedBackHandler = comp.Q()
        if (handleBackChanged || cachedBackHandler === emptyMarker) {
            cachedBackHandler = xh1(2, handleBack)
            comp.m0(cachedBackHandler)
        }
        ia.a(backEnabled, cachedBackHandler as yf1, comp, 0, 0)
        val channelClickChanged = comp.h(viewModel) or comp.h(state) or comp.f(playChannel)
        var cachedChannelClick = comp.Q()
        if (channelClickChanged || cachedChannelClick === emptyMarker) {
            cachedChannelClick = yg2(viewModel, state, playChannel, 0)
            comp.m0(cachedChannelClick)
        }
        val onChannelClick = cachedChannelClick as fg1
        val density = comp.j(nh0.h) as zt0
        // The two coordinate holders and the four integers below are built once, with nothing
        // compared. They start at null and 0 and stay the same objects for as long as this call
        // site lives.
        var cachedRootCoordinates = comp.Q()
        if (cachedRootCoordinates === emptyMarker) {
            cachedRootCoordinates = yh3.q(null)
            comp.m0(cachedRootCoordinates)
        }
        val rootCoordinates = cachedRootCoordinates as gv2
        var cachedVideoCoordinates = comp.Q()
        if (cachedVideoCoordinates === emptyMarker) {
            cachedVideoCoordinates = yh3.q(null)
            comp.m0(cachedVideoCoordinates)
        }
        val videoCoordinates = cachedVideoCoordinates as gv2
        var cachedOffsetX = comp.Q()
        if (cachedOffsetX === emptyMarker) {
            cachedOffsetX = fh3.k(0)
            comp.m0(cachedOffsetX)
        }
        val offsetX = cachedOffsetX as g63
        var cachedOffsetY = comp.Q()
        if (cachedOffsetY === emptyMarker) {
            cachedOffsetY = fh3.k(0)
            comp.m0(cachedOffsetY)
        }
        val offsetY = cachedOffsetY as g63
        var cachedPlayerWidth = comp.Q()
        if (cachedPlayerWidth === emptyMarker) {
            cachedPlayerWidth = fh3.k(0)
            comp.m0(cachedPlayerWidth)
        }
        val playerWidth = cachedPlayerWidth as g63
        var cachedPlayerHeight = comp.Q()
        if (cachedPlayerHeight === emptyMarker) {
            cachedPlayerHeight = fh3.k(0)
            comp.m0(cachedPlayerHeight)
        }
        val playerHeight = cachedPlayerHeight as g63
        // This is built once from the six holders above. It needs no inputs compared because those
        // holders are never replaced.
        var cachedBoundsUpdate = comp.Q()
        if (cachedBoundsUpdate === emptyMarker) {
            cachedBoundsUpdate = th1(rootCoordinates, videoCoordinates, offsetX, offsetY, playerWidth, playerHeight)
            comp.m0(cachedBoundsUpdate)
        }
        val updatePlayerBounds = cachedBoundsUpdate as yf1
        // The sidebar visibility, the arrangement and both values of boxConstraints go to si0.i as
        // an array alongside the bounds effect. The effect itself is built once, since
        // updatePlayerBounds is never rebuilt.
        val boundsKeys = arrayOf<Any?>(isVisible(sidebarVisible), isWideLayout, sw0.a(boxConstraints.b()),
            sw0.a(boxConstraints.a()))
        var cachedBoundsEffect = comp.Q()
        if (cachedBoundsEffect === emptyMarker) {
            cachedBoundsEffect = qn1(updatePlayerBounds, null)
            comp.m0(cachedBoundsEffect)
        }
        si0.i(boundsKeys, cachedBoundsEffect as cg1, comp)
        val cachedMiniFocus = comp.Q()
        val miniPlayerToggleFocus = (if (cachedMiniFocus === emptyMarker) x60.F(comp) else cachedMiniFocus) as mc1
        // A channel counts as active only when state.e0 and state.g() are both non-null. Either
        // one alone still takes the no-channel paths.
        val hasActiveChannel = state.e0 != null && state.g() != null
        val layoutDefaults = h21.U
        val modifier = wp2.b
        // This is the wide arrangement. It returns at its end, so the code after this block runs
        // only when isWideLayout is false.
        if (isWideLayout) {
            comp.c0(-1746220878)
            val rootFill = cn.n(u64.c(modifier))
            val rootBackground = e6.j(qc0.p(), rootFill)
            var cachedRootPosition = comp.Q()
            if (cachedRootPosition === emptyMarker) {
                cachedRootPosition = sg2(updatePlayerBounds, rootCoordinates, 3)
                comp.m0(cachedRootPosition)
            }
            val rootPositioned = bp0.G(rootBackground, cachedRootPosition as zf1)
            val rootPolicy = fv.d(topStart, false)
            val rootHash = aj1.s(xu.w(comp))
            val rootLocals = comp.A()
            val rootModifier = w22.p0(comp, rootPositioned)
            val rootFactory = jg0.b()
            // When aj1.K returns false for comp.y(), xu.A() runs and a NullPointerException is
            // thrown, so no block starts without passing this check. The same check comes before
            // every block below.
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            // Each block started with f0 is ended by a later comp.r(). This root block ends at the
            // r() just before the final s() and return.
            comp.f0()
            if (comp.E()) {
                comp.k(rootFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, rootPolicy, comp, rootLocals, rootHash), comp, comp, rootModifier)
            // The value is 0.0f while state.m() is true and 1.0f otherwise. The narrow column uses
            // the same rule.
            val contentArea = xu.e(u64.c(modifier), if (state.m()) 0.0f else 1.0f)
            val stateChanged = comp.h(state)
            var cachedContentLayer = comp.Q()
            if (stateChanged || cachedContentLayer === emptyMarker) {
                cachedContentLayer = a0(24, state)
                comp.m0(cachedContentLayer)
            }
            val panelPadding = 16f
            // This is a three-stop gradient at 0, 0.6 and 1, starting and ending on qc0.p().
            val contentBackground = e6.h(sk2.K(contentArea, cachedContentLayer as zf1),
                wc.r(arrayOf(li3.n(stopStart, nc0.a(qc0.p())), li3.n(0.6f, nc0.a(qc0.n())),
                    li3.n(stopEnd, nc0.a(qc0.p())))),
                null, 6)
            val contentPadded = bh3.m(rk2.O(contentBackground, panelPadding), 0.0f)
            val contentPolicy = fv.d(topStart, false)
            val contentHash = aj1.s(xu.w(comp))
            val contentLocals = comp.A()
            val contentModifier = w22.p0(comp, contentPadded)
            val contentFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(contentFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, contentPolicy, comp, contentLocals, contentHash), comp, comp, contentModifier)
            val rowFill = u64.c(modifier)
            val rowSpacing = 14f
            val rowPolicy = rr3.a(lm.h(rowSpacing), centerVertically, comp, 6)
            val rowHash = aj1.s(xu.w(comp))
            val rowLocals = comp.A()
            val rowModifier = w22.p0(comp, rowFill)
            val rowFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(rowFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.u(comp, rowPolicy, comp, rowLocals, rowHash), comp, comp, rowModifier)
            rk2.b(isVisible(sidebarVisible), null, e31.d(cn.R(180, 6, null), 2).a(e31.a(cn.R(200, 6, null), 14)),
                e31.e(cn.R(150, 6, null), 2).a(e31.f(cn.R(180, 6, null), 14)), null,
                cn.K(566835446, pg2(state, categories, categoryListState, channelCount, categoryCounts, onChannelClick,
                    playChannel, viewModel, onToggleFullscreen, onKeyEvent, isTvDevice, sidebarFocus, searchFocus,
                    onExit, sidebarWidth, sidebarVisible),
                    comp), comp, 1600518)
            // This picks the count for the current category: the favourites and recents sizes for
            // those two keys, channelCount for ALL, and otherwise the per-category count. A key
            // missing from categoryCounts falls back to allChannels.size; for example, an unknown
            // key with 350 channels loaded shows 350. The narrow arrangement repeats this rule, so
            // keep the two in step.
            val shownCount = when (selectedCategory) {
                "FAVORITES" -> favorites.size
                "RECENT" -> recents.size
                "ALL" -> channelCount
                else -> categoryCounts[selectedCategory] ?: allChannels.size
            }
            val listCollapsed = !isVisible(sidebarVisible)
            val favoriteChanged = comp.h(viewModel)
            var cachedFavorite = comp.Q()
            if (favoriteChanged || cachedFavorite === emptyMarker) {
                cachedFavorite = r(viewModel, 10)
                comp.m0(cachedFavorite)
            }
            val toggleFavorite = cachedFavorite as zf1
            // This is null whenever no channel is active, even if state.g() alone holds a channel.
            val playingUid = if (hasActiveChannel) state.g()?.uid else null
            val epg = state.t
            // currentTime holds a Number, which is truncated to Long here. A value that is not a
            // Number throws ClassCastException.
            val nowMillis = (currentTime.value as Number).toLong()
            val menuChanged = comp.h(viewModel)
            var cachedMenu = comp.Q()
            if (menuChanged || cachedMenu === emptyMarker) {
                cachedMenu = l5(viewModel, 24)
                comp.m0(cachedMenu)
            }
            val focusChanged = comp.h(viewModel)
            var cachedFocus = comp.Q()
            if (focusChanged || cachedFocus === emptyMarker) {
                cachedFocus = r(viewModel, 11)
                comp.m0(cachedFocus)
            }
            val longClickChanged = comp.h(viewModel)
            var cachedLongClick = comp.Q()
            if (longClickChanged || cachedLongClick === emptyMarker) {
                cachedLongClick = r(viewModel, 12)
                comp.m0(cachedLongClick)
            }
            val listScaled = u64.b(gj3.b0(1.12f))
            // This is built once with no inputs compared, so a different channelListFocused passed
            // on a later call is not picked up.
            var cachedListFocus = comp.Q()
            if (cachedListFocus === emptyMarker) {
                cachedListFocus = gt1(channelListFocused, 3)
                comp.m0(cachedListFocus)
            }
            val listModifier = rk2.M(listScaled, cachedListFocus as zf1)
            val openChannelMenu = cachedMenu as yf1
            val searchChanged = comp.f(searchState)
            var cachedSearch = comp.Q()
            if (searchChanged || cachedSearch === emptyMarker) {
                cachedSearch = gt1(searchState, 4)
                comp.m0(cachedSearch)
            }
            val onSearchFocus = cachedSearch as zf1
            val playChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel) or comp.f(searchState)
            var cachedPlay = comp.Q()
            if (playChanged || cachedPlay === emptyMarker) {
                val playAction = qg2(hasActiveChannel, state, viewModel, searchState, 0)
                comp.m0(playAction)
                cachedPlay = playAction
            }
            val onPlay = cachedPlay as zf1
            val onChannelFocus = cachedFocus as zf1
            val onChannelLongClick = cachedLongClick as zf1
            val sidebarBackChanged = comp.f(sidebarVisible) or comp.f(handleBack) or comp.f(onToggleFullscreen)
            var cachedSidebarBack = comp.Q()
            if (sidebarBackChanged || cachedSidebarBack === emptyMarker) {
                cachedSidebarBack = w4(handleBack, onToggleFullscreen, sidebarVisible, 13)
                comp.m0(cachedSidebarBack)
            }
            val onSidebarBack = cachedSidebarBack as yf1
            // Only onKeyEvent and isTvDevice are compared. The three focus objects come from the
            // build in which this value was first created.
            val keyChanged = comp.h(onKeyEvent) or comp.g(isTvDevice)
            var cachedKey = comp.Q()
            if (keyChanged || cachedKey === emptyMarker) {
                val keyAction = rg2(miniPlayerToggleFocus, miniPlayerFocus, fullscreenFocus, onKeyEvent, isTvDevice)
                comp.m0(keyAction)
                cachedKey = keyAction
            }
            ChannelList(state, allChannels, channelListState, shownCount, listCollapsed, handleBack, listTitle,
                toggleFavorite, playingUid, epg, nowMillis, onExit, openChannelMenu, onSearchFocus, onPlay,
                onChannelFocus, onChannelLongClick, listModifier, playerFocus, channelListFocus, categoryFocus,
                onSidebarBack, cachedKey as yf1, comp, 0, 905969664, 6, 0)
            // With no selected channel, EMPTY_ITEMS is used and state.u is not called.
            val programs: List<*> = selectedChannel?.let { state.u(it) } ?: EMPTY_ITEMS
            val programNowMillis = (currentTime.value as Number).toLong()
            val showDetails = !state.t()
            var cachedVideoPosition = comp.Q()
            if (cachedVideoPosition === emptyMarker) {
                cachedVideoPosition = sg2(updatePlayerBounds, videoCoordinates, 0)
                comp.m0(cachedVideoPosition)
            }
            val onVideoPositioned = cachedVideoPosition as zf1
            val programClickChanged = comp.h(viewModel)
            var cachedProgramClick = comp.Q()
            if (programClickChanged || cachedProgramClick === emptyMarker) {
                cachedProgramClick = r(viewModel, 9)
                comp.m0(cachedProgramClick)
            }
            val onProgramClick = cachedProgramClick as zf1
            val catchupChanged = comp.h(state) or comp.f(selectedChannel) or comp.g(hasActiveChannel) or
                    comp.h(viewModel)
            var cachedCatchup = comp.Q()
            if (catchupChanged || cachedCatchup === emptyMarker) {
                cachedCatchup = tg2(state, selectedChannel, hasActiveChannel, viewModel)
                comp.m0(cachedCatchup)
            }
            val onCatchup = cachedCatchup as yf1
            val liveChanged = comp.h(viewModel)
            var cachedLive = comp.Q()
            if (liveChanged || cachedLive === emptyMarker) {
                cachedLive = ui1(viewModel, 19)
                comp.m0(cachedLive)
            }
            val onBackToLive = cachedLive as yf1
            val programFocusChanged = comp.h(viewModel)
            var cachedProgramFocus = comp.Q()
            if (programFocusChanged || cachedProgramFocus === emptyMarker) {
                cachedProgramFocus = c41(viewModel, 4)
                comp.m0(cachedProgramFocus)
            }
            val onProgramFocus = cachedProgramFocus as zf1
            val seekChanged = comp.h(viewModel)
            var cachedSeek = comp.Q()
            if (seekChanged || cachedSeek === emptyMarker) {
                cachedSeek = d41(viewModel, 1)
                comp.m0(cachedSeek)
            }
            val onSeek = cachedSeek as cg1
            val programPlayChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel)
            var cachedProgramPlay = comp.Q()
            if (programPlayChanged || cachedProgramPlay === emptyMarker) {
                cachedProgramPlay = vg2(hasActiveChannel, state, viewModel, 0)
                comp.m0(cachedProgramPlay)
            }
            val onProgramPlay = cachedProgramPlay as zf1
            val reminderChanged = comp.h(viewModel)
            var cachedReminder = comp.Q()
            if (reminderChanged || cachedReminder === emptyMarker) {
                cachedReminder = n41(viewModel, 5)
                comp.m0(cachedReminder)
            }
            val onReminder = cachedReminder as cg1
            val programBackChanged = comp.h(state)
            var cachedProgramBack = comp.Q()
            if (programBackChanged || cachedProgramBack === emptyMarker) {
                cachedProgramBack = g30(playerFocus, state, channelListFocus, categoryFocus, 5)
                comp.m0(cachedProgramBack)
            }
            val onProgramBack = cachedProgramBack as yf1
            val programScaled = u64.b(gj3.b0(1.05f))
            var cachedProgramListFocus = comp.Q()
            if (cachedProgramListFocus === emptyMarker) {
                cachedProgramListFocus = gt1(programListFocused, 5)
                comp.m0(cachedProgramListFocus)
            }
            val programModifier = rk2.M(programScaled, cachedProgramListFocus as zf1)
            // This starts as the selected channel and is replaced by the playing channel inside
            // the card block when one exists. Both the hint title and the favourite button read
            // it.
            var shownChannel: LiveChannelEntity? = selectedChannel
            ProgramList(state, selectedChannel, programs, programNowMillis, showDetails, true, onVideoPositioned,
                onProgramClick, onCatchup, onBackToLive, onProgramFocus, onSeek, onProgramPlay, onReminder,
                miniPlayerToggleFocus, fullscreenFocus, miniPlayerFocus, onProgramBack, programModifier, comp,
                1769472, 1794048, 0)
            // These two calls end the row block and then the content block, in the reverse of the
            // order they were started.
            comp.r()
            comp.r()
            // The player is drawn only while a channel is active, and then either in state.m() or
            // once both measured sizes are positive. The sizes start at 0, so before the first
            // bounds update the player is not drawn unless state.m() is true.
            if (hasActiveChannel && (state.m() || widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0)) {
                comp.c0(1149416128)
                val playerWidthDp = density.L(widthOf(playerWidth))
                val playerHeightDp = density.L(heightOf(playerHeight))
                val playerModifier: zp2
                // In state.m() the player takes the full-size modifier. Otherwise it is aligned,
                // shifted through the offset holders, and sized to the measured width and height.
                if (state.m()) {
                    comp.c0(1149608142)
                    comp.s()
                    playerModifier = bh3.m(u64.c(modifier), 10.0f)
                } else {
                    comp.c0(1149777154)
                    val aligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                    var cachedOffset = comp.Q()
                    if (cachedOffset === emptyMarker) {
                        cachedOffset = wg2(offsetX, offsetY, 0)
                        comp.m0(cachedOffset)
                    }
                    playerModifier = bh3.m(cn.n(cn.m(u64.k(si0.m(aligned, cachedOffset as zf1), playerWidthDp,
                        playerHeightDp), mr3.b(panelPadding))), 2.0f)
                    comp.s()
                }
                playerContent.invoke(playerModifier, comp, defaultFlags)
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            // The card needs only that state.m() is false and the sizes are known. It is drawn
            // even with no active channel, and that is when it holds the hint.
            if (!state.m() && widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0) {
                comp.c0(1150805207)
                val playerWidthDp = density.L(widthOf(playerWidth))
                val playerHeightDp = density.L(heightOf(playerHeight))
                val cardShape = mr3.b(panelPadding)
                // This focus flag is built once and starts false. It chooses the border: width 2
                // and qc0.e() when true, width 1.2 and qc0.j() otherwise.
                var cachedCardFocused = comp.Q()
                if (cachedCardFocused === emptyMarker) {
                    cachedCardFocused = yh3.q(false)
                    comp.m0(cachedCardFocused)
                }
                val cardFocused = cachedCardFocused as gv2
                val currentChannel = state.g()
                if (currentChannel != null) {
                    shownChannel = currentChannel
                }
                val cardAligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                var cachedCardOffset = comp.Q()
                if (cachedCardOffset === emptyMarker) {
                    cachedCardOffset = wg2(offsetX, offsetY, 1)
                    comp.m0(cachedCardOffset)
                }
                val cardClipped = cn.n(cn.m(bh3.m(u64.k(si0.m(cardAligned, cachedCardOffset as zf1), playerWidthDp,
                    playerHeightDp), 3.0f), cardShape))
                var cachedCardFocus = comp.Q()
                if (cachedCardFocus === emptyMarker) {
                    cachedCardFocus = xg2(cardFocused, programListFocused, 0)
                    comp.m0(cachedCardFocus)
                }
                val cardFocusTracked = rk2.M(cardClipped, cachedCardFocus as zf1)
                val tvChanged = comp.g(isTvDevice)
                var cachedCardKeys = comp.Q()
                if (tvChanged || cachedCardKeys === emptyMarker) {
                    // This is rebuilt only when isTvDevice changes. The four focus objects come
                    // from the first build.
                    cachedCardKeys = ut2(2, playerFocus, categoryFocus, miniPlayerFocus, fullscreenFocus, isTvDevice)
                    comp.m0(cachedCardKeys)
                }
                val cardWithKeys = vl2.u(bp0.I(cardFocusTracked, cachedCardKeys as zf1), miniPlayerToggleFocus)
                val cardClickChanged = comp.g(hasActiveChannel) or comp.f(selectedChannel) or comp.f(currentChannel) or
                        comp.h(viewModel) or comp.f(shownChannel)
                var cachedCardClick = comp.Q()
                if (cardClickChanged || cachedCardClick === emptyMarker) {
                    cachedCardClick = rg2(hasActiveChannel, selectedChannel, currentChannel, viewModel, shownChannel)
                    comp.m0(cachedCardClick)
                }
                val cardBordered = sk2.i(uq2.c(cardWithKeys, cachedCardClick as yf1, 1.0f, cardShape, null, null, null,
                    112),
                    if (cardFocused.value as Boolean) 2f else 1.2f,
                    if (cardFocused.value as Boolean) qc0.e() else qc0.j(), cardShape)
                val cardPolicy = fv.d(topStart, false)
                val cardHash = aj1.s(xu.w(comp))
                val cardLocals = comp.A()
                val cardModifier = w22.p0(comp, cardBordered)
                val cardFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(cardFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.t(comp, cardPolicy, comp, cardLocals, cardHash), comp, comp, cardModifier)
                // With no active channel the card shows a hint. The title is shownChannel's name,
                // or strings.c when neither a selected nor a playing channel exists.
                if (!hasActiveChannel) {
                    comp.c0(-1429016200)
                    val hintBackground = rk2.O(e6.h(u64.c(modifier),
                        wc.x(vl2.E(arrayOf(nc0.a(qc0.o()), nc0.a(nc0.c(qc0.e(), 0.1f)), nc0.a(qc0.p()))),
                            0.0f, 14), null, 6), rowSpacing)
                    val hintPolicy = fv.d(center, false)
                    val hintHash = aj1.s(xu.w(comp))
                    val hintLocals = comp.A()
                    val hintModifier = w22.p0(comp, hintBackground)
                    val hintFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(hintFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.t(comp, hintPolicy, comp, hintLocals, hintHash), comp, comp, hintModifier)
                    val centerHorizontally = t7.i0
                    val columnPolicy = ed0.a(lm.h(8f), centerHorizontally, comp, 54)
                    val columnHash = aj1.s(xu.w(comp))
                    val columnLocals = comp.A()
                    val columnModifier = w22.p0(comp, modifier)
                    val columnFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(columnFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, x60.x(comp, columnPolicy, comp, columnLocals, columnHash), comp, comp, columnModifier)
                    val iconClipped = cn.m(u64.j(modifier, 44f), mr3.c())
                    val iconBordered = sk2.i(e6.j(nc0.c(qc0.e(), 0.16f), iconClipped), 1f, nc0.c(qc0.e(), 0.55f),
                        mr3.c())
                    val iconPolicy = fv.d(center, false)
                    val iconHash = aj1.s(xu.w(comp))
                    val iconLocals = comp.A()
                    val iconModifier = w22.p0(comp, iconBordered)
                    val iconFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(iconFactory)
                    } else {
                        comp.p0()
                    }
                    fh3.j(comp, aj1.t(comp, iconPolicy, comp, iconLocals, iconHash), jg0.c())
                    fh3.q(comp, jg0.a())
                    fh3.s(iconModifier, comp, jg0.d())
                    val playIcon = w22.e0()
                    val iconTint = qc0.e()
                    uu1.a(playIcon, null, u64.j(modifier, 26f), iconTint, comp, 432, 0)
                    comp.r()
                    val channelName = shownChannel?.name ?: strings.c
                    val typographyLocal = mu4.a
                    val titleStyle = (comp.j(typographyLocal) as ku4).i()
                    val titleColor = qc0.r()
                    val fontWeights = fe1.V
                    el4.b(channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(titleStyle, titleColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                        24960, 110590)
                    val hintStyle = zl4.b((comp.j(typographyLocal) as ku4).f(), qc0.e(), 0L, null, null, null, 0L, null,
                        0L, null, 16777214)
                    el4.b("1x OK = Mini Player \u2022 2x OK = Fullscreen", null, 0L, 0L, null, 0L, bi4.a(), 0L, 0,
                        false, 1, 0, hintStyle, comp, 6, 24576, 113662)
                    comp.r()
                    comp.r()
                    comp.s()
                } else {
                    // With an active channel the overlay is a four-stop gradient at 0, 0.3, 0.72
                    // and 1. The two inner stops use scrimColor().
                    comp.c0(-1425648329)
                    val overlayBackground = rk2.O(e6.h(u64.c(modifier),
                        wc.y(arrayOf(li3.n(stopStart, nc0.a(nc0.c(qc0.p(), 0.62f))), li3.n(0.3f, nc0.a(scrimColor())),
                            li3.n(0.72f, nc0.a(scrimColor())), li3.n(stopEnd, nc0.a(nc0.c(qc0.p(), 0.72f))))), null,
                        6), 10f)
                    val overlayPolicy = fv.d(topStart, false)
                    val overlayHash = aj1.s(xu.w(comp))
                    val overlayLocals = comp.A()
                    val overlayModifier = w22.p0(comp, overlayBackground)
                    val overlayFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(overlayFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp,
                        overlayModifier)
                    val infoAligned = boxScopeInstance.g(modifier, topStart)
                    val rowAlignment = t7.f0
                    val infoSpacing = 6f
                    val infoPolicy = rr3.a(lm.h(infoSpacing), rowAlignment, comp, 54)
                    val infoHash = aj1.s(xu.w(comp))
                    val infoLocals = comp.A()
                    val infoModifier = w22.p0(comp, infoAligned)
                    val infoFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(infoFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.u(comp, infoPolicy, comp, infoLocals, infoHash), comp, comp, infoModifier)
                    qj1.m("MINI", 0L, null, comp, 6, 6)
                    val currentName: String?
                    if (currentChannel != null) {
                        currentName = currentChannel.name
                    } else {
                        currentName = null
                    }
                    // The title is empty when no channel is playing.
                    val titleText = currentName ?: ""
                    val titleStyle = (comp.j(mu4.a) as ku4).d()
                    val titleColor = qc0.r()
                    val fontWeights = fe1.V
                    el4.b(titleText, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b(titleStyle, titleColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                        24960, 110590)
                    comp.r()
                    val actionsAligned = boxScopeInstance.g(modifier, t7.d0)
                    val actionsPolicy = rr3.a(lm.h(infoSpacing), rowAlignment, comp, 54)
                    val actionsHash = aj1.s(xu.w(comp))
                    val actionsLocals = comp.A()
                    val actionsModifier = w22.p0(comp, actionsAligned)
                    val actionsFactory = jg0.b()
                    if (!aj1.K(comp.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    comp.f0()
                    if (comp.E()) {
                        comp.k(actionsFactory)
                    } else {
                        comp.p0()
                    }
                    aj1.H(comp, aj1.u(comp, actionsPolicy, comp, actionsLocals, actionsHash), comp, comp,
                        actionsModifier)
                    // The favourite button needs a channel, so it is left out when shownChannel is
                    // null. The two arms pass c0 numbers that differ by one, and both are followed
                    // by the same s().
                    if (shownChannel == null) {
                        comp.c0(818415568)
                    } else {
                        comp.c0(818415569)
                        val favoriteIcon = if (shownChannel.isFavorite) vg3.f() else lg3.i()
                        val favoriteTint = if (shownChannel.isFavorite) qc0.d() else qc0.r()
                        val favoriteChanged2 = comp.h(viewModel) or comp.f(shownChannel)
                        var cachedFavoriteClick = comp.Q()
                        if (favoriteChanged2 || cachedFavoriteClick === emptyMarker) {
                            cachedFavoriteClick = z4(viewModel, shownChannel, 1)
                            comp.m0(cachedFavoriteClick)
                        }
                        PlayerActionButton(48, 16, favoriteTint, "Favorite", comp, cachedFavoriteClick as yf1,
                            favoriteIcon, null)
                    }
                    comp.s()
                    val catchupIcon = ar3.N()
                    val catchupLabel = strings.d
                    val catchupTint = qc0.r()
                    val catchupChanged2 = comp.h(viewModel)
                    var cachedCatchupClick = comp.Q()
                    if (catchupChanged2 || cachedCatchupClick === emptyMarker) {
                        cachedCatchupClick = ui1(viewModel, 20)
                        comp.m0(cachedCatchupClick)
                    }
                    PlayerActionButton(0, 16, catchupTint, catchupLabel, comp, cachedCatchupClick as yf1, catchupIcon,
                        null)
                    val expandIcon = fullscreenIcon()
                    val expandTint = qc0.e()
                    val fullscreenChanged = comp.h(viewModel)
                    var cachedFullscreenClick = comp.Q()
                    if (fullscreenChanged || cachedFullscreenClick === emptyMarker) {
                        cachedFullscreenClick = ui1(viewModel, 21)
                        comp.m0(cachedFullscreenClick)
                    }
                    PlayerActionButton(48, 0, expandTint, "Fullscreen", comp, cachedFullscreenClick as yf1, expandIcon,
                        vl2.u(modifier, fullscreenFocus))
                    comp.r()
                    comp.r()
                    comp.s()
                }
                comp.r()
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            // The full-screen overlay appears only in state.m() with an active channel.
            // overlayContent receives defaultFlags, which is 0.
            if (state.m() && hasActiveChannel) {
                comp.c0(1161757662)
                val overlayPadded = bh3.m(u64.c(modifier), 20.0f)
                val overlayPolicy = fv.d(topStart, false)
                val overlayHash = aj1.s(xu.w(comp))
                val overlayLocals = comp.A()
                val overlayModifier = w22.p0(comp, overlayPadded)
                val overlayFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(overlayFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp, overlayModifier)
                overlayContent.invoke(comp, defaultFlags)
                comp.r()
            } else {
                comp.c0(1117319658)
            }
            comp.s()
            comp.r()
            comp.s()
            return
        }
        // This is the narrow arrangement: a video area, a tab row, and one list below them.
        comp.c0(-1721911546)
        val noInputs = arrayOf<Any>()
        var cachedTabInit = comp.Q()
        if (cachedTabInit === emptyMarker) {
            cachedTabInit = mo1(20)
            comp.m0(cachedTabInit)
        }
        // The tab index is stored through lg3.n with no inputs and starts from mo1(20). A value of
        // 0 marks the live tab and shows ChannelList. Any other value shows ProgramList, and only
        // 1 marks the catchup tab as selected.
        val selectedTab = lg3.n(noInputs, cachedTabInit as yf1, comp, 48) as g63
        val rootFill = cn.n(u64.c(modifier))
        val rootBackground = e6.j(qc0.p(), rootFill)
        var cachedRootPosition = comp.Q()
        if (cachedRootPosition === emptyMarker) {
            cachedRootPosition = sg2(updatePlayerBounds, rootCoordinates, 1)
            comp.m0(cachedRootPosition)
        }
        val rootPositioned = bp0.G(rootBackground, cachedRootPosition as zf1)
        val rootPolicy = fv.d(topStart, false)
        val rootHash = aj1.s(xu.w(comp))
        val rootLocals = comp.A()
        val rootModifier = w22.p0(comp, rootPositioned)
        val rootFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(rootFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, rootPolicy, comp, rootLocals, rootHash), comp, comp, rootModifier)
        val columnArea = bh3.m(xu.e(u64.c(modifier), if (state.m()) 0.0f else 1.0f), 0.0f)
        val columnPolicy = ed0.a(lm.c, t7.h0, comp, 0)
        val columnHash = aj1.s(xu.w(comp))
        val columnLocals = comp.A()
        val columnModifier = w22.p0(comp, columnArea)
        val columnFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(columnFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, x60.x(comp, columnPolicy, comp, columnLocals, columnHash), comp, comp, columnModifier)
        // 1.7777778 equals 16 / 9.
        val videoClipped = cn.n(an2.j(u64.e(modifier), 1.7777778f))
        val videoBackground = e6.j(nc0.b, videoClipped)
        var cachedVideoPosition = comp.Q()
        if (cachedVideoPosition === emptyMarker) {
            cachedVideoPosition = sg2(updatePlayerBounds, videoCoordinates, 2)
            comp.m0(cachedVideoPosition)
        }
        val videoPositioned = bp0.G(videoBackground, cachedVideoPosition as zf1)
        val videoPolicy = fv.d(topStart, false)
        val videoHash = aj1.s(xu.w(comp))
        val videoLocals = comp.A()
        val videoModifier = w22.p0(comp, videoPositioned)
        val videoFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(videoFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, videoPolicy, comp, videoLocals, videoHash), comp, comp, videoModifier)
        // The hint stays in the video area until a channel is active.
        if (!hasActiveChannel) {
            comp.c0(1317049192)
            val hintFill = u64.c(modifier)
            val hintPolicy = fv.d(center, false)
            val hintHash = aj1.s(xu.w(comp))
            val hintLocals = comp.A()
            val hintModifier = w22.p0(comp, hintFill)
            val hintFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(hintFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, hintPolicy, comp, hintLocals, hintHash), comp, comp, hintModifier)
            el4.b("Tap once to play in Mini Player \u2022 Tap again for Fullscreen", null, 0L, 0L, null, 0L, null,
                0L, 0, false, 0, 0,
                zl4.b((comp.j(mu4.a) as ku4).e(), qc0.s(), 0L, null, null, null, 0L, null, 0L, null, 16777214), comp,
                6, 0, 131070)
            comp.r()
            comp.s()
        } else {
            comp.c0(1270786063)
            comp.s()
        }
        comp.r()
        rk2.d(isVisible(sidebarVisible), null, e31.d(cn.R(160, 6, null), 2).a(e31.c(cn.R(180, 6, null), 14)),
            e31.e(cn.R(140, 6, null), 2).a(e31.h(cn.R(160, 6, null), 14)), null,
            cn.K(-57759551, zg2(onExit, strings, state, onChannelClick, channelCount, categories, categoryCounts,
                viewModel), comp), comp, 1600518, 18)
        val shownCount = when (selectedCategory) {
            "FAVORITES" -> favorites.size
            "RECENT" -> recents.size
            "ALL" -> channelCount
            else -> categoryCounts[selectedCategory] ?: allChannels.size
        }
        val tabRowFill = u64.e(modifier)
        val horizontalPadding = 12f
        val verticalPadding = 6f
        val tabRowPadded = rk2.P(tabRowFill, horizontalPadding, verticalPadding)
        val tabSpacing = 8f
        val tabRowPolicy = rr3.a(lm.h(tabSpacing), centerVertically, comp, 6)
        val tabRowHash = aj1.s(xu.w(comp))
        val tabRowLocals = comp.A()
        val tabRowModifier = w22.p0(comp, tabRowPadded)
        val tabRowFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(tabRowFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.u(comp, tabRowPolicy, comp, tabRowLocals, tabRowHash), comp, comp, tabRowModifier)
        // The categories button appears only while the sidebar is hidden.
        if (!isVisible(sidebarVisible)) {
            comp.c0(1655016200)
            val categoriesLabel = strings.y
            val categoriesIcon = sk2.M()
            val sidebarChanged = comp.f(sidebarVisible)
            var cachedOpenSidebar = comp.Q()
            if (sidebarChanged || cachedOpenSidebar === emptyMarker) {
                cachedOpenSidebar = af(sidebarVisible, 11)
                comp.m0(cachedOpenSidebar)
            }
            qj1.h(categoriesLabel, false, cachedOpenSidebar as yf1, null, null, categoriesIcon, null, false, false,
                null, 0.0f, comp, 48, 0, 2008)
        } else {
            comp.c0(1603942925)
        }
        comp.s()
        // The label is strings.c followed by the count; for example, a count of 42 appends "
        // (42)".
        val liveTabLabel = strings.c + " (" + shownCount + ")"
        val liveTab = lk3.LIVE_TV
        val liveSelected = selectedTab.h() == 0
        val liveWeight = gj3.b0(1.0f)
        val liveTabChanged = comp.f(selectedTab)
        var cachedLiveTab = comp.Q()
        if (liveTabChanged || cachedLiveTab === emptyMarker) {
            cachedLiveTab = ah2(0, selectedTab)
            comp.m0(cachedLiveTab)
        }
        qj1.h(liveTabLabel, liveSelected, cachedLiveTab as yf1, liveWeight, null, null, liveTab, false, false, null,
            0.0f, comp, 1572864, 0, 1968)
        val catchupLabel = strings.d
        val catchupTab = lk3.CATCHUP_REWIND
        val catchupSelected = selectedTab.h() == 1
        val catchupWeight = gj3.b0(1.0f)
        val catchupTabChanged = comp.f(selectedTab)
        var cachedCatchupTab = comp.Q()
        if (catchupTabChanged || cachedCatchupTab === emptyMarker) {
            cachedCatchupTab = ah2(1, selectedTab)
            comp.m0(cachedCatchupTab)
        }
        qj1.h(catchupLabel, catchupSelected, cachedCatchupTab as yf1, catchupWeight, null, null, catchupTab, false,
            false, null, 0.0f, comp, 1572864, 0, 1968)
        comp.r()
        val listArea = rk2.R(u64.e(x60.R(1.0f)), horizontalPadding, 4f, horizontalPadding, 94f)
        val listPolicy = fv.d(topStart, false)
        val listHash = aj1.s(xu.w(comp))
        val listLocals = comp.A()
        val listModifier = w22.p0(comp, listArea)
        val listFactory = jg0.b()
        if (!aj1.K(comp.y())) {
            xu.A()
            throw NullPointerException()
        }
        comp.f0()
        if (comp.E()) {
            comp.k(listFactory)
        } else {
            comp.p0()
        }
        aj1.H(comp, aj1.t(comp, listPolicy, comp, listLocals, listHash), comp, comp, listModifier)
        if (selectedTab.h() == 0) {
            comp.c0(572049549)
            val sidebarChanged = comp.f(sidebarVisible)
            var cachedListBack = comp.Q()
            if (sidebarChanged || cachedListBack === emptyMarker) {
                cachedListBack = af(sidebarVisible, 12)
                comp.m0(cachedListBack)
            }
            val onListBack = cachedListBack as yf1
            val favoriteChanged = comp.h(viewModel)
            var cachedFavorite = comp.Q()
            if (favoriteChanged || cachedFavorite === emptyMarker) {
                cachedFavorite = r(viewModel, 14)
                comp.m0(cachedFavorite)
            }
            val toggleFavorite = cachedFavorite as zf1
            val playingUid = if (hasActiveChannel) state.g()?.uid else null
            val epg = state.t
            val nowMillis = (currentTime.value as Number).toLong()
            val menuChanged = comp.h(viewModel)
            var cachedMenu = comp.Q()
            if (menuChanged || cachedMenu === emptyMarker) {
                cachedMenu = l5(viewModel, 25)
                comp.m0(cachedMenu)
            }
            val openChannelMenu = cachedMenu as yf1
            val searchChanged = comp.f(searchState)
            var cachedSearch = comp.Q()
            if (searchChanged || cachedSearch === emptyMarker) {
                cachedSearch = gt1(searchState, 6)
                comp.m0(cachedSearch)
            }
            val onSearchFocus = cachedSearch as zf1
            val playChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel) or comp.f(searchState)
            var cachedPlay = comp.Q()
            if (playChanged || cachedPlay === emptyMarker) {
                cachedPlay = qg2(hasActiveChannel, state, viewModel, searchState, 1)
                comp.m0(cachedPlay)
            }
            val onPlay = cachedPlay as zf1
            val focusChanged = comp.h(viewModel)
            var cachedFocus = comp.Q()
            if (focusChanged || cachedFocus === emptyMarker) {
                cachedFocus = r(viewModel, 15)
                comp.m0(cachedFocus)
            }
            val onChannelFocus = cachedFocus as zf1
            val longClickChanged = comp.h(viewModel)
            var cachedLongClick = comp.Q()
            if (longClickChanged || cachedLongClick === emptyMarker) {
                cachedLongClick = r(viewModel, 16)
                comp.m0(cachedLongClick)
            }
            // Unlike the wide call, no focus objects are passed and the list is never collapsed.
            // The back handler only acts on sidebarVisible.
            ChannelList(state, allChannels, channelListState, shownCount, false, onListBack, listTitle,
                toggleFavorite, playingUid, epg, nowMillis, onExit, openChannelMenu, onSearchFocus, onPlay,
                onChannelFocus, cachedLongClick as zf1, u64.c(modifier), null, null, null, null, null, comp, 24576,
                12582912, 0, 8126464)
            comp.s()
        } else {
            comp.c0(574412431)
            // No selected channel gives EMPTY_ITEMS, the same as in the wide arrangement.
            val channelPrograms: List<*>? = if (selectedChannel != null) state.u(selectedChannel) else null
            val programs: List<*> = channelPrograms ?: EMPTY_ITEMS
            val nowMillis = (currentTime.value as Number).toLong()
            val catchupChanged = comp.g(hasActiveChannel) or comp.h(viewModel) or comp.f(selectedChannel)
            var cachedCatchup = comp.Q()
            if (catchupChanged || cachedCatchup === emptyMarker) {
                cachedCatchup = ch2(hasActiveChannel, viewModel, selectedChannel)
                comp.m0(cachedCatchup)
            }
            val onCatchup = cachedCatchup as yf1
            val liveChanged = comp.h(viewModel)
            var cachedLive = comp.Q()
            if (liveChanged || cachedLive === emptyMarker) {
                cachedLive = ui1(viewModel, 22)
                comp.m0(cachedLive)
            }
            val onBackToLive = cachedLive as yf1
            val programFocusChanged = comp.h(viewModel)
            var cachedProgramFocus = comp.Q()
            if (programFocusChanged || cachedProgramFocus === emptyMarker) {
                cachedProgramFocus = r(viewModel, 13)
                comp.m0(cachedProgramFocus)
            }
            val onProgramFocus = cachedProgramFocus as zf1
            val seekChanged = comp.h(viewModel)
            var cachedSeek = comp.Q()
            if (seekChanged || cachedSeek === emptyMarker) {
                cachedSeek = d41(viewModel, 2)
                comp.m0(cachedSeek)
            }
            val onSeek = cachedSeek as cg1
            val programPlayChanged = comp.g(hasActiveChannel) or comp.h(state) or comp.h(viewModel)
            var cachedProgramPlay = comp.Q()
            if (programPlayChanged || cachedProgramPlay === emptyMarker) {
                cachedProgramPlay = vg2(hasActiveChannel, state, viewModel, 1)
                comp.m0(cachedProgramPlay)
            }
            val onProgramPlay = cachedProgramPlay as zf1
            val reminderChanged = comp.h(viewModel)
            var cachedReminder = comp.Q()
            if (reminderChanged || cachedReminder === emptyMarker) {
                cachedReminder = n41(viewModel, 6)
                comp.m0(cachedReminder)
            }
            ProgramList(state, selectedChannel, programs, nowMillis, true, false, null, null, onCatchup, onBackToLive,
                onProgramFocus, onSeek, onProgramPlay, cachedReminder as cg1, null, null, null, null, u64.c(modifier),
                comp, 24576, 100663296, 245984)
            comp.s()
        }
        comp.r()
        comp.r()
        if (hasActiveChannel && (state.m() || widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0)) {
            comp.c0(1661942656)
            val playerWidthDp = density.L(widthOf(playerWidth))
            val playerHeightDp = density.L(heightOf(playerHeight))
            val playerModifier: zp2
            if (state.m()) {
                comp.c0(1662142265)
                comp.s()
                playerModifier = bh3.m(u64.c(modifier), 10.0f)
            } else {
                comp.c0(1662245836)
                val aligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
                var cachedOffset = comp.Q()
                if (cachedOffset === emptyMarker) {
                    cachedOffset = wg2(offsetX, offsetY, 2)
                    comp.m0(cachedOffset)
                }
                playerModifier = bh3.m(cn.n(u64.k(si0.m(aligned, cachedOffset as zf1), playerWidthDp,
                    playerHeightDp)), 2.0f)
                comp.s()
            }
            playerContent.invoke(playerModifier, comp, defaultFlags)
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        // Unlike the wide card, this one also needs an active channel, so the narrow arrangement
        // never shows a hint card.
        if (!state.m() && hasActiveChannel && widthOf(playerWidth) > 0 && heightOf(playerHeight) > 0) {
            comp.c0(1662879941)
            val playerWidthDp = density.L(widthOf(playerWidth))
            val playerHeightDp = density.L(heightOf(playerHeight))
            val cardAligned = boxScopeInstance.g(modifier, miniPlayerAlignment)
            var cachedCardOffset = comp.Q()
            if (cachedCardOffset === emptyMarker) {
                cachedCardOffset = wg2(offsetX, offsetY, 3)
                comp.m0(cachedCardOffset)
            }
            val cardClipped = bh3.m(cn.n(u64.k(si0.m(cardAligned, cachedCardOffset as zf1), playerWidthDp,
                playerHeightDp)), 3.0f)
            val cardClickChanged = comp.h(viewModel)
            var cachedCardClick = comp.Q()
            if (cardClickChanged || cachedCardClick === emptyMarker) {
                cachedCardClick = ui1(viewModel, 23)
                comp.m0(cachedCardClick)
            }
            val cardPadded = rk2.O(v65.F(cardClipped, false, null, cachedCardClick as yf1, 15), 10f)
            val cardPolicy = fv.d(topStart, false)
            val cardHash = aj1.s(xu.w(comp))
            val cardLocals = comp.A()
            val cardModifier = w22.p0(comp, cardPadded)
            val cardFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(cardFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, cardPolicy, comp, cardLocals, cardHash), comp, comp, cardModifier)
            val currentChannel = state.g()
            // The info and action rows need the playing channel. When state.g() is null the card
            // stays empty.
            if (currentChannel == null) {
                comp.c0(-694184729)
            } else {
                comp.c0(-694184728)
                val infoAligned = boxScopeInstance.g(modifier, topStart)
                val rowAlignment = t7.f0
                val infoPolicy = rr3.a(lm.h(verticalPadding), rowAlignment, comp, 54)
                val infoHash = aj1.s(xu.w(comp))
                val infoLocals = comp.A()
                val infoModifier = w22.p0(comp, infoAligned)
                val infoFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(infoFactory)
                } else {
                    comp.p0()
                }
                aj1.H(comp, aj1.u(comp, infoPolicy, comp, infoLocals, infoHash), comp, comp, infoModifier)
                qj1.m(null, 0L, null, comp, 0, 7)
                val channelName = currentChannel.name
                val titleStyle = (comp.j(mu4.a) as ku4).i()
                val titleColor = qc0.r()
                val fontWeights = fe1.V
                el4.b(channelName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                    zl4.b(titleStyle, titleColor, 0L, y62.s(), null, null, 0L, null, 0L, null, 16777210), comp, 0,
                    24960, 110590)
                comp.r()
                val actionsAligned = boxScopeInstance.g(modifier, t7.d0)
                val actionsPolicy = rr3.a(lm.h(tabSpacing), centerVertically, comp, 6)
                val actionsHash = aj1.s(xu.w(comp))
                val actionsLocals = comp.A()
                val actionsModifier = w22.p0(comp, actionsAligned)
                val actionsFactory = jg0.b()
                if (!aj1.K(comp.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                comp.f0()
                if (comp.E()) {
                    comp.k(actionsFactory)
                } else {
                    comp.p0()
                }
                fh3.j(comp, aj1.u(comp, actionsPolicy, comp, actionsLocals, actionsHash), jg0.c())
                fh3.q(comp, jg0.a())
                fh3.s(actionsModifier, comp, jg0.d())
                val stopIcon = w22.W()
                val stopLabel = strings.X
                val stopTint = qc0.e()
                val stopChanged = comp.h(viewModel)
                var cachedStop = comp.Q()
                if (stopChanged || cachedStop === emptyMarker) {
                    cachedStop = l5(viewModel, 26)
                    comp.m0(cachedStop)
                }
                PlayerActionButton(0, 16, stopTint, stopLabel, comp, cachedStop as yf1, stopIcon, null)
                val expandIcon = fullscreenIcon()
                val expandTint = qc0.e()
                val fullscreenChanged = comp.h(viewModel)
                var cachedFullscreen = comp.Q()
                if (fullscreenChanged || cachedFullscreen === emptyMarker) {
                    cachedFullscreen = ui1(viewModel, 24)
                    comp.m0(cachedFullscreen)
                }
                PlayerActionButton(48, 16, expandTint, "Fullscreen", comp, cachedFullscreen as yf1, expandIcon, null)
                comp.r()
            }
            comp.s()
            comp.r()
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        if (state.m() && hasActiveChannel) {
            comp.c0(1665693191)
            val overlayPadded = bh3.m(u64.c(modifier), 20.0f)
            val overlayPolicy = fv.d(topStart, false)
            val overlayHash = aj1.s(xu.w(comp))
            val overlayLocals = comp.A()
            val overlayModifier = w22.p0(comp, overlayPadded)
            val overlayFactory = jg0.b()
            if (!aj1.K(comp.y())) {
                xu.A()
                throw NullPointerException()
            }
            comp.f0()
            if (comp.E()) {
                comp.k(overlayFactory)
            } else {
                comp.p0()
            }
            aj1.H(comp, aj1.t(comp, overlayPolicy, comp, overlayLocals, overlayHash), comp, comp, overlayModifier)
            overlayContent.invoke(comp, defaultFlags)
            comp.r()
        } else {
            comp.c0(1604929843)
        }
        comp.s()
        comp.r()
        comp.s()
        return
    }
    // This is reached only when comp.T returned false.
    comp.W()
}
