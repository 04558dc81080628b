/*
 * Static color roles and a 0.38 alpha for chips: label and content share one role, and the border
 * uses OutlineVariant.
 */
package app.core;

public abstract class ChipColorDefaults {
    public static final float alpha;
    public static final ColorRole borderColor;
    public static final ColorRole contentColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole labelColor;

    static {
        alpha = 0.38f;
        ColorRole colorRole = ColorRole.OutlineVariant;
        // contentColor's initializer is declared above this block and runs first, so labelColor
        // receives OnSurfaceVariant, not null.
        labelColor = contentColor;
        borderColor = colorRole;
    }
}
