package app.core;

import androidx.compose.ui.graphics.Brush;

import com.selsara.app.data.model.AppAccentTheme;

/**
 * The palette of one accent theme, as ThemePalettes.buildPalette makes it: nine packed colours, from
 * the darkest background up to the text colour on the primary colour, and three brushes.
 */
public final class ThemeItemState {
    public final AppAccentTheme theme;
    public final long baseColor;
    public final long surfaceColor;
    public final long errorColor;
    public final long containerColor;
    public final long cardBackground;
    public final long primaryColor;
    public final long accentColor;
    public final long secondaryColor;
    public final long onPrimaryColor;
    public final Brush shape;
    public final Brush buttonBrush;
    public final Brush highlightBrush;
    /** The base colour, the accent and the favourite mark under the names the playback overlay reads. */
    public final long background;
    public final long accent;
    public final long favoriteColor;
    /** primaryColor and secondaryColor under the names the renewal reminder reads. */
    public final long primary;
    public final long secondary;
    /** The accent, secondary and primary colours and the button brush under the names the update card reads. */
    public final long textSecondary;
    public final long textTertiary;
    public final long border;
    public final Brush brush;
    /**
     * The fixed colours of ThemePalettes as Java code reads them through a palette instance. They are
     * computed here, not copied from ThemePalettes, whose static block runs after its first palette is built.
     */
    public static final long goldColor = ColorUtils.colorLong(0xFFFFC107L);
    public static final long dangerColor = ColorUtils.colorLong(0xFFFF4D6DL);
    public static final long mutedTextColor = ColorUtils.colorLong(0xFFF8FAFCL);
    public static final long borderColor = ColorUtils.colorLong(0xFFB8C4CEL);
    public static final long translucentWhite = ColorUtils.colorInt(0x18FFFFFF);

    public ThemeItemState(AppAccentTheme theme, long baseColor, long surfaceColor, long errorColor, long containerColor,
            long cardBackground, long primaryColor, long accentColor, long secondaryColor, long onPrimaryColor,
            Brush shape, Brush buttonBrush, Brush highlightBrush) {
        this.theme = theme;
        this.baseColor = baseColor;
        this.surfaceColor = surfaceColor;
        this.errorColor = errorColor;
        this.containerColor = containerColor;
        this.cardBackground = cardBackground;
        this.primaryColor = primaryColor;
        this.accentColor = accentColor;
        this.secondaryColor = secondaryColor;
        this.onPrimaryColor = onPrimaryColor;
        this.shape = shape;
        this.buttonBrush = buttonBrush;
        this.highlightBrush = highlightBrush;
        this.background = baseColor;
        this.accent = accentColor;
        this.favoriteColor = dangerColor;
        this.primary = primaryColor;
        this.secondary = secondaryColor;
        this.textSecondary = accentColor;
        this.textTertiary = secondaryColor;
        this.border = primaryColor;
        this.brush = buttonBrush;
    }
}
