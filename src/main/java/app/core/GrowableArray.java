/*
 * Append-only buffer over an Object array: count tracks the used slots, and ensureCapacity grows
 * or copies the array before writes. When mustCopy is set, the next capacity check copies the
 * array even if there is room, then clears the flag.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;

public abstract class GrowableArray extends CollectionBuilder {

    public Object[] items;

    public boolean mustCopy;

    public int count;

    public GrowableArray(int i) {
        ModifierUtil.checkNonNegative(i, "initialCapacity");
        this.items = new Object[i];
        this.count = 0;
    }

    public final void addElement(Object element) {
        // Calling getClass rejects null with a NullPointerException before anything is stored.
        element.getClass();
        ensureCapacity(1);
        Object[] objArr = this.items;
        int i = this.count;
        this.count = i + 1;
        objArr[i] = element;
    }

    public final void addAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            // An ArrayWriter collection copies itself in and reports the new count, which skips
            // the per-element adds; other collections still get the pre-sizing.
            if (collection instanceof ArrayWriter) {
                this.count = ((ArrayWriter) collection).copyInto(this.items, this.count);
                return;
            }
        }
        for (Object obj : iterable) {
            add(obj);
        }
    }

    // Grows the backing array, or copies it when it must not be written in place.
    public final void ensureCapacity(int i) {
        Object[] objArr = this.items;
        int length = objArr.length;
        int i2 = this.count + i;
        // Example: with length 4 and count 3, adding 2 needs 5 slots, so expandedCapacity picks
        // the new size; adding 1 needs 4 and keeps the array unless mustCopy is set.
        int newCapacity = length < i2 ? CollectionBuilder.expandedCapacity(length, i2) : length;
        if (newCapacity > objArr.length || this.mustCopy) {
            this.items = Arrays.copyOf(this.items, newCapacity);
            this.mustCopy = false;
        }
    }
}
