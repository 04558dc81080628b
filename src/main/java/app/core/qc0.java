package app.core;

/**
 * The app's colours (ThemePalettes) under the minified name qc0: b() the active palette, the static fields
 * the fixed colours in ThemePalettes' order (b translucent white, c gold, d success, e danger, f divider,
 * g muted text, h surface, i border, j tertiary), the functions the palette colours the screens read.
 * Colours are packed longs.
 */
public final class qc0 {
    public static final long b = ThemePalettes.translucentWhite;
    public static final long c = ThemePalettes.goldColor;
    public static final long d = ThemePalettes.successColor;
    public static final long e = ThemePalettes.dangerColor;
    public static final long f = ThemePalettes.dividerColor;
    public static final long g = ThemePalettes.mutedTextColor;
    public static final long h = ThemePalettes.surfaceColor;
    public static final long i = ThemePalettes.borderColor;
    public static final long j = ThemePalettes.tertiaryColor;

    private qc0() {
    }

    /** The active palette. */
    public static ThemeItemState b() {
        return ThemePalettes.getPalette();
    }

    /** The card background of the active palette. */
    public static long g() {
        return ThemePalettes.getPalette().cardBackground;
    }

    /** The container colour of the active palette (chips and tags). */
    public static long h() {
        return ThemePalettes.getPalette().containerColor;
    }

    /** The text and marks on the poster cards' chips: the app's primary text (AppPalette.textPrimary). */
    public static long d() {
        return ThemePalettes.textPrimary;
    }

    /** The accent of the active palette. */
    public static long e() {
        return ThemePalettes.getPalette().accent;
    }

    /** The border of the active palette. */
    public static long i() {
        return ThemePalettes.getPalette().border;
    }

    /** The secondary colour of the active palette. */
    public static long m() {
        return ThemePalettes.getPalette().secondary;
    }

    /** The card background of the active palette. */
    public static long n() {
        return ThemePalettes.getPalette().cardBackground;
    }

    /** The surface of the active palette. */
    public static long o() {
        return ThemePalettes.getPalette().surfaceColor;
    }

    /** The background of the active palette. */
    public static long p() {
        return ThemePalettes.getPalette().background;
    }

    /** The title text on the poster cards: the app's primary text (AppPalette.textPrimary). */
    public static long r() {
        return ThemePalettes.textPrimary;
    }

    /** The secondary text of the active palette. */
    public static long s() {
        return ThemePalettes.getPalette().textSecondary;
    }
}
