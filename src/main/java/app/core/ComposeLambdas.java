package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt.rememberComposableLambda (tracked) under the name its Java callers use. */
public final class ComposeLambdas {
    private ComposeLambdas() {
    }

    /** Typed as the caller needs (a ComposableLambda is every FunctionN it is handed on as). */
    @SuppressWarnings("unchecked")
    public static <T> T create(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
