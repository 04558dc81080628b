// The app's colours (ThemePalettes) under the names the screens read them by (AppColors, minified qc0
// elsewhere). Colours are packed longs; the functions and scheme() follow the active accent theme.
package app.core

import androidx.compose.ui.graphics.Brush

object AppColors {
    /** The active palette under the names its readers use (scheme(), palette(), current()). */
    class Scheme(state: ThemeItemState) {
        @JvmField val accent: Long = state.accentColor
        @JvmField val accentColor: Long = state.accentColor
        @JvmField val accentVariant: Long = state.secondaryColor
        @JvmField val primary: Long = state.primaryColor
        @JvmField val surface: Long = state.surfaceColor
        @JvmField val surfaceColor: Long = state.surfaceColor
        @JvmField val surfaceVariant: Long = state.containerColor
        @JvmField val background: Long = state.baseColor
        @JvmField val backgroundColor: Long = state.baseColor
        @JvmField val accentBrush: Brush = state.highlightBrush
        @JvmField val progressBrush: Brush = state.buttonBrush
    }

    @JvmStatic fun scheme(): Scheme = Scheme(ThemePalettes.getPalette())

    @JvmStatic fun palette(): Scheme = scheme()

    @JvmStatic fun current(): Scheme = scheme()

    @JvmField val textPrimary: Long = ThemePalettes.mutedTextColor
    @JvmField val textDefault: Long = ThemePalettes.mutedTextColor
    @JvmField val textSelected: Long = ThemePalettes.surfaceColor
    @JvmField val textSecondary: Long = ThemePalettes.borderColor
    @JvmField val textTertiary: Long = ThemePalettes.tertiaryColor
    @JvmField val textMuted: Long = ThemePalettes.tertiaryColor
    @JvmField val iconTint: Long = ThemePalettes.borderColor
    @JvmField val emphasis: Long = ThemePalettes.goldColor
    @JvmField val idleBorder: Long = ThemePalettes.translucentWhite
    @JvmField val border: Long = ThemePalettes.translucentWhite
    @JvmField val buttonBorder: Long = ThemePalettes.translucentWhite

    @JvmStatic fun highlight(): Long = ThemePalettes.getPrimaryColor()
    @JvmStatic fun accent(): Long = ThemePalettes.getAccentColor()
    @JvmStatic fun surface(): Long = ThemePalettes.getSurfaceColor()
    @JvmStatic fun mutedText(): Long = ThemePalettes.tertiaryColor
    @JvmStatic fun divider(): Long = ThemePalettes.translucentWhite
    @JvmStatic fun cardBackground(): Long = ThemePalettes.getPalette().cardBackground
    @JvmStatic fun tileBackground(): Long = ThemePalettes.getPalette().containerColor
    @JvmStatic fun sidebarBackground(): Long = ThemePalettes.getSurfaceColor()
    @JvmStatic fun dialogBackground(): Long = ThemePalettes.getPalette().containerColor
    @JvmStatic fun buttonBackground(): Long = ThemePalettes.getPalette().containerColor
    @JvmStatic fun dialogBorder(): Long = ThemePalettes.translucentWhite
    @JvmStatic fun sectionBorder(): Long = ThemePalettes.translucentWhite
}
