package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

/** coil3's AsyncImage(model, contentDescription, modifier, contentScale) as the playback overlay calls it (PosterImage.show). */
public final class AsyncImages {
    private AsyncImages() {
    }

    public static void draw(Object model, String contentDescription, Modifier modifier, ContentScale contentScale, Composer composer, int changed) {
        PosterImage.show(model, contentDescription, modifier, contentScale, composer, 0);
    }
}
