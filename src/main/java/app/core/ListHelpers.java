package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (listOf, throwCountOverflow); hands on to it. */
public final class ListHelpers {
    private ListHelpers() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** The ArithmeticException of a count that overflowed an Int. */
    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
