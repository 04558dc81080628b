/*
 * Holds a source reader together with mutable flags and a payload that callers may change after
 * construction.
 */
package app.core;

public final class ValueTuple {
    public final SnapshotReader source;
    public int flags;
    public Object payload;

    public ValueTuple(SnapshotReader source, int i, Object obj) {
        this.source = source;
        this.flags = i;
        this.payload = obj;
    }
}
