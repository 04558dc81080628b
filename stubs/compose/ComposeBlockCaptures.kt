// Stand-ins for what the library cases of ComposeBlock read. R8 merged two Compose foundation lambdas
// into that class next to the app's own bodies: case 0 is the body of foundation's LazyLayout (its
// saveable-state scope, the item content factory, the SubcomposeLayoutState with its reuse policy,
// the prefetch scheduler and the traversable prefetch-state modifier) and case 1 a context-menu item
// (ContextMenuScope.item: the blank-label check, then ContextMenuItem). Those classes are internal to
// androidx.compose.foundation; the real library runs its own code. Nothing in the app creates these
// cases: the app creates ComposeBlock only with caseIndex 6 (MovieCardContent: the movie card's
// language list and director line) and 11 (SettingsUi: the software-update card). Each stand-in has
// only the members those cases call.
package app.core

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.draw.drawWithContent

/** Case 0: the SaveableStateHolder the LazyLayout body runs in. */
class ListScope

/** Case 0: the measure policy, LazyLayoutMeasureScope.(Constraints) -> MeasureResult. */
class CallbackHolder

/** Case 0: the item-provider lambda over rememberUpdatedState, `{ currentItemProvider.value() }`. */
class StateBinding(@JvmField val state: MutableState<*>, @JvmField val kind: Int)

/** Case 0: LazyLayoutItemContentFactory(saveableStateHolder, itemProvider). */
class ItemsBinder(@JvmField val holder: ListScope, @JvmField val itemProvider: StateBinding)

/** Case 0: LazyLayoutItemReusePolicy(factory). */
class TaggedHolder(@JvmField val factory: Any?)

/** Case 0: SubcomposeLayoutState(reusePolicy). */
class ItemsProvider(@JvmField val reusePolicy: TaggedHolder) {
    @JvmField val state = SubcomposeLayoutState()
}

/** Case 0: foundation's PrefetchScheduler. */
interface PrefetchScheduler

/** Case 0: LazyLayoutPrefetchState.prefetchScheduler; when null the view's own scheduler is used. */
object PrefetchSchedulerProvider {
    @JvmField var current: PrefetchScheduler? = null
}

/** Case 0: AndroidPrefetchScheduler(view). */
class PrefetchSchedulerImpl(@JvmField val view: View) : PrefetchScheduler

/** Case 0: a value the LazyLayout body reads and does not use. */
object PrefetchLimits {
    const val DEFAULT: Int = 0
}

/** Case 0: TraversablePrefetchStateModifierElement(prefetchState). */
class TraversablePrefetchStateElement(@JvmField val prefetchState: Any?) : Modifier.Element

/**
 * Case 0's DisposableEffect body (kind 9: installs the prefetch handle provider, removed on dispose)
 * and the default case's genre list content (kind 12). Neither case is created by the app.
 */
class GenericLambda(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? =
        if (kind == 9) object : DisposableEffectResult { override fun dispose() {} } else Unit
}

/** Case 1: the item's modifier, only null-checked. */
class ChipSpec

/** Case 1: check(label.isNotBlank()) { "Label must not be blank" }. */
object ValidationUtil {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** Case 1: foundation's ContextMenuItem(label, enabled, colors, leadingIcon, onClick); colors is its (Kotlin-internal) ContextMenuColors. */
class ChipBuilder {
    @Suppress("UNUSED_PARAMETER", "FunctionName")
    fun Chip(label: String, enabled: Boolean?, colors: Any?, leadingIcon: Function3<*, *, *, *>?, onClick: Function0<*>, composer: Composer, changed: Int) {
        throw UnsupportedOperationException("library case of ComposeBlock; the app does not create it")
    }
}

/*
 * Case 12 is foundation's Modifier.cursor (the `composed { }` block of the text field cursor: the
 * blink animation remembered per LocalCursorBlinkEnabled, the brush check, LaunchedEffect on the
 * text and selection, then drawWithContent with ScreenLambda3 kind 8). Its internals
 * (LegacyTextFieldState, CursorAnimationState) are the library's; the stand-ins below and in
 * stubs/library/ScreenLambda3Captures.kt (CoroutineFlowHolder, ItemIndexMapper) have only what
 * the case calls.
 */

/** Case 12: the cursor brush as SolidColor; value is its packed colour (16, Color.Unspecified, when unset). */
class SolidColorBrush(@JvmField val value: Long)

/** Case 12: LegacyTextFieldState; isVisible is its hasFocus. */
class VisibilityState(@JvmField val hasFocus: Boolean) {
    fun isVisible(): Boolean = hasFocus
}

/** Case 12: the field's TextFieldValue: tint is its packed selection, image its text. */
class ImageSpec(@JvmField val tint: Long, @JvmField val image: Any?)

/** Case 12: the selection (TextRange) as the effect key; hasVisibleAlpha is TextRange.collapsed. */
class AlphaCheck(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun hasVisibleAlpha(packed: Long): Boolean = (packed shr 32).toInt() == packed.toInt()
    }
}

/** Case 12: foundation's LocalCursorBlinkEnabled (LocalReduceMotion: the blink on) and the window's focus. */
object LocalSettings {
    @JvmField
    val LocalReduceMotion: androidx.compose.runtime.ProvidableCompositionLocal<Boolean> =
        androidx.compose.runtime.staticCompositionLocalOf { true }
}

/** Case 12's LaunchedEffect body: CursorAnimationState.snapToVisibleAndAnimate (shown at full alpha). */
class CursorBlinkTask(@JvmField val animation: CoroutineFlowHolder, @JvmField val continuation: Any?, @JvmField val kind: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        animation.alphaState.floatValue = 1f
        return Unit
    }
}

/** Case 12: the draw modifier the cursor adds, Modifier.drawWithContent(block). */
object ComposedModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, block: Function1<*, *>): Modifier =
        modifier.drawWithContent { (block as (Any?) -> Any?)(this) }
}
