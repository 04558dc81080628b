package app.core;

import coil.request.ImageRequest;

/** The playback overlay's logo request options (an R8 outline): a crossfade in. */
public final class ImageRequestDefaults {
    private ImageRequestDefaults() {
    }

    public static void apply(ImageRequest.Builder builder) {
        builder.crossfade(true);
    }
}
