package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt members under the name the decompiled files use. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** getOrNull: the element at index, or null outside the list. */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** firstOrNull: the first element, or null when the list is empty. */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> List<T> toList(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

}
