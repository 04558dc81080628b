package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material icons of the player settings chips, under the merged getter names their callers use. */
public final class SettingsIcons {
    private SettingsIcons() {
    }

    /** The playback engine chip: Icons.Rounded.Memory. */
    public static ImageVector getEngineIcon() {
        return androidx.compose.material.icons.rounded.MemoryKt.getMemory(Icons.Rounded.INSTANCE);
    }

    /** The aspect ratio chip: Icons.Rounded.AspectRatio. */
    public static ImageVector getAspectRatioIcon() {
        return androidx.compose.material.icons.rounded.AspectRatioKt.getAspectRatio(Icons.Rounded.INSTANCE);
    }

    /** The settings gear (MaterialIconsKt.settingsIcon). */
    public static ImageVector settingsIcon() {
        return MaterialIconsKt.settingsIcon();
    }
}
