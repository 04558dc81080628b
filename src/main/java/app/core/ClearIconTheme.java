package app.core;

/**
 * The TV guide's theme colours (packed longs) under the holder name it reads: the app palette's
 * surface, accent, secondary and on-primary colours, its divider as the grid lines, its container
 * colour as the header row and its secondary and muted text colours.
 */
public final class ClearIconTheme {
    /** The guide's grid lines. */
    public static final long borderColor = ThemePalettes.dividerColor;
    /** The slot times. */
    public static final long mutedTextColor = ThemePalettes.textMuted;

    private ClearIconTheme() {
    }

    /** The timeline panel. */
    public static long surfaceColor() {
        return ThemePalettes.getPalette().surfaceColor;
    }

    /** The timeline's header row. */
    public static long headerColor() {
        return ThemePalettes.getPalette().containerColor;
    }

    /** The empty-guide message. */
    public static long secondaryTextColor() {
        return ThemePalettes.textSecondary;
    }

    /** The amber of the movie cards' TMDB rating pill. */
    public static final long highlight = ThemePalettes.highlightColor;

    /** The background of the player's status cards and the rating pill: the palette's surface. */
    public static long surface() {
        return ThemePalettes.getSurfaceColor();
    }

    /** The player's status card outline: the primary colour at low alpha, as the other player cards. */
    public static long outline() {
        return ThemePalettes.getLightPrimaryColor();
    }

    /** The palette's accent colours. */
    public static Colors colors() {
        ThemeItemState palette = ThemePalettes.getPalette();
        return new Colors(palette.accentColor, palette.secondaryColor, palette.onPrimaryColor);
    }

    /** The accent, the gradient's end and the colour on the accent. */
    public static final class Colors {
        public final long accent;
        public final long accentVariant;
        public final long onAccent;

        Colors(long accent, long accentVariant, long onAccent) {
            this.accent = accent;
            this.accentVariant = accentVariant;
            this.onAccent = onAccent;
        }
    }

    /** The settings cards' caption colour: the palette's secondary text. */
    public static final long dimTextColor = ThemePalettes.textSecondary;

    /** The current palette (ThemePalettes.getPalette), as the settings cards read it. */
    public static ThemeItemState getPalette() {
        return ThemePalettes.getPalette();
    }

    /** The card gradient of the current palette: its surface on top, its background below. */
    public static CardGradient palette() {
        ThemeItemState palette = ThemePalettes.getPalette();
        return new CardGradient(palette.surfaceColor, palette.background);
    }

    public static final class CardGradient {
        public final long gradientTop;
        public final long gradientBottom;

        CardGradient(long gradientTop, long gradientBottom) {
            this.gradientTop = gradientTop;
            this.gradientBottom = gradientBottom;
        }
    }

    public static final long textPrimary = ThemePalettes.textPrimary;

    public static final long textSecondary = ThemePalettes.textSecondary;

    public static long textMuted() {
        return ThemePalettes.textMuted;
    }
}
