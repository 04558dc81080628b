// The app's focus-scale card modifier under its minified name uq2 (merged with library statics): c is
// Modifier.focusClickable(onClick, scale, shape), the D-pad target of the poster, cast and channel cards.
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
    /**
     * modifier.focusClickable(onClick, scale, shape); with a long click the same card takes it as well
     * (combinedClickable). kind and interactionSource stay at their defaults (the mask marks them).
     */
    @JvmStatic
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun c(
        modifier: Modifier, onClick: Function0<*>, scale: Float, shape: Shape, kind: Any?, interactionSource: Any?,
        onLongClick: Function0<*>?, mask: Int,
    ): Modifier {
        val click = onClick as () -> Unit
        val longClick = onLongClick as (() -> Unit)? ?: return modifier.focusClickable(click, scale, shape)
        return modifier.composed {
            var focused by remember { mutableStateOf(false) }
            onFocusChanged { focused = it.isFocused }
                .graphicsLayer {
                    scaleX = if (focused) scale else 1f
                    scaleY = if (focused) scale else 1f
                }
                .clip(shape)
                .combinedClickable(onLongClick = longClick, onClick = click)
        }
    }
}
