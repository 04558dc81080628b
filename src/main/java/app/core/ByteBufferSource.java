/*
 * Adapts a ByteBuffer to ReadSource. Each read lowers the slice's limit so that at most j bytes
 * remain, then hands the buffer to the sink, and returns -1 once every byte has been consumed.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferSource implements ReadSource {
    public final ByteBuffer buffer;
    public final int size;

    public ByteBufferSource(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer.slice();
        this.size = this.buffer.capacity();
    }

    @Override
    public final long read(long j, ByteSink byteSink) {
        if (this.buffer.position() == this.size) {
            return -1;
        }
        ByteBuffer byteBuffer = this.buffer;
        // Example: size 100, position 90 and j 50 give a limit of 90 + min(50, 10) = 100.
        int position = byteBuffer.position() + (int) Math.min(j, (long) (this.size - byteBuffer.position()));
        int i = this.size;
        if (position > i) {
            position = i;
        }
        ((Buffer) byteBuffer).limit(position);
        return byteSink.write(this.buffer);
    }

    @Override
    public final void close() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }
}
