package app.core;

import androidx.compose.ui.layout.ContentScale;

/** ContentScale.Companion's scales under the holder name the playback overlay reads. */
public final class ContentScales {
    private ContentScales() {
    }

    public static final ContentScale FIT = ContentScale.Companion.getFit();
}
