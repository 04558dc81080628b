package app.core;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions (kotlin.collections.CollectionsKt) under the name their callers use. */
public final class CollectionOps {
    private CollectionOps() {
    }

    /** list.getOrNull(index). */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** collection.toMutableList(). */
    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}
