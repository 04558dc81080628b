package app.core;

import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (merged): U is collectionSizeOrDefault. */
public final class gc0 {
    private gc0() {
    }

    /** The size of a collection, or the default for any other iterable. */
    public static int U(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
