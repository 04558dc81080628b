package app.core;

import androidx.compose.ui.Modifier;

/** Padding modifiers under the holder name the renewal reminder calls. */
public final class ShapeUtils {
    private ShapeUtils() {
    }

    /** padding(horizontal, vertical). */
    public static Modifier paddingXY(Modifier modifier, float horizontal, float vertical) {
        return ModifierUtil.paddingSymmetric(modifier, horizontal, vertical);
    }

    /** padding(all). */
    public static Modifier paddingAll(Modifier modifier, float all) {
        return ModifierUtil.paddingAll(modifier, all);
    }
}
