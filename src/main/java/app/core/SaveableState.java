package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;

import kotlin.jvm.functions.Function0;

/** rememberSaveable for Java callers (runtime-saveable RememberSaveableKt). */
public final class SaveableState {
    private SaveableState() {
    }

    /** rememberSaveable(*keys, init = init): the value kept across recompositions and saved instance state. */
    public static Object rememberSaved(Object[] keys, Function0 init, Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(keys, init, composer, changed);
    }
}
