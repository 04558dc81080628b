package app.core;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The minified name of kotlin.collections.CollectionsKt; hands on to it. */
public final class fc0 {
    private fc0() {
    }

    /** distinct. */
    public static <T> List<T> h0(Iterable<? extends T> iterable) {
        return CollectionsKt.distinct(iterable);
    }

    /** joinToString$default: the mask marks the arguments left at their defaults. */
    public static <T> String r0(Iterable<? extends T> iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** toMutableList: the collection's elements in a new ArrayList. */
    public static <T> java.util.ArrayList<T> E0(java.util.Collection<? extends T> collection) {
        return new java.util.ArrayList<>(collection);
    }

    /** sortedWith(comparator). */
    public static <T> List<T> y0(Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator);
    }

    /** take(n). */
    public static <T> List<T> z0(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }


    /** firstOrNull(List). */
    public static <T> T n0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** toList. */
    public static <T> List<T> D0(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(Iterable). */
    public static <T> List<T> F0(Iterable<? extends T> iterable) {
        return CollectionsKt.toMutableList(iterable);
    }

    /** toSet. */
    public static <T> java.util.Set<T> H0(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    /** plus(element, elements): the element, then the elements, in a new list. */
    public static <T> List<T> u0(T element, Iterable<? extends T> elements) {
        java.util.ArrayList<T> result = new java.util.ArrayList<>();
        result.add(element);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    /** sorted. */
    public static <T extends Comparable<? super T>> List<T> x0(Iterable<? extends T> iterable) {
        return CollectionsKt.sorted(iterable);
    }
}
