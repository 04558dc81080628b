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
