// The player screen's helpers and buttons under the merged holder name FlagHolder (the same R8
// class as PlayerUi); the shared members hand on to PlayerUi. Written from their callers.
package app.core

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.filled.Check
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object FlagHolder {
    @JvmStatic
    fun beginBuffering(controlsVisible: MutableState<Boolean>, hideTicker: MutableIntState) =
        PlayerUi.beginBuffering(controlsVisible, hideTicker)

    @JvmStatic
    fun setCounterValue(value: Int, ticker: MutableIntState) = PlayerUi.setCounterValue(value, ticker)

    @JvmStatic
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
    ) = PlayerUi.handleStatusUpdate(controller, seekBase, seekSeconds, bufferState, shownPosition, stateFlag, durationState, seekCounter, deltaMs)

    @JvmStatic
    fun formatTime(ms: Long): String = PlayerUi.formatTime(ms)

    @JvmStatic
    @Composable
    fun liveBadge() = PlayerUi.liveDot()

    /** A round control button (icon of iconSize dp in a size dp circle) with an optional caption under it. */
    @JvmStatic
    @Composable
    fun ControlButton(
        icon: ImageVector,
        label: String,
        modifier: Modifier? = null,
        size: Float = 48f,
        iconSize: Float = 26f,
        caption: String? = null,
        onClick: () -> Unit,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            IconButton(onClick = onClick, modifier = (modifier ?: Modifier).size(size.dp)) {
                Icon(icon, contentDescription = label, tint = Color.White, modifier = Modifier.size(iconSize.dp))
            }
            if (caption != null) {
                Text(caption, color = Color.White, fontSize = 11.sp)
            }
        }
    }

    @JvmStatic
    @Composable
    fun iconButton(
        icon: ImageVector,
        label: String,
        modifier: Modifier? = null,
        size: Float = 48f,
        iconSize: Float = 26f,
        caption: String? = null,
        onClick: () -> Unit,
    ) = ControlButton(icon, label, modifier, size, iconSize, caption, onClick)

    /**
     * The large play/pause button: a round backdrop with the PlayPauseIcon glyph, paused when not
     * playing; focusRequester (when given) lets the screen put the focus on it.
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun HeroPlayButton(
        isPlaying: Boolean,
        focusRequester: FocusRequester? = null,
        size: Float = 64f,
        iconSize: Float = 30f,
        compact: Boolean = false,
        onClick: () -> Unit,
    ) {
        val base = if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier
        Box(
            base.size(size.dp).clip(CircleShape).background(Color(0x33FFFFFF)).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            val glyph = PlayPauseIcon(Color.White.value.toLong(), compact, !isPlaying) as (DrawScope) -> Unit
            Canvas(Modifier.fillMaxSize(), onDraw = glyph)
        }
    }

    @JvmStatic
    @Composable
    fun playPauseButton(
        isPlaying: Boolean,
        focusRequester: FocusRequester? = null,
        size: Float = 64f,
        iconSize: Float = 30f,
        compact: Boolean = false,
        onClick: () -> Unit,
    ) = HeroPlayButton(isPlaying, focusRequester, size, iconSize, compact, onClick)

    /** One option of a player setting list; see PlayerUi.ChoiceItem. */
    @JvmStatic
    fun ChoiceItem(
        changed: Int,
        defaults: Int,
        label: String,
        description: String,
        composer: androidx.compose.runtime.Composer,
        onClick: () -> Unit,
        modifier: Modifier?,
        selected: Boolean,
    ) = PlayerUi.ChoiceItem(changed, defaults, label, description, composer, onClick, modifier, selected)

    @JvmStatic
    fun settingsOption(
        changed: Int,
        defaults: Int,
        label: String,
        description: String,
        composer: androidx.compose.runtime.Composer,
        onClick: () -> Unit,
        modifier: Modifier?,
        selected: Boolean,
    ) = ChoiceItem(changed, defaults, label, description, composer, onClick, modifier, selected)

    /** The player screen; see PlayerScreens.PlayerScreen. */
    @JvmStatic
    @Composable
    @androidx.compose.runtime.NonSkippableComposable
    fun PlayerScreen(
        controller: PlayerController,
        request: com.selsara.app.data.model.PlaybackRequest,
        settings: com.selsara.app.data.model.PlayerSettings,
        onExit: () -> Unit,
        onChannelChange: (Int) -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onEngineMode: (com.selsara.app.data.model.PlayerEngineMode) -> Unit,
        onBufferProfile: (com.selsara.app.data.model.BufferProfile) -> Unit,
        onAspectRatio: (com.selsara.app.data.model.AspectRatioMode) -> Unit,
        onSubtitleBackground: (Boolean) -> Unit,
        onSubtitleFontSize: (Float) -> Unit,
        onSoundMode: (com.selsara.app.data.model.AudioSoundMode) -> Unit,
        onAudioBoost: (Int) -> Unit,
        onProgress: Function3<com.selsara.app.data.model.PlaybackRequest, Long, Long, Unit>?,
        title: String,
        subtitle: String,
        tertiaryLabel: String,
        sizeFactor: Float,
        modifier: Modifier?,
        onSkip: (() -> Unit)?,
        showCastButton: Boolean,
        onCast: () -> Unit,
        isLocked: Boolean,
    ) = PlayerScreens.PlayerScreen(
        controller, request, settings, onExit, onChannelChange, onPrevious, onNext, onEngineMode, onBufferProfile,
        onAspectRatio, onSubtitleBackground, onSubtitleFontSize, onSoundMode, onAudioBoost, onProgress, title, subtitle,
        tertiaryLabel, sizeFactor, modifier, onSkip, showCastButton, onCast, isLocked,
    )
}
