package app.core;

import androidx.compose.runtime.Composer;

/** The minified name of androidx.compose.runtime.Composer.Companion: a is Composer.Empty. */
public final class ng0 {
    public static final Object a = Composer.Companion.getEmpty();

    private ng0() {
    }
}
