package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material icons under the merged getter names their callers use. */
public final class IconCatalog {
    private IconCatalog() {
    }

    /** The buffer profile chip: Icons.Rounded.Speed. */
    public static ImageVector getBufferIcon() {
        return androidx.compose.material.icons.rounded.SpeedKt.getSpeed(Icons.Rounded.INSTANCE);
    }
}
