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
}
