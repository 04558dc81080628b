/*
 * Request body built on a byte array that reports a fixed media type and length and writes its
 * bytes into a sink's buffer, then flushes.
 */
package app.core;

public final class ByteArrayRequestBody extends ActivityContext {
    public final MediaType contentType;
    public final int length;
    public final byte[] content;

    public ByteArrayRequestBody(MediaType mediaType, int i, byte[] bArr) {
        this.contentType = mediaType;
        // The length comes from the constructor argument, not from the array's size, and
        // contentLength reports this same value.
        this.length = i;
        this.content = bArr;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        byte[] bArr = this.content;
        Intrinsics.checkNotNullParameter(bArr, "source");
        // A closed sink fails at once, before anything reaches its buffer.
        if (sink.closed) {
            throw new IllegalStateException("closed");
        }
        sink.buffer.write(this.length, bArr);
        sink.flush();
    }

    @Override
    public final long contentLength() {
        return this.length;
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }
}
