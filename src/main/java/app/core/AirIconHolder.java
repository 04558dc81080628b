/*
 * Cache of a weather glyph the home weather card builds once with ImageVector.Builder (HomeSections
 * stores it here on first use and reads it back afterwards).
 */
package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

public final class AirIconHolder {
    public static ImageVector icon;

    private AirIconHolder() {
    }
}
