package app.core;

import kotlin.Pair;

/** The minified name of kotlin.TuplesKt (to); builds the colour stops of a gradient brush. */
public final class ColorStops {
    private ColorStops() {
    }

    /** offset to color. */
    public static Pair<Float, Object> stop(float offset, Object color) {
        return new Pair<>(offset, color);
    }

    /** The cached Icons.Rounded.SettingsInputAntenna the cast screen builds on first use. */
    public static androidx.compose.ui.graphics.vector.ImageVector settingsAntennaIcon;
}
