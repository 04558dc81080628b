// Home's scrolled list following the focus, as a TV list does (HomeLambdas.HomeContentBody).
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.onFocusedBoundsChanged
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A column scrolled by scroll that brings the card taking the focus into view: scrolled just enough to show it whole, with a
 * margin (a card taller than the screen shows its top). The list's own bring-into-view is off (the rows inside keep theirs):
 * it scrolled on past the card to an end of the list, as it measured the card before the scroll moved it.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FocusFollowingColumn(
    modifier: Modifier, scroll: ScrollState, verticalArrangement: Arrangement.Vertical, content: @Composable ColumnScope.() -> Unit,
) {
    val rowSpec = LocalBringIntoViewSpec.current
    val scope = rememberCoroutineScope()
    val margin = with(LocalDensity.current) { 24.dp.toPx() }
    // The scrolled content's coordinates and the card that has the focus.
    val placed = remember { arrayOfNulls<LayoutCoordinates>(2) }
    CompositionLocalProvider(LocalBringIntoViewSpec provides StayPut) {
        Column(
            modifier.verticalScroll(scroll).onPlaced { placed[0] = it }.onFocusedBoundsChanged { card ->
                val list = placed[0]
                if (card == null || card === placed[1] || list == null || !card.isAttached || !list.isAttached) return@onFocusedBoundsChanged
                placed[1] = card
                val box = list.localBoundingBoxOf(card, false)
                val to = (scroll.value + revealDistance(box.top - scroll.value, box.bottom - scroll.value, scroll.viewportSize.toFloat(), margin))
                    .toInt().coerceIn(0, scroll.maxValue)
                if (to != scroll.value) scope.launch { scroll.animateScrollTo(to) }
            },
            verticalArrangement = verticalArrangement,
        ) {
            CompositionLocalProvider(LocalBringIntoViewSpec provides rowSpec) { content() }
        }
    }
}

/**
 * How far a scroll moves to show an item whole, given its edges [start] and [end] in a viewport of [size]: just enough to
 * leave [margin] before its far edge, or before its near edge where that comes first (an item larger than the viewport shows
 * its start); 0 when it shows already.
 */
fun revealDistance(start: Float, end: Float, size: Float, margin: Float): Float {
    var distance = if (end + margin > size) end + margin - size else 0f
    if (start - margin < distance) distance = start - margin
    return distance
}

/**
 * The bring-into-view of a scroll that follows the focus itself (FocusFollowingColumn, the movie and series grids, the guide's
 * timeline): none.
 */
@OptIn(ExperimentalFoundationApi::class)
object StayPut : BringIntoViewSpec {
    override fun calculateScrollDistance(offset: Float, size: Float, containerSize: Float): Float = 0f
}
