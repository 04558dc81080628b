package app.core;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt matching under the name the decompiled files use; hands on to it. */
public final class TextMatching {
    private TextMatching() {
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }
}
