/*
 * Mutable list view over a caller's ArrayList that maps every index through CollectionOps helpers
 * before it reads or writes the backing list, so the view and the list share storage. Size and
 * clear pass straight through to the list, and iteration uses a ReversedListIterator that starts
 * at the requested index.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class MutableListView extends MutableListBase {
    public final ArrayList items;

    public MutableListView(ArrayList arrayList) {
        super(0);
        this.items = arrayList;
    }

    @Override
    public final int sizeOf() {
        return this.items.size();
    }

    @Override
    public final void add(final int i, final Object obj) {
        // Insertion goes through the position helper and not the element helper because an
        // insertion index may equal the size, one past the last element.
        this.items.add(CollectionOps.reversePositionIndex(i, this), obj);
    }

    @Override
    public final Object removeAt(final int i) {
        return this.items.remove(CollectionOps.reverseElementIndex(i, this));
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final Object get(final int i) {
        return this.items.get(CollectionOps.reverseElementIndex(i, this));
    }

    @Override
    public final Iterator iterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ReversedListIterator(this, 0);
    }

    @Override
    public final Object set(final int index, final Object element) {
        return this.items.set(CollectionOps.reverseElementIndex(index, this), element);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReversedListIterator(this, i);
    }
}
