// Stand-ins for what the library kinds of PlayerUiLambda read. R8 merged Compose library Function2
// lambdas into that class next to the app's own kinds (0 the overlay logo, 1 the parental PIN
// prompt, 2 the language variant modal, 9 the volume/brightness overlay, 10 the buffering card, 15 the
// legal dialog): kinds 3 and 4 are BoxWithConstraints' subcomposition, 5 the runtime's slot release
// walk, 6 to 8 foundation's text context menu, 11 LazyVerticalGrid's adaptive column widths, 12 to 14
// LazyLayout's item content and measure, 16 animateScrollBy's step, 17 a box-like wrapper, 18 a
// drawable painter holder, 19 the text toolbar's smart actions (API 28) and the default kind material3's
// ProvideTextStyle (real). The objects they read are internal to those libraries; the real libraries run
// their own code. The app creates only kind 13, from ComposeBlock's LazyLayout case, itself a library
// case the app never creates. Each stand-in has only the members those kinds call.
package app.core

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/** Kinds 3, 11, 13: a boxed Constraints; value is its packed form. */
class ConstraintsHolder(@JvmField val value: Long) {
    companion object {
        /** Constraints.maxWidth of a packed value. */
        @JvmStatic
        fun maxWidthOf(value: Long): Int = Constraints(value).maxWidth
    }
}

/** Kind 3: MeasurePolicy.measure(scope, measurables, constraints) on packed constraints. */
object SubcomposeMeasureStandIn {
    @JvmStatic
    fun measure(policy: MeasurePolicy, scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult =
        with(policy) { scope.measure(measurables, Constraints(constraints)) }
}

/** Kinds 3, 4: BoxWithConstraintsScopeImpl(density, constraints). */
class BoxWithConstraintsScopeStandIn(@JvmField val density: MeasureScope, @JvmField val constraints: Long)

/** Kind 5: the holder whose nodes vector collects node entries and which releases node events. */
class NodeHolder {
    @JvmField val nodes: Any? = null

    @Suppress("UNUSED_PARAMETER")
    fun release(event: NodeEventStandIn) {
    }
}

/** Kind 5: the scope the released slots are recorded against. */
class NodeScope

/** Kind 5: a node lifecycle entry. */
class NodeEntryStandIn

/** Kind 5: a slot value the walk skips. */
class IgnoredEvent

/** Kind 5: a remember-observer slot value. */
class NodeEventStandIn

/** Kind 5: RecomposeScopeImpl. */
class RecomposeScopeStandIn {
    fun release() {
    }
}

/** Kind 5: records a released slot. */
object NodeRecorder {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun record(scope: NodeScope, index: Int, slot: Any?) {
    }
}

/** Kind 6: the context menu that draws its items in the given colours. */
class ContextMenuRenderer {
    @Suppress("UNUSED_PARAMETER")
    fun render(colors: Any?, composer: Composer, changed: Int) {
    }
}

/** Kind 7: the text context menu's data provider. */
class MenuDataSource

/** Kinds 7, 8: the context menu's popup scope. */
class MenuPopupScope

/** Kinds 7, 8: the context menu's content for its data. */
object ContextMenuContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun show(scope: MenuPopupScope, data: TextContextMenuData, composer: Composer, changed: Int) {
    }
}

/** Kind 11: GridCells.Adaptive's minimum cell size. */
class GridCellInfo(@JvmField val minSize: Float)

/** Kind 11: the grid's horizontal arrangement. */
class CellArrangement(val spacing: Float) {
    @Suppress("UNUSED_PARAMETER")
    fun arrange(density: GridDensityStandIn, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) {
    }
}

/** Kind 11: the Density the widths are computed in. */
class GridDensityStandIn(@JvmField val density: Float) {
    fun roundToPx(dp: Float): Int = Math.round(dp * density)
}

/** Kind 11: the library's warning log. */
object WarningLog {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun warn(message: String) {
    }
}

/** Kind 11: LazyGridSlots(sizes, positions). */
class LazyGridSlotsStandIn(@JvmField val sizes: IntArray, @JvmField val positions: IntArray)

/** Kind 12: the item provider reference. */
class ItemsProviderRef {
    fun get(): Any? = null
}

/** Kinds 12, 13: the item content factory's state: its item provider and saveable state holder. */
class ItemsSource(@JvmField val itemsProvider: ItemsProviderRef, @JvmField val stateHolder: Any?)

/** Kind 12: the cached index and key of an item. */
class ItemState(@JvmField var index: Int, @JvmField val key: Any?)

/** Kind 12: LazyLayoutItemProvider. */
class LazyItemsStandIn {
    fun getItemCount(): Int = 0

    @Suppress("UNUSED_PARAMETER")
    fun getItemType(index: Int): Any = Unit

    @Suppress("UNUSED_PARAMETER")
    fun getItemId(key: Any?): Int = -1
}

/** Kind 12: SkippableItem(provider, stateHolder, index, key). */
object LazyItemContentStandIn {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(items: LazyItemsStandIn, stateHolder: Any?, index: Int, key: Any?, composer: Composer, changed: Int) {
    }
}

/** Kind 12: a one-argument effect. */
interface OneArgFunction : Function1<Any?, Any?>

/** Kind 12: the DisposableEffect body that forgets the item's content on dispose. */
class ItemLambda(@JvmField val kind: Int, @JvmField val state: ItemState) : OneArgFunction {
    override fun invoke(p1: Any?): Any? = null
}

/** Kind 13: the LazyLayoutMeasureScope of an item provider. */
class ItemMeasureScope(@JvmField val source: ItemsSource, @JvmField val scope: MeasureScope)

/** Kind 13: the LazyLayout measure policy. */
class ItemMeasurer {
    @Suppress("UNUSED_PARAMETER")
    fun measure(scope: ItemMeasureScope, constraints: Long): Any? = null
}

/** Kind 14: the item scope its content runs in. */
class ItemHolder

/** Kind 16: the previous value (Ref.FloatRef). */
class FloatRefStandIn(@JvmField var value: Float)

/** Kind 16: the ScrollScope scrolled by each step. */
class CoroutineScopeLaunch {
    fun animate(delta: Float): Float = delta
}

/** Kind 17: the wrapper drawing its content in a modifier. */
object BoxLikeStandIn {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun render(modifier: Modifier, content: Any?, composer: Composer, changed: Int) {
    }
}

/** Kind 18: the holder drawing a Drawable. */
class ImageHolder {
    @Suppress("UNUSED_PARAMETER")
    fun setDrawable(drawable: Drawable, composer: Composer, changed: Int) {
    }
}

/** Kind 19: the text field's toolbar state. */
class TextToolbarStandIn {
    @JvmField var lastLocation: InlineColor? = null
    @JvmField val sizeConverter = SizeConverter()
    @JvmField val callbacks: CallbacksStandIn? = null

    fun isEnabled(): Boolean = false

    fun currentInfo(): TextInfoStandIn? = null
}

/** Kind 19: the coroutine scope of the toolbar actions. */
class TaskScopeStandIn

/** Kind 19: the menu the actions are added to. */
class ContextMenuHolder

/** Kind 19: the selected text. */
class TextInfoStandIn(@JvmField val text: String)

/** Kind 19: a packed TextRange. */
class InlineColor(@JvmField val packed: Long)

/** Kind 19: the offset mapping from transformed to original text. */
class SizeConverter {
    fun convert(offset: Int): Int = offset
}

/** Kind 19: the platform callbacks. */
open class CallbacksStandIn

/** Kind 19: the callbacks that add smart actions (API 28). */
class SmartActionCallbacks : CallbacksStandIn() {
    @Suppress("UNUSED_PARAMETER")
    fun addSmartActions(menu: ContextMenuHolder, text: String, range: Long, callback: SmartActionCallbackStandIn) {
    }
}

/** Kind 19: adds the standard actions to the menu. */
class SmartActionCallbackStandIn(
    @JvmField val toolbar: TextToolbarStandIn,
    @JvmField val scope: TaskScopeStandIn,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) {
    @Suppress("UNUSED_PARAMETER")
    fun invoke(menu: ContextMenuHolder) {
    }
}

/** Kind 19: the composition local read. */
class LocalKeyStandIn

/** Kind 19: the holder of that local. */
object ThemeLocals {
    @JvmField
    val local = LocalKeyStandIn()
}

/** Kind 19: applies the text's statement actions. */
object StatementUtil {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun apply(menu: ContextMenuHolder, context: Context, enabled: Boolean, text: String, range: Long) {
    }
}
