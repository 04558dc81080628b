package app.core;

import kotlin.text.StringsKt;

/** A minified name of kotlin.text.StringsKt (startsWith); hands on to it. */
public final class StringMatchUtils {
    private StringMatchUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
