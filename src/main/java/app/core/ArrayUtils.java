package app.core;

import java.util.List;
import kotlin.collections.ArraysKt;

/** The minified name of kotlin.collections.ArraysKt; hands on to it. */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> List<T> asList(T[] array) {
        return ArraysKt.asList(array);
    }

    public static <T> List<T> toList(T[] array) {
        return ArraysKt.toList(array);
    }
}
