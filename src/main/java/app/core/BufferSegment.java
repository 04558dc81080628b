/*
 * Models one 8192-byte chunk of a buffer, linked with other segments in a circular doubly linked
 * list through prev and next. The readable bytes run from pos up to limit. Only a segment built
 * with its own array is the owner and can receive writes. sharedCopy gives out a non-owner view of
 * the same array and marks this segment as shared, which blocks compaction.
 */
package app.core;

public final class BufferSegment {
    public final byte[] data;
    public final boolean owner;
    public BufferSegment prev;
    public int pos;
    public BufferSegment next;
    public int limit;
    public boolean shared;

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    /**
     * The segment must be linked. Returns its successor, or null when it was the only segment in
     * the ring.
     */
    public final BufferSegment pop() {
        BufferSegment bufferSegment = this.next;
        if (bufferSegment == this) {
            bufferSegment = null;
        }
        BufferSegment bufferSegment2 = this.prev;
        Checks.checkNotNull(bufferSegment2);
        bufferSegment2.next = this.next;
        bufferSegment2 = this.next;
        Checks.checkNotNull(bufferSegment2);
        bufferSegment2.prev = this.prev;
        this.next = null;
        this.prev = null;
        return bufferSegment;
    }

    /**
     * Inserts the segment directly after this one. This segment must already be in a ring, so that
     * next is non-null.
     */
    public final void push(BufferSegment bufferSegment) {
        Checks.checkParameterNotNull(bufferSegment, "segment");
        bufferSegment.prev = this;
        bufferSegment.next = this.next;
        BufferSegment bufferSegment2 = this.next;
        Checks.checkNotNull(bufferSegment2);
        bufferSegment2.prev = bufferSegment;
        this.next = bufferSegment;
    }

    public final BufferSegment sharedCopy() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(BufferSegment bufferSegment, int i) {
        Checks.checkParameterNotNull(bufferSegment, "sink");
        byte[] bArr = bufferSegment.data;
        if (bufferSegment.owner) {
            // When i bytes do not fit after limit, the unread bytes are moved to index 0 first.
            // Example: pos 6000, limit 8000 and i 1000 need 9000, but 2000 unread plus 1000 fits,
            // so limit becomes 2000.
            if (bufferSegment.limit + i > 8192) {
                if (!bufferSegment.shared) {
                    if ((bufferSegment.limit + i) - bufferSegment.pos > 8192) {
                        throw new IllegalArgumentException();
                    }
                    ByteArrayUtils.copyInto(bArr, 0, bufferSegment.pos, bArr, bufferSegment.limit);
                    bufferSegment.limit -= bufferSegment.pos;
                    bufferSegment.pos = 0;
                } else {
                    throw new IllegalArgumentException();
                }
            }
            ByteArrayUtils.copyInto(this.data, bufferSegment.limit, this.pos, bArr, this.pos + i);
            bufferSegment.limit = i + bufferSegment.limit;
            this.pos += i;
            return;
        }
        throw new IllegalStateException("only owner can write");
    }

    public BufferSegment(byte[] bArr, int i, int i2, boolean z) {
        Checks.checkParameterNotNull(bArr, "data");
        this.data = bArr;
        this.pos = i;
        this.limit = i2;
        this.shared = z;
        this.owner = false;
    }
}
