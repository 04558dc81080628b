// The player screen's own helpers and small composables, called from the decompiled Java under the
// merged holder names PlayerUi and FlagHolder (one R8 class of static members). Written from their callers.
package app.core

import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object PlayerUi {
    /** The highlight colour of selected player and settings choices: the default theme's accent. */
    @JvmField
    val vodColor: Long = ThemePalettes.getPalette().accentColor

    /**
     * An icon over its label, both in tint (a packed Color), as one clickable button: the player
     * settings chips and the subtitle size choices. compact makes it smaller.
     */
    @JvmStatic
    @Composable
    fun IconLabelButton(icon: ImageVector, label: String, tint: Long, modifier: Modifier = Modifier, compact: Boolean = false, onClick: () -> Unit) {
        val color = Color(tint.toULong())
        Column(
            modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick)
                .padding(horizontal = if (compact) 10.dp else 14.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(icon, contentDescription = null, tint = color, modifier = Modifier.size(if (compact) 20.dp else 24.dp))
            Text(label, color = color, fontSize = if (compact) 11.sp else 12.sp)
        }
    }

    /**
     * One option of a player setting list (sound mode, resolution): its label, a description under
     * it and a check when it is the selected one; OK or a click picks it. Java callers pass the
     * composer in the middle (the merged class's order), so the row is a composable lambda run
     * with that composer.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun ChoiceItem(
        changed: Int,
        defaults: Int,
        label: String,
        description: String,
        composer: androidx.compose.runtime.Composer,
        onClick: () -> Unit,
        modifier: Modifier?,
        selected: Boolean,
    ) {
        val row: @Composable () -> Unit = { ChoiceRow(label, description, selected, onClick, modifier ?: Modifier) }
        (row as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun ChoiceRow(label: String, description: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
        androidx.compose.foundation.layout.Row(
            modifier.fillMaxWidth().clip(androidx.compose.foundation.shape.RoundedCornerShape(10.dp))
                .background(if (selected) Color(0x33FFFFFF) else Color.Transparent)
                .clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(label, color = Color.White, fontSize = 15.sp)
                if (description.isNotEmpty()) Text(description, color = Color(0xB3FFFFFF), fontSize = 12.sp)
            }
            if (selected) {
                Icon(androidx.compose.material.icons.Icons.Filled.Check, contentDescription = null, tint = Color.White, modifier = Modifier.size(20.dp))
            }
        }
    }

    /**
     * The title line the player shows over the video (ComposeBlock case 5, inside its
     * AnimatedVisibility): the title, then the two smaller texts after it (each only when not blank).
     */
    @JvmStatic
    @Composable
    fun NowNextLaterRow(title: String?, second: String?, third: String?, modifier: Modifier?) {
        androidx.compose.foundation.layout.Row(
            (modifier ?: Modifier).padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title.orEmpty(), color = Color.White, fontSize = 18.sp, maxLines = 1)
            if (!second.isNullOrBlank()) Text(second, color = Color(0xB3FFFFFF), fontSize = 14.sp, maxLines = 1)
            if (!third.isNullOrBlank()) Text(third, color = Color(0xB3FFFFFF), fontSize = 14.sp, maxLines = 1)
        }
    }

    /**
     * The info row GradientBackdropContent draws on its card: the first text in the row's colour
     * (packed), then the second, smaller, when not blank.
     */
    @JvmStatic
    @Composable
    fun render(primary: String?, color: Long, secondary: String?) {
        androidx.compose.foundation.layout.Row(
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(primary.orEmpty(), color = Color(color.toULong()), fontSize = 14.sp, maxLines = 1)
            if (!secondary.isNullOrBlank()) Text(secondary, color = Color(0xB3FFFFFF), fontSize = 12.sp, maxLines = 1)
        }
    }

    /**
     * Shows the player controls and bumps the auto-hide ticker, so the hide timer (keyed on the
     * ticker) starts over.
     */
    @JvmStatic
    fun beginBuffering(controlsVisible: MutableState<Boolean>, hideTicker: MutableIntState) {
        controlsVisible.value = true
        hideTicker.intValue = hideTicker.intValue + 1
    }

    /** Writes value into the ticker. */
    @JvmStatic
    fun setCounterValue(value: Int, ticker: MutableIntState) {
        ticker.intValue = value
    }

    /**
     * Closes the open option panel after a choice: the phase goes back to NONE and the controls
     * show again with a fresh auto-hide timer.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun advanceState(phase: MutableState<Any?>, pending: MutableState<Any?>, controlsVisible: MutableState<Boolean>, hideTicker: MutableIntState) {
        phase.value = PlaybackPhase.NONE
        beginBuffering(controlsVisible, hideTicker)
    }

    /**
     * A D-pad, media-key or button seek by deltaMs within a seek series. shownPosition is the
     * position the controls show while a series runs (below 0 when none runs): the seek starts
     * from it, else from the played position, and is kept inside the item (durationState, else the
     * player's duration) and at least 400 ms before its end. seekSeconds adds up the series'
     * offset (shown as "+20s" / "-10s"); seekCounter counts the presses, so the screen can end
     * the series a moment after the last one. seekBase, bufferState and stateFlag are the
     * screen's other seek states, handed on untouched.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleStatusUpdate(
        controller: PlayerController,
        seekBase: MutableLongState,
        seekSeconds: MutableIntState,
        bufferState: Any?,
        shownPosition: MutableLongState,
        stateFlag: Any?,
        durationState: MutableState<*>,
        seekCounter: MutableIntState,
        deltaMs: Long,
    ) {
        val telemetry = controller.telemetryState.value
        val known = (durationState.value as? Number)?.toLong() ?: 0L
        val duration = if (known > 0L) known else telemetry.durationMs
        val base = if (shownPosition.longValue >= 0L) shownPosition.longValue else telemetry.currentPositionMs
        val latest = if (duration > 0L) (duration - 400L).coerceAtLeast(0L) else Long.MAX_VALUE
        val target = (base + deltaMs).coerceIn(0L, latest)
        shownPosition.longValue = target
        seekSeconds.intValue = seekSeconds.intValue + (deltaMs / 1000L).toInt()
        controller.seekTo(target)
        seekCounter.intValue = seekCounter.intValue + 1
    }

    /** The same seek under the name SwipeLambda's tap zones call (a tap on the left or right side). */
    @JvmStatic
    fun updateSeekPosition(
        controller: PlayerController, seekBase: MutableLongState, seekSeconds: MutableIntState, bufferState: Any?,
        shownPosition: MutableLongState, stateFlag: Any?, durationState: MutableState<*>, seekCounter: MutableIntState, deltaMs: Long,
    ) = handleStatusUpdate(controller, seekBase, seekSeconds, bufferState, shownPosition, stateFlag, durationState, seekCounter, deltaMs)

    /**
     * A player time as h:mm:ss, or mm:ss under an hour (the format of ButtonDefaults.formatDuration,
     * which is not in the build yet).
     */
    @JvmStatic
    fun formatTime(ms: Long): String {
        if (ms <= 0L) return "0:00"
        val totalSeconds = ms / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return if (hours > 0L) {
            String.format(java.util.Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(java.util.Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    /** The small red dot before a live title. */
    @JvmStatic
    @Composable
    fun liveDot() {
        Box(Modifier.size(8.dp).clip(CircleShape).background(Color(0xFFE53935)))
    }

    /** A thin rule between rows of the player's panels. */
    @JvmStatic
    @Composable
    fun Divider() {
        androidx.compose.material3.HorizontalDivider(color = Color(ThemePalettes.dividerColor.toULong()))
    }

    /** A stability constant the lowered code reads and drops. */
    @JvmField
    val zeroValue: Int = 0

    /** An icon button of the player overlay; tint is a packed Color. */
    @JvmStatic
    @Composable
    fun iconButton(icon: ImageVector, label: String, tint: Long, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) {
        IconButton(onClick = onClick, modifier = modifier, enabled = enabled) {
            Icon(icon, contentDescription = label, tint = Color(tint.toULong()))
        }
    }

    /**
     * The video surface: a box that fits the player view to the aspect-ratio setting (AspectRatioLayout,
     * which hosts the PlayerView, centred), with the subtitle background and size from the settings. It shows
     * once the controller has built its ExoPlayer.
     */
    @Composable
    @JvmStatic
    fun AspectRatioSelector(
        player: PlayerController,
        aspectRatio: com.selsara.app.data.model.AspectRatioMode,
        subtitleBackground: Boolean,
        subtitleFontSizeSp: Int,
        useTextureView: Boolean,
        modifier: Modifier = Modifier
    ) {
        val exoPlayer = player.playerState.collectAsState().value
        val holder = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
        holder.value = exoPlayer
        if (exoPlayer != null) {
            val layout = AspectRatioLayout(
                aspectRatio, useTextureView, holder, subtitleBackground, android.graphics.Typeface.DEFAULT,
                subtitleFontSizeSp.toFloat()
            )
            androidx.compose.foundation.layout.BoxWithConstraints(modifier, contentAlignment = Alignment.Center) {
                layout.invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
    }

    /**
     * A D-pad, media-key or button seek by deltaMs. A series of presses adds up: the first one
     * keeps the played position as the series' base and zeroes the offset in seconds (shown as
     * "+20s" or "-10s" on the buttons); each press moves the offset and seeks to base + offset,
     * kept inside the item and at least 400 ms before its end. seekCounter counts the presses.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun handleStatusUpdate(
        controller: PlayerController,
        seekBase: MutableLongState,
        seekSeconds: MutableIntState,
        bufferState: Any?,
        errorState: Any?,
        stateFlag: Any?,
        seeking: MutableState<Boolean>,
        seekCounter: MutableIntState,
        deltaMs: Long,
    ) {
        val telemetry = controller.telemetryState.value
        if (!seeking.value) {
            seekBase.longValue = telemetry.currentPositionMs
            seekSeconds.intValue = 0
        }
        seeking.value = true
        seekSeconds.intValue = seekSeconds.intValue + (deltaMs / 1000L).toInt()
        val duration = telemetry.durationMs
        val latest = if (duration > 0L) (duration - 400L).coerceAtLeast(0L) else Long.MAX_VALUE
        val target = (seekBase.longValue + seekSeconds.intValue * 1000L).coerceIn(0L, latest)
        controller.seekTo(target)
        seekCounter.intValue = seekCounter.intValue + 1
    }

    /** The overlay header's round icon button (the back button): an icon of iconSize in a size circle. */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun OverlayButton(icon: ImageVector, label: String, modifier: Modifier? = null, size: Float, iconSize: Float, tint: Any? = null, onClick: () -> Unit) {
        Box(
            (modifier ?: Modifier).size(size.dp).clip(CircleShape).background(Color(ThemePalettes.translucentWhite.toULong()))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            Icon(icon, contentDescription = label, tint = Color.White, modifier = Modifier.size(iconSize.dp))
        }
    }

    /** The stream's kind before the overlay title: LIVE, CATCH-UP, MOVIE or SERIES, white on the accent. */
    @JvmStatic
    @Composable
    fun StreamTypeBadge(request: com.selsara.app.data.model.PlaybackRequest) {
        val label = when {
            request.isCatchup -> "CATCH-UP"
            request.isLive -> "LIVE"
            request.contentType == com.selsara.app.data.model.MediaKind.SERIES -> "SERIES"
            else -> "MOVIE"
        }
        Text(
            label,
            modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(Color(ThemePalettes.getPalette().accentColor.toULong()))
                .padding(horizontal = 7.dp, vertical = 2.dp),
            color = Color.White, fontSize = 10.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
    }

    /** A status chip of the overlay header (resolution, codecs, FPS, sound mode): text in color on a faint pill. */
    @JvmStatic
    @Composable
    fun StatusChip(text: String, color: Long) {
        val tint = Color(color.toULong())
        Text(
            text,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(tint.copy(alpha = 0.14f))
                .padding(horizontal = 8.dp, vertical = 3.dp),
            color = tint, fontSize = 11.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, maxLines = 1,
        )
    }

    /** The option panel's backdrop colour (SettingsPanelLambda's surface). */
    @JvmStatic
    fun panelBackground(): Long = Color(0xF2141414).value.toLong()

    /**
     * One section of the player's option panel (SettingsPanelLambda): a close button (backFocus) with
     * the title and description, then the section's rows in a lazy list (content). BACK or the close
     * button runs onBack.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun settingsSection(
        title: String, description: String, backFocus: FocusRequester, onBack: () -> Unit,
        content: (LazyListScope) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int,
    ) {
        val section: @Composable () -> Unit = { SettingsSection(title, description, backFocus, onBack, content) }
        (section as (androidx.compose.runtime.Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    private fun SettingsSection(title: String, description: String, backFocus: FocusRequester, onBack: () -> Unit, content: (LazyListScope) -> Unit) {
        Column(
            Modifier.onKeyEvent {
                if (it.key != Key.Back) return@onKeyEvent false
                if (it.type == KeyEventType.KeyUp) onBack()
                true
            },
        ) {
            androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
                iconButton(androidx.compose.material.icons.Icons.Filled.Close, "Back", Color.White.value.toLong(), Modifier.focusRequester(backFocus), onClick = onBack)
                Column {
                    Text(title, color = Color.White, fontSize = 17.sp, fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold)
                    Text(description, color = Color(0xB3FFFFFF), fontSize = 12.sp)
                }
            }
            androidx.compose.foundation.lazy.LazyColumn(content = content)
        }
    }
}
