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
}
