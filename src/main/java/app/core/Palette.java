package app.core;

/** ThemePalettes' colours under the holder name their Java callers use (packed longs). */
public final class Palette {
    /** The fixed gold of the theme (ThemePalettes.goldColor). */
    public static final long highlight = ThemePalettes.goldColor;

    private Palette() {
    }

    /** The current palette's base colour. */
    public static long baseColor() {
        return ThemePalettes.getBaseColor();
    }

    public static final long border = ThemePalettes.translucentWhite;
    public static final long textPrimary = ThemePalettes.mutedTextColor;
    public static final long textMuted = ThemePalettes.tertiaryColor;
    public static final long textSubtle = ThemePalettes.borderColor;

    public static AppColors.Scheme scheme() {
        return AppColors.scheme();
    }

    public static long accent() {
        return ThemePalettes.getAccentColor();
    }

    public static long highlight() {
        return ThemePalettes.getPrimaryColor();
    }

    public static long secondary() {
        return Color2.withAlpha(ThemePalettes.getPalette().secondaryColor, 0.80f);
    }

    public static long cardBase() {
        return ThemePalettes.getPalette().cardBackground;
    }

    public static long surfaceDeep() {
        return ThemePalettes.getSurfaceColor();
    }

    public static long outline() {
        return ThemePalettes.translucentWhite;
    }

    public static long scoreBackground() {
        return ThemePalettes.getPalette().containerColor;
    }

    public static long teamText() {
        return ThemePalettes.mutedTextColor;
    }

    public static long finished() {
        return ThemePalettes.tertiaryColor;
    }

    public static long finishedBorder() {
        return ThemePalettes.borderColor;
    }

}
