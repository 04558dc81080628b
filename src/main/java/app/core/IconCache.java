package app.core;

import androidx.compose.ui.graphics.vector.ImageVector;

/** The legal screen's tab icons (Rounded.PrivacyTip and Rounded.Gavel), built on first use and kept. */
public final class IconCache {
    public static ImageVector privacyTip;
    public static ImageVector gavel;

    private IconCache() {
    }
}
