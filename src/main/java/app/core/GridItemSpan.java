/*
 * Immutable wrapper around a single long. Its equality, hash and text form depend only on
 * packedValue.
 */
package app.core;

public final class GridItemSpan {
    public final long packedValue;

    public GridItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof GridItemSpan)) {
            return false;
        }
        // Two spans are equal exactly when their longs match; any other type, including null,
        // gives false.
        return this.packedValue == ((GridItemSpan) other).packedValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return "GridItemSpan(packedValue=" + this.packedValue + ')';
    }
}
