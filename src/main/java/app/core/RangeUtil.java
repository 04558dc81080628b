package app.core;

import kotlin.ranges.RangesKt;

/** The minified name of kotlin.ranges.RangesKt (and merged statics); hands on to it. */
public final class RangeUtil {
    private RangeUtil() {
    }

    public static int clamp(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static float coerceIn(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static float clamp(float value, float minimumValue, float maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    public static int clampInt(int value, int minimumValue, int maximumValue) {
        return RangesKt.coerceIn(value, minimumValue, maximumValue);
    }

    /** The rain-drop glyph of the weather card, built on first use (HomeSections.weatherVisualFor). */
    public static androidx.compose.ui.graphics.vector.ImageVector rainIcon;

    /** The baseball glyph of the home match cards: Icons.Rounded.SportsBaseball. */
    public static androidx.compose.ui.graphics.vector.ImageVector baseballIcon() {
        return androidx.compose.material.icons.rounded.SportsBaseballKt.getSportsBaseball(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }

}
