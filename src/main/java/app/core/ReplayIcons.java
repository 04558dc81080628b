package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.Rounded.Replay under the holder name the playback overlay calls (the restart button). */
public final class ReplayIcons {
    private ReplayIcons() {
    }

    public static ImageVector getReplayIcon() {
        return androidx.compose.material.icons.rounded.ReplayKt.getReplay(Icons.Rounded.INSTANCE);
    }
}
