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

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static boolean isNullOrBlank(CharSequence text) {
        return text == null || StringsKt.isBlank(text);
    }

    /** substringAfterLast(delimiter, missingDelimiterValue), with the delimiter first. */
    public static String substringAfterLast(char delimiter, String text, String missingDelimiterValue) {
        return StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /** substringBeforeLast(delimiter), the whole text when it holds no delimiter. */
    public static String substringBeforeLast(String text, char delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static String substringAfter(String text, String delimiter, String missingDelimiterValue) {
        return StringsKt.substringAfter(text, delimiter, missingDelimiterValue);
    }

    /** take(n), with the count first. */
    public static String take(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** takeLast(n), with the count first. */
    public static String takeLast(int count, String text) {
        return StringsKt.takeLast(text, count);
    }

    /** trim(chars) of a String. */
    public static String trimChar(String text, char c) {
        return StringsKt.trim(text, new char[]{c}).toString();
    }

    /** take(n), with the count first. */
    public static String truncate(int count, String text) {
        return StringsKt.take(text, count);
    }

    /** substringBefore(delimiter), the whole text when it holds no delimiter. */
    public static String substringBefore(String text, char delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** text + suffix (the label of a selected track with its marker). */
    public static String appendBullet(String text, String suffix) {
        return text + suffix;
    }

    /** A packed TextUnit of value sp (see TextUnits.sp). */
    public static long sp(int value) {
        return TextUnits.sp(value);
    }
}
