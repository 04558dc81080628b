package app.core;

/**
 * A CSS length: a value and its unit.
 */
public final class CssLength implements Cloneable {

    /** Raw CSS value. */
    public final float value;

    /**
     * Unit code: 1 px, 2 em, 3 ex, 4 in, 5 cm, 6 mm, 7 pt, 8 pc, 9 percent.
     */
    public final int unit;

    /**
     * Resolves this length; a percentage is taken of {@code parent}.
     * Other units are resolved by {@link #resolveFontRelative}.
     */
    public final float resolveWithBase(ChannelSource cueDiv, float parent) {
        // A percentage is taken of the parent; every other unit ignores the parent. Example: value
        // 50 with parent 200 gives 100.
        if (unit == 9) {
            return parent * value / 100f;
        }
        return resolveFontRelative(cueDiv);
    }

    /**
     * Like {@link #resolveWithBase} but a percentage is taken of the viewport's
     * diagonal divided by the square root of two, or of its width when the viewport is square.
     * Without a viewport the raw value is returned.
     */
    public final float resolveWidth(ChannelSource em) {
        if (unit == 9) {
            SourceHolder ui = (SourceHolder) em.holder;
            // The preferred viewport wins; the fallback is used only when preferred is null.
            BoxSize viewport = ui.preferred != null ? ui.preferred : ui.fallback;
            if (viewport == null) return value;
            float w = viewport.width;
            float h = viewport.height;
            // Diagonal over the square root of two. Example: 1920 x 1080 gives about 2202.9 /
            // 1.4142, about 1557.7, so 50 gives about 778.9. A square viewport uses its width
            // directly, which equals the formula's result.
            float vmin = w == h ? w : (float) (Math.sqrt(h * h + w * w) / 1.414213562373095);
            return value * vmin / 100f;
        }
        return resolveFontRelative(em);
    }

    /**
     * Like {@link #resolveWidth} but a percentage is taken of the viewport height.
     */
    public final float resolveHeight(ChannelSource em) {
        if (unit == 9) {
            SourceHolder ui = (SourceHolder) em.holder;
            BoxSize viewport = ui.preferred != null ? ui.preferred : ui.fallback;
            if (viewport == null) return value;
            return value * viewport.height / 100f;
        }
        return resolveFontRelative(em);
    }

    /**
     * Resolves this length to pixels: em and ex from the text size, absolute units at 96 per inch,
     * a percentage of the viewport width.
     */
    public final float resolveFontRelative(ChannelSource cueDiv) {
        // Cases follow the kind from unitKind, not the raw unit code.
        int kind = StringFormatter.unitKind(unit);
        return switch (kind) {
            case 1 -> ((SourceHolder) cueDiv.holder).textPaint.getTextSize() * value;
            // Half the text size per unit. Example: text size 20 and value 3 give 30.
            case 2 -> ((SourceHolder) cueDiv.holder).textPaint.getTextSize() / 2f * value;
            // Pixels per unit in cases 3 to 7: 96, 96/2.54 ≈ 37.8, 96/25.4 ≈ 3.78, 96/72 ≈ 1.33,
            // 96/6 = 16.
            case 3 -> value * 96f;
            case 4 -> value * 96f / 2.54f;
            case 5 -> value * 96f / 25.4f;
            case 6 -> value * 96f / 72f;
            case 7 -> value * 96f / 6f;
            case 8 -> {
                SourceHolder ui = (SourceHolder) cueDiv.holder;
                BoxSize viewport = ui.preferred != null ? ui.preferred : ui.fallback;
                // With no viewport the raw value is returned unscaled.
                if (viewport == null) yield value;
                yield value * viewport.width / 100f;
            }
            // Any other kind returns the raw value unchanged.
            default -> value;
        };
    }

    /**
     * Converts an absolute CSS length (in, cm, mm, pt, pc) to pixels at 96 per inch;
     * other units return the raw value.
     */
    public final float toPixels() {
        // Uses the same factors as resolveFontRelative; font-relative and percentage kinds are not
        // converted here.
        int kind = StringFormatter.unitKind(unit);
        return switch (kind) {
            case 3 -> value * 96f;
            case 4 -> value * 96f / 2.54f;
            case 5 -> value * 96f / 25.4f;
            case 6 -> value * 96f / 72f;
            case 7 -> value * 96f / 6f;
            default -> value;
        };
    }

    @Override
    public final String toString() {
        String suffix;
        // Switches on the raw unit code. Codes outside 1 to 9 print with the suffix "null", for
        // example "2.0null".
        switch (unit) {
            case 1:
                suffix = "px";
                break;
            case 2:
                suffix = "em";
                break;
            case 3:
                suffix = "ex";
                break;
            case 4:
                suffix = "in";
                break;
            case 5:
                suffix = "cm";
                break;
            case 6:
                suffix = "mm";
                break;
            case 7:
                suffix = "pt";
                break;
            case 8:
                suffix = "pc";
                break;
            case 9:
                suffix = "percent";
                break;
            default:
                suffix = "null";
                break;
        }
        return value + suffix;
    }

    public CssLength(float value, int unit) {
        this.value = value;
        this.unit = unit;
    }

    /**
     * Creates a CssLength in pixels.
     */
    public CssLength(float value) {
        this.value = value;
        // The one-argument form always uses unit code 1.
        this.unit = 1;
    }

    /** Returns true if this length represents a negative value. */
    public final boolean isNegative() { return value < 0; }

    /** Returns true if this length is zero. */
    public final boolean isZero() { return value == 0; }
}
