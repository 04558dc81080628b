// androidx.compose.ui.graphics.vector.ImageVector.Builder under its minified name ww1: the builder
// (dp sizes as floats, tint packed) and a, addPath with the path's fill.
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

object ww1 {
    /** ImageVector.Builder(name, width, height, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror); a zero tint is Unspecified. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
    ): ImageVector.Builder = ImageVector.Builder(
        name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (tintColor == 0L) Color.Unspecified else Color(tintColor.toULong()), BlendMode.SrcIn, autoMirror
    )

    /** builder.addPath(nodes, fillType, fill = fill). */
    @JvmStatic
    fun a(builder: ImageVector.Builder, nodes: List<PathNode>, fillType: Int, fill: Brush?): ImageVector.Builder =
        builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
}
