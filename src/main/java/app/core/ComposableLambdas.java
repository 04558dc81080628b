package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** The minified name of androidx.compose.runtime.internal.ComposableLambdaKt; hands on to it. */
public final class ComposableLambdas {
    private ComposableLambdas() {
    }

    /** rememberComposableLambda(key, tracked = true, block), typed as the composable function its caller takes. */
    @SuppressWarnings("unchecked")
    public static <T> T remember(int key, Object block, Composer composer) {
        return (T) ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** remember under the name the playback overlay calls. */
    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return remember(key, block, composer);
    }

    /** Icons.Rounded.Remove: the remove-from-favourites button. */
    public static androidx.compose.ui.graphics.vector.ImageVector getRemoveIcon() {
        return androidx.compose.material.icons.rounded.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}
