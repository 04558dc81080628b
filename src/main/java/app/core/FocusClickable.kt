package app.core

import androidx.compose.foundation.clickable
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

/**
 * A D-pad target: focusable and clickable (OK or Enter clicks it), clipped to [shape], and drawn at
 * [scale] while it holds focus.
 */
fun Modifier.focusClickable(onClick: () -> Unit, scale: Float, shape: Shape): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    onFocusChanged { focused = it.isFocused }
        .graphicsLayer {
            scaleX = if (focused) scale else 1f
            scaleY = if (focused) scale else 1f
        }
        .clip(shape)
        .clickable(onClick = onClick)
}
