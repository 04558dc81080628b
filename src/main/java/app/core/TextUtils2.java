package app.core;

import kotlin.text.StringsKt;

/** R8-merged statics under one name (kotlin.text's StringsKt among them); each member hands on to it. */
public final class TextUtils2 {
    private TextUtils2() {
    }

    /** CharSequence.isNullOrEmpty(). */
    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** CharSequence.isBlank(). */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** CharSequence.trim(). */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** String.endsWith(suffix, ignoreCase). */
    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** String.dropLast(n). */
    public static String dropLast(int n, String text) {
        return StringsKt.dropLast(text, n);
    }
}
