package app.core;

/** The main colours of an accent palette (ThemeItemState) as packed longs, under the names the screens read. */
public final class PaletteColors {
    public final long primary;
    public final long secondary;
    public final long accent;
    public final long surface;

    public PaletteColors(ThemeItemState palette) {
        this.primary = palette.primaryColor;
        this.secondary = palette.secondaryColor;
        this.accent = palette.accentColor;
        this.surface = palette.surfaceColor;
    }
}
