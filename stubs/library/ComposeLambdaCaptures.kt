// Stand-ins for what the library kinds of ComposeLambda read. R8 merged library Function3 lambdas into
// that class next to the app's own kinds (2 to 5: the player's recovery card, the movie meta tags, the
// search suggestions): kind 1 is foundation's context-menu scope drawing its items, kind 6 the selection
// magnifier's animated position, kind 7 AndroidParagraphIntrinsics' typeface span, the default kind a
// pointer-input modifier keyed on an interaction source. The objects they read are internal to those
// libraries; the real libraries run their own code. Nothing in the app creates those kinds (it creates
// kind 4). Each stand-in has only the members those kinds call; ComposeLambda imports them under the
// minified names it uses.
package app.core

import android.graphics.Typeface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.CoroutineScope

/** Kind 1 (ik0): the context menu's colours. */
class ContextMenuColorsStandIn

/** Kind 1 (jk0): the context-menu scope: a holds its items, a(colors, composer, changed) draws them. */
class ContextMenuScopeStandIn {
    @JvmField val a: MutableList<Any?> = ArrayList()

    @Suppress("UNUSED_PARAMETER")
    fun a(colors: ContextMenuColorsStandIn, composer: Composer, changed: Int) {
    }
}

/** Kind 6 (kg): the Animatable of the magnifier's centre; c is its animation state. */
class MagnifierAnimatable(
    @JvmField val initialValue: TextTapOffset,
    @JvmField val converter: Any?,
    @JvmField val visibilityThreshold: TextTapOffset,
    @Suppress("UNUSED_PARAMETER") mask: Int,
) {
    @JvmField val c: Any? = null
}

/** Kind 6 (sz3): SelectionMagnifierKt's Offset converter (b) and displacement threshold (c, packed). */
object SelectionMagnifierStandIn {
    @JvmField val b: Any? = null
    @JvmField val c: Long = 0L
}

/** Kind 6 (ds2): the LaunchedEffect body that animates the magnifier to each new target. */
class MagnifierEffect(
    @JvmField val target: State<Any?>,
    @JvmField val animatable: MagnifierAnimatable,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}

/** Kind 6 (ls1): reads the animation state's value. */
class AnimationValueReader(@JvmField val state: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}

/** Kind 7 (l94): the SpanStyle's font fields: f family, c weight, d style (a), e synthesis (a). */
interface SpanFontStyle {
    val f: Any?
    val c: Any?
    val d: PackedInt?
    val e: PackedInt?

    interface PackedInt {
        val a: Int
    }
}

/** Kind 7 (gd): the resolveTypeface lambda; V is the paragraph intrinsics. */
interface TypefaceResolverLambda {
    val V: Any?
}

/** Kind 7 (hd): AndroidParagraphIntrinsics: Y is its font family resolver, d0 its typeface tracker. */
interface ParagraphIntrinsicsStandIn {
    val Y: Any?
    var d0: TypefaceTrackerStandIn?
}

/** Kind 7 (fd1): FontFamily.Resolver; b resolves a typeface. */
interface FontResolverStandIn {
    fun b(fontFamily: Any?, fontWeight: Any?, fontStyle: Int, fontSynthesis: Int): Any?
}

/** Kind 7 (hu4): TypefaceResult.Immutable; U is its typeface. */
interface ImmutableTypefaceResult {
    val U: Any?
}

/** Kind 7 (cu4): TypefaceDirtyTrackerLinkedList; W is the resolved typeface. */
class TypefaceTrackerStandIn(@JvmField val resolveResult: Any?, @JvmField val next: TypefaceTrackerStandIn?) {
    @JvmField val W: Any? = null
}

/** Kind 7 (hd1): the typeface span (kind 1 of the merged span class). */
class TypefaceSpanStandIn(@JvmField val kind: Int, @JvmField val typeface: Typeface)

/** Default kind (qx3): the DisposableEffect body keyed on the interaction source. */
class InteractionDisposable(@JvmField val state: MutableState<Any?>, @JvmField val source: Any?, @JvmField val kind: Int) :
    (androidx.compose.runtime.DisposableEffectScope) -> androidx.compose.runtime.DisposableEffectResult {
    override fun invoke(scope: androidx.compose.runtime.DisposableEffectScope): androidx.compose.runtime.DisposableEffectResult =
        object : androidx.compose.runtime.DisposableEffectResult {
            override fun dispose() {
            }
        }
}

/** Default kind (ck4): the pointer-input handler. */
class InteractionPointerHandler(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: MutableState<Any?>,
    @JvmField val source: Any?,
    @JvmField val latest: State<Any?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
    }
}

/** Default kind (ag4): the suspending pointer-input modifier, as Modifier.pointerInput(key1, handler). */
@Suppress("UNUSED_PARAMETER")
fun suspendPointerInput(key1: Any?, key2: Any?, keys: Array<Any?>?, handler: PointerInputEventHandler, mask: Int): Modifier =
    Modifier.pointerInput(key1, handler)
