package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

/** The minified name of androidx.compose.runtime.saveable.RememberSaveableKt; hands on to it. */
public final class Compose_ListStateHolder {
    private Compose_ListStateHolder() {
    }

    /** rememberSaveable(inputs, init) with the auto saver. */
    public static Object rememberSaved(Object[] inputs, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
