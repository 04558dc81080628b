// material3 Surface, rounded shapes and border strokes for the player overlays' Java: their Java
// forms are mangled (Dp, Color), so Dp values travel as floats and colours as packed Longs.
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.AspectRatio
import androidx.compose.material.icons.rounded.Audiotrack
import androidx.compose.material.icons.rounded.ClosedCaption
import androidx.compose.material.icons.rounded.Forward10
import androidx.compose.material.icons.rounded.HighQuality
import androidx.compose.material.icons.rounded.Replay10
import androidx.compose.material.icons.rounded.Speed
import androidx.compose.material.icons.rounded.Subtitles
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object PlayerChrome {
    /** Surface(modifier, shape, color, border, content). */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun surface(modifier: Modifier, shape: Shape, color: Long, border: BorderStroke?, content: @Composable () -> Unit) {
        Surface(modifier = modifier, shape = shape, color = Color(color.toULong()), border = border, content = content)
    }

    /** RoundedCornerShape(radius.dp). */
    @JvmStatic
    fun roundedShape(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** BorderStroke(width.dp, color). */
    @JvmStatic
    fun border(color: Long, width: Float): BorderStroke = BorderStroke(width.dp, Color(color.toULong()))
}

/** The player overlay's Material icons. */
object PlayerIcons {
    @JvmStatic fun back(): ImageVector = Icons.AutoMirrored.Rounded.ArrowBack
    @JvmStatic fun rewind10(): ImageVector = Icons.Rounded.Replay10
    @JvmStatic fun forward10(): ImageVector = Icons.Rounded.Forward10
    @JvmStatic fun subtitles(): ImageVector = Icons.Rounded.Subtitles
    @JvmStatic fun audio(): ImageVector = Icons.Rounded.Audiotrack
    @JvmStatic fun audioAndSubtitles(): ImageVector = Icons.Rounded.ClosedCaption
    @JvmStatic fun videoQuality(): ImageVector = Icons.Rounded.HighQuality
    @JvmStatic fun aspectRatio(): ImageVector = Icons.Rounded.AspectRatio
    @JvmStatic fun engine(): ImageVector = Icons.Rounded.Speed
}

/** material3's Slider as the player's seek bar, and its colours (packed Longs). */
object SeekSlider {
    @JvmStatic
    @Composable
    fun colors(thumb: Long, activeTrack: Long, inactiveTrack: Long): SliderColors = SliderDefaults.colors(
        thumbColor = Color(thumb.toULong()),
        activeTrackColor = Color(activeTrack.toULong()),
        inactiveTrackColor = Color(inactiveTrack.toULong()),
    )

    /**
     * Slider(value, onValueChange, modifier, enabled, onValueChangeFinished, colors) over 0..1. The
     * D-pad's up and down stay focus moves, as the player's key handler leaves them while the
     * controls show (the slider would take them as value steps and hold the focus).
     */
    @JvmStatic
    @Composable
    @NonSkippableComposable
    fun show(value: Float, onValueChange: (Float) -> Unit, modifier: Modifier, enabled: Boolean, onValueChangeFinished: (() -> Unit)?, colors: SliderColors) {
        val focus = LocalFocusManager.current
        val vertical = modifier.onPreviewKeyEvent { e ->
            val direction = when (e.key) {
                Key.DirectionUp -> FocusDirection.Up
                Key.DirectionDown -> FocusDirection.Down
                else -> return@onPreviewKeyEvent false
            }
            if (e.type == KeyEventType.KeyDown) focus.moveFocus(direction)
            true
        }
        Slider(value, onValueChange, vertical, enabled, onValueChangeFinished = onValueChangeFinished, colors = colors)
    }
}

/** The player's small labels drawn inside PlayerChrome.surface. */
object PlayerLabels {
    /** The "LIVE" label of the live badge (white on the accent surface). */
    @JvmField
    val live: @Composable () -> Unit = {
        androidx.compose.material3.Text(
            "LIVE",
            modifier = Modifier.padding(horizontal = 7.dp, vertical = 2.dp),
            color = Color.White,
            fontSize = androidx.compose.ui.unit.TextUnit(10f, androidx.compose.ui.unit.TextUnitType.Sp),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
        )
    }
}
