// The colour scheme AppTheme builds from ThemePalettes (primary, secondary, ...), readable outside
// composition by its Java callers; packed colours.
package app.core

object Theme {
    /** The scheme's roles as AppTheme fills them from the current palette. */
    class Colors(state: ThemeItemState) {
        @JvmField val primary: Long = state.primaryColor
        @JvmField val secondary: Long = state.secondaryColor
        @JvmField val tertiary: Long = state.accentColor
        @JvmField val background: Long = state.baseColor
        @JvmField val surface: Long = state.surfaceColor
        @JvmField val surfaceVariant: Long = state.errorColor
        @JvmField val onSurface: Long = ThemePalettes.surfaceColor
    }

    @JvmStatic
    fun colors(): Colors = Colors(ThemePalettes.getPalette())

    /** Title text (ThemePalettes.textPrimary). */
    @JvmField
    val TITLE_COLOR: Long = ThemePalettes.textPrimary

    /** Secondary text (ThemePalettes.textSecondary). */
    @JvmField
    val SUBTITLE_COLOR: Long = ThemePalettes.textSecondary
}
