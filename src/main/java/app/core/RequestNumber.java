/*
 * Wraps a long so two instances are equal exactly when their values match; hashCode XORs the high
 * 32 bits into the low ones, so 2^32 + 5 hashes to 1 ^ 5 = 4.
 */
package app.core;

public final class RequestNumber {
    public final long value;

    public RequestNumber(long j) {
        this.value = j;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof RequestNumber) && this.value == ((RequestNumber) other).value;
    }

    @Override
    public final int hashCode() {
        long j = this.value;
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return "RequestNumber(value=" + this.value + ")";
    }
}
