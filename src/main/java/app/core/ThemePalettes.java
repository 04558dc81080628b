/*
 * Holds the app's colour theme as a Compose MutableState whose value is a ThemeItemState that
 * buildPalette builds from an AppAccentTheme, starting with ARCTIC_ICE, alongside fixed colours
 * computed once at class load. A theme switch means writing a new buildPalette result into
 * palette. Every getter that goes through getPalette reads that state at call time, so Compose
 * readers recompose after a switch, while the static long fields never change. Gradient brushes
 * and reduced-alpha colours are rebuilt from the current palette on each call. The fields and
 * methods near the end are aliases that resolve to the same few colours.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;

import com.selsara.app.data.model.AppAccentTheme;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

/**
 * Abstract and holding only static members, so it is used through the class name and never
 * instantiated. Class initialization runs the field initializers and the static block in textual
 * order: palette first, then the fixed colours, then the alias fields near the end, which copy
 * values already assigned above them.
 */
public abstract class ThemePalettes {
    /**
     * The MutableState is raw, so getPalette casts its value. Anything written here must be a
     * ThemeItemState, such as a buildPalette result, or every palette getter throws
     * ClassCastException. This initializer calls buildPalette before the static block runs, which
     * works because buildPalette reads none of this class's static fields.
     */
    public static final MutableState palette = States.stateOf(buildPalette(AppAccentTheme.ARCTIC_ICE));

    /**
     * Goes through colorInt rather than colorLong because the literal fits a positive int, yet the
     * result is kept as a long like every other colour here. Being set at class load, it does not
     * follow a theme switch.
     */
    public static final long translucentWhite = ColorUtils.colorInt(0x18FFFFFF);
    /**
     * The blank finals from here down are assigned only in the static block below. The compiler
     * requires each to be assigned exactly once there, so moving an assignment elsewhere or adding
     * a second one stops the class from compiling.
     */
    public static final long goldColor;
    public static final long successColor;
    public static final long dangerColor;
    public static final long dividerColor;
    public static final long mutedTextColor;
    public static final long surfaceColor;
    public static final long borderColor;
    public static final long tertiaryColor;

    static {
        // The results of the bare colorInt calls are not stored.
        ColorUtils.colorInt(0x0DFFFFFF);
        // The long literals carry the L suffix because, written as int literals with the top bit
        // set, these values would be negative ints and would sign-extend when widened. The suffix
        // passes them to colorLong as positive long values.
        goldColor = ColorUtils.colorLong(0xFFFFC107L);
        ColorUtils.colorInt(0x26FFC107);
        successColor = ColorUtils.colorLong(0xFF00E676L);
        ColorUtils.colorInt(0x2400E676);
        dangerColor = ColorUtils.colorLong(0xFFFF4D6DL);
        // Like translucentWhite, dividerColor comes through colorInt, so it is the one blank final
        // in this block not built by colorLong.
        dividerColor = ColorUtils.colorInt(0x26FF4D6D);
        // mutedTextColor, borderColor and tertiaryColor are copied by the alias fields at the end
        // (textPrimary, textSecondary, textMuted and the fields chained to those). Changing one of
        // these three literals changes every alias that resolves to it.
        mutedTextColor = ColorUtils.colorLong(0xFFF8FAFCL);
        // This static surfaceColor is a fixed colour that nothing shown here returns.
        // getSurfaceColor and surfaceColor() return the palette's surfaceColor instead, even
        // though they share this field's name.
        surfaceColor = ColorUtils.colorLong(0xFFF1F5F9L);
        borderColor = ColorUtils.colorLong(0xFFB8C4CEL);
        tertiaryColor = ColorUtils.colorLong(0xFF7B8A97L);
    }

    /**
     * Passes 0.14f to Color2.withAlpha together with the current primary, so the result follows
     * the theme. selectedBackground returns this same value.
     */
    public static long getDarkPrimaryColor() {
        return Color2.withAlpha(getPrimaryColor(), 0.14f);
    }

    /**
     * Same derivation as getDarkPrimaryColor, but with 0.24f, the larger of the two alpha
     * arguments applied to the primary.
     */
    public static long getLightPrimaryColor() {
        return Color2.withAlpha(getPrimaryColor(), 0.24f);
    }

    /**
     * Builds a new vertical brush on every call from four stops: transparent at 0, the base colour
     * with alpha argument 0.35 at 0.38, with 0.80 at 0.72, and the base colour unchanged at 1.
     * Each stop calls getBaseColor, which reads the palette state, so the gradient tracks the
     * theme's base colour.
     */
    public static Brush getBackgroundGradient() {
        return ComposerEmpty2.verticalBrushStops(
                new Pair[]{
                new Pair(0f, Color2.of(Color2.transparent)),
                new Pair(0.38f, Color2.of(Color2.withAlpha(getBaseColor(), 0.35f))),
                new Pair(0.72f, Color2.of(Color2.withAlpha(getBaseColor(), 0.80f))),
                new Pair(1f, Color2.of(getBaseColor()))});
    }

    /**
     * Mirrors the background gradient in reverse. It starts near the full base colour (alpha
     * argument 0.95), passes 0.70 at 0.45 and 0.20 at 0.78, and reaches transparent at 1, through
     * fadeBrushStops rather than verticalBrushStops. A new Brush is made per call, so a caller
     * that wants one stable instance has to hold on to the returned object.
     */
    public static Brush getSurfaceGradient() {
        return ComposerEmpty2.fadeBrushStops(
                new Pair[]{
                        new Pair(0f, Color2.of(Color2.withAlpha(getBaseColor(), 0.95f))),
                        new Pair(0.45f, Color2.of(Color2.withAlpha(getBaseColor(), 0.70f))),
                        new Pair(0.78f, Color2.of(Color2.withAlpha(getBaseColor(), 0.20f))),
                        new Pair(1f, Color2.of(Color2.transparent))});
    }

    /**
     * Every palette-based getter funnels through this read of the state value followed by a cast.
     * When a composable calls one of them, this read is what subscribes it to later writes of
     * palette.
     */
    public static ThemeItemState getPalette() {
        return (ThemeItemState) palette.getValue();
    }

    /**
     * Returns the brush that the palette object keeps as shape. Which of buildPalette's three
     * brush arguments fills that field is decided by the ThemeItemState constructor.
     */
    public static Brush getShape() {
        return getPalette().shape;
    }

    /**
     * Returns the fixed gold field rather than anything from the palette, so the value is the same
     * in every theme.
     */
    public static long getGoldColor() {
        return goldColor;
    }

    /**
     * getDarkPrimaryColor and getLightPrimaryColor start from this value, so their results change
     * whenever the palette's primary changes.
     */
    public static long getPrimaryColor() {
        return getPalette().primaryColor;
    }

    /**
     * Returns the palette's dark card colour at 0.80 alpha, the glass fill of the side panels
     * (the settings rail, the category panel, search rows), not the palette's light secondary.
     */
    public static long getSecondaryColor() {
        // The 0.80f alpha argument is applied to the palette's cardBackground, so this follows a
        // theme switch. cardBackground() returns the same base colour without that alpha step.
        return Color2.withAlpha(getPalette().cardBackground, 0.80f);
    }

    /** getSecondaryColor under the name AnimatedCategorySection calls. */
    public static long secondaryColor() {
        // Pure delegation: both method names return identical values for the same palette.
        return getSecondaryColor();
    }

    /**
     * Uses the palette's accentColor with alpha argument 0.92f, the highest of the alpha arguments
     * used on palette colours here. highlightColor() returns the accent with no alpha step.
     */
    public static long getPrimaryContainerColor() {
        return Color2.withAlpha(getPalette().accentColor, 0.92f);
    }

    /**
     * Returns the field fixed at class load. switchTrackOff returns the same value.
     */
    public static long getTranslucentWhite() {
        return translucentWhite;
    }

    /**
     * Reads the palette's surfaceColor, not the fixed static field of the same name declared
     * above. surfaceColor() delegates here, so both names follow the theme.
     */
    public static long getSurfaceColor() {
        return getPalette().surfaceColor;
    }

    /**
     * The accent without any alpha argument. highlightColor() returns exactly this value, and
     * getPrimaryContainerColor derives its colour from it.
     */
    public static long getAccentColor() {
        return getPalette().accentColor;
    }

    /**
     * Returns whatever value the ThemeItemState constructor stores as errorColor. Every
     * buildPalette case passes its colour arguments in the same positional order.
     */
    public static long getErrorColor() {
        return getPalette().errorColor;
    }

    /**
     * Called once per stop by the two gradient builders above (three times in the background
     * gradient, four in the surface gradient), so each stop sees the palette that is current when
     * the brush is built.
     */
    public static long getBaseColor() {
        return getPalette().baseColor;
    }

    /**
     * A fixed field. textMuted, hiddenColor, subtleTextColor and switchBorderOff all resolve to
     * this same value.
     */
    public static long getTertiaryColor() {
        return tertiaryColor;
    }

    /**
     * Returns mutedTextColor, which textPrimary, titleColor, brightText and primaryText copy. The
     * field named mutedText is a different colour: it comes from borderColor.
     */
    public static long getMutedTextColor() {
        return mutedTextColor;
    }

    /**
     * A fixed field. textSecondary copies it, and so, through textSecondary, do subtitleColor,
     * secondaryTextColor, mutedText and secondaryText.
     */
    public static long getBorderColor() {
        return borderColor;
    }

    /**
     * Maps each AppAccentTheme constant to a freshly built ThemeItemState, with nothing cached, so
     * each call allocates new brushes. In every case the constructor takes the theme, nine colour
     * longs and three brushes in the same positional order, so swapping two arguments in one case
     * silently changes only that theme. A null theme throws NullPointerException at the switch, as
     * any Java switch on a null enum does.
     */
    public static ThemeItemState buildPalette(AppAccentTheme theme) {
        // Gradient offsets are packed as (x bits << 32) | (y bits).
        switch (theme) {
            // Worked packing for the end offset used here: 600f has raw bits 0x44160000 and 200f
            // has 0x43480000, so the end point becomes 0x4416000043480000L, and the zero start
            // point packs to 0L. The (long) cast must come before the shift, because shifting an
            // int by 32 is a no-op. The & 0xffffffffL mask binds before the | and stops a negative
            // y from sign-extending over x's bits.
            case ROYAL_SAPPHIRE:
                // This is the standard layout, shared by every case except ROSE_GOLD,
                // SHINY_METALLIC_GOLD, COPPER_BRONZE and BRUSHED_TITANIUM. Primary, accent and
                // secondary feed all three brushes. The six longs declared after them only fill
                // colour slots and appear in no brush.
                long primary = ColorUtils.colorLong(0xFF38BDF8L);
                long accent = ColorUtils.colorLong(0xFF2563EBL);
                long secondary = ColorUtils.colorLong(0xFF93C5FDL);
                long base = ColorUtils.colorLong(0xFF050911L);
                long surface = ColorUtils.colorLong(0xFF0A1120L);
                long error = ColorUtils.colorLong(0xFF0F1A2EL);
                long base2 = ColorUtils.colorLong(0xFF162440L);
                long base3 = ColorUtils.colorLong(0xFF121E36L);
                long base4 = ColorUtils.colorLong(0xFF04101EL);
                // The first brush runs from primary to accent with end offset (600, 200) and last
                // argument 8. The second runs through primary, accent and secondary, with end
                // offset (800, 300) and also 8. The third goes primary, secondary, accent and back
                // to primary, with both offsets passed as literal 0 and last argument 14. That
                // literal 0 equals the packed form of (0f, 0f), because 0f's raw bits are all
                // zero.
                return new ThemeItemState(
                        theme,
                        base,
                        surface,
                        error,
                        base2,
                        base3,
                        primary,
                        accent,
                        secondary,
                        base4,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary),
                                Color2.of(accent)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary),
                                Color2.of(accent),
                                Color2.of(secondary)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary),
                                Color2.of(secondary),
                                Color2.of(accent),
                                Color2.of(primary)
                        }), 0, 0, 14)
                );

            // Same standard layout as ROYAL_SAPPHIRE, with only the nine colour literals changed.
            case CRIMSON_RUBY:
                // This primary has the same literal as the static dangerColor, but the two come
                // from separate colorLong calls, so editing one leaves the other as it was.
                long primary2 = ColorUtils.colorLong(0xFFFF4D6DL);
                long accent2 = ColorUtils.colorLong(0xFFE11D48L);
                long secondary2 = ColorUtils.colorLong(0xFFFF9EBBL);
                long base5 = ColorUtils.colorLong(0xFF0C0508L);
                long surface2 = ColorUtils.colorLong(0xFF170B10L);
                long error2 = ColorUtils.colorLong(0xFF221018L);
                long base6 = ColorUtils.colorLong(0xFF2E1621L);
                long base7 = ColorUtils.colorLong(0xFF26121BL);
                long base8 = ColorUtils.colorLong(0xFF1D0409L);
                return new ThemeItemState(
                        theme,
                        base5,
                        surface2,
                        error2,
                        base6,
                        base7,
                        primary2,
                        accent2,
                        secondary2,
                        base8,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary2),
                                Color2.of(accent2)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary2),
                                Color2.of(accent2),
                                Color2.of(secondary2)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary2),
                                Color2.of(secondary2),
                                Color2.of(accent2),
                                Color2.of(primary2)
                        }), 0, 0, 14)
                );

            // Standard layout again: the three brushes keep the packed offsets (600, 200) and
            // (800, 300), the literal 0, 0 pair, and the last arguments 8, 8 and 14, differing
            // only in colours.
            case OCEAN_TURQUOISE:
                long primary3 = ColorUtils.colorLong(0xFF00E5FFL);
                long accent3 = ColorUtils.colorLong(0xFF00ACC1L);
                long secondary3 = ColorUtils.colorLong(0xFF84FFFFL);
                long base9 = ColorUtils.colorLong(0xFF040A0DL);
                long surface3 = ColorUtils.colorLong(0xFF09141AL);
                long error3 = ColorUtils.colorLong(0xFF0E1E26L);
                long base10 = ColorUtils.colorLong(0xFF142934L);
                long base11 = ColorUtils.colorLong(0xFF10222BL);
                long base12 = ColorUtils.colorLong(0xFF031317L);
                return new ThemeItemState(
                        theme,
                        base9,
                        surface3,
                        error3,
                        base10,
                        base11,
                        primary3,
                        accent3,
                        secondary3,
                        base12,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary3),
                                Color2.of(accent3)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary3),
                                Color2.of(accent3),
                                Color2.of(secondary3)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary3),
                                Color2.of(secondary3),
                                Color2.of(accent3),
                                Color2.of(primary3)
                        }), 0, 0, 14)
                );

            // Standard layout, built from its own nine colour literals.
            case MOLTEN_SUNSET:
                long primary4 = ColorUtils.colorLong(0xFFFF8A3DL);
                long accent4 = ColorUtils.colorLong(0xFFF97316L);
                long secondary4 = ColorUtils.colorLong(0xFFFFCA80L);
                long base13 = ColorUtils.colorLong(0xFF0C0705L);
                long surface4 = ColorUtils.colorLong(0xFF160E09L);
                long error4 = ColorUtils.colorLong(0xFF21150EL);
                long base14 = ColorUtils.colorLong(0xFF2C1C13L);
                long base15 = ColorUtils.colorLong(0xFF251810L);
                long base16 = ColorUtils.colorLong(0xFF1C0C03L);
                return new ThemeItemState(
                        theme,
                        base13,
                        surface4,
                        error4,
                        base14,
                        base15,
                        primary4,
                        accent4,
                        secondary4,
                        base16,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary4),
                                Color2.of(accent4)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary4),
                                Color2.of(accent4),
                                Color2.of(secondary4)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary4),
                                Color2.of(secondary4),
                                Color2.of(accent4),
                                Color2.of(primary4)
                        }), 0, 0, 14)
                );

            // Standard layout. As in every standard case, secondary appears in the second and
            // third brushes only, never in the first.
            case NEON_LIME:
                long primary5 = ColorUtils.colorLong(0xFFA3E635L);
                long accent5 = ColorUtils.colorLong(0xFF65A30DL);
                long secondary5 = ColorUtils.colorLong(0xFFD9F99DL);
                long base17 = ColorUtils.colorLong(0xFF070B05L);
                long surface5 = ColorUtils.colorLong(0xFF0E150AL);
                long error5 = ColorUtils.colorLong(0xFF151F0FL);
                long base18 = ColorUtils.colorLong(0xFF1D2B15L);
                long base19 = ColorUtils.colorLong(0xFF182411L);
                long base20 = ColorUtils.colorLong(0xFF0D1703L);
                return new ThemeItemState(
                        theme,
                        base17,
                        surface5,
                        error5,
                        base18,
                        base19,
                        primary5,
                        accent5,
                        secondary5,
                        base20,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary5),
                                Color2.of(accent5)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary5),
                                Color2.of(accent5),
                                Color2.of(secondary5)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary5),
                                Color2.of(secondary5),
                                Color2.of(accent5),
                                Color2.of(primary5)
                        }), 0, 0, 14)
                );

            // One of the four cases that build their first two brush slots from explicit stops
            // instead of the shared two- and three-colour brushes. A single Brush object fills
            // both of those slots.
            case ROSE_GOLD:
                long primary6 = ColorUtils.colorLong(0xFFFDA4AFL);
                // Used only as the first colour of the third brush. The accent slot gets
                // roseAccent, so changing this local does not move the palette's accent colour.
                long roseShade = ColorUtils.colorLong(0xFFE11D48L);
                long secondary6 = ColorUtils.colorLong(0xFFFFF1F2L);
                // Five evenly spaced stops at 0, 0.25, 0.5, 0.75 and 1, with offsets packed from
                // (0, 0) and (540, 190). The middle stops reuse secondary6 and primary6, so
                // editing those locals reshapes this ramp as well. The 0.25 stop repeats
                // roseAccent's literal through its own colorLong call.
                Brush shape = ComposerEmpty2.linearBrushStops(
                        new Pair[]{
                                ColorStops.stop(0.0f, Color2.of(ColorUtils.colorLong(0xFF9F1239L))),
                                ColorStops.stop(0.25f, Color2.of(ColorUtils.colorLong(0xFFFB7185L))),
                                ColorStops.stop(0.5f, Color2.of(secondary6)),
                                ColorStops.stop(0.75f, Color2.of(primary6)),
                                ColorStops.stop(1.0f, Color2.of(ColorUtils.colorLong(0xFFBE123CL)))
                        }, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(540.0f) << 32 | Float.floatToRawIntBits(190.0f) & 0xffffffffL
                );
                long base21 = ColorUtils.colorLong(0xFF0B0608L);
                long surface6 = ColorUtils.colorLong(0xFF150B0FL);
                long error6 = ColorUtils.colorLong(0xFF1F1117L);
                long base22 = ColorUtils.colorLong(0xFF2B1720L);
                long base23 = ColorUtils.colorLong(0xFF23131AL);
                long roseAccent = ColorUtils.colorLong(0xFFFB7185L);
                long base24 = ColorUtils.colorLong(0xFF1D060BL);
                // Four colours starting from roseShade, with offsets 0, 0 and last argument 14,
                // matching the third brush of the standard cases except for its colour order.
                Brush shape2 = ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(roseShade),
                                Color2.of(primary6),
                                Color2.of(secondary6),
                                Color2.of(primary6)
                        }), 0, 0, 14);
                // shape is passed twice, so both slots share one Brush instance, and shape2 fills
                // the third slot.
                return new ThemeItemState(
                        theme, base21, surface6, error6, base22, base23, primary6, roseAccent, secondary6, base24, shape, shape, shape2);

            // Standard layout with its own colour literals; the brush offsets and last arguments
            // are the same as in ROYAL_SAPPHIRE.
            case CYBER_AMETHYST:
                long primary7 = ColorUtils.colorLong(0xFFC084FCL);
                long accent7 = ColorUtils.colorLong(0xFF8B5CF6L);
                long secondary7 = ColorUtils.colorLong(0xFFF0ABFCL);
                long base25 = ColorUtils.colorLong(0xFF09060FL);
                long surface7 = ColorUtils.colorLong(0xFF120C1DL);
                long error7 = ColorUtils.colorLong(0xFF1B122BL);
                long base26 = ColorUtils.colorLong(0xFF25193BL);
                long base27 = ColorUtils.colorLong(0xFF1F1532L);
                long base28 = ColorUtils.colorLong(0xFF140724L);
                return new ThemeItemState(
                        theme,
                        base25,
                        surface7,
                        error7,
                        base26,
                        base27,
                        primary7,
                        accent7,
                        secondary7,
                        base28,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary7),
                                Color2.of(accent7)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary7),
                                Color2.of(accent7),
                                Color2.of(secondary7)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary7),
                                Color2.of(secondary7),
                                Color2.of(accent7),
                                Color2.of(primary7)
                        }), 0, 0, 14)
                );

            // Standard layout. Its accent literal is the same value as EMERALD_JADE's primary, but
            // each case creates its own value.
            case MINT_GREEN:
                long primary8 = ColorUtils.colorLong(0xFF2EE59DL);
                long accent8 = ColorUtils.colorLong(0xFF10B981L);
                long secondary8 = ColorUtils.colorLong(0xFF64FFDAL);
                long base29 = ColorUtils.colorLong(0xFF060B09L);
                long surface8 = ColorUtils.colorLong(0xFF0B1411L);
                long error8 = ColorUtils.colorLong(0xFF101D18L);
                long base30 = ColorUtils.colorLong(0xFF162822L);
                long base31 = ColorUtils.colorLong(0xFF12211CL);
                long base32 = ColorUtils.colorLong(0xFF04120CL);
                return new ThemeItemState(
                        theme,
                        base29,
                        surface8,
                        error8,
                        base30,
                        base31,
                        primary8,
                        accent8,
                        secondary8,
                        base32,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary8),
                                Color2.of(accent8)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary8),
                                Color2.of(accent8),
                                Color2.of(secondary8)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary8),
                                Color2.of(secondary8),
                                Color2.of(accent8),
                                Color2.of(primary8)
                        }), 0, 0, 14)
                );

            // A stop-based case like ROSE_GOLD, but with six stops at 0, 0.22, 0.46, 0.66, 0.85
            // and 1, and an end offset packed from (520, 190). That end x is smaller than the 540
            // used by the other three stop-based cases.
            case SHINY_METALLIC_GOLD:
                long primary9 = ColorUtils.colorLong(0xFFFFD54FL);
                // Fills the accent slot and is also the 0.85 stop and the fourth colour of the
                // third brush.
                long goldAccent = ColorUtils.colorLong(0xFFD99B16L);
                long secondary9 = ColorUtils.colorLong(0xFFFFF8CCL);
                // Appears at both ends of the stop ramp and first in the third brush, but fills no
                // colour slot in the constructor.
                long goldShade = ColorUtils.colorLong(0xFF9E6B06L);
                // Both ends use goldShade, so the ramp starts and ends on the same colour, and the
                // middle stops reuse secondary9, primary9 and goldAccent.
                Brush shape3 = ComposerEmpty2.linearBrushStops(
                        new Pair[]{
                                ColorStops.stop(0.0f, Color2.of(goldShade)),
                                ColorStops.stop(0.22f, Color2.of(ColorUtils.colorLong(0xFFEAB308L))),
                                ColorStops.stop(0.46f, Color2.of(secondary9)),
                                ColorStops.stop(0.66f, Color2.of(primary9)),
                                ColorStops.stop(0.85f, Color2.of(goldAccent)),
                                ColorStops.stop(1.0f, Color2.of(goldShade))
                        }, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(520.0f) << 32 | Float.floatToRawIntBits(190.0f) & 0xffffffffL
                );
                long base33 = ColorUtils.colorLong(0xFF0A0805L);
                long surface9 = ColorUtils.colorLong(0xFF141009L);
                long error9 = ColorUtils.colorLong(0xFF1D170DL);
                long base34 = ColorUtils.colorLong(0xFF282012L);
                long base35 = ColorUtils.colorLong(0xFF211A0EL);
                long base36 = ColorUtils.colorLong(0xFF1A1102L);
                // Five colours, one more than any other case's third brush, with primary9
                // appearing twice.
                Brush shape4 = ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(goldShade),
                                Color2.of(primary9),
                                Color2.of(secondary9),
                                Color2.of(goldAccent),
                                Color2.of(primary9)
                        }), 0, 0, 14);
                // shape3 fills both of the first two brush slots as one shared instance, and
                // shape4 fills the third slot.
                return new ThemeItemState(
                        theme, base33, surface9, error9, base34, base35, primary9, goldAccent, secondary9, base36, shape3, shape3, shape4);

            // Standard layout. Unlike SHINY_METALLIC_GOLD just above, its first two brushes are
            // the shared two- and three-colour brushes, not a stop ramp.
            case AMBER_HONEY:
                long primary10 = ColorUtils.colorLong(0xFFFBBF24L);
                long accent9 = ColorUtils.colorLong(0xFFD97706L);
                long secondary10 = ColorUtils.colorLong(0xFFFEF3C7L);
                long base38 = ColorUtils.colorLong(0xFF0B0804L);
                long surface10 = ColorUtils.colorLong(0xFF161008L);
                long error10 = ColorUtils.colorLong(0xFF21180DL);
                long base39 = ColorUtils.colorLong(0xFF2C2012L);
                long base40 = ColorUtils.colorLong(0xFF251B0FL);
                long base41 = ColorUtils.colorLong(0xFF1A1002L);
                return new ThemeItemState(
                        theme,
                        base38,
                        surface10,
                        error10,
                        base39,
                        base40,
                        primary10,
                        accent9,
                        secondary10,
                        base41,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary10),
                                Color2.of(accent9)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary10),
                                Color2.of(accent9),
                                Color2.of(secondary10)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary10),
                                Color2.of(secondary10),
                                Color2.of(accent9),
                                Color2.of(primary10)
                        }), 0, 0, 14)
                );

            // Standard layout, built from its own nine colour literals.
            case SCARLET_RED:
                long primary11 = ColorUtils.colorLong(0xFFF87171L);
                long accent10 = ColorUtils.colorLong(0xFFDC2626L);
                long secondary11 = ColorUtils.colorLong(0xFFFEE2E2L);
                long base42 = ColorUtils.colorLong(0xFF0C0505L);
                long surface11 = ColorUtils.colorLong(0xFF170A0AL);
                long error11 = ColorUtils.colorLong(0xFF231010L);
                long base43 = ColorUtils.colorLong(0xFF2F1515L);
                long base44 = ColorUtils.colorLong(0xFF281212L);
                long base45 = ColorUtils.colorLong(0xFF1C0404L);
                return new ThemeItemState(
                        theme,
                        base42,
                        surface11,
                        error11,
                        base43,
                        base44,
                        primary11,
                        accent10,
                        secondary11,
                        base45,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary11),
                                Color2.of(accent10)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary11),
                                Color2.of(accent10),
                                Color2.of(secondary11)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary11),
                                Color2.of(secondary11),
                                Color2.of(accent10),
                                Color2.of(primary11)
                        }), 0, 0, 14)
                );

            // Uses radialBrushStops rather than a linear ramp, yet passes the same packed (0, 0)
            // and (540, 190) longs as ROSE_GOLD's linear ramp. How those two longs are read for a
            // radial brush is up to ComposerEmpty2.
            case COPPER_BRONZE:
                long primary12 = ColorUtils.colorLong(0xFFFB923CL);
                long copperAccent = ColorUtils.colorLong(0xFFC2410CL);
                long secondary12 = ColorUtils.colorLong(0xFFFFEDD5L);
                // The 0 and 1 stops repeat one literal, so the ramp ends where it starts, and the
                // 0.5 and 0.75 stops reuse secondary12 and primary12.
                Brush shape5 = ComposerEmpty2.radialBrushStops(
                        new Pair[]{
                                ColorStops.stop(0.0f, Color2.of(ColorUtils.colorLong(0xFF9A3412L))),
                                ColorStops.stop(0.25f, Color2.of(ColorUtils.colorLong(0xFFEA580CL))),
                                ColorStops.stop(0.5f, Color2.of(secondary12)),
                                ColorStops.stop(0.75f, Color2.of(primary12)),
                                ColorStops.stop(1.0f, Color2.of(ColorUtils.colorLong(0xFF9A3412L)))
                        }, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(540.0f) << 32 | Float.floatToRawIntBits(190.0f) & 0xffffffffL
                );
                long base46 = ColorUtils.colorLong(0xFF0B0705L);
                long surface12 = ColorUtils.colorLong(0xFF150D09L);
                long error12 = ColorUtils.colorLong(0xFF1F140EL);
                long base47 = ColorUtils.colorLong(0xFF2B1C14L);
                long base48 = ColorUtils.colorLong(0xFF231710L);
                long base49 = ColorUtils.colorLong(0xFF1B0B03L);
                // Starts with copperAccent, which also fills the accent slot, followed by primary,
                // secondary and primary again.
                Brush shape6 = ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(copperAccent),
                                Color2.of(primary12),
                                Color2.of(secondary12),
                                Color2.of(primary12)
                        }), 0, 0, 14);
                // shape5 fills both of the first two brush slots, and shape6 fills the third slot.
                return new ThemeItemState(
                        theme, base46, surface12, error12, base47, base48, primary12, copperAccent, secondary12, base49, shape5, shape5, shape6);

            // Standard layout, with its own colour literals and the same brush structure.
            case COBALT_INDIGO:
                long primary13 = ColorUtils.colorLong(0xFF818CF8L);
                long accent11 = ColorUtils.colorLong(0xFF4F46E5L);
                long secondary13 = ColorUtils.colorLong(0xFFC7D2FEL);
                long base51 = ColorUtils.colorLong(0xFF060711L);
                long surface13 = ColorUtils.colorLong(0xFF0B0E20L);
                long error13 = ColorUtils.colorLong(0xFF111630L);
                long base52 = ColorUtils.colorLong(0xFF181F42L);
                long base53 = ColorUtils.colorLong(0xFF141A37L);
                long base54 = ColorUtils.colorLong(0xFF06081DL);
                return new ThemeItemState(
                        theme,
                        base51,
                        surface13,
                        error13,
                        base52,
                        base53,
                        primary13,
                        accent11,
                        secondary13,
                        base54,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary13),
                                Color2.of(accent11)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary13),
                                Color2.of(accent11),
                                Color2.of(secondary13)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary13),
                                Color2.of(secondary13),
                                Color2.of(accent11),
                                Color2.of(primary13)
                        }), 0, 0, 14)
                );

            // This is the palette built at class load for the palette field, so it is in effect
            // until something writes a different ThemeItemState. Edits here change the colours
            // shown before any theme is chosen.
            case ARCTIC_ICE:
                long primary14 = ColorUtils.colorLong(0xFF67E8F9L);
                long accent12 = ColorUtils.colorLong(0xFF06B6D4L);
                long secondary14 = ColorUtils.colorLong(0xFFECFEFFL);
                long base55 = ColorUtils.colorLong(0xFF050A0EL);
                long surface14 = ColorUtils.colorLong(0xFF0A141BL);
                long error14 = ColorUtils.colorLong(0xFF0F1E28L);
                long base56 = ColorUtils.colorLong(0xFF152936L);
                long base57 = ColorUtils.colorLong(0xFF12222EL);
                long base58 = ColorUtils.colorLong(0xFF041419L);
                return new ThemeItemState(
                        theme,
                        base55,
                        surface14,
                        error14,
                        base56,
                        base57,
                        primary14,
                        accent12,
                        secondary14,
                        base58,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary14),
                                Color2.of(accent12)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary14),
                                Color2.of(accent12),
                                Color2.of(secondary14)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary14),
                                Color2.of(secondary14),
                                Color2.of(accent12),
                                Color2.of(primary14)
                        }), 0, 0, 14)
                );

            // Standard layout. Its primary literal matches MINT_GREEN's accent, but it is created
            // separately in this case.
            case EMERALD_JADE:
                long primary15 = ColorUtils.colorLong(0xFF10B981L);
                long accent13 = ColorUtils.colorLong(0xFF059669L);
                long secondary15 = ColorUtils.colorLong(0xFF6EE7B7L);
                long base59 = ColorUtils.colorLong(0xFF040A08L);
                long surface15 = ColorUtils.colorLong(0xFF081410L);
                long error15 = ColorUtils.colorLong(0xFF0D1F18L);
                long base60 = ColorUtils.colorLong(0xFF132B22L);
                long base61 = ColorUtils.colorLong(0xFF10241CL);
                long base62 = ColorUtils.colorLong(0xFF03140DL);
                return new ThemeItemState(
                        theme,
                        base59,
                        surface15,
                        error15,
                        base60,
                        base61,
                        primary15,
                        accent13,
                        secondary15,
                        base62,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary15),
                                Color2.of(accent13)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary15),
                                Color2.of(accent13),
                                Color2.of(secondary15)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary15),
                                Color2.of(secondary15),
                                Color2.of(accent13),
                                Color2.of(primary15)
                        }), 0, 0, 14)
                );

            // Standard layout, differing from the others only in its nine colour literals.
            case ULTRA_VIOLET:
                long primary16 = ColorUtils.colorLong(0xFFA78BFAL);
                long accent14 = ColorUtils.colorLong(0xFF7C3AEDL);
                long secondary16 = ColorUtils.colorLong(0xFFEDE9FEL);
                long base63 = ColorUtils.colorLong(0xFF080510L);
                long surface16 = ColorUtils.colorLong(0xFF100B1FL);
                long error16 = ColorUtils.colorLong(0xFF18112EL);
                long base64 = ColorUtils.colorLong(0xFF21183FL);
                long base65 = ColorUtils.colorLong(0xFF1C1435L);
                long base66 = ColorUtils.colorLong(0xFF100622L);
                return new ThemeItemState(
                        theme,
                        base63,
                        surface16,
                        error16,
                        base64,
                        base65,
                        primary16,
                        accent14,
                        secondary16,
                        base66,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary16),
                                Color2.of(accent14)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary16),
                                Color2.of(accent14),
                                Color2.of(secondary16)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary16),
                                Color2.of(secondary16),
                                Color2.of(accent14),
                                Color2.of(primary16)
                        }), 0, 0, 14)
                );

            // Standard layout, with its own nine colour literals.
            case HOT_MAGENTA:
                long primary17 = ColorUtils.colorLong(0xFFF472B6L);
                long accent15 = ColorUtils.colorLong(0xFFDB2777L);
                long secondary17 = ColorUtils.colorLong(0xFFFCE7F3L);
                long base67 = ColorUtils.colorLong(0xFF0C050AL);
                long surface17 = ColorUtils.colorLong(0xFF170A13L);
                long error17 = ColorUtils.colorLong(0xFF23101DL);
                long base68 = ColorUtils.colorLong(0xFF2F1627L);
                long base69 = ColorUtils.colorLong(0xFF281221L);
                long base70 = ColorUtils.colorLong(0xFF1D0512L);
                return new ThemeItemState(
                        theme,
                        base67,
                        surface17,
                        error17,
                        base68,
                        base69,
                        primary17,
                        accent15,
                        secondary17,
                        base70,
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary17),
                                Color2.of(accent15)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(600.0f) << 32 | Float.floatToRawIntBits(200.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary17),
                                Color2.of(accent15),
                                Color2.of(secondary17)
                        }), (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(800.0f) << 32 | Float.floatToRawIntBits(300.0f) & 0xffffffffL, 8),
                        ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(primary17),
                                Color2.of(secondary17),
                                Color2.of(accent15),
                                Color2.of(primary17)
                        }), 0, 0, 14)
                );

            // The only case whose stops are built with new Pair directly instead of
            // ColorStops.stop. Both go into the same Pair[] array, so ColorStops.stop yields a
            // Pair too.
            case BRUSHED_TITANIUM:
                // Same literal as the static mutedTextColor but a separate value, so changing one
                // does not affect the other.
                long primary18 = ColorUtils.colorLong(0xFFF8FAFCL);
                long accent16 = ColorUtils.colorLong(0xFF94A3B8L);
                long secondary18 = ColorUtils.colorLong(0xFFFFFFFFL);
                // The stops are symmetric about 0.5: 0 and 1 share a literal, and so do 0.26 and
                // 0.74. The 0.5 stop repeats secondary18's literal through its own colorLong call
                // rather than using the local, and the ramp uses no palette local at all.
                Brush shape7 = ComposerEmpty2.radialBrushStops(new Pair[]{
                                new Pair(0.0f, Color2.of(ColorUtils.colorLong(0xFF64748BL))),
                                new Pair(0.26f, Color2.of(ColorUtils.colorLong(0xFFCBD5E1L))),
                                new Pair(0.5f, Color2.of(ColorUtils.colorLong(0xFFFFFFFFL))),
                                new Pair(0.74f, Color2.of(ColorUtils.colorLong(0xFFCBD5E1L))),
                                new Pair(1.0f, Color2.of(ColorUtils.colorLong(0xFF64748BL)))
                        }, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(540.0f) << 32 | Float.floatToRawIntBits(190.0f) & 0xffffffffL
                );
                long base71 = ColorUtils.colorLong(0xFF07090CL);
                long surface18 = ColorUtils.colorLong(0xFF0E1217L);
                long error18 = ColorUtils.colorLong(0xFF151B23L);
                long base72 = ColorUtils.colorLong(0xFF1E2631L);
                long base73 = ColorUtils.colorLong(0xFF181F28L);
                long base74 = ColorUtils.colorLong(0xFF090D14L);
                // Begins and ends with accent16, with secondary18 and primary18 in between.
                Brush shape8 = ComposerEmpty2.linearBrush(ListUtils.listOf(new Color[]{
                                Color2.of(accent16),
                                Color2.of(secondary18),
                                Color2.of(primary18),
                                Color2.of(accent16)
                        }), 0, 0, 14);
                // shape7 is shared by the first two brush slots, and shape8 fills the third slot.
                return new ThemeItemState(
                        theme, base71, surface18, error18, base72, base73, primary18, accent16, secondary18, base74, shape7, shape7, shape8);

            // Reached only for an AppAccentTheme constant that has no case above. It throws rather
            // than returning a fallback palette, so a new theme constant needs its own case here
            // before buildPalette can return a palette for it.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /** The text colours of the settings rows: primary, secondary and muted (the static slate tones above). */
    public static final long textPrimary = mutedTextColor;
    /**
     * These alias fields rely on textual initialization order. They sit after the static block, so
     * the blank finals they copy are already assigned. Moved above it, they would not compile,
     * because a blank final cannot be read before it is definitely assigned.
     */
    public static final long textSecondary = borderColor;
    /**
     * Like every text tone here, textMuted copies a fixed field (tertiaryColor), so a theme switch
     * leaves it unchanged.
     */
    public static final long textMuted = tertiaryColor;

    /** The active palette (the value of palette), under the name the settings screen calls. */
    public static ThemeItemState palette() {
        // Returns the same object as getPalette, cast from the state's current value.
        return getPalette();
    }

    /** The active palette's card background. */
    public static long cardBackground() {
        // The palette's card colour without the 0.80f alpha argument that getSecondaryColor
        // applies to it.
        return getPalette().cardBackground;
    }

    /** The background of a selected row: the primary colour at low alpha, following the theme. */
    public static long selectedBackground() {
        // Worked chain: selectedBackground calls getDarkPrimaryColor, which calls withAlpha on the
        // primary with 0.14f, so the result follows the theme's primary.
        return getDarkPrimaryColor();
    }

    /** The track of a switch that is off. */
    public static long switchTrackOff() {
        // Returns the fixed translucentWhite, the same value getTranslucentWhite returns,
        // regardless of theme.
        return translucentWhite;
    }

    /** The outline of a switch that is off. */
    public static long switchBorderOff() {
        // Returns the fixed tertiaryColor, which textMuted and getTertiaryColor also give.
        return tertiaryColor;
    }

    /** The colours of the settings cards: titles, subtitles and hidden rows (the text tones above). */
    public static final long titleColor = textPrimary;
    /**
     * subtitleColor copies textSecondary and so ends at borderColor.
     */
    public static final long subtitleColor = textSecondary;
    /**
     * hiddenColor copies textMuted and so ends at tertiaryColor, the same value as
     * switchBorderOff.
     */
    public static final long hiddenColor = textMuted;

    /** The text tones and the amber highlight (reminder marks) under the names the search cards read. */
    public static final long secondaryTextColor = textSecondary;
    /**
     * subtleTextColor, like hiddenColor, ends at tertiaryColor.
     */
    public static final long subtleTextColor = textMuted;
    /**
     * The field highlightColor is a constant fixed at class load, while the method
     * highlightColor() below returns the palette's accent. Java keeps fields and methods apart, so
     * the same name gives two different colours depending on whether it is read or called.
     */
    public static final long highlightColor = ColorUtils.colorLong(0xFFD4A017L);

    /** The highlight of a selected or focused control: the active palette's accent colour. */
    public static long highlightColor() {
        // Unlike getPrimaryContainerColor, no alpha argument is applied, so this equals
        // getAccentColor.
        return getPalette().accentColor;
    }

    /** The surface colour, under the method name the playlist card calls. */
    public static long surfaceColor() {
        // Delegates to getSurfaceColor, so it returns the palette's surface, not the static
        // surfaceColor field declared at the top even though it shares that name.
        return getSurfaceColor();
    }

    /** The active palette's main colours (primary, secondary, accent, surface), read once. */
    public static PaletteColors current() {
        // Allocates a new PaletteColors on each call and passes it the ThemeItemState held at that
        // moment, not the state object itself.
        return new PaletteColors(getPalette());
    }

    /** The overlay text tones: bright for values and titles, muted for labels and subtitles. */
    public static final long brightText = textPrimary;
    /**
     * mutedText resolves to borderColor through textSecondary, whereas the similarly named
     * mutedTextColor is the source of brightText. The two names hold different colours.
     */
    public static final long mutedText = textSecondary;

    /** The playlists card's title and hint tones. */
    public static final long primaryText = textPrimary;
    /**
     * primaryText and secondaryText end at mutedTextColor and borderColor, the same values as
     * brightText and mutedText.
     */
    public static final long secondaryText = textSecondary;

    /**
     * Reads Alignment.TopStart from the Compose Alignment companion once at class load and keeps
     * it as a constant.
     */
    public static final androidx.compose.ui.Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
}
