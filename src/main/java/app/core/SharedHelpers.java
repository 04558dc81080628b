package app.core;

import androidx.compose.ui.Modifier;

/** The row weight modifier and AutoCloseable.close under the name CinemaUiUtils uses. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Modifier.weight(weight, fill = true) in a Row. */
    public static Modifier weight(float weight) {
        return LayoutScopes.weight(weight, true);
    }

    /** Closes the resource (AutoCloseable.close; the caller adds a failure to the cause). */
    public static void closeFinally(AutoCloseable closeable) throws Exception {
        closeable.close();
    }

    /** Canvas(modifier, onDraw). */
    public static void runEffect(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.foundation.CanvasKt.Canvas(modifier, onDraw, composer, changed);
    }

    /** The composer's compound key hash (currentCompositeKeyHashCode). */
    public static long currentKeyHash(androidx.compose.runtime.Composer composer) {
        return composer.getCompositeKeyHashCode();
    }

    /** ComposablesKt.invalidApplier(). */
    public static void invalidApplier() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
