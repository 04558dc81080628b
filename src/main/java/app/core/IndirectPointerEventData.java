/*
 * Wraps one packed long as a value object: equality compares the long, and toString prints it in
 * decimal.
 */
package app.core;

public final class IndirectPointerEventData {
    public final long packedValue;

    public IndirectPointerEventData(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof IndirectPointerEventData && this.packedValue == ((IndirectPointerEventData) other).packedValue;
    }

    @Override
    public final int hashCode() {
        long j = this.packedValue;
        // Folds the high and low halves together by xor; for 0x0000000100000001 both halves are 1,
        // so the hash is 0.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "IndirectPointerEventData(packedValue=" + this.packedValue + ')';
    }
}
