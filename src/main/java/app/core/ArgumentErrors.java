package app.core;

/** The outlined require(...) failure: throws IllegalArgumentException with the message. */
public final class ArgumentErrors {
    private ArgumentErrors() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    /** fail under the name the cast screen calls. */
    public static void illegalArgument(String message) {
        fail(message);
    }
}
