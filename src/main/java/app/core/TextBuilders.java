package app.core;

/**
 * Outlined helpers that the build's shrinker made from repeated string building (they exist in no
 * library): each member does what its call sites need.
 */
public final class TextBuilders {
    private TextBuilders() {
    }

    /** A builder holding the five parts in order, for the caller to append to. */
    public static StringBuilder concat(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        builder.append(fifth);
        return builder;
    }
}
