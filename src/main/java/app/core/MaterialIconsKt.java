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

    /** Icons.Rounded.Sync: the playlists card's sync chip. */
    public static ImageVector syncIcon() {
        return androidx.compose.material.icons.rounded.SyncKt.getSync(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.QrCodeScanner: the playlists card's scan chip. */
    public static ImageVector scanIcon() {
        return androidx.compose.material.icons.rounded.QrCodeScannerKt.getQrCodeScanner(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.Link: the playlists card's link chip and, once linked, its web button. */
    public static ImageVector linkIcon() {
        return androidx.compose.material.icons.rounded.LinkKt.getLink(Icons.Rounded.INSTANCE);
    }

    /** Icons.Rounded.Language: the playlists card's web button while not linked. */
    public static ImageVector webIcon() {
        return androidx.compose.material.icons.rounded.LanguageKt.getLanguage(Icons.Rounded.INSTANCE);
    }

    /** Icons.Filled.Refresh, the Retry icon. */
    public static ImageVector refreshIcon() {
        return RefreshKt.getRefresh(Icons.Filled.INSTANCE);
    }
}
