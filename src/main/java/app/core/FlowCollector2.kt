// The border modifiers of androidx.compose.foundation.BorderKt (mangled for their Dp and Color
// parameters) under the merged name their Java callers use. Dp values as floats, colours packed.
package app.core

import androidx.compose.foundation.border
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object FlowCollector2 {
    /** Modifier.border(width, color, shape). */
    @JvmStatic
    fun border(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(width.dp, Color(color.toULong()), shape)

    /** Modifier.border(width, brush, shape). */
    @JvmStatic
    fun borderBrush(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier =
        modifier.border(width.dp, brush, shape)

    /** Modifier.semantics(mergeDescendants = false, properties). */
    @JvmStatic
    fun semantics(modifier: Modifier, properties: androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit): Modifier =
        modifier.semantics(false, properties)

    /** LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, content) with its other defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun verticalList(
        modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?, flingBehavior: Any?, reverseLayout: Boolean,
        overscroll: Any?, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) {
        val items = content as (androidx.compose.foundation.lazy.LazyListScope) -> Any?
        val list: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.lazy.LazyColumn(
                modifier = modifier ?: Modifier,
                state = state ?: androidx.compose.foundation.lazy.rememberLazyListState(),
                contentPadding = contentPadding ?: androidx.compose.foundation.layout.PaddingValues(),
                reverseLayout = reverseLayout,
                verticalArrangement = verticalArrangement ?: androidx.compose.foundation.layout.Arrangement.Top,
                horizontalAlignment = horizontalAlignment ?: androidx.compose.ui.Alignment.Start,
            ) { items(this) }
        }
        (list as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 1)
    }

    /** The same LazyColumn under the name render (the series detail's list). */
    @JvmStatic
    fun render(
        modifier: Modifier?, state: androidx.compose.foundation.lazy.LazyListState?,
        contentPadding: androidx.compose.foundation.layout.PaddingValues?,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?,
        horizontalAlignment: androidx.compose.ui.Alignment.Horizontal?, flingBehavior: Any?, reverseLayout: Boolean,
        overscroll: Any?, content: Function1<*, *>, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int,
    ) = verticalList(modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, reverseLayout, overscroll, content, composer, changed, mask)


    /** Modifier.border(width, brush, shape) under the update card's name. */
    @JvmStatic
    fun withBorder(modifier: Modifier, width: Float, brush: Brush, shape: Shape): Modifier = borderBrush(modifier, width, brush, shape)

    // The hero banner's (HeroBannerContent) names for these.
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun K(modifier: Modifier, scope: Function1<*, *>): Modifier = modifier.focusProperties(scope as (androidx.compose.ui.focus.FocusProperties) -> Unit)
}
