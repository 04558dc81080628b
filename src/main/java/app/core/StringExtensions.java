package app.core;

import java.util.List;

import kotlin.text.StringsKt;

/** The minified name of kotlin.text.StringsKt; hands on to it. */
public final class StringExtensions {
    private StringExtensions() {
    }

    public static List<String> split(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
