// The app's sheet and dialog pieces that the cast picker, the status chip and the parental PIN prompt
// (FutureUtils) are built from: their colours (from ThemePalettes), a text label, the modal sheet with
// its close button, the PIN pad key, the focus-scale modifier and the strings they read from AppContext.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private fun paletteColor(packed: Long): Color = Color(packed.toULong())

/** The success green of the palette. */
val SelsaRaGreen: Color get() = paletteColor(ThemePalettes.successColor)

/** The text colour on dark surfaces. */
val TextWhite: Color get() = paletteColor(ThemePalettes.mutedTextColor)

/** Secondary text. */
val SelsaRaMuted: Color get() = paletteColor(ThemePalettes.tertiaryColor)

/** The surfaces and outlines of the sheets. */
object SelsaRaColors {
    val DialogSurface: Color get() = paletteColor(ThemePalettes.getBaseColor())
    val Card: Color get() = paletteColor(ThemePalettes.translucentWhite)
    val FieldFill: Color get() = paletteColor(ThemePalettes.translucentWhite)
    val ControlOutlineSubtle: Color get() = Color.White.copy(alpha = 0.18f)
    val BorderDim: Color get() = Color.White.copy(alpha = 0.12f)
}

/** Text colours that follow the accent theme. */
object TextColorBases {
    val Accent: Color get() = paletteColor(ThemePalettes.getAccentColor())
    val Muted: Color get() = paletteColor(ThemePalettes.tertiaryColor)
}

/** The strings table of the current language (LocaleProvider.store). */
@Suppress("UNCHECKED_CAST")
val LocalAppContext: CompositionLocal<AppContext>
    get() = LocaleProvider.store as CompositionLocal<AppContext>

// The texts the sheets read, under the names they use.
val AppContext.cast_to_tv: String get() = castToTv
val AppContext.cast_play_on_tv: String get() = castToTv
// The strings table has no stop text; the first commit's cast screen writes it in English ("Stop Casting (…)").
val AppContext.cast_stop: String get() = "Stop Casting"
val AppContext.change_pin_gate_title: String get() = pinRequired
val AppContext.change_pin_title: String get() = changePin
val AppContext.change_pin_step_current_hint: String get() = enterCurrentPin
val AppContext.change_pin_step_new_hint: String get() = enterNewPin
val AppContext.change_pin_step_confirm_hint: String get() = confirmNewPin
val AppContext.cd_close: String get() = back
val AppContext.pin_pad_backspace: String get() = back
val AppContext.pin_incorrect: String get() = incorrectPin
val AppContext.change_pin_current_incorrect: String get() = currentPinIncorrect
val AppContext.change_pin_saved: String get() = pinUpdated
val AppContext.change_pin_mismatch: String get() = newPinsMismatch

/** A one-style text of the sheets: [color] over [style]'s colour when given. */
@Composable
fun UrlSettingsLabel(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip,
) {
    Text(text = text, modifier = modifier, color = color, style = style, maxLines = maxLines, overflow = overflow)
}

/** The side of a sheet's header that holds its close button. */
enum class SheetCloseSide { Left, Right }

/**
 * A modal sheet: a rounded dark panel with a header (title, subtitle, close button on [closeSide]) above
 * [content]. It is [heightOverride] tall when given, else as tall as its content or the whole height with
 * [fillHeight]; [centerContent] centres the content vertically.
 */
@Composable
fun ModalSheet(
    onDismiss: () -> Unit,
    fillHeight: Boolean = false,
    centerContent: Boolean = false,
    closeSide: SheetCloseSide = SheetCloseSide.Right,
    padding: PaddingValues = PaddingValues(12.dp),
    heightOverride: Dp? = null,
    headerTitle: @Composable () -> Unit = {},
    headerSubtitle: @Composable () -> Unit = {},
    closeContentDescription: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val shape = RoundedCornerShape(18.dp)
    var sheet = Modifier.fillMaxWidth()
    sheet = when {
        heightOverride != null -> sheet.height(heightOverride)
        fillHeight -> sheet.fillMaxHeight()
        else -> sheet
    }
    Column(
        modifier = sheet
            .clip(shape)
            .background(SelsaRaColors.DialogSurface, shape)
            .border(1.dp, SelsaRaColors.BorderDim, shape)
            .padding(padding),
        verticalArrangement = if (centerContent) Arrangement.spacedBy(8.dp, Alignment.CenterVertically)
        else Arrangement.spacedBy(8.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            if (closeSide == SheetCloseSide.Left) SheetCloseButton(onDismiss, closeContentDescription)
            Column(modifier = Modifier.weight(1f).padding(horizontal = 6.dp)) {
                headerTitle()
                headerSubtitle()
            }
            if (closeSide == SheetCloseSide.Right) SheetCloseButton(onDismiss, closeContentDescription)
        }
        content()
    }
}

@Composable
private fun SheetCloseButton(onDismiss: () -> Unit, contentDescription: String?) {
    Box(
        modifier = Modifier.size(32.dp).focusElement(1.08f, CircleShape, onDismiss)
            .background(SelsaRaColors.Card, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        Icon(Icons.Rounded.Close, contentDescription, Modifier.size(18.dp), TextWhite)
    }
}

/** A key of the PIN pad: [label] on a rounded cell; a disabled key shows nothing and does nothing. */
@Composable
fun PinKeyButton(
    label: String,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val shape = RoundedCornerShape(10.dp)
    val cell = modifier.height(44.dp).semantics { this.contentDescription = contentDescription }
    Box(
        modifier = if (enabled) {
            cell.focusElement(1.06f, shape, onClick).background(SelsaRaColors.FieldFill, shape)
                .border(1.dp, SelsaRaColors.ControlOutlineSubtle, shape)
        } else {
            cell
        },
        contentAlignment = Alignment.Center,
    ) {
        if (enabled) {
            Text(label, color = TextWhite, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
    }
}

/** A D-pad target: clickable, clipped to [shape] and drawn at [focusedScale] while it holds focus. */
fun Modifier.focusElement(focusedScale: Float, shape: Shape, onClick: () -> Unit): Modifier = composed {
    var focused by remember { mutableStateOf(false) }
    onFocusChanged { focused = it.isFocused }
        .graphicsLayer {
            scaleX = if (focused) focusedScale else 1f
            scaleY = if (focused) focusedScale else 1f
        }
        .clip(shape)
        .clickable(onClick = onClick)
}
