// ButtonDefaults.IconBadge (mangled for its Color parameters) as a composable with packed colours
// for its Java callers; a null shape, a 0 colour or a 0 scale keeps IconBadge's default.
package app.core

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ButtonDefaultsJava {
    @Composable
    @JvmStatic
    fun iconBadge(
        modifier: Modifier, shape: Shape?, containerColor: Long, borderColor: Long, contentPadding: PaddingValues,
        scale: Float, content: @Composable ColumnScope.() -> Unit
    ) = ButtonDefaults.IconBadge(
        modifier,
        shape ?: RoundedCornerShape(20.dp),
        Color((if (containerColor == 0L) ThemePalettes.getSurfaceColor() else containerColor).toULong()),
        Color((if (borderColor == 0L) ThemePalettes.borderColor else borderColor).toULong()),
        contentPadding,
        if (scale == 0f) 1.02f else scale,
        content
    )
}
