package app.core;

import kotlin.text.StringsKt;

/** The minified name of kotlin.text.StringsKt (startsWith); hands on to it. */
public final class IntParser {
    private IntParser() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** StringsKt.toIntOrNull: the number in text, or null when it is not one. */
    public static Integer parse(String text) {
        return StringsKt.toIntOrNull(text);
    }

}
