package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (and merged statics); hands on to them. */
public final class ListUtils {
    private ListUtils() {
    }

    @SafeVarargs
    public static <T> List<T> asList(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
