// Content helpers under the names ComposeLambda's movie meta row and search suggestions call: formatDuration is
// ButtonDefaults.formatRuntime (seconds as "1h 5m"), TagChip is ButtonDefaults.Pill with its Java arguments.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

object ContentUi {
    @JvmStatic
    fun formatDuration(seconds: Int): String = ButtonDefaults.formatRuntime(seconds)

    /** Pill(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick, focusScale); mask bit 10 keeps the default scale. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun TagChip(
        label: String, selected: Boolean, onClick: Function0<Unit>, modifier: Modifier?, count: Int?, icon: ImageVector?,
        glyph: GlyphType?, showMark: Boolean, showAccent: Boolean, onSecondaryClick: Function0<Unit>?, focusScale: Float,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val scale = if (mask and 1024 != 0) 1.045f else focusScale
        val body: @Composable () -> Unit = {
            ButtonDefaults.Pill(label, selected, onClick, modifier ?: Modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick, scale)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
