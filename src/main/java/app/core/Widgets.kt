// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Widgets {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, content). */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun lazyRow(
        modifier: Modifier? = null, state: LazyListState, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?, content: (LazyListScope) -> Any?,
    ) {
        if (flingBehavior != null) {
            LazyRow(modifier ?: Modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior) { content(this) }
        } else {
            LazyRow(modifier ?: Modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment) { content(this) }
        }
    }
}
