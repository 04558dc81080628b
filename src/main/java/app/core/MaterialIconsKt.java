package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ClearKt;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material icons under the merged name their callers use. */
public final class MaterialIconsKt {
    private MaterialIconsKt() {
    }

    /** The reset (restore default order) icon: Icons.Filled.Refresh. */
    public static ImageVector resetIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Settings. */
    public static ImageVector settingsIcon() {
        return SettingsKt.getSettings(Icons.Filled.INSTANCE);
    }

    /** Icons.Filled.Clear. */
    public static ImageVector clearIcon() {
        return ClearKt.getClear(Icons.Filled.INSTANCE);
    }
}
