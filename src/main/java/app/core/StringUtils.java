package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/** The minified name of kotlin.text.StringsKt; hands on to it. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** trimStart(vararg chars). */
    public static String replaceSeparators(String text, char... chars) {
        return StringsKt.trimStart(text, chars);
    }

    /** trim(vararg chars). */
    public static String stripSeparators(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }
}
