// foundation's border, background and the app's focus-scale click under the holder names their callers
// use (BorderModifiers, BackgroundModifiers, ClickModifiers). Colours packed, widths in dp as numbers.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp

object BorderModifiers {
    /** Modifier.onGloballyPositioned(onPositioned). */
    @JvmStatic
    fun onGloballyPositioned(modifier: Modifier, onPositioned: Function1<Any?, Any?>): Modifier =
        modifier.onGloballyPositioned { onPositioned(it) }

    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    @JvmStatic
    fun border(modifier: Modifier, width: Int, color: Long, shape: Shape): Modifier = border(modifier, width.toFloat(), color, shape)

    /** Modifier.border(width, brush, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, brush: androidx.compose.ui.graphics.Brush, shape: Shape): Modifier =
        modifier.border(width.dp, brush, shape)
}

object BackgroundModifiers {
    /** Modifier.background(color, shape). */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

object ClickModifiers {
    /** The D-pad target: clickable, clipped to [shape], drawn at [scale] while focused. */
    @JvmStatic
    fun scaleOnClick(modifier: Modifier, onClick: () -> Any?, scale: Float, shape: Shape): Modifier =
        modifier.focusClickable({ onClick() }, scale, shape)
}
