package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.NotificationsActiveKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Material icon getters R8 merged under this name. */
public final class LazyKt {
    private LazyKt() {
    }

    /** Icons.Rounded.NotificationsActive, the header icon of the EPG reminder card. */
    public static ImageVector getPlaceholderIcon() {
        return NotificationsActiveKt.getNotificationsActive(Icons.Rounded.INSTANCE);
    }
}
