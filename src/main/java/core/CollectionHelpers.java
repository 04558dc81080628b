package core;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.CollectionsKt (addAll); hands on to it. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    public static <T> boolean addAllTo(Collection<? super T> target, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
