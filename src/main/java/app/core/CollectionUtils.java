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
}
