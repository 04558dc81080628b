/*
 * Resolves a packed color from source, whose type depends on mode: 0 reads a TappableState's shape
 * color with local fallbacks, and any other mode reads a RippleIndicationSpec's color.
 */
package app.core;

public final class ColorProvider implements ColorSource {
    public final int mode;
    public final Object source;

    public ColorProvider(int mode, Object source) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final long getColor() {
        switch (mode) {
            case 0: {
        TappableState tappable = (TappableState) source;
        long value = tappable.shape.getColor();
        // 16L marks an unspecified color; fall back to the override, then to the default.
        if (value == 16L) {
            ColorOverride override = (ColorOverride) ComposeSupport.currentValueOf(tappable, ColorOverrideLocal.provider);
            if (override != null) {
                value = override.color;
                if (value != 16L) {
                    return value;
                }
            }
            // Reached when the shape color is unspecified and either no override is provided or
            // the override's own color is also unspecified.
            value = ((Color2) ComposeSupport.currentValueOf(tappable, DefaultProviders.defaultProvider)).value;
        }
        return value;
            }
            default: return ((RippleIndicationSpec) source).color;
        }
    }
}
