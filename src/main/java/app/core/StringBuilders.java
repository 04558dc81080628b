package app.core;

/** The outlined string building of the catalog header. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** builder + count + suffix. */
    public static String appendAndBuild(StringBuilder builder, int count, String suffix) {
        return builder.append(count).append(suffix).toString();
    }
}
