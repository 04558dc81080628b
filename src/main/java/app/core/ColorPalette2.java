/*
 * Builds CubicEasing curves once in the static initializer, each from four control values, and
 * keeps two of them in shared fields.
 */
package app.core;

public abstract class ColorPalette2 {
    /**
     * Despite its name, this field holds a CubicEasing and not a color, and the same is true of
     * surfaceColor.
     */
    public static final CubicEasing accentColor;
    public static final CubicEasing surfaceColor;

    static {
        new CubicEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicEasing(0.3f, 0.0f, 0.8f, 0.15f);
        accentColor = new CubicEasing(0.05f, 0.7f, 0.1f, 1.0f);
        new CubicEasing(0.4f, 0.0f, 0.2f, 1.0f);
        new CubicEasing(0.4f, 0.0f, 1.0f, 1.0f);
        new CubicEasing(0.0f, 0.0f, 0.2f, 1.0f);
        new CubicEasing(0.0f, 0.0f, 1.0f, 1.0f);
        surfaceColor = new CubicEasing(0.2f, 0.0f, 0.0f, 1.0f);
        new CubicEasing(0.3f, 0.0f, 1.0f, 1.0f);
        new CubicEasing(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
