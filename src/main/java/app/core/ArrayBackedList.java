/*
 * Read-only list view over the array given to the constructor. Its size is the array's length, and
 * get reads the array at that index.
 */
package app.core;

public final class ArrayBackedList extends BaseList {
    public final Object[] elements;
    /**
     * Shared instance over a zero-length array.
     */
    public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0]);

    public ArrayBackedList(Object[] items) {
        super(items.length, 0);
        this.elements = items;
    }

    @Override
    public final Object get(int index) {
        return this.elements[index];
    }
}
