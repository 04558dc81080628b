// The app palette (ThemePalettes, whose colours are packed longs) as Compose colours and brushes,
// under the names the Kotlin composables read them by.
package app.core

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object AppPalette {
    /** The active accent theme's colours and brushes. */
    class Scheme(state: ThemeItemState) {
        val primary: Color = Color(state.primaryColor.toULong())
        val glow: Color = primary
        val onPrimary: Color = Color(state.onPrimaryColor.toULong())
        val secondaryContent: Color = Color(Color2.withAlpha(state.secondaryColor, 0.80f).toULong())
        val primaryBrush: Brush = state.buttonBrush
        val accentBrush: Brush = state.highlightBrush
    }

    fun current(): Scheme = Scheme(ThemePalettes.getPalette())

    fun palette(): Scheme = current()

    val active: Scheme get() = current()

    val textPrimary: Color get() = Color(ThemePalettes.mutedTextColor.toULong())
    val mutedTextColor: Color get() = textPrimary
    val textColor: Color get() = Color(ThemePalettes.surfaceColor.toULong())
    val surfaceColor: Color get() = textColor
    val textSecondary: Color get() = Color(ThemePalettes.borderColor.toULong())
    @get:JvmName("getTextSecondaryColor")
    val TextSecondary: Color get() = textSecondary
    val borderColor: Color get() = textSecondary
    val TextMuted: Color get() = Color(ThemePalettes.tertiaryColor.toULong())
    val subtleTextColor: Color get() = TextMuted
    val bgSoft: Color get() = Color(ThemePalettes.translucentWhite.toULong())
    val Error: Color get() = Color(ThemePalettes.dangerColor.toULong())
    val Warning: Color get() = Color(ThemePalettes.goldColor.toULong())
    val markColor: Color get() = Warning
}

/** The localized strings table. */
typealias UiStrings = AppContext

/** The TV Shows tab label: the series string. */
val AppContext.tvShows: String get() = series

/** The onboarding tab is the device pairing screen; its label is the web portal title. */
val AppContext.onboarding: String get() = webPortalTitle
