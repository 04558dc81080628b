/*
 * Immutable list over the first length slots of an array, with a shared zero-length EMPTY
 * instance. The constructor keeps the caller's array itself, so later writes to that array show
 * through. Reads are bounds-checked against length, and the offset is always 0.
 */
package o;

import app.core.FocusLookup;
import app.core.ImmutableBase;

import j$.util.Objects;

public final class nm3 extends ImmutableBase {
    public static final nm3 EMPTY = new nm3(new Object[0], 0);
    public final transient Object[] elements;
    public final transient int length;

    @Override
    public final boolean isPartial() {
        return false;
    }

    public nm3(Object[] objArr, int i) {
        this.elements = objArr;
        this.length = i;
    }

    @Override
    public final int copyIntoArray(Object[] array, int i) {
        // Copies the length elements into array starting at position i and returns the next free
        // position. Example: length 3 with i = 2 fills slots 2 to 4 and returns 5.
        System.arraycopy(this.elements, 0, array, i, this.length);
        return i + this.length;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // FocusLookup.checkIndex runs against length rather than the array size, so slots past
        // length stay out of reach even when the array is larger.
        FocusLookup.checkIndex(index, this.length);
        // A null element in a valid slot throws NullPointerException instead of being returned.
        Object requireNonNull = Objects.requireNonNull(this.elements[index]);
        return requireNonNull;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
