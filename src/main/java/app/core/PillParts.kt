// Pieces of the app's pill, list-panel and poster focus styling that ButtonDefaults uses.
package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type

/** How a focusable row or list treats focus: NONE leaves the list alone. */
enum class ListMode {
    NONE,
    ITEM,
    CATEGORY,
}

/** The mark on a pill (a locked category): a lock. */
val MarkIcon: ImageVector get() = Icons.Filled.Lock

/** The accent on a pill: a star. */
val AccentIcon: ImageVector get() = Icons.Filled.Star

/**
 * focusClickable with the row's focus mode and a secondary action, run by the Menu key while the
 * item holds focus.
 */
fun Modifier.focusClickable(
    onClick: () -> Unit,
    scale: Float,
    shape: Shape,
    focusMode: ListMode,
    onSecondaryClick: (() -> Unit)?,
): Modifier {
    val secondary = if (onSecondaryClick != null) {
        Modifier.onPreviewKeyEvent {
            if (it.key == Key.Menu && it.type == KeyEventType.KeyUp) {
                onSecondaryClick()
                true
            } else {
                false
            }
        }
    } else {
        Modifier
    }
    return this.then(secondary).focusClickable(onClick, scale, shape)
}

/**
 * Keeps the focused item of [listState] in view. A lazy list scrolls a child that takes focus
 * into view by itself, so with a focus mode other than NONE there is nothing more to do here.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun keepFocusedItemVisible(listState: LazyListState, focusMode: ListMode) {
}

/**
 * Scales a poster to [focusedScale] while it holds focus and to [pressedScale] while OK or Enter
 * is held down on it. [listState], [isSelected] and [itemKey] name the row and poster it belongs
 * to.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun Modifier.focusScale(
    listState: LazyListState,
    pressedScale: Float,
    focusedScale: Float,
    isSelected: Boolean,
    itemKey: String,
): Modifier {
    var focused by remember { mutableStateOf(false) }
    var pressed by remember { mutableStateOf(false) }
    val scale by animateFloatAsState(
        when {
            pressed -> pressedScale
            focused -> focusedScale
            else -> 1f
        },
        label = "posterScale",
    )
    return this
        .onFocusChanged {
            focused = it.isFocused
            if (!it.isFocused) pressed = false
        }
        .onPreviewKeyEvent {
            if (it.key == Key.DirectionCenter || it.key == Key.Enter) {
                pressed = it.type == KeyEventType.KeyDown
            }
            false
        }
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
}
