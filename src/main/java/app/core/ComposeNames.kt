// Compose runtime and ui classes under the minified names the lowered Kotlin files use, with the
// members those files call under their minified names (see analysis names: wg0, og0, zp2, a82).
@file:OptIn(InternalComposeApi::class)

package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection

typealias og0 = Composer
/** ComposerImpl is internal to Kotlin callers; its members stand on Composer. */
typealias wg0 = Composer
typealias zp2 = Modifier
typealias a82 = LayoutDirection

/** shouldExecute(parametersChanged, flags), with the arguments the other way round. */
fun Composer.T(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** The compound key hash of the current group. */
val Composer.T: Long get() = compositeKeyHashCode

/** inserting. */
val Composer.S: Boolean get() = inserting

fun Composer.E(): Boolean = inserting

fun Composer.W() = skipToGroupEnd()

fun Composer.Q(): Any? = rememberedValue()

fun Composer.m0(value: Any?) = updateRememberedValue(value)

fun Composer.f(value: Any?): Boolean = changed(value)

fun Composer.h(value: Any?): Boolean = changedInstance(value)

fun Composer.g(value: Boolean): Boolean = changed(value)

fun Composer.d(value: Int): Boolean = changed(value)

fun Composer.e(value: Long): Boolean = changed(value)

fun Composer.c(value: Float): Boolean = changed(value)

fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)

fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap

fun Composer.f0() = startReusableNode()

fun <T> Composer.k(factory: () -> T) = createNode(factory)

fun Composer.p0() = useNode()

/** end(isNode): p(true) closes a node, p(false) a replace group. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.r() = endNode()

fun Composer.s() = endReplaceGroup()

fun Composer.c0(key: Int) = startReplaceGroup(key)

fun Composer.d0(key: Int): Composer = startRestartGroup(key)

fun Composer.t(): ScopeUpdateScope? = endRestartGroup()

/** The restart block of a scope: setting it calls updateScope; nothing reads it back. */
var ScopeUpdateScope.d: ((Composer, Int) -> Unit)?
    get() = null
    set(block) {
        if (block != null) updateScope(block)
    }

/** The lazy list state of a category row or tab strip, as the category coroutines name it. */
typealias CategoryRepository = androidx.compose.foundation.lazy.LazyListState

/** Scrolls the category list so that [index] is its first visible item. */
suspend fun androidx.compose.foundation.lazy.LazyListState.loadCategories(index: Int) = scrollToItem(index)

/** Scrolls the category list so that [index] is its first visible item. */
suspend fun androidx.compose.foundation.lazy.LazyListState.scrollToIndex(index: Int) = scrollToItem(index)

/** Scrolls the tab strip so that [index] is its first visible item. */
suspend fun androidx.compose.foundation.lazy.LazyListState.selectIndex(index: Int) = scrollToItem(index)

/** androidx.compose.ui.autofill.ContentType (minified). */
typealias fk0 = androidx.compose.ui.autofill.ContentType

/** androidx.compose.ui.graphics.vector.ImageVector (minified). */
typealias xw1 = androidx.compose.ui.graphics.vector.ImageVector

/** ImageVector.Builder.build(). */
fun androidx.compose.ui.graphics.vector.ImageVector.Builder.b(): androidx.compose.ui.graphics.vector.ImageVector = build()

/** PathBuilder members under their minified names: o moveTo, m lineTo, l horizontalLineToRelative, t verticalLineToRelative, j curveToRelative, q reflectiveCurveToRelative, h close; b the nodes. */
fun androidx.compose.ui.graphics.vector.PathBuilder.o(x: Float, y: Float) = moveTo(x, y)

fun androidx.compose.ui.graphics.vector.PathBuilder.m(x: Float, y: Float) = lineTo(x, y)

fun androidx.compose.ui.graphics.vector.PathBuilder.l(dx: Float) = horizontalLineToRelative(dx)

fun androidx.compose.ui.graphics.vector.PathBuilder.t(dy: Float) = verticalLineToRelative(dy)

fun androidx.compose.ui.graphics.vector.PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)

fun androidx.compose.ui.graphics.vector.PathBuilder.q(dx1: Float, dy1: Float, dx2: Float, dy2: Float) =
    reflectiveCurveToRelative(dx1, dy1, dx2, dy2)

fun androidx.compose.ui.graphics.vector.PathBuilder.h() = close()

val androidx.compose.ui.graphics.vector.PathBuilder.b: List<androidx.compose.ui.graphics.vector.PathNode> get() = nodes

/** androidx.compose.ui.text.MultiParagraph, ui.graphics Canvas, Brush, Shadow, DrawStyle, ui.text TextDecoration (minified). */
typealias js2 = androidx.compose.ui.text.MultiParagraph

typealias q70 = androidx.compose.ui.graphics.Canvas

typealias fw = androidx.compose.ui.graphics.Brush

typealias n44 = androidx.compose.ui.graphics.Shadow

typealias oy0 = androidx.compose.ui.graphics.drawscope.DrawStyle

typealias dj4 = androidx.compose.ui.text.style.TextDecoration

/** foundation ScrollableState, Orientation, MutableInteractionSource (minified). */
typealias ek4 = androidx.compose.foundation.gestures.ScrollableState

typealias m33 = androidx.compose.foundation.gestures.Orientation

typealias hu2 = androidx.compose.foundation.interaction.MutableInteractionSource

/** androidx.compose.runtime.MutableState, as the lowered Kotlin files hold it untyped. */
typealias StateHolder = androidx.compose.runtime.MutableState<Any?>

/** androidx.compose.runtime.IntState, read by its intValue() getter as the lowered files call it. */
typealias IntSource = androidx.compose.runtime.IntState

fun androidx.compose.runtime.IntState.intValue(): Int = intValue

/** androidx.compose.ui.unit.Dp (minified): sw0(value) boxes, U the value, b compares two values, a boxes. */
typealias sw0 = androidx.compose.ui.unit.Dp

val androidx.compose.ui.unit.Dp.U: Float get() = value

fun androidx.compose.ui.unit.Dp.Companion.b(a: Float, b: Float): Int = a.compareTo(b)

fun androidx.compose.ui.unit.Dp.Companion.a(value: Float): androidx.compose.ui.unit.Dp = androidx.compose.ui.unit.Dp(value)

/** androidx.compose.ui.text.TextStyle (minified): b is copy (TextStyleHolder.copy), a the brush copy. */
typealias zl4 = androidx.compose.ui.text.TextStyle

fun androidx.compose.ui.text.TextStyle.Companion.b(
    style: androidx.compose.ui.text.TextStyle, color: Long, fontSize: Long, fontWeight: androidx.compose.ui.text.font.FontWeight?,
    fontStyle: Any?, fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, lineHeight: Long, textAlign: Any?, mask: Int,
): androidx.compose.ui.text.TextStyle =
    TextStyleHolder.copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, lineHeight, textAlign, mask)

/** style.copy(brush, fontSize, fontWeight, lineHeight); the mask marks the arguments left as they are (bit 1 brush, 2 size, 3 weight, 17 line height). */
@Suppress("UNUSED_PARAMETER")
fun androidx.compose.ui.text.TextStyle.Companion.a(
    style: androidx.compose.ui.text.TextStyle, brush: androidx.compose.ui.graphics.Brush?, fontSize: Long,
    fontWeight: androidx.compose.ui.text.font.FontWeight?, fontStyle: Any?, lineHeight: Long, mask: Int,
): androidx.compose.ui.text.TextStyle = style.copy(
    brush = brush,
    fontSize = if (fontSize == 0L) style.fontSize else ComposeJava.textUnit(fontSize),
    fontWeight = fontWeight ?: style.fontWeight,
    lineHeight = if (lineHeight == 0L) style.lineHeight else ComposeJava.textUnit(lineHeight),
)

/** androidx.compose.material3.Typography (minified); its styles a..o in declaration order (displayLarge .. labelSmall). */
typealias ku4 = androidx.compose.material3.Typography

val androidx.compose.material3.Typography.a get() = displayLarge
val androidx.compose.material3.Typography.b get() = displayMedium
val androidx.compose.material3.Typography.c get() = displaySmall
val androidx.compose.material3.Typography.d get() = headlineLarge
val androidx.compose.material3.Typography.e get() = headlineMedium
val androidx.compose.material3.Typography.f get() = headlineSmall
val androidx.compose.material3.Typography.g get() = titleLarge
val androidx.compose.material3.Typography.h get() = titleMedium
val androidx.compose.material3.Typography.i get() = titleSmall
val androidx.compose.material3.Typography.j get() = bodyLarge
val androidx.compose.material3.Typography.k get() = bodyMedium
val androidx.compose.material3.Typography.l get() = bodySmall
val androidx.compose.material3.Typography.m get() = labelLarge
val androidx.compose.material3.Typography.n get() = labelMedium
val androidx.compose.material3.Typography.o get() = labelSmall

/** androidx.compose.ui.text.font.FontWeight (minified): V the companion, b0 SemiBold, c0 Bold, d0 ExtraBold, e0 Black. */
typealias fe1 = androidx.compose.ui.text.font.FontWeight

val androidx.compose.ui.text.font.FontWeight.Companion.V get() = this
val androidx.compose.ui.text.font.FontWeight.Companion.b0 get() = SemiBold
val androidx.compose.ui.text.font.FontWeight.Companion.c0 get() = Bold
val androidx.compose.ui.text.font.FontWeight.Companion.d0 get() = ExtraBold
/** FontWeight.Normal, the default weight (ComposeLambda kind 7). */
val androidx.compose.ui.text.font.FontWeight.Companion.Z get() = Normal
val androidx.compose.ui.text.font.FontWeight.Companion.e0 get() = Black

/** Compose runtime and ui types under their minified names. */
typealias gv2 = androidx.compose.runtime.MutableState<Any?>

typealias g63 = androidx.compose.runtime.MutableIntState

typealias ta4 = androidx.compose.runtime.State<Any?>

typealias mc1 = androidx.compose.ui.focus.FocusRequester

typealias ln3 = androidx.compose.animation.core.RepeatMode

typealias kg = androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D>

/** A composable block drawn through a modifier (Function3<Modifier, Composer, Int, Unit>). */
typealias pf = (androidx.compose.ui.Modifier, Composer, Int) -> Unit

typealias v53 = Pair<Any?, Any?>

/** BoxScope.align under its minified name (t7.n0.g(modifier, alignment)). */
fun androidx.compose.foundation.layout.BoxScope.g(modifier: androidx.compose.ui.Modifier, alignment: androidx.compose.ui.Alignment) =
    with(this) { modifier.align(alignment) }

/** ProvidableCompositionLocal.provides under its minified name. */
fun <T> androidx.compose.runtime.ProvidableCompositionLocal<T>.a(value: T) = provides(value)

/**
 * Runs a composable block in this composer, as lowered code calls a composable with its Composer: the
 * block is compiled as a composable lambda, which takes (Composer, changed); 1 forces it to run.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.call(block: @androidx.compose.runtime.Composable () -> T): T = (block as (Composer, Int) -> T)(this, 1)

/** MutableIntState's value under its minified getter h(). */
fun androidx.compose.runtime.MutableIntState.h(): Int = intValue

/** The composer's applier (y) and current composition locals (A) under their minified names. */
fun Composer.y(): androidx.compose.runtime.Applier<*> = applier

fun Composer.A(): CompositionLocalMap = currentCompositionLocalMap

/** end(isNode) under its lowered name: end(true) closes a node, end(false) a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
