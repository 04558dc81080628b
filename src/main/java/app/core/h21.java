package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** The minified name of kotlin.collections.EmptyList. */
public final class h21 {
    public static final List U = CollectionsKt.emptyList();

    private h21() {
    }
}
