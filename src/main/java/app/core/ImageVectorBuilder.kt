// androidx.compose.ui.graphics.vector.ImageVector.Builder (its constructor and addPath are mangled for
// their Dp, Color and PathFillType parameters) under the name its Java callers use, with the arguments
// of the compiled forms. Dp values travel as floats, the tint as a packed long.
package app.core

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class ImageVectorBuilder(
    name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
) {
    /** The real builder; the mask marks tint (bit 5), blend mode (bit 6) and mirroring (bit 7) as defaults. */
    val builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        if (mask and 64 != 0) BlendMode.SrcIn else BLEND_MODES.first { it.hashCode() == tintBlendMode },
        if (mask and 128 != 0) false else autoMirror
    )

    fun build(): ImageVector = builder.build()

    companion object {
        private val BLEND_MODES = listOf(BlendMode.SrcIn, BlendMode.SrcOver, BlendMode.SrcAtop, BlendMode.Modulate, BlendMode.Multiply)

        /** addPath(nodes, fillType, fill = fill): 0 is PathFillType.NonZero, 1 EvenOdd. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: Brush?): ImageVectorBuilder {
            builder.builder.addPath(nodes, if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, fill = fill)
            return builder
        }

        /** addPath with a solid fill as its Java callers build it. */
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, nodes: List<PathNode>, fillType: Int, fill: SolidFill): ImageVectorBuilder =
            addPath(builder, nodes, fillType, fill.brush())
    }
}
