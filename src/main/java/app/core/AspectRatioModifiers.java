package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** R8's merged holder of a lazily built icon: the cached Rounded.ArrowDownward vector, built on first use by its caller. */
public final class AspectRatioModifiers {
    public static ImageVector arrowDownwardIcon;

    private AspectRatioModifiers() {
    }
}
