package app.core;

import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (collectionSizeOrDefault); hands on to it. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** The size of iterable when it is a Collection, else defaultSize. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
