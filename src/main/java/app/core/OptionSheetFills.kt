// Names the option sheet rows (PlayerSettingsOptionLambda) call: g64.a is animateColorAsState over a packed colour,
// colorValue unboxes the Color a State holds, and qf3-style packing of a sp size.
package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer

object g64 {
    @JvmStatic
    @Composable
    fun a(target: Long, spec: AnimationSpec<Color>, label: String = "ColorAnimation"): State<Color> =
        animateColorAsState(Color(target.toULong()), spec, label = label)
}

object OptionSheetFills {
    @JvmStatic
    fun colorValue(color: Any?): Long = (color as Color).value.toLong()
}

/** The row keyed key shrinks with its distance from the middle of the list's viewport (full size in the middle). */
internal fun OptionSheetFills.centerZoom(modifier: androidx.compose.ui.Modifier, state: androidx.compose.foundation.lazy.LazyListState, key: Any): androidx.compose.ui.Modifier =
    modifier.then(androidx.compose.ui.Modifier.graphicsLayer {
        val info = state.layoutInfo
        val item = info.visibleItemsInfo.firstOrNull { it.key == key } ?: return@graphicsLayer
        val half = ((info.viewportEndOffset - info.viewportStartOffset) / 2f).coerceAtLeast(1f)
        val distance = kotlin.math.abs(item.offset + item.size / 2f - (info.viewportStartOffset + half)) / half
        scaleX = 1f - 0.15f * distance.coerceIn(0f, 1f)
        scaleY = scaleX
    })
