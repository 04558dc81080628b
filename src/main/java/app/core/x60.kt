// R8 outline / merged static holder x60: each member hands on to the Compose call its sites need.
package app.core

import androidx.compose.ui.graphics.vector.PathBuilder

object x60 {
    /** A new PathBuilder at moveTo(x, y). */
    @JvmStatic
    fun E(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
