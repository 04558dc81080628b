package app.core;

import java.util.List;
import kotlin.text.StringsKt;

/** The minified name of kotlin.text.StringsKt (merged): the members its callers use. */
public final class pc4 {
    private pc4() {
    }

    /** isBlank. */
    public static boolean X(CharSequence value) {
        return StringsKt.isBlank(value);
    }

    /** split(delimiters) with ignoreCase false and no limit (the mask marks them as defaults). */
    public static List<String> j0(CharSequence value, String[] delimiters, int mask) {
        return StringsKt.split(value, delimiters, false, 0);
    }

    /** trim. */
    public static CharSequence v0(String value) {
        return StringsKt.trim((CharSequence) value);
    }

    /** take(n). */
    public static String s0(int count, String value) {
        return StringsKt.take(value, count);
    }
}
