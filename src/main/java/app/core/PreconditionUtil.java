package app.core;

/** Compose's precondition helper (InlineClassHelperKt.throwIllegalArgumentException) under the name its callers use. */
public final class PreconditionUtil {
    private PreconditionUtil() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void illegalArgument(String message) {
        throwIllegalArgument(message);
    }

    /** The failed requirement of a precondition: an IllegalArgumentException with message. */
    public static void require(String message) {
        throwIllegalArgument(message);
    }

    /** The failed require(...) of a weight or size argument: throws IllegalArgumentException with the message. */
    public static void check(String message) {
        throw new IllegalArgumentException(message);
    }


    public static void requireValid(String message) {
        throwIllegalArgument(message);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static void a(String message) {
        throwIllegalArgument(message);
    }
}
