package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/** coil's AsyncImage(model, contentDescription, modifier, contentScale) as the playback overlay calls it. */
public final class AsyncImages {
    private AsyncImages() {
    }

    public static void draw(Object model, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        ImageViews.asyncImage(model, contentDescription, modifier, null, null, contentScale, composer, 0, 0);
    }
}
