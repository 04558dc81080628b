package app.core;

import androidx.compose.ui.layout.ContentScale;

/** The minified name of androidx.compose.ui.layout.ContentScale.Companion: a is Crop, b is Fit. */
public final class bk0 {
    public static final ContentScale a = ContentScale.Companion.getCrop();
    public static final ContentScale b = ContentScale.Companion.getFit();

    private bk0() {
    }
}
