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

/** Shared helpers for futures, searching, emoji font lookup, icons and list sections. */
public object FutureUtils {

    /** Cached icon built lazily elsewhere in this class. */
    var cachedIcon: xw1? = null

    /** Cached "Rounded.Fullscreen" icon, built on first use. */
    var cachedFullscreenIcon: xw1? = null

    val defaultValue = xn()
    val EMPTY_INT_ARRAY = IntArray(0)
    val EMPTY_LONG_ARRAY = LongArray(0)
    val EMPTY_OBJECT_ARRAY = emptyArray<Any?>()
    val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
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
}
