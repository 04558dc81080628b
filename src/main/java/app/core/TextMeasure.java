package app.core;

// Text measurement helpers - lays out text and packs its size into a long
public abstract class TextMeasure {

    public static final String probeText = IntParser.repeat(10, "H");

    /**
     * The height is masked so a negative value cannot sign-extend into the width half. The cast
     * applies before the shift, so the shift is 64-bit. Example: width 120 and height 40 give
     * (120L << 32) | 40.
     */
    public static final long measurePacked(TextStyleHolder textStyleHolder, DensityScope density, FontResolver fontResolver, String str, int i) {
        ParagraphLayout layout = CinemaUiUtils.createExtension(str, textStyleHolder, LayoutConstraints.of(0, 0, 15), density, fontResolver, i, 64);

        // Pack width/height into two 32-bit halves
        return (long) PixelRounding.toIntPx(layout.intrinsics.width()) << 32 | PixelRounding.toIntPx(layout.height()) & 0xffffffffL;
    }

    /**
     * Measures the fixed probeText with 1 as the last argument, giving a size that does not depend
     * on the displayed content.
     */
    public static long measureDefault(TextStyleHolder style, DensityScope density, FontResolver fonts) {
        return measurePacked(style, density, fonts, probeText, 1);
    }
}
