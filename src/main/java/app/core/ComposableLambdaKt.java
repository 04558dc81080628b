package app.core;

import androidx.compose.runtime.Composer;

/** The minified name of androidx.compose.runtime.internal.ComposableLambdaKt; hands on to it. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** rememberComposableLambda(key, tracked = true, block), typed as the composable function its caller takes. */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    @SuppressWarnings("unchecked")
    public static <T> T K(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
