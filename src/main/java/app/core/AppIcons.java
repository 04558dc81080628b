package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.rounded.ArrowBackKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The material icons the app's headers draw, under the names their Java callers use. */
public final class AppIcons {
    private AppIcons() {
    }

    /** The navigation (back) icon of a header: Icons.AutoMirrored.Rounded.ArrowBack. */
    public static ImageVector navigationIcon() {
        return ArrowBackKt.getArrowBack(Icons.AutoMirrored.Rounded.INSTANCE);
    }
}
