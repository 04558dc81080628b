// R8-merged static holder uq2: c is the app's focusable card modifier (a D-pad target drawn at scale while
// focused, clipped to its shape, OK clicks it, a long press runs onLongClick).
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer

object uq2 {
    /** The focusable card: scale while focused, clip to shape, click and long click; the mask marks the defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @OptIn(ExperimentalFoundationApi::class)
    fun c(
        modifier: Modifier, onLongClick: Function0<*>?, scale: Float, shape: Shape, a: Any?, b: Any?, onClick: Function0<*>, mask: Int,
    ): Modifier = modifier.composed {
        var focused by remember { mutableStateOf(false) }
        onFocusChanged { focused = it.isFocused }
            .graphicsLayer {
                scaleX = if (focused) scale else 1f
                scaleY = if (focused) scale else 1f
            }
            .clip(shape)
            .combinedClickable(onLongClick = onLongClick?.let { f -> { f.invoke(); Unit } }) { onClick.invoke() }
    }
}
