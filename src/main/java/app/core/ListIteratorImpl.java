/*
 * Adapts a List to ListIterator with two cursor conventions. Mode 0 starts cursor at index - 1 and
 * keeps it on the last element returned, while mode 1 starts it at index and keeps it on the
 * element that next() would return. Each method branches on mode so that both conventions report
 * the same positions. For example, for [a, b, c] from index 1, next() returns b in either mode,
 * and nextIndex() then gives 2.
 */
package app.core;

import java.util.List;
import java.util.ListIterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * List iterator over a list. In mode 0 the cursor sits on the last returned element;
 * in any other mode it sits on the next element.
 */
public final class ListIteratorImpl implements ListIterator, KMappedMarker {

    public final int mode;
    public int cursor;
    public final Object list;

    public ListIteratorImpl(List list, int index, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.list = list;
                this.cursor = index;
                break;
            default:
                this.list = list;
                this.cursor = index - 1;
                break;
        }
    }

    @Override
    public final void add(Object value) {
        switch (mode) {
            case 0:
                ((List) this.list).add(++this.cursor, value);
                break;
            default:
                ((List) this.list).add(this.cursor, value);
                // Stepping past the inserted element keeps next() returning the element it would
                // have returned before the insert.
                this.cursor++;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                // In mode 0 the next element sits at cursor + 1, so at least one element must
                // remain beyond the cursor.
                return this.cursor < ((List) this.list).size() - 1;
            default:
                return this.cursor < ((List) this.list).size();
        }
    }

    @Override
    public final boolean hasPrevious() {
        switch (mode) {
            case 0:
                // Mode 0 starts at -1 for index 0, so cursor >= 0 means an element sits at or
                // before the cursor.
                return this.cursor >= 0;
            default:
                return this.cursor > 0;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                return ((List) this.list).get(++this.cursor);
            default:
                return ((List) this.list).get(this.cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (mode) {
            case 0:
                return this.cursor + 1;
            default:
                return this.cursor;
        }
    }

    @Override
    public final Object previous() {
        switch (mode) {
            case 0:
                return ((List) this.list).get(this.cursor--);
            default:
                return ((List) this.list).get(--this.cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (mode) {
            case 0:
                return this.cursor;
            default:
                return this.cursor - 1;
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                ((List) this.list).remove(this.cursor);
                // Stepping back after the removal makes next() return the element that shifted
                // into the removed slot.
                this.cursor--;
                break;
            default:
                ((List) this.list).remove(--this.cursor);
                break;
        }
    }

    @Override
    public final void set(Object value) {
        switch (mode) {
            case 0:
                ((List) this.list).set(this.cursor, value);
                break;
            default:
                ((List) this.list).set(this.cursor - 1, value);
                break;
        }
    }
}
