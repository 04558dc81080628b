package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** R8's merged holder of a lazily built icon: the cached Rounded.ArrowUpward vector, built on first use by its caller. */
public final class SessionUtil {
    public static ImageVector arrowUpwardIcon;

    private SessionUtil() {
    }
}
