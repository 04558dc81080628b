package app.core;

import androidx.compose.runtime.Composer;

/** androidx.compose.runtime.Composer.Empty, the slot value of a remember that has not run yet. */
public final class ComposerEmpty {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    /** The same value under the name the update dialog reads. */
    public static final Object empty = EMPTY;
    /** The same value under the name the playlist rows read. */
    public static final Object value = EMPTY;

    private ComposerEmpty() {
    }
}
