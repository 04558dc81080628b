package app.core;

import kotlin.collections.MapsKt;

/** The minified name of kotlin.collections.MapsKt (mapCapacity); hands on to it. */
public final class MapHelpers {
    private MapHelpers() {
    }

    /** The initial capacity of a hash map that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
