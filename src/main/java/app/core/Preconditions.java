package app.core;

/** The outlined precondition failure of Compose's inline helpers (InlineClassHelperKt). */
public final class Preconditions {
    private Preconditions() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
