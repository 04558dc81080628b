package app.core;

import androidx.compose.runtime.Composer;

/** Composer.Empty, the value rememberedValue() gives for an empty slot, under its callers' name. */
public final class RememberSentinel {
    public static final Object EMPTY = Composer.Companion.getEmpty();

    private RememberSentinel() {
    }
}
