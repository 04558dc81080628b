package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.RefreshKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material icons under the merged name their callers use. */
public final class MaterialIconsKt {
    private MaterialIconsKt() {
    }

    /** The reset (restore default order) icon: Icons.Filled.Refresh. */
    public static ImageVector resetIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }
}
