package app.core;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** kotlin.collections.mapOf under the name its Java callers use. */
public final class MapFactory {
    private MapFactory() {
    }

    /** mapOf(pairs): a read-only map keeping the pairs' order; a later pair wins on a repeated key. */
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}
