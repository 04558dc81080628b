// material3 Surface, rounded shapes and border strokes for the player overlays' Java: their Java
// forms are mangled (Dp, Color), so Dp values travel as floats and colours as packed Longs.
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object PlayerChrome {
    /** Surface(modifier, shape, color, border, content). */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun surface(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = shape, color = Color(color.toULong()), border = border, content = content)
    }

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** BorderStroke(width.dp, color). */
    @JvmStatic
    fun border(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}
