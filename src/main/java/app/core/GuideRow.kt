package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import kotlinx.coroutines.launch

/** The span of the guide's timeline: 24 half-hour slots from the window start (ChannelGuideContent). */
private const val WINDOW_SECONDS = 43200L

/**
 * One channel row of the EPG guide (the LazyColumn item of ChannelGuideContent, through ItemContent):
 * the channel cell, then the channel's programs laid out on the timeline that scrolls with the
 * header's slots ([horizontalScroll]), [timelineWidth] wide for the 12-hour window from [windowStart],
 * with the now line at [nowOffset]. OK on a program (its click) selects it and its channel for the
 * guide header, which acts on that choice; the focused program is outlined, as a focused poster is, and the timeline scrolls to
 * show it whole (its own bring-into-view is off: it measured the cell before the shared scroll moved it and ran on to an end of
 * the window); [onShown] runs once per channel so its EPG is fetched when it comes into view.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChannelGuideRow(
    channel: LiveChannelEntity,
    programs: List<EpgProgramEntity>,
    windowStart: Long,
    windowEnd: Long,
    channelColumnWidth: Float,
    rowHeight: Float,
    timelineWidth: Float,
    nowVisible: Boolean,
    nowOffset: Float,
    horizontalScroll: ScrollState,
    selectedChannel: MutableState<Any?>,
    selectedProgram: MutableState<Any?>,
    onShown: (LiveChannelEntity) -> Unit,
) {
    LaunchedEffect(channel.uid) { onShown(channel) }
    val border = Color(ThemePalettes.borderColor.toULong())
    val channelSelected = (selectedChannel.value as? LiveChannelEntity)?.uid == channel.uid
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current
    Row(Modifier.fillMaxWidth().height(rowHeight.dp)) {
        Box(
            Modifier.width(channelColumnWidth.dp).fillMaxHeight()
                .background(if (channelSelected) Color(ThemePalettes.selectedBackground().toULong()) else Color.Transparent)
                .border(0.5.dp, border, RectangleShape)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                channel.name, maxLines = 2, overflow = TextOverflow.Ellipsis,
                color = Color(ThemePalettes.textPrimary.toULong())
            )
        }
        CompositionLocalProvider(LocalBringIntoViewSpec provides StayPut) { Box(Modifier.weight(1f).fillMaxHeight().horizontalScroll(horizontalScroll)) {
            Box(Modifier.width(timelineWidth.dp).fillMaxHeight().border(0.5.dp, border, RectangleShape)) {
                val shape = RoundedCornerShape(8.dp)
                for (program in programs) {
                    if (program.endEpochSec <= windowStart || program.startEpochSec >= windowEnd) continue
                    val start = maxOf(program.startEpochSec, windowStart) - windowStart
                    val end = minOf(program.endEpochSec, windowStart + WINDOW_SECONDS) - windowStart
                    if (end <= start) continue
                    val selected = channelSelected && selectedProgram.value == program
                    var focused by remember(program) { mutableStateOf(false) }
                    val select = {
                        selectedChannel.value = channel
                        selectedProgram.value = program
                    }
                    Box(
                        Modifier.offset(x = (start * timelineWidth / WINDOW_SECONDS).dp)
                            .width(((end - start) * timelineWidth / WINDOW_SECONDS).dp)
                            .fillMaxHeight()
                            .padding(2.dp)
                            .onFocusChanged {
                                focused = it.isFocused
                                if (it.isFocused) with(density) {
                                    val left = (start * timelineWidth / WINDOW_SECONDS).dp.toPx() - horizontalScroll.value
                                    val right = (end * timelineWidth / WINDOW_SECONDS).dp.toPx() - horizontalScroll.value
                                    val distance = revealDistance(left, right, horizontalScroll.viewportSize.toFloat(), 24.dp.toPx())
                                    if (distance != 0f) scope.launch { horizontalScroll.animateScrollBy(distance) }
                                }
                            }
                            .focusClickable(select, 1.0f, shape)
                            .border(2.dp, if (focused) AppPalette.textPrimary else Color.Transparent, shape)
                            .background(
                                if (selected) Color(ThemePalettes.getAccentColor().toULong()).copy(alpha = 0.35f)
                                else Color(ThemePalettes.cardBackground().toULong()),
                                shape
                            )
                            .padding(horizontal = 8.dp),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Text(
                            program.title, maxLines = 1, overflow = TextOverflow.Ellipsis,
                            color = Color(ThemePalettes.textPrimary.toULong())
                        )
                    }
                }
                if (nowVisible) {
                    Box(
                        Modifier.offset(x = nowOffset.dp).width(2.dp).fillMaxHeight()
                            .background(Color(ThemePalettes.getAccentColor().toULong()))
                    )
                }
            }
        } }
    }
}
