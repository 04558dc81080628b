// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import kotlinx.coroutines.launch
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object Widgets {
    /**
     * Back on a list screen (ComposeBlock case 3, over its list): while the list is scrolled, Back
     * brings it to the top; at the top it runs onBack. enabled null or true handles Back; modifier
     * is not read (nothing is laid out).
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun MediaList(state: LazyListState, onBack: () -> Unit, modifier: Modifier? = null, enabled: Boolean? = null) {
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        androidx.activity.compose.BackHandler(enabled = enabled != false) {
            if (state.firstVisibleItemIndex > 0) {
                scope.launch { state.animateScrollToItem(0) }
            } else {
                onBack()
            }
        }
    }

    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, Color(color.toULong()), shape)

    /** LazyRow(modifier, state, contentPadding, reverseLayout, horizontalArrangement, verticalAlignment, flingBehavior, content). */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun lazyRow(
        modifier: Modifier? = null, state: LazyListState? = null, contentPadding: PaddingValues, horizontalArrangement: Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?, content: (LazyListScope) -> Any?,
    ) {
        // A null state (the article row) is the row's own remembered one; a null alignment is Top.
        val listState = state ?: rememberLazyListState()
        val alignment = verticalAlignment ?: Alignment.Top
        if (flingBehavior != null) {
            LazyRow(modifier ?: Modifier, listState, contentPadding, reverseLayout, horizontalArrangement, alignment, flingBehavior) { content(this) }
        } else {
            LazyRow(modifier ?: Modifier, listState, contentPadding, reverseLayout, horizontalArrangement, alignment) { content(this) }
        }
    }

    /**
     * LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
     * content); null state, padding and alignment keep LazyColumn's defaults.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun lazyColumn(
        modifier: Modifier? = null, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, reverseLayout: Boolean, unused: Any?,
        content: (LazyListScope) -> Any?,
    ) {
        LazyColumn(
            modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), reverseLayout,
            verticalArrangement, horizontalAlignment ?: Alignment.Start, flingBehavior ?: ScrollableDefaults.flingBehavior(),
        ) { content(this) }
    }
}
