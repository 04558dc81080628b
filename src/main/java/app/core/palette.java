package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** R8's merged holder of a lazily built icon: the cached palette vector, built on first use by its caller. */
public final class palette {
    public static ImageVector palette;

    private palette() {
    }
}
