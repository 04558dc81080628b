package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PushPinKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** material-icons-extended icons for Java callers. */
public final class ExtraIcons {
    private ExtraIcons() {
    }

    public static ImageVector pinIcon() {
        return PushPinKt.getPushPin(Icons.Filled.INSTANCE);
    }
}
