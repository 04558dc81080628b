package app.core;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** R8-merged static holder lg3: n is rememberSaveable(inputs, init) (runtime-saveable RememberSaveableKt). */
public final class lg3 {
    private lg3() {
    }

    /** rememberSaveable(*inputs, init = init): the value kept across recompositions and saved state. */
    public static Object n(Object[] inputs, Function0 init, Composer composer, int changed) {
        return androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }
}
