package app.core;

/**
 * Outlined helpers that the build's shrinker made from repeated toString code (they exist in no
 * library): each member does what its call sites need.
 */
public final class FormatHelper {
    private FormatHelper() {
    }

    /** Appends the last value and the closing text of a data class toString, and returns it. */
    public static String appendLast(long value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** LazyListScope.item(key, contentType, content); the mask marks the arguments left at their defaults (null). */
    public static void item(androidx.compose.foundation.lazy.LazyListScope scope, Object key, kotlin.jvm.functions.Function3 content, int mask) {
        scope.item((mask & 1) != 0 ? null : key, null, content);
    }

    /** Puts two entries into map: key1 to value1 and key2 to value2 (an R8 outline). */
    @SuppressWarnings("unchecked")
    public static void putPair(int value1, java.util.HashMap map, String key1, int value2, String key2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }

    /** LazyListScope.item(key, content) with the default content type (the mask marks it). */
    public static void addItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key,
            androidx.compose.runtime.internal.ComposableLambdaImpl content, int mask) {
        scope.item(key, null, (kotlin.jvm.functions.Function3) content);
    }

    /** LazyListScope.item(key, content): one keyed item; the mask marks the content type as default (null). */
    public static void addKeyedItem(androidx.compose.foundation.lazy.LazyListScope scope, Object key,
            kotlin.jvm.functions.Function3 content, int mask) {
        scope.item(key, null, content);
    }

    /** LazyListScope.items(count, itemContent) with no keys and no content types (a row of count items). */
    public static void addItems(androidx.compose.foundation.lazy.LazyListScope scope, int count,
            kotlin.jvm.functions.Function4 itemContent) {
        scope.items(count, null, null, itemContent);
    }


    /** prefix + value + suffix ("Updating… 42%"). */
    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
