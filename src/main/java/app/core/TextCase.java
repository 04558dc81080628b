package app.core;

import java.util.Locale;

/** An outlined upper-casing (no library class): text.toUpperCase(locale); the other arguments name the call for its null check. */
public final class TextCase {
    private TextCase() {
    }

    public static String toUpperCase(Locale locale, String localeName, String text, Locale again, String callName) {
        return text.toUpperCase(locale);
    }
}
