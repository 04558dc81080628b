package app.core;

import androidx.compose.ui.graphics.ColorKt;

/** The minified name of androidx.compose.ui.graphics.ColorKt (and merged statics); hands on to them. */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** Color(argb: Int): the packed value of an ARGB colour. */
    public static long colorInt(int argb) {
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long): the packed value of an ARGB colour. */
    public static long colorLong(long argb) {
        return ColorKt.Color(argb);
    }

    /** Color(argb: Long): the packed value of an ARGB colour. */
    public static long colorOf(long argb) {
        return ColorKt.Color(argb);
    }

    /** Modifier.background(color, shape). */
    public static androidx.compose.ui.Modifier background(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return ComposeJava.background(modifier, color, shape);
    }

    /** Color(argb: Long) of a swatch written as a hex ARGB long. */
    public static long parseHex(long argb) {
        return ColorKt.Color(argb);
    }

    /** The check mark drawn on a selected swatch: Icons.Filled.Check. */
    public static androidx.compose.ui.graphics.vector.ImageVector checkIcon() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** background(color, shape) as R8 called it with its default mask (the shape is given here). */
    public static androidx.compose.ui.Modifier backgroundWithDefaults(androidx.compose.ui.Modifier modifier, long color, androidx.compose.ui.graphics.Shape shape, int mask) {
        return background(modifier, color, shape);
    }
}
