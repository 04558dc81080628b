/*
 * Presents a List of LocaleItem objects as a Collection that can only be read. It also implements
 * the j$ desugaring library's Collection interface. Its stream, spliterator and forEach come from
 * that library's default-method helpers, and the java.util forms are converted through
 * Stream$Wrapper and Spliterator$Wrapper. Equality and hash come from the wrapped list, so two
 * instances over equal lists are equal and share a hash.
 */
package app.core;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.Spliterator$Wrapper;
import j$.util.stream.Stream$Wrapper;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.stream.Stream;

// Read-only collection of locales - delegates read operations to the inner list, mutations throw
public final class LocaleList2 implements Collection, RegexMatchesIterator, j$.util.Collection {

    /**
     * Shared instance over EmptyItemList.INSTANCE.
     */
    public static final LocaleList2 EMPTY = new LocaleList2(EmptyItemList.INSTANCE);

    public final List localeList;
    /**
     * Taken once at construction; if the wrapped list changes elsewhere, size() keeps the old
     * count while iterator and contains see the new contents.
     */
    public final int size;

    public LocaleList2(List localeList) {
        this.localeList = localeList;
        this.size = localeList.size();
    }

    /**
     * Precondition: the list has an element 0 and it is a LocaleItem; nothing here checks this.
     */
    public final LocaleItem first() {
        return (LocaleItem) localeList.get(0);
    }

    @Override
    public final boolean add(Object obj) {
        // Every mutating Collection method in this class throws this same exception.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean contains(Object obj) {
        // Any argument that is not a LocaleItem, null included, returns false without asking the
        // list.
        if (obj instanceof LocaleItem) {
            return localeList.contains((LocaleItem) obj);
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        // Unlike contains there is no type filter; the argument goes straight to the list's own
        // check.
        return localeList.containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another LocaleList2 can be equal; the lists are then compared with
        // RuntimeChecks.areEqual, which keeps equals in line with hashCode.
        if (!(obj instanceof LocaleList2)) {
            return false;
        }
        if (!RuntimeChecks.areEqual(localeList, ((LocaleList2) obj).localeList)) {
            return false;
        }
        return true;
    }

    @Override
    public void forEach(Consumer consumer) {
        // The helper walks this collection's iterator, so it sees the same elements as iterator().
        Iterable$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return localeList.iterator();
    }

    @Override
    public Stream parallelStream() {
        // java.util streams are made by converting the j$ stream from parallelStream_2;
        // spliterator and stream follow the same pattern.
        return Stream$Wrapper.convert(parallelStream_2());
    }

    @Override
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public Spliterator spliterator() {
        return Spliterator$Wrapper.convert(spliterator_2());
    }

    @Override
    public Stream stream() {
        return Stream$Wrapper.convert(stream_2());
    }

    @Override
    public final Object[] toArray() {
        return WindowInsetsStrategy.toArray(this);
    }

    @Override
    public final String toString() {
        // Prints the wrapped list's own toString inside the parentheses.
        return "LocaleList(localeList=" + localeList + ")";
    }

    @Override
    public j$.util.stream.Stream parallelStream_2() {
        // These helpers build from this collection itself, so they depend on its iterator and on
        // the captured size.
        return Collection$_CC.$default$parallelStream(this);
    }

    @Override
    public j$.util.Spliterator spliterator_2() {
        return Collection$_CC.$default$spliterator(this);
    }

    @Override
    public j$.util.stream.Stream stream_2() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Object[] toArray(IntFunction generator) {
        // The generator form goes to the desugaring helper, while the array-argument form below
        // goes to WindowInsetsStrategy.
        return Collection$_CC.$default$toArray(this, generator);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return WindowInsetsStrategy.toArray(this, array);
    }
}
