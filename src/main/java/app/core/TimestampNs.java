/*
 * Wraps one long and gives it value equality, a matching hash and a readable toString.
 */
package app.core;

public final class TimestampNs {
    public final long value;

    public TimestampNs(long value) {
        this.value = value;
    }

    public static String toStringImpl(long value) {
        return "TimestampNs(value=" + value + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimestampNs) {
            long otherValue = ((TimestampNs) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // XORs the high 32 bits into the low 32. For example, value 1L << 32 hashes to 1.
        return (int) (value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return toStringImpl(this.value);
    }
}
