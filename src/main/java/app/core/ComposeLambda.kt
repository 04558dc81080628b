/*
 * Dispatches one Function3 over nine bodies chosen by kind, the last taking every kind outside 0
 * to 7, with owner and payload holding captured values that each body casts to its own types. Most
 * bodies treat p2 as a composer-like object. They keep state across invocations by reading a slot
 * with Q(), comparing it with the ng0.a marker, and storing a newly built value with m0 only when
 * the slot is empty or a change check reports true. Each body that opens a group with c0 closes it
 * with p(false), so the start and end calls stay paired on every branch. Kind 6 and the fallback
 * return a built value; all others return Unit.
 */
package app.core

import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.StreamTelemetry
import com.selsara.app.data.model.VodMovieEntity
import java.util.Locale
import app.core.suspendPointerInput as ag4
import app.core.InteractionPointerHandler as ck4
import kotlinx.coroutines.CoroutineScope as cm0
import app.core.cn
import app.core.TypefaceTrackerStandIn as cu4
import app.core.MagnifierEffect as ds2
import app.core.du1
import app.core.e6
import app.core.el4
import app.core.FontResolverStandIn as fd1
import app.core.fe1
import app.core.fh3
import app.core.g63
import app.core.TypefaceResolverLambda as gd
import app.core.gv2
import app.core.ParagraphIntrinsicsStandIn as hd
import app.core.TypefaceSpanStandIn as hd1
import app.core.hf4
import app.core.hu2
import app.core.ImmutableTypefaceResult as hu4
import app.core.ContextMenuColorsStandIn as ik0
import app.core.TextTapOffset as j03
import app.core.jg0
import app.core.ContextMenuScopeStandIn as jk0
import app.core.MagnifierAnimatable as kg
import app.core.ku4
import app.core.SpanFontStyle as l94
import app.core.lm
import app.core.AnimationValueReader as ls1
import app.core.mc1
import app.core.mr3
import app.core.mu4
import app.core.nc0
import app.core.ng0
import app.core.og0
import app.core.pc4
import app.core.InteractionDisposable as qx3
import app.core.rk2
import app.core.rr3
import app.core.si0
import app.core.sk2
import app.core.SelectionMagnifierStandIn as sz3
import app.core.t7
import app.core.ta4
import kotlin.coroutines.CoroutineContext as tl0
import app.core.vl2
import app.core.w22
import app.core.wg0
import app.core.wp2
import app.core.yh3
import app.core.zl4
import app.core.zp2
import app.core.GlyphType as AppIcon
import app.core.PlayerUiLambda as ComposeLambdaPayload

/**
 * owner and payload have no fixed type, so a kind that does not match the casts in its branch
 * fails with ClassCastException when invoked.
 */
class ComposeLambda(
    val owner: Any?,
    val payload: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Stores factory as owner and provider as payload, the reverse of the parameter order, and
     * selects kind 6, whose branch casts them back that way.
     */
    constructor(provider: Function0<Any?>, factory: Function1<Any?, Any?>) : this(factory, provider, 6)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // empty is the marker that every remembered-slot check below compares against with ===.
        val modifier = wp2.b
        val empty = ng0.a
        val unit = Unit
        return when (kind) {
            0 -> {
                // Here p3 must be a CoroutineContext; p1 and p2 are ignored.
                si0.s(owner as Function1<Any?, Unit>, payload, p3 as tl0)
                unit
            }
            1 -> {
                val content = owner as Function1<Any?, Any?>
                val colors = payload as ik0
                val changed = p3 as Int
                val og = p2 as wg0
                // The second argument is false only when (changed and 0x11) equals 16, that is bit
                // 4 set and bit 0 clear: changed 16 gives false, while 17 or 0 give true; when
                // og.T returns false the content is skipped through og.W().
                if (og.T(changed and 1, (changed and 0x11) != 16)) {
                    var scope = og.Q()
                    if (scope === empty) {
                        // The scope is created once and remembered, so later invocations reuse the
                        // same jk0.
                        scope = jk0()
                        og.m0(scope)
                    }
                    val menuScope = scope as jk0
                    // Cleared before content runs so that entries left in menuScope.a by an
                    // earlier invocation are not kept alongside the new ones.
                    menuScope.a.clear()
                    content(menuScope)
                    // Renders with colors only after content has refilled the scope.
                    menuScope.a(colors, og, 0)
                } else {
                    og.W()
                }
                unit
            }
            2 -> {
                val state = owner as gv2
                val target = payload as g63
                val og = p2 as og0
                // Wraps a ComposeLambdaPayload of kind 9 over state and target; the accent is
                // passed through nc0.c with 0.45f, while kind 3 uses 0.65f.
                hf4.a(null, mr3.a(), du1.D(), vl2.a(nc0.c(ClearIconTheme.colors().accent, 0.45f), 1f), cn.K(1170746985, ComposeLambdaPayload(state, target, 9), og), og, 12582912, 57)
                unit
            }
            3 -> {
                val ta: ta4 = owner as gv2
                val settings = payload as PlayerSettings
                val og = p2 as og0
                val shape = mr3.b(22f)
                val background = ClearIconTheme.surface()
                // Reads ta.value on each invocation, so the choice below follows the latest value;
                // that value must be a StreamTelemetry.
                val recoveryMessage = (ta.value as StreamTelemetry).recoveryMessage
                // The accent at 0.65f is used only when recoveryMessage is non-null and pc4.X
                // returns false for it; otherwise the outline color is used.
                hf4.a(null, shape, background, vl2.a(if (recoveryMessage != null && !pc4.X(recoveryMessage)) nc0.c(ClearIconTheme.colors().accent, 0.65f) else ClearIconTheme.outline(), 1f), cn.K(-2061031702, ComposeLambdaPayload(ta, settings, 10), og), og, 12582912, 57)
                unit
            }
            4 -> {
                val movie = owner as VodMovieEntity
                val tags = payload as List<*>
                val changed = p3 as Int
                val og = p2 as wg0
                if (og.T(changed and 1, (changed and 0x11) != 16)) {
                    // The rating pill appears only above 0.1, so a rating of 0 shows nothing; for
                    // example, 6.84 renders as 6.8 followed by the label.
                    if (movie.rating > 0.1) {
                        // Each optional item opens its own group key when shown, while every
                        // hidden case reuses -1857880491; the og.p(false) after each if/else
                        // closes whichever group was opened.
                        og.c0(-1846527392)
                        val background = ClearIconTheme.surface()
                        val radius = 8f
                        val backgroundModifier = e6.i(modifier, background, mr3.b(radius))
                        val highlight = ClearIconTheme.highlight
                        val pillModifier = rk2.P(sk2.i(backgroundModifier, 1f, nc0.c(highlight, 0.5f), mr3.b(radius)), 10f, 5f)
                        val verticalAlignment = t7.f0
                        val measurePolicy = rr3.a(lm.h(4f), verticalAlignment, og, 54)
                        val keyHash = og.T
                        // Folds the 64-bit key into an Int by xoring its high and low halves.
                        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                        val localMap = og.l()
                        val materialized = w22.p0(og, pillModifier)
                        val factory = jg0.b
                        // Row node: created while inserting, reused otherwise
                        og.f0()
                        if (og.S) {
                            og.k(factory)
                        } else {
                            og.p0()
                        }
                        fh3.s(measurePolicy, og, jg0.f)
                        fh3.s(localMap, og, jg0.e)
                        fh3.j(og, compositeKeyHash, jg0.g)
                        fh3.q(og, jg0.h)
                        fh3.s(materialized, og, jg0.d)
                        AppIconKt.AppIconImage(AppIcon.STAR_GOLD, null, 14f, false, og, 390, 10)
                        // Locale.US keeps a dot as the decimal separator whatever the device
                        // locale.
                        el4.b(String.format(Locale.US, "%.1f TMDB", movie.rating), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0,
                            zl4.b((og.j(mu4.a) as ku4).n, highlight, 0L, fe1.d0, null, null, 0L, null, 0L, null,
                                16777210), og, 0, 0, 131070)
                        // og.p(true) closes the row node opened above, before the group's own
                        // og.p(false).
                        og.p(true)
                    } else {
                        og.c0(-1857880491)
                    }
                    og.p(false)

                    if (!pc4.X(movie.year)) {
                        og.c0(-1845216433)
                        MovieDetailScreenKt.MetaTag(movie.year, 0L, og, 0, 2)
                    } else {
                        og.c0(-1857880491)
                    }
                    og.p(false)

                    val n = when {
                        // durationSecs is used when positive; otherwise milliseconds are converted
                        // by integer division, so 5430500 ms becomes 5430 s; with neither value, n
                        // is empty.
                        movie.durationSecs > 0 -> ContentUi.formatDuration(movie.durationSecs)
                        movie.watchDurationMs > 0L -> ContentUi.formatDuration((movie.watchDurationMs / 1000L).toInt())
                        else -> ""
                    }
                    if (!pc4.X(n)) {
                        og.c0(-1844705491)
                        MovieDetailScreenKt.MetaTag(n, 0L, og, 0, 2)
                    } else {
                        og.c0(-1857880491)
                    }
                    og.p(false)

                    if (!pc4.X(movie.containerExtension)) {
                        og.c0(-1844525164)
                        // The extension is uppercased with Locale.ROOT, so the result does not
                        // depend on the device locale, and it is drawn in the accent color.
                        MovieDetailScreenKt.MetaTag(movie.containerExtension.uppercase(Locale.ROOT), ClearIconTheme.colors().accent, og, 0, 0)
                    } else {
                        og.c0(-1857880491)
                    }
                    og.p(false)

                    // Each tag is cast to String, so a non-string element throws
                    // ClassCastException.
                    for (tag in tags) {
                        MovieDetailScreenKt.MetaTag(tag as String, 0L, og, 0, 2)
                    }
                } else {
                    og.W()
                }
                unit
            }
            5 -> {
                val oq = owner as CoroutineScopeProvider
                val focusRequester = payload as mc1
                val changed = p3 as Int
                val og = p2 as wg0
                if (og.T(1 and changed, (changed and 0x11) != 16)) {
                    // One chip is emitted per entry of filterTags, each item cast to String.
                    SearchResultsKt.filterTags.forEachIndexed { index, item ->
                        val label = item as String
                        // The non-short-circuit or evaluates both checks on every pass; the click
                        // action is rebuilt when either oq or label reports a change.
                        val key = og.h(oq) or og.f(label)
                        var value = og.Q()
                        if (key || value === empty) {
                            value = SeriesFavoriteToggleAction(oq, label, 2)
                            og.m0(value)
                        }
                        // Only the chip at index 0 carries focusRequester.
                        val pi = if (index == 0) vl2.u(modifier, focusRequester) else modifier
                        ContentUi.TagChip(label, false, value as Function0<Unit>, pi, null, null, null, false, false, null, 0.0f, og, 48, 0, 2032)
                    }
                } else {
                    og.W()
                }
                unit
            }
            6 -> {
                val factory = owner as Function1<Any?, Any?>
                val provider = payload as Function0<Any?>
                val og = p2 as wg0
                og.c0(759876635)
                var ta = og.Q()
                if (ta === empty) {
                    // ta and g are each built once; g starts from the a field of ta's value at
                    // that moment and is not rebuilt when ta changes.
                    ta = yh3.f(provider)
                    og.m0(ta)
                }
                val ta2 = ta as ta4
                var g = og.Q()
                if (g === empty) {
                    val start = (ta2.value as j03).a
                    g = kg(j03(start), sz3.b, j03(sz3.c), 8)
                    og.m0(g)
                }
                val gVar = g as kg
                val changedAnimation = og.h(gVar)
                var effect = og.Q()
                // The effect is recreated only when gVar reports a change; si0.h receives Unit as
                // its key.
                if (changedAnimation || effect === empty) {
                    effect = ds2(ta2, gVar, null, 12)
                    og.m0(effect)
                }
                si0.h(unit, og, effect as Function2<Any?, Any?, Any?>)
                val animationState = gVar.c
                val changedState = og.f(animationState)
                var stateProvider = og.Q()
                if (changedState || stateProvider === empty) {
                    stateProvider = ls1(animationState, 1)
                    og.m0(stateProvider)
                }
                // Returns the zp2 that factory builds from the remembered stateProvider rather
                // than Unit, after closing the c0 group.
                val zp = factory(stateProvider as Function0<Any?>) as zp2
                og.p(false)
                zp
            }
            7 -> {
                val spanned = owner as Spannable
                val holder = payload as gd
                // Here p1 is the span style, and p2 and p3 are the start and end offsets.
                val fontRequestHolder = p1 as l94
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = fontRequestHolder.f
                // Missing weight, style and synthesis fall back to fe1.Z, 0 and 65535.
                val fontWeight = fontRequestHolder.c ?: fe1.Z
                val fontStyle = fontRequestHolder.d?.a ?: 0
                val fontSynthesis = fontRequestHolder.e?.a ?: 65535
                val intrinsics = holder.V as hd
                val resolvedFont = (intrinsics.Y as fd1).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                // An hu4 result supplies its Typeface directly; any other result is wrapped in cu4
                // together with the previous intrinsics.d0, and that wrapper becomes the new d0
                // before its W is read as the Typeface.
                val typeface = if (resolvedFont !is hu4) {
                    val tracker = cu4(resolvedFont, intrinsics.d0)
                    intrinsics.d0 = tracker
                    tracker.W as Typeface
                } else {
                    resolvedFont.U as Typeface
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow when text
                // is inserted at either edge.
                spanned.setSpan(hd1(1, typeface), start, end, 33)
                unit
            }
            else -> {
                // Every kind other than 0 to 7 lands here, negatives included.
                val factory = owner as Function1<Any?, Any?>
                val hu = payload as hu2
                val og = p2 as wg0
                og.c0(-102778667)
                var scope = og.Q()
                if (scope === empty) {
                    scope = si0.z(og)
                    og.m0(scope)
                }
                val coroutineScope = scope as cm0
                var holder = og.Q()
                if (holder === empty) {
                    holder = yh3.q(null)
                    og.m0(holder)
                }
                val gv = holder as gv2
                // updated is not part of the action's change check, only the handler's.
                val updated = yh3.t(factory, og)
                val changedKey = og.f(hu)
                var action = og.Q()
                if (changedKey || action === empty) {
                    action = qx3(gv, hu, 6)
                    og.m0(action)
                }
                si0.d(hu, action as Function1<Any?, Any?>, og)
                val changedAny = og.h(coroutineScope) or og.f(hu) or og.f(updated)
                var handler = og.Q()
                // The handler is rebuilt when the scope, hu or updated reports a change; the ag4
                // result over hu and this handler is returned after the group closes.
                if (changedAny || handler === empty) {
                    handler = ck4(coroutineScope, gv, hu, updated)
                    og.m0(handler)
                }
                val ag = ag4(hu, null, null, handler as PointerInputEventHandler, 6)
                og.p(false)
                ag
            }
        }
    }
}
