/*
 * Holds an immutable pair of long values, start and end.
 */
package app.core;

public final class LongPair {
    public final long end;
    public final long start;

    public LongPair(long j, long j2, int i) {
        this.start = j;
        this.end = j2;
    }
}
