package app.core;

import kotlin.text.StringsKt;

/** kotlin.text string functions under the names the catalog screens call them by. */
public final class TextFunctions {
    private TextFunctions() {
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** text.indexOf(other, startIndex, ignoreCase); mask is the compiler's default-argument mask and takes no part. */
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }
}
