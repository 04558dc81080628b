package app.core;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Icons.Rounded.PlayCircleOutline under the holder name the playback overlay calls. */
public final class MovieIcons {
    private MovieIcons() {
    }

    public static ImageVector getPlayCircleOutline() {
        return androidx.compose.material.icons.rounded.PlayCircleOutlineKt.getPlayCircleOutline(Icons.Rounded.INSTANCE);
    }
}
