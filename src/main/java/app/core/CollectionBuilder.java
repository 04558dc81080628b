/*
 * Computes a new backing-array capacity for a builder that needs room for i2 elements.
 */
package app.core;

public abstract class CollectionBuilder {
    public static int growCapacity(int i, int i2) {
        if (i2 < 0) {
            throw new IllegalArgumentException("cannot store more than MAX_VALUE elements");
        } else if (i2 <= i) {
            return i;
        } else {
            // The capacity grows by about half. Example: i 10, i2 11 gives 16. If that is still
            // too small, the next power of two at or above i2 is used: i 4, i2 20 gives 32.
            // Overflow clamps to MAX_VALUE.
            int i3 = i + (i >> 1) + 1;
            if (i3 < i2) {
                i3 = Integer.highestOneBit(i2 - 1) << 1;
            }
            return i3 < 0 ? Integer.MAX_VALUE : i3;
        }
    }

    public abstract CollectionBuilder add(Object obj);
}
