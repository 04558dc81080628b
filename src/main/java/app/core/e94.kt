// androidx.compose.ui.graphics.SolidColor under its minified name e94, built from a packed colour.
package app.core

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

object e94 {
    @JvmStatic
    operator fun invoke(color: Long): SolidColor = SolidColor(Color(color.toULong()))
}
