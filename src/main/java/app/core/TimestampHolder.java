/*
 * TimeSource that always returns the fixed long it was built with.
 */
package app.core;

public final class TimestampHolder implements TimeSource {
    public final long value;

    public TimestampHolder(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
