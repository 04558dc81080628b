@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// Names the merged lambdas of ContentLambda5 use for library members Java cannot call (mangled for Dp,
// Color and Constraints): the inset measure of cases 0 and 1, the cursor-handle colour and drawing of
// case 2 (foundation's AndroidCursorHandle), the context-menu divider of case 3 (foundation's ContextMenuUi).
package app.core

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuSpec
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.offset

/** Constraints.offset and Measurable.measure for a boxed Constraints (Java cannot unbox the value class). */
object ConstraintsOps {
    @JvmStatic
    fun offset(horizontal: Int, vertical: Int, constraints: Any): Any = (constraints as Constraints).offset(horizontal, vertical)

    @JvmStatic
    fun measure(measurable: Measurable, constraints: Any): Placeable = measurable.measure(constraints as Constraints)
}

/** The insets (dp) the inset measure widens the child's constraints by on each side. */
object InsetDefaults {
    @JvmField
    val horizontalInset: Float = 8f

    @JvmField
    val verticalInset: Float = 6f
}

/** Places the measured child back by the inset: kind 1 on the horizontal axis, 0 on the vertical. */
class OffsetPlacement(private val inset: Int, private val kind: Int, private val placeable: Placeable) :
    (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) = with(scope) {
        if (kind == 1) placeable.place(-inset, 0) else placeable.place(0, -inset)
    }
}

/** LocalTextSelectionColors and the packed handle colour of its value. */
object SelectionColorLocals {
    @JvmField
    val LOCAL = LocalTextSelectionColors

    @JvmStatic
    fun handleColor(colors: Any?): Long = (colors as TextSelectionColors).handleColor.value.toLong()
}

/** The cursor handle's draw-with-cache body: a circle with its top-left quarter squared, turned 45 degrees, in [color]. */
class BackgroundLambda(private val color: Long, @Suppress("unused") private val kind: Int) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult {
        val radius = scope.size.width / 2f
        val tint = Color(color.toULong())
        return scope.onDrawWithContent {
            drawContent()
            withTransform({ translate(left = radius); rotate(45f, Offset.Zero) }) {
                drawCircle(tint, radius, Offset(radius, radius))
                drawRect(tint, Offset.Zero, Size(radius, radius))
            }
        }
    }
}

/** The context menu divider's size (dp) and colour. */
object MenuDividerTokens {
    @JvmField
    val verticalPadding: Float = ContextMenuSpec.DividerVerticalPadding.value

    @JvmField
    val thickness: Float = ContextMenuSpec.DividerHeight.value

    @JvmStatic
    fun iconColor(colors: Any): Long = (colors as ContextMenuColors).iconColor.value.toLong()
}
