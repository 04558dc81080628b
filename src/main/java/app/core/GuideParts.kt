// The TV guide's own pieces that its Java content (ChannelGuideContent, ErrorReporter.GuideHeader)
// calls: the load-more effect of its program list, its category row, the header card around
// EpgDetailCard, the header's watch and reminder actions and the NOW badge's brush and shape.
// Colours travel as packed longs, dp values as floats.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity

@Suppress("UNCHECKED_CAST")
object GuideParts {
    private fun color(packed: Long) = Color(packed.toULong())

    /**
     * Calls loadMore once the list shows its last rows (within buffer of the end, 10 when not
     * given). The rail-focus action the guide hands on takes no part here.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun loadMoreEffect(
        listState: LazyListState, onRailFocus: Function0<*>?, loadMore: Function0<*>, buffer: Int?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        composer.call {
            val threshold = buffer ?: 10
            val nearEnd by remember(listState) {
                derivedStateOf {
                    val info = listState.layoutInfo
                    val last = info.visibleItemsInfo.lastOrNull()?.index ?: -1
                    info.totalItemsCount > 0 && last >= info.totalItemsCount - 1 - threshold
                }
            }
            LaunchedEffect(nearEnd) {
                if (nearEnd) loadMore.invoke()
            }
        }
    }

    /**
     * The guide's category row: one pill per live category, the selected one marked. A click
     * selects the category (behind the PIN check of a locked one, CategoryClickAction kind 5); the
     * selected pill (the first when none is) carries the shell's content focus requester and the
     * guide's own, so the shell's content focus lands on it; left on the first pill hands focus
     * back to the rail.
     */
    @JvmStatic
    fun categoryRow(
        categories: List<*>, uiState: SelsaRaUiState, onRailFocus: Function0<*>, viewModel: MainViewModel,
        selectedFocus: FocusRequester, contentFocus: FocusRequester,
    ): Function1<LazyListScope, Unit> = { scope: LazyListScope ->
        val items = categories.filterIsInstance<MediaCategoryEntity>()
        val selectedIndex = items.indexOfFirst { it.categoryId == uiState.selectedLiveCategoryId }.coerceAtLeast(0)
        scope.items(items.size) { index: Int ->
            val category = items[index]
            var modifier: Modifier = Modifier
            if (index == selectedIndex) modifier = modifier.focusRequester(contentFocus).focusRequester(selectedFocus)
            if (index == 0) {
                modifier = modifier.onPreviewKeyEvent {
                    if (it.type == KeyEventType.KeyDown && it.key == Key.DirectionLeft) {
                        onRailFocus.invoke()
                        true
                    } else {
                        false
                    }
                }
            }
            val restricted = uiState.isCategoryRestricted(category)
            CategoryPill(
                category.name, category.categoryId == uiState.selectedLiveCategoryId, modifier,
                CategoryClickAction({ Unit }, viewModel, restricted, category) as () -> Unit,
            )
        }
    }

    @Composable
    private fun CategoryPill(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        var focused by remember { mutableStateOf(false) }
        val palette = ThemePalettes.getPalette()
        val accent = color(palette.accentColor)
        val shape = RoundedCornerShape(50)
        Box(
            modifier
                .onFocusChanged { focused = it.isFocused }
                .clip(shape)
                .background(if (focused) accent else if (selected) accent.copy(alpha = 0.28f) else color(palette.cardBackground))
                .border(if (focused) 2.dp else 1.dp, if (focused) Color.White else accent.copy(alpha = 0.4f), shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
        ) {
            Text(
                label, color = if (focused) color(palette.onPrimaryColor) else color(ThemePalettes.textPrimary),
                fontSize = 14.sp, fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
                maxLines = 1, overflow = TextOverflow.Ellipsis,
            )
        }
    }

    /** The guide header's card: a rounded panel in the card colour holding content (EpgDetailCard). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun guideCard(content: Function3<*, *, *, *>, composer: Composer, changed: Int) {
        val body = content as androidx.compose.runtime.internal.ComposableLambda
        composer.call {
            val shape = RoundedCornerShape(20.dp)
            Column(
                Modifier.fillMaxWidth().clip(shape).background(color(ThemePalettes.getPalette().cardBackground))
                    .border(1.dp, color(ThemePalettes.dividerColor), shape).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                body(this, currentComposer, 0)
            }
        }
    }

    /** The header's Watch Live action: plays the channel. */
    @JvmStatic
    fun watchChannel(viewModel: MainViewModel): Function1<LiveChannelEntity, Unit> = { viewModel.openChannel(it) }

    /** The header's alarm action: MainViewModel.toggleEpgProgramReminder. */
    @JvmStatic
    fun toggleReminder(viewModel: MainViewModel): Function2<LiveChannelEntity, EpgProgramEntity, Unit> =
        { channel, program -> viewModel.toggleEpgProgramReminder(channel, program) }

    /** Whether an alarm is set for the program on the channel (the key the view model stores it under). */
    @JvmStatic
    fun reminderSet(uiState: SelsaRaUiState, channel: LiveChannelEntity?, program: EpgProgramEntity?): Boolean =
        channel != null && program != null && uiState.epgReminders.containsKey(
            com.selsara.app.data.model.EpgProgramReminder.buildKey(channel.playlistId, channel.streamId, program.startEpochSec)
        )

    /** The NOW badge's brush: a horizontal gradient from start to end. */
    @JvmStatic
    fun badgeBrush(start: Long, end: Long): Brush = Brush.horizontalGradient(listOf(color(start), color(end)))

    /** A shape with the top corners rounded by radius and square bottom corners. */
    @JvmStatic
    fun topRounded(radius: Float): Shape = RoundedCornerShape(radius.dp, radius.dp, 0.dp, 0.dp)
}

/** The NOW badge's horizontal offset (Modifier.offset(x)). */
object ComposeEffects {
    @JvmStatic
    fun offsetX(x: Float): Modifier = Modifier.offset(x = x.dp)
}

/** foundation's LazyRow and LazyColumn under the names the TV guide calls, with the arguments of the compiled composables. */
@Suppress("UNCHECKED_CAST")
object LazyLayouts {
    /** LazyRow(modifier, state, horizontalArrangement, content) with its other defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lazyRow(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
        verticalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val items = content as (LazyListScope) -> Any?
        composer.call {
            LazyRow(
                modifier ?: Modifier, state, contentPadding ?: PaddingValues(0.dp), reverseLayout,
                horizontalArrangement ?: Arrangement.Start,
            ) { items(this) }
        }
    }

    /** LazyColumn(modifier, state, content) with its other defaults. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Any?, flingBehavior: Any?, reverseLayout: Boolean, overscroll: Any?, content: Function1<*, *>,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val items = content as (LazyListScope) -> Any?
        composer.call {
            LazyColumn(
                modifier ?: Modifier, state, contentPadding ?: PaddingValues(0.dp), reverseLayout,
                verticalArrangement ?: Arrangement.Top,
            ) { items(this) }
        }
    }
}

