package app.core;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (and merged statics); hands on to it. */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> newListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static <T> List<T> buildList(List<T> builder) {
        return CollectionsKt.build(builder);
    }
}
