package app.core;

import java.util.Collection;

/** The minified name of kotlin.collections.CollectionsKt (collectionSizeOrDefault). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int boundedSize(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return boundedSize(iterable, defaultSize);
    }

    /** joinToString$default without limit and truncated; a null prefix or postfix is "". */
    public static String joinToString(Iterable<?> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaultsMask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** list.getOrNull(index). */
    public static Object getOrNull(int index, java.util.List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

}
