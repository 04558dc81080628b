// The multi-view screen's two composables PlayerSettingsContent (class id 1) draws through
// PlayerSettingsLayoutHelper: the settings panel above the slots (layout choice, clear, split across
// playlists, the active slot's playlist row) and one slot card (its video, channel and playlist
// names, and its pick / full screen / clear buttons). Written from their callers.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity

object MultiViewPanels {
    /** What the settings panel shows and does (renderSettingsPanel's arguments). */
    class Panel(
        @JvmField val layout: MultiViewLayout,
        @JvmField val onLayoutChange: ValueHandler,
        @JvmField val wide: Boolean,
        @JvmField val multiplePlaylists: Boolean,
        @JvmField val playlists: List<PlaylistEntity>,
        @JvmField val activeSlot: Int,
        @JvmField val playlistId: Long,
        @JvmField val panelFocus: FocusRequester,
        @JvmField val playlistFocus: FocusRequester,
        @JvmField val onMainFocus: () -> Unit,
        @JvmField val onPlaylistPick: ValueHandler,
        @JvmField val onClearAll: () -> Unit,
        @JvmField val canSplit: Boolean,
        @JvmField val onSplit: () -> Unit,
    )

    /** What one slot card shows and does (renderChannelItem's arguments). */
    class SlotTile(
        @JvmField val slot: Int,
        @JvmField val channel: LiveChannelEntity?,
        @JvmField val playlistName: String?,
        @JvmField val selected: Boolean,
        @JvmField val onSelect: () -> Unit,
        @JvmField val onPick: () -> Unit,
        @JvmField val onFullscreen: () -> Unit,
        @JvmField val onClear: () -> Unit,
        @JvmField val onMoveUp: (() -> Unit)?,
        @JvmField val slotContent: Function3<Any?, Any?, Any?, Any?>,
    )

    /** The layout choices' labels, by MultiViewLayout ordinal. */
    private val layoutLabels = listOf("2", "1 + 2", "2 x 2")

    private fun color(value: Long) = Color(value.toULong())

    /** A D-pad key handler running action on a key-down of key. */
    private fun onKeyDown(key: Key, action: (() -> Unit)?): Modifier =
        if (action == null) Modifier else Modifier.onPreviewKeyEvent {
            if (it.type == KeyEventType.KeyDown && it.key == key) {
                action()
                true
            } else {
                false
            }
        }

    @Composable
    private fun Chip(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val shape = RoundedCornerShape(12.dp)
        val accent = color(ThemePalettes.getPalette().accentColor)
        Text(
            label,
            modifier = modifier
                .focusClickable(onClick, 1.05f, shape)
                .background(if (selected) accent else color(ThemePalettes.cardBackground()), shape)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (selected) Color.White else color(ThemePalettes.textPrimary),
            style = MaterialTheme.typography.labelLarge,
            maxLines = 1,
        )
    }

    /**
     * The panel: the layout row (its first chip holds panelFocus) and, with two or more playlists,
     * the active slot's playlist row (its first chip holds playlistFocus; a chip opens the slot's
     * picker on that playlist). Down from the last row moves focus to the main slot.
     */
    @Composable
    @JvmStatic
    fun settingsPanel(panel: Panel) {
        val strings = LocaleProvider.store.current as AppContext
        val down = onKeyDown(Key.DirectionDown, panel.onMainFocus)
        Column(verticalArrangement = Arrangement.spacedBy(if (panel.wide) 10.dp else 8.dp)) {
            Row(
                modifier = (if (panel.multiplePlaylists) Modifier else down).horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(strings.multiView, color = color(ThemePalettes.textPrimary), style = MaterialTheme.typography.titleMedium)
                MultiViewLayout.entries.forEach { choice ->
                    val focus = if (choice.ordinal == 0) Modifier.focusRequester(panel.panelFocus) else Modifier
                    Chip(layoutLabels[choice.ordinal], choice == panel.layout, focus) { panel.onLayoutChange(choice.ordinal) }
                }
                Chip(strings.clearAllScreens, false, Modifier, panel.onClearAll)
                if (panel.multiplePlaylists && panel.canSplit) {
                    Chip(strings.distributeAcrossPlaylists, false, Modifier, panel.onSplit)
                }
            }
            if (panel.multiplePlaylists) {
                Row(
                    modifier = down.horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text("${strings.screen} ${panel.activeSlot + 1}", color = color(ThemePalettes.textPrimary), style = MaterialTheme.typography.labelLarge)
                    panel.playlists.forEachIndexed { index, playlist ->
                        val focus = if (index == 0) Modifier.focusRequester(panel.playlistFocus) else Modifier
                        Chip(playlist.name, playlist.id == panel.playlistId, focus) { panel.onPlaylistPick(playlist.id) }
                    }
                }
            }
        }
    }

    /**
     * One slot card: the slot's video (slotContent, invoked with the slot index) filling its cell above the name row,
     * bordered in the accent colour when the slot is the active one; OK on it selects the slot, Up
     * runs onMoveUp when given. Below, the channel name (with its playlist's when labelled) and the
     * pick, full screen and clear buttons; an empty slot offers only the pick.
     */
    @Composable
    @JvmStatic
    fun slotTile(tile: SlotTile, modifier: Modifier) {
        val strings = LocaleProvider.store.current as AppContext
        val shape = RoundedCornerShape(14.dp)
        val accent = color(ThemePalettes.getPalette().accentColor)
        Column(modifier = modifier.fillMaxHeight(), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    // The video takes what its cell leaves above the name row, so the row stays inside the cell.
                    .weight(1f)
                    .then(onKeyDown(Key.DirectionUp, tile.onMoveUp))
                    .focusClickable(tile.onSelect, 1.02f, shape)
                    .background(Color.Black, shape)
                    .border(if (tile.selected) 3.dp else 1.dp, if (tile.selected) accent else Color.DarkGray, shape),
                contentAlignment = Alignment.Center,
            ) {
                if (tile.channel == null) {
                    Text("${strings.screen} ${tile.slot + 1}", color = Color.Gray, style = MaterialTheme.typography.titleMedium)
                }
                Box(Modifier.fillMaxSize()) {
                    key(tile.slot) { tile.slotContent(tile.slot, currentComposer, 0) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                val name = tile.channel?.name ?: strings.chooseSourceAndChannel
                Text(
                    if (tile.playlistName != null) "$name · ${tile.playlistName}" else name,
                    modifier = Modifier.weight(1f),
                    color = color(ThemePalettes.textPrimary),
                    style = MaterialTheme.typography.labelLarge,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Chip("⇄", false, Modifier, tile.onPick)
                if (tile.channel != null) {
                    Chip("⛶", false, Modifier, tile.onFullscreen)
                    Chip("✕", false, Modifier, tile.onClear)
                }
            }
        }
    }
}
