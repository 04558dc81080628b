/*
 * Value wrapper around a packed long, with static helpers that add, subtract, compare and format
 * packed values without allocating an instance; equality and hash come from the long alone.
 */
package app.core;

/** Two ints packed into one long: x in the high 32 bits, y in the low 32 bits. */
public final class PackedOffset {
    public final long packed;

    public PackedOffset(long value) {
        this.packed = value;
    }

    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static final long minus(long first, long second) {
        // >> keeps x's sign and the mask keeps y as the low word; each part is subtracted with int
        // wraparound, and dy is masked again so its sign extension cannot spill into x. Example:
        // (3, 5) minus (1, 7) gives x 2 in the high word and dy -2 as 0xFFFFFFFE in the low word.
        int x1 = (int) (first >> 32);
        int x2 = (int) (second >> 32);
        int y1 = (int) (4294967295L & first);
        int dy = y1 - ((int) (4294967295L & second));
        return (((long) dy) & 4294967295L) | (((long) (x1 - x2)) << 32);
    }

    /**
     * Same unpacking as minus: (1, -1) plus (2, 3) gives (3, 2); a y sum past Integer.MAX_VALUE
     * wraps instead of carrying into x.
     */
    public static final long plus(long first, long second) {
        int x1 = (int) (first >> 32);
        int x2 = (int) (second >> 32);
        int y1 = (int) (4294967295L & first);
        int sumY = y1 + ((int) (4294967295L & second));
        return (((long) sumY) & 4294967295L) | (((long) (x1 + x2)) << 32);
    }

    /**
     * Writes "(", x and ", ", then hands y and ')' to TextBuilders.appendAndFinish.
     */
    public static String format(long value) {
        int x = (int) (value >> 32);
        StringBuilder builder = new StringBuilder("(").append(x).append(", ");
        return TextBuilders.appendAndFinish(builder, (int) (value & 4294967295L), ')');
    }

    public final boolean equals(Object other) {
        if (other instanceof PackedOffset) {
            if (this.packed == ((PackedOffset) other).packed) {
                return true;
            }
        }
        return false;
    }

    /**
     * Folds the high word into the low one with XOR, the same fold Long.hashCode uses.
     */
    public final int hashCode() {
        long value = this.packed;
        return (int) (value ^ (value >>> 32));
    }

    public final String toString() {
        return format(this.packed);
    }
}
